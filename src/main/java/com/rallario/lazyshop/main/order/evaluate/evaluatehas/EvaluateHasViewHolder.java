/*
 * Holds the views of one evaluation row, looked up once by id when the holder is created so the
 * adapter can fill them on each bind without searching the layout again.
 */
package com.rallario.lazyshop.main.order.evaluate.evaluatehas;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallario.lazyshop.R;

public class EvaluateHasViewHolder extends RecyclerView.ViewHolder{
    public ImageView ivImage;
    public TextView tvName, tvAr1, tvAr2, tvPrice, tvHas;

    public EvaluateHasViewHolder(View itemView) {
        super(itemView);
        ivImage = (ImageView) itemView.findViewById(R.id.pic_imgv);
        tvName = (TextView) itemView.findViewById(R.id.tv_cart_goods_name);
        tvAr1 = (TextView) itemView.findViewById(R.id.tv_cart_goods_sku_color);
        tvAr2 = (TextView) itemView.findViewById(R.id.tv_cart_goods_sku_other);
        tvPrice = (TextView) itemView.findViewById(R.id.tv_cart_goods_price);
        // tvHas is the view the adapter uses as the tap target that opens the detail screen.
        tvHas = (TextView) itemView.findViewById(R.id.tv_evaluate_evaluate);
    }
}
