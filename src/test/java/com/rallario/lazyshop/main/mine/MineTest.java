/*
 * Drives the app's Mine tab and the member screens behind it the way a user would, from a running
 * MainActivity, against the in-process shop server (`server`) whose store the tests change
 * directly. Each test sets up server data first through `api(...)` calls or store fields, then
 * calls `start()` or `mineTab()`, then taps views and waits for what the screen shows. The helpers
 * at the end share the `main` field, which `start()` sets and which `mine()`, `click(int)`,
 * `shown`, `text` and `opens` read. So any test must call `start()` or `mineTab()` before using
 * them. Store edits made mid-test are put back before the next step that needs the old state.
 */
package com.rallario.lazyshop.main.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.haibin.calendarview.CalendarView;
import com.rallario.lazyshop.AppTestCase;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.address.AddressListActivity;
import com.rallario.lazyshop.goodslist.GoodsListActivity;
import com.rallario.lazyshop.login.LoginActivity;
import com.rallario.lazyshop.main.MainActivity;
import com.rallario.lazyshop.main.mine.connectshop.choise.ShopChoiseActivity;
import com.rallario.lazyshop.main.mine.connectshop.has.ConnectShopHasActivity;
import com.rallario.lazyshop.main.mine.connectshop.no.ConnectShopNoActivity;
import com.rallario.lazyshop.main.mine.discount.DiscountActivity;
import com.rallario.lazyshop.main.mine.mybargain.MyBargainListActivity;
import com.rallario.lazyshop.main.mine.mygroup.MyGroupListActivity;
import com.rallario.lazyshop.main.mine.rebate.RebateListActivity;
import com.rallario.lazyshop.main.mine.rebate.history.RebateHistoryActivity;
import com.rallario.lazyshop.main.mine.setting.SettingActivity;
import com.rallario.lazyshop.main.mine.setting.law.InstructionActivity;
import com.rallario.lazyshop.main.order.OrderActivity;
import com.rallario.lazyshop.main.order.evaluate.EvaluateActivity;
import com.rallario.lazyshop.message.MessageActivity;
import com.rallario.lazyshop.personinfo.PersonInfoActivity;
import com.rallario.lazyshop.util.Util;
import com.zbar.lib.CameraScanner;
import com.zbar.lib.ScanShopActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import shopserver.MemberRoutes;
import shopserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Mine tab and the member benefits it leads to. The tab: the user's summary (user/my,
 * user/growth/detail), where each entry leads (logged out: the login screen first), its no-network,
 * error and expired-token looks. Then coupons, check-in, score and level, rebates
 * and connecting a shop by scanning its code, each from Main as a user taps through.
 */
public class MineTest extends AppTestCase {

    /**
     * Set only by `start()`; every helper that looks up views or started intents reads it, so it
     * is null until a test starts Main.
     */
    protected MainActivity main;

