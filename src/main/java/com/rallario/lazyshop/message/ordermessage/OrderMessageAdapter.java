/*
 * Builds rows for order messages from mData, which the base adapter holds. Each bound row shows
 * the time, title and content. A tap opens the order detail screen when the message has an order
 * id above zero. A long press sends the row's position to the presenter, which asks the activity
 * to show the delete dialog.
 */
package com.rallario.lazyshop.message.ordermessage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rallario.core.recyclerview.RecyclerBaseAdapter;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.SystemMessageBean;
import com.rallario.lazyshop.main.order.goodorderdetail.unpaid.OrderUnpaidDetailActivity;

public class OrderMessageAdapter extends RecyclerBaseAdapter<SystemMessageBean, OrderMessageHolder> {
    /**
     * Kept separately for inflating rows and starting activities.
     */
    private Context context;
    private OrderMessagePresenter presenter;

    @Override
    public OrderMessageHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.ay_ordermessage_list_item, parent, false);
        OrderMessageHolder holder = new OrderMessageHolder(view);
        return holder;
    }

    @Override
    public void dealItemData(final OrderMessageHolder holder, final int position) {
        // position is used only for the text; the listeners read the current position again when
        // they fire.
        holder.tvTime.setText(mData.get(position).getCreated_at());
        holder.tvTitle.setText(mData.get(position).getMsg_title());
        holder.tvContent.setText(mData.get(position).getMsg_content());
        holder.linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses getAdapterPosition so a row shifted by an earlier delete still resolves to
                // its current data. An order id of 0 or below makes the tap do nothing.
                if (mData.get(holder.getAdapterPosition()).getOrder_id() > 0) {
                    Intent intent = new Intent(context, OrderUnpaidDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // Sent as a string under "order_id" inside a nested Bundle stored under
                    // "bundle".
                    bundle.putString("order_id", mData.get(holder.getAdapterPosition()).getOrder_id() + "");
                    intent.putExtra("bundle", bundle);
                    context.startActivity(intent);
                }
            }
        });
        holder.linear.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                presenter.onLongClick(holder.getAdapterPosition());
                // Returning true consumes the long press, so no tap follows it.
                return true;
            }
        });

    }


    public OrderMessageAdapter(Context context, OrderMessagePresenter presenter) {
        super(context);
        this.context = context;
        this.presenter = presenter;
    }
}
