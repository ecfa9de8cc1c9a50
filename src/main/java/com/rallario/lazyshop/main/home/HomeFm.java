/*
 * Builds and drives the shop's home screen. initFragment wires the adapters and calls initData,
 * which either shows the no-network layout or asks the presenter for the home content and the
 * seckill times. The presenter answers through initData(HomeActivityBean), onLoadTimeSuccess or
 * onInitFailed, and these fill the adapters. They also switch between three mutually exclusive
 * layouts: content, no network and error. When banners arrive, a Timer posts to the handler every
 * three seconds to advance the banner, and page() keeps the indicator dots in step. The isLoading
 * flag is read and written through the contract methods so the presenter side can track paged
 * loads.
 */
package com.rallario.lazyshop.main.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallario.core.bean.EventBean;
import com.rallario.core.mvp.BaseFragment;
import com.rallario.core.utils.CollectionUtils;
import com.rallario.core.utils.CommonUtils;
import com.rallario.core.utils.GlideUtils;
import com.rallario.core.utils.SharedPrefsUtil;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.HomeActivityBean;
import com.rallario.lazyshop.bean.SeckillTimeBean;
import com.rallario.lazyshop.goodslist.GoodsListActivity;
import com.rallario.lazyshop.main.home.bargain.BargainActivity;
import com.rallario.lazyshop.message.MessageActivity;
import com.rallario.lazyshop.search.SearchActivity;
import com.rallario.lazyshop.util.ImageUtils;
import com.rallario.lazyshop.util.Util;
import com.rallario.lazyshop.view.HomeBinnerView;
import com.rallario.lazyshop.view.MyScrollView;
import com.rallario.lazyshop.view.MySwipRefreshLayout;
import com.zbar.lib.ScanShopActivity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 首页模块
 */
public class HomeFm extends BaseFragment<HomeContract.View, HomePresenter> implements HomeContract.View, HomeBinnerView.PageListener {


    /**
     * Pull-to-refresh container wrapping the content. Its visibility is toggled against
     * noWifiLayout and linearNetError so that only one of the three states shows at a time.
     */
    @BindView(R.id.home_pcf)
    MySwipRefreshLayout homePcf;
    /**
     * Scroll view that initFragment hands the footer banner list, that list's layout manager and
     * the presenter, plus the return-to-top button.
     */
    @BindView(R.id.home_listv)
    MyScrollView homeListv;

    @BindView(R.id.feed_choice_list)
    RecyclerView mSelectedList;
    @BindView(R.id.title_choice)
    View mSelectedTitle;

    @BindView(R.id.feed_recommend_list)
    RecyclerView mRecommendGoodsList;

    @BindView(R.id.feed_activities_tab)
    TabLayout mFeedActivitiesTab;
    @BindView(R.id.feed_activities_pager)
    ViewPager mFeedActivitiesPager;

    @BindView(R.id.feed_foot_banner_list)
    RecyclerView mFootBannerList;

    @BindView(R.id.feed_leisure)
    View mFeedLeisure;

    @BindView(R.id.category_list)
    RecyclerView mRecyclerCategoryList;

    @BindView(R.id.credits_shop_main)
    ImageView mInteralMain;
    @BindView(R.id.credits_shop_list)
    RecyclerView mIntegralGoods;
    @BindView(R.id.bt_no_wifi)
    Button btNoWifi;
    @BindView(R.id.tv_retry)
    TextView tvRetry;
    @BindView(R.id.error_img)
    ImageView errorImg;
    @BindView(R.id.error_msg1)
    TextView errorMsg1;
    @BindView(R.id.linear_net_error)
    LinearLayout linearNetError;

    /**
     * Adapters are created with null data in initFragment and only filled later by
     * initData(HomeActivityBean). initFragment must therefore run before any presenter callback
     * arrives.
     */
    private HomeCategoryAdapter mCategoryAdapter;
    private HomeActivitiesAdapter mActivitiesAdapter;
    private HomeIntegralGoodsAdapter mIntegralGoodsAdapter;
    private HomeSelectedGoodsAdapter mSelectedGoodsAdapter;
    private HomeBrandRecommendAdapter mRecommendGoodsAdapter;
    private HomeFootBannerAdapter mFootBannerAdapter;

