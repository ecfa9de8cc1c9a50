/*
 * Shows a product list in price mode or score mode, with sort buttons, a filter drawer,
 * pull-to-refresh with paging, and a switch between a two-column grid and a single-column list.
 * initActivity reads the launch bundle, sends the first-page request through GoodsListPresenter
 * and sets up the views; results come back through the four GoodsListContract.View callbacks. The
 * category ID is shared through the "goods_cat_type1" preference, which is written at launch and
 * on a filter pick, re-read before every refresh, load-more and sort request, and reset to -1 in
 * onDestroy. The sort fields and the filter strings are resent with every new query.
 */
package com.rallario.lazyshop.goodslist;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.rallario.core.bean.EventBean;
import com.rallario.core.mvp.BaseActivity;
import com.rallario.core.recyclerview.GoodsDividerGridItemDecoration;
import com.rallario.core.recyclerview.GoodsVerticalDecoration;
import com.rallario.core.utils.SharedPrefsUtil;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.FilterBean;
import com.rallario.lazyshop.bean.GoodsBean;
import com.rallario.lazyshop.goodslist.filter.FilterFragment;
import com.rallario.lazyshop.search.SearchActivity;
import com.rallario.lazyshop.view.CustomerFooter;

import java.util.ArrayList;

public class GoodsListActivity extends BaseActivity<GoodsListContract.View
        , GoodsListPresenter>
        implements GoodsListContract.View {


    @BindView(R.id.home_search_edit)
    LinearLayout homeSearchEdit;
    @BindView(R.id.recycler_good_list)
    RecyclerView recyclerGoodList;
    @BindView(R.id.swipRefresh)
    XRefreshView swipRefresh;
    @BindView(R.id.image_left)
    ImageView imageLeft;
    @BindView(R.id.linear_no_data)
    LinearLayout linearNoData;
    @BindView(R.id.tv_search_title)
    TextView tvSearchTitle;
    @BindView(R.id.iv_search_clear)
    ImageView ivSearchClear;
    @BindView(R.id.toolBar)
    LinearLayout toolBar;
    @BindView(R.id.sort_button_synthesis)
    TextView sortButtonSynthesis;
    @BindView(R.id.linear_sort_button_price)
    LinearLayout linearSortButtonPrice;
    @BindView(R.id.linear_sort_button_filer)
    LinearLayout linearSortButtonFilter;
    @BindView(R.id.sort_button_salenum)
    TextView sortButtonSalenum;
    @BindView(R.id.sort_button_price)
    TextView sortButtonPrice;
    @BindView(R.id.sort_button_filer)
    TextView sortButtonFiler;
    @BindView(R.id.goods_list_change)
    ImageView goodsListChange;
    @BindView(R.id.toprela)
    RelativeLayout toprela;
    @BindView(R.id.drawer_content)
    FrameLayout drawerContent;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    /**
     * "0" means price mode and any other value means score mode. It chooses the sort button label,
     * how the adapter shows prices, which sort that button sends, and the "type" argument given to
     * the filter fragment.
     */
    private String cat_type = "0";//0:商品价格  1： 商品积分 筛选条件1，默认0
    /**
     * A value of -1 means no category, and the presenter leaves it out of the request.
     */
    private int goods_cat_id = -1;//商品分类 筛选条件2，默认-1
    /**
     * These three fields hold the sort now in effect, with -1 meaning none. They are resent on
     * refresh, on load-more and on a new search title, so those requests keep the current
     * ordering.
     */
    private int sort_sales = -1;//销量
    private int sort_score = -1;//分数
    private int sort_price = -1;//价格
    private String title = "";//标题

    /**
     * These are set only by a filter event. When a value is empty the presenter does not send it.
     */
    private String min_score = "";//最小积分
    private String max_score = "";//最大积分

    /**
     * This is the page that load-more asks for next. It is 2 after a non-empty first page, 1 after
     * an empty one, and it goes up by one for each non-empty load-more.
     */
    private int page;
    private Bundle mbundle;
    private GoodsListAdapter adapter;
    private GoodsListVerticalAdapter verticalAdapter;
    /**
     * This is the list now on screen. A first-page result replaces it, and load-more appends to
     * it.
     */
    private ArrayList<GoodsBean> beans;
    private GoodsDividerGridItemDecoration decoration;
    private GoodsVerticalDecoration verticalDecoration;

    /**
     * These toggle states are kept apart from the sort_* fields, so the "synthesis" reset does not
     * clear them and the next tap continues the toggle from its last value.
     */
    private int salesort = -1;//销量升序和降序0，升序1，降序
    private int pricesort = -1;//金额升序和降序0，升序1，降序
    private int scoresort = -1;//积分升序和降序0，升序1，降序

    /**
     * Both -1 (the starting value) and 0 mean the two-column grid, and 1 means the single-column
     * list.
     */
    private int vertical = -1;//竖起listview  1   一行两列 0

    @Override
    protected int getLayoutId() {
        return R.layout.ay_goods_list;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        //初始化数据
        //cat_type  区分积分还是商品
        //goods_cat_id 商品分类ID
        mbundle = getIntent().getBundleExtra("bundle");
        // When there is no bundle, the defaults stay in place: price mode, no category and an
        // empty title.
        if (mbundle != null) {
            title = mbundle.getString("title");
            goods_cat_id = mbundle.getInt("goods_cat_id", -1);
            // When the launch bundle has no category, the one remembered in preferences is used.
            // Otherwise the given category is remembered, so later requests that re-read the
            // preference use it.
            if (goods_cat_id == -1) {
                goods_cat_id = SharedPrefsUtil.getValue(this, "lazyshop", "goods_cat_type1", -1);
            } else {
                SharedPrefsUtil.putValue(this, "lazyshop", "goods_cat_type1", goods_cat_id);
            }

            if(mbundle.getString("cat_type")!=null){
                cat_type = mbundle.getString("cat_type");
            }
        }

        if("0".equals(cat_type)){
            sortButtonPrice.setText("价格");
        }else{
            sortButtonPrice.setText("积分");
        }

        if (!TextUtils.isEmpty(title)) {
            tvSearchTitle.setText(title);
        }
        //请求数据
        mPresenter.getGoodsList(1, cat_type, goods_cat_id, title, min_score, max_score, sort_sales, sort_score, sort_price);
        //初始化数据
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerGoodList.setLayoutManager(gridLayoutManager);

        // Both adapters get the same list object. Either one's setBeans is called again whenever
        // this field is replaced.
        beans = new ArrayList<GoodsBean>();
        adapter = new GoodsListAdapter(this, beans, cat_type);
        verticalAdapter = new GoodsListVerticalAdapter(this, beans);

        recyclerGoodList.setAdapter(adapter);
        // Both decorations are built once so the layout toggle can remove and add them. At the
        // start only the grid one is attached, to match the grid layout manager.
        decoration = new GoodsDividerGridItemDecoration(getContext());
        verticalDecoration = new GoodsVerticalDecoration(getContext(), 1);
        recyclerGoodList.addItemDecoration(decoration);
        sortButtonSynthesis.setTextColor(Color.parseColor("#E4393C"));
        sortButtonSalenum.setTextColor(Color.parseColor("#262626"));
        sortButtonPrice.setTextColor(Color.parseColor("#262626"));
        sortButtonFiler.setTextColor(Color.parseColor("#262626"));
        // Pull-up loading is turned on, but neither refresh nor load-more starts by itself.
        swipRefresh.setAutoRefresh(false);
        swipRefresh.setPullLoadEnable(true);
        swipRefresh.setPinnedTime(1000);
        swipRefresh.setAutoLoadMore(false);
        swipRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // The category is re-read before each request, so a category chosen in the filter
                // drawer also applies to pulls.
                goods_cat_id = SharedPrefsUtil.getValue(getContext(), "lazyshop", "goods_cat_type1", -1);

                mPresenter.getGoodsList(1, cat_type, goods_cat_id, title, min_score, max_score, sort_sales, sort_score, sort_price);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                goods_cat_id = SharedPrefsUtil.getValue(getContext(), "lazyshop", "goods_cat_type1", -1);
                // Asks for page, which is the next unloaded page. getMoreGoodsSuccess advances it
                // only when rows come back.
                mPresenter.getMoreGoodList(page, cat_type, goods_cat_id, title, min_score, max_score, sort_sales, sort_score, sort_price);
            }
        });

        CustomerFooter customerFooter = new CustomerFooter(getContext());
        swipRefresh.setCustomFooterView(customerFooter);

        // The filter fragment lives inside the drawer. It learns the price or score mode through
        // the "type" argument, and its choice comes back as a "filter" event.
        Fragment fragment =new FilterFragment();
        FragmentManager fm = getSupportFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putString("type",cat_type);
        fragment.setArguments(bundle);
        fm.beginTransaction().replace(R.id.drawer_content, fragment).commit();
    }

    @OnClick({R.id.image_left, R.id.linear_sort_button_filer, R.id.home_search_edit, R.id.sort_button_salenum, R.id.sort_button_synthesis, R.id.linear_sort_button_price,R.id.goods_list_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_left:
                finish();
                break;
            case R.id.home_search_edit:
                Bundle bundle = new Bundle();
                bundle.putString("type", "from_list");
                loadActivity(SearchActivity.class, bundle);
                break;
            //综合排序
            case R.id.sort_button_synthesis:
                // This clears only the sort_* fields. The salesort, pricesort and scoresort
                // toggles keep their values.
                goods_cat_id = SharedPrefsUtil.getValue(this, "lazyshop", "goods_cat_type1", -1);
                sortButtonSynthesis.setTextColor(Color.parseColor("#E4393C"));
                sortButtonPrice.setTextColor(Color.parseColor("#262626"));
                sortButtonSalenum.setTextColor(Color.parseColor("#262626"));
                sortButtonFiler.setTextColor(Color.parseColor("#262626"));

                sort_sales = sort_score = sort_price = -1;
                mPresenter.getGoodsList(1, cat_type, goods_cat_id, title,  min_score, max_score,-1,-1,-1);
                break;
            //销量
            case R.id.sort_button_salenum:
                sortButtonSalenum.setTextColor(Color.parseColor("#E4393C"));
                sortButtonPrice.setTextColor(Color.parseColor("#262626"));
                sortButtonSynthesis.setTextColor(Color.parseColor("#262626"));
                sortButtonFiler.setTextColor(Color.parseColor("#262626"));

                goods_cat_id = SharedPrefsUtil.getValue(this, "lazyshop", "goods_cat_type1", -1);

                // The toggle goes -1 to 1 on the first tap, then to 0, then back to 1. For
                // example, three taps send sales_sort 1, then 0, then 1.
                if(salesort==-1||salesort==0){
                    salesort = 1;
                }else if(salesort==1){
                    salesort = 0;
                }
                // Only the sales sort is sent; the other two are -1 and are left out of the
                // request. The fields keep the sort for refresh, load-more and a new search.
                sort_sales = salesort; sort_score = -1; sort_price = -1;
                mPresenter.getGoodsList(1, cat_type, goods_cat_id, title,  min_score, max_score,salesort,-1,-1);
                break;
            //价格
            case R.id.linear_sort_button_price:
                sortButtonPrice.setTextColor(Color.parseColor("#E4393C"));
                sortButtonSalenum.setTextColor(Color.parseColor("#262626"));
                sortButtonSynthesis.setTextColor(Color.parseColor("#262626"));
                sortButtonFiler.setTextColor(Color.parseColor("#262626"));

                goods_cat_id = SharedPrefsUtil.getValue(this, "lazyshop", "goods_cat_type1", -1);

                // With cat_type "1" this button sorts by score, and with "0" it sorts by price.
                // For any other value it only recolors the buttons and sends no request.
                if("1".equals(cat_type)){  //积分排序
                    if(scoresort ==-1||scoresort ==0){
                        scoresort = 1;
                    }else if(scoresort ==1){
                        scoresort = 0;
                    }
                    sort_sales = -1; sort_score = scoresort; sort_price = -1;
                    mPresenter.getGoodsList(1, cat_type, goods_cat_id, title,  min_score, max_score,-1,scoresort,-1);
                }else if("0".equals(cat_type)){//商品排序
                    if(pricesort ==-1||pricesort ==0){
                        pricesort = 1;
                    }else if(pricesort ==1){
                        pricesort = 0;
                    }
                    sort_sales = -1; sort_score = -1; sort_price = pricesort;
                    mPresenter.getGoodsList(1, cat_type, goods_cat_id, title,  min_score, max_score,-1,-1,pricesort);
                }
                break;

            //筛选
            case R.id.linear_sort_button_filer:
                sortButtonFiler.setTextColor(Color.parseColor("#E4393C"));
                sortButtonPrice.setTextColor(Color.parseColor("#262626"));
                sortButtonSalenum.setTextColor(Color.parseColor("#262626"));
                sortButtonSynthesis.setTextColor(Color.parseColor("#262626"));

                // This only opens the drawer. The new query is sent when the fragment's "filter"
                // event arrives.
                drawerLayout.openDrawer(drawerContent);
                break;

                //列表切换多列和单列
            case R.id.goods_list_change:
                // Both decorations are removed before one is added, so pressing the button again
                // never stacks the same decoration twice.
                if(vertical==-1||vertical==0){ //切换到单列
                    vertical = 1;
                    goodsListChange.setImageResource(R.mipmap.goods_list_grid);
                    recyclerGoodList.setLayoutManager(new LinearLayoutManager(this));
                    recyclerGoodList.removeItemDecoration(verticalDecoration);
                    recyclerGoodList.removeItemDecoration(decoration);
                    recyclerGoodList.addItemDecoration(verticalDecoration);
                    recyclerGoodList.setAdapter(verticalAdapter);
                    // The list is handed over again because getGoodsListSuccess may have replaced
                    // it while this adapter was not attached.
                    verticalAdapter.setBeans(beans);
                    verticalAdapter.notifyDataSetChanged();
                }else if(vertical==1){
                    vertical = 0;
                    goodsListChange.setImageResource(R.mipmap.goods_list_linear);
                    recyclerGoodList.setLayoutManager(new GridLayoutManager(this, 2));
                    recyclerGoodList.removeItemDecoration(verticalDecoration);
                    recyclerGoodList.removeItemDecoration(decoration);
                    recyclerGoodList.addItemDecoration(decoration);
                    recyclerGoodList.setAdapter(adapter);
                    adapter.setBeans(beans);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁上个商品的类型id
        SharedPrefsUtil.putValue(this, "lazyshop", "goods_cat_type1", -1);
        SharedPrefsUtil.putValue(this, "lazyshop", "goods_cat_type", -1);

    }

    @Override
    public void getGoodsListSuccess(ArrayList<GoodsBean> bean) {
        // An empty first page hides the list, shows the no-data view and sets page back to 1, so
        // the next load-more asks for page 1.
        if (bean.size() > 0) {
            page = 2;
            swipRefresh.setVisibility(View.VISIBLE);
            linearNoData.setVisibility(View.GONE);
        } else {
            page = 1;
            swipRefresh.setVisibility(View.GONE);
            linearNoData.setVisibility(View.VISIBLE);
        }
        // The list field is replaced with the result, so only the adapter that is now attached
        // gets it here. The other adapter gets it when the layout is toggled.
        beans = bean;
        if(vertical ==-1 ||vertical==0){
            adapter.setBeans(beans);
            adapter.notifyDataSetChanged();
        }else{
            verticalAdapter.setBeans(beans);
            verticalAdapter.notifyDataSetChanged();
        }
        swipRefresh.stopRefresh();

    }

    @Override
    public void getGoodsListError(String msg) {
        swipRefresh.stopRefresh();
    }

    @Override
    public void getMoreGoodsSuccess(ArrayList<GoodsBean> bean) {
        Log.i("info", "stopLoadMore");
        swipRefresh.stopLoadMore();
        // An empty or null result leaves page unchanged, so the next pull asks for the same page
        // again. For example, after a first page plus one load-more, page is 3.
        if (bean != null && bean.size() > 0) {
            // The attached adapter already holds this same list object, so adding to it here also
            // changes what that adapter shows.
            beans.addAll(bean);
            page++;
            if(vertical ==-1 ||vertical==0){
                adapter.setBeans(beans);
                adapter.notifyDataSetChanged();
            }else{
                verticalAdapter.setBeans(beans);
                verticalAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void getMoreGoodsError(ArrayList<GoodsBean> bean) {
        // The page number is left alone, so a retry asks for the same page.
        swipRefresh.stopLoadMore();
    }

    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        if(event instanceof EventBean){
            if(event!=null){
                if("filter".equals(((EventBean)event).getCode())){
                    // For the "filter" code, the data is expected to be a FilterBean.
                    FilterBean bean  = (FilterBean)((EventBean)event).getData();
                    drawerLayout.closeDrawers();
                    if(bean!=null){
                        min_score = bean.getMinScore();
                        max_score = bean.getMaxScore();
                        title = "";
                        sort_sales = sort_score = sort_price = -1;
                        tvSearchTitle.setText("");
                        // This request uses the filter's own type and category, not cat_type or
                        // goods_cat_id. Those fields keep their values, so later refreshes are
                        // sent with cat_type.
                        mPresenter.getGoodsList(1, bean.getCat_type(), bean.getGoods_cat_id(), "",  bean.getMinScore(), bean.getMaxScore(),-1,-1,-1);
                        // The filter's category is stored under "goods_cat_type1", the key that
                        // refresh, load-more and the sort buttons read.
                        SharedPrefsUtil.putValue(getContext(), "lazyshop", "goods_cat_type1", bean.getGoods_cat_id());
                    }
                }else if("from_list".equals(((EventBean)event).getCode())){
                    // For the "from_list" code, the data is the new search title. It is queried
                    // with the current category, filter range and sort.
                    title  = (String) ((EventBean)event).getData();

                    if (!TextUtils.isEmpty(title)) {
                        tvSearchTitle.setText(title);
                    }
                    mPresenter.getGoodsList(1, cat_type, goods_cat_id, title,  min_score,max_score,sort_sales,sort_score,sort_price);
                }
            }
        }
    }
}
