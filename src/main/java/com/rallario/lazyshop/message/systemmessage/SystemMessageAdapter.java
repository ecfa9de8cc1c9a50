/*
 * Fills each system message row with its time, title and content. A tap opens the message's link
 * in H5Activity, and a long press is passed to the presenter so the activity can offer to delete
 * the row. The rows come from the base adapter's mData list, and this class overrides its hooks
 * for creating and filling a row.
 */
package com.rallario.lazyshop.message.systemmessage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rallario.core.recyclerview.RecyclerBaseAdapter;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.SystemMessageBean;
import com.rallario.lazyshop.html.H5Activity;

public class SystemMessageAdapter extends RecyclerBaseAdapter<SystemMessageBean,SystemMessageViewHolder> {

    private Context context;
    private SystemMessagePresenter presenter;

    public SystemMessageAdapter(Context context, SystemMessagePresenter presenter) {
        super(context);
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public SystemMessageViewHolder onCreateViewHolder(ViewGroup parent) {
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it to the parent here.
        View v=LayoutInflater.from(context).inflate(R.layout.ay_systemmessage_list_item, parent, false);
        SystemMessageViewHolder holder=new SystemMessageViewHolder(v);
        return holder;
    }




    @Override
    public void dealItemData(final SystemMessageViewHolder holder, final int position) {
        holder.tvTime.setText(mData.get(position).getCreated_at());
        holder.tvTitle.setText(mData.get(position).getMsg_title());
        holder.tvContent.setText(mData.get(position).getMsg_content());
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time with getAdapterPosition, not from the bound
                // position, so the tap maps to the row's current index after rows above it are
                // removed. A null or empty link makes the tap do nothing.
                if(!TextUtils.isEmpty(mData.get(holder.getAdapterPosition()).getLink_url())){
                    Intent intent = new Intent(context, H5Activity.class);
                    Bundle bundle = new Bundle();
                    // H5Activity reads its title and address from the "bundle" extra.
                    bundle.putString("title","系统消息");
                    bundle.putString("url",mData.get(holder.getAdapterPosition()).getLink_url());
                    intent.putExtra("bundle", bundle);
                    context.startActivity(intent);
                }
            }
        });
        holder.linearLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning true consumes the long press, so the plain click listener does not
                // also run.
                presenter.onLongClick(holder.getAdapterPosition());
                return true;
            }
        });
    }
}
