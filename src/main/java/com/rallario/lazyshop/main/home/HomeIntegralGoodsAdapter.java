/*
 * Shows HomeActivityBean.IntegralCat categories in a RecyclerView, one elevated card per category
 * with its title and thumbnail. A tap on a card opens GoodsListActivity for that category, passing
 * cat_type "1" and the category ID.
 */
package com.rallario.lazyshop.main.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallario.core.adapter.BaseRecyclerViewAdapter;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.HomeActivityBean;
import com.rallario.lazyshop.goodslist.GoodsListActivity;
import com.rallario.lazyshop.util.ImageUtils;

import java.util.List;

public class HomeIntegralGoodsAdapter extends BaseRecyclerViewAdapter<HomeActivityBean.IntegralCat, HomeIntegralGoodsAdapter.IntegralHolder>{

    public HomeIntegralGoodsAdapter(Context context, List<HomeActivityBean.IntegralCat> dataList) {
        super(context, dataList);
    }

    @Override protected IntegralHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.fm_home_integral_shop_item, parent, false);
        // Elevation is set once when the card is created, not on each bind. ViewCompat makes this
        // call a no-op on platform versions without elevation.
        ViewCompat.setElevation(view, 2.0F);
        return new IntegralHolder(view);
    }

    /**
     * A new listener is attached on every bind, capturing the current item, so a recycled card
     * always opens the category it now shows.
     */
    @Override public void onBindViewHolder(IntegralHolder holder, final HomeActivityBean.IntegralCat data, int position) {
        holder.mNameView.setText(data.getCat_title());
        ImageUtils.loadWithDefaultHolder(getContext(), data.getGoods_cat_thumb(), holder.mImageView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cat_type is stored as the string "1", while goods_cat_id is an int, so the
                // receiving screen has to read each with the matching type.
                Bundle bundle = new Bundle();
                bundle.putString("cat_type", "1");
                bundle.putInt("goods_cat_id", data.getCat_id());
                loadActivity(GoodsListActivity.class, bundle);
            }
        });
    }

    /**
     * Looks up the image and name views once per holder, so binding does not repeat findViewById.
     */
    public static final class IntegralHolder extends RecyclerView.ViewHolder  {

        ImageView mImageView;
        TextView mNameView;

        public IntegralHolder(View itemView) {
            super(itemView);
            mImageView = (ImageView) itemView.findViewById(R.id.img_icon);
            mNameView = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
