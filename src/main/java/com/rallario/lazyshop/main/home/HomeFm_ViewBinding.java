/*
 * Binds the views of HomeFm's layout to the fragment's fields and routes clicks on six of those
 * views to HomeFm.onViewClicked. The constructor looks up each view by ID in the source view,
 * casts it and stores it in the fragment. For each clickable view it also keeps its own reference,
 * so that unbind can later take the listener off that exact view. unbind must be called once,
 * after which the fragment's view fields are null and the six views have no click listener.
 */
package com.rallario.lazyshop.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallario.lazyshop.R;
import com.rallario.lazyshop.view.HomeBinnerView;
import com.rallario.lazyshop.view.MyScrollView;
import com.rallario.lazyshop.view.MySwipRefreshLayout;

/**
 * Implements ButterKnife's Unbinder, so whoever creates this binding holds it and calls unbind to
 * release the fragment's views.
 */
public class HomeFm_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected and refused.
   */
  private HomeFm target;

  /**
   * These six fields exist only so unbind can clear the listener on the same view object that
   * received it in the constructor.
   */
  private View scanViewClickListenerView;
  private View homeSearchEditView;
  private View homeMessageListView;
  private View btNoWifiView;
  private View tvRetryView;
  private View consumerServiceView;

  /**
   * Must run on the UI thread. Each required lookup throws if the ID is missing from source or the
   * view is not of the requested class, and the quoted string names the field in that error.
   */
  @UiThread
  public HomeFm_ViewBinding(final HomeFm target, View source) {
    this.target = target;

    View view;
    target.imageLeft = Utils.findRequiredViewAsType(source, R.id.image_left, "field 'imageLeft'", ImageView.class);
    // The lookup and the cast are separate steps so the untyped view can be both cast into the
    // field and kept in scanViewClickListenerView for the listener.
    view = Utils.findRequiredView(source, R.id.image_scan, "field 'scanView' and method 'onViewClicked'");
    target.scanView = Utils.castView(view, R.id.image_scan, "field 'scanView'", ImageView.class);
    scanViewClickListenerView = view;
    // The debouncing listener filters rapid repeat taps, then passes the tapped view to
    // onViewClicked. All six listeners call the same method, so HomeFm has to tell the sources
    // apart from that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_search_edit, "field 'homeSearchEdit' and method 'onViewClicked'");
    target.homeSearchEdit = Utils.castView(view, R.id.home_search_edit, "field 'homeSearchEdit'", LinearLayout.class);
    homeSearchEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_message_list, "field 'homeMessageList' and method 'onViewClicked'");
    target.homeMessageList = Utils.castView(view, R.id.home_message_list, "field 'homeMessageList'", ImageView.class);
    homeMessageListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept in this
    // binding.
    target.toprela = Utils.findRequiredViewAsType(source, R.id.toprela, "field 'toprela'", LinearLayout.class);
    target.bannerSlayout = Utils.findRequiredViewAsType(source, R.id.banner_slayout, "field 'bannerSlayout'", HomeBinnerView.class);
    target.pointerLayout = Utils.findRequiredViewAsType(source, R.id.pointer_layout, "field 'pointerLayout'", LinearLayout.class);
    target.homeListv = Utils.findRequiredViewAsType(source, R.id.home_listv, "field 'homeListv'", MyScrollView.class);
    target.homePcf = Utils.findRequiredViewAsType(source, R.id.home_pcf, "field 'homePcf'", MySwipRefreshLayout.class);
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", TextView.class);
    target.ivSearchClear = Utils.findRequiredViewAsType(source, R.id.iv_search_clear, "field 'ivSearchClear'", ImageView.class);
    target.ivHomeReturnTop = Utils.findRequiredViewAsType(source, R.id.iv_home_return_top, "field 'ivHomeReturnTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_no_wifi, "field 'btNoWifi' and method 'onViewClicked'");
    target.btNoWifi = Utils.castView(view, R.id.bt_no_wifi, "field 'btNoWifi'", Button.class);
    btNoWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noWifiLayout = Utils.findRequiredViewAsType(source, R.id.no_wifi_layout, "field 'noWifiLayout'", LinearLayout.class);
    target.errorImg = Utils.findRequiredViewAsType(source, R.id.error_img, "field 'errorImg'", ImageView.class);
    target.errorMsg1 = Utils.findRequiredViewAsType(source, R.id.error_msg1, "field 'errorMsg1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_retry, "field 'tvRetry' and method 'onViewClicked'");
    target.tvRetry = Utils.castView(view, R.id.tv_retry, "field 'tvRetry'", TextView.class);
    tvRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearNetError = Utils.findRequiredViewAsType(source, R.id.linear_net_error, "field 'linearNetError'", LinearLayout.class);
    target.linearNat = Utils.findRequiredViewAsType(source, R.id.linear_nat, "field 'linearNat'", LinearLayout.class);
    // mConsumerService is stored as a plain View with no cast, so any view class at this ID is
    // accepted.
    view = Utils.findRequiredView(source, R.id.iv_home_consumer_service, "field 'mConsumerService' and method 'onViewClicked'");
    target.mConsumerService = view;
    consumerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerCategoryList = Utils.findRequiredViewAsType(source, R.id.category_list, "field 'mRecyclerCategoryList'", RecyclerView.class);
    target.mIntegralGoods = Utils.findRequiredViewAsType(source, R.id.credits_shop_list, "field 'mIntegralGoods'", RecyclerView.class);
    target.mInteralMain = Utils.findRequiredViewAsType(source, R.id.credits_shop_main, "field 'mInteralMain'", ImageView.class);
    // mFeedLeisure and mSelectedTitle are also held as untyped Views.
    target.mFeedLeisure = Utils.findRequiredView(source, R.id.feed_leisure, "field 'mFeedLeisure'");
    target.mFeedActivitiesTab = Utils.findRequiredViewAsType(source, R.id.feed_activities_tab, "field 'mFeedActivitiesTab'", TabLayout.class);
    target.mFeedActivitiesPager = Utils.findRequiredViewAsType(source, R.id.feed_activities_pager, "field 'mFeedActivitiesPager'", ViewPager.class);
    target.mSelectedList = Utils.findRequiredViewAsType(source, R.id.feed_choice_list, "field 'mSelectedList'", RecyclerView.class);
    target.mSelectedTitle = Utils.findRequiredView(source, R.id.title_choice, "field 'mSelectedTitle'");
    target.mRecommendGoodsList = Utils.findRequiredViewAsType(source, R.id.feed_recommend_list, "field 'mRecommendGoodsList'", RecyclerView.class);
    target.mFootBannerList = Utils.findRequiredViewAsType(source, R.id.feed_foot_banner_list, "field 'mFootBannerList'", RecyclerView.class);
  }

  /**
   * A second call throws IllegalStateException instead of silently doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any field is reset, so even a call that fails partway through
    // cannot run twice.
    this.target = null;

    // Nulling every bound field drops the fragment's references to this layout's views.
    target.imageLeft = null;
    target.scanView = null;
    target.homeSearchEdit = null;
    target.homeMessageList = null;
    target.toprela = null;
    target.bannerSlayout = null;
    target.pointerLayout = null;
    target.homeListv = null;
    target.homePcf = null;
    target.etSearchContent = null;
    target.ivSearchClear = null;
    target.ivHomeReturnTop = null;
    target.btNoWifi = null;
    target.noWifiLayout = null;
    target.errorImg = null;
    target.errorMsg1 = null;
    target.tvRetry = null;
    target.linearNetError = null;
    target.linearNat = null;
    target.mConsumerService = null;
    target.mRecyclerCategoryList = null;
    target.mIntegralGoods = null;
    target.mInteralMain = null;
    target.mFeedLeisure = null;
    target.mFeedActivitiesTab = null;
    target.mFeedActivitiesPager = null;
    target.mSelectedList = null;
    target.mSelectedTitle = null;
    target.mRecommendGoodsList = null;
    target.mFootBannerList = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment reachable.
    scanViewClickListenerView.setOnClickListener(null);
    scanViewClickListenerView = null;
    homeSearchEditView.setOnClickListener(null);
    homeSearchEditView = null;
    homeMessageListView.setOnClickListener(null);
    homeMessageListView = null;
    btNoWifiView.setOnClickListener(null);
    btNoWifiView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
    consumerServiceView.setOnClickListener(null);
    consumerServiceView = null;
  }
}
