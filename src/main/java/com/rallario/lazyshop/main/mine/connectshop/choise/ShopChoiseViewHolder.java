/*
 * Holds one row of the shop choice list, finding its views once by id so ShopChoiseListAdapter can
 * fill them directly.
 */
package com.rallario.lazyshop.main.mine.connectshop.choise;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallario.lazyshop.R;

public class ShopChoiseViewHolder extends RecyclerView.ViewHolder {

    public TextView tv_cart_goods_name,tv_cart_goods_sku_color;
    public ImageView pic_imgv,iv_add_default;
    public LinearLayout linearLayout;

    public ShopChoiseViewHolder(View itemView) {
        super(itemView);
        pic_imgv = (ImageView)itemView.findViewById(R.id.pic_imgv);
        tv_cart_goods_name = (TextView)itemView.findViewById(R.id.tv_cart_goods_name);
        tv_cart_goods_sku_color = (TextView)itemView.findViewById(R.id.tv_cart_goods_sku_color);
        // iv_add_default shows the checked or unchecked mark for the row's selection.
        iv_add_default = (ImageView) itemView.findViewById(R.id.iv_add_default);
        // The row container from linear_lv_default is the tap target; the adapter attaches the
        // selection click listener to it.
        linearLayout = (LinearLayout) itemView.findViewById(R.id.linear_lv_default);
    }
}
