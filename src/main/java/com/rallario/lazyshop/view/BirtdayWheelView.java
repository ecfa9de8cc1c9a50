package com.rallario.lazyshop.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel showing three rows: the selected item in the middle row, its
 * neighbours above and below. Scrolling settles on the nearest item, which then becomes the
 * selection and is reported to the listener.
 *
 * Indices: setSeletion takes the index in the list given to setItems (0 is the first item). The
 * listener's selectedIndex counts one blank row before the items, so the first item is 1 and
 * list.get(selectedIndex - 1) is the selected item.
 */
public class BirtdayWheelView extends ScrollView {

    /** Blank rows before the first and after the last item, so both can reach the middle row. */
    private static final int OFFSET = 1;
    private static final int DISPLAY_ITEM_COUNT = OFFSET * 2 + 1;
    private static final int ITEM_HEIGHT_DP = 40;
    private static final int OTHER_TEXT_COLOR = Color.parseColor("#BBBBBB");
    /** How often, in ms, the settling check looks whether the scroll has stopped. */
    private static final int SETTLE_CHECK_DELAY = 50;

    private final LinearLayout mItemsLayout;
    private final int mItemHeight;
    /** The items with OFFSET blank rows at both ends. */
    private final List<String> mItems = new ArrayList<>();
    /** Index of the selection in mItems (so at least OFFSET). */
    private int mSelectedIndex = OFFSET;
    private int mTextColor = Color.BLACK;
    private OnPlanFeelViewListener mListener;

    private int mLastScrollY;
    private final Runnable mSettleCheck = new Runnable() {
        @Override
        public void run() {
            if (getScrollY() != mLastScrollY) {
                // Still moving (a fling): look again shortly.
                mLastScrollY = getScrollY();
                postDelayed(this, SETTLE_CHECK_DELAY);
                return;
            }
            settle();
        }
    };

    public BirtdayWheelView(Context context) {
        this(context, null);
    }

    public BirtdayWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        mItemHeight = (int) (ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density + 0.5f);
        mItemsLayout = new LinearLayout(context);
        mItemsLayout.setOrientation(LinearLayout.VERTICAL);
        addView(mItemsLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnPlanFeelViewListener(OnPlanFeelViewListener listener) {
        this.mListener = listener;
    }

    /**
     * Colour, as a colour resource id, of the selected item's text.
     */
    public void setTextColor(int colorRes) {
        mTextColor = getResources().getColor(colorRes);
        refreshItemColors(mSelectedIndex);
    }

    /**
     * Replaces the items. The selection keeps its index, moved onto the last item when the new
     * list is shorter.
     */
    public void setItems(ArrayList<String> list) {
        mItems.clear();
        for (int i = 0; i < OFFSET; i++) {
            mItems.add("");
        }
        mItems.addAll(list);
        for (int i = 0; i < OFFSET; i++) {
            mItems.add("");
        }
        mItemsLayout.removeAllViews();
        for (String item : mItems) {
            mItemsLayout.addView(createItemView(item));
        }
        int last = Math.max(OFFSET, OFFSET + list.size() - 1);
        if (mSelectedIndex > last) {
            mSelectedIndex = last;
        }
        scrollToSelection();
    }

    /**
     * Selects the item at position of the list given to setItems (0 is the first); may be called
     * before setItems.
     */
    public void setSeletion(int position) {
        mSelectedIndex = position + OFFSET;
        scrollToSelection();
    }

    /**
     * The selected item's text ("" when there are no items).
     */
    public String getSeletedItem() {
        if (mSelectedIndex < 0 || mSelectedIndex >= mItems.size()) {
            return "";
        }
        return mItems.get(mSelectedIndex);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(mItemHeight * DISPLAY_ITEM_COUNT, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The row nearest the middle is drawn in the selection colour while scrolling.
        refreshItemColors(Math.round((float) t / mItemHeight) + OFFSET);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            removeCallbacks(mSettleCheck);
            mLastScrollY = getScrollY();
            postDelayed(mSettleCheck, SETTLE_CHECK_DELAY);
        }
        return handled;
    }

    /**
     * Snaps to the nearest item, makes it the selection and tells the listener.
     */
    private void settle() {
        int itemCount = mItems.size() - OFFSET * 2;
        if (itemCount <= 0) {
            return;
        }
        int position = Math.round((float) getScrollY() / mItemHeight);
        position = Math.max(0, Math.min(itemCount - 1, position));
        mSelectedIndex = position + OFFSET;
        if (getScrollY() != position * mItemHeight) {
            smoothScrollTo(0, position * mItemHeight);
        }
        refreshItemColors(mSelectedIndex);
        if (mListener != null) {
            mListener.onSelected(mSelectedIndex, mItems.get(mSelectedIndex));
        }
    }

    private void scrollToSelection() {
        refreshItemColors(mSelectedIndex);
        final int y = (mSelectedIndex - OFFSET) * mItemHeight;
        // The items may not be laid out yet; scroll once they are.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, y);
            }
        });
    }

    private TextView createItemView(String item) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, mItemHeight));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv.setText(item);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private void refreshItemColors(int highlighted) {
        for (int i = 0; i < mItemsLayout.getChildCount(); i++) {
            TextView tv = (TextView) mItemsLayout.getChildAt(i);
            tv.setTextColor(i == highlighted ? mTextColor : OTHER_TEXT_COLOR);
        }
    }

    /**
     * Told the new selection when a scroll settles. selectedIndex counts the blank row before the
     * items (the first item is 1); item is the selected text. Subclasses override it and may call
     * super.
     */
    public static class OnPlanFeelViewListener {
        public void onSelected(int selectedIndex, String item) {
        }
    }
}
