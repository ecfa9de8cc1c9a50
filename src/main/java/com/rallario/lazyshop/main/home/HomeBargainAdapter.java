/*
 * Shows bargain goods as list rows, each with a thumbnail, a price and a slogan. The data list and
 * inflater come from the BaseAdapter parent.
 */
package com.rallario.lazyshop.main.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallario.core.adapter.BaseAdapter;
import com.rallario.core.utils.GlideUtils;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.HomeActivityBean;

public class HomeBargainAdapter extends BaseAdapter<HomeActivityBean.Bargain> {

    public HomeBargainAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // A new row is inflated on every call and the recycled view passed in is discarded.
        // Inflating with a null parent means the layout's root parameters are not applied.
        view = mInflater.inflate(R.layout.fm_home_activity_item, null);
        ImageView image = (ImageView) view.findViewById(R.id.home_activity_good_image);
        GlideUtils.loadImageViewLoding(mContext, mData.get(position).getThumb(), image, R.mipmap.cat_error, R.mipmap.cat_error);
        TextView tvPrice = (TextView) view.findViewById(R.id.iv_home_activity_price);
        // Prices with a zero fraction drop it: "59.00" shows as "¥59", while "59.50" stays
        // "¥59.50". A null price would throw here.
        if (mData.get(position).getPrice().endsWith(".00")){
            tvPrice.setText("¥"+mData.get(position).getPrice().replace(".00",""));
        } else {
            tvPrice.setText("¥"+mData.get(position).getPrice());
        }
        TextView imageActivity = (TextView) view.findViewById(R.id.iv_home_activity_type);
        imageActivity.setText(mData.get(position).getSlogan());
        return view;
    }
}
