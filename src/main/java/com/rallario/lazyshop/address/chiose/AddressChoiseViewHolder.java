/*
 * Keeps the views of one picker row, found once when the row is created, so
 * AddressChoiseListAdapter can fill them on each bind. It uses the same view ids as the address
 * list row, without edit and delete.
 */
package com.rallario.lazyshop.address.chiose;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallario.lazyshop.R;

public class AddressChoiseViewHolder extends RecyclerView.ViewHolder {


    public TextView tvName;
    public TextView tvPhone;
    public TextView tvAdd;
    public ImageView checkBox;
    public LinearLayout linearLayout;


    /**
     * The row layout must contain every id here with the cast type, or building the holder fails.
     */
    public AddressChoiseViewHolder(View itemView) {
        super(itemView);
        tvName = (TextView) itemView.findViewById(R.id.tv_addlist_item_name);
        tvPhone = (TextView) itemView.findViewById(R.id.tv_addlist_item_phone);
        tvAdd = (TextView) itemView.findViewById(R.id.tv_addlist_item_add);
        checkBox = (ImageView) itemView.findViewById(R.id.iv_add_default);
        linearLayout = (LinearLayout) itemView.findViewById(R.id.linear_lv_default);
    }
}
