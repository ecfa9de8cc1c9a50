/*
 * List adapter that shows goods comments. Each row is a GoodsCommentListItem view bound to one
 * comment bean from the held list.
 */
package com.rallario.lazyshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rallario.core.adapter.BaseAdapter;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.GoodsDetailsBean;
import com.rallario.lazyshop.goodsdetails.GoodsCommentListItem;

import java.util.ArrayList;

/**
 * @files  com.rallario.lazyshop.adapter
 * @Desc   ${评论列表adapter}
 */
public class GoodsCommentAdapter extends BaseAdapter {

    private ArrayList<GoodsDetailsBean.GoodsCommentBean> mGoodsComments;

    public GoodsCommentAdapter(Context context) {
        super(context);
        mGoodsComments = new ArrayList<GoodsDetailsBean.GoodsCommentBean>();
    }

    public GoodsCommentAdapter(Context context, ArrayList<GoodsDetailsBean.GoodsCommentBean> goodsCommentBeans) {
        super(context);
        // A null list is replaced with an empty one, so getCount and getItem never work on null.
        mGoodsComments = goodsCommentBeans == null ? new ArrayList<GoodsDetailsBean.GoodsCommentBean>() : goodsCommentBeans;
    }

    @Override
    public int getCount() {
        return mGoodsComments.size();
    }

    @Override
    public Object getItem(int position) {
        return mGoodsComments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the row position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused, and a new one is inflated only when none is offered. The
        // inflated layout root must be a GoodsCommentListItem, or the cast below fails.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.goods_comment_layout, null);
        }
        GoodsCommentListItem goodsCommentListItem = (GoodsCommentListItem) convertView;
        goodsCommentListItem.bindView(mGoodsComments.get(position));
        return convertView;
    }
}
