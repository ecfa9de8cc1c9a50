/*
 * Shows a goods item's details in three tabs (a web detail page, a config page and a service
 * page), each held by a child fragment inside fl_content. On init it requests the goods detail for
 * the host activity's mBean goods id. A non-null response is stored in bean, then the three
 * children are created and the web one is shown; a null response or a failure shows the error
 * panel, whose retry button sends the request again. A tab click hides the current child, adds or
 * shows the chosen one, then slides the cursor and recolours the labels. The child fragments and
 * fragmentManager stay null until a successful response, so a tab click only works after that.
 */
package com.rallario.lazyshop.goodsdetails;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BaseFragment;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.GoodsDetailBean;
import com.rallario.lazyshop.config.HttpService;
import com.rallario.lazyshop.goodsdetails.detailweb.GoodsDetailWebFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class GoodsDetailFragment extends BaseFragment {

    @BindView(R.id.tv_goods_detail)
    TextView      tvGoodsDetail;
    @BindView(R.id.tv_goods_config)
    TextView      tvGoodsConfig;
    @BindView(R.id.tv_goods_service)
    TextView      tvGoodsService;
    @BindView(R.id.ll_goods_detail)
    LinearLayout  llGoodsDetail;
    @BindView(R.id.ll_goods_config)
    LinearLayout  llGoodsConfig;
    @BindView(R.id.ll_goods_service)
    LinearLayout  llGoodsService;
    @BindView(R.id.v_tab_cursor)
    View          vTabCursor;
    @BindView(R.id.fl_content)
    FrameLayout   flContent;
    @BindView(R.id.tv_retry)
    TextView      tvRetry;
    @BindView(R.id.error_img)
    ImageView     errorImg;
    @BindView(R.id.error_msg1)
    TextView      errorMsg1;
    @BindView(R.id.linear_net_error)
    LinearLayout  linearNetError;
    @BindView(R.id.linear_has_data)
    LinearLayout  linearHasData;
    Unbinder unbinder;
    /**
     * Set in onAttach by casting the context, so this fragment can only be attached to a
     * GoodsDetailsActivity; any other host throws ClassCastException.
     */
    private GoodsDetailsActivity activity;
    private FragmentTransaction  fragmentTransaction;
    private FragmentManager      fragmentManager;
    private List<TextView>       tabTextList;
    private Fragment             nowFragment;
    private GoodsDetailWebFragment goodsDetailWebFragment;
    private GoodsConfigFragment    goodsConfigFragment;
    private GoodsServiceFragment   goodsServiceFragment;
    /**
     * Index of the selected tab: 0 detail, 1 config, 2 service, in the same order as tabTextList.
     */
    private int nowIndex;
    /**
     * The cursor's x offset after the last slide, used as the start of the next animation.
     */
    private float fromX;
    /**
     * Null until a request returns a non-null GoodsDetailBean.
     */
    public GoodsDetailBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_detail;
    }

    @Override
    protected void initFragment( ) {
        initView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (GoodsDetailsActivity) context;
    }

    private void initView() {
        tabTextList = new ArrayList<>();
        tabTextList.add(tvGoodsDetail);
        tabTextList.add(tvGoodsConfig);
        tabTextList.add(tvGoodsService);
        // The detail request starts as soon as the views are bound; activity.mBean must already be
        // set on the host.
        getDetails(activity.mBean.getGoods_id());
    }

    /**
     * Each call makes fresh child fragments and replaces whatever fl_content holds with the web
     * fragment. nowIndex and the cursor are not reset here.
     */
    public void setData() {
        goodsConfigFragment = new GoodsConfigFragment();
        goodsDetailWebFragment = new GoodsDetailWebFragment();
        goodsServiceFragment = new GoodsServiceFragment();
        nowFragment = goodsDetailWebFragment;
        fragmentManager = getChildFragmentManager();
        // commitAllowingStateLoss lets this run even after the host has saved its state, for
        // example when the response arrives while the screen is in the background. The cost is
        // that the change can be lost if the state is restored.
        fragmentManager.beginTransaction().replace(R.id.fl_content, nowFragment).commitAllowingStateLoss();
    }

    private void scrollCursor() {
        // The cursor moves one cursor width per tab. With a width of 120 px, going from tab 0 to
        // tab 2 animates from 0 to 240, and fromX becomes 240 for the next move. setFillAfter
        // keeps the cursor where the animation ends.
        TranslateAnimation animation = new TranslateAnimation(fromX, nowIndex * vTabCursor.getWidth(), 0, 0);
        animation.setFillAfter(true);
        animation.setDuration(50);
        fromX = nowIndex * vTabCursor.getWidth();
        vTabCursor.startAnimation(animation);
        for (int i = 0; i < tabTextList.size(); i++) {
            tabTextList.get(i).setTextColor(i == nowIndex ? getResources().getColor(R.color.color_red) : getResources().getColor(R.color.color_000000));
        }

    }

    /**
     * Does nothing if the target is already showing. The current child is hidden rather than
     * removed, so each child keeps its views and state. A child is added only the first time it is
     * shown, so it is never added twice.
     */
    private void switchFragment(Fragment from, Fragment to) {
        if (nowFragment != to) {
            fragmentTransaction = fragmentManager.beginTransaction();
            if (!to.isAdded()) {
                fragmentTransaction.hide(from).add(R.id.fl_content, to).commitAllowingStateLoss();
            } else {
                fragmentTransaction.hide(from).show(to).commitAllowingStateLoss();
            }
        }
    }

    @OnClick({R.id.ll_goods_detail, R.id.ll_goods_config, R.id.ll_goods_service, R.id.tv_retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_goods_detail:
                // The order matters here: switchFragment compares against the old nowFragment, so
                // nowFragment must be updated only after the switch.
                switchFragment(nowFragment, goodsDetailWebFragment);
                nowIndex = 0;
                nowFragment = goodsDetailWebFragment;
                scrollCursor();
                break;
            case R.id.ll_goods_config:
                switchFragment(nowFragment, goodsConfigFragment);
                nowIndex = 1;
                nowFragment = goodsConfigFragment;
                scrollCursor();
                break;
            case R.id.ll_goods_service:
                switchFragment(nowFragment, goodsServiceFragment);
                nowIndex = 2;
                nowFragment = goodsServiceFragment;
                scrollCursor();
                break;
            case R.id.tv_retry:
                // The data panel is shown again before the request, so the error panel stays
                // hidden while the request is running.
                linearHasData.setVisibility(View.VISIBLE);
                linearNetError.setVisibility(View.GONE);
                getDetails(activity.mBean.getGoods_id());
                break;
        }
    }

    private void onGetSuccess(GoodsDetailBean object) {
        // A null body is treated like a failure, but errorMsg1 keeps whatever text it had before.
        if (object == null) {
            linearHasData.setVisibility(View.GONE);
            linearNetError.setVisibility(View.VISIBLE);
        } else {
            linearHasData.setVisibility(View.VISIBLE);
            linearNetError.setVisibility(View.GONE);
            bean = object;
            setData();
        }
    }

    private void onGetFailed(String errorMsg, int errorCode) {
        linearHasData.setVisibility(View.GONE);
        errorMsg1.setText(errorMsg);
        linearNetError.setVisibility(View.VISIBLE);
    }

    private void getDetails( final int goods_id) {
        HttpManager.getInstance().doHttpDeal(getContext(), true, false, 6, new HttpResponseProvider<GoodsDetailBean>() {
            @Override
            public void onResponse(GoodsDetailBean object) {
                onGetSuccess(object);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                onGetFailed(errorMsg, errorCode);
            }
        }, new ObservableProvider<HttpService >() {
            @Override
            public Observable getObservable( HttpService  httpService, Map map) {
                // goods_id is always sent, even when it is 0, unlike the presenter's goods_id
                // checks.
                map.put("goods_id", "" + goods_id);
              return    httpService.getGoodsDetail(map);
            }
        });
    }
}
