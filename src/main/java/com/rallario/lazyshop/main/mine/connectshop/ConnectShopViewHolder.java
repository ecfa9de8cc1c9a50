/*
 * Holds one shop row of a RecyclerView list, looking up its picture, name text, type text and
 * container once when the holder is built, so binding code can reach them through the public
 * fields without further findViewById calls.
 */
package com.rallario.lazyshop.main.mine.connectshop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallario.lazyshop.R;

public class ConnectShopViewHolder extends RecyclerView.ViewHolder {

    public TextView tvTitle, tvType;
    public ImageView image;
    public LinearLayout linearLayout;
    public ConnectShopViewHolder(View itemView) {
        super(itemView);
        image = (ImageView) itemView.findViewById(R.id.pic_imgv);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_cart_goods_name);
        tvType = (TextView) itemView.findViewById(R.id.tv_cart_goods_sku_color);
        linearLayout = (LinearLayout) itemView.findViewById(R.id.linear_shop_item);
    }
}
