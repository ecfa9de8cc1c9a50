/*
 * Holds the price, image, return label and discount image views of one goods row in a recycler
 * list. Each is looked up once when the holder is created.
 */
package com.rallario.lazyshop.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallario.lazyshop.R;

/**
 * Desction：商品列表item
 */
public class GoodsViewHolder extends RecyclerView.ViewHolder {
    public TextView tvPrice;
    public ImageView ivImage;
    /**
     * Although the field is named like an image, it holds a TextView.
     */
    public TextView ivReturn;
    public ImageView ivDis;
    public GoodsViewHolder(View itemView) {
        super(itemView);
        tvPrice = (TextView) itemView.findViewById(R.id.good_list_item_money);
        ivImage = (ImageView) itemView.findViewById(R.id.good_list_item_image);
        ivReturn = (TextView) itemView.findViewById(R.id.iv_goods_list_return);
        ivDis = (ImageView) itemView.findViewById(R.id.iv_goods_list_dis);
    }
}
