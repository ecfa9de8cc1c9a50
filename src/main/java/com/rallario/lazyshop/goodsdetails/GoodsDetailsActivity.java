/*
 * Shows one product in a pager of three fragments (info, detail, comments) under a tab strip, and
 * switches to an error panel with a retry label when loading fails. initActivity reads the goods
 * id, activity type and activity ids from the launching intent's "bundle" extra. It hands these
 * values to all three fragments and asks the presenter for the details and, for normal or score
 * goods, for the attributes and SKUs. The presenter answers through the Success and Error
 * callbacks: attribute and SKU results are only stored in public fields, while the first non-null
 * details result builds the pager. Clicks and an "all_comment" event drive navigation.
 */
package com.rallario.lazyshop.goodsdetails;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gxz.PagerSlidingTabStrip;
import com.rallario.core.bean.EventBean;
import com.rallario.core.mvp.BaseActivity;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.adapter.ItemTitlePagerAdapter;
import com.rallario.lazyshop.bean.GoodsAttrBean;
import com.rallario.lazyshop.bean.GoodsDetailsBean;
import com.rallario.lazyshop.bean.SkuBean;
import com.rallario.lazyshop.goodsdetails.attrdialog.TitleMoreControl;
import com.rallario.lazyshop.main.MainActivity;
import com.rallario.lazyshop.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailsActivity extends BaseActivity<GoodsProductContract.View, GoodsProductPresenter> implements GoodsProductContract.View {

  @BindView(R.id.goods_details_parent)
  public LinearLayout llDetailsParent;
  @BindView(R.id.rl_title_root)
  RelativeLayout goodsTitleView;
  @BindView(R.id.goods_details_more)
  ImageView detailsMoreView;
  @BindView(R.id.goods_details_back)
  ImageView goodsDetailsBack;
  @BindView(R.id.psts_tabs)
  PagerSlidingTabStrip pstsTabs;
  @BindView(R.id.goods_details_cart)
  ImageView goodsDetailsCart;
  @BindView(R.id.vp_content)
  NoScrollViewPager vpContent;
  @BindView(R.id.error_img)
  ImageView errorImg;
  @BindView(R.id.error_msg1)
  TextView errorMsg1;
  @BindView(R.id.tv_retry)
  TextView tvRetry;
  @BindView(R.id.linear_net_error)
  LinearLayout linearNetError;

  private Bundle intentBundle;
  private List<Fragment> fragmentList = new ArrayList<>();

  /**
   * -1 marks an id the intent did not supply, and the same value is passed on to the presenter and
   * the fragments.
   */
  private int goodsId = -1;
  private int activityFlashId = -1;//秒杀
  private int activityBargainId = -1;//砍价
  private int activityGroupId = -1;//拼团
  /**
   * Defaults to "normal" when the bundle has no type, but stays null when there is no bundle at
   * all.
   */
  public String activityType;

  private GoodsInfoFragment goodsInfoFragment;
  public GoodsDetailsBean mBean;
  public ArrayList<GoodsAttrBean> mAttrBean;
  /**
   * Starts as an empty list, so it is never null when SKUs were not requested; a success callback
   * replaces it with whatever list it receives.
   */
  public ArrayList<SkuBean> mSkuBeans = new ArrayList<>();
  private GoodsDetailFragment goodsDetailFragment;
  private GoodsCommentFragment goodsCommentFragment;

  private TitleMoreControl mTitleMoreControl;

  @Override
  protected int getLayoutId() {
    return R.layout.ay_goods_details_layout;
  }

  @Override
  protected void initActivity(Bundle savedInstanceState) {
    // Without this extra, every id stays -1 and activityType stays null, so details are still
    // requested but attributes and SKUs are not.
    intentBundle = getIntent().getBundleExtra("bundle");
    String attr_values = null;
    if (intentBundle != null) {
      goodsId = intentBundle.getInt("goods_id", -1);
      attr_values = intentBundle.getString("attr_values");
      activityType = intentBundle.getString("activity");
      if (TextUtils.isEmpty(activityType)) {
        activityType = "normal";
      }
      // These ids arrive as strings: a missing key parses as -1, and a non-numeric value makes
      // Integer.valueOf throw NumberFormatException.
      activityFlashId = Integer.valueOf(intentBundle.getString("activity_flash_id", "-1"));
      activityBargainId = Integer.valueOf(intentBundle.getString("activity_bargain_id", "-1"));
      activityGroupId = Integer.valueOf(intentBundle.getString("activity_group_id", "-1"));
    }
    // With three pages, a limit of 3 keeps every page alive once it is created, so switching tabs
    // never rebuilds a fragment.
    vpContent.setOffscreenPageLimit(3);

    mTitleMoreControl = new TitleMoreControl();

    // One Bundle instance is given to all three fragments, so they share the same arguments
    // object.
    Bundle bundle = new Bundle();
    bundle.putInt("goods_id", goodsId);
    bundle.putString("attr_values", attr_values);
    bundle.putString("activity", activityType);
    bundle.putInt("activity_flash_id", activityFlashId);
    bundle.putInt("activity_bargain_id", activityBargainId);
    bundle.putInt("activity_group_id", activityGroupId);
    //商品信息界面
    goodsInfoFragment = new GoodsInfoFragment();
    goodsInfoFragment.setArguments(bundle);
    //商品详情界面
    goodsDetailFragment = new GoodsDetailFragment();
    goodsDetailFragment.setArguments(bundle);
    //商品评价界面
    goodsCommentFragment = new GoodsCommentFragment();
    goodsCommentFragment.setArguments(bundle);
    //获取详情信息
    mPresenter.getGoodsDetails(activityType, goodsId, activityFlashId, activityBargainId,
        activityGroupId);
    //获取属性、规格
    if ("normal".equals(activityType) || "score".equals(activityType)) {
      // Other activity types skip both calls, which leaves mAttrBean null and mSkuBeans as it was.
      mPresenter.getGoodsAttr(goodsId);
      mPresenter.getGoodsSku(goodsId);
    }
  }

  @OnClick({R.id.goods_details_back, R.id.goods_details_cart, R.id.goods_details_more,
      R.id.tv_retry})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.goods_details_back:
        finish();
        break;
      case R.id.goods_details_cart:
        // Reopens the main screen with cart=2 under the same "bundle" extra key this activity
        // reads its own arguments from, then closes this page.
        Intent cartIntent = new Intent(this, MainActivity.class);
        Bundle cartBundle = new Bundle();
        cartBundle.putInt("cart", 2);
        cartIntent.putExtra("bundle", cartBundle);
        startActivity(cartIntent);
        finish();
        break;
      case R.id.goods_details_more:
        mTitleMoreControl.showTitleMoreView(this, detailsMoreView);
        break;
      case R.id.tv_retry:
        // Retry repeats only the details request; attributes and SKUs that failed earlier are not
        // fetched again.
        mPresenter.getGoodsDetails(activityType, goodsId, activityFlashId, activityBargainId,
            activityGroupId);
        break;
      default:
        break;
    }
  }

  @Override
  public void getGoodsAttrSuccess(ArrayList<GoodsAttrBean> beans) {
    // Only stored; nothing here refreshes the pages.
    this.mAttrBean = beans;
  }

  @Override
  public void getGoodsAttrError(String msg) {

  }

  @Override
  public void onEventMainThread(Object object) {
    super.onEventMainThread(object);
    if (object instanceof EventBean) {
      EventBean eventBean = (EventBean) object;
      if (null != eventBean) {
        if ("all_comment".equals(eventBean.getCode())) {
          // Index 2 is the comments fragment, the third page added in getGoodsDetailsSuccess.
          vpContent.setCurrentItem(2);
          return;
        }
      }
    }
  }

  @Override
  public void getGoodsSkuSuccess(ArrayList<SkuBean> beans) {
    this.mSkuBeans = beans;
  }

  @Override
  public void getGoodsSkuError(String msg) {

  }

  @Override
  public void getGoodsDetailsSuccess(GoodsDetailsBean bean) {

    // A null result is shown like a failure, but errorMsg1 keeps whatever text it had before.
    if (null == bean) {
      linearNetError.setVisibility(View.VISIBLE);
      vpContent.setVisibility(View.GONE);
    } else {
      linearNetError.setVisibility(View.GONE);
      vpContent.setVisibility(View.VISIBLE);
      mBean = bean;
      // Pages are built only on the first successful load. For example, if a load fails and a
      // retry succeeds, the list is empty and the adapter is built; after a second successful
      // retry the size is 3, so only mBean changes and the pager is shown again.
      if (fragmentList.size() == 0) {
        fragmentList.add(goodsInfoFragment);
        fragmentList.add(goodsDetailFragment);
        fragmentList.add(goodsCommentFragment);
        // Titles follow the list order: product, detail, comments.
        ItemTitlePagerAdapter adapter =
            new ItemTitlePagerAdapter(getSupportFragmentManager(), fragmentList,
                new String[] { "商品", "详情", "评价" });
        vpContent.setAdapter(adapter);
        pstsTabs.setViewPager(vpContent);
      }
    }
  }

  @Override
  public void getGoodsDetailsError(String msg) {
    // The pager is hidden but kept, so a later success only switches visibility back.
    linearNetError.setVisibility(View.VISIBLE);
    vpContent.setVisibility(View.GONE);
    errorMsg1.setText(msg);
  }
}
