/*
 * Holds the time and detail text views of one trace row, looked up once per inflated row so
 * binding does not search again.
 */
package com.rallario.lazyshop.main.order.email;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rallario.lazyshop.R;

/**
 * 物流信息
 */

public class EmailViewHolder extends RecyclerView.ViewHolder {
    public TextView tvTime;
    public TextView tvDetail;
    public EmailViewHolder(View itemView) {
        super(itemView);
        tvTime = itemView.findViewById(R.id.time);
        tvDetail = itemView.findViewById(R.id.detail);
    }
}
