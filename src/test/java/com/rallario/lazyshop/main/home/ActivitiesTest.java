/*
 * Tests the home tab's flash-sale, group-buy and bargain screens up to the order each places, the
 * web pages a group or bargain opens, and sharing to WeChat. Helpers seed a shopper with a default
 * address, walk the confirm and storehouse screens to place an order, and find a group row by the
 * Store's join records. Shares are checked through the WeChat SDK's error log, since no WeChat app
 * is installed on the device. Tests that change seeded activities put them back in a finally
 * block, so later tests see the seeded stock and end time.
 */
package com.rallario.lazyshop.main.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.rallario.lazyshop.AppTestCase;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.goodsdetails.GoodsDetailsActivity;
import com.rallario.lazyshop.goodsdetails.checkstand.CheckStandActivity;
import com.rallario.lazyshop.goodsdetails.order.ConfirmOrderActivity;
import com.rallario.lazyshop.goodsdetails.order.repertory.RepertoryActivity;
import com.rallario.lazyshop.html.H5Activity;
import com.rallario.lazyshop.login.LoginActivity;
import com.rallario.lazyshop.main.home.bargain.BargainActivity;
import com.rallario.lazyshop.main.home.groupbooking.GroupBookingActivity;
import com.rallario.lazyshop.main.home.seckill.SeckillActivity;
import com.rallario.lazyshop.main.mine.mybargain.MyBargainListActivity;
import com.rallario.lazyshop.main.mine.mygroup.MyGroupListActivity;
import com.rallario.lazyshop.main.order.goodorderdetail.group.OrderGroupDetailActivity;
import com.rallario.lazyshop.util.Util;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import shopserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The flash sale, group buying and bargain screens the home tab leads to, up
 * to the order each places; the web pages of a bargain or group with their JavaScript bridge; the
 * share to WeChat, which this device has not installed.
 */
public class ActivitiesTest extends AppTestCase {

    /** A logged-in shop user with a delivery address. */
    private static Store.User shopper(String mobile) {
        // Logs in first, so the new address below is tied to the user the token names.
        String token = logIn(mobile);
        Store store = server.store();
        synchronized (store) {
            Store.Address a = new Store.Address();
            a.user_address_id = store.nextId("address");
            a.user_id = store.userByToken(token).user_id;
            a.receiver = "Li Lei";
            a.receiver_mobile = mobile;
            a.province_id = "110000";
            a.city_id = "110100";
            a.district_id = "110105";
            a.address_detail = "1 East Third Ring Road";
            // Set as default so the confirm screen starts with this address and placing an order
            // needs no address step.
            a.is_default = true;
            store.addresses.add(a);
            // The user is read again by token inside the lock, so it is the Store's record that is
            // returned.
            return store.userByToken(token);
        }
    }

    /** Buying again on the goods page asks first; "go and see" leads to the user's list. */
    private static Intent askedAgain(GoodsDetailsActivity goods, String question) {
        click(goods.findViewById(R.id.goods_pruduct_right_btn));
        // The dialog's left button is the one that goes to the user's list; the question is read
        // from the dialog's root view.
        View goAndSee = shownDialogView(R.id.tv_dialog_left);
        assertTrue(texts(goAndSee.getRootView()).contains(question));
        click(goAndSee);
        return next(goods);
    }

    /**
     * An invite opens the share dialog; it picks WeChat friends or Moments there, and WeChat, not
     * installed here, refuses the request.
     */
    private static void shareTo(Runnable invite, int target) {
        invite.run();
        // The log is cleared before the share is chosen, so only this request's error can end the
        // wait.
        ShadowLog.clear();
        click(shownDialogView(target));
        // The wait ends at an error logged under the WeChat SDK tag whose message starts with
        // "sendReq failed".
        waitFor("WeChat to refuse", () -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(log -> log.type == Log.ERROR && log.msg.startsWith("sendReq failed")));
    }

