/*
 * Robolectric tests that drive the message centre, its four message lists, the settings screen and
 * the push receiver against the in-process test server from AppTestCase, then check both the
 * screen and the server's store. The register and order helpers create real server events
 * (sign-up, order), and tests add coupon claims and check-ins through the API, so each test's
 * messages come from the server itself. Every direct read or write of server.store() is done while
 * synchronized on that store. Each test signs up its own mobile number, so no test sees another's
 * messages.
 */
package com.rallario.lazyshop.message;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.rallario.lazyshop.AppTestCase;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.html.H5Activity;
import com.rallario.lazyshop.login.LoginActivity;
import com.rallario.lazyshop.main.MainActivity;
import com.rallario.lazyshop.main.mine.discount.DiscountActivity;
import com.rallario.lazyshop.main.order.goodorderdetail.unpaid.OrderUnpaidDetailActivity;
import com.rallario.lazyshop.message.dismessage.DisMessageActivity;
import com.rallario.lazyshop.message.messagesetting.MessageSettingActivity;
import com.rallario.lazyshop.message.ordermessage.OrderMessageActivity;
import com.rallario.lazyshop.message.scoremessage.ScoreMessageActivity;
import com.rallario.lazyshop.message.systemmessage.SystemMessageActivity;
import com.rallario.lazyshop.util.Util;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;
import shopserver.MessageRoutes;
import shopserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message centre, its four lists, deleting and clearing, the switches; push routing.
 * The messages come from the server's own events (sign-up, coupon claim, check-in, order).
 * Mobile numbers 13900001501…13900001599.
 */
public class MessagesTest extends AppTestCase {

    @Test
    public void centreCountsEachKindAndASystemMessageOpensItsPage() {
        // After sign-up the server holds one welcome system message; two coupon claims, one
        // check-in and one order add the coupon, points and order messages that give the counts 1,
        // 2, 1 and 1 checked below.
        String token = register("13900001501");
        api("POST", "coupon/get", token, "coupon_id", "1");
        api("POST", "coupon/get", token, "coupon_id", "2");
        api("POST", "sign/in", token);
        order(token);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.id_indicator_four);
        click(main, R.id.iv_fm_mine_message);
        ActivityController<MessageActivity> controller = Robolectric.buildActivity(MessageActivity.class, next(main)).setup();
        MessageActivity centre = controller.get();
        // Polls on the coupon badge because 2 is its only count above 1, so seeing it means the
        // loaded counts have been applied.
        waitFor("the counts", () -> "2".equals(text(centre, R.id.tv_message_discount_count)));
        // The window's texts in layout order: the title bar first, then each of the four rows
        // followed by its unread count.
        assertEquals(Arrays.asList("Back", "Messages", "Settings", "System messages", "1", "Order messages", "1",
                "Coupon messages", "2", "Points messages", "1"), texts(centre.getWindow().getDecorView()));

        click(centre, R.id.relative_message_system);
        SystemMessageActivity system = open(SystemMessageActivity.class, centre);
        RecyclerView list = system.findViewById(R.id.recycler_systemmessage_list);
        waitFor("the system messages", () -> list.getChildCount() == 1);
        // The welcome text masks the middle four digits of the mobile, so 13900001501 shows as
        // 139****1501; only the title and body are compared, not the rest of the row.
        assertEquals(Arrays.asList("欢迎注册", "欢迎您，139****1501。点击查看购物须知。"), texts(list.getChildAt(0)).subList(0, 2));
        click(list.getChildAt(0));
        Intent page = next(system);
        Bundle extras = page.getBundleExtra("bundle");
        assertEquals("系统消息", extras.getString("title"));
        // The page URL is the server base URL with its API path replaced, so a base ending in
        // /and/v2.0.0/ becomes one ending in /html/cms/19.
        assertEquals(server.baseUrl().replace("/and/v2.0.0/", "/html/cms/19"), extras.getString("url"));
        H5Activity h5 = Robolectric.buildActivity(H5Activity.class, page).setup().get();
        assertFalse(h5.isFinishing());

