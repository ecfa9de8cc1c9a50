/*
 * The dp height is turned into pixels once; getItemOffsets reserves a strip of that height under
 * each row and onDraw paints it, and both skip the same positions, so a line never lands where no
 * room was kept.
 */
package com.rallario.core.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider for a single-column list (goods in list mode, delivery traces): a grey line of the given
 * height in dp between rows, none after the last.
 */
public class GoodsVerticalDecoration extends RecyclerView.ItemDecoration {

    private static final int DIVIDER_COLOR = Color.parseColor("#E5E5E5");

    private int dividerHeight;
    private Paint paint;

    /**
     * @param heightDp line height in dp
     */
    public GoodsVerticalDecoration(Context context, int heightDp) {
        // Rounded to the nearest pixel, e.g. 1dp at density 1.5 gives (int) 2.0 = 2.
        dividerHeight = (int) (heightDp * context.getResources().getDisplayMetrics().density + 0.5f);
        paint = new Paint();
        paint.setColor(DIVIDER_COLOR);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The item count comes from the state, so the last adapter item is found even when it is
        // off screen; views without an adapter position, such as ones being removed, get no gap.
        if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, 0, dividerHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Same bounds for every row, so they are taken once outside the loop.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            c.drawRect(left, top, right, top + dividerHeight, paint);
        }
    }
}
