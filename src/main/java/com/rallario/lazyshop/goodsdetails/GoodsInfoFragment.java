/*
 * Shows the info tab of a goods-details screen from the detail bean that the host
 * GoodsDetailsActivity has already loaded, and turns the user's taps into presenter calls for
 * coupons, attributes and SKUs, the cart and orders. initFragment reads the arguments and the
 * host's activityType, lays out the price, freight, rebate, group, score, tag, comment, image and
 * media rows for that type, and then requests attributes; getGoodsAttrSuccess chains to the SKU
 * request, and both results are stored on the host, where the UiData attribute dialog reads them.
 * A main-looper Handler re-posts itself every 500 ms to drive the group or flash countdown against
 * mEndTime. Buying branches on activityType: normal and score need a selected SKU, while flash,
 * bargain and group go through their own presenter calls, and bargain and group share one reusable
 * two-button dialog. Presenter callbacks open the login screen when the token has expired, show a
 * toast on other failures, or start ConfirmOrderActivity on success.
 */
package com.rallario.lazyshop.goodsdetails;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.andview.refreshview.utils.Utils;
import com.rallario.core.bean.EventBean;
import com.rallario.core.mvp.BaseFragment;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.adapter.GoodsDetailsImgAdapter;
import com.rallario.lazyshop.bean.BargainBean;
import com.rallario.lazyshop.bean.Bean;
import com.rallario.lazyshop.bean.ConfirmOrderBean;
import com.rallario.lazyshop.bean.GoodsAttrBean;
import com.rallario.lazyshop.bean.GoodsCouponBean;
import com.rallario.lazyshop.bean.GoodsDetailsBean;
import com.rallario.lazyshop.bean.GroupShareBean;
import com.rallario.lazyshop.bean.IsBargainBean;
import com.rallario.lazyshop.bean.ShareBean;
import com.rallario.lazyshop.bean.SkuBean;
import com.rallario.lazyshop.bean.UserCouponBean;
import com.rallario.lazyshop.goodsdetails.attrdialog.UiData;
import com.rallario.lazyshop.goodsdetails.coupon.CouponUIControl;
import com.rallario.lazyshop.goodsdetails.order.ConfirmOrderActivity;
import com.rallario.lazyshop.goodsdetails.video.VideoActivity;
import com.rallario.lazyshop.login.LoginActivity;
import com.rallario.lazyshop.main.mine.mybargain.MyBargainListActivity;
import com.rallario.lazyshop.main.mine.mygroup.MyGroupListActivity;
import com.rallario.lazyshop.util.DialogUtils;
import com.rallario.lazyshop.util.SharedUtil;
import com.rallario.lazyshop.util.ToastUtl;
import com.rallario.lazyshop.util.Util;
import com.rallario.lazyshop.view.MultipleTextViewGroup;
import com.rallario.core.http.subscribers.ProgressSubscriber;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Implements the presenter's view contract, so every GoodsCouponPresenter result arrives as one of
 * the callbacks below. It also serves as the MediaPlayer's prepared listener, so audio starts as
 * soon as asynchronous preparation ends.
 */
