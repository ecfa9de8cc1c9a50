/*
 * Shows each item of an order as a RecyclerView row. onCreateViewHolder inflates
 * fm_order_detail_item into an OrderDetailItemViewHolder, and onBindViewHolder fills it from the
 * details list at that position. The type given to the constructor decides how every row shows its
 * price. The optional onItemClick listener is told which item's tv_sellback view was tapped.
 */
package com.rallario.lazyshop.main.order.goodorderdetail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rallario.core.utils.GlideUtils;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.OrderDetailBean;

import java.util.ArrayList;

public class OrderDetailItemAdapter extends RecyclerView.Adapter<OrderDetailItemViewHolder> {
    private Context context;
    /**
     * Never null after construction: setDetails swaps a null list for an empty one, so
     * getItemCount returns 0 instead of throwing.
     */
    private ArrayList<OrderDetailBean.OrderDetailDetailBean> details;
    private int type;
    private onItemClick onItemClick;

    public OrderDetailItemAdapter(Context context, ArrayList<OrderDetailBean.OrderDetailDetailBean> details, int type, onItemClick onItemClick) {
        setDetails(details);
        this.context = context;
        this.type = type;
        this.onItemClick = onItemClick;
    }

    /**
     * Keeps the caller's list by reference and does not notify the adapter, so a list already on
     * screen only redraws after the caller calls a notify method.
     */
    public void setDetails(ArrayList<OrderDetailBean.OrderDetailDetailBean> details) {
        if (details == null) {
            this.details = new ArrayList<>();
        } else {
            this.details = details;
        }
    }

    @Override
    public OrderDetailItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.fm_order_detail_item, parent, false);
        OrderDetailItemViewHolder holder = new OrderDetailItemViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(OrderDetailItemViewHolder holder, int position) {
        final OrderDetailBean.OrderDetailDetailBean detail = details.get(position);
        GlideUtils.loadImageView(context, detail.getGoods_thumb(), holder.image);
        holder.tvNum.setText("×" + detail.getQuantity());
        // type 1: the order is paid with points
        if (type == 1) {
            holder.tvPrice.setText(detail.getScore() + "积分");
        } else {
            // Whole prices drop their ".00": "12.00" shows as "¥12", while "12.50" stays "¥12.50".
            if (detail.getPrice().endsWith(".00")) {
                holder.tvPrice.setText("¥" + detail.getPrice().replace(".00", ""));
            } else {
                holder.tvPrice.setText("¥" + detail.getPrice());
            }
        }
        holder.tvStatus1.setText(detail.getAttr_values());
        holder.tvTitle.setText(detail.getGoods_title());
        // Both branches set the visibility because a recycled holder keeps whatever state it had
        // for the row it showed before.
        if (detail.isVisible()) {
            holder.linearLayout.setVisibility(View.VISIBLE);
        } else {
            holder.linearLayout.setVisibility(View.GONE);
        }
        // A new listener is set on every bind, so a recycled holder reports the item now in its
        // row and not an older one.
        holder.tvSellback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onBackClick(detail);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    /**
     * Optional callback: with a null listener, taps on tv_sellback do nothing.
     */
    public interface onItemClick {
        void onBackClick(OrderDetailBean.OrderDetailDetailBean detail);
    }
}
