/*
 * Shows the user's bargain items in a RecyclerView, one row per MyBargainBean, and hands row taps
 * back through AddClickListener. The list is held by reference, so a caller that appends to the
 * list it passed in and then calls notifyDataSetChanged sees the new rows. Each bind wires the row
 * body, share and buy views to the listener's toBargain, shareToWx and tvBuy.
 */
package com.rallario.lazyshop.main.mine.mybargain;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rallario.core.utils.GlideUtils;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.MyBargainBean;

import java.util.ArrayList;

public class MyBargainAdapter extends RecyclerView.Adapter<MyBargainViewHolder> {
    private ArrayList<MyBargainBean> beans;
    private Context context;
    private AddClickListener addClickListener;

    public MyBargainAdapter(Context mContext,ArrayList<MyBargainBean> beans,AddClickListener addClickListener) {
        this.context=mContext;
        setBeans(beans);
        this.addClickListener = addClickListener;
    }

    /**
     * A null list is replaced with an empty one, so getItemCount and onBindViewHolder never see
     * null.
     */
    public void setBeans(ArrayList<MyBargainBean> beans) {
        if(beans==null){
            this.beans = new ArrayList<>();
        }else {
            this.beans = beans;
        }
    }

    @Override
    public MyBargainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View v= LayoutInflater.from(context).inflate(R.layout.ay_mybargain_item, parent, false);
        MyBargainViewHolder holder=new MyBargainViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyBargainViewHolder holder, int position) {
        // The bean is final so the click listeners below capture the item for this position;
        // listeners are set again on every bind, so a recycled holder reports its current item.
        final MyBargainBean bean=beans.get(position);
        GlideUtils.loadImageView(context,bean.getThumb(),holder.ivImage);
        holder.tvTitle.setText(bean.getGoods_title());
        holder.tvSku1.setText(bean.getAttr_values());
        // Both prices get a ¥ prefix; a value of 99 shows as ¥99.
        holder.tvPrice.setText("¥"+bean.getBargain_before_price());
        holder.tvBargain.setText("¥"+bean.getBargain_price());
        holder.linearMyBargain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes taps do nothing.
                if(addClickListener != null){
                    addClickListener.toBargain(bean);
                }
            }
        });
        holder.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(addClickListener != null){
                    addClickListener.shareToWx(bean);
                }
            }
        });
        holder.tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(addClickListener != null){
                    addClickListener.tvBuy(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public interface AddClickListener{
        void shareToWx(MyBargainBean bean);

        void tvBuy(MyBargainBean bean);

        void toBargain(MyBargainBean bean);
    }
}
