/*
 * Drives the settings screens under Robolectric against the shared test server and checks both
 * what the screens show and what the server's store holds afterwards. Each test builds a
 * SettingActivity (or MainActivity), clicks through to the next screen and types into its fields.
 * It then polls with waitFor until an asynchronous answer appears as a toast, a dialog text or a
 * finishing activity. The store is read and written only inside blocks synchronized on
 * server.store(), the same object the lock is taken on wherever the tests touch it. Tests that
 * change the served version keep the old one and put it back in a finally block.
 */
package com.rallario.lazyshop.main.mine.setting;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.IBinder;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.rallario.lazyshop.AppTestCase;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.main.MainActivity;
import com.rallario.lazyshop.main.mine.setting.aboutus.SettingAboutAsActivity;
import com.rallario.lazyshop.main.mine.setting.faceback.FaceBackActivity;
import com.rallario.lazyshop.main.mine.setting.law.InstructionActivity;
import com.rallario.lazyshop.main.mine.setting.setpass.SettingSetPassActivity;
import com.rallario.lazyshop.main.mine.setting.updatepass.SettingUpdatePassActivity;
import com.rallario.lazyshop.video.DownLoadManager;
import com.rallario.lazyshop.view.DownLoadView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import shopserver.Downloads;
import shopserver.ShopServer;
import shopserver.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.rallario.lazyshop.main.mine.setting.Screens.keepPhone;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings: set and change the password, feedback, about and app update, the
 * info pages. Each starts at the settings screen (or Main for the silent update check).
 */
public class SettingsTest extends AppTestCase {

    /**
     * MIME type of an APK install intent, used both to find the installer intent and to check that
     * none was started.
     */
    private static final String PACKAGE_TYPE = "application/vnd.android.package-archive";

