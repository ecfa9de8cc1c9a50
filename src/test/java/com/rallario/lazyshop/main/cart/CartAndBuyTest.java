/*
 * Tests the shopping flow against the test server's Store: the cart tab, checkout with address,
 * storehouse, points and coupon choices, the checkstand and its result page, and buying with
 * points. Each test seeds a logged-in user, cart lines and addresses straight into the Store,
 * drives the screens with clicks and checks both the texts shown and the Store's orders, stock,
 * scores and cart afterwards. The Store is shared with the server, so writes made here take the
 * store's own lock. Tests that change seeded stock put it back in a finally block so later tests
 * see the seeded values.
 */
package com.rallario.lazyshop.main.cart;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.rallario.lazyshop.AppTestCase;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.OrderSuccessBean;
import com.rallario.lazyshop.goodsdetails.GoodsDetailsActivity;
import com.rallario.lazyshop.goodsdetails.checkstand.CheckStandActivity;
import com.rallario.lazyshop.login.LoginActivity;
import com.rallario.lazyshop.main.MainActivity;
import com.rallario.lazyshop.util.Util;
import com.rallario.lazyshop.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import shopserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cart, checkout (from the cart and from buy-now on a goods page), the checkstand and
 * result page, score-shop purchase.
 */
public class CartAndBuyTest extends AppTestCase {

    /**
     * The server's Store, read and changed directly by the tests; every write in this file holds
     * its monitor.
     */
    private final Store store = server.store();

