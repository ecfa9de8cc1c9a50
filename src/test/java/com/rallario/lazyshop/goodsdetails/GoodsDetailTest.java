/*
 * Drives the goods detail screen under Robolectric against the shop server the tests share. Each
 * test opens GoodsDetailsActivity for a goods id and an activity kind, then waits until the
 * goods-info fragment exists and, through the helper open, until the SKU list has loaded. It then
 * taps views and checks the texts, popups, toasts and started intents. The SKU sheet, the coupon
 * list and the more menu are all read through the latest popup window. Cart and coupon effects are
 * checked by reading the server's Store directly under its lock, and steps whose result arrives
 * later are awaited through waitFor with a condition.
 */
package com.rallario.lazyshop.goodsdetails;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rallario.lazyshop.AppTestCase;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.ConfirmOrderBean;
import com.rallario.lazyshop.goodsdetails.imgdetails.ImagesDetailsActivity;
import com.rallario.lazyshop.goodsdetails.order.ConfirmOrderActivity;
import com.rallario.lazyshop.goodsdetails.video.VideoActivity;
import com.rallario.lazyshop.login.LoginActivity;
import com.rallario.lazyshop.main.MainActivity;
import com.rallario.lazyshop.main.order.OrdersTest;
import com.rallario.lazyshop.message.MessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import shopserver.Call;
import shopserver.Png;
import shopserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The goods page (info, pictures, details, comments, more menu), the SKU sheet,
 * goods coupons, adding to the cart and buying now, the goods video and audio.
 */
public class GoodsDetailTest extends AppTestCase {

