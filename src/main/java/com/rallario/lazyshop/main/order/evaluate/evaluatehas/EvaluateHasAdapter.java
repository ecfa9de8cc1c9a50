/*
 * Shows one row per EvaluateBean in a RecyclerView, filling thumbnail, title, attribute text and
 * price, and opens EvaluateDetailActivity when a row's tvHas view is tapped.
 */
package com.rallario.lazyshop.main.order.evaluate.evaluatehas;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rallario.core.utils.GlideUtils;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.EvaluateBean;
import com.rallario.lazyshop.main.order.evaluate.detail.EvaluateDetailActivity;

import java.util.ArrayList;

public class EvaluateHasAdapter extends RecyclerView.Adapter<EvaluateHasViewHolder>{
    private ArrayList<EvaluateBean> beans;
    private Context context;

    public EvaluateHasAdapter(Context context, ArrayList<EvaluateBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    /**
     * Replaces the backing list without notifying observers, so callers follow it with
     * notifyDataSetChanged; a null argument becomes an empty list so getItemCount still returns 0.
     */
    public void setBeans(ArrayList<EvaluateBean> beans) {
        if (beans == null)
            this.beans = new ArrayList<>();
        else
            this.beans = beans;
    }

    @Override
    public EvaluateHasViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.ay_evaluate_item, parent, false);
        EvaluateHasViewHolder viewHolder = new EvaluateHasViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(EvaluateHasViewHolder holder, int position) {
        final EvaluateBean bean = beans.get(position);
        GlideUtils.loadImageView(context, bean.getGoods_thumb(), holder.ivImage);
        holder.tvName.setText(bean.getGoods_title());
        holder.tvAr1.setText(bean.getAttr_values());
        holder.tvPrice.setText(bean.getPrice());

        // The listener is set on every bind because holders are recycled; each listener captures
        // the bean of its own position.
        holder.tvHas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The detail id is sent under the key "order_id".
                bundle.putString("order_id", bean.getOrder_detail_id());
                loadActivity(EvaluateDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * Wraps the optional bundle as a single "bundle" extra, so the target activity reads its
     * values from that nested Bundle rather than from top-level extras.
     */
    public void loadActivity(Class clazz, Bundle budle) {
        Intent intent = new Intent(context, clazz);
        if (budle != null)
            intent.putExtra("bundle", budle);
        context.startActivity(intent);
    }
}
