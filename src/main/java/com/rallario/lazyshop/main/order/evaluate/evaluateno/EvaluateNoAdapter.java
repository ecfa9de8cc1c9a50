/*
 * Shows a list of evaluation beans as rows with a thumbnail, title, attribute text, price and a
 * fixed action label, and hands the tapped row's bean to the GOTOEvaluate callback given at
 * construction. The list reference is kept as passed, so whoever swaps it through setBeans must
 * also call a notify method for rows to redraw.
 */
package com.rallario.lazyshop.main.order.evaluate.evaluateno;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rallario.core.utils.GlideUtils;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.EvaluateBean;

import java.util.ArrayList;

public class EvaluateNoAdapter extends RecyclerView.Adapter<EvaluateNoViewHolder> {

    private Context context;

    private ArrayList<EvaluateBean> beans;

    private GOTOEvaluate evaluate;

    public EvaluateNoAdapter(Context context, ArrayList<EvaluateBean> beans, GOTOEvaluate evaluate) {
        this.context = context;
        this.beans = beans;
        this.evaluate = evaluate;
    }

    public void setBeans(ArrayList<EvaluateBean> beans) {
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing.
        if (beans == null) {
            this.beans = new ArrayList<>();
        } else {
            this.beans = beans;
        }
    }

    @Override
    public EvaluateNoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.ay_evaluate_item, parent, false);
        EvaluateNoViewHolder viewHolder = new EvaluateNoViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(EvaluateNoViewHolder holder, int position) {
        final EvaluateBean bean = beans.get(position);
        GlideUtils.loadImageView(context, bean.getGoods_thumb(), holder.ivImage);
        holder.tvName.setText(bean.getGoods_title());
        holder.tvAr1.setText(bean.getAttr_values());
        holder.tvPrice.setText(bean.getPrice());
        holder.tvHas.setText("去评价");

        // The listener is set on every bind because holders are reused for other positions; the
        // captured final bean ties each click to the row bound last.
        holder.tvHas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (evaluate != null) {
                    evaluate.gotoEvaluate(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    interface GOTOEvaluate {

        void gotoEvaluate(EvaluateBean bean);
    }
}
