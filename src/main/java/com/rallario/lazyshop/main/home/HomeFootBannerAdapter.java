/*
 * Shows a list of HomeActivityBean.Banner images in a RecyclerView. Each row is a single image
 * that loads the banner's image URL, and a tap hands the tapped view and that banner to a new
 * HomeBannerHandler.
 */
package com.rallario.lazyshop.main.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rallario.core.adapter.BaseRecyclerViewAdapter;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.HomeActivityBean;
import com.rallario.lazyshop.util.ImageUtils;

import java.util.List;

public class HomeFootBannerAdapter extends BaseRecyclerViewAdapter<HomeActivityBean.Banner,HomeFootBannerAdapter.RecommendViewHolder>{
    public HomeFootBannerAdapter(Context context, List<HomeActivityBean.Banner> dataList) {
        super(context, dataList);
    }

    /**
     * The root of fm_home_feed_recommend_list_item must be an ImageView, because binding casts
     * itemView to ImageView and would fail with a ClassCastException otherwise.
     */
    @Override protected RecommendViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.fm_home_feed_recommend_list_item, parent, false);
        return new RecommendViewHolder(view);
    }

    @Override protected void onBindViewHolder(RecommendViewHolder holder, final HomeActivityBean.Banner data, int position) {
        ImageUtils.loadWithDefaultHolder(getContext(), data.getImage(), R.mipmap.home_binner_error, (ImageView) holder.itemView);

        // The listener is set again on every bind, so a recycled holder always reports the banner
        // now shown rather than an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                HomeBannerHandler handler = new HomeBannerHandler();
                handler.handleClick(v,data);
            }
        });
    }

    /**
     * Holds no child references, because the item view itself is the image.
     */
    public static class RecommendViewHolder extends RecyclerView.ViewHolder{
        public RecommendViewHolder(View itemView) {
            super(itemView);
        }
    }
}
