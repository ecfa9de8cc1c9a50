/*
 * Holds the views of one evaluation row, looked up once by id when the holder is created so that
 * each bind skips searching the layout.
 */
package com.rallario.lazyshop.main.order.evaluate.evaluateno;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallario.lazyshop.R;

public class EvaluateNoViewHolder extends RecyclerView.ViewHolder {

    public ImageView ivImage;
    public TextView tvName;
    public TextView tvAr1;
    public TextView tvAr2;
    public TextView tvPrice;
    public TextView tvHas;

    public EvaluateNoViewHolder(View itemView) {
        super(itemView);

        // The casts assume ay_evaluate_item declares these ids with these widget types; an id not
        // found leaves its field null.
        ivImage = (ImageView) itemView.findViewById(R.id.pic_imgv);
        tvName = (TextView) itemView.findViewById(R.id.tv_cart_goods_name);
        tvAr1 = (TextView) itemView.findViewById(R.id.tv_cart_goods_sku_color);
        tvAr2 = (TextView) itemView.findViewById(R.id.tv_cart_goods_sku_other);
        tvPrice = (TextView) itemView.findViewById(R.id.tv_cart_goods_price);
        tvHas = (TextView) itemView.findViewById(R.id.tv_evaluate_evaluate);
    }
}
