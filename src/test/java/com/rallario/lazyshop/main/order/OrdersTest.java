/*
 * Drives the order screens end to end against the in-process shop server reached through api and
 * server.store(). Each test logs a user in, makes an address and orders through the server's
 * routes, then pushes orders into a wanted state by editing their stored fields (pay_over_at,
 * paid_at, order_status) before the screens read them. The screens are opened the way a user
 * reaches them: Main, its Mine tab, then an entry that starts OrderActivity. Rows are found by
 * goods title with row, and actions are row clicks confirmed with the dialog's right button.
 * Results are checked on screen and in the Store through stored.
 */
package com.rallario.lazyshop.main.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.rallario.lazyshop.AppTestCase;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.OrderBean;
import com.rallario.lazyshop.bean.OrderSuccessBean;
import com.rallario.lazyshop.goodsdetails.checkstand.CheckStandActivity;
import com.rallario.lazyshop.login.LoginActivity;
import com.rallario.lazyshop.main.MainActivity;
import com.rallario.lazyshop.main.order.email.EmailActivity;
import com.rallario.lazyshop.main.order.goodorderdetail.group.OrderGroupDetailActivity;
import com.rallario.lazyshop.main.order.goodorderdetail.unpaid.OrderUnpaidDetailActivity;
import com.rallario.lazyshop.main.order.orderall.OrderAllFragment;
import com.rallario.lazyshop.main.order.orderreturn.OrderReturnFragment;
import com.rallario.lazyshop.main.order.orderunpaid.OrderUnpaidFragment;
import com.rallario.lazyshop.main.order.orderunreceived.OrderUnReceivedFragment;
import com.rallario.lazyshop.main.order.scoreorderdetail.unpaid.OrderScoreUnpaidDetailActivity;
import com.rallario.lazyshop.util.Util;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import shopserver.OrderRoutes;
import shopserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The order tabs and their actions, order details, delivery tracking and after-sale, customer
 * service. Orders are placed in the server stand-in by the test, as the checkout would.
 */
public class OrdersTest extends AppTestCase {

    /**
     * Exact goods titles; row and texts match rows by these strings, so a title that differs by a
     * space no longer finds its row.
     */
    private static final String CABBAGE = "有机小白菜 500g"; // sku 301, ¥6.50
    private static final String CARROT = "新鲜胡萝卜 1kg"; // sku 401, ¥4.80
    private static final String APPLE = "烟台红富士苹果"; // sku 101, ¥29.90
    private static final String CHARGER = "快充充电器 20W"; // sku 801, ¥49.00