    @Test
    public void aHomeTileOpensTheGoodsPageWithItsPictures() {
        grantPermissions();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView tiles = main.findViewById(R.id.feed_choice_list);
        // The home feed fills from the server after setup, so the first tile is tapped only once
        // the list has children.
        waitFor("the home's selected goods", () -> tiles.getChildCount() > 0);
        tiles.getChildAt(0).performClick();
        // The tile's started intent is taken from the shadow and replayed into a
        // GoodsDetailsActivity, and its bundle's goods_id picks the expected goods from the Store.
        Intent tile = shadowOf(main).getNextStartedActivity();
        Store.Goods goods = server.store().goods(tile.getBundleExtra("bundle").getInt("goods_id"));
        GoodsDetailsActivity page = Robolectric.buildActivity(GoodsDetailsActivity.class, tile).setup().get();
        // info returns null until the goods-info fragment has a view, so this waits for the first
        // answer from the server.
        waitFor("the goods page", () -> info(page) != null);
        assertTrue(texts(info(page).getView()).contains(goods.goods_title));

        // another item: its price, shipping, rebate, tags and comments as the server keeps them
        View info = info(open(5, "normal")).getView();
        List<String> shown = texts(info);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("不粘炒锅", "¥129", "¥10", "Rebate in 5 instalments, 10% of the price",
                "正品保障", "一年质保", "厨房达人", "2024-03-15", "不粘效果不错，就是有点重。")));
        // The picture counter is three TextViews under one parent, so reading the parent checks
        // the index, the separator and the total together: first of three pictures.
        assertEquals(Arrays.asList("1", "/", "3"), texts((View) info.findViewById(R.id.goods_info_img_count).getParent()));
        // each tag tells what it means
        tapText(info.findViewById(R.id.main_rl), "正品保障");
        assertEquals(Arrays.asList("正品保障", "Close", "所售商品均为正品", "OK"), texts(popup()));
        popup().findViewById(R.id.bottom_coupon_confirm).performClick();
        tapText(info.findViewById(R.id.main_rl), "一年质保");
        assertEquals(Arrays.asList("一年质保", "Close", "非人为损坏一年内免费维修", "OK"), texts(popup()));

        // the second picture opens the picture viewer at that picture; a tap closes it
        ViewPager pictures = info.findViewById(R.id.vp_item_goods_img);
        // Moving the pager to index 1 shows the second picture, and after idle the one-based
        // counter reads 2.
        pictures.setCurrentItem(1);
        idle();
        assertEquals("2", text(info, R.id.goods_info_img_current));
        // the pager built the first two pages in order when it opened
        pictures.getChildAt(1).findViewById(R.id.sdv_item_head_img).performClick();
        // The picture tap starts the viewer through the application context, so the intent is read
        // from the application shadow, not the activity's.
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Bundle pics = viewer.getBundleExtra("bundle");
        // The viewer receives every picture URL of the goods, three here, in pager order.
        assertEquals(3, pics.getStringArrayList("details_iamges").size());
        assertTrue(pics.getStringArrayList("details_iamges").get(1).endsWith("/img/goods/5-2.png"));
        ImagesDetailsActivity images = Robolectric.buildActivity(ImagesDetailsActivity.class, viewer).setup().get();
        ViewPager shownPicture = (ViewPager) ((ViewGroup) images.findViewById(R.id.image_array_view)).getChildAt(0);
        // The modulo lets the check accept a viewer pager whose positions run past the picture
        // count: position 4 and position 1 both give 4 % 3 = 1 % 3 = 1, the second picture.
        assertEquals(1, shownPicture.getCurrentItem() % 3);
        shownPicture.getChildAt(0).performClick();
        assertTrue(images.isFinishing());
    }

    @Test
    public void theDetailsTabShowsParametersAndServiceAndTheCommentsTabTheComments() {
        GoodsDetailsActivity page = open(1, "normal");
        // Tabs are found by their label, and 详情 is the details tab.
        tapText(page.findViewById(R.id.psts_tabs), "详情");
        View details = page.findViewById(R.id.linear_has_data);
        // The details fragment fills fl_content after its own request, so the web view is read
        // only once that container has a child.
        waitFor("the goods detail", () -> ((ViewGroup) details.findViewById(R.id.fl_content)).getChildCount() > 0);
        WebView web = details.findViewById(R.id.wv_detail);
        // The detail HTML is loaded with a base URL, and the last such load must reference the
        // goods' first detail picture.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("/img/goods/1-d1.png"));
        // Expanding the parameters section loads them, so the texts are polled until both
        // name-value pairs appear.
        details.findViewById(R.id.ll_goods_config).performClick();
        idle();
        waitFor("the parameters", () -> texts(details).containsAll(Arrays.asList("产地", "山东烟台", "储存方式", "冷藏")));
        details.findViewById(R.id.ll_goods_service).performClick();
        idle();
        assertTrue(texts(details).containsAll(Arrays.asList("Packing list", "烟台红富士苹果 ×1", "After-sale service",
                "签收后七天内可申请售后，客服电话 4000000000")));

        // "All comments" on the goods tab leads to the comments tab, newest first
        info(page).getView().findViewById(R.id.goods_product_evaluate_more).performClick();
        idle();
        // Index 2 of vpContent is the comments tab.
        assertEquals(2, page.vpContent.getCurrentItem());
        List<String> comments = texts(page.findViewById(R.id.goods_comment_listview));
        // Both commenters must be listed, and the newer comment's author must come before the
        // older one's.
        assertTrue(comments.toString(), comments.indexOf("阿杰") >= 0 && comments.indexOf("阿杰") < comments.indexOf("小林"));

        // a goods the shop does not have: the server's refusal instead of the tabs
        GoodsDetailsActivity missing = openGoods(9999, "normal", null);
        waitFor("the refusal", () -> missing.vpContent.getVisibility() == View.GONE);
        assertEquals("goods is not exist", missing.errorMsg1.getText().toString());
        // once the shop has it, retry shows the goods page
        synchronized (server.store()) {
            server.store().goodsById.put(9999, server.store().goods(2));
        }
        // The alias is removed in finally so that a failing assertion cannot leave goods 9999 in
        // the Store for later tests.
        try {
            click(missing, R.id.tv_retry);
            waitFor("the goods page after retry", () -> info(missing) != null);
            // After a successful retry the network-error panel must be hidden again.
            assertEquals(View.GONE, missing.findViewById(R.id.linear_net_error).getVisibility());
            assertTrue(texts(info(missing).getView()).contains(server.store().goods(2).goods_title));
        } finally {
            synchronized (server.store()) {
                server.store().goodsById.remove(9999);
            }
        }
    }

    /** A review with four pictures (the row shows three) is listed on the comments tab. */
    @Test
    public void aReviewWithFourPicturesIsListedOnTheCommentsTab() {
        // A fresh user buys one goods, pays and confirms receipt, which gives the order line that
        // the review is attached to.
        String token = logIn("13900001007");
        int order = OrdersTest.order(token, OrdersTest.address(token), 401);
        api("POST", "pay/shoppay", token, "order_id", "" + order);
        api("POST", "user/order/receipt", token, "order_id", "" + order);
        List<String> pictures = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // Uploads go straight to server.answer with a built Call, not through the app, and
            // each answer's data.relative_path is kept for the review.
            Call upload = new Call("POST", "uploader/image", server.store(), "127.0.0.1").param("token", token);
            Store.Upload picture = new Store.Upload();
            picture.name = "carrot" + i + ".png";
            picture.bytes = Png.forPath(picture.name, 8);
            upload.files().add(picture);
            pictures.add((String) ((Map) server.answer(upload).get("data")).get("relative_path"));
        }
        // The review targets the first line of the stored order by its order_detail_id.
        int line = OrdersTest.stored(order).lines.get(0).order_detail_id;
        // images is sent as a JSON array of the four relative paths.
        api("POST", "goods/comment/add", token, "order_detail_id", "" + line, "content", "胡萝卜很新鲜", "images", new Gson().toJson(pictures));

        GoodsDetailsActivity page = open(4, "normal");
        tapText(page.findViewById(R.id.psts_tabs), "评价");
        // The comments tab loads after the tap, so its list is polled for the review text.
        waitFor("the review", () -> texts(page.findViewById(R.id.goods_comment_listview)).contains("胡萝卜很新鲜"));
    }

    @Test
    public void theTitleBarLeadsToTheCartAndItsMoreMenuToMessagesAndHome() {
        // The cart icon leaves for MainActivity and puts the tab index under the bundle's cart
        // key.
        GoodsDetailsActivity shopping = open(6, "normal");
        shopping.findViewById(R.id.goods_details_cart).performClick();
        Intent cart = shadowOf(shopping).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), cart.getComponent().getClassName());
        assertEquals(2, cart.getBundleExtra("bundle").getInt("cart"));

        GoodsDetailsActivity page = open(9, "normal");
        page.findViewById(R.id.goods_details_more).performClick();
        // The more menu is the latest popup, and its two entries are the only texts it shows.
        View menu = popup();
        assertEquals(Arrays.asList("Messages", "Home"), texts(menu));
        menu.findViewById(R.id.details_more_message).performClick();
        assertEquals(MessageActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // Going to messages keeps the page alive, unlike going home below.
        assertFalse(page.isFinishing());

        page.findViewById(R.id.goods_details_more).performClick();
        popup().findViewById(R.id.details_more_home).performClick();
        Intent home = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(1, home.getBundleExtra("bundle").getInt("home"));
        // Home asks MainActivity for tab 1 and finishes the page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void choosingValuesPicksTheSkuWithItsPriceAndStock() {
        GoodsDetailsActivity page = open(5, "normal");
        View info = info(page).getView();
        info.findViewById(R.id.goods_product_select_parent).performClick();
        View sheet = popup();
        // confirming before a full choice only asks for one
        sheet.findViewById(R.id.goods_pruduct_left_btn).performClick();
        // The left button with no full choice shows a toast and leaves the sheet open.
        assertEquals("请完善商品参数", ShadowToast.getTextOfLatestToast());
        assertTrue(popupWindow().isShowing());
        // Toasts are reset so the next check sees the toast raised by the quantity edit, not the
        // one above.
        ShadowToast.reset();
        ((EditText) sheet.findViewById(R.id.bottom_popuwindow_count_edit)).setText("3");
        assertEquals("请完善商品参数", ShadowToast.getTextOfLatestToast());
        // A quantity typed before a full choice is refused, and the field falls back to 1.
        assertEquals("1", text(sheet, R.id.bottom_popuwindow_count_edit));

        tapSku(sheet, "黑色");
        // Black has no stock in 32cm, so choosing black disables that value.
        assertFalse("black 32cm has no stock", sku(sheet, "32cm").isEnabled());
        tapSku(sheet, "红色");
        tapSku(sheet, "32cm");
        // Red 32cm costs 139.0, and the sheet shows the unit price times the quantity, here 1.
        assertEquals("￥ 139.0", text(sheet, R.id.sku_bottom_goods_price));
        // The goods tab's description mirrors the sheet: the values joined by commas, then the
        // quantity with 件.
        assertEquals("红色,32cm,1件", text(info, R.id.goods_product_select_description));

        // red 32cm: 5 in stock; the quantity stays between 1 and 5
        View minus = sheet.findViewById(R.id.bottom_popuwindow_count_left);
        View plus = sheet.findViewById(R.id.bottom_popuwindow_count_right);
        // Minus at 1 stays at 1, because the lower bound is one.
        minus.performClick();
        assertEquals("1", text(sheet, R.id.bottom_popuwindow_count_edit));
        // From 1, four taps reach the stock of 5 (2, 3, 4, 5), and the fifth tap is refused with
        // the 库存不足 toast.
        for (int i = 0; i < 5; i++) {
            plus.performClick();
        }
        assertEquals("5", text(sheet, R.id.bottom_popuwindow_count_edit));
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        // The price follows the quantity: 5 × 139.0 = 695.0.
        assertEquals("￥ 695.0", text(sheet, R.id.sku_bottom_goods_price));
        ((EditText) sheet.findViewById(R.id.bottom_popuwindow_count_edit)).setText("9");
        // A typed quantity above the stock is clamped to it, so 9 becomes 5.
        assertEquals("5", text(sheet, R.id.bottom_popuwindow_count_edit));
        ((EditText) sheet.findViewById(R.id.bottom_popuwindow_count_edit)).setText("2");
        // A typed quantity within range (2) is kept and shown on the goods tab.
        assertEquals("红色,32cm,2件", text(info, R.id.goods_product_select_description));
        // another value starts again at one
        tapSku(sheet, "30cm");
        assertEquals("1", text(sheet, R.id.bottom_popuwindow_count_edit));
        // Red 30cm is 129.0 each, and the quantity is back to 1.
        assertEquals("￥ 129.0", text(sheet, R.id.sku_bottom_goods_price));
        assertEquals("红色,30cm,1件", text(info, R.id.goods_product_select_description));

        // score goods: priced in points, bought but not put in the cart
        View scoreInfo = info(open(11, "score")).getView();
        // Score goods show their price in points on the goods tab.
        assertTrue(texts(scoreInfo).contains("800积分"));
        scoreInfo.findViewById(R.id.goods_product_select_parent).performClick();
        View scoreSheet = popup();
        // The sheet's add-to-cart button is hidden for score goods.
        assertEquals(View.GONE, scoreSheet.findViewById(R.id.goods_pruduct_left_btn).getVisibility());
        tapSku(scoreSheet, "粉色");
        // For score goods the sheet shows the point value as a decimal followed by 积分.
        assertEquals("800.0积分", text(scoreSheet, R.id.sku_bottom_goods_price));
    }

    @Test
    public void aFirstRowValueChosenLastKeepsOnlyTheLowerValuesSoldWithIt() {
        // red 32cm, then black, which is not sold in 32cm: 32cm is no longer chosen
        View info = info(open(5, "normal")).getView();
        // choose taps the values in the given order, so black is the last tap, after red and 32cm.
        View sheet = choose(info, R.id.goods_product_select_parent, "红色", "32cm", "黑色");
        assertFalse(sku(sheet, "32cm").isEnabled());
        // With 32cm dropped the choice is incomplete again, so confirming shows the toast.
        sheet.findViewById(R.id.goods_pruduct_left_btn).performClick();
        assertEquals("请完善商品参数", ShadowToast.getTextOfLatestToast());
        tapSku(sheet, "30cm");
        assertEquals("￥ 129.0", text(sheet, R.id.sku_bottom_goods_price));
        assertEquals("黑色,30cm,1件", text(info, R.id.goods_product_select_description));

        // three rows: blue keeps 升级版, which it is sold with, but not 官方标配
        View earphones = choose(info(open(10, "normal")).getView(), R.id.goods_product_select_parent,
                "黑色", "升级版", "官方标配", "蓝色", "加赠耳帽");
        // Goods 10 has three rows: after blue replaces black, 升级版 stays, and 加赠耳帽 completes the
        // choice at 105.0.
        assertEquals("￥ 105.0", text(earphones, R.id.sku_bottom_goods_price));
    }

    @Test
    public void aValueGreyedForTheChosenValuesStaysGreyedWhicheverRowIsTappedNext() {
        // two rows: black greys 32cm (no stock), and choosing 30cm after it leaves 32cm greyed
        View info = info(open(5, "normal")).getView();
        // Tapping 32cm while black is chosen changes nothing, because the value is greyed, so 30cm
        // stays chosen.
        View sheet = choose(info, R.id.goods_product_select_parent, "黑色", "30cm", "32cm");
        assertFalse(sku(sheet, "32cm").isEnabled());
        assertEquals("黑色,30cm,1件", text(info, R.id.goods_product_select_description));

        // three rows: the third row follows the second-row value the sheet holds (black 标准版 comes
        // only with 官方标配, black 升级版 with both), and a new second-row value drops a third unsold with it
        Store.User user = server.store().userByToken(logIn("13900001006"));
        // Blue 标准版 加赠耳帽 is a full choice, and black then replaces blue.
        View earphones = choose(info(open(10, "normal")).getView(), R.id.goods_product_select_parent,
                "蓝色", "标准版", "加赠耳帽", "黑色");
        // With black and 标准版 held, 加赠耳帽 is not sold with them, so it is greyed.
        assertFalse(sku(earphones, "加赠耳帽").isEnabled());
        tapSku(earphones, "升级版");
        tapSku(earphones, "加赠耳帽");
        // Black 升级版 加赠耳帽 is priced at 109.0.
        assertEquals("￥ 109.0", text(earphones, R.id.sku_bottom_goods_price));
        tapSku(earphones, "标准版");
        // Back on 标准版, the third row is checked against the new pair: 加赠耳帽 is greyed and dropped,
        // so the choice is incomplete.
        assertFalse(sku(earphones, "加赠耳帽").isEnabled());
        earphones.findViewById(R.id.goods_pruduct_left_btn).performClick();
        assertEquals("请完善商品参数", ShadowToast.getTextOfLatestToast());
        tapSku(earphones, "官方标配");
        // Black 标准版 官方标配 is priced at 79.0 and is a complete choice.
        assertEquals("￥ 79.0", text(earphones, R.id.sku_bottom_goods_price));
        earphones.findViewById(R.id.goods_pruduct_left_btn).performClick();
        waitFor("the cart", () -> "加入购物车成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The add reached the server: SKU 1001 has quantity 1 in this user's cart.
        assertEquals(1, cartQuantity(user, 1001));
    }

    @Test
    public void aClaimedCouponShowsAsClaimedAndIsInMyCoupons() {
        // logged out, the coupon row leads to the login first
        logOut();
        // Logged out, the coupon row starts LoginActivity instead of loading coupons.
        GoodsDetailsActivity out = open(9, "normal");
        info(out).getView().findViewById(R.id.goods_product_coupon_parent).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());

        String token = logIn("13900001001");
        View info = info(open(9, "normal")).getView();
        info.findViewById(R.id.goods_product_coupon_parent).performClick();
        // The coupon list is a popup filled after a request, so the wait checks that a window
        // exists, is showing, and lists the claim label.
        waitFor("the coupon list", () -> popupWindow() != null && popupWindow().isShowing() && texts(popup()).contains("立即领取"));
        View list = popup();
        assertTrue(texts(list).containsAll(Arrays.asList("Coupons", "¥20.00", "数码满199减20", "数码配件满199元可用")));
        list.findViewById(R.id.tv_discount_useassoon).performClick();
        // Claiming changes the button label to 已领取 once the server accepts.
        waitFor("the claimed coupon", () -> texts(list).contains("已领取"));
        assertEquals(Arrays.asList("数码满199减20"), myCoupons(token));
        // A second tap on the claimed coupon adds nothing, so the count stays 1.
        list.findViewById(R.id.tv_discount_useassoon).performClick();
        idle();
        assertEquals("a claimed coupon is not claimed again", 1, myCoupons(token).size());
    }

    @Test
    public void theServerRefusesASecondClaimOfTheSameCoupon() {
        String token = logIn("13900001002");
        View info = info(open(1, "normal")).getView();
        info.findViewById(R.id.goods_product_coupon_parent).performClick();
        // Waiting for this coupon's title makes sure the row tapped below is the one claimed on
        // the other device.
        waitFor("the coupon list", () -> popupWindow() != null && popupWindow().isShowing() && texts(popup()).contains("生鲜满50减5"));
        View list = popup();
        // meanwhile the same user claims it on another device
        Map<String, Object> first = server.answer(new Call("POST", "coupon/get", server.store(), "127.0.0.1")
                .param("token", token).param("coupon_id", "2"));
        // The direct claim of coupon 2 answers with code 1, so the app's later claim of the same
        // coupon is a second one.
        assertEquals(1, first.get("code"));
        ShadowToast.reset();
        list.findViewById(R.id.tv_discount_useassoon).performClick();
        // The app shows its failure toast for the refused claim.
        waitFor("the refusal", () -> "领取加载优惠券失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("生鲜满50减5"), myCoupons(token));
    }

    @Test
    public void addingToTheCartPutsTheChosenSkuAndQuantityInTheCart() {
        // The user is looked up by token so that cart entries can be matched by user_id.
        Store.User user = server.store().userByToken(logIn("13900001003"));
        GoodsDetailsActivity page = open(7, "normal");
        View info = info(page).getView();
        // no SKU chosen yet: the button opens the sheet instead of sending
        View sheet = choose(info, R.id.goods_pruduct_left_btn, "蓝色", "1.8m");
        // Two taps raise the quantity from 1 to 3.
        sheet.findViewById(R.id.bottom_popuwindow_count_right).performClick();
        sheet.findViewById(R.id.bottom_popuwindow_count_right).performClick();
        sheet.findViewById(R.id.goods_pruduct_left_btn).performClick();
        waitFor("the cart", () -> "加入购物车成功！".equals(ShadowToast.getTextOfLatestToast()));
        // A successful add closes the sheet.
        assertFalse(popupWindow().isShowing());
        assertEquals(3, cartQuantity(user, 704));

        // the SKU stays chosen: the button adds it straight away, up to the stock (6)
        ShadowToast.reset();
        // The chosen SKU and the quantity of 3 are kept, so this tap adds 3 more: 3 + 3 = 6, the
        // SKU's stock.
        info.findViewById(R.id.goods_pruduct_left_btn).performClick();
        waitFor("the cart", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(6, cartQuantity(user, 704));
        ShadowToast.reset();
        // A third add would make 9 against a stock of 6, so the add fails and the cart keeps 6.
        info.findViewById(R.id.goods_pruduct_left_btn).performClick();
        waitFor("the refusal", () -> "加入购物车失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(6, cartQuantity(user, 704));
    }

    @Test
    public void addingToTheCartLoggedOutOrWithAnExpiredTokenLeadsToTheLogin() {
        logOut();
        GoodsDetailsActivity out = open(3, "normal");
        // Choosing the only value completes the choice, and the add then starts LoginActivity
        // because no user is logged in.
        choose(info(out).getView(), R.id.goods_product_select_parent, "500g").findViewById(R.id.goods_pruduct_left_btn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());

        String token = logIn("13900001004");
        GoodsDetailsActivity page = open(3, "normal");
        View sheet = choose(info(page).getView(), R.id.goods_product_select_parent, "500g");
        // The token is revoked in the Store under its lock, so the app still holds a token that
        // the server no longer honours.
        synchronized (server.store()) {
            server.store().tokens.get(token).revoked = true;
        }
        sheet.findViewById(R.id.goods_pruduct_left_btn).performClick();
        // getNextStartedActivity removes the intent it returns, so the read and the check happen
        // in the same poll.
        waitFor("the login", () -> {
            Intent next = shadowOf(page).getNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // The revoked token still maps to its user, who has no cart entry for SKU 301.
        assertEquals(0, cartQuantity(server.store().users.get(server.store().tokens.get(token).user_id), 301));
    }

    @Test
    public void buyNowLeadsToTheOrderConfirmationWithTheChosenSku() {
        logIn("13900001005");
        // Passing null as the banner values waits for the SKUs just as the two-argument open does.
        GoodsDetailsActivity page = open(8, "normal", null);
        View sheet = choose(info(page).getView(), R.id.goods_pruduct_right_btn, "白色", "Lightning");
        sheet.findViewById(R.id.bottom_popuwindow_count_right).performClick();
        // Buying from the sheet starts the order confirmation with SKU 802 and quantity 2 (1 plus
        // one tap).
        sheet.findViewById(R.id.goods_pruduct_right_btn).performClick();
        assertOrderConfirmation(page, "normal", 802, "2");

        // a banner that names the values: the SKU is chosen already, buying needs no sheet
        GoodsDetailsActivity preset = open(5, "normal", "黑色,30cm");
        // The banner's values are applied after the page loads, so the description is awaited
        // before buying.
        waitFor("the preset choice", () -> texts(info(preset).getView()).contains("黑色,30cm,1件"));
        info(preset).getView().findViewById(R.id.goods_pruduct_right_btn).performClick();
        // Black 30cm of goods 5 is SKU 503, and the preset leaves the quantity at 1.
        assertOrderConfirmation(preset, "normal", 503, "1");

        // score goods are bought with points
        GoodsDetailsActivity score = open(11, "score");
        // For score goods the buy button opens the sheet, and choosing 粉色 and buying passes
        // activity score.
        choose(info(score).getView(), R.id.goods_pruduct_right_btn, "粉色").findViewById(R.id.goods_pruduct_right_btn).performClick();
        assertOrderConfirmation(score, "score", 1102, "1");
    }

    private static void assertOrderConfirmation(GoodsDetailsActivity page, String activity, int skuId, String quantity) {
        // A one-element array lets the lambda keep the intent it pops, because a local variable
        // cannot be assigned from inside a lambda.
        Intent[] next = new Intent[1];
        waitFor("the order confirmation", () -> (next[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals(ConfirmOrderActivity.class.getName(), next[0].getComponent().getClassName());
        // The order arrives as a serialized ConfirmOrderBean under confirm_order_nean, and its
        // first goods entry carries the SKU id and the quantity as text.
        ConfirmOrderBean bean = (ConfirmOrderBean) next[0].getSerializableExtra("confirm_order_nean");
        assertEquals(activity, bean.getActivity());
        assertEquals(skuId, bean.getGoods().get(0).getGoods_sku_id());
        assertEquals(quantity, bean.getGoods().get(0).getQuantity());
    }

    @Test
    public void theVideoOpensAndClosesAndTheAudioPlaysAndStops() {
        GoodsDetailsActivity page = open(5, "normal");
        GoodsInfoFragment info = info(page);
        // Goods 5 has a video, so its time label is visible.
        View video = info.getView().findViewById(R.id.goods_product_video_time);
        assertEquals(View.VISIBLE, video.getVisibility());
        video.performClick();
        // The start from the fragment is read on the application shadow.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), opened.getComponent().getClassName());
        // The player gets the goods' video URL unchanged under the bundle key path.
        assertEquals(page.mBean.getVideo(), opened.getBundleExtra("bundle").getString("path"));
        assertTrue(page.mBean.getVideo().endsWith("/media/goods/5.mp4"));
        VideoActivity player = Robolectric.buildActivity(VideoActivity.class, opened).setup().get();
        idle();
        // The close button finishes the player.
        player.findViewById(R.id.video_view_closed).performClick();
        assertTrue(player.isFinishing());
        // A second player built from the same intent tests the back key on its own.
        VideoActivity again = Robolectric.buildActivity(VideoActivity.class, opened).setup().get();
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(again.isFinishing());

        // the audio clip plays on a tap and stops on the next
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(page.mBean.getAudio()), new ShadowMediaPlayer.MediaInfo(42_000, 0));
        View audio = info.getView().findViewById(R.id.goods_product_audio_time);
        // The first tap starts playback, and idle lets the preparation finish.
        audio.performClick();
        idle();
        assertTrue(info.mediaPlayer.isPlaying());
        // The second tap stops playback.
        audio.performClick();
        assertFalse(info.mediaPlayer.isPlaying());

        // goods without video or audio show neither
        View plain = info(open(1, "normal")).getView();
        // Goods 1 has neither video nor audio, so both labels are GONE.
        assertEquals(View.GONE, plain.findViewById(R.id.goods_product_video_time).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.goods_product_audio_time).getVisibility());
    }

    // ---- helpers ----

    /** The goods page as a goods tile opens it, once it shows the goods and its SKUs. */
    private static GoodsDetailsActivity open(int goodsId, String activity) {
        return open(goodsId, activity, null);
    }

    /** attr_values: the values a banner names, e.g. "黑色,30cm". */
    private static GoodsDetailsActivity open(int goodsId, String activity, String attrValues) {
        // openGoods starts the page, and the extra wait on mSkuBeans lets the SKU tests tap values
        // straight away.
        GoodsDetailsActivity page = openGoods(goodsId, activity, attrValues);
        waitFor("the goods page", () -> info(page) != null && page.mSkuBeans != null && !page.mSkuBeans.isEmpty());
        return page;
    }

    private static GoodsInfoFragment info(GoodsDetailsActivity page) {
        // Returns the first GoodsInfoFragment whose view exists, or null, which callers poll as a
        // sign that the page has not loaded yet.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof GoodsInfoFragment && f.getView() != null) {
                return (GoodsInfoFragment) f;
            }
        }
        return null;
    }

    private static void logOut() {
        com.rallario.lazyshop.util.Util.setLogin(RuntimeEnvironment.getApplication(), false);
    }

    private static PopupWindow popupWindow() {
        // The latest popup window Robolectric recorded on the application, or null before any was
        // shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The content of the popup shown last (SKU sheet, coupon list, more menu). */
    private static View popup() {
        // idle first, so a show posted to the main looper has run before isShowing is asserted.
        idle();
        assertTrue(popupWindow().isShowing());
        return popupWindow().getContentView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The value of the SKU sheet with this name. */
    private static View sku(View sheet, String name) {
        // Searches the three value rows in order and returns the first matching name, so a name
        // shared by two rows is found in the upper one.
        for (int id : new int[]{R.id.recycler_bottom1, R.id.recycler_bottom2, R.id.recycler_bottom3}) {
            RecyclerView row = sheet.findViewById(id);
            for (int i = 0; i < row.getChildCount(); i++) {
                TextView value = row.getChildAt(i).findViewById(R.id.tv_sku_name);
                if (name.equals(value.getText().toString())) {
                    return value;
                }
            }
        }
        // The error lists the sheet's texts to show what was on offer.
        throw new AssertionError("no value " + name + " in " + texts(sheet));
    }

    private static void tapSku(View sheet, String name) {
        ((View) sku(sheet, name).getParent()).performClick();
        idle();
    }

    /** Opens the SKU sheet with this view of the goods tab and chooses these values; returns the sheet. */
    private static View choose(View info, int opener, String... values) {
        // The opener may be the select row or a cart or buy button, and each of these shows the
        // sheet when no SKU is chosen.
        info.findViewById(opener).performClick();
        View sheet = popup();
        for (String value : values) {
            tapSku(sheet, value);
        }
        return sheet;
    }

    private static int cartQuantity(Store.User user, int skuId) {
        // Sums every cart entry of this user for the SKU under the Store's lock, so split entries
        // add up and an absent SKU gives 0.
        synchronized (server.store()) {
            int quantity = 0;
            for (Store.CartItem item : server.store().cart) {
                if (item.user_id == user.user_id && item.goods_sku_id == skuId) {
                    quantity += item.quantity;
                }
            }
            return quantity;
        }
    }

    /** The titles of the user's usable coupons, as user/couponlist (My coupons) lists them. */
    @SuppressWarnings("unchecked")
    private static List<String> myCoupons(String token) {
        // Asks the server directly for coupon_type 0 and collects each coupon_title from
        // data.coupon, in the order returned.
        Map<String, Object> answer = server.answer(new Call("GET", "user/couponlist", server.store(), "127.0.0.1")
                .param("token", token).param("coupon_type", "0"));
        List<String> titles = new ArrayList<>();
        for (Object c : (List<Object>) ((Map<String, Object>) answer.get("data")).get("coupon")) {
            titles.add(String.valueOf(((Map<String, Object>) c).get("coupon_title")));
        }
        return titles;
    }
}
