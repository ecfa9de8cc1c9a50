package com.rallario.core.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps in a goods grid: 5dp between columns and between rows, none at the outer edges. For 2
 * columns the left item gets 0 left / 2.5dp right and the right one 2.5dp left / 0 right, so both
 * cells keep the same width. The gap shows the list's background.
 */
public class GoodsDividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private static final int SPACE_DP = 5;

    private int space;

    public GoodsDividerGridItemDecoration(Context context) {
        space = (int) (SPACE_DP * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        int column = position % spanCount;
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        outRect.top = position >= spanCount ? space : 0;
        outRect.bottom = 0;
    }
}
