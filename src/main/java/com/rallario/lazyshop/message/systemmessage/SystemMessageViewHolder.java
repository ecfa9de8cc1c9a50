package com.rallario.lazyshop.message.systemmessage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallario.lazyshop.R;

/**
 * Holds the views of one system message row, each looked up by id once per holder. The adapter
 * fills the three text views and attaches the click and long-click listeners to linearLayout.
 */
public class SystemMessageViewHolder extends RecyclerView.ViewHolder {
    public TextView tvTitle,tvTime,tvContent;
    public LinearLayout linearLayout;

    public SystemMessageViewHolder(View itemView) {
        super(itemView);
        tvTime = itemView.findViewById(R.id.tv_systemmessage_item_time);
        tvTitle = itemView.findViewById(R.id.tv_systemmessage_list_item_title);
        tvContent = itemView.findViewById(R.id.tv_systemmessage_list_item_content);
        linearLayout = itemView.findViewById(R.id.linear_system_message);
    }
}
