/*
 * Holds the views of one home-list goods item, looked up by id once when the holder is built, so a
 * RecyclerView adapter can fill the image, name, price, cash-back text and special-offer badge
 * without searching the layout again.
 */
package com.rallario.lazyshop.main.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallario.lazyshop.R;

/**
 * 首页的view item  holder
 */
public class HomeViewHolder extends RecyclerView.ViewHolder {

    public ImageView ivImage; // 图片
    public TextView tvName; // 名称
    public TextView tvPrice; // 价格

    /**
     * Typed as a TextView, so the cast in the constructor must match the view in the layout.
     */
    public TextView ivReturn; // 返现
    public ImageView ivDis; // 超值特卖
    public LinearLayout linear;

    public HomeViewHolder(View itemView) {
        super(itemView);
        linear = (LinearLayout) itemView.findViewById(R.id.linear_goods_item);
        ivImage = (ImageView) itemView.findViewById(R.id.good_list_item_image);
        tvName = (TextView) itemView.findViewById(R.id.tv_goods_name);
        tvPrice = (TextView) itemView.findViewById(R.id.good_list_item_money);

        ivReturn = (TextView) itemView.findViewById(R.id.iv_goods_list_return);
        ivDis = (ImageView) itemView.findViewById(R.id.iv_goods_list_dis);
    }
}
