package com.rallario.core.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gap between the cards of a list (orders, addresses, coupons, shops): 10dp after every item but
 * the last, below it for a vertical list, to its right for a horizontal one. The gap shows the list's
 * background. Holds no state, so one instance may serve several lists.
 */
public class OrderDecoration extends RecyclerView.ItemDecoration {

    private static final int SPACE_DP = 10;

    private int orientation;
    private int space;

    /**
     * @param orientation LinearLayoutManager.VERTICAL (1) or HORIZONTAL (0)
     */
    public OrderDecoration(Context context, int orientation) {
        this.orientation = orientation;
        this.space = (int) (SPACE_DP * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, space);
        } else {
            outRect.set(0, 0, space, 0);
        }
    }
}
