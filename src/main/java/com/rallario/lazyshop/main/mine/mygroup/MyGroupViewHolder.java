/*
 * Holds the views of one group-order row, found once by id when the holder is created so that
 * binding only sets their content. The adapter writes text into the title, attribute, price,
 * quantity, total and delivery views, loads the thumbnail into ivImage, and puts click listeners
 * on tvShare and linear.
 */
package com.rallario.lazyshop.main.mine.mygroup;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallario.lazyshop.R;

public class MyGroupViewHolder extends RecyclerView.ViewHolder {

    public ImageView ivImage;
    public TextView tvTitle, tvSku1, tvPrice, tvShare, tvGroupNum, tvTotalPrice, tvEmail;
    public LinearLayout linear;

    /**
     * Each lookup returns null if the layout lacks that id, and onBindViewHolder would then fail
     * on that field.
     */
    public MyGroupViewHolder(View itemView) {
        super(itemView);
        ivImage = (ImageView) itemView.findViewById(R.id.pic_imgv);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_cart_goods_name);
        tvSku1 = (TextView) itemView.findViewById(R.id.tv_cart_goods_sku_color);
        tvPrice = (TextView) itemView.findViewById(R.id.tv_cart_goods_price);
        tvShare = (TextView) itemView.findViewById(R.id.tv_group_invite);
        tvGroupNum = (TextView) itemView.findViewById(R.id.tv_order_num);
        tvTotalPrice = (TextView) itemView.findViewById(R.id.tv_order_all_price);
        tvEmail = (TextView) itemView.findViewById(R.id.tv_order_ems);
        linear = (LinearLayout) itemView.findViewById(R.id.linear_my_group);
    }
}
