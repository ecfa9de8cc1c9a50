/*
 * Backs a horizontal brand-promotion strip from one BrandRecommend object. One tile is shown per
 * brand, and a final "more" tile follows. The two view types come from position alone:
 * getItemCount adds one slot after the brands, and getItemViewType gives that last slot type 2. A
 * brand tile opens that goods item's detail screen. The "more" tile saves the recommended category
 * id to shared preferences and then opens the goods list for it. setData swaps the whole object
 * and redraws every tile.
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
import android.widget.TextView;

import com.rallario.core.utils.CollectionUtils;
import com.rallario.core.utils.SharedPrefsUtil;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.HomeActivityBean;
import com.rallario.lazyshop.goodsdetails.GoodsDetailsActivity;
import com.rallario.lazyshop.goodslist.GoodsListActivity;
import com.rallario.lazyshop.util.ImageUtils;

/**
 * @description: 品牌推广适配器
 */
public class HomeBrandRecommendAdapter extends RecyclerView.Adapter<HomeBrandRecommendAdapter.BrandRecommendViewHolder>{

    private Context mContext;

    /**
     * Holds both the brand list and the texts and category id used by the trailing tile; it may be
     * null, which empties the strip.
     */
    private HomeActivityBean.BrandRecommend mData;

    public HomeBrandRecommendAdapter(Context mContext, HomeActivityBean.BrandRecommend data) {
        this.mContext = mContext;
        this.mData = data;
    }

    /**
     * Replaces the data and redraws all tiles; passing null leaves zero items.
     */
    public void setData(HomeActivityBean.BrandRecommend data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public HomeBrandRecommendAdapter.BrandRecommendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = null;
        // Any view type other than 1 or 2 leaves view null, and the holder constructor is then
        // given null.
        switch (viewType){
            case 1:
                view = inflater.inflate(R.layout.fm_home_feed_goods_sift_item,parent,false);
                break;
            case 2:
                view = inflater.inflate(R.layout.fm_home_feed_choice_gird_item_more, parent, false);
                break;
        }
        return new BrandRecommendViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BrandRecommendViewHolder holder, int position) {
        if (getItemViewType(position) == 1){
            // Brands fill positions 0 to n-1 in list order, so the adapter position indexes the
            // brand list directly.
            final HomeActivityBean.Brand brand = mData.getBrand().get(position);
            //设置品牌数据
            ImageUtils.loadWithDefaultHolderAndShape(mContext, brand.getThumb(), (ImageView) holder.itemView);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle build = new Bundle();
                    build.putInt("goods_id", brand.getGoods_id());
                    build.putString("activity", "normal");
                    Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                    intent.putExtra("bundle", build);
                    mContext.startActivity(intent);
                }
            });
        } else {
            //设置推广类型
            holder.mSlogan.setText(mData.getSlogan());
            holder.mTitle.setText(mData.getRecommend_title());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle build = new Bundle();
                    build.putString("cat_type", "0");
                    build.putInt("goods_cat_id", mData.getRecommend_cat_id());
                    // The category id is stored before the list screen starts, so anything reading
                    // "goods_cat_type1" at launch sees this value.
                    SharedPrefsUtil.putValue(mContext, "lazyshop", "goods_cat_type1", mData.getRecommend_cat_id());
                    Intent intent = new Intent(mContext, GoodsListActivity.class);
                    intent.putExtra("bundle", build);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 brands the count is 4: positions 0 to 2 are type 1 and position 3 is type 2. With
        // no brands, the count is 1 and position 0 is the "more" tile.
        int itemViewType;
        // brand items first, the last item is the "more" entry
        if (position < (getItemCount() - 1)){
            itemViewType = 1;
        } else {
            itemViewType = 2;
        }
        return itemViewType;
    }

    @Override
    public int getItemCount() {
        // The +1 reserves the trailing "more" slot whenever data is present.
        return mData == null ? 0 : CollectionUtils.getSize(mData.getBrand()) + 1;
    }

    public static class BrandRecommendViewHolder extends RecyclerView.ViewHolder {
        TextView mSlogan;
        TextView mTitle;
        public BrandRecommendViewHolder(View itemView) {
            super(itemView);
            // Only container roots are searched for the text views; for an image root both fields
            // stay null, and binding only touches them for type 2.
            if (itemView instanceof ViewGroup){
                mSlogan = (TextView) itemView.findViewById(R.id.brand_recommend);
                mTitle = (TextView) itemView.findViewById(R.id.brand_description);
            }
        }
    }
}