    @Test
    public void aPasswordIsSetThenChangedAndOnlyTheNewOneIsTaken() {
        // Keeps the phone as well as the token, because the password and feedback screens show the
        // phone number read back here.
        signIn("13900001601");
        // Waiting for this label means the password check has answered that no password exists
        // yet, so the row clicked next opens the set screen rather than the change screen.
        SettingActivity settings = settings("设置登录密码");
        click(settings, R.id.linear_update_password);
        SettingSetPassActivity set = open(SettingSetPassActivity.class, settings);
        type(set, R.id.et_setpass_new, "apple2024");
        type(set, R.id.et_setpass_renew, "apple2024");
        click(set, R.id.tv_setpass_sure);
        waitFor("the set-password answer", () -> dialogTexts().contains("密码设置成功"));
        // Confirming the success dialog is what finishes the set screen checked next.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right).performClick();
        assertTrue(set.isFinishing());
        // The password is checked in the server's store, not only through the UI.
        assertTrue(userByMobile("13900001601").checkPassword("apple2024"));

        // A fresh settings screen runs the password check again, and the label now says a password
        // exists, so the same row opens the change screen.
        SettingActivity again = settings("修改登录密码");
        click(again, R.id.linear_update_password);
        SettingUpdatePassActivity change = open(SettingUpdatePassActivity.class, again);
        assertEquals("13900001601", text(change, R.id.tv_setpass_phone));
        type(change, R.id.et_setpass_old, "apple2024");
        type(change, R.id.et_setpass_new, "pear2025");
        type(change, R.id.et_setpass_renew, "pear2025");
        click(change, R.id.tv_setpass_sure);
        // Finishing is the only sign that the server accepted the change.
        waitFor("the change to be saved", change::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        assertTrue(userByMobile("13900001601").checkPassword("pear2025"));
        // After the change the old password must no longer match.
        assertFalse(userByMobile("13900001601").checkPassword("apple2024"));
    }

    @Test
    public void aPasswordChangeIsRefusedOnAnEmptyFieldAMismatchOrAWrongOldPassword() {
        signIn("13900001602");
        // Sets the starting password straight in the store, under its lock, with a fresh hex(8)
        // value as the second argument.
        synchronized (server.store()) {
            userByMobile("13900001602").setPassword("apple2024", server.store().hex(8));
        }
        SettingActivity settings = settings("修改登录密码");
        click(settings, R.id.linear_update_password);
        SettingUpdatePassActivity change = open(SettingUpdatePassActivity.class, settings);
        // Each row gives old, new and repeated password plus the toast expected. Every row is
        // incomplete or mismatched, so each click stops at a local check before any request is
        // sent.
        String[][] steps = {
                {"", "", "", "请输入原密码"},
                {"apple2023", "", "", "请输入密码"},
                {"apple2023", "pear2025", "", "请再次输入密码"},
                {"apple2023", "pear2025", "peach2025", "两次密码输入不一致，请重新输入"},
        };
        for (String[] step : steps) {
            type(change, R.id.et_setpass_old, step[0]);
            type(change, R.id.et_setpass_new, step[1]);
            type(change, R.id.et_setpass_renew, step[2]);
            click(change, R.id.tv_setpass_sure);
            // No waitFor is needed, because the local checks show their toast during the click
            // itself.
            assertEquals(step[3], ShadowToast.getTextOfLatestToast());
        }
        // all filled in and matching, but the old password is wrong: the server refuses
        type(change, R.id.et_setpass_renew, "pear2025");
        click(change, R.id.tv_setpass_sure);
        // The server's own message text is shown as the toast.
        waitFor("the server's refusal", () -> "old password is not right".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());
        // The refused change leaves the stored password as it was.
        assertTrue(userByMobile("13900001602").checkPassword("apple2024"));
    }

    @Test
    public void feedbackOfTwoTypesIsStoredAndAnEmptyTextIsRefused() {
        signIn("13900001603");
        FaceBackActivity feedback = feedbackScreen();
        assertEquals("13900001603", text(feedback, R.id.update_message_phone));
        // Text made only of spaces counts as empty, and nothing reaches the store.
        type(feedback, R.id.et_face_back, "   ");
        click(feedback, R.id.update_message);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertTrue(suggestions("13900001603").isEmpty());

        // The radio button picked sets the stored type; the final assertion expects 1 for this
        // button and 3 for rb_time4.
        click(feedback, R.id.rb_time2);
        type(feedback, R.id.et_face_back, "Please keep my last storehouse");
        click(feedback, R.id.update_message);
        waitFor("the feedback to be sent", feedback::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());

        // A new screen is needed because the first one finished after sending.
        FaceBackActivity second = feedbackScreen();
        click(second, R.id.rb_time4);
        type(second, R.id.et_face_back, "Delivery was quick");
        click(second, R.id.update_message);
        waitFor("the second feedback", second::isFinishing);
        // suggestions() gives "type content" strings in the order the store holds them.
        assertEquals(Arrays.asList("1 Please keep my last storehouse", "3 Delivery was quick"),
                suggestions("13900001603"));
    }

    @Test
    public void theAboutScreenSaysUpToDateWhenTheServerHasNoNewerVersion() {
        // A null label skips the password check wait, since this test does not use the password
        // row.
        SettingActivity settings = settings(null);
        click(settings, R.id.linear_about_shop);
        SettingAboutAsActivity about = open(SettingAboutAsActivity.class, settings);
        assertEquals("About LazyShop", text(about, R.id.title));
        assertEquals("懒店V2.0.1", text(about, R.id.currentVersion));
        // the same version: up to date, and no update offered
        click(about, R.id.linear_mine_introduct);
        // The loading dialog is captured before the version answer arrives.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor("the version answer", () -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // With no newer version, no update dialog replaces the loading one.
        assertSame(loading, ShadowDialog.getLatestDialog());
        // Resetting the toast keeps the next waitFor from passing on the toast that is already
        // shown.
        ShadowToast.reset();
        // an older version on the server: up to date
        String current = versionOnServer("2.0.0", 0);
        try {
            click(about, R.id.linear_mine_introduct);
            waitFor("the version answer", () -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            restoreVersion(current);
        }
    }

    @Test
    @Config(shadows = SignedApkArchives.class)
    public void aNewerVersionIsDownloadedWithProgressAndInstalledOnlyWhenSignedByTheShop() throws Exception {
        Store store = server.store();
        // The URL the download is stored under, which DownLoadManager maps to a local file path.
        String url = origin() + "/" + store.version.and_url;
        // the silent check at Main's start offers an optional update; the installed app has another signer
        prepareDownload(new byte[]{1, 2, 3, 4});
        String current = versionOnServer("2.1.0", 0);
        try {
            // Setting up Main runs the silent version check that brings up the optional offer.
            Robolectric.buildActivity(MainActivity.class).setup();
            // VISIBLE: an optional update offers a cancel button.
            Dialog declined = acceptUpdateOffer(store.version.description, View.VISIBLE);
            // The download dialog closes when the download ends. With the signers differing, the
            // file must be gone and no installer started.
            waitFor("the download to end", () -> !declined.isShowing());
            assertFalse("deleted", new File(DownLoadManager.getInstance().getApkFileNativePath(url)).exists());
            // Drains every started intent so that none of them can be an APK install.
            for (Intent started; (started = shadowOf(app()).getNextStartedActivity()) != null; ) {
                assertFalse(PACKAGE_TYPE.equals(started.getType()));
            }

            // a forced update from the about screen, the installed app signed with the shop's key
            signInstalledApp(Downloads.releaseCertificate(store));
            // A forced update (is_must_update 1), so the offer below has no cancel button. The
            // about screen shows 2.0.1, so 2.0.10 is only newer if the version parts are compared
            // as numbers.
            versionOnServer("2.0.10", 1);
            SettingActivity settings = settings(null);
            click(settings, R.id.linear_about_shop);
            click(open(SettingAboutAsActivity.class, settings), R.id.linear_mine_introduct);
            Dialog loading = acceptUpdateOffer(store.version.description, View.GONE);
            DownLoadView bar = loading.findViewById(R.id.downLoadView);
            TextView done = loading.findViewById(R.id.download_text);
            // Returns the ACTION_VIEW intent for the APK once the download finishes and the signer
            // check passes.
            Intent install = waitForInstaller();
            byte[] served;
            synchronized (store) {
                served = store.downloads.get(store.version.and_url);
            }
            // The file handed to the installer must hold exactly the bytes the server served.
            assertArrayEquals(served, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
            // FileDownloader may finish before it reports progress; what it reported, the bar shows
            assertFalse(bar.isIndeterminate());
            String shown = done.getText().toString();
            // Progress text appears only if FileDownloader reported progress. For example,
            // "已下载:5/5" splits into equal sizes, so the bar must be at max or one below. "已下载:2/5"
            // requires the bar below max.
            if (shown.startsWith("已下载:")) {
                String[] sizes = shown.substring("已下载:".length()).split("/");
                boolean all = sizes[0].equals(sizes[1]);
                assertTrue(shown + " at " + bar.getProgress(), all ? bar.getProgress() >= bar.getMax() - 1 : bar.getProgress() < bar.getMax());
            }
            assertFalse(loading.isShowing());
        } finally {
            restoreVersion(current);
        }
    }

    @Test
    public void eachInfoPageShowsItsPageFromTheServer() {
        SettingActivity settings = settings(null);
        click(settings, R.id.tv_setting_law);
        Intent law = shadowOf(settings).getNextStartedActivity();
        assertEquals(2, law.getIntExtra("type", -1));
        // Type 2 reuses the intent from the law link, which also checks that settings passes type
        // 2. The other types are built directly.
        for (int type : new int[]{2, 1, 18, 19, 20, 21, 22}) {
            Intent intent = type == 2 ? law : new Intent(app(), InstructionActivity.class).putExtra("type", type);
            InstructionActivity page = Robolectric.buildActivity(InstructionActivity.class, intent).setup().get();
            Store.Content content = content(type);
            // The page loads asynchronously, so its title is awaited before the WebView contents
            // are compared.
            waitFor("page " + type, () -> content.title.equals(text(page, R.id.title)));
            // root-relative pictures come with the server's address
            assertEquals(content.content.replace("src=\"/", "src=\"" + origin() + "/"),
                    shadowOf((WebView) page.findViewById(R.id.web_content)).getLastLoadDataWithBaseURL().data);
        }
        // no type: the plain title and nothing loaded
        InstructionActivity none = Robolectric.buildActivity(InstructionActivity.class).setup().get();
        // Without a type extra, the page keeps its default title and loads nothing into the
        // WebView.
        assertEquals("懒店", text(none, R.id.title));
        assertNull(shadowOf((WebView) none.findViewById(R.id.web_content)).getLastLoadDataWithBaseURL());
    }

    // ---- helpers ----

    private static void signIn(String mobile) {
        logIn(mobile);
        keepPhone(mobile);
    }

    private static String origin() {
        // Removes the API prefix from the base URL, leaving the server's root address. The page
        // picture paths and the download path are relative to this root.
        return server.baseUrl().replace(ShopServer.API_PREFIX, "");
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The settings screen; with a label, once the password check has given it. */
    private static SettingActivity settings(String passwordLabel) {
        // setup() takes the activity through create, start and resume before it is returned.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        if (passwordLabel != null) {
            // The label is set only after the asynchronous password check answers.
            waitFor("the password check", () -> passwordLabel.equals(text(settings, R.id.tv_setorupdate_password)));
        }
        return settings;
    }

    private static FaceBackActivity feedbackScreen() {
        SettingActivity settings = settings(null);
        click(settings, R.id.tv_setting_faceback);
        return open(FaceBackActivity.class, settings);
    }

    /**
     * Filters by mobile so that feedback stored by other tests does not affect the result.
     */
    private static List<String> suggestions(String mobile) {
        List<String> out = new ArrayList<>();
        synchronized (server.store()) {
            for (Store.Suggestion s : server.store().suggestions) {
                if (mobile.equals(s.mobile)) {
                    out.add(s.type + " " + s.content);
                }
            }
        }
        return out;
    }

    private static Store.Content content(int id) {
        synchronized (server.store()) {
            for (Store.Content c : server.store().cms.contents) {
                if (c.content_id == id) {
                    return c;
                }
            }
        }
        // Fails with the missing page id instead of returning null.
        throw new AssertionError("no cms page " + id);
    }

    /** What the device does for the download: storage granted, FileDownloader's service bound as the system binds it. */
    private static void prepareDownload(byte[] installedSigner) {
        // Grants permissions first, so that the download is not stopped for lack of storage
        // access.
        grantPermissions();
        Intent intent = new Intent(app(), FileDownloadService.SeparateProcessService.class);
        // Creates FileDownloader's service in-process and registers its binder, so a bindService
        // call for that component connects to it.
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, intent)
                .create().get().onBind(intent);
        shadowOf(app()).setComponentNameAndServiceForBindService(
                new ComponentName(app(), FileDownloadService.SeparateProcessService.class), binder);
        signInstalledApp(installedSigner);
    }

    /** The installed app as signed with the given certificate. */
    private static void signInstalledApp(byte[] certificate) {
        // Replaces the signatures of the package info that the shadow package manager holds for
        // the app itself.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).signatures =
                new Signature[]{new Signature(certificate)};
    }

    /** Puts another version on the server; returns the one to restore. */
    private static String versionOnServer(String version, int mustUpdate) {
        // Reading and writing under one lock keeps the version and its update flag consistent with
        // each other.
        synchronized (server.store()) {
            String current = server.store().version.version;
            server.store().version.version = version;
            server.store().version.is_must_update = mustUpdate;
            return current;
        }
    }

    private static void restoreVersion(String version) {
        synchronized (server.store()) {
            server.store().version.version = version;
            // Resets is_must_update to 0 whatever it was before the test changed it.
            server.store().version.is_must_update = 0;
        }
    }

    /** Waits for the update offer (with its cancel shown or not), confirms it and returns the download dialog. */
    private static Dialog acceptUpdateOffer(String description, int cancel) {
        // The offer is recognised by the version's description appearing in a dialog.
        waitFor("the update offer", () -> dialogTexts().contains(description));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals(cancel, offer.findViewById(R.id.cancle).getVisibility());
        offer.findViewById(R.id.tv_dialog_sure).performClick();
        // After confirming, the latest dialog changes from the offer to the download dialog, which
        // is returned.
        waitFor("the download dialog", () -> ShadowDialog.getLatestDialog() != offer);
        return ShadowDialog.getLatestDialog();
    }

    private static Intent waitForInstaller() {
        // A one-element array holds the result because the lambda cannot assign to a local
        // variable.
        Intent[] install = new Intent[1];
        waitFor("the installer", () -> {
            // Drains the started-activity queue on each poll, dropping other intents and keeping
            // the last installer intent seen.
            for (Intent started; (started = shadowOf(app()).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_VIEW.equals(started.getAction()) && PACKAGE_TYPE.equals(started.getType())) {
                    install[0] = started;
                }
            }
            return install[0] != null;
        });
        return install[0];
    }
}
