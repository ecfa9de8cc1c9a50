/*
 * Holds the views of one bargain row, looked up once when the holder is created so that each bind
 * only sets text, images and listeners.
 */
package com.rallario.lazyshop.main.mine.mybargain;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallario.lazyshop.R;

public class MyBargainViewHolder extends RecyclerView.ViewHolder{
    public ImageView ivImage;
    public TextView tvTitle,tvShare,tvBargain,tvPrice,tvSku1,tvBuy;
    public LinearLayout linearMyBargain;

    public MyBargainViewHolder(View itemView) {
        super(itemView);
        ivImage= (ImageView) itemView.findViewById(R.id.pic_imgv);
        tvTitle= (TextView) itemView.findViewById(R.id.tv_cart_goods_name);

        tvSku1= (TextView) itemView.findViewById(R.id.tv_cart_goods_sku_color);

        // tvPrice shows the pre-bargain price, tvBargain the bargain price.
        tvPrice= (TextView) itemView.findViewById(R.id.tv_cart_goods_price);
        tvBargain= (TextView) itemView.findViewById(R.id.tv_bargain_price);
        tvShare= (TextView) itemView.findViewById(R.id.tv_share);
        // tvBuy is the view with id tv_paid; the adapter hangs the buy callback on it.
        tvBuy= (TextView) itemView.findViewById(R.id.tv_paid);
        linearMyBargain= (LinearLayout) itemView.findViewById(R.id.linear_my_bargain);
    }
}
