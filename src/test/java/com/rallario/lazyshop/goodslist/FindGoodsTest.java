/*
 * Runs the category, search and goods-list screens under Robolectric against the shop server.
 * Screens start from intents that are either taken from the previous screen's shadow and checked
 * for their cat_type and goods_cat_id extras, or built by intent with those extras in a bundle.
 * The goods list is read by binding every adapter position, so checks see all loaded goods.
 * Paging, the filter drawer and loading dialogs are awaited by polling. seedTeas adds twelve goods
 * to the shared Store once, which gives a known order for price and sales sorts across two pages.
 */
package com.rallario.lazyshop.goodslist;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.andview.refreshview.XRefreshView;
import com.rallario.lazyshop.AppTestCase;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.goodsdetails.GoodsDetailsActivity;
import com.rallario.lazyshop.main.MainActivity;
import com.rallario.lazyshop.search.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import shopserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The category tab of both shops, search with its history, the goods list (sort, layout,
 * pages) and its filter drawer, against the server stand-in.
 */
public class FindGoodsTest extends AppTestCase {

    /** A category no tile shows, holding twelve teas: more than one page (10) of goods/list. */
    private static final int TEA_CAT = 990;

    @Test
    public void theCategoryTabShowsBothShopsAndAChildOpensItsGoods() {
        grantPermissions();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The second indicator switches to the category tab.
        click(main.findViewById(R.id.id_indicator_two));
        ViewPager pager = main.findViewById(R.id.classfy_main);
        // Page 0 of the category pager is the goods shop.
        View goods = page(pager, 0);
        waitFor("the goods shop's categories", () -> texts(goods).contains("生鲜果蔬"));
        // Before any tap, the three top categories are shown, followed by the sub-levels of the
        // first one.
        assertEquals(Arrays.asList("生鲜果蔬", "家居日用", "数码配件", "水果", "苹果梨", "柑橘橙柚", "蔬菜", "叶菜", "根茎"),
                texts(goods));
        tapText(goods, "家居日用");
        waitFor("its children", () -> texts(goods).contains("锅具"));
        // After the tap the first three texts are still the top categories, so subList(3, 8) holds
        // the five sub-level names of the chosen one.
        assertEquals(Arrays.asList("厨房用品", "锅具", "餐具", "家纺", "床品"), texts(goods).subList(3, 8));
        tapText(goods, "锅具");
        // The leaf opens the goods list for cat_type 0 and category 211, which open checks before
        // starting the screen.
        GoodsListActivity pans = open(GoodsListActivity.class, shadowOf(main).getNextStartedActivity(), "0", 211);
        // A tile's text is its name, price and rebate slogan joined by spaces.
        waitFor("the pans", () -> shown(pans).equals(Arrays.asList("不粘炒锅 ¥129 返10%")));
        // a tile leads to the goods detail of that goods
        click(firstTile(pans));
        // extras checks the target class and returns the bundle.
        Bundle detail = extras(shadowOf(pans).getNextStartedActivity(), GoodsDetailsActivity.class);
        assertEquals(5, detail.getInt("goods_id"));
        assertEquals("normal", detail.getString("activity"));

        // the score page reloads when it is shown
        loaded(() -> click(main.findViewById(R.id.rb_score)));
        assertEquals(1, pager.getCurrentItem());
        View score = page(pager, 1);
        waitFor("the score shop's categories", () -> texts(score).contains("积分好物"));
        tapText(score, "积分美食");
        waitFor("its children", () -> texts(score).contains("坚果"));
        // Only the tapped category's children are expanded, so 文具 from another branch is absent.
        assertFalse(texts(score).contains("文具"));
        tapText(score, "坚果");
        // Score shop lists use cat_type 1.
        GoodsListActivity nuts = open(GoodsListActivity.class, shadowOf(main).getNextStartedActivity(), "1", 511);
        waitFor("the nuts", () -> shown(nuts).equals(Arrays.asList("每日坚果 30袋 1500积分")));
        // In the score shop the price sort button reads 积分.
        assertEquals("积分", text(nuts, R.id.sort_button_price));
        click(firstTile(nuts));
        assertEquals("score", extras(shadowOf(nuts).getNextStartedActivity(), GoodsDetailsActivity.class).getString("activity"));
    }

    @Test
    public void offlineTheCategoryTabShowsNoNetworkUntilARetryOnline() {
        grantPermissions();
        // The current network is kept so it can be restored, and null makes the app see no
        // connection.
        NetworkInfo online = network(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.id_indicator_two));
        View goods = page(main.findViewById(R.id.classfy_main), 0);
        waitFor("the no-network panel", () -> texts(goods).contains("No network connection"));
        assertEquals(Arrays.asList("No network connection", "Retry"), texts(goods));