    @Test
    public void theTabsListOrdersAndCancelPayAgainReceiveAndDelete() {
        // Each test logs in its own mobile number, so the lists it reads hold only that user's
        // orders.
        String token = logIn("13900001301");
        int address = address(token);
        int cabbage = order(token, address, 301);
        int carrot = order(token, address, 401);
        int apple = shipped(token, address, 101, 1, 0);
        OrderActivity orders = openFromMine(R.id.linear_unpaid);
        waitFor("the unpaid orders", () -> row(orders, OrderUnpaidFragment.class, CABBAGE) != null
                && row(orders, OrderUnpaidFragment.class, CARROT) != null);
        assertNull(row(orders, OrderUnpaidFragment.class, APPLE));
        // The row shows the price with two decimals, as in "¥4.80" for one carrot.
        assertTrue(texts(row(orders, OrderUnpaidFragment.class, CARROT)).contains("¥4.80"));

        // cancelling asks first: "我再想想" sends nothing, "取消订单" cancels and the list follows
        click(row(orders, OrderUnpaidFragment.class, CARROT).findViewById(R.id.tv_cancel));
        // dialogText reads the open dialog's left button; the order must still be stored with
        // status 0 afterwards, so that button sent nothing.
        assertEquals("我再想想", dialogText(R.id.tv_dialog_left));
        click(dialogView(R.id.tv_dialog_left));
        assertEquals(0, stored(carrot).order_status);
        click(row(orders, OrderUnpaidFragment.class, CARROT).findViewById(R.id.tv_cancel));
        click(dialogView(R.id.tv_dialog_right));
        waitFor("the cancelled order to leave the list", () -> row(orders, OrderUnpaidFragment.class, CARROT) == null);
        assertEquals(5, stored(carrot).order_status);

        // paying again goes through the checkstand with the order; paying at the shop pays it
        click(row(orders, OrderUnpaidFragment.class, CABBAGE).findViewById(R.id.tv_paid));
        click(dialogView(R.id.tv_dialog_right));
        // Robolectric records a started activity without launching it, so the intent is taken from
        // the order screen and its "bean" is read from the "bundle" extra.
        Intent pay = shadowOf(orders).getNextStartedActivity();
        OrderSuccessBean bean = (OrderSuccessBean) pay.getBundleExtra("bundle").getSerializable("bean");
        assertEquals(cabbage, bean.getOrder_id());
        assertEquals("normal", bean.getActivity());
        // One piece of SKU 301 at quantity 1 gives a total of 6.5.
        assertEquals(6.5f, bean.getPay_total_price(), 0.001f);
        // The checkstand is built from the captured intent, so it sees the same bundle the order
        // screen sent.
        Activity checkstand = Robolectric.buildActivity(CheckStandActivity.class, pay).setup().get();
        // arrivalLayout selects payment at the shop before pay_btn sends it.
        click(checkstand.findViewById(R.id.arrivalLayout));
        click(checkstand.findViewById(R.id.pay_btn));
        waitFor("the payment", () -> stored(cabbage).order_status == 1);
        waitFor("the paid order to leave the unpaid list", () -> row(orders, OrderUnpaidFragment.class, CABBAGE) == null);

        // the unreceived tab: confirming receipt of the shipped order
        click(orders.findViewById(R.id.rb_cookbook));
        // The tab lists both the shipped apple and the cabbage paid moments ago, so a paid order
        // appears there whether or not it has shipped.
        waitFor("the orders to receive", () -> row(orders, OrderUnReceivedFragment.class, APPLE) != null
                && row(orders, OrderUnReceivedFragment.class, CABBAGE) != null);
        click(row(orders, OrderUnReceivedFragment.class, APPLE).findViewById(R.id.tv_received));
        click(dialogView(R.id.tv_dialog_right));
        waitFor("the received order to leave the list", () -> row(orders, OrderUnReceivedFragment.class, APPLE) == null);
        assertEquals(4, stored(apple).order_status);

        // the all tab: the received order is completed, the cancelled one can be deleted
        click(orders.findViewById(R.id.rb_action));
        // "Completed" must be among the apple row's texts, which only holds once the list has
        // reloaded after the receipt.
        waitFor("all orders, the received one completed", () -> row(orders, OrderAllFragment.class, CARROT) != null
                && row(orders, OrderAllFragment.class, APPLE) != null
                && texts(row(orders, OrderAllFragment.class, APPLE)).contains("Completed"));
        click(row(orders, OrderAllFragment.class, CARROT).findViewById(R.id.tv_delete));
        click(dialogView(R.id.tv_dialog_right));
        waitFor("the deleted order to leave the list", () -> row(orders, OrderAllFragment.class, CARROT) == null);
        assertTrue(stored(carrot).deleted);
    }