        // back in the centre, the system list has been read
        controller.pause().resume();
        // Pausing and resuming makes the centre reload its counts; the system badge is hidden
        // while the order count stays 1, so opening one list marks only that kind as read.
        waitFor("the system badge to go", () -> centre.findViewById(R.id.tv_message_system_count).getVisibility() == View.GONE);
        assertEquals("1", text(centre, R.id.tv_message_order_count));
    }

    @Test
    public void orderMessageOpensItsOrderAndLongPressDeletesIt() {
        String token = register("13900001502");
        // Each order makes one order message; the ids are kept to check which order each row
        // opens.
        int first = order(token);
        int second = order(token);
        OrderMessageActivity screen = Robolectric.buildActivity(OrderMessageActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_ordermessage_list);
        waitFor("the order messages", () -> list.getChildCount() == 2);
        assertEquals("订单提交成功", texts(list.getChildAt(0)).get(0));
        // The newer order's message is in row 0, so tapping it must open the second order.
        assertOpensOrder(screen, list.getChildAt(0), second);

        list.getChildAt(0).performLongClick();
        assertEquals("Delete this item?", dialogMessage());
        // The dialog's right-hand button confirms the delete.
        click(dialogView(R.id.tv_dialog_right));
        waitFor("the row to go", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, messages(token, "order").size());
        // The server kept the first order's message, so the delete removed the tapped record and
        // not just any one.
        assertEquals(first, messages(token, "order").get(0).order_id);
        // the row left moved up: a tap opens its own order
        assertOpensOrder(screen, list.getChildAt(0), first);

        // the harmless mistake: the message is already gone from the server (deleted elsewhere)
        api("POST", "message/deleteone", token, "app_message_record_id", "" + messages(token, "order").get(0).app_message_record_id);
        // The server record is already deleted, so this delete fails: the screen shows the failure
        // toast and keeps the row, which the item count of 1 confirms.
        list.getChildAt(0).performLongClick();
        click(dialogView(R.id.tv_dialog_right));
        waitFor("the refusal", () -> "删除失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /**
     * Taps a row, takes the intent it started, and checks that it targets the unpaid-order detail
     * with the id as a string in the "bundle" extra. It then starts that detail and waits until it
     * shows the order number read from the store, which proves the id loaded the right order.
     */
    private static void assertOpensOrder(Activity screen, View row, int orderId) {
        click(row);
        Intent detail = next(screen);
        assertEquals(OrderUnpaidDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("" + orderId, detail.getBundleExtra("bundle").getString("order_id"));
        OrderUnpaidDetailActivity shown = Robolectric.buildActivity(OrderUnpaidDetailActivity.class, detail).setup().get();
        waitFor("the order", () -> orderNo(orderId).equals(text(shown, R.id.tv_order_number)));
    }

    @Test
    public void couponMessagesOpenTheCouponsAndEachDeleteReachesTheServer() {
        String token = register("13900001503");
        api("POST", "coupon/get", token, "coupon_id", "1");
        api("POST", "coupon/get", token, "coupon_id", "2");
        DisMessageActivity screen = Robolectric.buildActivity(DisMessageActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_discoutmessage_list);
        waitFor("the coupon messages", () -> list.getChildCount() == 2);
        // Row 0 holds the message for coupon 1, which was claimed first.
        assertTrue(texts(list.getChildAt(0)).get(1).startsWith("您已领取「生鲜满50减5」"));
        click(list.getChildAt(0));
        // Starting the coupon screen from the tap's intent checks that the intent can actually
        // launch it.
        Robolectric.buildActivity(DiscountActivity.class, next(screen)).setup();

        list.getChildAt(0).performLongClick();
        click(dialogView(R.id.tv_dialog_right));
        waitFor("the row to go", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, messages(token, "coupon").size());
        assertTrue(messages(token, "coupon").get(0).msg_content.startsWith("您已领取「数码满199减20」"));

        // the row that moved up is deleted as itself, on the screen and in the server
        list.getChildAt(0).performLongClick();
        // This second delete must remove the row that moved up into position 0; afterwards the
        // server holds no coupon messages.
        click(dialogView(R.id.tv_dialog_right));
        waitFor("the last row to go", () -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, messages(token, "coupon").size());
    }

    @Test
    public void scoreMessagesShowGainsAndSpendsInTheirColours() {
        String token = register("13900001504");
        api("POST", "sign/in", token);
        synchronized (server.store()) {
            // Takes 5 points straight from the store under the label 积分兑换, giving a spend next to
            // the check-in gain.
            server.store().addScore(server.store().userByToken(token), -5, "积分兑换");
        }
        ScoreMessageActivity screen = Robolectric.buildActivity(ScoreMessageActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_scoremessage_list);
        // Two rows are expected: the spend and the check-in.
        waitFor("the score messages", () -> list.getChildCount() == 2);
        assertEquals("积分兑换", texts(list.getChildAt(0)).get(0));
        assertEquals("-5", texts(list.getChildAt(0)).get(2));
        // The spend is shown as "-5" in 0xFFE4393C, and the check-in gain is shown with a leading
        // "+" in 0xFF00CC66.
        assertEquals(0xFFE4393C, ((TextView) list.getChildAt(0).findViewById(R.id.tv_score_message_list_item)).getCurrentTextColor());
        assertEquals("每日签到", texts(list.getChildAt(1)).get(0));
        assertEquals(0xFF00CC66, ((TextView) list.getChildAt(1).findViewById(R.id.tv_score_message_list_item)).getCurrentTextColor());
        assertTrue(texts(list.getChildAt(1)).get(2).startsWith("+"));
    }

    @Test
    public void settingsReadAndSetTheSwitchesAndClearEverything() {
        String token = register("13900001505");
        // The coupon switch is set to 0 before the screens open, so settings must load it
        // unchecked while the others keep their default.
        api("POST", "message/switch/update", token, "switch_type", "coupon", "switch_value", "0");
        ActivityController<MessageActivity> controller = Robolectric.buildActivity(MessageActivity.class).setup();
        MessageActivity centre = controller.get();
        waitFor("the welcome count", () -> "1".equals(text(centre, R.id.tv_message_system_count)));
        click(centre, R.id.iv_message_setting);
        MessageSettingActivity settings = open(MessageSettingActivity.class, centre);
        assertEquals("Message settings", text(settings, R.id.title));
        // A checked box stands for switch value 1: platform and order are still on and coupon is
        // off.
        waitFor("the switches", () -> checked(settings, R.id.ck_platform_isclosed));
        assertFalse(checked(settings, R.id.ck_discount_isclosed));
        assertTrue(checked(settings, R.id.ck_orderform_isclosed));

        // Unchecking the order box sends value 0; after that, a new order and a coupon claim
        // (coupon is still off) add no messages.
        click(settings, R.id.ck_orderform_isclosed);
        waitFor("the order switch", () -> user(token).switches.get("order") == 0);
        assertFalse(checked(settings, R.id.ck_orderform_isclosed));
        order(token);
        api("POST", "coupon/get", token, "coupon_id", "1");
        assertEquals(0, messages(token, "order").size() + messages(token, "coupon").size());

        // Checking the coupon box sends value 1, so the next claim adds exactly one coupon
        // message.
        click(settings, R.id.ck_discount_isclosed);
        waitFor("the coupon switch", () -> user(token).switches.get("coupon") == 1);
        api("POST", "coupon/get", token, "coupon_id", "2");
        assertEquals(1, messages(token, "coupon").size());

        click(settings, R.id.tv_message_setting_clear_all);
        waitFor("the clearing", () -> "清除全部消息成功".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing all removes the welcome system message and the coupon message on the server,
        // not just on screen.
        assertEquals(0, messages(token, "system").size() + messages(token, "coupon").size());
        controller.pause().resume();
        // After reloading, the badges are no longer visible because nothing is left to count.
        waitFor("the badges to go", () -> !centre.findViewById(R.id.tv_message_system_count).isShown());
        assertFalse(centre.findViewById(R.id.tv_message_discount_count).isShown());
    }

    @Test
    public void withoutAValidLoginTheListsAskForItAndAnEmptyListSaysSo() {
        // A token the server rejects, so every list that loads should start the login screen.
        Util.saveToken(RuntimeEnvironment.getApplication(), "expired-token");
        Activity system = null;
        for (Class<? extends Activity> cls : Arrays.asList(SystemMessageActivity.class, OrderMessageActivity.class,
                DisMessageActivity.class, ScoreMessageActivity.class)) {
            Activity screen = Robolectric.buildActivity(cls).setup().get();
            waitFor(cls.getSimpleName() + " to ask for login", () -> {
                Intent login = shadowOf(screen).peekNextStartedActivity();
                return login != null && login.getComponent().getClassName().equals(LoginActivity.class.getName());
            });
            // Keeps the first screen, the system list, so the login result can be fed back to it
            // later.
            system = system == null ? screen : system;
        }
        MessageSettingActivity settings = Robolectric.buildActivity(MessageSettingActivity.class).setup().get();
        // The settings screen shows the server's "token is expired" reply as a toast and, as
        // checked at the end, stays open instead of finishing.
        waitFor("the switches' refusal", () -> "token is expired".equals(ShadowToast.getTextOfLatestToast()));

        // back from logging in, the list loads again; a kind with nothing in it shows the empty state
        register("13900001506");
        // register saved a valid token, so returning RESULT_OK with the pending login intent makes
        // the system list load again and show the new welcome message.
        shadowOf(system).receiveResult(shadowOf(system).getNextStartedActivity(), Activity.RESULT_OK, null);
        RecyclerView list = system.findViewById(R.id.recycler_systemmessage_list);
        waitFor("the system messages", () -> list.getAdapter().getItemCount() == 1);
        ScoreMessageActivity empty = Robolectric.buildActivity(ScoreMessageActivity.class).setup().get();
        // The new user has no check-in, so the points list is empty and shows its empty-state
        // view.
        waitFor("the empty state", () -> empty.findViewById(R.id.linear_no_data).isShown());
        assertTrue(texts(empty.getWindow().getDecorView()).contains("No messages"));
        assertFalse(settings.isFinishing());
    }

    /** Leaving the login with Back, without logging in, ends on the empty list instead of the login again. */
    @Test
    public void aLoginLeftWithBackShowsTheEmptyListAndAsksNoMore() {
        Util.saveToken(RuntimeEnvironment.getApplication(), "expired-token");
        DisMessageActivity coupons = Robolectric.buildActivity(DisMessageActivity.class).setup().get();
        LoginActivity login = open(LoginActivity.class, coupons);
        login.onBackPressed();
        // Delivers to the coupon list whatever result the login left after Back, so the list sees
        // a cancelled login rather than a success.
        returnResult(coupons, login);
        waitForAnswers();
        // No second login is started; the list settles on its empty state.
        assertNull(shadowOf(coupons).getNextStartedActivity());
        assertTrue(coupons.findViewById(R.id.linear_no_data).isShown());
        assertTrue(texts(coupons.getWindow().getDecorView()).contains("No messages"));
    }

    @Test
    public void pushRegistrationIdIsKeptAndSentWithTheDevice() {
        Application app = RuntimeEnvironment.getApplication();
        // Broadcasts a registration id as the push library would; the app must store it, as the
        // next check reads back.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_REGISTRATION_ID)
                .putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "reg-1507"));
        idle();
        assertEquals("reg-1507", Util.getRegistion_ID(app));
        Store.User user;
        // The user is created directly in the store, so no token is saved on the device and the
        // login must go through the UI.
        synchronized (server.store()) {
            user = new Store.User();
            user.user_id = server.store().nextId("user");
            user.mobile = "13900001507";
            user.nickname = "13900001507";
            user.setPassword("apple123", "salt1507");
            server.store().users.put(user.user_id, user);
        }
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        type(login, R.id.et_login_phone_one, "13900001507");
        type(login, R.id.et_login_password, "apple123");
        click(login, R.id.tv_login_login);
        // The login must bind a device record to the user, carrying the stored registration id.
        waitFor("the device binding", () -> device(user) != null);
        assertEquals("reg-1507", device(user).registration_id);
        assertFalse(main.isFinishing());
    }

    @Test
    public void openedNotificationsGoWhereTheirKindSays() {
        grantPermissions();
        int id = order(register("13900001508"));
        Application app = RuntimeEnvironment.getApplication();
        // The "lx" field of the extras picks the destination: 1 with "id" opens that order, 2
        // points, 3 coupons, 4 the web page in "wz" titled with the notification title, 5 the main
        // screen.
        Intent order = opened("{\"lx\":1,\"id\":\"" + id + "\"}");
        assertEquals(OrderUnpaidDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("" + id, order.getBundleExtra("bundle").getString("order_id"));
        // The receiver starts the activity outside any activity, which Android allows only with
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((order.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        OrderUnpaidDetailActivity detail = Robolectric.buildActivity(OrderUnpaidDetailActivity.class, order).setup().get();
        waitFor("the order", () -> orderNo(id).equals(text(detail, R.id.tv_order_number)));

        Intent score = opened("{\"lx\":2}");
        assertEquals(ScoreMessageActivity.class.getName(), score.getComponent().getClassName());
        Robolectric.buildActivity(ScoreMessageActivity.class, score).setup();
        Intent coupons = opened("{\"lx\":3}");
        assertEquals(DiscountActivity.class.getName(), coupons.getComponent().getClassName());
        Robolectric.buildActivity(DiscountActivity.class, coupons).setup();

        Intent web = opened("{\"lx\":4,\"wz\":\"" + server.baseUrl().replace("/and/v2.0.0/", "/html/cms/20") + "\"}");
        assertEquals(H5Activity.class.getName(), web.getComponent().getClassName());
        assertEquals("懒店", web.getBundleExtra("bundle").getString("title"));
        assertTrue(web.getBundleExtra("bundle").getString("url").endsWith("/html/cms/20"));
        Robolectric.buildActivity(H5Activity.class, web).setup();

        Intent home = opened("{\"lx\":5}");
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, home).setup();

        // an unknown kind, no kind, extras that are not JSON and none at all: nothing opens
        for (String extras : Arrays.asList("{\"lx\":9}", "{\"id\":\"42\"}", "not json", null)) {
            // Each case must start nothing; the extras string is the assertion message so a
            // failure names the case, with null for no extras.
            assertNull(extras, opened(extras));
        }
        // Also checks that no stray start is still queued on the application.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // ---- helpers ----

    /** Sends the receiver the broadcast of a tapped notification; returns the activity it started, or null. */
    private static Intent opened(String extras) {
        // Builds the tap broadcast with the notification title, which the web case uses as its
        // page title.
        Application app = RuntimeEnvironment.getApplication();
        Intent tap = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "懒店");
        // The extra is left out entirely for null, so the no-extras case reaches the receiver
        // without the key.
        if (extras != null) {
            tap.putExtra(JPushInterface.EXTRA_EXTRA, extras);
        }
        app.sendBroadcast(tap);
        // Runs the queued work so the receiver has handled the broadcast before the started intent
        // is read; getNextStartedActivity returns null when nothing was started.
        idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /** A user signed up through the server (which sends the welcome message), logged in on the device. */
    private static String register(String mobile) {
        // Requests a register code; the test reads it straight from the store under the key mobile
        // + "/register" instead of receiving an SMS.
        api("POST", "sms/send", null, "mobile", mobile, "sms_type", "register");
        String code;
        synchronized (server.store()) {
            code = server.store().smsCodes.get(mobile + "/register").code;
        }
        String token = (String) ((Map) api("POST", "auth/register", null, "mobile", mobile, "smscode", code)).get("access_token");
        // Saving the token and the logged-in flag makes the app's screens act as this user.
        Util.saveToken(RuntimeEnvironment.getApplication(), token);
        Util.setLogin(RuntimeEnvironment.getApplication(), true);
        return token;
    }

    /** An unpaid order of one cabbage from storehouse 1 (the server sends its order message). */
    private static int order(String token) {
        // Each call adds a fresh address, whose id the order then uses.
        Map address = (Map) api("POST", "useraddress/add", token, "receiver", "李华", "receiver_mobile", "13900001599",
                "province_id", "110000", "city_id", "110100", "district_id", "110108", "address_detail", "中关村大街1号");
        // One unit of SKU 301 from storehouse 1, with no points used and coupon id 0.
        Map data = (Map) api("POST", "order/createmoneyorder", token, "user_address_id", "" + address.get("user_address_id"),
                "storehouse_id", "1", "goods_sku_id", "[{\"goods_sku_id\":301,\"quantity\":1,\"use_score\":0}]",
                "user_coupon_id", "0");
        // The order id comes back from the API's response data as an Integer.
        return (Integer) data.get("order_id");
    }

    private static Store.User user(String token) {
        synchronized (server.store()) {
            return server.store().userByToken(token);
        }
    }

    private static List<Store.Message> messages(String token, String type) {
        synchronized (server.store()) {
            // Lists the user's stored messages of one kind; the kinds used here are "order",
            // "coupon" and "system".
            return MessageRoutes.messagesOf(server.store(), user(token), type);
        }
    }

    private static String orderNo(int orderId) {
        synchronized (server.store()) {
            // get() throws if no order has this id, which fails the test rather than returning
            // null.
            return server.store().orders.stream().filter(o -> o.order_id == orderId).findFirst().get().order_no;
        }
    }

    private static boolean checked(Activity activity, int id) {
        // The id must name a CheckBox, or the cast throws.
        return ((CheckBox) activity.findViewById(id)).isChecked();
    }
}