    @Test
    public void theTabShowsTheUsersSummaryAndEachEntryOpensItsScreen() {
        // `logIn` returns the session token, which later `api` calls and `userByToken` use to find
        // this user on the server.
        String token = logIn("13900001401");
        // A growth of 60 is what the summary below is expected to show as the Silver level.
        server.store().userByToken(token).growth = 60;
        api("POST", "coupon/get", token, "coupon_id", "1");
        // One unpaid order for SKU 101 with no coupon (0), so the unpaid badge reads 1 and the
        // unsent badge stays hidden.
        order(token, "101", 1, 0);
        mineTab();
        // user/my and user/growth/detail answer apart
        waitFor("the summary", () -> shown(R.id.linear_has_data).containsAll(
                Arrays.asList("优惠券(1)", "13900001401", "Silver member", "积分： 0 >", "我的拼团", "我的砍价")));
        // A single unpaid order gives exactly "1"; `text` reads from the Mine fragment's own view,
        // not the activity's.
        assertEquals("1", text(R.id.tv_unpaid_count));
        assertEquals(View.GONE, mine().findViewById(R.id.tv_unsend_count).getVisibility());

        // the order entries open the orders on their tab
        assertEquals(-1, opens(R.id.relative_all_orders, OrderActivity.class).getInt("type", -1));
        // Each order entry passes its tab in the "bundle" extra: unpaid 1, unsent 2, returns 3;
        // the all-orders entry above passes none, so `getInt` falls back to the -1 default.
        assertEquals(1, opens(R.id.linear_unpaid, OrderActivity.class).getInt("type"));
        assertEquals(2, opens(R.id.linear_unsend, OrderActivity.class).getInt("type"));
        assertEquals(3, opens(R.id.linear_returnpaid, OrderActivity.class).getInt("type"));
        opens(R.id.linear_untalk, EvaluateActivity.class);
        opens(R.id.tv_discout_paper, DiscountActivity.class);
        opens(R.id.iv_return_gift, RebateListActivity.class);
        opens(R.id.relative_my_group, MyGroupListActivity.class);
        opens(R.id.relative_my_bargain, MyBargainListActivity.class);
        opens(R.id.relative_my_address, AddressListActivity.class);
        opens(R.id.tv_mine_name, PersonInfoActivity.class);
        opens(R.id.iv_mine_photo, PersonInfoActivity.class);
        opens(R.id.relative_my_setting, SettingActivity.class);
        opens(R.id.iv_fm_mine_message, MessageActivity.class);
        // The four info links share one screen and differ only in the "type" extra.
        int[] infos = {R.id.shopping_attention, R.id.delivery_instruction, R.id.contract_us, R.id.consumer_service_instruction};
        for (int i = 0; i < infos.length; i++) {
            click(infos[i]);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(InstructionActivity.class.getName(), next.getComponent().getClassName());
            // The type is 19 plus the link's position, so the links carry 19, 20, 21 and 22 in
            // this array's order.
            assertEquals(19 + i, next.getIntExtra("type", 0));
        }
    }

    @Test
    public void loggedOutEveryUserEntryLeadsToTheLoginFirst() {
        mineTab();
        assertTrue(shown(R.id.linear_has_data).containsAll(Arrays.asList("请登录", "积分:0", "优惠券")));
        // Every entry that needs a user; `tv_check_in`, `mine_score` and `mine_level` are here
        // too, so logged out they must not open their in-app pages.
        int[] entries = {R.id.relative_all_orders, R.id.linear_unpaid, R.id.linear_unsend, R.id.linear_untalk,
                R.id.linear_returnpaid, R.id.tv_mine_name, R.id.iv_mine_photo, R.id.relative_my_address,
                R.id.relative_my_group, R.id.relative_my_bargain, R.id.tv_return_gift, R.id.linear_discout_paper_text,
                R.id.tv_check_in, R.id.mine_score, R.id.mine_level};
        for (int id : entries) {
            // Each one must start LoginActivity tagged with "mine_login" in its bundle rather than
            // its own screen.
            assertEquals("mine_login", opens(id, LoginActivity.class).getString("login_from"));
        }
        // After the main looper settles, neither the check-in page nor the score pager may have
        // been added to the screen.
        idle();
        assertNull(main.findViewById(R.id.check_in));
        assertNull(main.findViewById(R.id.score_pager));
        // messages and settings need no login
        opens(R.id.iv_fm_mine_message, MessageActivity.class);
        opens(R.id.relative_my_setting, SettingActivity.class);
    }

