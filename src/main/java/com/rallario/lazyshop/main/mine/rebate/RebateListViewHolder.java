/*
 * Holds the views of one outer rebate row. They are looked up by id once per holder, so
 * onBindViewHolder can set text and click listeners without searching again.
 */
package com.rallario.lazyshop.main.mine.rebate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallario.lazyshop.R;

public class RebateListViewHolder extends RecyclerView.ViewHolder {

    public TextView tvGoodsName;
    public TextView tvShopName;
    public RecyclerView listView;
    public LinearLayout linearLayout;
    public TextView tvLoadMore;
    //选择商铺
    public LinearLayout linear_choise_shop;
    public LinearLayout linear_goods_name;

    public RebateListViewHolder(View itemView) {
        super(itemView);
        tvGoodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
        tvShopName = (TextView) itemView.findViewById(R.id.tv_rebate_shop);
        listView = (RecyclerView) itemView.findViewById(R.id.lv_rebate_item_list);
        // The expand/collapse area whose click reaches loadMore. tvLoadMore is the label that
        // switches between 查看更多 and 收起.
        linearLayout = (LinearLayout) itemView.findViewById(R.id.ay_rebate_item_loadmore);
        linear_choise_shop = (LinearLayout) itemView.findViewById(R.id.linear_choise_shop);
        linear_goods_name = (LinearLayout) itemView.findViewById(R.id.linear_rebate_goods_title);
        tvLoadMore = (TextView) itemView.findViewById(R.id.tv_check_more);
    }
}
