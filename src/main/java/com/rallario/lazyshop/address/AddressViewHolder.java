/*
 * Holds one address row's views, looked up once when the row is created so binding does not search
 * the layout again. The fields are public and read directly by AddressListAdapter.
 */
package com.rallario.lazyshop.address;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallario.lazyshop.R;

public class AddressViewHolder extends RecyclerView.ViewHolder {



    public TextView tvName;
    public TextView tvPhone;
    public TextView tvAdd;
    public TextView tvEdit;
    public TextView tvDelete;
    public ImageView checkBox;
    public LinearLayout linearLayout;


    /**
     * Each cast assumes the inflated row layout contains this id with this view type; a mismatch
     * fails here, when the holder is built.
     */
    public AddressViewHolder(View itemView) {
        super(itemView);
        tvName = (TextView) itemView.findViewById(R.id.tv_addlist_item_name);
        tvPhone = (TextView) itemView.findViewById(R.id.tv_addlist_item_phone);
        tvAdd = (TextView) itemView.findViewById(R.id.tv_addlist_item_add);
        tvEdit = (TextView) itemView.findViewById(R.id.tv_address_list_item_edit);
        tvDelete = (TextView) itemView.findViewById(R.id.tv_address_list_item_delete);
        checkBox = (ImageView) itemView.findViewById(R.id.iv_add_default);
        linearLayout = (LinearLayout) itemView.findViewById(R.id.linear_lv_default);
    }
}
