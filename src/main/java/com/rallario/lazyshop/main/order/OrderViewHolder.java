/*
 * Holds every sub-view of one order row, looked up once when the holder is built so a list adapter
 * can reuse them while binding rows. The fields are public and set only in the constructor, so the
 * adapter changes their text and visibility directly. The row layout must contain each id, or the
 * matching field stays null.
 */
package com.rallario.lazyshop.main.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallario.core.recyclerview.MyRecyclerView;
import com.rallario.lazyshop.R;

public class OrderViewHolder extends RecyclerView.ViewHolder {

    /**
     * Nested list inside the row, of the core MyRecyclerView type.
     */
    public MyRecyclerView recyclerOrderAllListItem;
    public LinearLayout linearOrderUnpaid;
    public TextView tvOrderNum;
    public TextView tvOrderAllPrice;
    public TextView tvOrderEms;
    public LinearLayout linearOrderUnpaidPrice;
    public TextView tvCancel;
    public TextView tvPaid;
    public LinearLayout linearOrderUnReceived;
    public TextView tvReceived;
    public RelativeLayout relativeOrderReturn;
    public TextView tvReturnPrice;
    public TextView tvReturnStatus;
    public TextView tvReturnAgain;
    public LinearLayout linearOrderReturn;
    public LinearLayout linearCancel;
    public LinearLayout linearDown;
    public LinearLayout linearUnsend;
    public TextView tvDelete;
    public LinearLayout linearLayout;
    public LinearLayout linearGrouping;
    public LinearLayout linearGroupUnReturn;
    public LinearLayout linearGroupReturn;
    public LinearLayout linearGroupSuccess;

    public OrderViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null for an id missing from this row's layout, and the cast lets
        // null through. The failure then appears later as a NullPointerException wherever the
        // field is used.
        recyclerOrderAllListItem = (MyRecyclerView) itemView.findViewById(R.id.recycler_order_all_list_item);
        linearOrderUnpaid = (LinearLayout) itemView.findViewById(R.id.linear_order_unpaid);
        tvOrderNum = (TextView) itemView.findViewById(R.id.tv_order_num);
        tvOrderAllPrice = (TextView) itemView.findViewById(R.id.tv_order_all_price);
        tvOrderEms = (TextView) itemView.findViewById(R.id.tv_order_ems);
        linearOrderUnpaidPrice = (LinearLayout) itemView.findViewById(R.id.linear_order_unpaid_price);
        tvCancel = (TextView) itemView.findViewById(R.id.tv_cancel);
        tvPaid = (TextView) itemView.findViewById(R.id.tv_paid);
        linearOrderUnReceived = (LinearLayout) itemView.findViewById(R.id.linear_order_unReceived);
        tvReceived = (TextView) itemView.findViewById(R.id.tv_received);
        relativeOrderReturn = (RelativeLayout) itemView.findViewById(R.id.relative_order_return);
        tvReturnPrice = (TextView) itemView.findViewById(R.id.tv_return_price);
        tvReturnStatus = (TextView) itemView.findViewById(R.id.tv_return_status);
        tvReturnAgain = (TextView) itemView.findViewById(R.id.tv_return_again);
        linearOrderReturn = (LinearLayout) itemView.findViewById(R.id.linear_order_return);
        // Some field names differ from their ids: linearCancel reads linear_order_cancel,
        // linearDown reads linear_order_down and linearUnsend reads linear_order_unsend. Go by the
        // ids when matching the layout.
        linearCancel = (LinearLayout) itemView.findViewById(R.id.linear_order_cancel);
        linearDown = (LinearLayout) itemView.findViewById(R.id.linear_order_down);
        linearUnsend = (LinearLayout) itemView.findViewById(R.id.linear_order_unsend);
        tvDelete = (TextView) itemView.findViewById(R.id.tv_delete);
        // linearLayout is bound to linear_order_item.
        linearLayout = (LinearLayout) itemView.findViewById(R.id.linear_order_item);
        linearGrouping = (LinearLayout) itemView.findViewById(R.id.linear_order_grouping);
        // The group fields are shifted against their ids: linearGroupUnReturn reads
        // linear_order_group_return, linearGroupReturn reads linear_order_group_returned, and
        // linearGroupSuccess reads linear_order_group_down.
        linearGroupUnReturn = (LinearLayout) itemView.findViewById(R.id.linear_order_group_return);
        linearGroupReturn = (LinearLayout) itemView.findViewById(R.id.linear_order_group_returned);
        linearGroupSuccess = (LinearLayout) itemView.findViewById(R.id.linear_order_group_down);
    }
}
