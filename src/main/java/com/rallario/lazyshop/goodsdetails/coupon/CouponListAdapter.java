/*
 * Feeds a list of coupon beans into a RecyclerView, inflating one discount-item row per coupon.
 * Each row gets the coupon's price, title, description, validity dates, and a background and label
 * chosen by its status. The coupon list is never null, because setCoupons swaps a null argument
 * for an empty list, so getItemCount and onBindViewHolder can use it directly. Tapping a row's
 * claim label reaches the ItemClick callback only for coupons whose status is "1".
 */
package com.rallario.lazyshop.goodsdetails.coupon;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.GoodsCouponBean;
import com.rallario.lazyshop.main.mine.discount.DiscountViewHolder;

import java.util.ArrayList;

public class CouponListAdapter extends RecyclerView.Adapter<DiscountViewHolder>{

    /**
     * Callback given to the constructor; it is invoked with the tapped coupon.
     */
    interface ItemClick{
        void UserAsSoon(GoodsCouponBean coupon);
    }
    private ItemClick click;

    public CouponListAdapter(ArrayList<GoodsCouponBean> coupons, Context context, ItemClick itemClick) {
        setCoupons(coupons);
        this.context = context;
        click = itemClick;
    }

    private ArrayList<GoodsCouponBean> coupons ;
    private Context context;

    /**
     * Keeps the caller's list reference itself, so after changing the data the caller must also
     * call notifyDataSetChanged, as CouponUIControl.setBean does.
     */
    public void setCoupons(ArrayList<GoodsCouponBean> coupons) {
        if (coupons == null) {
            this.coupons = new ArrayList<>();
        }else {
            this.coupons = coupons;
        }
    }

    @Override
    public DiscountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.ay_discount_item, parent, false);
        DiscountViewHolder holder = new DiscountViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(DiscountViewHolder holder, int position) {
        Log.e("zcl", "onBindViewHolder size:" + coupons.size());
        // bean is final so the click listener below can capture it; each bind sets a new listener,
        // replacing the one left from the holder's previous position.
        final GoodsCouponBean bean = coupons.get(position);
        holder.tvDiscountPrice.setText("¥" + bean.getCoupon_price());
        holder.tvDiscountUsetype.setText(bean.getCoupon_title());
        holder.tvDiscountGoodstype.setText(bean.getCoupon_description());
        holder.tvDiscountUserAssoon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("1".equals(bean.getCoupon_status())) {
                    click.UserAsSoon(bean);
                }
            }
        });
        // Keeps the first 11 characters of each date string; a date shorter than 11 characters
        // makes substring throw StringIndexOutOfBoundsException.
        holder.tvDiscountTime.setText("有效期：" +
                bean.getUse_start_at().substring(0, 11) + "至" + bean.getUse_end_at().substring(0, 11));
        // Status "0" gets the unusable background, while "1" and "2" both get the usable one and
        // differ only in the label; "1" is also the only status the click listener acts on.
        if("0".equals(bean.getCoupon_status())){
            holder.linearDiscountType.setBackground(holder.linearDiscountType.getContext().getResources().getDrawable(R.mipmap.discount_unusable));
            holder.tvDiscountUserAssoon.setText("已领完");
        }else if("1".equals(bean.getCoupon_status())){
            holder.linearDiscountType.setBackground(holder.linearDiscountType.getContext().getResources().getDrawable(R.mipmap.discount_usable));
            holder.tvDiscountUserAssoon.setText("立即领取");
        }else if("2".equals(bean.getCoupon_status())){
            holder.linearDiscountType.setBackground(holder.linearDiscountType.getContext().getResources().getDrawable(R.mipmap.discount_usable));
            holder.tvDiscountUserAssoon.setText("已领取");
        }
    }

    @Override
    public int getItemCount() {
        Log.e("zcl", "getItemCount size:" + coupons.size());
        return coupons.size();
    }
}
