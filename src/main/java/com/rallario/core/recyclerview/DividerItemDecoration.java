/*
 * getItemOffsets reserves a strip after each item and onDraw paints into that same strip, both
 * switching on the orientation fixed in the constructor; one size constant feeds both, so the
 * painted line fills exactly the reserved room. The last item gets a line as well.
 */
package com.rallario.core.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A thin grey line (1px) after every item of a list: below each row for a vertical list, right of
 * each column for a horizontal one.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Aliases of the layout manager's constants; any orientation other than VERTICAL is drawn as
     * horizontal.
     */
    public static final int HORIZONTAL = LinearLayoutManager.HORIZONTAL;
    public static final int VERTICAL = LinearLayoutManager.VERTICAL;

    private static final int DIVIDER_COLOR = Color.parseColor("#E5E5E5");
    /**
     * Raw pixels, not dp, so the line is one pixel thick at every density.
     */
    private static final int DIVIDER_SIZE = 1;

    private int orientation;
    private Paint paint;

    public DividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        paint = new Paint();
        paint.setColor(DIVIDER_COLOR);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, DIVIDER_SIZE);
        } else {
            outRect.set(0, 0, DIVIDER_SIZE, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == VERTICAL) {
                // Starts right past the bottom margin, where the reserved strip lies; e.g. bottom
                // 200 and margin 8 give a rect from 208 to 209.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + DIVIDER_SIZE, paint);
            } else {
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + DIVIDER_SIZE, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