    /**
     * No row of the unpaid tab shows a delete button and none of the unreceived tab a pay button
     * for the orders the server lists there, so their actions are driven through the adapter's
     * listener with rows as the server lists them. The server's refusals and an expired login.
     */
    @Test
    public void theTabsOwnDeleteAndPayReachTheServerAndRefusalsAreShown() {
        String token = logIn("13900001302");
        int address = address(token);
        int cabbage = order(token, address, 301);
        int carrot = order(token, address, 401);
        OrderActivity orders = openFromMine(R.id.linear_unpaid);
        waitFor("the unpaid orders", () -> row(orders, OrderUnpaidFragment.class, CARROT) != null);

        // the carrot order runs out of time while listed: cancelling it is refused, deleting it works
        stored(carrot).pay_over_at = server.store().now() - 1;
        click(row(orders, OrderUnpaidFragment.class, CARROT).findViewById(R.id.tv_cancel));
        click(dialogView(R.id.tv_dialog_right));
        waitFor("the refusal", () -> "取消失败".equals(ShadowToast.getTextOfLatestToast()));
        ((OrderAdapter.OrderClickListener) page(orders, OrderUnpaidFragment.class)).deleteOrder(listed(token(), carrot));
        assertEquals("你是否删除此订单", dialogText(R.id.tv_message));
        click(dialogView(R.id.tv_dialog_right));
        waitFor("the delete", () -> stored(carrot).deleted);

        // the unreceived tab's pay hands the order to the checkstand
        click(orders.findViewById(R.id.rb_cookbook));
        // Earlier starts are cleared so the next started activity is the one this pay leads to.
        shadowOf(orders).clearNextStartedActivities();
        ((OrderAdapter.OrderClickListener) page(orders, OrderUnReceivedFragment.class)).payOrder(listed(token(), cabbage));
        click(dialogView(R.id.tv_dialog_right));
        Intent pay = shadowOf(orders).getNextStartedActivity();
        assertEquals(CheckStandActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(cabbage, ((OrderSuccessBean) pay.getBundleExtra("bundle").getSerializable("bean")).getOrder_id());
        // KEY_ACTIVITY_ID carries the order kind, "normal" for a money order.
        assertEquals("normal", pay.getBundleExtra("bundle").getString(CheckStandActivity.KEY_ACTIVITY_ID));

        // an expired login: cancelling leads to the login screen
        server.store().tokens.get(token()).revoked = true;
        // rb_equipment returns to the unpaid tab.
        click(orders.findViewById(R.id.rb_equipment));
        click(row(orders, OrderUnpaidFragment.class, CABBAGE).findViewById(R.id.tv_cancel));
        click(dialogView(R.id.tv_dialog_right));
        // Each getNextStartedActivity call takes one intent from the queue, so polling passes over
        // any earlier starts until the login screen's intent turns up.
        waitFor("the login screen", () -> {
            Intent next = shadowOf(orders).getNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // The cancel never reached the server, so the cabbage order is still unpaid.
        assertEquals(0, stored(cabbage).order_status);
    }

    @Test
    public void detailsShowTheOrderTrackTheDeliveryAndApplyForAfterSale() {
        String token = logIn("13900001303");
        int address = address(token);
        // Two chargers shipped 21 hours ago; the amount shown is 2 × 49.00, so "¥98".
        int charger = shipped(token, address, 801, 2, 21);
        // 500 points let the user afford the score order of SKU 1201, whose total is later shown
        // as 200 points.
        server.store().addScore(server.store().userByToken(token), 500, "test");
        Map scoreOrder = (Map) api("POST", "order/createscoreorder", token, "user_address_id", "" + address,
                "storehouse_id", "1", "goods_sku_id", "1201", "quantity", "1", "postage", "0");
        int notebook = (Integer) scoreOrder.get("order_id");
        // With 0 hours the score order is shipped as of now.
        paidLongAgo(notebook, 0);
        OrderActivity orders = openFromMine(R.id.relative_all_orders);
        waitFor("the orders", () -> row(orders, OrderAllFragment.class, CHARGER) != null
                && row(orders, OrderAllFragment.class, "笔记本 三本装") != null);

        // the money order: status, receiver, amounts and delivery
        click(row(orders, OrderAllFragment.class, CHARGER).findViewById(R.id.linear_order_item));
        // open returns the activity the order screen started, built from its intent.
        Activity detail = open(OrderUnpaidDetailActivity.class, orders);
        waitFor("the order detail", () -> "商家已发货".equals(text(detail, R.id.tv_order_status)));
        // The pay button is hidden for an order that is already paid.
        assertFalse("a paid order offers no payment", detail.findViewById(R.id.tv_paid).isShown());
        Store.Order o = stored(charger);
        List<String> shown = texts(detail.findViewById(R.id.home_listv));
        // The receiver's mobile 13900001399 is shown with its middle four digits masked.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("王小明", "139****1399", CHARGER, "¥98", o.order_no,
                "顺丰速运", o.delivery_no)));
        click(detail.findViewById(R.id.linear_email));
        Activity email = open(EmailActivity.class, detail);
        RecyclerView traces = email.findViewById(R.id.recycler_email);
        // The delivery traces screen loads four traces; the wait also needs a laid-out child
        // before the first row is read.
        waitFor("the traces", () -> traces.getAdapter().getItemCount() == 4 && traces.getChildCount() > 0);
        assertTrue(texts(traces.getChildAt(0)).get(0).startsWith("快件派送中"));
        // Scrolling and idling lay out position 3, so the last visible child is the fourth trace.
        traces.scrollToPosition(3);
        idle();
        assertTrue(texts(traces.getChildAt(traces.getChildCount() - 1)).get(0).startsWith("【北京朝阳仓】已揽收"));
        assertEquals(o.delivery_no, text(email, R.id.tv_email_number));

        // after-sale from the goods line: the service phone to call, and the return tab lists it
        RecyclerView lines = detail.findViewById(R.id.recycler_order_detail);
        // The after-sale button on the first goods line creates one back order on the server and
        // shows the service number in a dialog.
        click(lines.getChildAt(0).findViewById(R.id.tv_sellback));
        waitFor("the service phone", () -> "请联系客服4000000000进行退款等操作".equals(dialogText(R.id.tv_message)));
        assertEquals(1, server.store().backOrders.stream().filter(b -> b.order_id == charger).count());
        // rb_knowledge switches to the return tab, which then lists the charger with its amount.
        click(orders.findViewById(R.id.rb_knowledge));
        waitFor("the after-sale list", () -> row(orders, OrderReturnFragment.class, CHARGER) != null);
        assertTrue(texts(row(orders, OrderReturnFragment.class, CHARGER)).containsAll(Arrays.asList("退款申请中", "¥98")));

        // the score order: its own detail screen in points, and its delivery
        click(row(orders, OrderAllFragment.class, "笔记本 三本装").findViewById(R.id.linear_order_item));
        Activity scoreDetail = open(OrderScoreUnpaidDetailActivity.class, orders);
        waitFor("the score order", () -> "商家已发货".equals(text(scoreDetail, R.id.tv_order_status)));
        // A score order's total is shown in points.
        assertEquals("200积分", text(scoreDetail, R.id.tv_total_order_need_pay));
        click(scoreDetail.findViewById(R.id.linear_email));
        // The delivery screen gets the number through the "deliver_no" string in its "bundle"
        // extra.
        assertEquals(stored(notebook).delivery_no, open(EmailActivity.class, scoreDetail).getIntent()
                .getBundleExtra("bundle").getString("deliver_no"));
    }

