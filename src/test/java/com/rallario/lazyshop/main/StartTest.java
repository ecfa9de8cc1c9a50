/*
 * Drives the app's start screens under Robolectric against the test server. Each test builds an
 * activity, reads the intent it started and builds the next activity from that intent. The first
 * test walks splash, guide and main, then starts a fresh splash to show that the guide's once-only
 * choice outlives the activities. The second denies every permission request until the splash
 * leads past its permission screens. The third checks that starting Main replaces a stored login
 * token with a new one for the same user.
 */
package com.rallario.lazyshop.main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;

import com.rallario.lazyshop.AppTestCase;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.util.Util;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app starts at its launcher; a first run goes Splash → Guider → Main, a later one Splash → Main.
 */
public class StartTest extends AppTestCase {

    @Test
    public void firstRunShowsTheGuideThenMainAndALaterRunGoesStraightToMain() {
        // Permissions are granted first so the splash can lead straight to the guide; the denial
        // test below shows the permission screens that appear without this.
        grantPermissions();
        Intent next = splashLeadsTo();
        assertEquals(GuiderActivity.class.getName(), next.getComponent().getClassName());

        // The guide is built from the splash's own intent, so any extras the splash put on it
        // reach the guide as they would on a device.
        GuiderActivity guider = Robolectric.buildActivity(GuiderActivity.class, next).setup().get();
        ViewPager pages = guider.findViewById(R.id.viewPages);
        assertEquals(3, pages.getAdapter().getCount());
        // The button is clicked only after the pager has moved to its last page (index 2 of 3) and
        // the looper has run, so the page holding it is in place when clicked.
        pages.setCurrentItem(2);
        idle();
        guider.findViewById(R.id.tv_glide).performClick();
        Intent main = shadowOf(guider).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The guide finishes itself when it leads to Main, so a back press from Main would not
        // return to it.
        assertTrue(guider.isFinishing());

        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertEquals(Arrays.asList("Home", "Category", "Cart", "Mine"), texts(mainActivity.findViewById(R.id.tabs_rg)));
        // the home tab shows the shop's home page from the server
        String brandTitle = server.store().cms.brand_recommend.recommend_title;
        // The home page loads from the server after setup returns, so the test waits for the brand
        // title instead of reading the container at once.
        waitFor("the home page", () -> texts(mainActivity.findViewById(R.id.container)).contains(brandTitle));

        // the guide is shown once: the next start goes to Main
        assertEquals(MainActivity.class.getName(), splashLeadsTo().getComponent().getClassName());
    }

    @Test
    public void theStartGoesOnWhenEveryPermissionIsDenied() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        List<String> asked = new ArrayList<>();
        Intent next;
        // Each pass reads the next intent the splash started; the loop ends only when that intent
        // is not a permission screen, however many such screens came before.
        while (true) {
            next = next(splash); // the splash asks or leads on
            if (!next.getComponent().getClassName().endsWith("PermissionActivity")) {
                break;
            }
            // the user says no
            Activity permission = open(next);
            ShadowActivity.PermissionsRequest request = shadowOf(permission).getLastRequestedPermission();
            if (request == null) {
                continue; // it only checked whether to explain the permission first
            }
            // Only the first permission of each request is recorded, so the count below is the
            // number of requests answered.
            asked.add(request.requestedPermissions[0]);
            // The result array matches the request's length so every permission in the request is
            // reported as denied.
            int[] denied = new int[request.requestedPermissions.length];
            Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
            permission.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        }
        // Three answered requests: the splash asked three times and, denied each time, still went
        // on to the guide.
        assertEquals(3, asked.size());
        assertEquals(GuiderActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aLoggedInStartRefreshesTheToken() {
        String old = logIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The refresh is a server round trip, so the test waits until the stored token differs
        // from the one logIn returned.
        waitFor("the refreshed token", () -> !old.equals(Util.getToken(main)));
        // The server must resolve the new token to the same mobile number, showing the refresh
        // kept the user.
        assertEquals("13800000001", server.store().userByToken(Util.getToken(main)).mobile);
        assertTrue(Util.isLogin(main));
    }

    /**
     * A new splash is built on each call, so a second call sees what the first run stored on the
     * device rather than state held by one activity.
     */
    private static Intent splashLeadsTo() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the splash to lead on", splash::isFinishing);
        return shadowOf(splash).getNextStartedActivity();
    }
}
