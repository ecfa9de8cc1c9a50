/*
 * Shows the home navigation categories as tiles, each with an icon loaded by Glide and a name.
 * Tapping a tile opens the goods list for that category through the base adapter's loadActivity.
 * The list and context are held by BaseRecyclerViewAdapter, which passes each item into the bind
 * method.
 */
package com.rallario.lazyshop.main.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rallario.core.adapter.BaseRecyclerViewAdapter;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.HomeActivityBean;
import com.rallario.lazyshop.goodslist.GoodsListActivity;

import java.util.List;

public class HomeCategoryAdapter extends BaseRecyclerViewAdapter<HomeActivityBean.Navcat, HomeCategoryAdapter.CategoryHolder> {

    public HomeCategoryAdapter(Context context, List<HomeActivityBean.Navcat> categoryList) {
        super(context, categoryList);
    }


    @Override
    public CategoryHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.fm_home_category, parent, false);
        return new CategoryHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, HomeActivityBean.Navcat data, int position) {
        holder.mNameView.setText(data.getGoods_cat_name());
        // The error icon also serves as placeholder, so a slow or failed load both show it;
        // centerCrop fills the square without distortion.
        Glide.with(getContext())
                .load(data.getIcon())
                .placeholder(R.mipmap.cat_error)
                .error(R.mipmap.cat_error)
                .centerCrop()
                .into(holder.mImageView);
        holder.itemView.setOnClickListener( v -> {
            Bundle build = new Bundle();
            // The category's own type is sent as text, so type 2 arrives as "2", unlike banner
            // links, which always send "0".
            build.putString("cat_type", data.getGoods_cat_type()+"");
            build.putInt("goods_cat_id", data.getGoods_cat_id());
            loadActivity(GoodsListActivity.class, build);
        });
    }

    public static final class CategoryHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;
        TextView mNameView;
        public CategoryHolder(View itemView) {
            super(itemView);
            mImageView = (ImageView) itemView.findViewById(R.id.category_img);
            mNameView = (TextView) itemView.findViewById(R.id.category_name);
        }
    }
}
