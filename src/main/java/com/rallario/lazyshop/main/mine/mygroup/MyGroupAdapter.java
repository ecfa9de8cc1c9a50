/*
 * Adapter that fills one ay_mygroup_item row for each MyGroupBean in its list and reports row taps
 * to an AddClickListener. onBindViewHolder copies a bean's image, title, attributes, prices,
 * quantity and delivery price into a MyGroupViewHolder. getItemCount reads the same list, so the
 * list given to setBeans decides both how many rows there are and what they show.
 */
package com.rallario.lazyshop.main.mine.mygroup;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rallario.core.utils.GlideUtils;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.MyGroupBean;

import java.util.ArrayList;

public class MyGroupAdapter extends RecyclerView.Adapter<MyGroupViewHolder> {

    private Context context;
    private ArrayList<MyGroupBean> beans;
    private AddClickListener addClickListener;

    public interface AddClickListener {
        void shareToWx(MyGroupBean bean);

        void tvBuy(MyGroupBean bean);
    }

    public MyGroupAdapter(Context context, ArrayList<MyGroupBean> beans, AddClickListener addClickListener) {
        this.context = context;
        setBeans(beans);
        this.addClickListener = addClickListener;
    }

    /**
     * Keeps the given list itself rather than a copy, so a caller that changes it must call
     * notifyDataSetChanged afterwards. A null argument becomes an empty list, so getItemCount and
     * onBindViewHolder never read null.
     */
    public void setBeans(ArrayList<MyGroupBean> beans) {
        if (beans == null) {
            this.beans = new ArrayList<>();
        } else {
            this.beans = beans;
        }
    }

    @Override
    public MyGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; inflating against parent
        // still applies the row's layout params.
        View v = LayoutInflater.from(context).inflate(R.layout.ay_mygroup_item, parent, false);
        MyGroupViewHolder holder = new MyGroupViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyGroupViewHolder holder, int position) {

        // bean is final so the two click listeners below capture this row's own bean. Both
        // listeners are replaced on every bind, so a recycled holder never reports an older bean.
        final MyGroupBean bean = beans.get(position);
        GlideUtils.loadImageViewLoding(context, bean.getThumb(), holder.ivImage, R.mipmap.cat_error, R.mipmap.cat_error);
        holder.tvTitle.setText(bean.getGoods_title());
        holder.tvSku1.setText(bean.getAttr_values());
        // Drops a trailing ".00" from the price, e.g. "59.00" shows as "¥59" while "59.50" keeps
        // its decimals as "¥59.50".
        if (bean.getPrice().endsWith(".00")) {
            holder.tvPrice.setText("¥" + bean.getPrice().replace(".00", ""));
        } else {
            holder.tvPrice.setText("¥" + bean.getPrice());
        }
        // Concatenating with "" passes a String, so setText shows the quantity as text and never
        // treats a numeric value as a string resource id.
        holder.tvGroupNum.setText("" + bean.getTotal_quantity());

        // Uses the same ".00" trimming as the unit price, but no ¥ prefix is added to the total.
        if (bean.getPay_total_price().endsWith(".00")) {
            holder.tvTotalPrice.setText(bean.getPay_total_price().replace(".00", ""));
        } else {
            holder.tvTotalPrice.setText(bean.getPay_total_price());
        }

        holder.tvEmail.setText(bean.getDelivery_price());

        // Both listeners check addClickListener for null, so an adapter built without one shows
        // rows whose taps do nothing. A tap on tvShare calls shareToWx, and a tap on the row's
        // linear layout calls tvBuy.
        holder.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (addClickListener != null) {
                    addClickListener.shareToWx(bean);
                }
            }
        });

        holder.linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addClickListener != null) {
                    addClickListener.tvBuy(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

}
