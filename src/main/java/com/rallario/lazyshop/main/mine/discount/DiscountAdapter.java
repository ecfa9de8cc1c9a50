/*
 * Shows the first tab's coupons, one row each, with price, title, description and validity period.
 * A tap on a row's use button is reported to the ItemClick callback with that row's coupon. The
 * list is held by reference, so the caller changes it and then notifies the adapter.
 */
package com.rallario.lazyshop.main.mine.discount;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.DiscoutBean;

import java.util.ArrayList;

public class DiscountAdapter extends RecyclerView.Adapter<DiscountViewHolder> {
    private ArrayList<DiscoutBean.Coupon> coupons;
    private Context context;
    private ItemClick click;

    public DiscountAdapter(ArrayList<DiscoutBean.Coupon> coupons, Context context, ItemClick click) {
        setCoupons(coupons);
        this.context = context;
        this.click = click;
    }

    /**
     * Keeps the given list itself; null becomes a new empty list, so getItemCount never runs on
     * null.
     */
    public void setCoupons(ArrayList<DiscoutBean.Coupon> coupons) {
        if (coupons == null) {
            this.coupons = new ArrayList<>();
        } else {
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

        final DiscoutBean.Coupon bean = coupons.get(position);
        holder.tvDiscountPrice.setText("￥" + bean.getCoupon_price());
        holder.tvDiscountUsetype.setText(bean.getCoupon_title());
        holder.tvDiscountGoodstype.setText(bean.getCoupon_description());
        // The listener is set again on each bind because holders are reused for other rows, and
        // the final bean makes it report the coupon it was bound with.
        holder.tvDiscountUserAssoon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                click.UserAsSoon(bean);
            }
        });
        // Shows the first 11 characters of the start and end times; each string needs at least
        // that many.
        holder.tvDiscountTime.setText("有效期：" + bean.getUse_start_at().substring(0, 11) + "至" + bean.getUse_end_at().substring(0, 11));
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    interface ItemClick {
        // user as soon 去使用
        void UserAsSoon(DiscoutBean.Coupon coupon);
    }
}
