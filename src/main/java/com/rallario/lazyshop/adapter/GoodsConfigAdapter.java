/*
 * Fills a list view with one row per spec parameter, showing its name and value side by side. Row
 * views are recycled: a ViewHolder kept in the row's tag holds its two TextViews, so findViewById
 * runs only when a row is first inflated.
 */
package com.rallario.lazyshop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallario.core.adapter.BaseAdapter;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.GoodsDetailBean;

import java.util.ArrayList;

/**
 * The goods' spec parameters, one row each: the parameter's name and its value.
 */
public class GoodsConfigAdapter extends BaseAdapter<GoodsDetailBean.Paramter> {

    /**
     * The parameters given here are stored through addListData and read back by position through
     * getItem.
     */
    public GoodsConfigAdapter(Context context, ArrayList<GoodsDetailBean.Paramter> paramters) {
        super(context);
        addListData(paramters);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The parent is passed so the row's layout params apply, but attachToRoot is false
            // because the list attaches the row itself.
            convertView = mInflater.inflate(R.layout.item_goods_config, parent, false);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_config_name);
            holder.tvValue = (TextView) convertView.findViewById(R.id.tv_config_value);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GoodsDetailBean.Paramter paramter = getItem(position);
        holder.tvName.setText(paramter.getName());
        // Both texts are set on every call, since a recycled row still shows the previous item's
        // name and value.
        holder.tvValue.setText(paramter.getValue());
        return convertView;
    }

    private static class ViewHolder {
        TextView tvName;
        TextView tvValue;
    }
}
