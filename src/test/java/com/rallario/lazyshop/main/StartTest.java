package com.rallario.lazyshop.main;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.rallario.lazyshop.AppTestCase;
import com.rallario.lazyshop.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J01: the app starts at its launcher; a first run goes Splash → Guider → Main, a later one Splash → Main.
 */
public class StartTest extends AppTestCase {

    @Before
    public void grantPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void firstRunShowsTheGuideThenMainAndALaterRunGoesStraightToMain() {
        Intent next = splashLeadsTo();
        assertEquals(GuiderActivity.class.getName(), next.getComponent().getClassName());

        GuiderActivity guider = Robolectric.buildActivity(GuiderActivity.class, next).setup().get();
        ViewPager pages = guider.findViewById(R.id.viewPages);
        assertEquals(3, pages.getAdapter().getCount());
        pages.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        guider.findViewById(R.id.tv_glide).performClick();
        Intent main = shadowOf(guider).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(guider.isFinishing());

        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        List<String> tabs = texts(mainActivity.findViewById(R.id.tabs_rg));
        assertEquals(4, tabs.size());

        // the guide is shown once: the next start goes to Main
        assertEquals(MainActivity.class.getName(), splashLeadsTo().getComponent().getClassName());
    }

    private Intent splashLeadsTo() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Activity activity = splash.get();
        waitFor("the splash to lead on", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return activity.isFinishing();
        });
        return shadowOf(activity).getNextStartedActivity();
    }
}
