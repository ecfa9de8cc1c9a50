/*
 * Binds each GoodsBean to a grid cell showing its image, title, a price or score label, a slogan
 * and a coupon badge, and opens the details screen when the cell is tapped. The type argument
 * picks between price mode ("0") and score mode.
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

public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListViewHolder> {
    private ArrayList<GoodsBean> beans;
    private Context context;
    private String type = "0";

    public GoodsListAdapter(Context context, ArrayList<GoodsBean> beans, String type) {
        this.beans = beans;
        this.context = context;
        this.type = type;
    }

    /**
     * A null list is turned into an empty one, so getItemCount and binding never work on null.
     */
    public void setBeans(ArrayList<GoodsBean> beans) {
        if(beans ==null){
            this.beans = new ArrayList<GoodsBean>();
        }else{
            this.beans = beans;
        }
    }

    @Override
    public GoodsListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.fm_goods_item, parent, false);
        GoodsListViewHolder holder = new GoodsListViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(GoodsListViewHolder holder, int position) {
        final GoodsBean bean = beans.get(position);
        GlideUtils.loadImageViewLoding(context, bean.getThumb(), holder.ivImage, R.mipmap.goods_error, R.mipmap
                .goods_error);
        holder.tvName.setText(bean.getGoods_title());

        // A trailing ".00" is dropped. For example, price "12.00" shows as "¥12" and "12.50" shows
        // as "¥12.50". In score mode, "300.00" shows as "300积分".
        if("0".equals(type)){
            if (bean.getPrice().endsWith(".00")) {
                holder.tvPrice.setText("¥"+bean.getPrice().replace(".00", ""));
            } else {
                holder.tvPrice.setText("¥"+bean.getPrice());
            }
        }else{
            if (bean.getScore().endsWith(".00")) {
                holder.tvPrice.setText(bean.getScore().replace(".00", "")+"积分");
            } else {
                holder.tvPrice.setText(bean.getScore() + "积分");
            }
        }

        if (!TextUtils.isEmpty(bean.getSlogan())) {
            holder.ivReturn.setVisibility(View.VISIBLE);
            holder.ivReturn.setText(bean.getSlogan());
        } else {
            holder.ivReturn.setVisibility(View.GONE);
        }
        // The coupon badge shows for any value other than 0.
        if (bean.getIs_coupon() == 0) {
            holder.ivDis.setVisibility(View.GONE);
        } else {
            holder.ivDis.setVisibility(View.VISIBLE);
        }
        holder.linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("goods_id", bean.getGoods_id());
                // Tells the details screen whether this is a normal product or a score product,
                // matching this adapter's mode.
                if("0".equals(type)){
                    bundle.putString("activity", "normal");
                }else{
                    bundle.putString("activity", "score");
                }
                loadActivity(GoodsDetailsActivity.class, bundle);
            }
        });

    }

    private void loadActivity(Class clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        // The bundle goes under the "bundle" extra, which is the key GoodsListActivity reads with
        // getBundleExtra.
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