    /** The order page with a storehouse picked, placed; returns the user's new order. */
    private static Store.Order placeOrder(Activity from, Store.User user) {
        ConfirmOrderActivity confirm = open(ConfirmOrderActivity.class, from);
        click(confirm.findViewById(R.id.relative_pick_up_repertory));
        RepertoryActivity repertory = open(RepertoryActivity.class, confirm);
        RecyclerView rows = repertory.findViewById(R.id.repertory_list);
        // Whichever storehouse comes first is taken; the test needs one, not a particular one.
        waitFor("the storehouses", () -> rows.getChildCount() > 0);
        click(rows.getChildAt(0));
        // The picker is left with its back button, and its result is handed back to the confirm
        // screen by hand.
        click(repertory.findViewById(R.id.title_bar_back_btn));
        returnResult(confirm, repertory);
        click(confirm.findViewById(R.id.confirm_order_btn));
        // A checkstand starting shows the order was accepted by the server.
        assertEquals(CheckStandActivity.class.getName(), next(confirm).getComponent().getClassName());
        Store.Order placed = null;
        synchronized (server.store()) {
            for (Store.Order o : server.store().orders) {
                // Keeps the last matching order, so the newest of the user's orders is returned,
                // or null when there is none.
                placed = o.user_id == user.user_id ? o : placed;
            }
        }
        return placed;
    }

    private static GoodsDetailsActivity goodsPage(Activity from) {
        return goodsPage(next(from));
    }

    /** The goods page of the intent, once its goods have loaded. */
    private static GoodsDetailsActivity goodsPage(Intent intent) {
        GoodsDetailsActivity goods = open(GoodsDetailsActivity.class, intent);
        // The page's goods bean is set only once its data has loaded, and the buy button must be
        // in place before tests click it.
        waitFor("the goods", () -> goods.mBean != null && goods.findViewById(R.id.goods_pruduct_right_btn) != null);
        return goods;
    }

    /**
     * The row of the user's groups (newest first) that holds the order. Where another shopper's
     * group of the activity was forming, the order filled it, and asking again joined a new one.
     */
    private static View groupRow(RecyclerView rows, Store.User user, Store.Order order) {
        List<Integer> joins = new ArrayList<>();
        synchronized (server.store()) {
            for (Store.GroupJoin j : server.store().groupJoins) {
                if (j.user_id == user.user_id) {
                    // Inserting each join at the front turns the Store's oldest-first list into
                    // the newest-first order of the rows.
                    joins.add(0, j.group_join_id);
                }
            }
        }
        // The row's index is the position of the order's join in that reversed list.
        return rows.getChildAt(joins.indexOf(order.group_join_id));
    }

