package com.rallario.lazyshop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * The home banner: its children are pages side by side, each as wide as the view, shown one at a
 * time. autoScroll() moves to the next page (after the last, back to the first); a horizontal
 * swipe moves one page either way. Every page change is reported to the PageListener.
 */
public class HomeBinnerView extends ViewGroup {

    private static final int SCROLL_DURATION = 500;
    /** Fling speed, in dp per second, that turns a short swipe into a page change. */
    private static final int MIN_FLING_VELOCITY_DP = 400;

    private final Scroller mScroller;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private VelocityTracker mVelocityTracker;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mDragging;

    private int mCurrentPage;
    private PageListener mPageListener;

    public HomeBinnerView(Context context) {
        this(context, null);
    }

    public HomeBinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mMinFlingVelocity = (int) (MIN_FLING_VELOCITY_DP * getResources().getDisplayMetrics().density);
    }

    public void setPageListener(PageListener pageListener) {
        this.mPageListener = pageListener;
    }

    /**
     * Moves to the next page, or back to the first after the last. Does nothing without pages
     * or while the user is dragging.
     */
    public void autoScroll() {
        int count = getChildCount();
        if (count == 0 || mDragging) {
            return;
        }
        snapToPage((mCurrentPage + 1) % count);
    }

    /**
     * Removing the pages also goes back to the first page.
     */
    @Override
    public void removeAllViews() {
        super.removeAllViews();
        mScroller.forceFinished(true);
        mCurrentPage = 0;
        scrollTo(0, 0);
    }

    private void snapToPage(int page) {
        mCurrentPage = page;
        int dx = page * getWidth() - getScrollX();
        mScroller.forceFinished(true);
        mScroller.startScroll(getScrollX(), 0, dx, 0, SCROLL_DURATION);
        invalidate();
        if (mPageListener != null) {
            mPageListener.page(page);
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, 0, lp.height);
            child.measure(childWidthSpec, childHeightSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(width, resolveSize(maxHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(i * width, 0, i * width + width, child.getMeasuredHeight());
        }
        if (changed && mScroller.isFinished()) {
            scrollTo(mCurrentPage * width, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastX = mDownX;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                float dy = Math.abs(ev.getY() - mDownY);
                // A mostly horizontal move past the slop is a swipe: the pages take it from their
                // children (taps stay with them) and from the scrolling parents.
                if (dx > mTouchSlop && dx > dy) {
                    startDrag(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() == 0) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastX = mDownX;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    startDrag(ev);
                }
                if (mDragging) {
                    int maxScroll = (getChildCount() - 1) * getWidth();
                    int target = (int) (getScrollX() + mLastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(maxScroll, target)), 0);
                    mLastX = ev.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float velocityX = mVelocityTracker.getXVelocity();
                    int page;
                    if (velocityX > mMinFlingVelocity && mCurrentPage > 0) {
                        page = mCurrentPage - 1;
                    } else if (velocityX < -mMinFlingVelocity && mCurrentPage < getChildCount() - 1) {
                        page = mCurrentPage + 1;
                    } else {
                        // A slow drag settles on the page showing most.
                        page = (getScrollX() + getWidth() / 2) / Math.max(1, getWidth());
                        page = Math.max(0, Math.min(getChildCount() - 1, page));
                    }
                    mDragging = false;
                    snapToPage(page);
                }
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
        }
        return true;
    }

    private void startDrag(MotionEvent ev) {
        mDragging = true;
        mLastX = ev.getX();
        mScroller.forceFinished(true);
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * Told the index of the page being moved to.
     */
    public interface PageListener {
        void page(int page);
    }
}