    @Test
    public void withoutNetworkTheTabOffersARetryThatLoadsIt() {
        // Logged in, so the offline panel comes from the missing network and not from a missing
        // user.
        logIn("13900001402");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Setting the active network to null makes the app see no connection; the saved `network`
        // is put back below.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        mineTab();
        // The Mine fragment's own no-wifi panel is shown and its data area hidden.
        assertEquals(View.VISIBLE, mine().findViewById(R.id.no_wifi_layout).getVisibility());
        assertEquals(View.GONE, mine().findViewById(R.id.linear_has_data).getVisibility());
        // A retry while still offline must leave the panel up.
        click(R.id.bt_no_wifi);
        assertEquals(View.VISIBLE, mine().findViewById(R.id.no_wifi_layout).getVisibility());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // With the network back, the same retry button loads the summary and hides the panel.
        click(R.id.bt_no_wifi);
        waitFor("the summary", () -> shown(R.id.linear_has_data).contains("13900001402"));
        assertEquals(View.GONE, mine().findViewById(R.id.no_wifi_layout).getVisibility());
    }

    @Test
    public void aRefusalShowsTheErrorPanelAndAnExpiredTokenTheLoggedOutLook() {
        logIn("13900001403");
        mineTab();
        waitFor("the summary", () -> shown(R.id.linear_has_data).contains("13900001403"));
        Store store = server.store();
        String token = Util.getToken(main);
        Store.User user = store.userByToken(token);
        // Removing the user makes the next user/my call fail; the map is changed under the store's
        // lock, as the restore below is.
        synchronized (store) {
            store.users.remove(user.user_id); // the shop removes the account
        }
        // Leaving for the first tab and coming back makes the Mine tab load again and hit the
        // missing user.
        click(R.id.id_indicator_one);
        click(R.id.id_indicator_four);
        waitFor("the error panel", () -> shown(R.id.linear_net_error).contains("user is not exist"));
        assertEquals(View.GONE, mine().findViewById(R.id.linear_has_data).getVisibility());
        synchronized (store) {
            store.users.put(user.user_id, user);
        }
        // The user is back in the store, so the error panel's retry loads the summary and hides
        // that panel.
        click(R.id.tv_retry);
        waitFor("the summary", () -> shown(R.id.linear_has_data).contains("13900001403"));
        assertEquals(View.GONE, mine().findViewById(R.id.linear_net_error).getVisibility());

        // the token runs out: coming back to the tab shows it logged out
        synchronized (store) {
            // Setting the token's expiry to the store's current time makes the server treat it as
            // expired on the next load.
            store.tokens.get(token).expires_at = store.now();
        }
        click(R.id.id_indicator_one);
        click(R.id.id_indicator_four);
        waitFor("the logged-out look", () -> shown(R.id.linear_has_data).contains("请登录"));
        // The app drops its login, so the tab falls back to the logged-out score of 0.
        assertFalse(Util.isLogin(main));
        assertEquals("积分:0", text(R.id.mine_score));
    }

    // ---- coupons ----

