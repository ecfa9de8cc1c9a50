/*
 * Adapter for a ListView-style widget that shows HomeActivityBean.Group items, read from the base
 * class's mData. Each row shows the item's thumbnail, its price with "¥" and its slogan.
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

public class HomeGrouplAdapter extends BaseAdapter<HomeActivityBean.Group>{
    public HomeGrouplAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, so no state from a previous row can carry over.
        View v = mInflater.inflate(R.layout.fm_home_activity_item, null);
        ImageView image = (ImageView) v.findViewById(R.id.home_activity_good_image);
        GlideUtils.loadImageViewLoding(mContext, mData.get(position).getThumb(), image, R.mipmap.cat_error, R.mipmap.cat_error);
        TextView tvPrice = (TextView) v.findViewById(R.id.iv_home_activity_price);
        // Whole prices lose their ".00": "45.00" becomes "¥45", while "45.50" is shown as
        // "¥45.50".
        if(mData.get(position).getPrice().endsWith(".00")){
            tvPrice.setText("¥" + mData.get(position).getPrice().replace(".00", ""));
        }else{
            tvPrice.setText("¥" + mData.get(position).getPrice());
        }
        TextView imageActivity = (TextView) v.findViewById(R.id.iv_home_activity_type);
        imageActivity.setText(mData.get(position).getSlogan());
        return v;
    }
}
