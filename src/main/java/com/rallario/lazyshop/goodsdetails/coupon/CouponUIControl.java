/*
 * Builds and shows a bottom pop-up that lists coupons, reusing one PopupWindow across calls. On
 * its first call only, showCouponListView creates the window, the RecyclerView and the
 * CouponListAdapter. Every call then shows the pop-up and dims the activity to 0.7 alpha, and
 * dismissing it by close, confirm or an outside touch restores alpha 1.0. setBean replaces the
 * adapter's list and refreshes it, so showCouponListView must have run first, because adapter is
 * null until then. A claim tap passes the coupon's id as an int to whichever CouponGetCallBack is
 * set at that moment.
 */
package com.rallario.lazyshop.goodsdetails.coupon;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.rallario.core.recyclerview.OrderDecoration;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.GoodsCouponBean;
import com.rallario.lazyshop.goodsdetails.GoodsProductCommon;

import java.util.ArrayList;

public class CouponUIControl {

    private PopupWindow mCouponView;
    private RecyclerView recyclerView;
    private OrderDecoration decoration;
    private CouponListAdapter adapter;
    private CouponGetCallBack mCouponGetCallBack;

    /**
     * A null list shows as empty, since the adapter turns null into an empty list.
     */
    public void setBean(ArrayList<GoodsCouponBean> beans) {
        adapter.setCoupons(beans);
        adapter.notifyDataSetChanged();
    }

    /**
     * beans is used only when the window is first built; later calls show the existing list, so
     * use setBean to change it.
     */
    public void showCouponListView(final Activity activity, View view, ArrayList<GoodsCouponBean> beans) {
        if (mCouponView == null) {
            View viewCoupon = LayoutInflater.from(activity).inflate(R.layout.bottom_coupon_layout, null);
            recyclerView = (RecyclerView) viewCoupon.findViewById(R.id.bottom_coupon_list);
            decoration = new OrderDecoration(activity, 1);
            recyclerView.addItemDecoration(decoration);
            // mCouponGetCallBack is read at click time, so a callback set after the window is
            // built still receives clicks.
            adapter = new CouponListAdapter(beans, activity, new CouponListAdapter.ItemClick() {
                @Override
                public void UserAsSoon(GoodsCouponBean coupon) {
                    if (mCouponGetCallBack!=null) {
                        mCouponGetCallBack.getCouponById(Integer.valueOf(coupon.getCoupon_id()));
                    }
                }
            });
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));

            View close = viewCoupon.findViewById(R.id.bottom_coupon_close);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCouponView.dismiss();
                }
            });

            View cofirm = viewCoupon.findViewById(R.id.bottom_coupon_confirm);
            cofirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCouponView.dismiss();
                }
            });

            mCouponView = new PopupWindow();
            mCouponView.setContentView(viewCoupon);
            mCouponView.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mCouponView.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            mCouponView.setTouchable(true);
            mCouponView.setFocusable(true);
            // Together with the focusable flag, this lets a touch outside the content dismiss the
            // window, which then runs the dismiss listener below.
            mCouponView.setOutsideTouchable(true);
            mCouponView.setBackgroundDrawable(new BitmapDrawable());
            mCouponView.setAnimationStyle(R.style.popwin_anim_style);

            // Every way the window closes goes through here, undoing the 0.7 dim applied after
            // each show.
            mCouponView.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    GoodsProductCommon.backgroundAlpha(activity, 1.0f);
                }
            });
        }

        mCouponView.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Dims only after showing; the dismiss listener restores full alpha.
        GoodsProductCommon.backgroundAlpha(activity, 0.7f);
    }

    public void setCouponGetCallBack(CouponGetCallBack couponGetCallBack) {
        mCouponGetCallBack = couponGetCallBack;
    }

    public interface CouponGetCallBack{
        void getCouponById(int couponId);
    }
}
