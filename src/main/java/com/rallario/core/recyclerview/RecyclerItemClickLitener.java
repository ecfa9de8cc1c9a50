package com.rallario.core.recyclerview;

import android.view.View;

/**
 * @Description RecyclerView Item的监听事件
 */
public interface RecyclerItemClickLitener {

    /**
     * 点击事件
     *
     * @param v        点击事件发生的view
     */
    void onItemClick(View v, int position);

    /**
     * 长按事件
     *
     * @param v        长按事件引发的view
     */
    void onItemLongClick(View v, int position);
}
