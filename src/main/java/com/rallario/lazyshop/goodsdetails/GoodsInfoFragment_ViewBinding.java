/*
 * Wires a GoodsInfoFragment to its inflated layout. The constructor looks up each required view
 * under source and stores it in the matching fragment field. Seven of those views also get a
 * debouncing click listener, and all seven forward to the fragment's single onViewClicked method.
 * The binding keeps the fragment and each clickable view so that unbind can later null every field
 * and detach those listeners. Construction runs on the UI thread once the layout exists, and
 * unbind works only once per instance; a second call throws.
 */
package com.rallario.lazyshop.goodsdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallario.lazyshop.R;
import com.rallario.lazyshop.view.MultipleTextViewGroup;

public class GoodsInfoFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. The constructor sets it and unbind nulls it, and unbind uses that null
     * to detect a repeated call.
     */
    private GoodsInfoFragment target;

    /**
     * Clickable views, kept only so unbind can remove their listeners. Each listener captures the
     * fragment, so a view that kept its listener would keep the fragment reachable.
     */
    private View view2131296526;
    private View view2131296548;
    private View view2131296532;
    private View view2131296549;
    private View view2131296547;
    private View view2131296535;
    private View view2131296550;

    /**
     * Every lookup is required. If an id is absent from source, or its view has a different type,
     * Utils throws IllegalStateException with the quoted field description in the message, so a
     * layout mismatch fails at bind time rather than as a later null field.
     */
    @UiThread
    public GoodsInfoFragment_ViewBinding(final GoodsInfoFragment target, View source) {
        this.target = target;

        // Plain fields use findRequiredViewAsType, which finds and casts in one step. Views that
        // also take a click listener are fetched with findRequiredView first, so the untyped View
        // can be stored for unbind and given the listener.
        target.vpItemGoodsImg = Utils.findRequiredViewAsType(source, R.id.vp_item_goods_img, "field 'vpItemGoodsImg'", ViewPager.class);
        // The description names both the field and onViewClicked, so a missing view reports both
        // bindings it breaks.
        View view = Utils.findRequiredView(source, R.id.goods_product_audio_time, "field 'goodsProductAudioTime' and method 'onViewClicked'");
        target.goodsProductAudioTime = Utils.castView(view, R.id.goods_product_audio_time, "field 'goodsProductAudioTime'", TextView.class);
        view2131296526 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click's re-enable
        // post is still pending, so a fast double tap reaches onViewClicked once. The pending
        // state is shared by all such listeners, so a tap on one debounced view briefly blocks the
        // others too.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view routes to the same fragment method with the clicked view as
                // argument, so the fragment must tell them apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.goods_product_video_time, "field 'goodsProductVideoTime' and method 'onViewClicked'");
        target.goodsProductVideoTime = Utils.castView(view, R.id.goods_product_video_time, "field 'goodsProductVideoTime'", TextView.class);
        view2131296548 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The image counter pair and the price views get no listener here and are only assigned to
        // fields.
        target.goodsInfoImgCurrent = Utils.findRequiredViewAsType(source, R.id.goods_info_img_current, "field 'goodsInfoImgCurrent'", TextView.class);
        target.goodsInfoImgCount = Utils.findRequiredViewAsType(source, R.id.goods_info_img_count, "field 'goodsInfoImgCount'", TextView.class);
        target.goodsProductDescription = Utils.findRequiredViewAsType(source, R.id.goods_product_description, "field 'goodsProductDescription'", TextView.class);
        target.goodsProductPrice = Utils.findRequiredViewAsType(source, R.id.goods_product_price, "field 'goodsProductPrice'", TextView.class);
        target.goodsProductNormalPrice = Utils.findRequiredViewAsType(source, R.id.goods_product_normal_price, "field 'goodsProductNormalPrice'", TextView.class);
        target.goodsProductNormalPriceParent = Utils.findRequiredViewAsType(source, R.id.goods_product_normal_price_parent, "field 'goodsProductNormalPriceParent'", RelativeLayout.class);
        target.homeSeckillTimeHour = Utils.findRequiredViewAsType(source, R.id.home_seckill_time_hour, "field 'homeSeckillTimeHour'", TextView.class);
        target.homeSeckillTimeMinute = Utils.findRequiredViewAsType(source, R.id.home_seckill_time_minute, "field 'homeSeckillTimeMinute'", TextView.class);
        target.homeSeckillTimeSecond = Utils.findRequiredViewAsType(source, R.id.home_seckill_time_second, "field 'homeSeckillTimeSecond'", TextView.class);
        target.linearSeckillTime = Utils.findRequiredViewAsType(source, R.id.linear_seckill_time, "field 'linearSeckillTime'", LinearLayout.class);
        target.goodsProductCouponBtn = Utils.findRequiredViewAsType(source, R.id.goods_product_coupon_btn, "field 'goodsProductCouponBtn'", TextView.class);
        target.goodsProductCouponDescription = Utils.findRequiredViewAsType(source, R.id.goods_product_coupon_description, "field 'goodsProductCouponDescription'", TextView.class);
        target.goodsProductCouponMore = Utils.findRequiredViewAsType(source, R.id.goods_product_coupon_more, "field 'goodsProductCouponMore'", ImageView.class);
        // For the coupon row, the whole LinearLayout container is the clickable view and receives
        // the listener, while its description, button and more icon above are bound as plain
        // fields.
        view = Utils.findRequiredView(source, R.id.goods_product_coupon_parent, "field 'goodsProductCouponParent' and method 'onViewClicked'");
        target.goodsProductCouponParent = Utils.castView(view, R.id.goods_product_coupon_parent, "field 'goodsProductCouponParent'", LinearLayout.class);
        view2131296532 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.goodsProductIntegralParent = Utils.findRequiredViewAsType(source, R.id.goods_product_integral_parent, "field 'goodsProductIntegralParent'", LinearLayout.class);
        target.goodsProductBackDescription = Utils.findRequiredViewAsType(source, R.id.goods_product_back_description, "field 'goodsProductBackDescription'", TextView.class);
        target.goodsProductBackParent = Utils.findRequiredViewAsType(source, R.id.goods_product_back_parent, "field 'goodsProductBackParent'", LinearLayout.class);
        target.goodsProductSelectDescription = Utils.findRequiredViewAsType(source, R.id.goods_product_select_description, "field 'goodsProductSelectDescription'", TextView.class);
        target.goodsProductSelectMore = Utils.findRequiredViewAsType(source, R.id.goods_product_select_more, "field 'goodsProductSelectMore'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.goods_product_select_parent, "field 'goodsProductSelectParent' and method 'onViewClicked'");
        target.goodsProductSelectParent = Utils.castView(view, R.id.goods_product_select_parent, "field 'goodsProductSelectParent'", LinearLayout.class);
        view2131296547 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.goodsProductFreight = Utils.findRequiredViewAsType(source, R.id.goods_product_freight, "field 'goodsProductFreight'", TextView.class);
        target.goodsProductFreightParent = Utils.findRequiredViewAsType(source, R.id.goods_product_freight_parent, "field 'goodsProductFreightParent'", LinearLayout.class);
        target.goodsProductGroups = Utils.findRequiredViewAsType(source, R.id.goods_product_groups, "field 'goodsProductGroups'", TextView.class);
        target.goodsProductGroupsTime = Utils.findRequiredViewAsType(source, R.id.goods_product_groups_time, "field 'goodsProductGroupsTime'", TextView.class);
        target.goodsDetailsGroupsParent = Utils.findRequiredViewAsType(source, R.id.goods_details_groups_parent, "field 'goodsDetailsGroupsParent'", LinearLayout.class);
        target.goodsProductEvaluateText = Utils.findRequiredViewAsType(source, R.id.goods_product_evaluate_text, "field 'goodsProductEvaluateText'", TextView.class);
        // For evaluations, only the evaluate_more container is clickable; goodsProductEvaluateText
        // and goodsProductEvaluate are bound without listeners.
        view = Utils.findRequiredView(source, R.id.goods_product_evaluate_more, "field 'goodsProductEvaluateMore' and method 'onViewClicked'");
        target.goodsProductEvaluateMore = Utils.castView(view, R.id.goods_product_evaluate_more, "field 'goodsProductEvaluateMore'", LinearLayout.class);
        view2131296535 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.goodsCommentEmpty = Utils.findRequiredViewAsType(source, R.id.goods_comment_empty, "field 'goodsCommentEmpty'", TextView.class);
        target.goodsProductEvaluate = Utils.findRequiredViewAsType(source, R.id.goods_product_evaluate, "field 'goodsProductEvaluate'", LinearLayout.class);
        target.svGoodsInfo = Utils.findRequiredViewAsType(source, R.id.sv_goods_info, "field 'svGoodsInfo'", ScrollView.class);
        // Field names used here must match the fragment's declarations exactly, spelling included,
        // because the assignments write those fields directly.
        view = Utils.findRequiredView(source, R.id.goods_pruduct_left_btn, "field 'goodsPruductLeftBtn' and method 'onViewClicked'");
        target.goodsPruductLeftBtn = Utils.castView(view, R.id.goods_pruduct_left_btn, "field 'goodsPruductLeftBtn'", TextView.class);
        view2131296549 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.goods_pruduct_right_btn, "field 'goodsPruductRightBtn' and method 'onViewClicked'");
        target.goodsPruductRightBtn = Utils.castView(view, R.id.goods_pruduct_right_btn, "field 'goodsPruductRightBtn'", TextView.class);
        view2131296550 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.opration = Utils.findRequiredViewAsType(source, R.id.opration, "field 'opration'", LinearLayout.class);
        target.relaitveIfno = Utils.findRequiredViewAsType(source, R.id.relaitve_ifno, "field 'relaitveIfno'", RelativeLayout.class);
        // linearTag is looked up under the main_rl id and must be a MultipleTextViewGroup, or the
        // cast check throws.
        target.linearTag = Utils.findRequiredViewAsType(source, R.id.main_rl, "field 'linearTag'", MultipleTextViewGroup.class);
    }

    /**
     * Clears this.target before touching any field, so a second call fails at the null check
     * instead of running the clearing twice. Call it once per binding, on the UI thread, when the
     * views are no longer needed.
     */
    @Override
    @CallSuper
    public void unbind() {
        GoodsInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field drops the fragment's references to the old view hierarchy.
        // After this, any dereference of these fields throws NullPointerException until a new
        // binding assigns them.
        target.vpItemGoodsImg = null;
        target.goodsProductAudioTime = null;
        target.goodsProductVideoTime = null;
        target.goodsInfoImgCurrent = null;
        target.goodsInfoImgCount = null;
        target.goodsProductDescription = null;
        target.goodsProductPrice = null;
        target.goodsProductNormalPrice = null;
        target.goodsProductNormalPriceParent = null;
        target.homeSeckillTimeHour = null;
        target.homeSeckillTimeMinute = null;
        target.homeSeckillTimeSecond = null;
        target.linearSeckillTime = null;
        target.goodsProductCouponBtn = null;
        target.goodsProductCouponDescription = null;
        target.goodsProductCouponMore = null;
        target.goodsProductCouponParent = null;
        target.goodsProductIntegralParent = null;
        target.goodsProductBackDescription = null;
        target.goodsProductBackParent = null;
        target.goodsProductSelectDescription = null;
        target.goodsProductSelectMore = null;
        target.goodsProductSelectParent = null;
        target.goodsProductFreight = null;
        target.goodsProductFreightParent = null;
        target.goodsProductGroups = null;
        target.goodsProductGroupsTime = null;
        target.goodsDetailsGroupsParent = null;
        target.goodsProductEvaluateText = null;
        target.goodsProductEvaluateMore = null;
        target.goodsCommentEmpty = null;
        target.goodsProductEvaluate = null;
        target.svGoodsInfo = null;
        target.goodsPruductLeftBtn = null;
        target.goodsPruductRightBtn = null;
        target.opration = null;
        target.relaitveIfno = null;
        target.linearTag = null;

        // Each listener is removed before its view reference is dropped. The listeners capture
        // target, so removing them breaks the path from the views back to the fragment.
        view2131296526.setOnClickListener(null);
        view2131296526 = null;
        view2131296548.setOnClickListener(null);
        view2131296548 = null;
        view2131296532.setOnClickListener(null);
        view2131296532 = null;
        view2131296547.setOnClickListener(null);
        view2131296547 = null;
        view2131296535.setOnClickListener(null);
        view2131296535 = null;
        view2131296549.setOnClickListener(null);
        view2131296549 = null;
        view2131296550.setOnClickListener(null);
        view2131296550 = null;
    }
}
