/*
 * Stand-in for the XRefreshView library (com.andview.refreshview), which no registry serves.
 * Here it is a vertical LinearLayout hosting one content view (a list or scroll view): a drag
 * down while the content is at its top refreshes, a drag up while it is at its bottom loads
 * more, and both reach the listener. A custom footer sits below the content and is shown while
 * more is loading.
 */
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * Pull-to-refresh and load-more container. The first child that is neither the header nor the
 * footer is the content; it fills the height left by the header and footer.
 */
public class XRefreshView extends LinearLayout {

    /** Drag distance, in dp, that a pull down must pass to refresh on release. */
    private static final int PULL_REFRESH_DISTANCE_DP = 60;

    private final ProgressBar mHeaderView;
    private View mFooterView;
    private SimpleXRefreshListener mListener;

    private boolean mPullRefreshEnable = true;
    private boolean mPullLoadEnable = false;
    private boolean mAutoRefresh = false;
    private boolean mAutoLoadMore = false;
    private boolean mMoveHeadWhenDisablePullRefresh = true;
    private int mPinnedTime;

    private boolean mRefreshing;
    private boolean mLoadingMore;

    private final int mTouchSlop;
    private final int mPullRefreshDistance;
    private float mDownY;
    private float mPullStartY;
    private boolean mPulling;

    private final Runnable mHideHeader = new Runnable() {
        @Override
        public void run() {
            mHeaderView.setVisibility(GONE);
        }
    };

    /** Starts a silent load-more when autoLoadMore is on and the content was scrolled to its end. */
    private final ViewTreeObserver.OnScrollChangedListener mScrollListener =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    View content = getContentView();
                    if (mAutoLoadMore && content != null && content.canScrollVertically(-1)
                            && !content.canScrollVertically(1)) {
                        startLoadMore(true);
                    }
                }
            };

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPullRefreshDistance = (int) (PULL_REFRESH_DISTANCE_DP * getResources().getDisplayMetrics().density);
        mHeaderView = new ProgressBar(context);
        mHeaderView.setIndeterminate(true);
        mHeaderView.setVisibility(GONE);
        LayoutParams headerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        headerParams.gravity = Gravity.CENTER_HORIZONTAL;
        super.addView(mHeaderView, 0, headerParams);
    }

    /**
     * Keeps the header first and the footer last: any other child goes between them, and a
     * content child whose height is match_parent or wrap_content takes the remaining height.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child != mHeaderView && child != mFooterView) {
            if (index == 0) {
                index = 1;
            }
            if (mFooterView != null && (index < 0 || index > indexOfChild(mFooterView))) {
                index = indexOfChild(mFooterView);
            }
            if (params instanceof LayoutParams) {
                LayoutParams lp = (LayoutParams) params;
                if (lp.weight == 0 && (lp.height == LayoutParams.MATCH_PARENT || lp.height == LayoutParams.WRAP_CONTENT)) {
                    lp.height = 0;
                    lp.weight = 1;
                }
            }
        }
        super.addView(child, index, params);
    }

    public void setXRefreshViewListener(SimpleXRefreshListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
    }

    /**
     * Turns load-more on or off. While it is off the footer stays hidden.
     */
    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
        if (!enable && mFooterView != null && !mLoadingMore) {
            mFooterView.setVisibility(GONE);
        }
    }

    /**
     * With true, a refresh starts as soon as the view is attached to a window (at once if it
     * already is).
     */
    public void setAutoRefresh(boolean autoRefresh) {
        mAutoRefresh = autoRefresh;
        if (autoRefresh && isAttachedToWindow()) {
            startRefresh(false);
        }
    }

    /**
     * With true, load-more starts by itself when the content is scrolled to its end, without a
     * drag past it.
     */
    public void setAutoLoadMore(boolean autoLoadMore) {
        mAutoLoadMore = autoLoadMore;
    }

    /**
     * How long, in milliseconds, the header stays shown after stopRefresh.
     */
    public void setPinnedTime(int pinnedTime) {
        mPinnedTime = pinnedTime;
    }

    /**
     * Whether the content still follows a drag down while pull refresh is disabled (it springs
     * back without refreshing).
     */
    public void setMoveHeadWhenDisablePullRefresh(boolean moveHead) {
        mMoveHeadWhenDisablePullRefresh = moveHead;
    }

    /**
     * Puts the footer below the content, replacing an earlier one. It is hidden until more is
     * loading.
     */
    public void setCustomFooterView(View footerView) {
        if (mFooterView != null) {
            removeView(mFooterView);
        }
        mFooterView = footerView;
        footerView.setVisibility(mLoadingMore ? VISIBLE : GONE);
        super.addView(footerView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Starts a load-more as if the user had dragged past the end.
     */
    public void notifyLoadMore() {
        startLoadMore(false);
    }

    /**
     * Ends the refresh. The header stays for the pinned time, then hides.
     */
    public void stopRefresh() {
        mRefreshing = false;
        removeCallbacks(mHideHeader);
        if (mPinnedTime > 0) {
            postDelayed(mHideHeader, mPinnedTime);
        } else {
            mHideHeader.run();
        }
    }

    /**
     * Ends the load-more and hides the footer.
     */
    public void stopLoadMore() {
        mLoadingMore = false;
        if (mFooterView != null) {
            mFooterView.setVisibility(GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
        if (mAutoRefresh) {
            startRefresh(false);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
        removeCallbacks(mHideHeader);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = getContentView();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (!mPulling && content != null && dy > mTouchSlop && !content.canScrollVertically(-1)
                        && !mRefreshing && (mPullRefreshEnable || mMoveHeadWhenDisablePullRefresh)) {
                    // From here on the drag moves the content instead of scrolling it.
                    mPulling = true;
                    mPullStartY = ev.getY();
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mPulling) {
                    content.setTranslationY(Math.max(0, ev.getY() - mPullStartY) / 2);
                    return true;
                }
                if (content != null && dy < -mTouchSlop && !content.canScrollVertically(1)) {
                    startLoadMore(false);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPulling) {
                    mPulling = false;
                    boolean farEnough = content.getTranslationY() >= mPullRefreshDistance / 2;
                    content.setTranslationY(0);
                    if (farEnough && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        startRefresh(true);
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** The content child: the first child that is neither header nor footer, or null. */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView && child != mFooterView) {
                return child;
            }
        }
        return null;
    }

    private void startRefresh(boolean isPullDown) {
        if (!mPullRefreshEnable || mRefreshing) {
            return;
        }
        mRefreshing = true;
        removeCallbacks(mHideHeader);
        mHeaderView.setVisibility(VISIBLE);
        if (mListener != null) {
            mListener.onRefresh(isPullDown);
        }
    }

    private void startLoadMore(boolean isSilence) {
        if (!mPullLoadEnable || mLoadingMore || mRefreshing) {
            return;
        }
        mLoadingMore = true;
        if (mFooterView != null) {
            mFooterView.setVisibility(VISIBLE);
        }
        if (mListener != null) {
            mListener.onLoadMore(isSilence);
        }
    }

    /**
     * Receives refresh and load-more; override the calls wanted. Each started action lasts until
     * stopRefresh or stopLoadMore is called.
     */
    public static class SimpleXRefreshListener {

        /**
         * A refresh started; isPullDown is true when the user pulled, false when it started by
         * itself (auto refresh).
         */
        public void onRefresh(boolean isPullDown) {
        }

        /**
         * A load-more started; isSilence is true when it started by itself at the end of the
         * content (auto load-more), false for a drag past the end or notifyLoadMore.
         */
        public void onLoadMore(boolean isSilence) {
        }
    }
}