    @Test
    public void theCartShowsItsLinesAndTheTotalFollowsTheChoice() {
        // Score 0 keeps points out of this test, so the totals below are plain price times
        // quantity.
        Store.User user = shopper("13900001101", 0);
        Store.CartItem apple = line(user, 101, 1);
        // The cabbage line starts at the SKU's full stock, so a later "+" must be refused by the
        // server.
        Store.CartItem cabbage = line(user, 301, store.sku(301).stock);
        MainActivity main = cartTab();
        assertShows(texts(main.findViewById(R.id.cart_lists)), "有机小白菜 500g", "500g", "¥6.50", "" + cabbage.quantity,
                "烟台红富士苹果", "5斤装", "¥29.90", "1");

        // "−" at 1 is refused on the phone; "+" asks the server, which refuses to go beyond the stock
        click(row(main, "5斤装").findViewById(R.id.cart_minus_btn));
        assertEquals("不能再减了", ShadowToast.getTextOfLatestToast());
        click(row(main, "5斤装").findViewById(R.id.cart_plus_btn));
        // Each change goes through the server, so the test waits until both the Store's line and
        // the row show the new quantity.
        waitFor("the new quantity", () -> apple.quantity == 2 && texts(row(main, "5斤装")).contains("2"));
        click(row(main, "5斤装").findViewById(R.id.cart_minus_btn));
        waitFor("the quantity back", () -> apple.quantity == 1 && texts(row(main, "5斤装")).contains("1"));
        click(row(main, "5斤装").findViewById(R.id.cart_plus_btn));
        waitFor("two again", () -> apple.quantity == 2 && texts(row(main, "5斤装")).contains("2"));
        click(row(main, "500g").findViewById(R.id.cart_plus_btn));
        // The server refuses to go past stock; the toast is the only sign, and the quantity check
        // below proves nothing changed.
        waitFor("the refusal", () -> "调整数量失败，请稍候重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(store.sku(301).stock, cabbage.quantity);

        click(row(main, "5斤装").findViewById(R.id.check_btn));
        // Only the apples are chosen: 2 × ¥29.90 = ¥59.8.
        assertEquals("¥59.8", total(main));
        click(row(main, "500g").findViewById(R.id.check_btn));
        // Both lines chosen: ¥59.8 plus ¥6.50 times the cabbage quantity, formatted as the float
        // sum.
        assertEquals("¥" + (59.8f + 6.5f * cabbage.quantity), total(main));
        click(row(main, "5斤装").findViewById(R.id.check_btn));
        // Unchoosing the apples leaves only the cabbage line in the total.
        assertEquals("¥" + 6.5f * cabbage.quantity, total(main));
        // Choose-all brings the apples back, so the total is the sum of both lines again.
        click(main.findViewById(R.id.checkall_btn));
        assertEquals("¥" + (59.8f + 6.5f * cabbage.quantity), total(main));
    }

    /** Each pull down on the cart shows what the server now holds, the second one too. */
    @Test
    public void eachPullOnTheCartShowsTheServersCart() {
        Store.CartItem apple = line(shopper("13900001110", 0), 101, 1);
        MainActivity main = cartTab();
        View refresh = main.findViewById(R.id.xrefresh_cat);
        // Two rounds show that a second pull also refetches rather than reusing the first result.
        for (int quantity : new int[]{2, 3}) {
            // The quantity is changed in the Store only, so the row can show it only after the
            // pull fetches the cart again.
            synchronized (store) {
                apple.quantity = quantity;
            }
            pull(refresh);
            waitFor("the cart with " + quantity, () -> texts(row(main, "5斤装")).contains("" + quantity));
        }
    }

    @Test
    public void editModeDeletesTheChosenLinesAndAnEmptyCartRecommendsGoods() {
        Store.User user = shopper("13900001102", 0);
        line(user, 201, 1);
        Store.CartItem carrot = line(user, 401, 1);
        MainActivity main = cartTab();
        click(main.findViewById(R.id.tv_cart_edit));
        // In edit mode the edit button's label changes and the bottom bar offers delete instead of
        // buy.
        assertEquals("完成", ((TextView) main.findViewById(R.id.tv_cart_edit)).getText().toString());
        click(row(main, "1kg").findViewById(R.id.check_btn));
        click(main.findViewById(R.id.btn_delete));
        // The delete is a server call, so the test waits until the Store holds one line and the
        // row is gone from the list.
        waitFor("one line left", () -> linesOf(user).size() == 1 && !texts(main.findViewById(R.id.cart_lists)).contains("1kg"));
        // The deleted line is the carrot's line (SKU 401), the one shown as "1kg".
        assertFalse(store.cart.contains(carrot));

        click(main.findViewById(R.id.tv_cart_edit));
        click(main.findViewById(R.id.btn_select_all));
        click(main.findViewById(R.id.btn_delete));
        // The empty cart recommends goods, and goods 1's title is one of those it shows.
        String recommended = store.goods(1).goods_title;
        try {
        waitFor("the empty cart", () -> texts(main.findViewById(R.id.container)).containsAll(
                java.util.Arrays.asList("Your cart is empty", "Go shopping", recommended)));
        } catch (AssertionError e) { throw new AssertionError(texts(main.findViewById(R.id.container)).toString(), e); }
        assertTrue(linesOf(user).isEmpty());
    }

    /** The goods page's cart icon brings the one Main (singleTask) to its Cart tab and closes the goods page. */
    @Test
    public void theGoodsPagesCartIconShowsTheCartTabOfTheRunningMain() throws Exception {
        line(shopper("13900001108", 0), 101, 1);
        // The controller is kept so a new intent can be delivered to this same Main later on.
        ActivityController<MainActivity> launched = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = launched.get();
        String brandTitle = store.cms.brand_recommend.recommend_title;
        waitFor("the home page", () -> texts(main.findViewById(R.id.container)).contains(brandTitle));
        // The first banner on the home page opens a goods page, the way a user reaches the cart
        // icon.
        click(((ViewGroup) main.findViewById(R.id.banner_slayout)).getChildAt(0));
        ActivityController<GoodsDetailsActivity> goods = Robolectric.buildActivity(GoodsDetailsActivity.class,
                next(main, GoodsDetailsActivity.class)).setup();
        click(goods.get(), R.id.goods_details_cart);
        Intent cart = next(goods.get(), MainActivity.class);
        // The launch mode is read from the manifest entry of the intent's target, so the test
        // proves Main is declared singleTask.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, main.getPackageManager().getActivityInfo(cart.getComponent(), 0).launchMode);

        assertTrue(goods.get().isFinishing());
        // the system's part under singleTask: the screens above the running Main close, the intent goes to it
        goods.pause().stop().destroy();
        launched.newIntent(cart);
        // The third tab indicator is the Cart tab; the new intent alone must have switched to it.
        assertTrue(((RadioButton) main.findViewById(R.id.id_indicator_three)).isChecked());
        waitFor("the user's line", () -> texts(main.findViewById(R.id.cart_lists)).containsAll(Arrays.asList("烟台红富士苹果", "5斤装")));
    }

    @Test
    public void loggedOutOrWithAnExpiredLoginTheCartOffersTheLogin() {
        grantPermissions();
        // The login flag is cleared on the device, so Main shows the login entry without asking
        // the server.
        Util.setLogin(RuntimeEnvironment.getApplication(), false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.id_indicator_three));
        assertTrue(texts(main.findViewById(R.id.container)).contains("Log in to see your cart"));
        click(main.findViewById(R.id.tv_login));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Store.User user = shopper("13900001103", 0);
        line(user, 101, 1);
        // The token stored by the login done in shopper, read before Main starts.
        String token = Util.getToken(RuntimeEnvironment.getApplication());
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Starting Main refreshes the token, so the test waits until the token differs before
        // expiring the new one.
        waitFor("the token refresh", () -> !token.equals(Util.getToken(again)));
        synchronized (store) {
            // The fresh token is made to expire one millisecond before the store's clock, so the
            // next cart request fails on the server.
            store.tokens.get(Util.getToken(again)).expires_at = store.now() - 1;
        }
        click(again.findViewById(R.id.id_indicator_three));
        waitFor("the login entry", () -> texts(again.findViewById(R.id.container)).contains("Log in to see your cart"));
        // A request refused for an expired token also clears the login flag on the device.
        assertFalse(Util.isLogin(again));
    }

