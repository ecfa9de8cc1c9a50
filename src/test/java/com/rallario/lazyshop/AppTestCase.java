package com.rallario.lazyshop;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.rallario.core.db.OrmDbHelper;
import com.rallario.lazyshop.goodsdetails.GoodsDetailsActivity;
import com.rallario.lazyshop.util.Util;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Clock;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import de.greenrobot.event.EventBus;
import rx.plugins.RxJavaHooks;

import shopserver.Call;
import shopserver.ShopServer;
import shopserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
            sleep(20);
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

    /** Runs what is due on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits (at most 10 s) for the screen that from starts next; its intent. */
    protected static Intent next(Activity from) {
        Intent[] next = new Intent[1];
        waitFor("a screen started by " + from.getClass().getSimpleName(),
                () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Waits (at most 10 s) for from to start a screen of that class; its intent. What a screen
     * started for a result stays listed with the plain starts, so the class is waited for.
     */
    protected static Intent next(Activity from, Class<? extends Activity> cls) {
        waitFor(cls.getSimpleName() + " started by " + from.getClass().getSimpleName(), () -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            return next != null && next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName());
        });
        return shadowOf(from).getNextStartedActivity();
    }

    /** The screen of the intent, checked to be of that class, created and resumed. */
    protected static <A extends Activity> A open(Class<A> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Waits for from to start a screen of that class, and creates and resumes it. */
    protected static <A extends Activity> A open(Class<A> cls, Activity from) {
        return open(cls, next(from, cls));
    }

    /**
     * A tap in a frame of its own, then the main looper runs. ButterKnife drops a tap until a looper
     * task re-enables taps; a test's last task is dropped with its looper, so the flag is reset here
     * as a new frame would.
     */
    protected static void click(View view) {
        idle();
        enableTaps();
        view.performClick();
        idle();
    }

    /** The user drags the refresh view down from its top and lets go. */
    protected static void pull(View refresh) {
        float step = 100 * refresh.getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 0, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 50, step, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 50, 2 * step, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 50, 2 * step, 0));
        idle();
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

    /** The row of a list (a child of it) that shows the text. */
    protected static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    /** The visible TextView under root that shows exactly the text, or null. */
    protected static TextView textView(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text as a user would: the view itself or the container that takes the tap, or its row of a list. */
    protected static void tapText(View root, String text) {
        View view = textView(root, text);
        assertTrue("no " + text + " in " + texts(root), view != null);
        while (!view.hasOnClickListeners()) {
            ViewParent parent = view.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                idle();
                return;
            }
            view = (View) parent;
        }
        click(view);
    }

    /** The goods page as a goods tile or a banner opens it: the goods, its kind ("normal", "score"...) and a SKU's values, or null. */
    protected static GoodsDetailsActivity openGoods(int goodsId, String activity, String attrValues) {
        Bundle bundle = new Bundle();
        bundle.putInt("goods_id", goodsId);
        bundle.putString("activity", activity);
        bundle.putString("attr_values", attrValues);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtra("bundle", bundle);
        return Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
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

    /** Waits (at most 10 s) for a dialog on show that has the view (a loading dialog may come first); the view. */
    protected static View shownDialogView(int id) {
        waitFor("a dialog with " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id),
                () -> dialogView(id) != null);
        return dialogView(id);
    }

    /** The text of a view of the dialog on screen, or null. */
    protected static String dialogText(int id) {
        View v = dialogView(id);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /** The message of the dialog on screen, or null. */
    protected static String dialogMessage() {
        return dialogText(R.id.tv_message);
    }

    /** The texts of the dialog shown last while it shows, else none. */
    protected static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? new ArrayList<>() : texts(dialog.getWindow().getDecorView());
    }

    /**
     * Calls a route of the server stand-in directly, as another client (the shop, another phone)
     * would, with the token when there is one; its data, failing unless it answers success.
     */
    @SuppressWarnings("unchecked")
    protected static <T> T api(String method, String path, String token, String... keysAndValues) {
        Call call = new Call(method, path, server.store(), server.baseUrl().split("/")[2]);
        if (token != null) {
            call.param("token", token);
        }
        for (int i = 0; i < keysAndValues.length; i += 2) {
            call.param(keysAndValues[i], keysAndValues[i + 1]);
        }
        Map<String, Object> answer = server.answer(call);
        assertEquals(path + ": " + answer.get("msg"), 1, answer.get("code"));
        return (T) answer.get("data");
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

    /** The requests (RxJava's scheduled work) this test's screens have started and not yet ended. */
    private static AtomicInteger requests = new AtomicInteger();
    /** The test's screens not yet destroyed, in the order they were created, with their last lifecycle step. */
    private final Map<Activity, String> screens = new LinkedHashMap<>();

    @Before
    public void followRequestsAndScreens() {
        AtomicInteger started = requests = new AtomicInteger();
        RxJavaHooks.setOnScheduleAction(action -> {
            started.incrementAndGet();
            return () -> {
                try {
                    action.call();
                } finally {
                    started.decrementAndGet();
                }
            };
        });
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new ScreenSteps(screens));
    }

    /**
     * What outlives a test in this JVM, as nothing outlives the app's process, ends with the test:
     * <ul>
     * <li>the answers to the test's requests, which would otherwise reach the main looper while
     * the next test runs or is being set up, on this test's screens: the test waits for them (at
     * most 10 s) and runs what they posted;</li>
     * <li>the test's screens, never closed by a test, are closed as the system closes them: their
     * presenters let go of their views, bound views are unbound, they leave the event bus (else
     * they would answer the next tests' events: a "pay_success" made an old order screen reload
     * and start screens), and what their timers and countdown threads still post touches none of
     * the next test's views;</li>
     * <li>what the process's background loopers have due (see settleBackgroundLoopers);</li>
     * <li>the server's clock, which a test may have set, and the app's singletons: its event bus
     * and its database (the search history a test saved was the next tests' history).</li>
     * </ul>
     */
    @After
    public void endAsTheProcessWould() throws ReflectiveOperationException {
        waitForAnswers();
        RxJavaHooks.setOnScheduleAction(null);
        Instrumentation system = ShadowInstrumentation.getInstrumentation();
        List<Activity> open = new ArrayList<>(screens.keySet());
        for (int i = open.size() - 1; i >= 0; i--) {
            Activity screen = open.get(i);
            if ("resumed".equals(screens.get(screen))) {
                system.callActivityOnPause(screen);
            }
            if (!"stopped".equals(screens.get(screen))) {
                system.callActivityOnStop(screen);
            }
            system.callActivityOnDestroy(screen);
        }
        idle();
        settleBackgroundLoopers();
        server.store().clock = Clock.systemDefaultZone();
        dropSingleton(EventBus.class, "defaultInstance");
        OrmDbHelper db = dropSingleton(OrmDbHelper.class, "instance");
        if (db != null) {
            db.close();
        }
    }

    /**
     * Lets the background loopers of the process (the web kit's TbsHandlerThread, the preferences
     * writer) run what is due, at most 2 s each: what they run while Robolectric resets the
     * platform between tests fails (the web kit's log report reads the preferences the reset
     * drops), and a looper that fails dies for every later test.
     */
    private static void settleBackgroundLoopers() {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper == Looper.getMainLooper() || !looper.getThread().isAlive()) {
                continue;
            }
            long end = System.currentTimeMillis() + 2_000;
            do {
                CountDownLatch ran = new CountDownLatch(1);
                if (!new Handler(looper).post(ran::countDown)) {
                    break;
                }
                try {
                    if (!ran.await(Math.max(1, end - System.currentTimeMillis()), TimeUnit.MILLISECONDS)) {
                        break;
                    }
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            } while (!looper.getQueue().isIdle() && System.currentTimeMillis() < end);
        }
    }

    /**
     * Drops a singleton the app's process keeps: the next test's application makes its own, on
     * its own app data, as a fresh install would.
     */
    @SuppressWarnings("unchecked")
    private static <T> T dropSingleton(Class<?> owner, String name) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        T kept = (T) field.get(null);
        field.set(null, null);
        return kept;
    }

    /**
     * Waits (at most 10 s) until the requests the screens have sent are answered and the main
     * looper has run what the answers posted (and the requests that started).
     */
    protected static void waitForAnswers() {
        long end = System.currentTimeMillis() + 10_000;
        do {
            while (requests.get() > 0 && System.currentTimeMillis() < end) {
                idle();
                sleep(10);
            }
            idle();
        } while (requests.get() > 0 && System.currentTimeMillis() < end);
    }

    /** Keeps the last lifecycle step of each screen until it is destroyed. */
    private static final class ScreenSteps implements Application.ActivityLifecycleCallbacks {
        private final Map<Activity, String> screens;

        ScreenSteps(Map<Activity, String> screens) {
            this.screens = screens;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
            screens.put(activity, "created");
        }

        @Override
        public void onActivityStarted(Activity activity) {
            screens.put(activity, "started");
        }

        @Override
        public void onActivityResumed(Activity activity) {
            screens.put(activity, "resumed");
        }

        @Override
        public void onActivityPaused(Activity activity) {
            screens.put(activity, "paused");
        }

        @Override
        public void onActivityStopped(Activity activity) {
            screens.put(activity, "stopped");
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            screens.remove(activity);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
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

    /** The screen the intent names, created and resumed. */
    protected static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the screen that from starts next and creates it, as the system would. */
    protected static Activity started(Activity from) {
        return open(next(from));
    }

    /** The "bundle" extra of an intent, checked to start that screen. */
    protected static Bundle extras(Intent intent, Class<?> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent.getBundleExtra("bundle");
    }

    /** Hands the result the finished child set back to parent, which started it for a result. */
    protected static void returnResult(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** The server's user with this mobile, or null. */
    protected static Store.User userByMobile(String mobile) {
        synchronized (server.store()) {
            return server.store().userByMobile(mobile);
        }
    }

    /**
     * Plays the system's media provider, which Robolectric lacks: on SDK 30 and later the platform
     * hands a camera the file:// output of an app that targets below 30 as the content address the
     * provider's "scan_file" call gives the file, and the camera writes through that address.
     */
    public static class MediaProvider extends ContentProvider {
        private final List<String> files = new ArrayList<>();

        @Override
        public Bundle call(String method, String path, Bundle extras) {
            assertEquals("scan_file", method);
            files.add(path);
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/" + files.size()));
            return out;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            File file = new File(files.get(Integer.parseInt(uri.getLastPathSegment()) - 1));
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Registers the media provider's stand-in for this test (see MediaProvider). */
    protected static void playMediaProvider() {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    /** The device the server bound for the user, or null. */
    protected static Store.Device device(Store.User user) {
        synchronized (server.store()) {
            return server.store().devices.stream().filter(d -> d.user_id == user.user_id).findFirst().orElse(null);
        }
    }
}
