/*
 * Holds the four views of one message row, looked up once when the row is created so binding does
 * not search the layout again.
 */
package com.rallario.lazyshop.message.ordermessage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallario.lazyshop.R;

public class OrderMessageHolder extends RecyclerView.ViewHolder {

    public LinearLayout linear;
    public TextView tvTime;
    public TextView tvTitle;
    public TextView tvContent;

    public OrderMessageHolder(View itemView) {
        super(itemView);
        tvTime = itemView.findViewById(R.id.message_item_time);
        tvTitle = itemView.findViewById(R.id.tv_message_list_item_title);
        tvContent = itemView.findViewById(R.id.tv_message_list_item_content);
        // Root of the row; the adapter attaches the tap and long-press listeners here.
        linear=itemView.findViewById(R.id.linear_order_message);

    }
}
