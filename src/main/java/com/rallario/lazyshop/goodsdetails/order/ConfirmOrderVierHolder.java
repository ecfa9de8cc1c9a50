/*
 * Holds the views of one row in the confirm-order list so that binding code can fill them without
 * searching the view tree each time. Every view is looked up once, in the constructor. The public
 * fields are then read and written directly by whatever binds the row.
 */
package com.rallario.lazyshop.goodsdetails.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallario.lazyshop.R;

/**
 * One holder type covers goods details, selection totals, the score row and the rebate row. A
 * given row layout may contain only some of these ids.
 */
public class ConfirmOrderVierHolder extends RecyclerView.ViewHolder {

    public ImageView imgGoodsIcon;
    public TextView tvGoodsDescription;
    public TextView tvGoodsName;
    public TextView tvGoodsAttr;
    public TextView tvGoodsPrice;
    public TextView tvGoodsCount;
    public TextView tvGoodsBack;
    public TextView tvGoodsBackInfo;
    public TextView tvSelectCount;
    public TextView tvSelectPrice;
    public TextView tvScore;
    public TextView tvScoreTip;
    public TextView tvScoreDiscount;
    public TextView tvScoreDiscountArrow;
    public RelativeLayout relativeLayoutScore;
    public RelativeLayout relativeLayoutRebate;

    /**
     * findViewById returns null for any id that is absent from the inflated layout. Callers should
     * therefore check a field before using it when the row layout does not include that view.
     */
    public ConfirmOrderVierHolder(View itemView) {
        super(itemView);
        this.imgGoodsIcon=itemView.findViewById(R.id.confirm_order_list_img);
        this.tvGoodsDescription=itemView.findViewById(R.id.confirm_order_list_description);
        this.tvGoodsName=itemView.findViewById(R.id.confirm_order_list_name);
        this.tvGoodsAttr=itemView.findViewById(R.id.confirm_order_list_attr);
        this.tvGoodsPrice=itemView.findViewById(R.id.confirm_order_list_price);
        this.tvGoodsCount=itemView.findViewById(R.id.confirm_order_list_count);
        this.tvGoodsBack=itemView.findViewById(R.id.confirm_order_list_back);
        this.tvGoodsBackInfo=itemView.findViewById(R.id.confirm_order_list_back_info);
        this.tvSelectCount=itemView.findViewById(R.id.confirm_order_total_count);
        this.tvSelectPrice=itemView.findViewById(R.id.confirm_order_list_total_price);
        // These ids point at the score text and its tip. The two lines below take the discount
        // text and its arrow from the integral ids.
        this.tvScore=itemView.findViewById(R.id.confirm_order_socre);
        this.tvScoreTip=itemView.findViewById(R.id.confirm_order_socre_tip);
        this.tvScoreDiscount=itemView.findViewById(R.id.integral_discount);
        this.tvScoreDiscountArrow=itemView.findViewById(R.id.integral_arrow);
        // These containers let a caller show or hide the whole score or rebate block at once,
        // instead of toggling each child view.
        this.relativeLayoutScore=itemView.findViewById(R.id.relative_score);
        this.relativeLayoutRebate=itemView.findViewById(R.id.relative_rebate);
    }
}
