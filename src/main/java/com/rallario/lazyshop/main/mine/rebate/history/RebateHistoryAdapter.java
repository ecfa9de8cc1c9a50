/*
 * Turns a list of RebateHistory records into rows of the rebate-history item layout, one row per
 * record. The activity passes lists in through setBeans and then calls notifyDataSetChanged
 * itself.
 */
package com.rallario.lazyshop.main.mine.rebate.history;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.RebateHistory;

import java.util.ArrayList;

public class RebateHistoryAdapter extends RecyclerView.Adapter<RebateHistoryViewHolder> {


    private ArrayList<RebateHistory> beans;
    private Context context;

    /**
     * Null becomes an empty list, so getItemCount and binding never meet null. A non-null list is
     * stored itself, so the caller's later changes to it appear after a notify.
     */
    public void setBeans(ArrayList<RebateHistory> beans) {
        if (beans == null) {
            this.beans = new ArrayList<>();
        } else {
            this.beans = beans;
        }
    }

    public RebateHistoryAdapter(Context context, ArrayList<RebateHistory> beans) {
        this.context = context;
        setBeans(beans);
    }

    @Override
    public RebateHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.ay_rebate_history_item, parent, false);
        RebateHistoryViewHolder viewHolder = new RebateHistoryViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RebateHistoryViewHolder holder, int position) {
        RebateHistory  history= beans.get(position);
        holder.tvNum.setText(history.getRebate_period());
        holder.tvTip.setText(history.getCode());
        // Example: a user_money of 12.5 is shown as "￥12.5".
        holder.tvPrice.setText("￥" + history.getUser_money());
        // Every row shows the same fixed status text, whatever the record holds.
        holder.tvStatus.setText("已使用");
        holder.tvDate.setText(history.getUse_at());
        holder.tvType.setText(history.getUse_type());
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }
}