    @Test
    public void anUnpaidOrderShowsTheDaysAndHoursLeftToPay() {
        String token = logIn("13900001305");
        int address = address(token);
        // Made with the server's own deadline, 30 minutes from now, which shows as 00 days and 00
        // hours.
        order(token, address, 301); // the server cancels it in 30 minutes
        int carrot = order(token, address, 401);
        // 25 hours and 1 minute is 1 day, 1 hour and 1 minute, shown as 01 days and 01 hours; the
        // extra minute keeps the hour at 1 while time passes before the screen reads it.
        stored(carrot).pay_over_at = server.store().now() + Duration.ofHours(25).plusMinutes(1).toMillis();
        OrderActivity orders = openFromMine(R.id.relative_all_orders);
        waitFor("the orders", () -> row(orders, OrderAllFragment.class, CABBAGE) != null
                && row(orders, OrderAllFragment.class, CARROT) != null);

        click(row(orders, OrderAllFragment.class, CABBAGE).findViewById(R.id.linear_order_item));
        Activity cabbage = open(OrderUnpaidDetailActivity.class, orders);
        waitFor("30 minutes left", () -> "剩00天00小时取消".equals(text(cabbage, R.id.tv_time_left)));
        click(row(orders, OrderAllFragment.class, CARROT).findViewById(R.id.linear_order_item));
        Activity later = open(OrderUnpaidDetailActivity.class, orders);
        waitFor("25 hours left", () -> "剩01天01小时取消".equals(text(later, R.id.tv_time_left)));
    }