    // Advances the banner on the main thread each time the timer fires
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (bannerSlayout != null) {
                bannerSlayout.autoScroll();
            }
        }
    };
    /**
     * Banner auto-scroll timer and its task. Both are replaced each time banners load, and the
     * timer is cancelled on refresh and in onDestroyView.
     */
    private Timer timer;
    private TimerTask task;

    @BindView(R.id.banner_slayout)
    HomeBinnerView bannerSlayout;
    @BindView(R.id.et_search_content)
    TextView etSearchContent;
    @BindView(R.id.image_left)
    ImageView imageLeft;
    @BindView(R.id.image_scan)
    ImageView scanView;
    @BindView(R.id.toprela)
    LinearLayout toprela;
    @BindView(R.id.home_message_list)
    ImageView homeMessageList;
    @BindView(R.id.no_wifi_layout)
    LinearLayout noWifiLayout;
    @BindView(R.id.linear_nat)
    LinearLayout linearNat;
    @BindView(R.id.iv_search_clear)
    ImageView ivSearchClear;
    @BindView(R.id.home_search_edit)
    LinearLayout homeSearchEdit;
    @BindView(R.id.pointer_layout)
    LinearLayout pointerLayout;
    @BindView(R.id.iv_home_return_top)
    ImageView ivHomeReturnTop;
    @BindView(R.id.iv_home_consumer_service)
    View mConsumerService;

    @Override
    protected int getLayoutId() {
        return R.layout.fm_home;
    }

    /**
     * Returned to the presenter through getPage().
     */
    private int page = 1;
    private int cur;
    /**
     * Set through setloading, cleared by onLoadGoodsField, and reported by isLoading().
     */
    private boolean isLoading = false;

    private String current;

    /**
     * Adapter creation comes before initData so that the presenter's results always find an
     * adapter to fill. The activities pager receives the presenter because its pages need it.
     */
    @Override
    protected void initFragment() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // The same manager instance is passed to homeListv below, so the scroll view and the
        // footer list share one layout state.
        mFootBannerList.setLayoutManager(manager);

        homePcf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // A pull refresh repeats exactly the first load: network check, then both
                // presenter requests.
                HomeFm.this.initData();
            }
        });

        homeListv.setRecyclerView(mFootBannerList, manager, mPresenter);

        // Five categories per row.
        mRecyclerCategoryList.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mCategoryAdapter = new HomeCategoryAdapter(getContext(), null);
        mRecyclerCategoryList.setAdapter(mCategoryAdapter);

        mIntegralGoodsAdapter = new HomeIntegralGoodsAdapter(getContext(), null);
        mIntegralGoods.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mIntegralGoods.setAdapter(mIntegralGoodsAdapter);

        mActivitiesAdapter = new HomeActivitiesAdapter(getContext(), null, mPresenter);
        // With clipping off, content drawn in the pager's padding stays visible, so neighbouring
        // activity pages can peek in at the edges.
        mFeedActivitiesPager.setClipToPadding(false);
        mFeedActivitiesPager.setAdapter(mActivitiesAdapter);
        // Tabs are generated from the pager adapter's pages and stay synchronised with swipes.
        mFeedActivitiesTab.setupWithViewPager(mFeedActivitiesPager);

        mSelectedGoodsAdapter = new HomeSelectedGoodsAdapter(getContext(), null);
        mSelectedList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mSelectedList.setAdapter(mSelectedGoodsAdapter);

        mRecommendGoodsAdapter = new HomeBrandRecommendAdapter(getContext(), null);
        mRecommendGoodsList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecommendGoodsList.setAdapter(mRecommendGoodsAdapter);


        mFootBannerAdapter = new HomeFootBannerAdapter(getContext(), null);
        mFootBannerList.setAdapter(mFootBannerAdapter);
        initData();
        bannerSlayout.setPageListener(this);
        homeListv.setReturnTop(ivHomeReturnTop);
    }


    @Override
    public int getPage() {
        return page;
    }

    /**
     * Handles the top bar buttons, the customer service button and both retry controls.
     */
    @OnClick({R.id.bt_no_wifi, R.id.home_search_edit, R.id.home_message_list, R.id.image_scan, R.id.iv_home_consumer_service, R.id.tv_retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // No break here on purpose: the no-wifi button falls through and behaves exactly like
            // the retry text.
            case R.id.bt_no_wifi:

            case R.id.tv_retry:
                // If still offline, only the no-network layout is shown. Otherwise both requests
                // are sent again, and the outcome arrives through initData(HomeActivityBean) or
                // onInitFailed, which swap the layouts.
                if (!Util.isNetworkConnected(getContext())) {
                    noWifiLayout.setVisibility(View.VISIBLE);
                    homePcf.setVisibility(View.GONE);
                    linearNetError.setVisibility(View.GONE);

                } else {
                    mPresenter.getAdsAndActivity();
                    mPresenter.getSeckillTimeList();
                }


                break;
            case R.id.home_search_edit://搜索
                startActivity(SearchActivity.class, null);
                break;
            case R.id.home_message_list://消息
                startActivity(MessageActivity.class, null);
                break;
            case R.id.image_scan://扫描设备

                // The "type" extra of 1 selects shop-type scanning in the scanner screen.
                Intent intent = new Intent(getActivity(),ScanShopActivity.class);//商铺类型扫码
                getContext().startActivity(intent.putExtra("type", 1));
                break;
            case R.id.iv_home_consumer_service://客服
                // ACTION_DIAL only opens the dialer with the number filled in. It does not place
                // the call, so no call permission is needed.
                Intent intent1 = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:4000000000");
                intent1.setData(data);
                getContext().startActivity(intent1);
                break;
            case R.id.linear_bargain:
                startActivity(BargainActivity.class,null);
                break;

        }

    }

    /**
     * Any bundle is nested under the "bundle" key. A null bundle adds no extra at all.
     */
    private void startActivity(Class activity, Bundle bundle) {
        Intent intent = new Intent(getActivity(), activity);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
    }

    /**
     * The running banner timer is cancelled first so the banner does not scroll while content
     * reloads. initHeaderBanners later replaces the Timer assigned at the end.
     */
    private void initData() {
        if (timer != null) {
            timer.cancel();
        }
        if (!Util.isNetworkConnected(getContext())) {
            noWifiLayout.setVisibility(View.VISIBLE);
            homePcf.setVisibility(View.GONE);
            linearNetError.setVisibility(View.GONE);
            // Offline, no presenter callback will come, so the refresh spinner must be stopped
            // here.
            homePcf.setRefreshing(false);
        } else {
            mPresenter.getAdsAndActivity();
            mPresenter.getSeckillTimeList();
        }
        timer = new Timer();

    }

    /**
     * Presenter success callback. initHeaderBanners runs first because it switches the layouts
     * back to content and ends the refresh spinner.
     */
    @Override
    public void initData(HomeActivityBean data) {
        initHeaderBanners(data.getBanner());
        initIntegralList(data.getIntegralList());
        initLeisure(data.getLeisure());
        mActivitiesAdapter.setData(data);
        mFootBannerAdapter.setDataList(data.getFootBanner());
        mCategoryAdapter.setDataList(data.getNacatBeen());//首页分类
        // The brand section is hidden when the recommendation is null or when its brand list is
        // empty.
        if (data.getBrandRecommend() == null || CollectionUtils.isEmpty(data.getBrandRecommend().getBrand())) {
            mRecommendGoodsList.setVisibility(View.GONE);
        } else {
            mRecommendGoodsList.setVisibility(View.VISIBLE);
            mRecommendGoodsAdapter.setData(data.getBrandRecommend());
        }
        // The selected-goods list and its title are shown or hidden together.
        if (CollectionUtils.isEmpty(data.getSelected())) {
            mSelectedList.setVisibility(View.GONE);
            mSelectedTitle.setVisibility(View.GONE);
        } else {
            mSelectedList.setVisibility(View.VISIBLE);
            mSelectedTitle.setVisibility(View.VISIBLE);
            mSelectedGoodsAdapter.setDataList(data.getSelected());
        }
        mIntegralGoodsAdapter.setDataList(data.getIntegralCat());
    }

    @Override
    public void onLoadTimeSuccess(SeckillTimeBean bean) {
        mActivitiesAdapter.setSecKillTimeBean(bean);
    }

    /**
     * Shows the server's error text in the error layout and hides both the content and the
     * no-network layout.
     */
    @Override
    public void onInitFailed(String errMsg, int retCode) {
        errorMsg1.setText(errMsg);
        noWifiLayout.setVisibility(View.GONE);
        linearNetError.setVisibility(View.VISIBLE);
        homePcf.setVisibility(View.GONE);


    }

    /**
     * Rebuilds the banner from scratch on every load. For example, three banners produce three
     * image children and three dots with the first focused. The first automatic scroll then comes
     * after 3000 ms, and another follows every 3000 ms.
     */
    private void initHeaderBanners(ArrayList<HomeActivityBean.Banner> banners) {
        noWifiLayout.setVisibility(View.GONE);
        linearNetError.setVisibility(View.GONE);
        homePcf.setVisibility(View.VISIBLE);
        bannerSlayout.removeAllViews();
        // With no banners, the whole banner area is hidden and no timer is started.
        if (CollectionUtils.getSize(banners) <= 0) {
            linearNat.setVisibility(View.GONE);
        } else {
            linearNat.setVisibility(View.VISIBLE);
            for (final HomeActivityBean.Banner banner : banners) {
                ImageView iv = getImageViewByBg();
                // The same error image serves as both the loading placeholder and the failure
                // image.
                GlideUtils.loadImageViewLoding(getContext(), banner.getImage(), iv, R.mipmap.home_binner_error, R.mipmap.home_binner_error);
                // FIT_XY replaces the CENTER_CROP set in getImageViewByBg, so banner images are
                // stretched to fill 172 dp.
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new HomeBannerHandler().handleClick(v, banner);
                    }
                });
                bannerSlayout.addView(iv);
            }
            bannerSlayout.invalidate();
            buildPointer();
            // Each banner load gets a new Timer and TimerTask in place of the ones held in these
            // fields; the old timer is cancelled first.
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            task = new TimerTask() {
                public void run() {
                    // TimerTask runs on the timer's own thread, so it only posts a message. The
                    // view is moved on the main thread by the handler.
                    handler.sendEmptyMessage(0);
                }
            };
            timer.schedule(task, 3000, 3000);
        }
        homePcf.setRefreshing(false);

    }

    @Override
    public void onRefreshingSuccess() {

    }

    @Override
    public void onDestroyView() {
        if (timer != null) {
            timer.cancel();
        }
        // Clears any scroll messages the timer already queued, so none reaches the banner after
        // the view is gone.
        handler.removeCallbacksAndMessages(null);
        // Detaching the adapter destroys its pages, which stops the seckill countdown.
        mFeedActivitiesPager.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onRefreshingField() {//下拉刷新
        homePcf.setRefreshing(false);

    }

    /**
     * Creates a full-width banner image 172 dp high, converted to pixels for the current screen
     * density.
     */
    private ImageView getImageViewByBg() {
        ImageView imageView = new ImageView(getContext());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dp2px(getContext(), 172));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(lp);
        return imageView;
    }


    /**
     * Without integral data the entry image is hidden. Otherwise it loads the category thumbnail
     * with the default placeholder.
     */
    private void initIntegralList(HomeActivityBean.IntegralList integralList) {
        if (integralList == null) {
            mInteralMain.setVisibility(View.GONE);
        } else {
            mInteralMain.setVisibility(View.VISIBLE);
            ImageUtils.loadWithDefaultHolder(getContext(), integralList.getGoods_cat_thumb(), mInteralMain);
            mInteralMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Navigation is left to whichever EventBus subscriber handles "nav_integral".
                    // The payload is a new, empty IntegralCat.
                    EventBus.getDefault().post(new EventBean<>("nav_integral", new HomeActivityBean.IntegralCat()));

                }
            });
        }
    }

    /**
     * Fills at most four fixed leisure slots. Six items show only the first four. Two items make
     * slots 1 and 2 visible and leave slots 3 and 4 in whatever state the layout gave them.
     */
    private void initLeisure(ArrayList<HomeActivityBean.Leisure> data) {
        int size = CollectionUtils.getSize(data);
        int[] itemIds = {R.id.leisure_1, R.id.leisure_2, R.id.leisure_3, R.id.leisure_4};
        for (int i = 0; i < size && i < itemIds.length; i++) {
            final HomeActivityBean.Leisure leisure = data.get(i);
            View leisureView = mFeedLeisure.findViewById(itemIds[i]);
            // A slot id missing from the inflated layout is skipped rather than dereferenced.
            if (leisureView == null) {
                continue;
            }
            leisureView.setVisibility(View.VISIBLE);
            TextView title = (TextView) leisureView.findViewById(R.id.leisure_title);
            title.setText(leisure.getGoods_cat_name());
            ImageView img = (ImageView) leisureView.findViewById(R.id.leisure_img);
            ImageUtils.loadWithDefaultHolderAndShape(getContext(), leisure.getIcon(), img);
            leisureView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Bundle bundle = new Bundle();
                    // The category type travels as a string made by concatenation, and the id as
                    // an int. The id is also saved in the "lazyshop" preferences under
                    // "goods_cat_type1" before the list screen opens.
                    bundle.putString("cat_type", leisure.getGoods_cat_type() + "");
                    bundle.putInt("goods_cat_id", leisure.getGoods_cat_id());
                    SharedPrefsUtil.putValue(getContext(), "lazyshop", "goods_cat_type1", leisure.getGoods_cat_id());
                    Intent intent = new Intent(getContext(), GoodsListActivity.class);
                    intent.putExtra("bundle", bundle);
                    getContext().startActivity(intent);

                }
            });
        }
    }


    @Override
    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public void setloading(boolean isloading) {
        this.isLoading = isloading;
    }

    @Override
    public void onLoadGoodsField() {
        isLoading = false;
    }


    /**
     * Must run after the banner images are added, because it makes one dot per banner child. Each
     * dot is 20 by 20 pixels with 8-pixel side margins. The first dot starts focused to match the
     * banner's starting page.
     */
    private void buildPointer() {
        int pageCount = bannerSlayout.getChildCount();
        ImageView[] pointerImgv = new ImageView[pageCount];
        pointerLayout.removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(20, 20);
            lp.setMargins(8, 0, 8, 0);
            imageView.setLayoutParams(lp);
            imageView.setPadding(20, 0, 20, 0);
            pointerImgv[i] = imageView;
            if (i == 0) {
                pointerImgv[i].setBackgroundResource(R.mipmap.ic_home_arrows_focus);
            } else {
                pointerImgv[i].setBackgroundResource(R.mipmap.ic_home_arrows_normal);
            }
            pointerLayout.addView(pointerImgv[i]);
        }
    }

    /**
     * Callback from the banner view. The page index equals the dot index because buildPointer
     * creates the dots in child order.
     */
    @Override
    public void page(int page) {
        int count = pointerLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = pointerLayout.getChildAt(i);
            if (v instanceof ImageView) {
                if (i == page) {
                    ((ImageView) v).setBackgroundResource(R.mipmap.ic_home_arrows_focus);
                } else {
                    ((ImageView) v).setBackgroundResource(R.mipmap.ic_home_arrows_normal);
                }
            }
        }

    }

    /**
     * The object is cast to EventBean to read its code. "home" triggers one banner scroll.
     * "home_secktime" carries a SeckillTimeBean, which is handled the same way as the presenter's
     * seckill result.
     */
    @Override
    @Subscribe
    public void onEventMainThread(Object obj) {
        super.onEventMainThread(obj);
        if ("home".equals(((EventBean) obj).getCode())) {
            bannerSlayout.autoScroll();
        } else if ("home_secktime".equals(((EventBean) obj).getCode())) {
            onLoadTimeSuccess((SeckillTimeBean) ((EventBean) obj).getData());
        }
    }
}
