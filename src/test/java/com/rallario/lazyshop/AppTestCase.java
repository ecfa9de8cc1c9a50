package com.rallario.lazyshop;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallario.lazyshop.util.Util;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import shopserver.ShopServer;
import shopserver.Store;

import static org.junit.Assert.assertEquals;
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

    /** Builds the activity the screen started last, with its intent. */
    protected static <A extends Activity> A open(Class<A> cls, Activity from) {
        Intent intent = next(from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * A tap in a frame of its own, then the main looper runs. ButterKnife drops a tap until a looper
     * task re-enables taps; a test's last task is dropped with its looper, so the flag is reset here
     * as a new frame would.
     */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        enableTaps();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A view of the screen's own dialog on show (not the loading dialog), or null. */
    protected static View dialogView(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i).findViewById(id);
            }
        }
        return null;
    }

    /** The message of the dialog on screen, or null. */
    protected static String dialogMessage() {
        View v = dialogView(R.id.tv_message);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /**
     * ButterKnife debounces bound clicks with a static flag that a post on the main looper turns
     * back on; a test that ends right after such a click drops the post, and every bound click of
     * the next tests would be lost. Each test starts with clicks on.
     */
    @Before
    public void enableBoundClicks() {
        enableTaps();
    }

    private static void enableTaps() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the activity that from starts next and creates it, as the system would. */
    protected static Activity started(Activity from) {
        Intent[] next = new Intent[1];
        waitFor("an activity started by " + from.getClass().getSimpleName(),
                () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        try {
            Class<? extends Activity> type =
                    Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, next[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands the result the finished child set back to parent, which started it for a result. */
    protected static void returnResult(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }
}
