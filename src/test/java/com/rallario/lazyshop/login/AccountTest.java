/*
 * Robolectric tests that drive the app's login, SMS login, registration, password recovery, token
 * renewal and settings screens against a test server whose in-memory store the tests both read and
 * change directly. Each test seeds its users through the user helper, which logs in and then
 * clears the local login flag and token, so the device starts logged out. The tests type into
 * views, click, and poll with waitFor wherever the app has to wait for a server reply. They then
 * check both screen text and server state: tokens, stored SMS codes and device records. The server
 * is static, so every test shares one store and uses its own mobile numbers.
 */
package com.rallario.lazyshop.login;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.rallario.lazyshop.AppTestCase;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.login.forget.FogetPasswordActivity;
import com.rallario.lazyshop.login.regist.RegistActivity;
import com.rallario.lazyshop.main.MainActivity;
import com.rallario.lazyshop.main.mine.mygroup.MyGroupListActivity;
import com.rallario.lazyshop.main.mine.setting.SettingActivity;
import com.rallario.lazyshop.main.mine.setting.law.InstructionActivity;
import com.rallario.lazyshop.main.mine.setting.setpass.SettingSetPassActivity;
import com.rallario.lazyshop.util.Util;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import shopserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Log in with a password or an SMS code, register, recover a password, keep the session, log
 * out from settings. Mobile numbers 13900000701…13900000799.
 */
public class AccountTest extends AppTestCase {

    @Test
    public void passwordLoginFromMineShowsTheUserAndBindsTheDevice() {
        // The user helper leaves the device logged out, so Mine has to show the login prompt even
        // though the account exists.
        Store.User user = user("13900000701", "apple123");
        // Each test here that builds MainActivity calls this first.
        grantPermissions();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This indicator brings up the view holding tv_mine_name, which is read on the next line.
        click(main, R.id.id_indicator_four);
        assertEquals("请登录", text(main, R.id.tv_mine_name));

        click(main, R.id.tv_mine_name);
        LoginActivity login = open(LoginActivity.class, main);
        assertEquals("Log in with password", text(login, R.id.tv_login_title));
        // With both fields empty, the login button starts out not clickable.
        assertFalse(login.findViewById(R.id.tv_login_login).isClickable());
        type(login, R.id.et_login_phone_one, "13900000701");
        type(login, R.id.et_login_password, "apple123");
        click(login, R.id.tv_login_login);
        // Login goes through the server, so the test polls until the screen finishes, which marks
        // success.
        waitFor("the login", login::isFinishing);

        assertTrue(Util.isLogin(main));
        assertEquals("13900000701", Util.getPhone(main));
        // The saved local token must map, on the server, to the seeded user and not just to some
        // valid session.
        assertEquals(user.user_id, server.store().userByToken(Util.getToken(main)).user_id);
        waitFor("Mine to show the user", () -> user.nickname.equals(text(main, R.id.tv_mine_name)));
        // The device record arrives after the login itself, so it is awaited rather than asserted
        // at once.
        waitFor("the device binding", () -> device(user) != null);
        assertEquals("Android", device(user).system);
        assertEquals(Util.getDeviceId(main), device(user).device_no);
    }

    @Test
    public void passwordLoginRefusesEmptyFieldsAndShowsTheServersRefusal() {
        // Only the server record matters here; the returned user is not needed.
        user("13900000702", "pear456");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_phone_one, "13900000702");
        // A phone number alone makes the button clickable, yet the empty password is refused on
        // the device: the dialog is checked at once, with no wait.
        assertTrue(login.findViewById(R.id.tv_login_login).isClickable());
        click(login, R.id.tv_login_login);
        assertEquals("请输入手机号或密码", dialogMessage());
        assertFalse(Util.isLogin(login));

        type(login, R.id.et_login_password, "pear999");
        click(login, R.id.tv_login_login);
        // A wrong password is judged by the server, so the dialog text is awaited.
        waitFor("the wrong-password dialog", () -> "手机号和密码错误，请重新输入，或找回密码".equals(dialogMessage()));
        // The left dialog button leads to password recovery, as the started activity's class name
        // shows.
        click(dialogView(R.id.tv_dialog_left));
        assertEquals(FogetPasswordActivity.class.getName(), next(login).getComponent().getClassName());

