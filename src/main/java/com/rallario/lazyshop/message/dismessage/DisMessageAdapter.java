/*
 * Binds SystemMessageBean rows from the base adapter's mData into DisMessageViewHolder items and
 * sets up each item's taps. A tap opens DiscountActivity. A long press hands the row's current
 * position to DisMessagePresenter, which asks the activity to show its delete dialog.
 */
package com.rallario.lazyshop.message.dismessage;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rallario.core.recyclerview.RecyclerBaseAdapter;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.SystemMessageBean;
import com.rallario.lazyshop.main.mine.discount.DiscountActivity;

import java.util.ArrayList;

public class DisMessageAdapter extends RecyclerBaseAdapter<SystemMessageBean, DisMessageViewHolder> {
    private Context context;
    private ArrayList<SystemMessageBean> beans;
    private DisMessagePresenter presenter;

    public DisMessageAdapter(Context context, DisMessagePresenter presenter) {
        super(context);
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public DisMessageViewHolder onCreateViewHolder(ViewGroup parent) {

        // Inflated against the parent without attaching, so the RecyclerView adds the item itself
        // and the layout params come from the parent.
        View v = LayoutInflater.from(context).inflate(R.layout.ay_systemmessage_list_item, parent, false);
        DisMessageViewHolder holder = new DisMessageViewHolder(v);

        return holder;
    }

    @Override
    public void dealItemData(final DisMessageViewHolder holder, final int position) {
        // Holders are reused, so all three texts are read from mData at the bound position on
        // every bind.
        holder.tvTime.setText(mData.get(position).getCreated_at());
        holder.tvTitle.setText(mData.get(position).getMsg_title());
        holder.tvContent.setText(mData.get(position).getMsg_content());

        // Rows after a removed one are not bound again, so the long press reads the row's position
        // when it happens.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the activity from the adapter's context, which is the DisMessageActivity
                // instance passed in by that activity.
                Intent intent = new Intent(context, DiscountActivity.class);
                context.startActivity(intent);
            }
        });
        holder.linearLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                presenter.onLongClick(holder.getAdapterPosition());
                return true;
            }
        });


    }
}
