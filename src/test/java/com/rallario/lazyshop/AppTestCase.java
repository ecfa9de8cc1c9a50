package com.rallario.lazyshop;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallario.lazyshop.util.Util;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;
import shopserver.Store;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the shop server stand-in runs in-process on a free port of this machine
 * and the app is pointed at it (lazyshop.baseUrl) before the first application starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static ShopServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) {
            server = ShopServer.start(0);
            System.setProperty("lazyshop.baseUrl", server.baseUrl());
        }
    }

    /** Grants what the app asks for at its start (location, storage, camera, phone state). */
    protected static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
    }

    /** A user of the shop, logged in on this device as the app keeps it; returns the token. */
    protected static String logIn(String mobile) {
        Store store = server.store();
        synchronized (store) {
            Store.User user = new Store.User();
            user.user_id = store.nextId("user");
            user.mobile = mobile;
            user.nickname = mobile;
            store.users.put(user.user_id, user);
            String token = store.issueToken(user).access_token;
            Util.saveToken(RuntimeEnvironment.getApplication(), token);
            Util.setLogin(RuntimeEnvironment.getApplication(), true);
            return token;
        }
    }

    /** Runs the main looper, its clock included, until the condition holds, at most 10 s. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the visible TextViews under view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Clicks a view and runs the main looper: ButterKnife's click handlers take one click per loop. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the activity that from starts next and creates it, as the system would. */
    protected static android.app.Activity started(android.app.Activity from) {
        android.content.Intent[] next = new android.content.Intent[1];
        waitFor("an activity started by " + from.getClass().getSimpleName(),
                () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        try {
            Class<? extends android.app.Activity> type =
                    Class.forName(next[0].getComponent().getClassName()).asSubclass(android.app.Activity.class);
            return org.robolectric.Robolectric.buildActivity(type, next[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands the result the finished child set back to parent, which started it for a result. */
    protected static void returnResult(android.app.Activity parent, android.app.Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }
}
