/*
 * Builds one tag view per text and lays them out in rows. onMeasure and onLayout each apply the
 * same wrapping rule on their own: a tag moves to a new line when it would pass the inner width,
 * unless it is first on its line. The two must stay in step, or tags get placed outside the
 * measured size. mSpacing is both the gap between tags on a line and the gap between lines, and
 * children set to GONE are skipped in both passes.
 */
package com.rallario.lazyshop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallario.lazyshop.R;

import java.util.ArrayList;

/**
 * Shows a list of texts as tags that flow left to right and wrap onto new lines. A tap on a tag
 * reports the tag's view and its index in the list.
 */
public class MultipleTextViewGroup extends ViewGroup {

    private static final int TEXT_SIZE_SP = 12;
    private static final int PADDING_H_DP = 8;
    private static final int PADDING_V_DP = 4;
    private static final int SPACING_DP = 8;

    private final int mSpacing;
    private OnMultipleTVItemClickListener mListener;

    public MultipleTextViewGroup(Context context) {
        this(context, null);
    }

    public MultipleTextViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = dp(SPACING_DP);
    }

    public void setOnMultipleTVItemClickListener(OnMultipleTVItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Replaces the tags with one per text, in list order.
     */
    public void setTextViews(ArrayList<String> texts) {
        removeAllViews();
        for (int i = 0; i < texts.size(); i++) {
            // Captured per loop step, so each tag reports its own index in texts.
            final int position = i;
            TextView tv = new TextView(getContext());
            tv.setText(texts.get(i));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
            tv.setTextColor(getResources().getColor(R.color.color_E4393C));
            tv.setPadding(dp(PADDING_H_DP), dp(PADDING_V_DP), dp(PADDING_H_DP), dp(PADDING_V_DP));
            tv.setSingleLine(true);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // The listener is read at tap time, so one set after setTextViews still
                        // applies.
                        mListener.onMultipleTVItemClick(v, position);
                    }
                }
            });
            addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit, nothing wraps and every tag sits on one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A tag that does not fit on the current line starts the next one.
            if (lineWidth > 0 && lineWidth + w > maxLineWidth) {
                widest = Math.max(widest, lineWidth - mSpacing);
                // Each finished line adds its height plus the gap below it; the last line, added
                // after the loop, gets no gap.
                totalHeight += lineHeight + mSpacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w + mSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
        if (lineWidth > 0) {
            widest = Math.max(widest, lineWidth - mSpacing);
            totalHeight += lineHeight;
        }
        // EXACTLY keeps the given width; AT_MOST takes the widest line plus padding, capped at the
        // given size; UNSPECIFIED takes the widest line plus padding.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : Math.min(widest + getPaddingLeft() + getPaddingRight(),
                widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Same test as onMeasure, because x minus the left padding equals lineWidth there. A
            // tag wider than the line is never moved off an empty line, so it sits alone and
            // overflows instead of breaking forever.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    private int dp(int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 4 dp at density 2.625 is 10.5
        // and becomes 11.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Receives the tapped tag and its index in the list given to setTextViews.
     */
    public interface OnMultipleTVItemClickListener {
        void onMultipleTVItemClick(View view, int position);
    }
}
