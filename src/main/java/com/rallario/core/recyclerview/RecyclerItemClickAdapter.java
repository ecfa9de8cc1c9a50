/*
 * No-op listener so callers can override just the click or long-click callback they need.
 */
package com.rallario.core.recyclerview;

import android.view.View;

/**
 * @Description 实现RecyclerItemClickLitener接口
 */
public class RecyclerItemClickAdapter implements RecyclerItemClickLitener {

    @Override
    public void onItemClick(View v, int position) {
    }

    @Override
    public void onItemLongClick(View v, int position) {
    }

}
