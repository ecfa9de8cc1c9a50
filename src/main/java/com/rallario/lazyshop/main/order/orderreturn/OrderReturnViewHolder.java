/*
 * Holds the views of one return row, found once by id when the holder is built so that binding
 * code can set them directly.
 */
package com.rallario.lazyshop.main.order.orderreturn;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallario.lazyshop.R;

public class OrderReturnViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView tvTitle;
    public TextView tvARR;
    public TextView tvPrice;
    public TextView tvTotalPrice;
    public TextView tvTotalPrice1;
    public TextView tvStatus;

    public OrderReturnViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.pic_imgv);
        tvTitle = itemView.findViewById(R.id.tv_cart_goods_name);
        tvARR = itemView.findViewById(R.id.tv_cart_goods_sku_color);
        tvPrice = itemView.findViewById(R.id.tv_cart_goods_price);
        // Field-to-id pairing: tvTotalPrice takes tv_return_price and tvTotalPrice1 takes
        // tv_return_again.
        tvTotalPrice = itemView.findViewById(R.id.tv_return_price);
        tvTotalPrice1 = itemView.findViewById(R.id.tv_return_again);
        tvStatus = itemView.findViewById(R.id.tv_return_status);
    }

}
