/*
 * Shows a list of GoodsBean items in a RecyclerView, using one fm_goods_item_linear row per item,
 * each held by a GoodsListViewHolder. onBindViewHolder fills the image, name, price, slogan label
 * and coupon marker from the bean at that position. A click on the row opens GoodsDetailsActivity
 * with the goods id in a Bundle. The beans list is the shared state read by getItemCount and
 * onBindViewHolder. setBeans replaces that list but does not refresh the view itself, so callers
 * must notify the adapter afterwards.
 */
package com.rallario.lazyshop.goodslist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rallario.core.utils.GlideUtils;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.GoodsBean;
import com.rallario.lazyshop.goodsdetails.GoodsDetailsActivity;

import java.util.ArrayList;

public class GoodsListVerticalAdapter extends RecyclerView.Adapter<GoodsListViewHolder> {

    private ArrayList<GoodsBean> beans;
    private Context context;

    public GoodsListVerticalAdapter(Context context, ArrayList<GoodsBean> beans) {
        this.beans = beans;
        this.context = context;
    }

    /**
     * Null becomes an empty list, so getItemCount can call size() without a null check.
     */
    public void setBeans(ArrayList<GoodsBean> beans) {
        if(beans==null){
            this.beans = new ArrayList<>();

        }else {
            this.beans = beans;
        }
    }

    @Override
    public GoodsListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.fm_goods_item_linear,parent,false);
        GoodsListViewHolder holder = new GoodsListViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(GoodsListViewHolder holder, int position) {
        final GoodsBean bean = beans.get(position);
        GlideUtils.loadImageViewLoding(context,bean.getThumb(),holder.ivImage,R.mipmap.goods_error,R.mipmap.goods_error);
        holder.tvName.setText(bean.getGoods_title());
        // The price is shown with the yuan sign in front, so 12.5 becomes "￥12.5".
        holder.tvPrice.setText("￥"+bean.getPrice());
        // An empty or null slogan hides the label instead of showing blank text. Both branches set
        // visibility because a recycled holder keeps the state of its previous item.
        if(TextUtils.isEmpty(bean.getSlogan())){
            holder.ivReturn.setVisibility(View.GONE);
        }else {
            holder.ivReturn.setVisibility(View.VISIBLE);
            holder.ivReturn.setText(bean.getSlogan());
        }
        // Any nonzero is_coupon shows the discount marker.
        if(bean.getIs_coupon()==0){
            holder.ivDis.setVisibility(View.GONE);
        }else {
            holder.ivDis.setVisibility(View.VISIBLE);
        }
        // bean is final, so the listener keeps the item that was bound at this position.
        holder.linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("goods_id",bean.getGoods_id());
                bundle.putString("activity","normal");
                loadActivity(GoodsDetailsActivity.class,bundle);
            }
        });
    }

    /**
     * The Bundle travels as one extra under the key "bundle", not as separate extras, so the
     * receiving activity must read it from there.
     */
    private void loadActivity(Class clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

}
