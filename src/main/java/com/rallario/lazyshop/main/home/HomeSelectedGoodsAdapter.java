/*
 * Shows HomeActivityBean.SelectedGoods as images in a RecyclerView, one image per row. A tap opens
 * GoodsDetailsActivity for that product, using the same extras layout as HomeGoodsAdapter:
 * "goods_id" and activity "normal" inside a Bundle stored under "bundle".
 */
package com.rallario.lazyshop.main.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rallario.core.adapter.BaseRecyclerViewAdapter;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.HomeActivityBean;
import com.rallario.lazyshop.goodsdetails.GoodsDetailsActivity;
import com.rallario.lazyshop.util.ImageUtils;

import java.util.List;

public class HomeSelectedGoodsAdapter extends BaseRecyclerViewAdapter<HomeActivityBean.SelectedGoods, HomeSelectedGoodsAdapter.ChoiceViewHolder>{

    public HomeSelectedGoodsAdapter(Context context, List<HomeActivityBean.SelectedGoods> dataList) {
        super(context, dataList);
    }

    @Override protected ChoiceViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.fm_home_feed_goods_list_item, parent, false);
        return new ChoiceViewHolder(view);
    }

    @Override protected void onBindViewHolder(ChoiceViewHolder holder, final HomeActivityBean.SelectedGoods data, int position) {
        // The root of fm_home_feed_goods_list_item must be an ImageView, because itemView is cast
        // to ImageView here.
        ImageUtils.loadWithDefaultHolderAndShape(getContext(), data.getThumb(), (ImageView) holder.itemView);

        // The listener is rebound on every bind, so a recycled row opens the product it currently
        // shows. The intent is built inline with the same keys HomeGoodsAdapter.loadActivity uses.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("goods_id", data.getGoods_id());
                bundle.putString("activity", "normal");
                Intent intent = new Intent(getContext(), GoodsDetailsActivity.class);
                intent.putExtra("bundle", bundle);
                getContext().startActivity(intent);
            }
        });
    }


    /**
     * Has no child fields, because the whole item view is the image.
     */
    public static class ChoiceViewHolder extends RecyclerView.ViewHolder{
        public ChoiceViewHolder(View itemView) {
            super(itemView);
        }
    }
}
