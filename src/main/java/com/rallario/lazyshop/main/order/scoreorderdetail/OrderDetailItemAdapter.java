/*
 * Fills a RecyclerView with one row per order line item. onCreateViewHolder inflates
 * fm_order_item_item into an OrderDetailItemViewHolder, and onBindViewHolder copies the item's
 * thumbnail, quantity, price, attribute values and title into that holder. The adapter keeps the
 * caller's list by reference, so a caller that changes the list or swaps it in with setDetails
 * must call notifyDataSetChanged itself.
 */
package com.rallario.lazyshop.main.order.scoreorderdetail;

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
    private ArrayList<OrderDetailBean.OrderDetailDetailBean> details;
    /**
     * A null list is replaced by an empty one, so getItemCount and onBindViewHolder never see null
     * and an empty list simply shows no rows.
     */
    public void setDetails(ArrayList<OrderDetailBean.OrderDetailDetailBean> details) {
        if (details==null)
            this.details = new ArrayList<>();
        else
            this.details = details;
    }

    public OrderDetailItemAdapter(Context context, ArrayList<OrderDetailBean.OrderDetailDetailBean> details) {
        setDetails(details);
        this.context = context;
    }

    @Override
    public OrderDetailItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false so the row gets the RecyclerView's
        // layout params and RecyclerView does the attaching.
        View v = LayoutInflater.from(context).inflate(R.layout.fm_order_item_item, parent, false);
        OrderDetailItemViewHolder holder = new OrderDetailItemViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(OrderDetailItemViewHolder holder, int position) {
        OrderDetailBean.OrderDetailDetailBean detail = details.get(position);
        GlideUtils.loadImageView(context,detail.getGoods_thumb(),holder.image);
        // Quantity is prefixed with ×, so 2 shows as ×2, and price is prefixed with ￥; both are
        // string concatenation, so a null value shows as the text null.
        holder.tvNum.setText("×"+detail.getQuantity());
        holder.tvPrice.setText("￥"+detail.getPrice());
        holder.tvStatus1.setText(detail.getAttr_values());
        holder.tvTitle.setText(detail.getGoods_title());
    }


    @Override
    public int getItemCount() {
        return details.size();
    }
}