    @Test
    public void checkoutFromTheCartMakesTheOrderAndTakesTheLinesAway() {
        // A score of 500 gives enough points for the 50 used below, leaving 450.
        Store.User user = shopper("13900001104", 500);
        // The first address becomes the user's default, so the confirmation opens with it; the
        // second is chosen later.
        address(user, "张三", "110105", "建国路1号");
        Store.Address other = address(user, "王五", "440106", "天河路9号");
        Store.CartItem apples = line(user, 101, 2);
        line(user, 501, 1);
        int appleStock = store.sku(101).stock;
        MainActivity main = cartTab();
        // Choose-all sends both lines to checkout.
        click(main.findViewById(R.id.checkall_btn));
        click(main.findViewById(R.id.buy_btn));
        Activity confirm = started(main);
        List<String> shown = texts(confirm.getWindow().getDecorView());
        assertShows(shown, "张三", "北京市朝阳区建国路1号", "烟台红富士苹果", "¥10", "¥198.8");

        click(confirm.findViewById(R.id.confirm_order_btn));
        // Confirming without a storehouse is refused on the phone with a toast, before any order
        // is made.
        assertEquals("请选择取货仓", ShadowToast.getTextOfLatestToast());
        chooseStorehouse(confirm, "北京海淀仓");
        click(confirm.findViewById(R.id.relative_reciever_add));
        Activity chooser = started(confirm);
        waitFor("the addresses", () -> texts(chooser.findViewById(R.id.recyeler_addlist)).contains("王五"));
        click(row(chooser.findViewById(R.id.recyeler_addlist), "王五").findViewById(R.id.linear_lv_default));
        // The chooser's result is handed back to the confirmation screen by hand, as the system
        // would on finish.
        returnResult(confirm, chooser);
        assertShows(texts(confirm.findViewById(R.id.relative_reciever_add)), "王五", "广东省广州市天河区天河路9号");

        // points on the apples: at most 2 × 100, ten points take ¥1 off
        click(row(confirm.findViewById(R.id.confirm_goods_list), "烟台红富士苹果").findViewById(R.id.relative_score));
        Dialog points = ShadowDialog.getLatestDialog();
        EditText amount = points.findViewById(R.id.change_name);
        amount.setText("300");
        click(points.findViewById(R.id.ok));
        // 300 points exceed the 200 allowed on two apples, so the field shows an error and the
        // dialog stays.
        assertEquals("超过最大可使用积分数", amount.getError().toString());
        amount.setText("50");
        click(points.findViewById(R.id.ok));
        // 50 points at ten per yuan take ¥5.0 off: ¥198.8 − ¥5.0 = ¥193.8.
        assertShows(texts(confirm.getWindow().getDecorView()), "使用懒店50积分", "-5.0", "¥193.8");

        click(confirm.findViewById(R.id.confirm_order_btn));
        Activity stand = started(confirm);
        assertTrue(texts(stand.getWindow().getDecorView()).contains("¥193.8"));
        // The order read is the user's newest one in the Store.
        Store.Order order = lastOrder(user);
        assertEquals(other.user_address_id, order.user_address_id);
        assertEquals(2, order.storehouse_id);
        // Prices are stored in cents: ¥193.8 is 19380.
        assertEquals(19380, order.pay_total_price);
        assertEquals(450, user.score);
        // Stock falls by the two apples ordered, and the ordered lines leave the cart.
        assertEquals(appleStock - 2, store.sku(101).stock);
        assertTrue(linesOf(user).isEmpty());
        assertFalse(store.cart.contains(apples));
    }