    @Test
    public void couponsListTheUsableAndTheUsedOnesAndUseNowOpensTheirGoods() {
        // Two coupons are claimed; the second is spent on an order below, so only one stays
        // usable.
        String token = logIn("13900001411");
        api("POST", "coupon/get", token, "coupon_id", "1");
        Map<String, Object> fresh = api("POST", "coupon/get", token, "coupon_id", "2");
        // The order takes the claimed coupon's `user_coupon_id`, which marks it used and gives the
        // badge count 1.
        order(token, "101", 2, ((Number) fresh.get("user_coupon_id")).intValue()); // spent on an order
        mineTab();
        waitFor("the coupon count", () -> shown(R.id.linear_has_data).contains("优惠券(1)"));
        click(R.id.iv_discout_paper);
        DiscountActivity coupons = open(DiscountActivity.class, main);
        waitFor("the usable coupons", () -> texts(coupons.findViewById(R.id.xrefresh_dis)).contains("数码满199减20"));
        assertEquals(Arrays.asList("未使用(1)", "不可用(1)"), texts(coupons.findViewById(R.id.rg_top)));
        assertTrue(texts(coupons.findViewById(R.id.xrefresh_dis)).contains("￥20.00"));

        // a pull the server refuses ends and says why
        ViewGroup refresh = coupons.findViewById(R.id.xrefresh_dis);
        // Revoking the token makes the next coupon list call fail with "token is expired".
        server.store().tokens.get(Util.getToken(coupons)).revoked = true;
        // `pull` here is the base class's helper for the coupon list's refresh view, not Home's
        // SwipeRefreshLayout one.
        pull(refresh);
        waitFor("the reason", () -> "token is expired".equals(ShadowToast.getTextOfLatestToast()));
        // One second of looper time lets the refresh header finish closing after the failed load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Child 0 of the refresh view is its header, which must be hidden once the failed pull
        // ends.
        assertEquals(View.GONE, refresh.getChildAt(0).getVisibility()); // the header
        // The token is valid again so switching tabs can still load the used list.
        server.store().tokens.get(Util.getToken(coupons)).revoked = false;

        // The second radio button shows the used list and hides the usable one.
        click(coupons.findViewById(R.id.rb_time2));
        waitFor("the used coupons", () -> texts(coupons.findViewById(R.id.xrefresh_dis1)).contains("生鲜满50减5"));
        assertEquals(View.GONE, coupons.findViewById(R.id.xrefresh_dis).getVisibility());
        assertFalse(texts(coupons.findViewById(R.id.xrefresh_dis1)).contains("数码满199减20"));

        click(coupons.findViewById(R.id.rb_time1));
        RecyclerView usable = coupons.findViewById(R.id.recycler_discout_list);
        // "Use now" on the digital coupon opens a goods list for its category: id 3 with
        // `cat_type` "0".
        click(row(usable, "数码满199减20").findViewById(R.id.tv_discount_useassoon));
        Intent goods = shadowOf(coupons).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(3, goods.getBundleExtra("bundle").getInt("goods_cat_id"));
        assertEquals("0", goods.getBundleExtra("bundle").getString("cat_type"));
    }

    // ---- check-in ----

    @Test
    public void checkingInAddsTheDayAndTheScoreAndMarksTheDay() {
        String token = logIn("13900001421");
        Store.User user = server.store().userByToken(token);
        mineTab();
        click(R.id.tv_check_in);
        // The check-in page shows a score of 0 once its summary has loaded; this guards the first
        // tap below.
        waitFor("the check-in summary", () -> "我的积分：0".equals(text(main, R.id.integral)));
        assertEquals("0", text(main, R.id.total_days));
        // The check-in button is found on the activity, since the check-in page is added outside
        // the Mine fragment's view.
        click(main.findViewById(R.id.check_in));
        // One check-in gives 5 score and 5 growth, and both day counts become 1.
        waitFor("the check-in", () -> "我的积分：5".equals(text(main, R.id.integral)));
        assertEquals("1", text(main, R.id.total_days));
        assertEquals("1", text(main, R.id.continues_days));
        assertEquals("签到成功，积分+5，成长值+5", ShadowToast.getTextOfLatestToast());
        // After a check-in the button stops taking taps.
        assertFalse(main.findViewById(R.id.check_in).isClickable());
        assertEquals(5, user.score);
        assertEquals(5, user.growth);

        // in again: today is marked on the month and can't be signed again
        main.getSupportFragmentManager().popBackStackImmediate();
        // After the check-in page is popped, this entry leads back into it, and its summary must
        // load with today already counted.
        click(R.id.linear_connect_shop_text);
        waitFor("the summary", () -> "1".equals(text(main, R.id.total_days)));
        assertFalse(main.findViewById(R.id.check_in).isClickable());
        CalendarView month = main.findViewById(R.id.calendarView);
        // A calendar entry for today, built from the view's own current date, to look up in its
        // marked dates.
        com.haibin.calendarview.Calendar today = new com.haibin.calendarview.Calendar();
        today.setYear(month.getCurYear());
        today.setMonth(month.getCurMonth());
        today.setDay(month.getCurDay());
        // `mSchemeDates` is a private field of the calendar view, read by reflection: the day just
        // signed must be among the marked ones.
        assertTrue(((java.util.Set<?>) ReflectionHelpers.getField(month, "mSchemeDates")).contains(today));
        assertEquals(month.getCurYear() + "年" + month.getCurMonth() + "月", text(main, R.id.current_month));
    }

