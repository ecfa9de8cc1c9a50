/*
 * Shows each delivery trace as one row with its accept time and station text, using
 * EmailViewHolder to hold the two text views. The list can be replaced through setTraces, but the
 * caller must notify the adapter afterwards.
 */
package com.rallario.lazyshop.main.order.email;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.EmailBean;

import java.util.ArrayList;

/**
 * 物流信息
 */

public class EmailAdapter extends RecyclerView.Adapter<EmailViewHolder> {
    private Context context;
    private ArrayList<EmailBean.Traces> traces;

    public EmailAdapter(Context context, ArrayList<EmailBean.Traces> traces) {
        this.context = context;
        setTraces(traces);
    }

    /**
     * A null argument becomes a new empty list, so getItemCount and onBindViewHolder never see
     * null. A non-null list is kept by reference, not copied.
     */
    public void setTraces(ArrayList<EmailBean.Traces> traces) {
        if (traces == null) {
            this.traces = new ArrayList<>();
        } else {
            this.traces = traces;
        }
    }

    @Override
    public EmailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching keeps the item root's layout params, so
        // the row takes the size declared in the item layout.
        View v = LayoutInflater.from(context).inflate(R.layout.ay_email_item, parent, false);
        EmailViewHolder holder = new EmailViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(EmailViewHolder holder, int position) {
        // position comes from RecyclerView and stays below getItemCount, which is the size of the
        // current list.
        EmailBean.Traces trace = traces.get(position);
        holder.tvTime.setText(trace.getAccept_time());
        holder.tvDetail.setText(trace.getAccept_station());
    }

    @Override
    public int getItemCount() {
        return traces.size();
    }
}