    /**
     * Group, bargain and score orders reach the checkstand as their own kind (group and bargain
     * take no payment at the shop); an expired order is not paid.
     */
    @Test
    public void groupAndBargainOrdersPayAsTheirKindAndAnExpiredOrderIsNotPaid() {
        String token = logIn("13900001304");
        int address = address(token);
        // A group order for activity_group_id 2, listed as unpaid with its own title.
        Map group = (Map) api("POST", "order/creategrouporder", token, "user_address_id", "" + address,
                "storehouse_id", "1", "activity_group_id", "2", "quantity", "1");
        // A bargain must be started first; the order uses the newest open, the last one in the
        // Store's list.
        api("POST", "activity/bargain/start", token, "activity_bargain_id", "2");
        List<Store.BargainOpen> bargains = server.store().bargainOpens;
        api("POST", "order/createbargainorder", token, "user_address_id", "" + address, "storehouse_id", "1",
                "activity_bargain_id", "2", "bargain_open_id", "" + bargains.get(bargains.size() - 1).bargain_open_id,
                "quantity", "1");
        int expired = order(token, address, 301);
        // This money order is past its deadline before the screens load, so its detail shows it
        // closed.
        stored(expired).pay_over_at = server.store().now() - 1;
        server.store().addScore(server.store().userByToken(token), 500, "test");
        int notebook = (Integer) ((Map) api("POST", "order/createscoreorder", token, "user_address_id", "" + address,
                "storehouse_id", "1", "goods_sku_id", "1201", "quantity", "1", "postage", "0")).get("order_id");
        // Forces the unpaid state so the score detail offers a pay button.
        stored(notebook).order_status = 0; // not paid yet
        OrderActivity orders = openFromMine(R.id.relative_all_orders);
        waitFor("the orders", () -> row(orders, OrderAllFragment.class, "赣南脐橙 礼盒装") != null
                && row(orders, OrderAllFragment.class, "运动耳机") != null && row(orders, OrderAllFragment.class, CABBAGE) != null);

        click(row(orders, OrderAllFragment.class, "赣南脐橙 礼盒装").findViewById(R.id.linear_order_item));
        Activity detail = open(OrderGroupDetailActivity.class, orders);
        waitFor("the group order", () -> "等待买家付款".equals(text(detail, R.id.tv_order_status)));
        RecyclerView lines = detail.findViewById(R.id.recycler_order_detail);
        assertTrue(texts(lines).contains("赣南脐橙 礼盒装"));
        click(detail.findViewById(R.id.tv_paid));
        click(dialogView(R.id.tv_dialog_right));
        // The group detail asks for confirmation and then starts the checkstand with the kind
        // "group".
        Intent pay = open(CheckStandActivity.class, detail).getIntent();
        assertEquals("group", pay.getBundleExtra("bundle").getString(CheckStandActivity.KEY_ACTIVITY_ID));
        assertEquals(group.get("order_id"), ((OrderSuccessBean) pay.getBundleExtra("bundle").getSerializable("bean")).getOrder_id());

        click(row(orders, OrderAllFragment.class, "运动耳机").findViewById(R.id.linear_order_item));
        Activity bargain = open(OrderUnpaidDetailActivity.class, orders);
        waitFor("the bargain order", () -> "等待买家付款".equals(text(bargain, R.id.tv_order_status)));
        // The bargain order starts the checkstand directly, with no confirmation to click.
        click(bargain.findViewById(R.id.tv_paid));
        Activity checkstand = open(CheckStandActivity.class, bargain);
        assertEquals("bargain", checkstand.getIntent().getBundleExtra("bundle").getString(CheckStandActivity.KEY_ACTIVITY_ID));
        // A bargain order cannot be paid at the shop, so that choice is hidden.
        assertEquals(View.GONE, checkstand.findViewById(R.id.arrivalLayout).getVisibility());

        click(row(orders, OrderAllFragment.class, "笔记本 三本装").findViewById(R.id.linear_order_item));
        Activity score = open(OrderScoreUnpaidDetailActivity.class, orders);
        waitFor("the score order", () -> "等待买家付款".equals(text(score, R.id.tv_order_status)));
        click(score.findViewById(R.id.tv_paid));
        OrderSuccessBean points = (OrderSuccessBean) open(CheckStandActivity.class, score).getIntent()
                .getBundleExtra("bundle").getSerializable("bean");
        assertEquals("score", points.getActivity());
        assertEquals(notebook, points.getOrder_id());
        // The score order's total is 200 points, carried as the pay total.
        assertEquals(200, points.getPay_total_price(), 0);

        click(row(orders, OrderAllFragment.class, CABBAGE).findViewById(R.id.linear_order_item));
        Activity closed = open(OrderUnpaidDetailActivity.class, orders);
        waitFor("the closed order", () -> "交易关闭".equals(text(closed, R.id.tv_order_status)));
        // Paying an expired order shows a dialog message and starts no activity.
        click(closed.findViewById(R.id.tv_paid));
        assertTrue(dialogTexts().contains("抱歉，订单已过期，请重新下单"));
        assertNull(shadowOf(closed).getNextStartedActivity());
    }

