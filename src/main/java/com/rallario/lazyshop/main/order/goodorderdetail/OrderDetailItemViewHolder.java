/*
 * Looks up the views of one order item row once, when the holder is made, so
 * OrderDetailItemAdapter can fill them on each bind without searching the layout again.
 */
package com.rallario.lazyshop.main.order.goodorderdetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallario.lazyshop.R;

public class OrderDetailItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public TextView tvTitle, tvStatus1, tvStatus2, tvPrice, tvNum;
    /**
     * This is a RelativeLayout, the linear_return view, and the adapter shows or hides it per item
     * from the item's isVisible flag.
     */
    public RelativeLayout linearLayout;
    public TextView tvSellback;
    public OrderDetailItemViewHolder(View itemView) {
        super(itemView);
        image = (ImageView) itemView.findViewById(R.id.pic_imgv);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_cart_goods_name);
        tvStatus1 = (TextView) itemView.findViewById(R.id.tv_cart_goods_sku_color);
        tvStatus2 = (TextView) itemView.findViewById(R.id.tv_cart_goods_sku_other);
        tvPrice = (TextView) itemView.findViewById(R.id.tv_cart_goods_price);
        tvNum = (TextView) itemView.findViewById(R.id.tv_order_item_num);
        linearLayout = (RelativeLayout) itemView.findViewById(R.id.linear_return);
        tvSellback = (TextView) itemView.findViewById(R.id.tv_sellback);
    }
}
