/*
 * Shows the second tab's coupons with the same fields as the first-tab adapter, but with its own
 * row layout and no click callback. The list is held by reference, and null is replaced by an
 * empty list.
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

public class DiscountAdapter1 extends RecyclerView.Adapter<DiscountViewHolder> {
    private ArrayList<DiscoutBean.Coupon> coupons;
    private Context context;

    public DiscountAdapter1(ArrayList<DiscoutBean.Coupon> coupons, Context context) {
        setCoupons(coupons);
        this.context = context;
    }

    public void setCoupons(ArrayList<DiscoutBean.Coupon> coupons) {
        if (coupons == null) {
            this.coupons = new ArrayList<>();
        } else {
            this.coupons = coupons;
        }
    }

    @Override
    public DiscountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses DiscountViewHolder, so this layout must contain the same view ids; an absent id
        // leaves that holder field null, and binding then fails.
        View v = LayoutInflater.from(context).inflate(R.layout.ay_discount_item1, parent, false);
        DiscountViewHolder holder = new DiscountViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(DiscountViewHolder holder, int position) {

        final DiscoutBean.Coupon bean = coupons.get(position);
        holder.tvDiscountPrice.setText("￥" + bean.getCoupon_price());
        holder.tvDiscountUsetype.setText(bean.getCoupon_title());
        holder.tvDiscountGoodstype.setText(bean.getCoupon_description());
        holder.tvDiscountUserAssoon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Same date display as the first list: the first 11 characters of the start and end times.
        holder.tvDiscountTime.setText("有效期：" + bean.getUse_start_at().substring(0, 11) + "至" + bean.getUse_end_at().substring(0, 11));
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }
}
