/*
 * Drives the profile screens against the in-process test server and checks each change both on
 * screen and in the server's store. Each test logs in a new mobile number through profileOf, then
 * edits the nickname, gender, birthday or avatar. It hands child screens' results back to the
 * profile and waits for the server to record them. Shared state is the server's store, read under
 * its lock, and the main looper, which the helpers idle so posted work and animations finish
 * before assertions.
 */
package com.rallario.lazyshop.personinfo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.rallario.lazyshop.AppTestCase;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.main.MainActivity;
import com.rallario.lazyshop.personinfo.name.UpdateNickNameActivity;
import com.rallario.lazyshop.personinfo.sex.UpdateSexActivity;
import com.rallario.lazyshop.view.BirtdayWheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import shopserver.Store;

import static com.rallario.lazyshop.main.mine.setting.Screens.keepPhone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Personal info: nickname, gender, birthday on the wheels and the avatar (album or camera,
 * cropped, uploaded), each saved by the server and shown again after a reload.
 */
public class ProfileTest extends AppTestCase {

    @Test
    public void nicknameAndGenderAreSavedAndShownAfterAReload() {
        String mobile = "13900001611";
        PersonInfoActivity info = profileOf(mobile);
        // The shown number hides its middle four digits, so "13900001611" appears as
        // "139****1611".
        assertEquals("139****1611", text(info, R.id.tv_person_phone));

        click(info, R.id.relative_nickname);
        UpdateNickNameActivity name = open(UpdateNickNameActivity.class, info);
        // A nickname of only spaces must be rejected before any request, so the screen stays open
        // after save.
        type(name, R.id.et_nicknaame, "   ");
        click(name, R.id.tv_save);
        assertFalse("a blank nickname is not sent", name.isFinishing());
        type(name, R.id.et_nicknaame, "Lazy Cat");
        click(name, R.id.tv_save);
        waitFor("the nickname to be saved", name::isFinishing);
        // Hands the finished child's result to the profile screen, which is what updates the
        // nickname row.
        returnResult(info, name);
        assertEquals("Lazy Cat", text(info, R.id.tv_person_nickname));

        click(info, R.id.relative_sex);
        UpdateSexActivity sex = open(UpdateSexActivity.class, info);
        click(sex, R.id.relative_female);
        waitFor("the gender to be saved", sex::isFinishing);
        returnResult(info, sex);
        assertEquals("女", text(info, R.id.tv_person_sex));
        assertEquals("Lazy Cat", userByMobile(mobile).nickname);
        // The store keeps female as 0, and male as 1, as the second change below asserts.
        assertEquals(0, userByMobile(mobile).sex);

        // Null keeps the current login, so this is a new screen reading the saved profile back
        // from the server.
        PersonInfoActivity reloaded = profileOf(null);
        waitFor("the reloaded profile", () -> "Lazy Cat".equals(text(reloaded, R.id.tv_person_nickname)));
        assertEquals("女", text(reloaded, R.id.tv_person_sex));
        click(reloaded, R.id.relative_sex);
        UpdateSexActivity again = open(UpdateSexActivity.class, reloaded);
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_sex_female).getVisibility());
        click(again, R.id.relative_male);
        waitFor("the second gender", again::isFinishing);
        assertEquals(1, userByMobile(mobile).sex);
    }

    @Test
    public void aBirthdayPickedOnTheWheelsIsSavedAndARefusedOneIsReported() {
        String mobile = "13900001612";
        PersonInfoActivity info = profileOf(mobile);
        // With no birthday saved yet, the row shows all zeros.
        assertEquals("0000-00-00", text(info, R.id.tv_person_birthday));
        // the 29th of February exists only in a leap year: the day wheel must follow year and month
        pickBirthday(info, 1964, 2, 29);
        // The server stores the date with a midnight time part, and the wait also needs the
        // success toast so the row is checked only after the answer arrived.
        waitFor("the birthday to be saved", () -> "1964-02-29 00:00:00".equals(userByMobile(mobile).birthday)
                && "生日修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1964-02-29", text(info, R.id.tv_person_birthday));
        pickBirthday(info, 1990, 12, 31);
        waitFor("the second birthday", () -> "1990-12-31 00:00:00".equals(userByMobile(mobile).birthday));

        // the session ends on the server: the next change is refused and the screen says so
        synchronized (server.store()) {
            // Revokes every token of this user under the store's lock, since the server thread
            // reads the same map; "|=" leaves already revoked tokens revoked.
            for (Store.Token token : server.store().tokens.values()) {
                token.revoked |= token.user_id == userByMobile(mobile).user_id;
            }
        }
        pickBirthday(info, 1985, 7, 1);
        waitFor("the refusal", () -> "更新失败".equals(ShadowToast.getTextOfLatestToast()));
        // The refused pick leaves the second birthday in place.
        assertEquals("1990-12-31 00:00:00", userByMobile(mobile).birthday);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarsPickedFromTheAlbumAreCroppedAndUploaded() throws IOException {
        grantPermissions();
        String mobile = "13900001613";
        PersonInfoActivity info = profileOf(mobile);
        // Two passes with different colours, so the second upload must replace the first rather
        // than leave it.
        for (int colour : new int[]{Color.RED, Color.BLUE}) {
            click(info, R.id.relative_photo);
            ShadowDialog.getLatestDialog().findViewById(R.id.from_picture).performClick();
            idle();
            Intent pick = shadowOf(info).getNextStartedActivity();
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            // A PNG of the colour in the app's cache stands for the album picture whose address
            // the pick returns.
            File album = new File(RuntimeEnvironment.getApplication().getCacheDir(), colour + ".png");
            Files.write(album.toPath(), picture(colour));
            shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(album)));

            ClipPictureActivity clip = open(ClipPictureActivity.class, info);
            // The crop screen receives the album file's path under the "album" extra.
            assertEquals(album.getPath(), clip.getIntent().getStringExtra("album"));
            // Remembered so the wait below can tell a new avatar from the previous pass's one.
            String before = userByMobile(mobile).avatar;
            click(clip, R.id.tv_clip_sure);
            // Confirming the crop finishes the screen at once, before the upload completes.
            assertTrue(clip.isFinishing());
            returnResult(info, clip);
            waitFor("the new avatar", () -> userByMobile(mobile).avatar != null && !userByMobile(mobile).avatar.equals(before));
            assertEquals(colour, uploadedAvatarColour(mobile));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anAvatarTakenWithTheCameraIsCroppedUploadedAndShownOnMine() throws IOException {
        grantPermissions();
        playMediaProvider();
        String mobile = "13900001614";
        PersonInfoActivity info = profileOf(mobile);
        // a cancelled camera leaves the screen as it was: nothing to crop or upload
        List<String> shown = texts(info.getWindow().getDecorView());
        click(info, R.id.relative_photo);
        click(dialogView(R.id.from_photo));
        // A cancel carries no data, and no crop screen may follow.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        idle();
        assertNull(shadowOf(info).getNextStartedActivity());
        assertEquals(shown, texts(info.getWindow().getDecorView()));

        // the camera writes its picture through the address it was handed
        click(info, R.id.relative_photo);
        click(dialogView(R.id.from_photo));
        Intent capture = shadowOf(info).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The picture is written to the address in EXTRA_OUTPUT and the stream closes before the
        // result arrives, as a camera app would do.
        try (OutputStream out = info.getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(picture(Color.GREEN));
        }
        // The result has no data, so the app must read the picture from the address it handed out.
        shadowOf(info).receiveResult(capture, Activity.RESULT_OK, null);
        ClipPictureActivity clip = open(ClipPictureActivity.class, info);
        click(clip, R.id.tv_clip_sure);
        returnResult(info, clip);
        waitFor("the new avatar", () -> userByMobile(mobile).avatar != null);
        assertEquals(Color.GREEN, uploadedAvatarColour(mobile));

        // A fresh main screen; its fourth tab holds the Mine page with the avatar.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.id_indicator_four);
        View photo = main.findViewById(R.id.iv_mine_photo);
        waitFor("Mine showing the avatar", () -> {
            // Renders the view into a bitmap of its own size and compares the centre pixel, so the
            // wait passes only once the downloaded image is drawn.
            Bitmap drawn = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
            photo.draw(new Canvas(drawn));
            return centreColour(drawn) == Color.GREEN;
        });
    }

    // ---- helpers ----

    /** The profile screen of a new user (or of the one logged in, for null), once it shows the server's answer. */
    private static PersonInfoActivity profileOf(String mobile) {
        // Only a non-null number logs in and stores the phone; null keeps the current session.
        if (mobile != null) {
            logIn(mobile);
            keepPhone(mobile);
        }
        PersonInfoActivity info = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        // The phone row fills only from the server's answer, so a non-empty row means the profile
        // arrived.
        waitFor("the profile", () -> !text(info, R.id.tv_person_phone).isEmpty());
        return info;
    }

    /** Drags each wheel of the birthday popup to the date, as a finger would, and confirms. */
    private static void pickBirthday(PersonInfoActivity info, int year, int month, int day) {
        click(info, R.id.relative_birthday);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View view = popup.getContentView();
        // Year, then month, then day: the day wheel's rows depend on the first two. Positions
        // count from 1930 and from 1, so 1964-02-29 gives rows 34, 1 and 28.
        drag(view.findViewById(R.id.wheelYear), year - 1930);
        drag(view.findViewById(R.id.wheelMonth), month - 1);
        drag(view.findViewById(R.id.wheelDay), day - 1);
        view.findViewById(R.id.ok).performClick();
    }

    private static void drag(BirtdayWheelView wheel, int position) {
        // Runs pending layout first so the row height below is measured.
        idle();
        View firstRow = ((ViewGroup) wheel.getChildAt(0)).getChildAt(0);
        // Scrolls by whole rows, for example 34 rows of height h to 34h, then a lifted finger
        // makes the wheel settle on that row.
        wheel.scrollTo(0, position * firstRow.getHeight());
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // Lets the settle animation and the selection callbacks run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static int uploadedAvatarColour(String mobile) {
        Store.Upload upload;
        synchronized (server.store()) {
            // The stored avatar is "uploads/" plus the key of the upload map; the prefix is cut
            // off to look it up.
            upload = server.store().uploads.get(userByMobile(mobile).avatar.substring("uploads/".length()));
        }
        return centreColour(BitmapFactory.decodeByteArray(upload.bytes, 0, upload.bytes.length));
    }

    private static int centreColour(Bitmap picture) {
        // Each channel is rounded to 0 or 255: a red of 250 gives round(0.98) = 1, so 255, and a
        // green of 6 gives 0, so a slightly shifted pure colour still equals Color.RED,
        // Color.GREEN or Color.BLUE.
        int centre = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        // JPEG and scaling move colours a little: round each channel
        return Color.rgb(Math.round(Color.red(centre) / 255f) * 255, Math.round(Color.green(centre) / 255f) * 255,
                Math.round(Color.blue(centre) / 255f) * 255);
    }

    /** A plain picture of one colour, as the album or the camera keeps it (PNG). */
    private static byte[] picture(int colour) {
        // A 120 by 90 bitmap filled with one colour, written as PNG.
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