    /** A line's total is the price times the quantity to the cent: 3 × ¥4.80 is ¥14.4. */
    @Test
    public void theOrderConfirmationShowsEachLinesExactTotal() {
        Store.User user = shopper("13900001109", 0);
        // Three carrots at ¥4.80 each must show ¥14.4, the product to the cent.
        line(user, 401, 3);
        MainActivity main = cartTab();
        click(main.findViewById(R.id.checkall_btn));
        click(main.findViewById(R.id.buy_btn));
        Activity confirm = started(main);
        View carrots = row(confirm.findViewById(R.id.confirm_goods_list), "新鲜胡萝卜 1kg");
        assertShows(texts(carrots), "共3件商品", "¥14.4");
    }

    @Test
    public void buyNowTakesACouponAndStockThatRanOutIsRefused() {
        Store.User user = shopper("13900001105", 0);
        address(user, "赵六", "110108", "中关村大街1号");
        // The coupon is claimed through the API with the device's current token before the goods
        // page opens.
        api("POST", "coupon/get", Util.getToken(RuntimeEnvironment.getApplication()), "coupon_id", "1");
        Activity details = goodsPage(9, "normal", "黑色");
        click(details.findViewById(R.id.goods_pruduct_right_btn));
        Activity confirm = started(details);
        // One usable coupon is offered and the buy-now total starts at ¥299.0.
        assertShows(texts(confirm.getWindow().getDecorView()), "1张券", "¥299.0");

        click(confirm.findViewById(R.id.relative_user_coupon));
        Activity coupons = started(confirm);
        assertShows(texts(coupons.getWindow().getDecorView()), "￥20.00", "数码满199减20");
        click(coupons.findViewById(R.id.tv_choise_order_sure));
        // Confirming the coupon list with none chosen opens a dialog instead of returning.
        assertEquals("您还未选择优惠券", dialogTexts().get(0));
        // Clicking the coupon row chooses it; the second confirm then returns it to the order
        // screen.
        click(coupons.findViewById(R.id.relative_user_coupon));
        click(coupons.findViewById(R.id.tv_choise_order_sure));
        returnResult(confirm, coupons);
        // The ¥20.00 coupon takes the total from ¥299.0 to ¥279.0.
        assertShows(texts(confirm.getWindow().getDecorView()), "已使用", "¥279.0");
        chooseStorehouse(confirm, "北京朝阳仓");

        int stock = store.sku(901).stock;
        // Stock is set to zero under the store's lock and put back in the finally, so the refusal
        // never leaves the SKU empty for later tests.
        synchronized (store) {
            store.sku(901).stock = 0;
        }
        try {
            click(confirm.findViewById(R.id.confirm_order_btn));
            // The server's reason comes after the app's own failure text in the toast.
            waitFor("the refusal", () -> "下单失败：stock is not enough".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            synchronized (store) {
                store.sku(901).stock = stock;
            }
        }
        click(confirm.findViewById(R.id.confirm_order_btn));
        Activity stand = started(confirm);
        assertTrue(texts(stand.getWindow().getDecorView()).contains("¥279.0"));
        Store.Order order = lastOrder(user);
        // Both amounts are in cents: the ¥20.00 coupon is 2000, and ¥279.0 to pay is 27900.
        assertEquals(2000, order.discount_price);
        assertEquals(27900, order.pay_total_price);
        // Only the second confirm made an order, so stock is one below the value saved before the
        // refusal.
        assertEquals(stock - 1, store.sku(901).stock);
    }

    @Test
    public void billingServicesLeaveTheOrderUnpaidAndPayingAtTheShopPaysIt() {
        Store.User user = shopper("13900001106", 0);
        Store.Address a = address(user, "孙七", "440106", "天河路3号");
        // The order is placed through the API with no screens: SKU 301, quantity 1, no coupon and
        // no points, storehouse 1.
        Map<String, Object> placed = api("POST", "order/createmoneyorder", Util.getToken(RuntimeEnvironment.getApplication()),
                "user_address_id", "" + a.user_address_id,
                "storehouse_id", "1", "user_coupon_id", "0",
                "goods_sku_id", "[{\"goods_sku_id\":301,\"quantity\":1,\"use_score\":0}]");
        Store.Order order = lastOrder(user);
        // The order id the API returned must be the one now stored for the user.
        assertEquals(order.order_id, placed.get("order_id"));

        // These two ways reach the result page with ¥6.5 and a pay-again button, so the order is
        // still unpaid afterwards.
        assertShows(pay(order, R.id.alilayout), "支付宝支付", "¥6.5", "重新支付");
        assertShows(pay(order, R.id.unionlayout), "银联支付", "¥6.5", "重新支付");
        CheckStandActivity stand = checkstand(order);
        click(stand.findViewById(R.id.pay_btn)); // WeChat, the default: no WeChat app takes the request
        // With no WeChat app to take the request, the checkstand's progress dialog closes and
        // nothing else starts.
        waitFor("the WeChat order", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(stand).getNextStartedActivity());
        // Status 0 means still unpaid after every way tried so far.
        assertEquals(0, order.order_status);

        // Paying at the shop reaches a result page offering to view the order, and sets status 1.
        assertShows(pay(order, R.id.arrivalLayout), "到店支付", "¥6.5", "查看订单");
        assertEquals(1, order.order_status);
        // a paid order can't be paid again; a checkstand without an order can't pay at all
        CheckStandActivity again = checkstand(order);
        click(again.findViewById(R.id.alilayout));
        click(again.findViewById(R.id.pay_btn));
        // The server refuses a second payment of the paid order; its message is the toast text.
        waitFor("the refusal", () -> "order can not be paid".equals(ShadowToast.getTextOfLatestToast()));
        // A checkstand built with no bundle has no order, so paying is refused on the phone
        // without a server call.
        CheckStandActivity empty = Robolectric.buildActivity(CheckStandActivity.class).setup().get();
        click(empty.findViewById(R.id.pay_btn));
        assertEquals("下单失败，请重新下单", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scoreGoodsArePaidWithPointsWhenThereAreEnough() {
        // 100 points are not enough for the 200-point goods, so the first attempt must fail.
        Store.User user = shopper("13900001107", 100);
        address(user, "周八", "110101", "东长安街1号");
        Activity details = goodsPage(12, "score", "A5");
        click(details.findViewById(R.id.goods_pruduct_right_btn));
        Activity confirm = started(details);
        assertShows(texts(confirm.getWindow().getDecorView()), "笔记本 三本装", "200积分", "200.0积分");
        chooseStorehouse(confirm, "北京朝阳仓");

        click(confirm.findViewById(R.id.confirm_order_btn));
        // Score goods ask for confirmation in a dialog before the order is sent.
        assertEquals("您是否要支付200.0积分购买此产品", dialogTexts().get(0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right));
        waitFor("the refusal", () -> "下单失败：score is not enough".equals(ShadowToast.getTextOfLatestToast()));
        // The refused order took no points.
        assertEquals(100, user.score);

        synchronized (store) {
            // Raised to 1000 under the store's lock so the second attempt succeeds: 1000 − 200
            // leaves 800.
            user.score = 1000;
        }
        click(confirm.findViewById(R.id.confirm_order_btn));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right));
        Activity result = started(confirm);
        waitFor("the result", () -> texts(result.getWindow().getDecorView()).containsAll(
                java.util.Arrays.asList("积分支付", "200.0积分", "查看订单")));
        assertEquals(800, user.score);
        Store.Order order = lastOrder(user);
        // A points purchase is paid at once, so the order's status is 1 with 200 points as its
        // total.
        assertEquals(1, order.order_status);
        assertEquals(200, order.pay_total_score);
    }

    // ---- helpers ----

    /** A user logged in on the device, with that score and an empty cart. */
    private Store.User shopper(String mobile, long score) {
        // Permissions are granted so starting Main does not stop at permission screens.
        grantPermissions();
        // logIn's token names the user in the Store; the score is then set directly on that user.
        Store.User user = store.userByToken(logIn(mobile));
        user.score = score;
        return user;
    }

    /**
     * Adds a cart line for the user straight into the Store, with a new id and the goods id taken
     * from the SKU.
     */
    private Store.CartItem line(Store.User user, int skuId, int quantity) {
        synchronized (store) {
            Store.CartItem item = new Store.CartItem();
            item.goods_cart_id = store.nextId("cart");
            item.user_id = user.user_id;
            item.goods_id = store.sku(skuId).goods_id;
            item.goods_sku_id = skuId;
            item.quantity = quantity;
            store.cart.add(item);
            return item;
        }
    }

    /** An address of the user in the district of that id (Beijing, Shanghai, Guangzhou), the first one the default. */
    private Store.Address address(Store.User user, String receiver, String districtId, String detail) {
        // The city id is the district's first four digits plus "00", and the province its first
        // two plus "0000": district 440106 gives city 440100 and province 440000.
        String city = districtId.substring(0, 4) + "00";
        synchronized (store) {
            Store.Address a = new Store.Address();
            a.user_address_id = store.nextId("address");
            a.user_id = user.user_id;
            a.receiver = receiver;
            a.receiver_mobile = user.mobile;
            a.province_id = city.substring(0, 2) + "0000";
            a.city_id = city;
            a.district_id = districtId;
            a.address_detail = detail;
            // The default is decided before the new address is added, so it is true only when the
            // user had no address yet.
            a.is_default = store.addresses.stream().noneMatch(x -> x.user_id == user.user_id);
            store.addresses.add(a);
            return a;
        }
    }

    /**
     * Reads the user's lines with the server's own route logic, under the same lock as the writes.
     */
    private List<Store.CartItem> linesOf(Store.User user) {
        synchronized (store) {
            return shopserver.CartRoutes.linesOf(store, user);
        }
    }

    /**
     * Returns the last of the user's orders in the Store's list, or null when the user has none.
     */
    private Store.Order lastOrder(Store.User user) {
        synchronized (store) {
            Store.Order last = null;
            for (Store.Order o : store.orders) {
                if (o.user_id == user.user_id) {
                    last = o;
                }
            }
            return last;
        }
    }

    /**
     * Opens Main on the Cart tab and waits until every line of the adapter is laid out as a row.
     */
    private static MainActivity cartTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.id_indicator_three));
        ListView list = main.findViewById(R.id.cart_lists);
        try {
        waitFor("the cart", () -> list.getChildCount() > 0 && list.getChildCount() == list.getAdapter().getCount());
        } catch (AssertionError e) { throw new AssertionError(list.getChildCount() + "/" + list.getAdapter().getCount() + " h=" + list.getHeight() + " parent=" + ((View) list.getParent()).getHeight() + " root=" + main.findViewById(R.id.container).getHeight(), e); }
        return main;
    }

    /** The goods page as a home banner opens it: goods, kind and SKU. */
    private static Activity goodsPage(int goodsId, String activity, String attrValues) {
        Activity details = openGoods(goodsId, activity, attrValues);
        waitFor("the goods page", () -> texts(details.getWindow().getDecorView()).toString().contains(attrValues + ",1件"));
        return details;
    }

    /**
     * Opens the storehouse picker, waits for the named storehouse, picks it and hands the result
     * back to the confirmation screen.
     */
    private static void chooseStorehouse(Activity confirm, String name) {
        click(confirm.findViewById(R.id.relative_pick_up_repertory));
        Activity picker = started(confirm);
        RecyclerView list = picker.findViewById(R.id.repertory_list);
        waitFor("the storehouses", () -> texts(list).contains(name));
        click(row(list, name));
        returnResult(confirm, picker);
        // The confirmation screen must then show the picked storehouse by name.
        assertEquals(name, ((TextView) confirm.findViewById(R.id.repertory_name)).getText().toString());
    }

    /** A checkstand for the order as the order screens open it. */
    private static CheckStandActivity checkstand(Store.Order order) {
        OrderSuccessBean bean = new OrderSuccessBean();
        bean.setOrder_id(order.order_id);
        bean.setPay_total_price(order.pay_total_price / 100f);
        bean.setActivity("normal");
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        bundle.putString(CheckStandActivity.KEY_ACTIVITY_ID, "normal");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckStandActivity.class).putExtra("bundle", bundle);
        return Robolectric.buildActivity(CheckStandActivity.class, intent).setup().get();
    }

    /** Pays the order at a new checkstand the way given; the texts of the result page. */
    private static List<String> pay(Store.Order order, int way) {
        // Every way tried here leads to the same result page class; the helper returns that page's
        // texts.
        CheckStandActivity stand = checkstand(order);
        click(stand.findViewById(way));
        click(stand.findViewById(R.id.pay_btn));
        Activity result = started(stand);
        assertEquals(WXPayEntryActivity.class, result.getClass());
        return texts(result.getWindow().getDecorView());
    }

    /**
     * The cart row whose texts contain the given SKU text.
     */
    private static View row(MainActivity main, String sku) {
        return row(main.findViewById(R.id.cart_lists), sku);
    }

    /**
     * Fails with the texts shown and the expected ones when any expected text is missing.
     */
    private static void assertShows(List<String> shown, String... expected) {
        assertTrue(shown + " lacks one of " + java.util.Arrays.toString(expected),
                shown.containsAll(Arrays.asList(expected)));
    }

    private static String total(MainActivity main) {
        return ((TextView) main.findViewById(R.id.tv_total_price)).getText().toString();
    }

}
