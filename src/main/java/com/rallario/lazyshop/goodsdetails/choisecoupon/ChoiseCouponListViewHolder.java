/*
 * Holds the views of one coupon row, looked up once by id when the holder is created so that the
 * adapter can fill them on each bind without searching again. The adapter sets the text views, the
 * icon and the click listener of the row area.
 */
package com.rallario.lazyshop.goodsdetails.choisecoupon;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallario.lazyshop.R;

public class ChoiseCouponListViewHolder extends RecyclerView.ViewHolder {
    public TextView tvDiscountPrice,tvDiscountUsetype,tvDiscountGoodstype,tvDiscountTime;
    /**
     * The row area whose click the adapter forwards as the selection of that row's coupon.
     */
    public RelativeLayout tvDiscountUserAssoon;
    /**
     * The ImageView that the adapter switches between the checked and unchecked icons.
     */
    public ImageView tvDiscount;
    public LinearLayout linearDiscountType;
    public ChoiseCouponListViewHolder(View itemView) {
        super(itemView);
        // Each cast assumes the layout uses the matching view type; a different type would throw
        // ClassCastException here.
        tvDiscountPrice = (TextView)itemView.findViewById(R.id.tv_discount_price);
        tvDiscountUsetype = (TextView)itemView.findViewById(R.id.tv_discount_usetype);
        tvDiscountGoodstype = (TextView)itemView.findViewById(R.id.tv_discount_goodstype);
        tvDiscountTime = (TextView)itemView.findViewById(R.id.tv_discount_time);
        tvDiscount = (ImageView) itemView.findViewById(R.id.tv_discount_useassoon);
        tvDiscountUserAssoon = (RelativeLayout)itemView.findViewById(R.id.relative_user_coupon);
        linearDiscountType = (LinearLayout)itemView.findViewById(R.id.linear_discount_type);
    }
}