    @Test
    public void checkInWaitsForItsSummaryAndTheServerRefusesASecondOneTheSameDay() {
        logIn("13900001422");
        mineTab();
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Offline, the check-in summary fails to load.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(R.id.tv_check_in);
        waitFor("the failed summary", () -> "获取签到信息失败".equals(ShadowToast.getTextOfLatestToast()));
        // Tapping check-in with no summary loaded only asks the user to try again later.
        click(main.findViewById(R.id.check_in));
        assertEquals("请稍候再试！", ShadowToast.getTextOfLatestToast());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Back online, the page is popped and opened again so its summary reloads.
        main.getSupportFragmentManager().popBackStackImmediate();
        click(R.id.tv_check_in);
        waitFor("the summary", () -> "我的积分：0".equals(text(main, R.id.integral)));
        String token = Util.getToken(main);
        // A sign-in straight to the server, after the summary was read, so the app's own tap comes
        // second the same day.
        api("POST", "sign/in", token); // signed in on another phone meanwhile
        click(main.findViewById(R.id.check_in));
        waitFor("the refusal", () -> "you have signed in today".equals(ShadowToast.getTextOfLatestToast()));
        // The server kept only the first sign-in: score 5, not 10.
        assertEquals(5, server.store().userByToken(token).score);
    }

    // ---- score and member level ----

    @Test
    public void scoreShowsTheLevelTheGrowthAndTheLedgerInAndOut() {
        String token = logIn("13900001431");
        Store store = server.store();
        Store.User user = store.userByToken(token);
        // A growth of 210 is expected to show as the Gold level.
        user.growth = 210;
        // Plus 100 and then minus 30 leaves a score of 70, which the summary shows.
        store.addScore(user, 100, "订单完成奖励");
        store.addScore(user, -30, "积分抵扣");
        mineTab();
        waitFor("the score", () -> shown(R.id.linear_has_data).containsAll(Arrays.asList("积分： 70 >", "Gold member")));
        click(R.id.mine_score);
        waitFor("the level", () -> "Gold member".equals(text(main, R.id.member_level)));
        assertEquals("成长值：210", text(main, R.id.member_score));
        // 790 more growth on top of 210 sets the next level at 1000.
        assertEquals("再获得790成长值即可升级", text(main, R.id.continues_label));
        ViewPager pages = main.findViewById(R.id.score_pager);
        // Ledger pages are tagged by position: 0 holds every entry, 1 the earned ones, 2 the spent
        // ones.
        waitFor("the whole ledger", () -> texts(pages.findViewWithTag(0)).containsAll(Arrays.asList("订单完成奖励", "+100", "积分抵扣", "-30")));

        // The tab strip's first child holds one view for each tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.score_tab)).getChildAt(0);
        click(tabs.getChildAt(2));
        // Page 2 may not be built until its tab is chosen, so the wait checks for null first.
        waitFor("the score spent", () -> pages.findViewWithTag(2) != null && texts(pages.findViewWithTag(2)).contains("-30"));
        assertFalse(texts(pages.findViewWithTag(2)).contains("+100"));
        click(tabs.getChildAt(1));
        waitFor("the score earned", () -> texts(pages.findViewWithTag(1)).contains("+100"));
        assertFalse(texts(pages.findViewWithTag(1)).contains("-30"));
    }

    // ---- rebates ----

