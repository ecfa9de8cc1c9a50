/*
 * Looks up one message row's child views once per holder, so DisMessageAdapter can fill them on
 * each bind without searching again; linearLayout is the row container that receives the tap and
 * long-press listeners.
 */
package com.rallario.lazyshop.message.dismessage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallario.lazyshop.R;

public class DisMessageViewHolder extends RecyclerView.ViewHolder {
    public TextView tvTime;
    public TextView tvTitle;
    public TextView tvContent;
    public LinearLayout linearLayout;
    public DisMessageViewHolder(View itemView) {
        super(itemView);
        tvTime = (TextView) itemView.findViewById(R.id.tv_systemmessage_item_time);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_systemmessage_list_item_title);
        tvContent = (TextView) itemView.findViewById(R.id.tv_systemmessage_list_item_content);
        linearLayout = (LinearLayout) itemView.findViewById(R.id.linear_system_message);
    }
}
