/*
 * Holds one address row and looks up its text view once, when the holder is created, so binding a
 * recycled row only sets text.
 */
package com.rallario.lazyshop.main.mine.connectshop.has;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rallario.lazyshop.R;

public class ConnectShopHasViewHolder extends RecyclerView.ViewHolder {

    public TextView tvAdd;

    public ConnectShopHasViewHolder(View itemView) {
        super(itemView);

        tvAdd = (TextView) itemView.findViewById(R.id.ay_connect_add_detail);
    }
}