    @Test
    public void rebatesGoToTheChosenShopAndTheHistoryListsTheCodesShopsTook() {
        String token = logIn("13900001441");
        // Two shops are bound; a new rebate starts out on the first one, Zhongguancun.
        api("POST", "shop/bind", token, "shop_id", "1");
        api("POST", "shop/bind", token, "shop_id", "2");
        // Two received orders make two rebates: the apples (SKU 101) and the headphones (SKU 901).
        int apple = receivedOrder(token, "101");
        int phones = receivedOrder(token, "901");
        mineTab();
        click(R.id.tv_return_gift);
        RebateListActivity rebates = open(RebateListActivity.class, main);
        RecyclerView list = rebates.findViewById(R.id.recycler_rebate_list);
        waitFor("the rebates", () -> texts(list).containsAll(Arrays.asList("烟台红富士苹果", "蓝牙耳机 降噪版", "第1期", "¥1.49")));
        assertTrue(texts(row(list, "烟台红富士苹果")).contains("社区店·中关村"));

        click(row(list, "烟台红富士苹果").findViewById(R.id.linear_choise_shop));
        // The shop picker is started for a result, so its answer must come back through
        // `returnResult`.
        Intent choose = shadowOf(rebates).getNextStartedActivityForResult().intent;
        ShopChoiseActivity shops = open(ShopChoiseActivity.class, choose);
        RecyclerView shopList = shops.findViewById(R.id.lv_connectshop_add_list);
        waitFor("my shops", () -> texts(shopList).containsAll(Arrays.asList("社区店·中关村", "社区店·望京")));
        click(row(shopList, "社区店·望京"));
        // Picking a row closes the picker at once.
        assertTrue(shops.isFinishing());
        returnResult(rebates, shops);
        waitFor("the shop chosen", () -> texts(row(list, "烟台红富士苹果")).contains("社区店·望京"));
        // The server now keeps shop 2 for the apple order's line, keyed by its order detail id.
        assertEquals(Integer.valueOf(2), server.store().rebateShops.get(detailOf(apple)));
        // The headphones rebate still shows the first shop; the choice changed only the apple row.
        assertTrue(texts(row(list, "蓝牙耳机 降噪版")).contains("社区店·中关村"));

        // the shop takes the first code of the headphones at its counter
        Store.RebateUse use = new Store.RebateUse();
        use.order_detail_id = detailOf(phones);
        use.rebate_period = 1;
        use.use_at = server.store().format(server.store().now());
        use.user_money = "17.94";
        use.use_type = "到店消费";
        synchronized (server.store()) {
            server.store().rebateUses.add(use);
        }
        click(rebates.findViewById(R.id.tv_rebate_history));
        RebateHistoryActivity history = open(RebateHistoryActivity.class, rebates);
        waitFor("the history", () -> texts(history.findViewById(R.id.recycler_rebate_history_list))
                .containsAll(Arrays.asList("第1期", "￥17.94", "已使用", "到店消费")));
    }

    @Test
    public void withoutAConnectedShopNoShopCanBeChosenAndTheHistoryIsEmpty() {
        String token = logIn("13900001442");
        receivedOrder(token, "101");
        mineTab();
        click(R.id.linear_return_gift_text);
        RebateListActivity rebates = open(RebateListActivity.class, main);
        RecyclerView list = rebates.findViewById(R.id.recycler_rebate_list);
        waitFor("the rebate", () -> texts(list).contains("烟台红富士苹果"));
        click(row(list, "烟台红富士苹果").findViewById(R.id.linear_choise_shop));
        // With no bound shop, the choose-shop tap starts no picker.
        assertNull(shadowOf(rebates).getNextStartedActivity());
        click(rebates.findViewById(R.id.tv_rebate_history));
        RebateHistoryActivity history = open(RebateHistoryActivity.class, rebates);
        // No shop took a code, so the history shows its no-data view.
        waitFor("the empty history", () -> history.findViewById(R.id.linear_no_data).getVisibility() == View.VISIBLE);
    }

    // ---- connect a shop ----