    /** The X5 view's platform web view, which Robolectric records. */
    private static WebView web(H5Activity page) {
        // The app's web view wraps a platform WebView; getView returns it so Robolectric's shadow
        // can report loaded URLs and bridges.
        return (WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.webView)).getView();
    }

    /**
     * The page's invite button (the bridge's helpBargain or helpGroupBuy) shares through WeChat;
     * its home button (goToHomePage) closes the page and the list it was opened from.
     */
    private static void inviteThenGoHome(H5Activity page, Activity list, int target) {
        // The bridge is the object the page registered under the name "JavaScriptInterface", so
        // calling it here acts as the page's script would.
        H5Activity.JavaScriptinterface bridge = (H5Activity.JavaScriptinterface) shadowOf(web(page)).getJavascriptInterface("JavaScriptInterface");
        // A bargain list invites through helpBargain, any other list through helpGroupBuy.
        shareTo(list instanceof MyBargainListActivity ? bridge::helpBargain : bridge::helpGroupBuy, target);
        bridge.goToHomePage();
        waitFor("the page to close", page::isFinishing);
        // Going home closes both the web page and the list it was opened from.
        assertTrue(list.isFinishing());
    }

    @Test
    public void aFlashSaleShowsTheRunningSliceAndBuysItsGoods() {
        // Server time is set to 20:30 today, so the 20:00 slice is the one running.
        HomeTest.serverTimeToday(20, 30);
        Store.User user = shopper("13900000811");
        SeckillActivity seckill = Robolectric.buildActivity(SeckillActivity.class).setup().get();
        ListView list = seckill.findViewById(R.id.lv_seckill_list);
        Store.FlashActivity sale = server.store().flashActivity(4);
        String title = server.store().goods(sale.goods_id).goods_title;
        waitFor("the 20:00 goods", () -> texts(list).contains(title));
        RadioButton running = seckill.findViewById(R.id.rb_time4);
        assertTrue(running.isChecked());
        // The running slice's label counts down to its end, while an ended slice shows its start
        // time and an ended mark.
        assertTrue(running.getText().toString().startsWith("距离结束\n01:2"));
        assertEquals("08:00\n已结束", ((RadioButton) seckill.findViewById(R.id.rb_time1)).getText().toString());
        assertTrue(texts(list).contains("¥3.90"));
        assertTrue(texts(list).contains(String.valueOf(sale.stock)));

        // an ended slice lists its goods with a button that buys nothing
        click(seckill.findViewById(R.id.rb_time1));
        String ended = server.store().goods(server.store().flashActivity(1).goods_id).goods_title;
        waitFor("the 08:00 goods", () -> texts(list).contains(ended));
        assertTrue(texts(list).contains("已结束"));
        // performClick returns false, so the ended slice's buy button has no click listener, and
        // no screen starts.
        assertFalse(list.getChildAt(0).findViewById(R.id.tv_groupbooking_item_buy).performClick());
        assertNull(shadowOf(seckill).getNextStartedActivity());

        click(seckill.findViewById(R.id.rb_time4));
        waitFor("the 20:00 goods again", () -> texts(list).contains(title));
        click(list.getChildAt(0).findViewById(R.id.tv_groupbooking_item_buy));
        Intent details = next(seckill);
        // The goods page gets the flash activity's id as a string in its bundle.
        assertEquals("4", details.getBundleExtra("bundle").getString("activity_flash_id"));
        GoodsDetailsActivity goods = goodsPage(details);
        // Stock is read before ordering so the decrease by one can be checked after.
        int stock = sale.stock;
        click(goods.findViewById(R.id.goods_pruduct_right_btn));
        Store.Order order = placeOrder(goods, user);
        // The flash sale order is type 3 and carries the activity id 4.
        assertEquals(3, order.order_type);
        assertEquals(4, order.activity_id);
        assertEquals(stock - 1, sale.stock);

        // a slice runs from its very start: at 12:00:00 sharp the 12:00 slice is on
        Store store = server.store();
        // The store's clock is fixed at exactly 12:00:00 today, keeping its zone, to show a slice
        // counts as running from its first instant.
        store.clock = Clock.fixed(Instant.ofEpochMilli(store.dayStart(store.now()) + Duration.ofHours(12).toMillis()), store.clock.getZone());
        SeckillActivity noon = Robolectric.buildActivity(SeckillActivity.class).setup().get();
        ListView noonList = noon.findViewById(R.id.lv_seckill_list);
        String noonTitle = store.goods(store.flashActivity(2).goods_id).goods_title;
        waitFor("the 12:00 goods", () -> texts(noonList).contains(noonTitle));
        RadioButton noonSlice = noon.findViewById(R.id.rb_time2);
        assertTrue(noonSlice.isChecked());
        // At noon the 12:00 slice is the checked one, and its countdown runs toward its end.
        assertTrue(noonSlice.getText().toString().startsWith("距离结束\n01:5"));
    }

    @Test
    public void aGroupBuyIsOrderedThenMyGroupsShowsAndSharesIt() {
        Store.User user = shopper("13900000821");
        GroupBookingActivity groups = Robolectric.buildActivity(GroupBookingActivity.class).setup().get();
        ListView list = groups.findViewById(R.id.list_groupbooking);
        String title = server.store().goods(server.store().groupActivity(2).goods_id).goods_title;
        waitFor("the group activities", () -> texts(list).contains(title));
        assertTrue(texts(list).contains("¥14.90"));
        // The second row is the activity whose title the test waited for above.
        click(list.getChildAt(1).findViewById(R.id.tv_groupbooking_item_buy));
        GoodsDetailsActivity goods = goodsPage(groups);
        click(goods.findViewById(R.id.goods_pruduct_right_btn));
        Store.Order order = placeOrder(goods, user);
        // A group-buy order is type 4 with the group activity's id.
        assertEquals(4, order.order_type);
        assertEquals(2, order.activity_id);
        // paid through WeChat, whose notice the billing stand-in never sends: the group waits for its other member
        synchronized (server.store()) {
            order.pay_type = "wxpay";
            order.paid_at = server.store().now();
            order.order_status = 3;
        }

        // joining again asks first, and leads to my group buys
        MyGroupListActivity mine = open(MyGroupListActivity.class, askedAgain(goods, "你在“我的拼团”已有此商品拼团进程，是否仍要拼团"));
        RecyclerView rows = mine.findViewById(R.id.recycler_mybargainlist);
        waitFor("my group", () -> texts(rows).contains(title));
        assertTrue(texts(rows).contains("14.90"));
        // The row is found from the Store's joins, because another shopper's group may have been
        // filled by this order.
        View row = groupRow(rows, user, order);
        shareTo(row.findViewById(R.id.tv_group_invite)::performClick, R.id.share_to_circle);

        // the group order, its progress page and the page's invite button
        click(row.findViewById(R.id.linear_my_group));
        OrderGroupDetailActivity detail = open(OrderGroupDetailActivity.class, mine);
        // The progress button shows only once the group order has loaded.
        waitFor("the group order", () -> detail.findViewById(R.id.tv_check_group_progress).isShown());
        click(detail.findViewById(R.id.tv_check_group_progress));
        H5Activity page = open(H5Activity.class, detail);
        int groupOpenId = 0;
        for (Store.GroupJoin j : server.store().groupJoins) {
            // The group opening the order joined, found from its join record, is what the progress
            // page's URL names.
            groupOpenId = j.group_join_id == order.group_join_id ? j.group_open_id : groupOpenId;
        }
        assertTrue(shadowOf(web(page)).getLastLoadedUrl().endsWith("/html/group/" + groupOpenId));
        inviteThenGoHome(page, mine, R.id.share_to_wx);
    }

    @Test
    public void aBargainIsStartedHelpedByAFriendAndBoughtAtItsPrice() throws Exception {
        Store.User user = shopper("13900000831");
        BargainActivity bargains = Robolectric.buildActivity(BargainActivity.class).setup().get();
        ListView list = bargains.findViewById(R.id.list_groupbooking);
        Store.BargainActivity activity = server.store().bargainActivity(2);
        String title = server.store().goods(activity.goods_id).goods_title;
        waitFor("the bargains", () -> texts(list).contains(title));
        click(list.getChildAt(1).findViewById(R.id.tv_groupbooking_item_buy));
        GoodsDetailsActivity goods = goodsPage(bargains);
        // The buy button on a bargain starts a bargain and opens the share dialog; the bargain
        // appears in the Store's list of opens.
        shareTo(goods.findViewById(R.id.goods_pruduct_right_btn)::performClick, R.id.share_to_wx);
        // The newest open is taken, and it must belong to this shopper.
        Store.BargainOpen open = server.store().bargainOpens.get(server.store().bargainOpens.size() - 1);
        assertEquals(user.user_id, open.user_id);

        // a friend helps on the bargain's web page: one of three steps from 79.00 down to 49.00
        HttpURLConnection help = (HttpURLConnection) new URL(server.baseUrl().replace("/and/v2.0.0/", "/html/bargain/")
                + open.bargain_open_id + "/help").openConnection();
        help.setRequestMethod("POST");
        assertEquals(200, help.getResponseCode());

        // bargaining again asks first, and leads to my bargains
        MyBargainListActivity mine = open(MyBargainListActivity.class, askedAgain(goods, "你在“我的砍价”已有此商品砍价进程，是否仍要砍价"));
        RecyclerView rows = mine.findViewById(R.id.recycler_mybargainlist);
        waitFor("my bargain", () -> texts(rows).contains(title));
        // The row shows the start price ¥79.00 and, after one of three equal ¥10 steps toward
        // ¥49.00, the current price ¥69.00.
        assertTrue(texts(rows).contains("¥79.00"));
        assertTrue(texts(rows).contains("¥69.00"));

        click(rows.getChildAt(0).findViewById(R.id.tv_paid));
        Store.Order order = placeOrder(mine, user);
        assertEquals(5, order.order_type);
        assertEquals(open.bargain_open_id, order.bargain_open_id);
        // The bargain order is type 5 and costs the helped price: ¥69.00 is 6900 cents.
        assertEquals(6900, order.pay_total_price);

        // the bargain's page: loaded with the app's header; its buttons call the app
        click(rows.getChildAt(0).findViewById(R.id.linear_my_bargain));
        H5Activity page = open(H5Activity.class, mine);
        assertTrue(texts(page.findViewById(android.R.id.content)).contains("砍价详情"));
        assertTrue(shadowOf(web(page)).getLastLoadedUrl().endsWith("/html/bargain/" + open.bargain_open_id));
        // The page is loaded with the ISINLAZYSHOP header set to "1".
        assertEquals("1", shadowOf(web(page)).getLastAdditionalHttpHeaders().get("ISINLAZYSHOP"));
        inviteThenGoHome(page, mine, R.id.share_to_circle);
    }

    @Test
    public void aWebPageWithoutNetworkShowsTheNoWifiPanelUntilRetry() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The active network is saved and then removed, so the page opens with no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Bundle bundle = new Bundle();
        String url = server.baseUrl().replace("/and/v2.0.0/", "/html/cms/20");
        bundle.putString("url", url);
        bundle.putString("title", "懒店");
        H5Activity page = open(H5Activity.class, new Intent(RuntimeEnvironment.getApplication(), H5Activity.class).putExtra("bundle", bundle));
        // Without a network the page shows its no-network panel and hides the web view.
        assertTrue(page.findViewById(R.id.no_wifi_layout).isShown());
        assertFalse(page.findViewById(R.id.webView).isShown());

        // The saved network is put back before the retry click, so the retry finds a connection.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        click(page.findViewById(R.id.bt_no_wifi));
        assertTrue(page.findViewById(R.id.webView).isShown());
        assertFalse(page.findViewById(R.id.no_wifi_layout).isShown());
        // After the retry the web view loads exactly the URL from the bundle.
        assertEquals(url, shadowOf(web(page)).getLastLoadedUrl());

        // a page opened from only its URL has no bargain or group to share: its invite buttons do nothing
        H5Activity.JavaScriptinterface bridge = (H5Activity.JavaScriptinterface) shadowOf(web(page)).getJavascriptInterface("JavaScriptInterface");
        bridge.helpGroupBuy();
        bridge.helpBargain();
        // The looper runs so any dialog the calls would post has appeared before the check.
        idle();
        assertNull(dialogView(R.id.share_to_wx));
        assertTrue(page.findViewById(R.id.webView).isShown());
    }

    @Test
    public void aSoldOutGroupOrAnEndedBargainIsRefusedAndNothingIsOrdered() {
        Store.User user = shopper("13900000841");
        Store.GroupActivity group = server.store().groupActivity(1);
        Store.BargainActivity bargain = server.store().bargainActivity(1);
        int stock = group.stock;
        String end = bargain.sell_end_at;
        try {
            // Stock and end time are changed directly on the activities, and the finally block
            // puts both back.
            group.stock = 0;
            GroupBookingActivity groups = Robolectric.buildActivity(GroupBookingActivity.class).setup().get();
            ListView list = groups.findViewById(R.id.list_groupbooking);
            waitFor("the group activities", () -> list.getChildCount() > 0);
            click(list.getChildAt(0).findViewById(R.id.tv_groupbooking_item_buy));
            GoodsDetailsActivity goods = goodsPage(groups);
            click(goods.findViewById(R.id.goods_pruduct_right_btn));
            // The group with no stock is refused with a toast before any order screen opens.
            waitFor("the refusal", () -> "拼团商品库存不足".equals(ShadowToast.getTextOfLatestToast()));

            // The bargain's end is set one second before the store's clock, written with the
            // store's own format.
            bargain.sell_end_at = server.store().format(server.store().now() - 1000);
            Bundle bundle = new Bundle();
            bundle.putInt("goods_id", bargain.goods_id);
            bundle.putString("activity", "bargain");
            bundle.putString("activity_bargain_id", "1");
            GoodsDetailsActivity ended = goodsPage(new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class)
                    .putExtra("bundle", bundle));
            click(ended.findViewById(R.id.goods_pruduct_right_btn));
            waitFor("the refusal", () -> "activity is over".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(shadowOf(ended).getNextStartedActivity());
        } finally {
            group.stock = stock;
            bargain.sell_end_at = end;
        }
        // Neither refusal made an order, so the Store holds none for this shopper.
        for (Store.Order o : server.store().orders) {
            assertTrue(o.user_id != user.user_id);
        }
    }

    @Test
    public void myListsAskForALoginWhenTheTokenHasExpiredAndSayWhenEmpty() {
        String token = logIn("13900000851");
        MyGroupListActivity groups = Robolectric.buildActivity(MyGroupListActivity.class).setup().get();
        // A fresh user has no group joins, so the list shows its empty panel and its text.
        waitFor("the empty list", () -> groups.findViewById(R.id.linear_no_data).isShown());
        assertTrue(texts(groups.findViewById(R.id.linear_no_data)).contains("You have not joined a group buy yet"));

        // Revoking the token makes the server refuse the next list request as logged out.
        server.store().tokens.get(token).revoked = true;
        MyBargainListActivity bargains = Robolectric.buildActivity(MyBargainListActivity.class).setup().get();
        // The bargain list reacts to the refusal by starting the login screen, clearing the login
        // flag and showing its retry button.
        assertEquals(LoginActivity.class.getName(), next(bargains).getComponent().getClassName());
        assertFalse(Util.isLogin(bargains));
        assertTrue(bargains.findViewById(R.id.tv_retry).isShown());
    }
}
