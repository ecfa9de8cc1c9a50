package com.rallario.lazyshop.main.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.rallario.lazyshop.AppTestCase;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.goodsdetails.GoodsDetailsActivity;
import com.rallario.lazyshop.goodslist.GoodsListActivity;
import com.rallario.lazyshop.html.H5Activity;
import com.rallario.lazyshop.main.MainActivity;
import com.rallario.lazyshop.main.home.seckill.SeckillActivity;
import com.rallario.lazyshop.message.MessageActivity;
import com.rallario.lazyshop.search.SearchActivity;
import com.zbar.lib.ScanShopActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Clock;
import java.time.Duration;
import java.util.List;

import shopserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab shows the shop's home page from the server, each tile leads on, pull to
 * refresh reloads it, and with no network the no-wifi panel shows until its retry button reloads.
 */
public class HomeTest extends AppTestCase {

    /** Sets the server's clock to hour:minute today; it runs on from there. */
    static void serverTimeToday(int hour, int minute) {
        Store store = server.store();
        long target = store.dayStart(System.currentTimeMillis()) + (hour * 60L + minute) * 60_000;
        store.clock = Clock.offset(Clock.systemDefaultZone(), Duration.ofMillis(target - System.currentTimeMillis()));
    }

    private static MainActivity openHome() {
        grantPermissions();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String brandTitle = server.store().cms.brand_recommend.recommend_title;
        waitFor("the home page", () -> texts(main.findViewById(R.id.container)).contains(brandTitle));
        return main;
    }

    /** A tap on the view; the screen it opens. */
    private static Intent tap(Activity activity, View view) {
        click(view);
        return next(activity);
    }

    /** The user pulls the page down: the refresh layout spins and calls its listener. */
    private static void pull(SwipeRefreshLayout refresh) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }

    @Test
    public void theHomeTabShowsTheServersPageAndItsTilesLeadOn() {
        serverTimeToday(12, 30);
        Store.Cms cms = server.store().cms;
        MainActivity main = openHome();
        View home = main.findViewById(R.id.container);
        List<String> shown = texts(home);
        assertTrue(shown.contains(server.store().category(cms.navcat.get(0)).title));
        assertTrue(shown.contains(server.store().category(cms.leisure.get(0)).title));
        assertTrue(shown.contains(cms.flash_slogan));
        // the flash-sale tile shows the running slice and counts down to its end (14:00)
        waitFor("the flash countdown", () -> texts(home).contains("12点场"));
        assertEquals("01", ((android.widget.TextView) home.findViewById(R.id.home_seckill_time_hour)).getText().toString());

        // banners: a goods page and a web page
        ViewGroup banners = home.findViewById(R.id.banner_slayout);
        assertEquals(cms.banner.size(), banners.getChildCount());
        Bundle goods = extras(tap(main, banners.getChildAt(0)), GoodsDetailsActivity.class);
        assertEquals(cms.banner.get(0).goods_id, goods.getInt("goods_id"));
        assertEquals("normal", goods.getString("activity"));
        Bundle web = extras(tap(main, banners.getChildAt(3)), H5Activity.class);
        assertEquals(server.baseUrl().replace("/and/v2.0.0/", "/") + cms.banner.get(3).url, web.getString("url"));
        // a foot banner opens a group activity's goods
        RecyclerView foot = home.findViewById(R.id.feed_foot_banner_list);
        Bundle group = extras(tap(main, foot.getChildAt(0)), GoodsDetailsActivity.class);
        assertEquals("group", group.getString("activity"));
        assertEquals(String.valueOf(cms.foot_banner.get(0).activity_id), group.getString("activity_group_id"));

        // the flash tile: its goods, and "More" to the flash-sale screen
        Bundle flash = extras(tap(main, home.findViewById(R.id.img_1)), GoodsDetailsActivity.class);
        assertEquals("flash", flash.getString("activity"));
        assertEquals("2", flash.getString("activity_flash_id"));
        extras(tap(main, home.findViewById(R.id.more)), SeckillActivity.class);
        // a category icon and a leisure tile open their goods lists
        RecyclerView categories = home.findViewById(R.id.category_list);
        assertEquals(cms.navcat.get(1).intValue(), extras(tap(main, categories.getChildAt(1)), GoodsListActivity.class).getInt("goods_cat_id"));
        assertEquals(cms.leisure.get(0).intValue(), extras(tap(main, home.findViewById(R.id.leisure_1)), GoodsListActivity.class).getInt("goods_cat_id"));

        // the top bar: search, messages, scan; the service button dials
        extras(tap(main, home.findViewById(R.id.home_search_edit)), SearchActivity.class);
        extras(tap(main, home.findViewById(R.id.home_message_list)), MessageActivity.class);
        Intent scan = tap(main, home.findViewById(R.id.image_scan));
        assertEquals(ScanShopActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(1, scan.getIntExtra("type", 0));
        Intent dial = tap(main, home.findViewById(R.id.iv_home_consumer_service));
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());

        // the score-shop picture switches to the category tab
        home.findViewById(R.id.credits_shop_main).performClick();
        waitFor("the category tab", () -> ((android.widget.RadioButton) main.findViewById(R.id.id_indicator_two)).isChecked());
    }

    @Test
    public void pullToRefreshShowsWhatTheServerNowHolds() throws Exception {
        Store.Cms cms = server.store().cms;
        MainActivity main = openHome();
        String slogan = cms.group_slogan;
        cms.group_slogan = "两人成团 立减十元";
        try {
            SwipeRefreshLayout refresh = main.findViewById(R.id.home_pcf);
            pull(refresh);
            waitFor("the new slogan", () -> texts(main.findViewById(R.id.container)).contains("两人成团 立减十元"));
            assertTrue(!refresh.isRefreshing());
            // the activity pager holds its pages once, not once per load
            ViewPager pager = main.findViewById(R.id.feed_activities_pager);
            assertTrue(pager.getChildCount() <= 3);
            assertTrue(!texts(pager).contains(slogan));
        } finally {
            cms.group_slogan = slogan;
        }
    }

    @Test
    public void withNoNetworkOrARefusalThePanelsSaySoAndRetryReloads() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        grantPermissions();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = main.findViewById(R.id.container);
        assertTrue(home.findViewById(R.id.no_wifi_layout).isShown());
        assertEquals(View.GONE, home.findViewById(R.id.home_pcf).getVisibility());
        // still offline: retry keeps the panel
        click(home.findViewById(R.id.bt_no_wifi));
        assertTrue(home.findViewById(R.id.no_wifi_layout).isShown());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        click(home.findViewById(R.id.bt_no_wifi));
        String brandTitle = server.store().cms.brand_recommend.recommend_title;
        waitFor("the home page", () -> texts(home).contains(brandTitle));
        assertEquals(View.GONE, home.findViewById(R.id.no_wifi_layout).getVisibility());

        // the server refuses (a banner names a flash sale it no longer has): its message and a retry
        Store.Banner banner = server.store().cms.banner.get(1);
        int activity = banner.activity_id;
        banner.activity_id = 99;
        try {
            pull(home.findViewById(R.id.home_pcf));
            waitFor("the refusal", () -> home.findViewById(R.id.linear_net_error).isShown());
            assertTrue(texts(home).contains("activity is not exist"));
        } finally {
            banner.activity_id = activity;
        }
        click(home.findViewById(R.id.tv_retry));
        waitFor("the home page again", () -> home.findViewById(R.id.home_pcf).isShown());
    }
}
