/*
 * Holds the views of one order-item row. Each view is found by id once, when the holder is built,
 * so binding does not search the row again.
 */
package com.rallario.lazyshop.main.order.scoreorderdetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallario.lazyshop.R;

public class OrderDetailItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * The fields are public so the adapter writes into them directly; findViewById gives null for
     * any id missing from the inflated row.
     */
    public ImageView image;
    public TextView tvTitle;
    public TextView tvStatus1;
    public TextView tvStatus2;
    public TextView tvPrice;
    public TextView tvNum;
    public OrderDetailItemViewHolder(View itemView) {
        super(itemView);
        image = (ImageView) itemView.findViewById(R.id.pic_imgv);
        tvTitle= (TextView) itemView.findViewById(R.id.tv_cart_goods_name);
        tvStatus1= (TextView) itemView.findViewById(R.id.tv_cart_goods_sku_color);
        tvStatus2= (TextView) itemView.findViewById(R.id.tv_cart_goods_sku_other);
        tvPrice= (TextView) itemView.findViewById(R.id.tv_cart_goods_price);
        tvNum= (TextView) itemView.findViewById(R.id.tv_order_item_num);
    }
}
