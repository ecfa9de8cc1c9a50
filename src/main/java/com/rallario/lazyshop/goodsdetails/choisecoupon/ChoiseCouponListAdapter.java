/*
 * Adapts a list of coupons into rows that show price, title, description, validity period and a
 * checked or unchecked icon. Each row's clickable area passes that row's coupon to the ItemClick
 * callback, and the callback owner changes isUse and calls setCoupons and notifyDataSetChanged to
 * redraw the icons.
 */
package com.rallario.lazyshop.goodsdetails.choisecoupon;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.DiscoutBean;

import java.util.ArrayList;

public class ChoiseCouponListAdapter extends RecyclerView.Adapter<ChoiseCouponListViewHolder> {
    private ArrayList<DiscoutBean.Coupon> coupons;
    private Context context;
    private ItemClick click;

    public ChoiseCouponListAdapter(ArrayList<DiscoutBean.Coupon> coupons, Context context, ItemClick click) {
        setCoupons(coupons);
        this.context = context;
        this.click = click;
    }

    /**
     * A null list becomes an empty one so getItemCount returns 0; a non-null list is stored by
     * reference, not copied.
     */
    public void setCoupons(ArrayList<DiscoutBean.Coupon> coupons) {
        if (coupons == null) {
            this.coupons = new ArrayList<>();
        } else {
            this.coupons = coupons;
        }
    }

    @Override
    public ChoiseCouponListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.ay_choise_coupon_item, parent, false);
        ChoiseCouponListViewHolder holder = new ChoiseCouponListViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ChoiseCouponListViewHolder holder, int position) {
        // Final so the listener below captures this row's coupon; the listener is set again on
        // each bind, so a recycled row reports its current item.
        final DiscoutBean.Coupon bean = coupons.get(position);
        holder.tvDiscountPrice.setText("￥" + bean.getCoupon_price());
        holder.tvDiscountUsetype.setText(bean.getCoupon_title());
        holder.tvDiscountGoodstype.setText(bean.getCoupon_description());
        holder.tvDiscountUserAssoon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                click.UserAsSoon(bean);
            }
        });
        // Only isUse equal to 1 shows the checked icon; every other value shows the unchecked one.
        if (bean.getIsUse()==1){
            holder.tvDiscount.setImageResource(R.mipmap.icon_checked);
        }else {
            holder.tvDiscount.setImageResource(R.mipmap.icon_checkno);
        }
        // Shows the first 11 characters of each date string; a string shorter than 11 characters
        // makes substring throw StringIndexOutOfBoundsException.
        holder.tvDiscountTime.setText("有效期：" + bean.getUse_start_at().substring(0, 11) + "至" + bean.getUse_end_at().substring(0,11));
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    /**
     * Implemented by the activity; called with the coupon of the row whose area was tapped.
     */
    interface ItemClick{
        void UserAsSoon(DiscoutBean.Coupon coupon);
    }
}