        // This number is in range but never created, so the server's own message is shown word for
        // word.
        type(login, R.id.et_login_phone_one, "13900000798");
        click(login, R.id.tv_login_login);
        waitFor("the unknown-user dialog", () -> "user is not exist".equals(dialogMessage()));
        assertFalse(Util.isLogin(login));
    }

    @Test
    public void smsLoginWithTheCodeTheServerSent() {
        // A null password gives an account that can only sign in by SMS code.
        Store.User user = user("13900000711", null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_login_phonelogin);
        assertEquals("Log in with SMS code", text(login, R.id.tv_login_title));
        assertEquals(View.VISIBLE, login.findViewById(R.id.linear_login_code).getVisibility());

        type(login, R.id.et_login_phone, "13900000711");
        click(login, R.id.tv_login_sendcode);
        // After a send, the button shows a countdown starting at 59 seconds and stays disabled.
        waitFor("the countdown", () -> "59秒后重新发送".equals(text(login, R.id.tv_login_sendcode)));
        assertFalse(login.findViewById(R.id.tv_login_sendcode).isClickable());
        // The code is read from the server store, where the test server keeps what it "sent".
        type(login, R.id.et_login_code, smsCode("13900000711", "login"));
        click(login, R.id.tv_login_login);
        waitFor("the login", login::isFinishing);
        assertEquals(user.user_id, server.store().userByToken(Util.getToken(login)).user_id);
        assertEquals("13900000711", Util.getPhone(login));
        // the mode stays for the next login screen
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A fresh screen with the password-phone row GONE is the sign that SMS mode was kept.
        assertEquals(View.GONE, again.findViewById(R.id.linear_login_phone).getVisibility());
    }

    @Test
    public void smsLoginRefusesAMalformedNumberAndAWrongCode() {
        user("13900000712", null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_login_phonelogin);
        // A number starting with 12 is refused on the device, so nothing is stored under its
        // "mobile/login" key.
        type(login, R.id.et_login_phone, "12900000712");
        click(login, R.id.tv_login_sendcode);
        assertEquals("请输入正确的手机号", dialogMessage());
        assertNull(server.store().smsCodes.get("12900000712/login"));

        // no code sent yet, then a code that differs from the one sent: the same dialog
        type(login, R.id.et_login_phone, "13900000712");
        type(login, R.id.et_login_code, "000000");
        click(login, R.id.tv_login_login);
        waitFor("the invalid-code dialog", () -> "验证码不正确，请重新输入".equals(dialogMessage()));
        // The right button is pressed here; the left one is what led to password recovery above.
        click(dialogView(R.id.tv_dialog_right));
        click(login, R.id.tv_login_sendcode);
        waitFor("the code", () -> server.store().smsCodes.get("13900000712/login") != null);
        String code = smsCode("13900000712", "login");
        // Picks a code sure to differ from the real one: 111111 if the server chose 000000,
        // otherwise 000000.
        type(login, R.id.et_login_code, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.tv_login_login);
        waitFor("the wrong-code dialog", () -> "验证码不正确，请重新输入".equals(dialogMessage()));
        assertFalse(Util.isLogin(login));
    }

    @Test
    public void registerWithoutAndWithAReferrer() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_login_regist);
        // The same Intent is reused to start both registrations.
        Intent toRegist = next(login);
        assertEquals(RegistActivity.class.getName(), toRegist.getComponent().getClassName());

        // With no referrer tip clicked, the account gets referee_type 0 and no referee mobile.
        Store.User first = register(toRegist, "13900000721", null, null);
        assertEquals(0, first.referee_type);
        assertNull(first.referee_mobile);
        // Registering also logs the device in with the new user's token.
        assertEquals(first.user_id, server.store().userByToken(Util.getToken(login)).user_id);
        assertTrue(Util.isLogin(login));

        // Choosing the clerk tip with the first user's number yields referee_type 3 and stores
        // that number.
        Store.User second = register(toRegist, "13900000722", R.id.recommend_clerk_tip, "13900000721");
        assertEquals(3, second.referee_type);
        assertEquals("13900000721", second.referee_mobile);
        // The second registration replaces the saved phone.
        assertEquals("13900000722", Util.getPhone(login));

        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        click(regist, R.id.tv_regist_tip);
        InstructionActivity terms = open(InstructionActivity.class, regist);
        // The expected title is the CMS entry with content_id 1; get() throws if the store has
        // none.
        String title = server.store().cms.contents.stream().filter(c -> c.content_id == 1).findFirst().get().title;
        waitFor("the user agreement", () -> title.equals(text(terms, R.id.title)));
    }

    @Test
    public void registerRefusesABadReferrerAWrongCodeATakenNumberAndAQuickResend() {
        user("13900000731", null);
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        // The user tip reveals the referrer row.
        click(regist, R.id.recommend_user_tip);
        assertEquals(View.VISIBLE, regist.findViewById(R.id.recommend_info).getVisibility());
        // A seven-digit referrer is refused on the device, before any server call.
        type(regist, R.id.et_recommend_phone, "1390000");
        type(regist, R.id.et_regist_phone, "13900000732");
        type(regist, R.id.et_regist_code, "123456");
        click(regist, R.id.tv_regist_regist);
        assertEquals("请输入正确的推荐人手机号", dialogMessage());

        // The none tip drops the referrer check, so the server now judges 123456, a code it never
        // sent.
        click(regist, R.id.recommend_none_tip);
        click(regist, R.id.tv_regist_regist);
        waitFor("the wrong-code dialog", () -> "验证码不正确，请重新输入".equals(dialogMessage()));
        // The refused registration created no account.
        assertNull(server.store().userByMobile("13900000732"));

        // An existing number can still get a register code; the refusal comes only at the register
        // step.
        type(regist, R.id.et_regist_phone, "13900000731");
        click(regist, R.id.tv_regist_sendcode);
        waitFor("the code", () -> server.store().smsCodes.get("13900000731/register") != null);
        type(regist, R.id.et_regist_code, smsCode("13900000731", "register"));
        click(regist, R.id.tv_regist_regist);
        waitFor("the taken-number dialog", () -> "此手机号已经注册，请直接登录".equals(dialogMessage()));

        // a second screen asks again within the minute: the server refuses
        RegistActivity again = Robolectric.buildActivity(RegistActivity.class).setup().get();
        type(again, R.id.et_regist_phone, "13900000731");
        // The same number asking again within a minute is refused by the server, reported as a
        // failed send.
        click(again, R.id.tv_regist_sendcode);
        waitFor("the send-failed dialog", () -> "验证码发送失败，请稍候重试".equals(dialogMessage()));
    }

    @Test
    public void forgottenPasswordIsReplacedAfterAnSmsSignIn() {
        user("13900000741", "old-pass");
        // With DEBUG on for that tag, ShadowLog keeps those lines for the check at the end of this
        // test.
        ShadowLog.setLoggable("HttpManager", Log.DEBUG); // the app's client logs each request
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_login_forgetpassword);
        FogetPasswordActivity forget = open(FogetPasswordActivity.class, login);
        // Ten digits are refused with a toast here, unlike the dialogs on the login screen.
        type(forget, R.id.et_login_phone, "1390000074");
        click(forget, R.id.tv_login_sendcode);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());

        type(forget, R.id.et_login_phone, "13900000741");
        click(forget, R.id.tv_login_sendcode);
        // Recovery requests a code of type "login", the same key that SMS login uses.
        waitFor("the code", () -> server.store().smsCodes.get("13900000741/login") != null);
        type(forget, R.id.et_login_code, smsCode("13900000741", "login"));
        click(forget, R.id.tv_login_login);
        // A correct code finishes the recovery screen and logs the device in.
        waitFor("the SMS sign-in", forget::isFinishing);
        assertTrue(Util.isLogin(forget));

        SettingSetPassActivity setPass = open(SettingSetPassActivity.class, forget);
        // The set-password screen shows the signed-in number unmasked.
        assertEquals("13900000741", text(setPass, R.id.tv_setpass_phone));
        type(setPass, R.id.et_setpass_new, "new-pass");
        click(setPass, R.id.tv_setpass_sure);
        // Both of these checks are local: an empty repeat field gives one toast, and a mismatch
        // ("new-pas") gives another.
        assertEquals("请再次输入密码", ShadowToast.getTextOfLatestToast());
        type(setPass, R.id.et_setpass_renew, "new-pas");
        click(setPass, R.id.tv_setpass_sure);
        assertEquals("两次密码输入不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        type(setPass, R.id.et_setpass_renew, "new-pass");
        click(setPass, R.id.tv_setpass_sure);
        // Saving goes to the server, so the success dialog is awaited.
        waitFor("the saved password", () -> "密码设置成功".equals(dialogMessage()));
        click(dialogView(R.id.tv_dialog_right));
        // The dialog's right button closes the set-password screen.
        assertTrue(setPass.isFinishing());

        // The login screen from the start of the test is reused, still open behind the others.
        type(login, R.id.et_login_phone_one, "13900000741");
        type(login, R.id.et_login_password, "old-pass");
        click(login, R.id.tv_login_login);
        // The old password is now refused, so the server really replaced it.
        waitFor("the old password refused", () -> "手机号和密码错误，请重新输入，或找回密码".equals(dialogMessage()));
        click(dialogView(R.id.tv_dialog_right));
        type(login, R.id.et_login_password, "new-pass");
        click(login, R.id.tv_login_login);
        waitFor("the login with the new password", login::isFinishing);

        // the passwords go in the request bodies, not in the URLs that servers and proxies log
        List<String> posts = new ArrayList<>();
        // Collects every logged request line that starts with "--> POST".
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.startsWith("--> POST")) {
                posts.add(item.msg);
            }
        }
        // At least one POST hit user/setpassword; on failure the message lists all POST lines.
        assertTrue(posts.toString(), posts.stream().anyMatch(p -> p.contains("user/setpassword")));
        // "-pass" ends both the old and the new password, so neither may appear in any logged POST
        // line.
        assertFalse(posts.toString(), posts.stream().anyMatch(p -> p.contains("-pass")));
    }

    @Test
    public void mainRenewsAnExpiredTokenAndADeadSessionEndsInTheLoginScreen() {
        grantPermissions();
        // logIn returns the token that gets stored on the device.
        String old = logIn("13900000751");
        Store.User user = server.store().userByToken(old);
        server.store().tokens.get(old).expires_at = 0; // expired, still refreshable
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Starting Main renews the token; the new token differs from the old one but maps to the
        // same user.
        waitFor("the renewed token", () -> !old.equals(Util.getToken(main)));
        assertEquals(user.user_id, server.store().userByToken(Util.getToken(main)).user_id);
        click(main, R.id.id_indicator_four);
        waitFor("Mine to show the user", () -> user.nickname.equals(text(main, R.id.tv_mine_name)));

        // the session ends on the server while the app is open: the next screen asks for a login
        server.store().tokens.get(Util.getToken(main)).revoked = true;
        // With the token revoked, the group list's request fails and that screen starts the login
        // screen.
        click(main, R.id.relative_my_group);
        Activity groups = open(MyGroupListActivity.class, main);
        waitFor("the login screen", () -> {
            // peek does not consume the intent, so each poll sees the same pending start.
            Intent i = shadowOf(groups).peekNextStartedActivity();
            return i != null && LoginActivity.class.getName().equals(i.getComponent().getClassName());
        });

        // a stored token past its refresh time: Main can't renew it and Mine shows the logged-out state
        String dead = logIn("13900000752");
        // Zeroing both times makes the token expired and no longer refreshable.
        server.store().tokens.get(dead).refresh_until = 0;
        server.store().tokens.get(dead).expires_at = 0;
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(later, R.id.id_indicator_four);
        // Main clears the login flag once renewal fails.
        waitFor("the logged-out Mine", () -> !Util.isLogin(later));
        assertEquals("请登录", text(later, R.id.tv_mine_name));
        // The dead token itself stays stored; only the login flag changes.
        assertEquals(dead, Util.getToken(later));
    }

    @Test
    public void settingsLogInAndLogOut() {
        user("13900000761", "kiwi789");
        grantPermissions();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.id_indicator_four);
        click(main, R.id.relative_my_setting);
        SettingActivity settings = open(SettingActivity.class, main);
        // While logged out, the exit button reads "登录" and opens the login screen.
        assertEquals("登录", text(settings, R.id.tv_shop_exit_shop));

        click(settings, R.id.tv_shop_exit_shop);
        LoginActivity login = open(LoginActivity.class, settings);
        type(login, R.id.et_login_phone_one, "13900000761");
        type(login, R.id.et_login_password, "kiwi789");
        click(login, R.id.tv_login_login);
        waitFor("the login", login::isFinishing);
        // Settings updates in place after login: the phone is masked as the first three digits,
        // four stars and the last four.
        assertEquals("退出登录", text(settings, R.id.tv_shop_exit_shop));
        assertEquals("139****0761", text(settings, R.id.tv_setting_phone));
        // The password row depends on a server reply, so it is awaited; a user with a password
        // gets the change wording.
        waitFor("the password row", () -> "修改登录密码".equals(text(settings, R.id.tv_setorupdate_password)));
        // This user's name on Mine reads as the mobile number.
        waitFor("Mine to show the user", () -> "13900000761".equals(text(main, R.id.tv_mine_name)));

        String token = Util.getToken(settings);
        click(settings, R.id.tv_shop_exit_shop);
        waitFor("the logout", () -> "登录".equals(text(settings, R.id.tv_shop_exit_shop)));
        // Logout revokes the token on the server and leaves an empty local token.
        assertTrue(server.store().tokens.get(token).revoked);
        assertFalse(Util.isLogin(settings));
        assertEquals("", Util.getToken(settings));
        assertEquals("", text(settings, R.id.tv_setting_phone));
        assertEquals("请登录", text(main, R.id.tv_mine_name));
        // logged out, the password row opens no password screen
        click(settings, R.id.linear_update_password);
        // While logged out, the password row starts nothing.
        assertNull(shadowOf(settings).getNextStartedActivity());

        // a user without a password is offered to set one
        logIn("13900000762");
        // logIn alone never sets a password, so a fresh settings screen for this phone should
        // offer to set one.
        Util.savePhone(settings, "13900000762");
        SettingActivity other = Robolectric.buildActivity(SettingActivity.class).setup().get();
        waitFor("the password row", () -> "设置登录密码".equals(text(other, R.id.tv_setorupdate_password)));
        click(other, R.id.linear_update_password);
        assertEquals(SettingSetPassActivity.class.getName(), next(other).getComponent().getClassName());
    }

    // ---- helpers ----

    /** A user the server knows, with a password or (null) none; this device is not logged in. */
    private static Store.User user(String mobile, String password) {
        // logIn creates the session whose token locates the user; the local flag and token are
        // then cleared, so only the server keeps the account.
        Store.User user = server.store().userByToken(logIn(mobile));
        Util.setLogin(RuntimeEnvironment.getApplication(), false);
        Util.saveToken(RuntimeEnvironment.getApplication(), "");
        if (password != null) {
            // Changes to the shared store are made while holding its lock, as smsCode does too.
            synchronized (server.store()) {
                user.setPassword(password, server.store().hex(8));
            }
        }
        return user;
    }

    /** Sends a register code on a new RegistActivity and registers with it; returns the server's new user. */
    private Store.User register(Intent intent, String mobile, Integer referrerTip, String referrer) {
        // The given Intent starts the screen, so the same one can serve several registrations.
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class, intent).setup().get();
        type(regist, R.id.et_regist_phone, mobile);
        click(regist, R.id.tv_regist_sendcode);
        // Waiting for the countdown makes sure the send happened before the code is read.
        waitFor("the code", () -> "59秒后重新发送".equals(text(regist, R.id.tv_regist_sendcode)));
        type(regist, R.id.et_regist_code, smsCode(mobile, "register"));
        // The referrer is chosen after the code is typed and just before the register click.
        if (referrerTip != null) {
            click(regist, referrerTip);
            type(regist, R.id.et_recommend_phone, referrer);
        }
        click(regist, R.id.tv_regist_regist);
        waitFor("the registration", regist::isFinishing);
        // The account is looked up by mobile, since registration returns nothing directly.
        Store.User user = server.store().userByMobile(mobile);
        assertNotNull(user);
        return user;
    }

    /** The code the server "sent" (and printed). */
    private static String smsCode(String mobile, String type) {
        synchronized (server.store()) {
            // Codes are keyed as "mobile/type"; this throws if no code is stored, which is why
            // callers wait for one first.
            return server.store().smsCodes.get(mobile + "/" + type).code;
        }
    }

}
