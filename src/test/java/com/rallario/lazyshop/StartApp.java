/*
 * Walks the app from its launcher intent to the main screen, one screen per loop pass. Each pass
 * resolves the intent's component class, builds that activity in Robolectric, waits, and prints
 * its visible texts. It then takes the intent the screen started from its shadow and uses it for
 * the next pass. The loop ends only at MainActivity; every screen before it must finish and start
 * another.
 */
package com.rallario.lazyshop;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.rallario.lazyshop.main.GuiderActivity;
import com.rallario.lazyshop.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README), not part of the test suite: launches the app in Robolectric from its
 * manifest's launcher against the shop server stand-in, follows Splash → Guider (first run) → Main,
 * prints each screen's visible texts and saves a picture of Main as target/main.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestCase {

    @Test
    public void launch() throws Exception {
        grantPermissions();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (true) {
            // The intent names its target only as a class name, so it is loaded by reflection;
            // asSubclass throws ClassCastException if that class is not an Activity.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            // let the screen's first requests come back
            long settle = System.currentTimeMillis() + 2000;
            // The deadline is fixed before waiting, so the condition turns true 2000 ms after this
            // screen was set up, however often it is polled.
            waitFor("the screen to settle", () -> System.currentTimeMillis() > settle);
            View content = activity.findViewById(android.R.id.content);
            System.out.println(screen.getSimpleName() + ": " + texts(content));
            if (activity instanceof MainActivity) {
                save(content, new File("target/main.png"));
                return;
            }
            if (activity instanceof GuiderActivity) {
                ViewPager pages = activity.findViewById(R.id.viewPages);
                // Jumps straight to the last page: with three pages the index is 2. The button is
                // tapped only once the wait confirms it is shown.
                pages.setCurrentItem(pages.getAdapter().getCount() - 1);
                waitFor("the last guide page", () -> activity.findViewById(R.id.tv_glide).isShown());
                activity.findViewById(R.id.tv_glide).performClick();
            }
            waitFor(screen.getSimpleName() + " to lead on", activity::isFinishing);
            // The intent this screen started becomes the next pass's screen.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void save(View view, File file) throws Exception {
        // The bitmap takes the laid-out size of the content, so the view must already be measured;
        // Android's createBitmap rejects a width or height of zero.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        BufferedImage image = new BufferedImage(bitmap.getWidth(), bitmap.getHeight(), BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // getPixel returns a packed ARGB int, the same layout TYPE_INT_ARGB expects, so
                // each pixel is copied without conversion.
                image.setRGB(x, y, bitmap.getPixel(x, y));
            }
        }
        // Creates target/ if it is absent; the relative path resolves against the working
        // directory.
        file.getParentFile().mkdirs();
        ImageIO.write(image, "png", file);
        System.out.println("Main saved as " + file.getAbsolutePath());
    }
}