    @Test
    public void scanningAShopsCodeConnectsTheShop() {
        logIn("13900001451");
        // `start()` leaves Main on its home tab, where the scan button is.
        start();
        for (String shop : new String[]{"2", "3"}) {
            Store.Shop expected = server.store().shop(Integer.parseInt(shop));
            click(main.findViewById(R.id.image_scan));
            ScanShopActivity scan = open(ScanShopActivity.class, main);
            // `scan` returns true when the scanner accepts the code, and the shop preview opens
            // next.
            assertTrue(CameraScanner.scan(qrcode("shop_id=" + shop)));
            ConnectShopNoActivity preview = open(ConnectShopNoActivity.class, scan);
            waitFor("the shop", () -> texts(preview.getWindow().getDecorView()).containsAll(
                    Arrays.asList(expected.shop_name, expected.shop_describe, "Connect")));
            click(preview.findViewById(R.id.tv_connect_shop_detail_connect));
            ConnectShopHasActivity mine = open(ConnectShopHasActivity.class, preview);
            Store.User user = server.store().userByToken(Util.getToken(main));
            // After Connect the server holds a binding for this user and shop.
            assertTrue(MemberRoutes.shopUser(server.store(), user, expected.shop_id) != null);
            // The member number shown is how many users this shop now has, this one included.
            long rank = server.store().shopUsers.stream().filter(su -> su.shop_id == expected.shop_id).count();
            waitFor("my shop", () -> texts(mine.getWindow().getDecorView()).containsAll(
                    Arrays.asList(expected.shop_name, "本店第" + rank + "位会员", expected.address)));
        }
    }

    @Test
    public void theScanRefusesCodesOfNoShopAndASecondConnectionFails() {
        String token = logIn("13900001452");
        api("POST", "shop/bind", token, "shop_id", "1");
        start();
        click(main.findViewById(R.id.image_scan));
        ScanShopActivity scan = open(ScanShopActivity.class, main);
        // A goods code is refused with its own message and opens nothing.
        CameraScanner.scan(qrcode("goods_id=1"));
        waitFor("the refusal of goods", () -> "This is not a shop's code".equals(ShadowToast.getTextOfLatestToast()));
        // Text that is not a link gets a different refusal.
        CameraScanner.scan("hello");
        waitFor("the refusal of text", () -> "qrcode is not right".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(scan).getNextStartedActivity());

        // The user is already bound to shop 1, so Connect fails with a toast and stays on the
        // preview.
        CameraScanner.scan(qrcode("shop_id=1"));
        ConnectShopNoActivity preview = open(ConnectShopNoActivity.class, scan);
        click(preview.findViewById(R.id.tv_connect_shop_detail_connect));
        waitFor("the failed connection", () -> "绑定失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(preview).getNextStartedActivity());
        // The user still has exactly one binding.
        assertEquals(1, server.store().shopUsers.stream().filter(su -> su.user_id == server.store()
                .userByToken(Util.getToken(main)).user_id).count());
    }

    // ---- helpers for this area's tests ----

    /** What a shop's (or goods') QR code holds: a link to the server's qrcode page. */
    protected static String qrcode(String query) {
        // Uses the port of the running test server, so the scanned link points at this process.
        return "http://127.0.0.1:" + server.port() + "/html/qrcode?" + query;
    }

    /** The order's (only) line. */
    protected static int detailOf(int orderId) {
        // Searches orders by id and returns the first line's detail id; an unknown id fails the
        // test.
        for (Store.Order o : server.store().orders) {
            if (o.order_id == orderId) {
                return o.lines.get(0).order_detail_id;
            }
        }
        throw new AssertionError("no order " + orderId);
    }

    /** An order of one SKU paid at the shop and received; its id. */
    protected static int receivedOrder(String token, String skuId) {
        // Places the order with no coupon, pays it at the shop, then confirms receipt, in that
        // order, since each step builds on the last.
        int orderId = order(token, skuId, 1, 0);
        api("POST", "pay/shoppay", token, "order_id", String.valueOf(orderId));
        api("POST", "user/order/receipt", token, "order_id", String.valueOf(orderId));
        return orderId;
    }

    /** Main, launched as a user would (on its home tab). */
    protected MainActivity start() {
        // Token before launch, so a refresh can be seen as a change.
        String before = Util.getToken(RuntimeEnvironment.getApplication());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only a logged-in, online start is expected to refresh; otherwise the token would never
        // change and the wait would time out.
        if (Util.isLogin(main) && Util.isNetworkConnected(main)) {
            // a logged-in start exchanges the token first (auth/refresh)
            waitFor("the token refresh", () -> !before.equals(Util.getToken(main)));
        }
        // Each call takes one started intent off the queue; draining it leaves only intents caused
        // by later taps for `opens` and the other checks.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the start itself opened is not the tab's doing
        }
        return main;
    }

