/*
 * Looks up the child views of a coupon row once, when the holder is created, so binding only sets
 * their text and listener. findViewById gives null for an id the inflated layout lacks, and the
 * two adapters inflate different layouts into this holder.
 */
package com.rallario.lazyshop.main.mine.discount;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallario.lazyshop.R;

public class DiscountViewHolder extends RecyclerView.ViewHolder {
    public TextView tvDiscountPrice;//优惠卷价格
    public TextView tvDiscountUsetype;//优惠卷可用标题
    public TextView tvDiscountGoodstype;//优惠卷可用类型
    public TextView tvDiscountTime;//优惠卷有效期
    public TextView tvDiscountUserAssoon;//立即使用
    public LinearLayout linearDiscountType;//优惠卷类型

    public DiscountViewHolder(View itemView) {
        super(itemView);
        tvDiscountPrice=(TextView)itemView.findViewById(R.id.tv_discount_price);
        tvDiscountUsetype=(TextView)itemView.findViewById(R.id.tv_discount_usetype);
        tvDiscountGoodstype=(TextView)itemView.findViewById(R.id.tv_discount_goodstype);
        tvDiscountTime=(TextView)itemView.findViewById(R.id.tv_discount_time);
        tvDiscountUserAssoon=(TextView)itemView.findViewById(R.id.tv_discount_useassoon);
        linearDiscountType=(LinearLayout)itemView.findViewById(R.id.linear_discount_type);
    }
}