    @Test
    public void customerServiceOpensTheDialerWithTheServiceNumber() {
        // Permissions are granted before Main starts so it does not stop to ask for them.
        grantPermissions();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.iv_home_consumer_service));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the service number as a tel: URI.
        assertEquals("tel:4000000000", dial.getDataString());
    }

    // ---- the user's way in, rows and dialogs ----

    /** Main's Mine tab, then one of its order entries. */
    private static OrderActivity openFromMine(int entry) {
        // id_indicator_four is the Mine tab; its entries exist only after the click, so the wait
        // precedes the entry click.
        grantPermissions();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.id_indicator_four));
        waitFor("the mine tab", () -> main.findViewById(entry) != null);
        click(main.findViewById(entry));
        return open(OrderActivity.class, main);
    }

    /**
     * Returns the first fragment of the given type held by the order screen, and fails the test if
     * none is attached.
     */
    private static Fragment page(OrderActivity orders, Class<? extends Fragment> type) {
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** The row of a tab's list that shows the goods title, or null; the list is scrolled to it. */
    private static View row(OrderActivity orders, Class<? extends Fragment> tab, String title) {
        // Every tab uses the same list id, so the tab's fragment view decides which list is read.
        RecyclerView list = page(orders, tab).getView().findViewById(R.id.recycler_order_all_list);
        if (!list.isShown()) {
            return null; // the tab shows its empty note
        }
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            // A position without a view holder is not laid out yet; scrolling to it and running
            // the main looper for 20 ms lets the list bind it. A title on no position gives null.
            if (list.findViewHolderForAdapterPosition(p) == null) {
                list.scrollToPosition(p);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(p);
            if (holder != null && texts(holder.itemView).contains(title)) {
                return holder.itemView;
            }
        }
        return null;
    }

    // ---- orders in the server stand-in, made as the checkout and the shop make them ----

    public static int address(String token) {
        // Always the same receiver and Beijing district; returns the new address id.
        Map data = (Map) api("POST", "useraddress/add", token, "receiver", "王小明", "receiver_mobile", "13900001399",
                "province_id", "110000", "city_id", "110100", "district_id", "110108", "address_detail", "中关村大街1号");
        return (Integer) data.get("user_address_id");
    }

    /** An unpaid order of one piece of a SKU, sent from storehouse 1. */
    public static int order(String token, int address, int sku) {
        return order(token, address, sku, 1);
    }

    static int order(String token, int address, int sku, int quantity) {
        // The SKUs go as a JSON array string with quantity and no points used; coupon id 0 uses no
        // coupon.
        Map data = (Map) api("POST", "order/createmoneyorder", token, "user_address_id", "" + address, "storehouse_id", "1",
                "goods_sku_id", "[{\"goods_sku_id\":" + sku + ",\"quantity\":" + quantity + ",\"use_score\":0}]",
                "user_coupon_id", "0");
        return (Integer) data.get("order_id");
    }

    /** An order paid at the shop and shipped by its storehouse the given hours ago. */
    static int shipped(String token, int address, int sku, int quantity, int hoursAgo) {
        int id = order(token, address, sku, quantity);
        // Paying at the shop marks the order paid before its payment time is moved back.
        api("POST", "pay/shoppay", token, "order_id", "" + id);
        paidLongAgo(id, hoursAgo);
        return id;
    }

    /** Moves the payment back so that the storehouse shipped the order the given hours ago. */
    static void paidLongAgo(int orderId, int hoursAgo) {
        Store store = server.store();
        synchronized (store) {
            // Moving paid_at back by shipAfterMillis plus the hours makes the storehouse's
            // shipping due; for 21 hours that adds 75,600,000 ms. The long literal keeps the
            // product from overflowing int. settle then applies the shipping under the same lock.
            stored(orderId).paid_at -= store.shipAfterMillis + hoursAgo * 3600_000L;
            OrderRoutes.settle(store);
        }
    }

    /** The user's token as the app now keeps it (Main refreshes it at its start). */
    static String token() {
        // Util.getToken reads the token the app has stored, which Main may have replaced after
        // login.
        return Util.getToken(RuntimeEnvironment.getApplication());
    }

    public static Store.Order stored(int orderId) {
        // The Store is locked while its orders are scanned; an id with no order fails the test.
        synchronized (server.store()) {
            for (Store.Order o : server.store().orders) {
                if (o.order_id == orderId) {
                    return o;
                }
            }
        }
        throw new AssertionError("no order " + orderId);
    }

    /** The order as user/order/list gives it to the app. */
    private static OrderBean listed(String token, int orderId) {
        Gson gson = new Gson();
        // Only the first page of all orders (status 0) is searched; the Gson round trip turns each
        // map the server returns into an OrderBean.
        for (Object o : (List) api("GET", "user/order/list", token, "order_status", "0", "page", "1")) {
            OrderBean bean = gson.fromJson(gson.toJson(o), OrderBean.class);
            if (bean.getOrder().getOrder_id() == orderId) {
                return bean;
            }
        }
        throw new AssertionError("order " + orderId + " not listed");
    }
}