    /** Main on its Mine tab. */
    protected MainActivity mineTab() {
        start();
        // The fourth indicator is the Mine tab.
        click(R.id.id_indicator_four);
        return main;
    }

    /** The Mine tab's own view (the other tabs reuse some of its ids), or null while it is not shown. */
    protected View mine() {
        // The fragment that is a MineFm and has a view; a fragment without a view is skipped.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MineFm && tab.getView() != null) {
                return tab.getView();
            }
        }
        return null;
    }

    /** Clicks a view of the Mine tab, else of the screen. */
    protected void click(int id) {
        View mine = mine();
        // The Mine view wins when it has the id; otherwise the activity is searched, for views
        // like the check-in page.
        click(mine != null && mine.findViewById(id) != null ? mine.<View>findViewById(id) : main.<View>findViewById(id));
    }

    /**
     * Texts under a view of the Mine tab, or an empty list when the id is not there; this throws
     * when the tab is not shown.
     */
    protected List<String> shown(int id) {
        View view = mine().findViewById(id);
        return view == null ? java.util.Collections.<String>emptyList() : texts(view);
    }

    protected String text(int id) {
        // Throws if the view is missing or is not a TextView.
        return ((android.widget.TextView) mine().findViewById(id)).getText().toString();
    }

    /** Clicks a Mine entry and checks the screen it starts; returns the screen's "bundle" extra (empty if none). */
    protected Bundle opens(int id, Class<? extends Activity> screen) {
        click(id);
        Intent next = shadowOf(main).getNextStartedActivity();
        // The entry's resource name is the failure message, so a mismatch names the view that was
        // tapped.
        assertEquals(main.getResources().getResourceEntryName(id), screen.getName(), next.getComponent().getClassName());
        Bundle bundle = next.getBundleExtra("bundle");
        // An empty bundle in place of null lets callers call `getInt` with a default, as the
        // all-orders check does.
        return bundle == null ? new Bundle() : bundle;
    }

    /** A money order of the user for one SKU (with a claimed coupon, or 0), as checkout places it; its id. */
    protected static int order(String token, String skuId, int quantity, int userCouponId) {
        // A new address is added for each order, and the order uses its returned id.
        Map<String, Object> address = api("POST", "useraddress/add", token, "receiver", "Test", "receiver_mobile",
                "13900001400", "province_id", "110000", "city_id", "110100", "district_id", "110101", "address_detail", "1 Test Road");
        // Storehouse 1 and one SKU line as a JSON array with no score used; a coupon id of 0 means
        // no coupon.
        Map<String, Object> order = api("POST", "order/createmoneyorder", token, "storehouse_id", "1",
                "user_address_id", String.valueOf(address.get("user_address_id")), "user_coupon_id", String.valueOf(userCouponId),
                "goods_sku_id", "[{\"goods_sku_id\":" + skuId + ",\"quantity\":" + quantity + ",\"use_score\":0}]");
        // `String.valueOf` before parsing accepts the id whether the JSON gives a number or a
        // string.
        return Integer.parseInt(String.valueOf(order.get("order_id")));
    }
}