public class GoodsInfoFragment extends BaseFragment<GoodsCouponContract.View, GoodsCouponPresenter> implements GoodsCouponContract.View, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    @BindView(R.id.goods_product_description)
    TextView goodsProductDescription;
    @BindView(R.id.goods_product_price)
    TextView goodsProductPrice;
    @BindView(R.id.goods_product_normal_price)
    TextView goodsProductNormalPrice;
    @BindView(R.id.goods_product_freight)
    TextView goodsProductFreight;
    @BindView(R.id.goods_product_video_time)
    TextView goodsProductVideoTime;
    @BindView(R.id.goods_product_audio_time)
    TextView goodsProductAudioTime;
    @BindView(R.id.goods_product_groups_time)
    TextView goodsProductGroupsTime;
    @BindView(R.id.goods_comment_empty)
    TextView goodsCommentEmpty;
    @BindView(R.id.goods_product_groups)
    TextView goodsProductGroups;
    @BindView(R.id.goods_product_evaluate_text)
    TextView goodsProductEvaluateText;
    @BindView(R.id.goods_product_coupon_description)
    TextView goodsProductCouponDescription;
    @BindView(R.id.goods_product_back_description)
    TextView goodsProductBackDescription;
    @BindView(R.id.goods_product_select_description)
    TextView goodsProductSelectDescription;
    @BindView(R.id.sv_goods_info)
    ScrollView svGoodsInfo;
    @BindView(R.id.vp_item_goods_img)
    ViewPager vpItemGoodsImg;
    @BindView(R.id.goods_info_img_count)
    TextView goodsInfoImgCount;
    @BindView(R.id.goods_info_img_current)
    TextView goodsInfoImgCurrent;
    Unbinder unbinder;
    Unbinder unbinder2;
    @BindView(R.id.goods_product_freight_parent)
    LinearLayout goodsProductFreightParent;
    @BindView(R.id.goods_product_back_parent)
    LinearLayout goodsProductBackParent;
    @BindView(R.id.goods_details_groups_parent)
    LinearLayout goodsDetailsGroupsParent;
    @BindView(R.id.goods_product_integral_parent)
    LinearLayout goodsProductIntegralParent;
    @BindView(R.id.goods_product_evaluate)
    LinearLayout goodsProductEvaluate;
    @BindView(R.id.goods_product_evaluate_more)
    LinearLayout goodsProductEvaluateMore;
    @BindView(R.id.goods_product_coupon_parent)
    LinearLayout goodsProductCouponParent;
    @BindView(R.id.goods_product_select_parent)
    LinearLayout goodsProductSelectParent;
    @BindView(R.id.goods_product_select_more)
    ImageView goodsProductSelectMore;
    @BindView(R.id.goods_product_coupon_more)
    ImageView goodsProductCouponMore;
    /**
     * Passed to UiData.showBottomSheetDialog each time the attribute dialog is opened.
     */
    @BindView(R.id.relaitve_ifno)
    RelativeLayout relaitveIfno;
    @BindView(R.id.goods_product_coupon_btn)
    TextView goodsProductCouponBtn;
    @BindView(R.id.goods_pruduct_left_btn)
    TextView goodsPruductLeftBtn;
    @BindView(R.id.opration)
    LinearLayout opration;
    @BindView(R.id.goods_pruduct_right_btn)
    TextView goodsPruductRightBtn;
    @BindView(R.id.home_seckill_time_hour)
    TextView homeSeckillTimeHour;
    @BindView(R.id.home_seckill_time_minute)
    TextView homeSeckillTimeMinute;
    @BindView(R.id.home_seckill_time_second)
    TextView homeSeckillTimeSecond;
    @BindView(R.id.linear_seckill_time)
    LinearLayout linearSeckillTime;
    @BindView(R.id.goods_product_normal_price_parent)
    RelativeLayout goodsProductNormalPriceParent;
    /**
     * Holds the goods tag titles in the same order as getGoods_tag(), so a clicked position
     * indexes straight back into that list.
     */
    @BindView(R.id.main_rl)
    MultipleTextViewGroup linearTag;

    /**
     * Host screen, cast in onAttach. It supplies the shared state this fragment reads and writes:
     * mBean, mAttrBean, mSkuBeans and llDetailsParent.
     */
    private GoodsDetailsActivity activity;
    /**
     * These ids come from the fragment arguments. goods_id drives the attribute, SKU, cart and
     * normal or score order calls, and each activity id is used only by its own order flow.
     */
    private int goods_id;
    private int activity_flash_id;
    private int activity_bargain_id;
    private int activity_group_id;
    /**
     * Preselected attribute text. When it is non-empty, getGoodsSkuSuccess applies it as the
     * default SKU selection.
     */
    private String attr_values;
    private UiData mUiData;
    /**
     * Compared against "normal", "bargain", "group", "flash" and "score" to choose the layout, the
     * button behaviour and the order call. It is overwritten from the host in onAttach.
     */
    private String activityType = "normal";
    private CouponUIControl mCouponUIControl;
    private TagDetail mTagDetail;
    /**
     * Last coupon list delivered by getGoodsCouponListSuccess.
     */
    private ArrayList<GoodsCouponBean> beans;
    /**
     * Created in initFragment only when the host has a detail bean, and released in onDestroy.
     */
    public MediaPlayer mediaPlayer;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the fragment is attached to a GoodsDetailsActivity.
        activity = (GoodsDetailsActivity) context;
        // Copied here, before initFragment runs, because UiData is constructed from this value.
        activityType = activity.activityType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_info;
    }

    @Override
    protected void initFragment() {
        // Bundle.getInt returns 0 for a missing key and getString returns null, so an absent
        // attr_values simply skips preselection later.
        goods_id = getArguments().getInt("goods_id");
        activity_flash_id = getArguments().getInt("activity_flash_id");
        activity_bargain_id = getArguments().getInt("activity_bargain_id");
        activity_group_id = getArguments().getInt("activity_group_id");
        attr_values = getArguments().getString("attr_values");
        mCouponUIControl = new CouponUIControl();
        mTagDetail = new TagDetail();
        mUiData = new UiData(activityType);
        // These callbacks let the UiData attribute dialog push a selection back into the select
        // row and start the cart, buy or reload actions defined in this fragment.
        mUiData.setGoodsAttrSelect(new UiData.GoodsAttrSelect() {
            @Override
            public void hasAttrSelect() {
                // The select row is refreshed only once a SKU is resolved. refreshAttrSelect uses
                // the attribute values and the count, not the price.
                if (null != mUiData) {
                    SkuBean selectSkuBean = mUiData.getCurrentSkuBean();
                    if (null != selectSkuBean) {
                        refreshAttrSelect(mUiData.getCurrentPrice(), selectSkuBean.getAttr_values(), mUiData.getSelectCount());
                    }

                }
            }

            @Override
            public void addCart() {
                addGoodsToCart();
            }

            @Override
            public void goodsBuy() {
                confirmOrder();
            }

            @Override
            public void retry() {
                // Requests attributes again; on success the SKU request follows, as in the first
                // load.
                mPresenter.getGoodsAttr(goods_id);
            }
        });
        // A switch on a null String throws NullPointerException, so a missing type falls back to
        // "normal" before the switch below.
        if (activityType == null) {
            activityType = "normal";
        }
        // The whole layout, the reusable dialog and the MediaPlayer are set up only when the host
        // already holds the detail bean. Without it, no attribute request is made either.
        if (activity.mBean != null) {
            // The default arm is written first, but Java still matches the string cases by value.
            // Default therefore covers "normal" and any unknown type, and it is the only arm that
            // shows the left cart button and the open select arrow.
            switch (activityType) {
                default:
                    initBtnView(true, getContext().getResources().getString(R.string.goods_shop));
                    linearSeckillTime.setVisibility(View.GONE);
                    updateGroupView(false, activity.mBean);
                    initSelectView(true, activity.mBean);
                    // The rebate row is shown only when return_percent is non-zero, but its text
                    // is filled either way. For example, rebate_times 3 and return_percent 10 pass
                    // "3" and "10" to updateBackView.
                    if (activity.mBean.getReturn_percent() == 0) {
                        updateBackView(false, activity.mBean.getRebate_times() + "", activity.mBean.getReturn_percent() + "");
                    } else {
                        updateBackView(true, activity.mBean.getRebate_times() + "", activity.mBean.getReturn_percent() + "");
                    }
                    if (activity.mBean.getUse_score() > 0) {
                        updateScoreView(true, activity.mBean);
                    } else {
                        updateScoreView(false, activity.mBean);
                    }
                    break;
                // Bargain goods: no cart button, the rebate row is always hidden, and the
                // attributes are fixed to the bean's values with a quantity of 1.
                case "bargain":
                    initBtnView(false, getContext().getResources().getString(R.string.goods_btn_bargin));
                    linearSeckillTime.setVisibility(View.GONE);
                    updateBackView(false, activity.mBean.getRebate_times() + "", activity.mBean.getReturn_percent() + "");
                    initSelectView(false, activity.mBean);
                    updateGroupView(false, activity.mBean);
                    if (activity.mBean.getUse_score() > 0) {
                        updateScoreView(true, activity.mBean);
                    } else {
                        updateScoreView(false, activity.mBean);
                    }
                    break;
                // Group goods: the group row is shown, with a countdown to sell_end_at and the
                // number of members still missing.
                case "group":
                    initBtnView(false, getContext().getResources().getString(R.string.goods_btn_group));
                    linearSeckillTime.setVisibility(View.GONE);
                    if (activity.mBean.getReturn_percent() == 0) {
                        updateBackView(false, activity.mBean.getRebate_times() + "", activity.mBean.getReturn_percent() + "");
                    } else {
                        updateBackView(true, activity.mBean.getRebate_times() + "", activity.mBean.getReturn_percent() + "");
                    }
                    initSelectView(false, activity.mBean);
                    updateGroupView(true, activity.mBean);
                    if (activity.mBean.getUse_score() > 0) {
                        updateScoreView(true, activity.mBean);
                    } else {
                        updateScoreView(false, activity.mBean);
                    }
                    if (activity.mBean.getActivity() != null) {
                        try {
                            // sell_end_at must match "yyyy-MM-dd HH:mm:ss" and is read in the
                            // device's default time zone. The first tick is posted at once, and
                            // the handler re-posts later ticks itself. If parsing fails, the group
                            // time label is hidden.
                            mEndTime = mDateFormat.parse(activity.mBean.getActivity().getSell_end_at()).getTime();
                            mHandler.sendEmptyMessage(MSG_GROUP_COUNT_DOWN);
                        } catch (ParseException e) {
                            if (null != goodsProductGroupsTime) {
                                goodsProductGroupsTime.setVisibility(View.GONE);
                            }
                            e.printStackTrace();
                        }
                        // A positive count shows how many people are still needed. Zero or less
                        // marks the group as full and hides the buy button.
                        final int count = activity.mBean.getActivity().getMissing_num();
                        if (count > 0) {
                            goodsProductGroups.setText("还差" + count + "人");
                        } else {
                            goodsProductGroups.setText("已满团");
                            goodsPruductRightBtn.setVisibility(View.GONE);
                        }
                    }
                    break;
                // Flash goods: the hour, minute and second timer is shown, and the score row is
                // hidden.
                case "flash":
                    initBtnView(false, getContext().getResources().getString(R.string.goods_shop));
                    linearSeckillTime.setVisibility(View.VISIBLE);
                    if (activity.mBean.getReturn_percent() == 0){
                        updateBackView(false, activity.mBean.getRebate_times() + "", activity.mBean.getReturn_percent() + "");
                    }else {
                        updateBackView(true, activity.mBean.getRebate_times() + "", activity.mBean.getReturn_percent() + "");
                    }
                    updateGroupView(false, activity.mBean);
                    initSelectView(false, activity.mBean);
                    updateScoreView(false, activity.mBean);
                    try {
                        // Starts the flash countdown. If parsing fails, no tick is posted and the
                        // timer fields keep their layout text.
                        mEndTime = mDateFormat.parse(activity.mBean.getActivity().getSell_end_at()).getTime();
                        mHandler.sendEmptyMessage(MSG_FLASH_COUNT_DOWN);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    break;
                // Score goods: the select arrow stays open, the rebate, group and score rows are
                // hidden, and setGoodsPrice shows the price in points.
                case "score":
                    initBtnView(false, getContext().getResources().getString(R.string.goods_shop));
                    linearSeckillTime.setVisibility(View.GONE);
                    updateBackView(false, activity.mBean.getRebate_times() + "", activity.mBean.getReturn_percent() + "");
                    initSelectView(true, activity.mBean);
                    updateGroupView(false, activity.mBean);
                    updateScoreView(false, activity.mBean);
                    break;
            }
            initCouponView(activity.mBean);
            // Postage is turned into a string. updateVreightView treats "", "0" and "0.00" as free
            // freight.
            updateVreightView(true, activity.mBean.getPostage() + "");
            goodsProductDescription.setText(activity.mBean.getGoods_Title());
            setGoodsPrice(activity.mBean);
            setLoopView(activity.mBean.getGoods_image());
            initCommentsView(activity.mBean);
            // Tapping a coupon in the popup claims it with the user's token. On success,
            // getGoodsCouponSuccess reloads the list.
            mCouponUIControl.setCouponGetCallBack(new CouponUIControl.CouponGetCallBack() {
                @Override
                public void getCouponById(int coupon_id) {
                    mPresenter.getGoodsCoupon(coupon_id, (Util.getToken(activity)));
                }
            });
            // This local list shadows the coupon field of the same name. getGoods_tag() must not
            // be null, since size() is called on it directly.
            ArrayList<GoodsDetailsBean.GoodsTagBean> beans = activity.mBean.getGoods_tag();
            ArrayList<String> details = new ArrayList<>();
            if (beans.size()>0){
                linearTag.setVisibility(View.VISIBLE);
                for (GoodsDetailsBean.GoodsTagBean bean:beans) {
                    details.add(bean.getGoods_tag_title());
                }
                linearTag.setTextViews(details);
            }else {
                linearTag.setVisibility(View.GONE);
            }
            // One dialog is inflated here and reused by isBargain, isBargainFailed and isGroup.
            // Each caller rewrites the texts, visibilities and listeners it needs, because earlier
            // settings persist between shows.
            v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_tow, null);
            tvMessage = (TextView) v.findViewById(R.id.tv_message);
            tvFirst = (TextView) v.findViewById(R.id.tv_dialog_left);
            tvSecond = (TextView) v.findViewById(R.id.tv_dialog_right);
            divide = v.findViewById(R.id.view_view);
            dialog = new Dialog(getContext(), R.style.dialog_style);
            dialog.setContentView(v);
            // The video and audio duration labels appear only when the matching URL is non-empty.
            // The durations are shown as mm'ss''.
            if (TextUtils.isEmpty(activity.mBean.getVideo())) {
                goodsProductVideoTime.setVisibility(View.GONE);
            } else {
                goodsProductVideoTime.setVisibility(View.VISIBLE);
                goodsProductVideoTime.setText(formatDuration(activity.mBean.getVideo_time()));
            }
            if (TextUtils.isEmpty(activity.mBean.getAudio())) {
                goodsProductAudioTime.setVisibility(View.GONE);
            } else {
                goodsProductAudioTime.setVisibility(View.VISIBLE);
                goodsProductAudioTime.setText(formatDuration(activity.mBean.getAudio_time()));
            }
            // Only the prepared listener is registered. If construction throws, mediaPlayer stays
            // null, which onDestroy checks for.
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC); // 设置播放的数据流类型
                mediaPlayer.setOnPreparedListener(this); // 设置当音频资源处于一个prepare状态后会触发的监听
            } catch (Exception e) {
                Log.e("mediaPlayer", "error", e);
            }
            linearTag.setOnMultipleTVItemClickListener(new MultipleTextViewGroup.OnMultipleTVItemClickListener() {
                @Override
                public void onMultipleTVItemClick(View view, int position) {
                    // Opens the tag detail popup inside the host's llDetailsParent for the tag at
                    // the tapped position.
                    mTagDetail.showCouponListView(activity, activity.llDetailsParent, (GoodsDetailsBean.GoodsTagBean) activity.mBean.getGoods_tag().get(position));
                }
            });

            // Starts the attribute-then-SKU load, so the data is cached on the host before the
            // user opens the dialog.
            mPresenter.getGoodsAttr(goods_id);
        }
    }

    /**
     * A duration in seconds split into total minutes and seconds, each given a leading zero below
     * 10 and shown as mm'ss'', e.g. 75 s as 01'15''.
     */
    private static String formatDuration(long seconds) {
        // Minutes are not capped at 60, so 3725 s gives 62'05''.
        long minute = seconds / 60;
        long second = seconds % 60;
        return (minute >= 10 ? minute : ("0" + minute)) + "'" + (second >= 10 ? second : ("0" + second)) + "''";
    }

    /**
     * Each countdown re-posts only its own code. Because the activity type is fixed per fragment,
     * at most one loop is started by initFragment.
     */
    private static final int MSG_GROUP_COUNT_DOWN = 0X1;
    private static final int MSG_FLASH_COUNT_DOWN = 0X2;
    /**
     * End time in epoch milliseconds, set in initFragment and read on every tick.
     */
    private long mEndTime;
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Bound to the main looper, so handleMessage may update views. onDestroy removes every pending
     * message to end the loop.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The remaining time is recomputed from the wall clock on every tick. The 500 ms
            // period therefore only affects how quickly the display catches up, and ticking twice
            // a second keeps the seconds digit from skipping.
            long restTime = mEndTime - System.currentTimeMillis();
            switch (msg.what) {
                case MSG_GROUP_COUNT_DOWN:
                    // The null check on the bound view skips a tick when there is no view to
                    // update.
                    if (null != goodsProductGroupsTime) {
                        if (restTime > 0) {
                            goodsProductGroupsTime.setText("剩余" + Utils.formatTime(restTime));
                            mHandler.sendEmptyMessageDelayed(MSG_GROUP_COUNT_DOWN, 500);
                        } else {
                            // At or after the end time the label shows the ended text, the buy
                            // button is hidden, and the loop stops because nothing is re-posted.
                            goodsProductGroupsTime.setText("已结束");
                            goodsPruductRightBtn.setVisibility(View.GONE);
                        }
                    }
                    break;
                case MSG_FLASH_COUNT_DOWN:
                    if (null != linearSeckillTime) {
                        if (restTime > 0) {
                            // Example: restTime 3,725,400 ms gives second 3725, so hour is "01",
                            // minute is 3725 % 3600 / 60 = 2 → "02", and the seconds part is "05".
                            // Hours are not capped, so 100 h shows "100".
                            long second = restTime / 1000;
                            String minute = (second % 3600 / 60) + "";
                            if (minute.length() == 1) minute = "0" + minute;
                            String shortSecond = (second % 60) + "";
                            if (shortSecond.length() == 1) shortSecond = "0" + shortSecond;
                            String hour = (second / 3600) + "";
                            if (hour.length() == 1) hour = "0" + hour;
                            homeSeckillTimeHour.setText(hour);
                            homeSeckillTimeMinute.setText(minute);
                            homeSeckillTimeSecond.setText(shortSecond);
                            mHandler.sendEmptyMessageDelayed(MSG_FLASH_COUNT_DOWN, 500);
                        } else {
                            // Once time is up, every field shows "00" and the loop stops.
                            homeSeckillTimeHour.setText("00");
                            homeSeckillTimeMinute.setText("00");
                            homeSeckillTimeSecond.setText("00");
                        }
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending countdown message.
        mHandler.removeCallbacksAndMessages(null);
        if (null != mediaPlayer) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // Playback is stopped first only if it is running. After release the player cannot be
            // used again.
            mediaPlayer.release();
        }
    }

    @Override
    public void getGoodsCouponListSuccess(ArrayList<GoodsCouponBean> beans) {
        this.beans = beans;
        // Shows the coupon popup inside the host's llDetailsParent.
        mCouponUIControl.showCouponListView(activity, activity.llDetailsParent, beans);
    }

    @Override
    public void getGoodsCouponListError(String msg) {

    }

    @Override
    public void getGoodsCouponSuccess(UserCouponBean obj) {
        // After a coupon is claimed, the list for the same goods category is fetched again, so the
        // open popup can be refreshed through setBean.
        mPresenter.getGoodsCouponListOther(activity.mBean.getGoods_cat_id(), Util.getToken(getContext()));
    }

    @Override
    public void getGoodsCouponListOtherSuccess(ArrayList<GoodsCouponBean> beans) {
        // A null result keeps the coupons that are already shown.
        if (null != beans) {
            mCouponUIControl.setBean(beans);
        }
    }

    @Override
    public void getGoodsCouponListOtherError(String msg) {
        ToastUtl.showLongToast("重新加载优惠券失败");
    }

    @Override
    public void getGoodsCouponError(String msg) {
        ToastUtl.showLongToast("领取加载优惠券失败");
    }

    /**
     * Controls only the visibility of the left cart button. The right button stays visible here,
     * and only its text changes with the type.
     */
    private void initBtnView(boolean visible, String text) {
        if (visible) {
            goodsPruductLeftBtn.setVisibility(View.VISIBLE);
        } else {
            goodsPruductLeftBtn.setVisibility(View.GONE);
        }
        goodsPruductRightBtn.setText(text);
    }

    public void refreshAttrSelect(float goodsPrice, String attrValues, int selectCount) {
        // Example: values "A" with count 2 give "A,2" followed by the unit text.
        goodsProductSelectDescription.setText(attrValues + "," + selectCount + "件");
    }

    private void initCommentsView(GoodsDetailsBean detailsBean) {
        if (null != detailsBean) {
            ArrayList<GoodsDetailsBean.GoodsCommentBean> commentBeans = detailsBean.getGoods_comment();
            // When the list is null or empty, the comment area is left as the layout defines it.
            if (commentBeans != null && commentBeans.size() != 0) {
                // Old rows are cleared first, so calling this again does not duplicate comments.
                goodsProductEvaluate.removeAllViews();
                goodsCommentEmpty.setVisibility(View.GONE);
                goodsProductEvaluate.setVisibility(View.VISIBLE);
                goodsProductEvaluateMore.setVisibility(View.VISIBLE);
                for (int i = 0; i < commentBeans.size(); i++) {
                    GoodsDetailsBean.GoodsCommentBean bean = commentBeans.get(i);
                    View view = LayoutInflater.from(activity).inflate(R.layout.goods_comment_layout, null);
                    ((GoodsCommentListItem) view).bindView(bean);
                    // Each row is inflated from goods_comment_layout, whose root must be a
                    // GoodsCommentListItem for the cast before this line to succeed.
                    goodsProductEvaluate.addView(view);
                }
            }
        }
    }

    private void initCouponView(GoodsDetailsBean detailsBean) {
        // The coupon row appears only when is_coupon equals exactly 1.
        if (detailsBean.getIs_coupon() == 1) {
            goodsProductCouponParent.setVisibility(View.VISIBLE);
        } else {
            goodsProductCouponParent.setVisibility(View.GONE);
        }
    }

    private void initSelectView(boolean needSelect, GoodsDetailsBean detailsBean) {
        // With no selection allowed, the bean's attribute values are shown with a fixed quantity
        // of 1 and the arrow is hidden. Empty values leave the text unchanged.
        if (!needSelect) {
            String values = detailsBean.getAttr_values();
            if (!TextUtils.isEmpty(values)) {
                goodsProductSelectDescription.setText(values + ",1件");
            }
            goodsProductSelectMore.setVisibility(View.GONE);
        } else {
            goodsProductSelectMore.setVisibility(View.VISIBLE);
        }
    }

    private void setGoodsPrice(GoodsDetailsBean detailsBean) {
        if (null == detailsBean) {
            goodsProductPrice.setText("¥0.00");
            goodsProductNormalPriceParent.setVisibility(View.GONE);
        } else {
            // Score goods are priced in points. The normal-price row is hidden in every branch.
            if ("score".equals(activityType)) {
                goodsProductPrice.setText(detailsBean.getScore() + "积分");
                goodsProductNormalPriceParent.setVisibility(View.GONE);
            } else {
                // A trailing ".00" is dropped, so "12.00" shows as "¥12" while "12.50" stays
                // "¥12.50".
                if (detailsBean.getPrice().endsWith(".00")) {
                    goodsProductPrice.setText("¥" + detailsBean.getPrice().replace(".00", ""));
                } else {
                    goodsProductPrice.setText("¥" + detailsBean.getPrice());
                }
                goodsProductNormalPriceParent.setVisibility(View.GONE);
            }
        }
    }

    private void updateVreightView(boolean visible, String vreight) {
        goodsProductFreightParent.setVisibility(visible ? View.VISIBLE : View.GONE);
        // "", "0" and "0.00" show the free-freight string. Any other value gets a currency prefix,
        // for example "8" becomes "¥8".
        if (!TextUtils.isEmpty(vreight) && !("0".equals(vreight)) && !("0.00".equals(vreight))) {
            goodsProductFreight.setText("¥" + vreight);
        } else {
            goodsProductFreight.setText(getContext().getResources().getString(R.string.goods_product_freight_empty));
        }
    }

    private void updateBackView(boolean visible, String count, String precent) {
        goodsProductBackParent.setVisibility(visible ? View.VISIBLE : View.GONE);
        String str = getContext().getResources().getString(R.string.goods_product_back_description);
        // Fills the resource's format arguments with the count and the percent with a percent sign
        // appended, for example "3" and "10%".
        goodsProductBackDescription.setText(String.format(str, count, precent + "%"));
    }

    private void updateGroupView(boolean visible, GoodsDetailsBean detailsBean) {
        goodsDetailsGroupsParent.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void updateScoreView(boolean visible, GoodsDetailsBean detailsBean) {
        goodsProductIntegralParent.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setLoopView(ArrayList<String> imgUrls) {
        // A null or empty list leaves the pager without an adapter and the counters unchanged.
        if (imgUrls != null && imgUrls.size() != 0) {
            goodsInfoImgCount.setText(imgUrls.size() + "");
            GoodsDetailsImgAdapter adapter = new GoodsDetailsImgAdapter(imgUrls, getContext());
            vpItemGoodsImg.setAdapter(adapter);
            vpItemGoodsImg.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Pager positions start at 0, so the first image shows "1".
                    goodsInfoImgCurrent.setText((position + 1) + "");
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    public void playUrl(String videoUrl) {
        try {
            // reset returns the player to the idle state, so a new source can be set whether or
            // not it played or stopped before. prepareAsync then leads to onPrepared, which starts
            // playback.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(videoUrl);
            mediaPlayer.prepareAsync();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    /**
     * ButterKnife routes clicks on all seven listed views to this single method.
     */
    @OnClick({R.id.goods_product_evaluate_more, R.id.goods_product_select_parent, R.id.goods_product_coupon_parent, R.id.goods_product_video_time, R.id.goods_product_audio_time, R.id.goods_pruduct_left_btn, R.id.goods_pruduct_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goods_product_audio_time://语音播放
                // Tapping again while audio plays stops it. The next tap goes through playUrl's
                // reset, so playback restarts from the beginning.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                } else {
                    playUrl(activity.mBean.getAudio());
                }

                break;
            case R.id.goods_product_coupon_parent://点击获取优惠券
                // Claiming coupons requires login. A logged-out user is sent to the login screen
                // instead.
                if (!Util.isLogin(activity)) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    startActivity(intent);
                } else {
                    if (null != activity.mBean) {
                        mPresenter.getGoodsCouponList(activity.mBean.getGoods_cat_id(), Util.getToken(getContext()));
                    }
                }
                break;
            case R.id.goods_product_evaluate_more:
                // Broadcasts an EventBean tagged "all_comment" on the default EventBus instead of
                // opening a screen directly.
                EventBus.getDefault().post(new EventBean("all_comment", null));
                break;
            case R.id.goods_product_select_parent:
                // Only normal and score goods open the attribute dialog here; any other type
                // ignores the tap. If the attributes or SKUs are not cached yet, this tap only
                // requests them and does not open the dialog.
                switch (activityType) {
                    case "normal":
                    case "score":
                        if (null != activity.mAttrBean && null != activity.mSkuBeans) {
                            showGoodsAttrSelect(true);
                        } else {
                            mPresenter.getGoodsAttr(goods_id);
                        }
                        break;
                }

                break;
            case R.id.goods_pruduct_left_btn:
                // The normal type needs a resolved SKU before adding to the cart; without one, the
                // dialog opens or the attribute data is requested. Other types add directly.
                if ("normal".equals(activityType)) {
                    SkuBean skuBean = mUiData.getCurrentSkuBean();
                    if (null != skuBean) {
                        addGoodsToCart();
                    } else {
                        if (null != activity.mAttrBean && null != activity.mSkuBeans) {
                            showGoodsAttrSelect(true);
                        } else {
                            mPresenter.getGoodsAttr(goods_id);
                        }
                    }
                } else {
                    addGoodsToCart();
                }
                break;
            case R.id.goods_pruduct_right_btn:
                // Normal and score goods need a resolved SKU before ordering. Flash, bargain and
                // group orders skip the SKU check and go straight to confirmOrder.
                if ("normal".equals(activityType) || "score".equals(activityType)) {
                    SkuBean skuBean = mUiData.getCurrentSkuBean();
                    if (null != skuBean) {
                        confirmOrder();
                    } else {
                        if (null != activity.mAttrBean && null != activity.mSkuBeans) {
                            showGoodsAttrSelect(true);
                        } else {
                            mPresenter.getGoodsAttr(goods_id);
                        }
                    }
                } else {
                    confirmOrder();
                }

                break;
            case R.id.goods_product_video_time://跳转视频页
                // The video path is sent in a Bundle that loadActivity places under the "bundle"
                // extra.
                Bundle bundle = new Bundle();
                bundle.putString("path", activity.mBean.getVideo());
                loadActivity(VideoActivity.class, bundle);
                break;
        }
    }

    public void showGoodsAttrSelect(boolean isHasData) {
        // Passing false opens the dialog without rebuilding its model; the attribute-error path
        // uses this to show a dialog with no data.
        if (isHasData) {
            mUiData.initProductModel(activity.mBean, activity.mSkuBeans, activity.mAttrBean);
        }
        if (activityType.equals("score")) {
            mUiData.showBottomSheetDialog(getActivity(), relaitveIfno, true, isHasData);
        } else {
            mUiData.showBottomSheetDialog(getActivity(), relaitveIfno, false, isHasData);
        }
    }


    @Override
    public void getGoodsAttrSuccess(ArrayList<GoodsAttrBean> bean) {
        // The attributes are stored on the host before the SKUs are requested, because
        // initProductModel needs the bean, the SKUs and the attributes together.
        activity.getGoodsAttrSuccess(bean);
        mPresenter.getGoodsSku(goods_id);
    }

    @Override
    public void getGoodsAttrError(String msg) {
        // When attributes fail to load, the dialog opens without data, leaving its retry callback
        // to request them again.
        showGoodsAttrSelect(false);
    }

    @Override
    public void getGoodsSkuSuccess(ArrayList<SkuBean> bean) {
        activity.getGoodsSkuSuccess(bean);
        // With preselected values, the model is built and the dialog is initialised without being
        // shown, so a SKU selection is ready before the user opens it.
        if (!TextUtils.isEmpty(attr_values)) {
            mUiData.setDefaultSkus(attr_values);
            mUiData.initProductModel(activity.mBean, activity.mSkuBeans, activity.mAttrBean);
            mUiData.initBottomSheetDialog(getActivity(), activityType.equals("score"), true);
            mUiData.refreshSelect();
        }
    }

    @Override
    public void getGoodsSkuError(String msg) {

    }

    public void addGoodsToCart() {
        // Not logged in opens the login screen. Otherwise the current SKU and quantity are sent,
        // so the SKU must already be resolved; the normal flow checks this before calling.
        if (!Util.isLogin(getContext())) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
        } else {
            SkuBean skuBean = mUiData.getCurrentSkuBean();
            mPresenter.addGoodsToCart(Util.getToken(getContext()), goods_id, skuBean.getGoods_sku_id(), mUiData.getSelectCount());
        }
    }

    public void confirmOrder() {
        if (!Util.isLogin(getContext())) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
        } else {
            // Score and normal orders need the selected SKU and quantity. Flash and group orders
            // are placed with a quantity of 1, and bargain and group first check whether the user
            // has already joined.
            if ("score".equals(activityType)) {
                SkuBean skuBean = mUiData.getCurrentSkuBean();
                mPresenter.confirmScoreOrder(Util.getToken(getContext()), goods_id, skuBean.getGoods_sku_id(), mUiData.getSelectCount());
            } else if ("flash".equals(activityType)) {
                mPresenter.confirmFlashOrder(Util.getToken(getContext()), activity_flash_id, 1);
            } else if ("bargain".equals(activityType)) {
                mPresenter.isBargain(Util.getToken(getContext()), activity_bargain_id);
            } else if ("group".equals(activityType)) {
                mPresenter.isGroup(Util.getToken(getContext()), activity_group_id);
            } else {
                SkuBean skuBean = mUiData.getCurrentSkuBean();
                mPresenter.confirmOneOrder(Util.getToken(getContext()), 1, null, goods_id, skuBean.getGoods_sku_id(), mUiData.getSelectCount());
            }
        }
    }

    @Override
    public void confirmOneOrderSuccess(ConfirmOrderBean bean) {
        Intent intent = new Intent(getContext(), ConfirmOrderActivity.class);
        // The order is tagged "normal" and passed under the "confirm_order_nean" key, which the
        // confirm screen must read with the same name.
        bean.setActivity("normal");
        intent.putExtra("confirm_order_nean", bean);
        startActivity(intent);
    }

    @Override
    public void confirmOneOrderError(String msg) {
        ToastUtl.showShortToast("创建订单失败，请稍候重试！");
    }

    @Override
    public void addGoodsToCartSuccess(Bean bean) {
        ToastUtl.showShortToast("加入购物车成功！");
    }

    @Override
    public void addGoodsToCartError(String msg, int code) {
        // An expired token sends the user to log in; any other error only shows a toast.
        if (code == ProgressSubscriber.TOKEN_EXPIRED) {
            Intent intent = new Intent(activity, LoginActivity.class);
            startActivity(intent);
        } else {
            ToastUtl.showShortToast("加入购物车失败！");
        }
    }

    @Override
    public void confirmScoreOrderSuccess(ConfirmOrderBean bean, int sku_id) {
        Intent intent = new Intent(getContext(), ConfirmOrderActivity.class);
        bean.setActivity("score");
        ((ConfirmOrderBean.GoodsInfoBean) bean.getGoods().get(0)).setGoods_sku_id(sku_id);
        intent.putExtra("confirm_order_nean", bean);
        startActivity(intent);
    }

    @Override
    public void confirmScoreOrderFailed(String msg, int code) {
        ToastUtl.showLongToast("积分下单失败");
    }

    /**
     * These dialog views are created in initFragment and stay null when the host had no detail
     * bean.
     */
    private Dialog dialog;
    private TextView tvMessage;
    private TextView tvFirst;
    private TextView tvSecond;
    private View divide;
    private View v;

    @Override
    public void isBargain(IsBargainBean bean) {
        // If the user has already joined, the shared dialog offers to view their bargain list or
        // to start anyway. Both listeners are set again each time, replacing those left by earlier
        // dialogs. If not joined, the bargain starts at once.
        if (bean.getIs_join() == 1) {
            tvMessage.setText("你在“我的砍价”已有此商品砍价进程，是否仍要砍价");
            tvSecond.setText("砍价");
            tvFirst.setText("前往查看");
            tvFirst.setVisibility(View.VISIBLE);
            divide.setVisibility(View.VISIBLE);
            tvFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadActivity(MyBargainListActivity.class, null);
                    dialog.dismiss();
                }
            });
            tvSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    mPresenter.startBargain(Util.getToken(getContext()), activity_bargain_id);
                }
            });
            dialog.show();
        } else {
            mPresenter.startBargain(Util.getToken(getContext()), activity_bargain_id);
        }
    }

    @Override
    public void isBargainFailed(String msg, int code) {
        // The error dialog shows the server message with a single dismiss button, hiding the first
        // button and the divider.
        tvMessage.setText(msg);
        tvSecond.setText("确定");
        tvFirst.setVisibility(View.GONE);
        divide.setVisibility(View.GONE);
        tvSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void startBargainSuccess(BargainBean bean) {
        // The two dialog choices map to share types: confirm sends "circle" and cancel sends "wx".
        // getBargainTitle passes that type back in getBargainSuccess.
        final ShareBean shareBean = new ShareBean();
        shareBean.setUrl(bean.getBargain_url());
        shareBean.setTitle(activity.mBean.getGoods_title());
        shareBean.setImageUrl(bean.getThumb());
        new DialogUtils().showShareDialog(getContext(), new DialogUtils.OnResultListener() {
            @Override
            public void confirm() {
                mPresenter.getBargainTitle(shareBean, "circle");
            }

            @Override
            public void cancle() {
                mPresenter.getBargainTitle(shareBean, "wx");
            }
        });
    }

    @Override
    public void getBargainSuccess(ShareBean bean, GroupShareBean shareBean, String type) {
        // The server's title template has "{goods_title}" replaced by the bean's title. For
        // example, the template "{goods_title} deal" with the title "Tea" becomes "Tea deal".
        bean.setTitle(shareBean.getTitle().replace("{goods_title}", bean.getTitle()));
        bean.setDescription(shareBean.getDescription());
        // "circle" calls SendToWX with false and "wx" with true. Any other type sends nothing.
        switch (type) {
            case "circle":
                SharedUtil.SendToWX(getContext(), bean, false);
                break;
            case "wx":
                SharedUtil.SendToWX(getContext(), bean, true);
                break;
        }
    }

    @Override
    public void getBargainFailed(String msg, int code) {
        if (code == ProgressSubscriber.TOKEN_EXPIRED) {
            Intent intent = new Intent(activity, LoginActivity.class);
            startActivity(intent);
        } else {
            ToastUtl.showLongToast(msg);
        }
    }

    @Override
    public void startBargainFailed(String msg, int code) {
        ToastUtl.showShortToast(msg);
    }

    @Override
    public void isGroup(IsBargainBean bean) {
        // Works like isBargain: if the user has already joined, the dialog offers their group list
        // or continuing, and continuing places a group order with a quantity of 1.
        if (bean.getIs_join() == 1) {
            tvMessage.setText("你在“我的拼团”已有此商品拼团进程，是否仍要拼团");
            tvSecond.setText("拼团");
            tvFirst.setText("前往查看");
            tvFirst.setVisibility(View.VISIBLE);
            divide.setVisibility(View.VISIBLE);
            tvFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadActivity(MyGroupListActivity.class, null);
                    dialog.dismiss();
                }
            });
            tvSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    mPresenter.confirmGroupOrder(Util.getToken(getContext()), activity_group_id, 1);
                }
            });
            dialog.show();
        } else {
            mPresenter.confirmGroupOrder(Util.getToken(getContext()), activity_group_id, 1);
        }
    }

    private void loadActivity(Class clazz, Bundle bundle) {
        // Any extras travel inside a single Bundle under the "bundle" key, and the screen is
        // started from the fragment's context.
        Intent intent = new Intent(getContext(), clazz);
        if (null != bundle) {
            intent.putExtra("bundle", bundle);
        }
        getContext().startActivity(intent);
    }

    @Override
    public void isGroupFailed(String msg, int code) {
        // The two checks are independent. An expired token opens the login screen, a "stock is not
        // enough" message shows a stock toast, and any other message shows nothing.
        if (code == ProgressSubscriber.TOKEN_EXPIRED) {
            Intent intent = new Intent(activity, LoginActivity.class);
            startActivity(intent);
        }
        if ("stock is not enough".equals(msg)) {
            ToastUtl.showLongToast("拼团商品库存不足");
        }
    }

    @Override
    public void confirmGroupOrderSuccess(ConfirmOrderBean bean) {
        Intent intent = new Intent(getContext(), ConfirmOrderActivity.class);
        // Unlike the normal and score paths, setActivity is not called before the order is handed
        // on.
        intent.putExtra("confirm_order_nean", bean);
        startActivity(intent);
    }

    @Override
    public void confirmGroupOrderError(String msg, int code) {
        if (code == ProgressSubscriber.TOKEN_EXPIRED) {
            Intent intent = new Intent(activity, LoginActivity.class);
            startActivity(intent);
        } else {
            ToastUtl.showLongToast(msg);
        }
    }

    @Override
    public void confirmOrderSuccess(String activity, ConfirmOrderBean bean) {
        // 跳转到订单确认页
        Intent intent = new Intent(getContext(), ConfirmOrderActivity.class);
        // This parameter shadows the host field, and the order is tagged with the type string the
        // presenter supplies.
        bean.setActivity(activity);
        intent.putExtra("confirm_order_nean", bean);
        startActivity(intent);
    }

    @Override
    public void confirmOrderError(String activity, int code, String msg) {
        // Shows the same generic toast whatever the code or message.
        ToastUtl.showShortToast("创建订单失败，请稍候重试！");
    }
}
