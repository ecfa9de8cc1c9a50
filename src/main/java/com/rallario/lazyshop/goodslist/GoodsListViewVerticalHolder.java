/*
 * Holds the same six row views under the same ids as GoodsListViewHolder, looking them up once
 * when the holder is created. Any layout given to it needs every one of these ids, because
 * findViewById returns null for a missing id and leaves that field null.
 */
package com.rallario.lazyshop.goodslist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallario.lazyshop.R;

public class GoodsListViewVerticalHolder extends RecyclerView.ViewHolder {

    public LinearLayout linear;
    public ImageView ivImage;
    public TextView tvName;
    public TextView tvPrice;
    public TextView ivReturn;
    public ImageView ivDis;

    public GoodsListViewVerticalHolder(View itemView) {
        super(itemView);
        linear = itemView.findViewById(R.id.linear_goods_item);
        ivImage = itemView.findViewById(R.id.good_list_item_image);
        tvName = itemView.findViewById(R.id.tv_goods_name);
        tvPrice = itemView.findViewById(R.id.good_list_item_money);
        ivReturn = itemView.findViewById(R.id.iv_goods_list_return);
        ivDis = itemView.findViewById(R.id.iv_goods_list_dis);
    }
}