        click(goods.findViewById(R.id.bt_no_wifi));
        // A retry while still offline leaves the panel unchanged.
        assertEquals(Arrays.asList("No network connection", "Retry"), texts(goods));
        network(online);
        // Restoring the saved network and retrying loads the categories.
        click(goods.findViewById(R.id.bt_no_wifi));
        waitFor("the categories", () -> texts(goods).contains("数码配件"));
        assertFalse(texts(goods).contains("No network connection"));
    }

    @Test
    public void aKeywordIsKeptInTheHistoryWhichRerunsItAndClears() {
        grantPermissions();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.home_search_edit));
        // The search screen takes no category extras, so null skips those checks.
        SearchActivity search = open(SearchActivity.class, shadowOf(main).getNextStartedActivity(), null, -1);
        assertEquals(Arrays.asList("Back", "Search", "No search history"), texts(search.findViewById(android.R.id.content)));

        // a blank keyword saves and sends nothing
        type(search, R.id.et_search_content, "   ");
        click(search.findViewById(R.id.home_message_list));
        // Nothing is started, and the screen stays open.
        assertNull(shadowOf(search).getNextStartedActivity());
        assertFalse(search.isFinishing());

        // The surrounding spaces are trimmed, so the list title is 耳机.
        type(search, R.id.et_search_content, " 耳机 ");
        click(search.findViewById(R.id.home_message_list));
        // A real keyword finishes the search screen and starts the list.
        assertTrue(search.isFinishing());
        Intent toList = shadowOf(search).getNextStartedActivity();
        assertEquals("耳机", extras(toList, GoodsListActivity.class).getString("title"));
        GoodsListActivity list = Robolectric.buildActivity(GoodsListActivity.class, toList).setup().get();
        waitFor("the earphones", () -> shown(list).equals(Arrays.asList("蓝牙耳机 降噪版 ¥299 返6%", "运动耳机 ¥79")));
        assertEquals("耳机", text(list, R.id.tv_search_title));

        // the list's own search bar searches again in place
        click(list.findViewById(R.id.home_search_edit));
        SearchActivity again = open(SearchActivity.class, shadowOf(list).getNextStartedActivity(), null, -1);
        // The first keyword is already in the history.
        assertEquals(Arrays.asList("耳机"), history(again));
        type(again, R.id.et_search_content, "苹果");
        click(again.findViewById(R.id.home_message_list));
        assertTrue(again.isFinishing());
        // A search started from the list starts no new screen; the existing list reloads with the
        // new keyword instead.
        assertNull(shadowOf(again).getNextStartedActivity());
        waitFor("the apples", () -> shown(list).equals(Arrays.asList("烟台红富士苹果 ¥29.90 返5%")));
        assertEquals("苹果", text(list, R.id.tv_search_title));

        // a new search screen reads the history back, newest first; a tap reruns without saving again
        SearchActivity third = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(Arrays.asList("苹果", "耳机"), history(third));
        tapText(third.findViewById(R.id.cecycler_search_list), "耳机");
        assertEquals("耳机", extras(shadowOf(third).getNextStartedActivity(), GoodsListActivity.class).getString("title"));
        SearchActivity fourth = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Rerunning 耳机 from the history neither added nor reordered an entry.
        assertEquals(Arrays.asList("苹果", "耳机"), history(fourth));

        click(fourth.findViewById(R.id.linear_search_clearhistory));
        // Clearing empties the history at once, and the new screen after it shows the clear was
        // stored.
        assertEquals(Arrays.asList("Back", "Search", "No search history"), texts(fourth.findViewById(android.R.id.content)));
        SearchActivity fifth = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(Arrays.asList("Back", "Search", "No search history"), texts(fifth.findViewById(android.R.id.content)));
    }

    @Test
    public void theGoodsListSortsBothWaysSwitchesLayoutAndLoadsTheNextPage() {
        seedTeas();
        // With no started intent, open builds one for cat_type 0 and the tea category.
        GoodsListActivity list = open(GoodsListActivity.class, null, "0", TEA_CAT);
        // A goods/list page holds 10 goods, so the 12 teas arrive as 10 and then 2.
        waitFor("the first page", () -> shown(list).size() == 10);
        assertEquals("茶 1 ¥1", shown(list).get(0));
        loadMore(list, 12);
        assertEquals("茶 12 ¥12", shown(list).get(11));

        // price, high to low, then low to high; the next page keeps the order
        click(list.findViewById(R.id.linear_sort_button_price));
        // The first price tap sorts high to low, and the reload starts again at a page of 10.
        waitFor("the dearest first", () -> shown(list).size() == 10 && shown(list).get(0).equals("茶 12 ¥12"));
        loadMore(list, 12);
        // The second page continues the descending order down to the cheapest tea.
        assertEquals("茶 1 ¥1", shown(list).get(11));
        click(list.findViewById(R.id.linear_sort_button_price));
        waitFor("the cheapest first", () -> shown(list).get(0).equals("茶 1 ¥1"));

        // sales (5, 10, 2, 7, 12, 4, 9, 1, 6, 11, 3, 8 sold), most sold first, then least
        click(list.findViewById(R.id.sort_button_salenum));
        // Tea 5 has 12 sales, the most.
        waitFor("the best seller first", () -> shown(list).get(0).equals("茶 5 ¥5"));
        loadMore(list, 12);
        // Tea 8, with 1 sale, is last.
        assertEquals("茶 8 ¥8", shown(list).get(11));
        click(list.findViewById(R.id.sort_button_salenum));
        waitFor("the least sold first", () -> shown(list).get(0).equals("茶 8 ¥8"));

        // one column, then back to two
        RecyclerView recycler = list.findViewById(R.id.recycler_good_list);
        // The switch replaces the grid with a single-column manager, whose tile shows the price
        // with ￥ and two decimals.
        click(list.findViewById(R.id.goods_list_change));
        assertFalse(recycler.getLayoutManager() instanceof GridLayoutManager);
        assertEquals("茶 8 ￥8.00", shown(list).get(0));
        click(list.findViewById(R.id.goods_list_change));
        // Switching back restores a two-column grid and the short price form.
        assertEquals(2, ((GridLayoutManager) recycler.getLayoutManager()).getSpanCount());
        assertEquals("茶 8 ¥8", shown(list).get(0));
    }

    @Test
    public void aLoadMoreThatFailsOfflineCanBeRepeatedOnline() {
        seedTeas();
        // With no category the bundle starts empty, and the title turns the list into a keyword
        // search for 茶.
        Intent teas = intent(GoodsListActivity.class, null, 0);
        teas.getBundleExtra("bundle").putString("title", "茶");
        GoodsListActivity list = Robolectric.buildActivity(GoodsListActivity.class, teas).setup().get();
        waitFor("the first page", () -> shown(list).size() == 10);
        XRefreshView refresh = list.findViewById(R.id.swipRefresh);
        // Going offline before asking for the next page makes that load fail.
        NetworkInfo online = network(null);
        refresh.notifyLoadMore();
        // The loading footer text disappears when the failed load ends, and the ten goods stay.
        waitFor("the failed load to end", () -> !texts(refresh).contains("正在加载..."));
        assertEquals(10, shown(list).size());
        network(online);
        // Back online, the same load-more fetches the second page.
        loadMore(list, 12);
    }

    @Test
    public void theFilterNarrowsTheScoreShopByCategoryAndScoreRange() {
        // The controller is kept to pause and resume the screen later, and cat_type 1 with
        // category 4 lists the score shop.
        ActivityController<GoodsListActivity> controller = Robolectric.buildActivity(GoodsListActivity.class,
                intent(GoodsListActivity.class, "1", 4)).setup();
        GoodsListActivity list = controller.get();
        waitFor("the score goods", () -> shown(list).equals(Arrays.asList("便携保温杯 800积分", "笔记本 三本装 200积分")));
        View drawer = openFilter(list);
        waitFor("the categories", () -> texts(drawer).contains("积分美食"));
        // The drawer lists an all-categories entry, the score shop's top categories, and its Reset
        // and Done buttons.
        assertEquals(Arrays.asList("全部分类", "积分好物", "积分美食", "Reset", "Done"), texts(drawer));

        // every category, then by score high to low and low to high
        tapText(drawer, "全部分类");
        // Empty bounds apply no score range.
        filter(list, "", "");
        List<String> all = Arrays.asList("便携保温杯 800积分", "笔记本 三本装 200积分", "每日坚果 30袋 1500积分");
        waitFor("all score goods", () -> shown(list).equals(all));
        click(list.findViewById(R.id.linear_sort_button_price));
        // Score from high to low: 1500, 800, 200.
        waitFor("most score first", () -> shown(list).equals(Arrays.asList(all.get(2), all.get(0), all.get(1))));
        click(list.findViewById(R.id.linear_sort_button_price));
        waitFor("least score first", () -> shown(list).equals(Arrays.asList(all.get(1), all.get(0), all.get(2))));

        // 500 to 2000 points
        openFilter(list);
        // Only 800 and 1500 fall within 500 to 2000.
        filter(list, "500", "2000");
        waitFor("800 and 1500", () -> shown(list).equals(Arrays.asList(all.get(0), all.get(2))));

        // the nuts of 积分美食, from 100 points on
        openFilter(list);
        // Reset first clears the range left from the previous filter.
        click(list.findViewById(R.id.tv_filter_clear));
        tapText(drawer, "积分美食");
        waitFor("its children", () -> texts(drawer).contains("坚果"));
        tapText(drawer, "坚果");
        // A minimum of 100 with no maximum keeps the one nut goods.
        filter(list, "100", "");
        waitFor("the nuts", () -> shown(list).equals(Arrays.asList(all.get(2))));
        // the choice is still marked when the screen comes back (the drawer reloads)
        loaded(() -> controller.pause().resume());
        openFilter(list);
        // A chosen category label is drawn in color_E4393C.
        assertEquals(list.getResources().getColor(R.color.color_E4393C), color(drawer, "积分美食"));
        assertEquals(list.getResources().getColor(R.color.color_E4393C), color(drawer, "坚果"));

        // a lowest score above the highest finds nothing
        filter(list, "1000", "100");
        // A range whose minimum is above its maximum gives an empty list, so the no-data panel
        // replaces the refresh view.
        waitFor("the no-data panel", () -> list.findViewById(R.id.linear_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(R.id.swipRefresh).getVisibility());
        assertEquals(Arrays.asList("No goods found"), texts(list.findViewById(R.id.linear_no_data)));
    }

    @Test
    public void resetClearsTheScoreRangeAndEveryScoreGoodsIsListedAgain() {
        GoodsListActivity list = Robolectric.buildActivity(GoodsListActivity.class,
                intent(GoodsListActivity.class, "1", 4)).setup().get();
        View drawer = openFilter(list);
        waitFor("the categories", () -> texts(drawer).contains("积分美食"));
        tapText(drawer, "全部分类");
        filter(list, "1000", "2000");
        // Across all categories only the 1500-point goods lies between 1000 and 2000.
        waitFor("the nuts", () -> shown(list).equals(Arrays.asList("每日坚果 30袋 1500积分")));

        openFilter(list);
        click(list.findViewById(R.id.tv_filter_clear));
        // Reset empties both score fields.
        assertEquals(Arrays.asList("", ""), Arrays.asList(text(list, R.id.et_filter_score_min), text(list, R.id.et_filter_score_max)));
        // Done with no range lists all three score goods again.
        click(list.findViewById(R.id.tv_filter_down));
        waitFor("every score goods", () -> shown(list).size() == 3);
    }

    // ---- helpers ----

    private static void seedTeas() {
        // Seeding happens under the Store's lock, and the early return means the teas are added
        // once per Store however many tests call this.
        Store store = server.store();
        synchronized (store) {
            if (store.categoryById.containsKey(TEA_CAT)) {
                return;
            }
            Store.Category cat = new Store.Category();
            cat.goods_cat_id = TEA_CAT;
            cat.title = "茶";
            store.categoryById.put(TEA_CAT, cat);
            for (int i = 1; i <= 12; i++) {
                Store.Goods g = new Store.Goods();
                // For i from 1 to 12, goods ids run from 9901 to 9912 and SKU ids from 990001 to
                // 990012.
                g.goods_id = 9900 + i;
                g.goods_cat_id = TEA_CAT;
                g.goods_title = "茶 " + i;
                g.sort = 900 + i;
                Store.Sku sku = new Store.Sku();
                sku.goods_sku_id = 990000 + i;
                sku.goods_id = g.goods_id;
                // Tea i costs i: the text i.00 and i × 100 cents, for example 7.00 and 700.
                sku.price = i + ".00";
                sku.priceCents = i * 100;
                // 5 and 13 share no factor, so i × 5 mod 13 gives each value from 1 to 12 once:
                // tea 5 gets 25 mod 13 = 12 and tea 8 gets 40 mod 13 = 1, so sales sorts have no
                // ties.
                sku.sales = i * 5 % 13;
                sku.stock = 10;
                g.skus.add(sku);
                store.goods.add(g);
                store.goodsById.put(g.goods_id, g);
                store.skuById.put(sku.goods_sku_id, sku);
            }
        }
    }

    /** Sets the active network (null: offline); returns the one before. */
    private static NetworkInfo network(NetworkInfo info) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The previous network is read before the shadow replaces it, so callers can put it back.
        NetworkInfo before = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(info);
        return before;
    }

    private static Intent intent(Class<?> screen, String catType, int catId) {
        Bundle bundle = new Bundle();
        // Without a cat_type no category extras are added, which leaves the bundle empty.
        if (catType != null) {
            bundle.putString("cat_type", catType);
            bundle.putInt("goods_cat_id", catId);
        }
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("bundle", bundle);
    }

    /** Starts the screen an intent leads to, after checking the intent's target and its category extras. */
    private static <T extends android.app.Activity> T open(Class<T> screen, Intent started, String catType, int catId) {
        // A null intent is built here; a taken intent has its extras checked only when a cat_type
        // is expected, and the screen is then started by the two-argument open.
        if (started == null) {
            started = intent(screen, catType, catId);
        } else if (catType != null) {
            Bundle extras = extras(started, screen);
            assertEquals(catType, extras.getString("cat_type"));
            assertEquals(catId, extras.getInt("goods_cat_id"));
        }
        return open(screen, started);
    }

    private static View page(ViewPager pager, int position) {
        // Takes the adapter's fragment for the position and waits until it has a view.
        Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        waitFor("page " + position, () -> fragment.getView() != null);
        return fragment.getView();
    }

    /** Each goods of the list as its tile shows it (name, price or score, slogan), bound by the list's adapter. */
    private static List<String> shown(GoodsListActivity list) {
        RecyclerView recycler = list.findViewById(R.id.recycler_good_list);
        RecyclerView.Adapter adapter = recycler.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position is bound into a new holder rather than read from the recycler's
            // children, so goods not laid out on screen are listed too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recycler, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.add(String.join(" ", texts(holder.itemView)));
        }
        return out;
    }

    private static View firstTile(GoodsListActivity list) {
        RecyclerView recycler = list.findViewById(R.id.recycler_good_list);
        // The first holder exists only after layout, so it is awaited.
        waitFor("a tile", () -> recycler.findViewHolderForAdapterPosition(0) != null);
        return recycler.findViewHolderForAdapterPosition(0).itemView;
    }

    /** Drags past the end of the list, as far as the XRefreshView lets a test, and waits for the given count. */
    private static void loadMore(GoodsListActivity list, int count) {
        ((XRefreshView) list.findViewById(R.id.swipRefresh)).notifyLoadMore();
        // count is the total expected after the new page, for example 12 after a first page of 10.
        waitFor(count + " goods", () -> shown(list).size() == count);
    }

    private static List<String> history(SearchActivity search) {
        return texts(search.findViewById(R.id.cecycler_search_list));
    }

    /** Opens the filter drawer with the list's Filter button. */
    private static View openFilter(GoodsListActivity list) {
        // The drawer slides in over several frames, so slide waits until it is fully open.
        click(list.findViewById(R.id.linear_sort_button_filer));
        return slide(list, true);
    }

    /** Types the score range into the open drawer and confirms it; the drawer closes. */
    private static void filter(GoodsListActivity list, String min, String max) {
        type(list, R.id.et_filter_score_min, min);
        type(list, R.id.et_filter_score_max, max);
        // Done applies the range and closes the drawer, and slide waits until the drawer is no
        // longer visible.
        click(list.findViewById(R.id.tv_filter_down));
        slide(list, false);
    }

    /** Waits for the drawer to end open or closed; it slides as frames are drawn (computeScroll). */
    private static View slide(GoodsListActivity list, boolean open) {
        DrawerLayout drawers = list.findViewById(R.id.drawer_layout);
        View drawer = list.findViewById(R.id.drawer_content);
        waitFor(open ? "the drawer open" : "the drawer closed", () -> {
            // DrawerLayout moves its drawer in computeScroll, so calling it on each poll advances
            // the slide without real frames.
            drawers.computeScroll();
            // Open means fully open and closed means not visible at all, so a drawer still partly
            // on screen keeps the wait going.
            return open ? drawers.isDrawerOpen(drawer) : !drawers.isDrawerVisible(drawer);
        });
        return drawer;
    }

    /** Runs the action and waits for the request it makes: its loading dialog comes and goes. */
    private static void loaded(Runnable action) {
        // The dialog from before the action is remembered, so a different latest dialog that is no
        // longer showing means the request began and ended.
        Dialog before = ShadowDialog.getLatestDialog();
        action.run();
        waitFor("the request", () -> ShadowDialog.getLatestDialog() != before && !ShadowDialog.getLatestDialog().isShowing());
    }

    private static int color(View root, String text) {
        // The current text color of the label with this text shows whether it is chosen.
        return textView(root, text).getCurrentTextColor();
    }
}
