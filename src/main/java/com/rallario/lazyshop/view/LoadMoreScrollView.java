package com.rallario.lazyshop.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView over a page that ends in a paged list: the RecyclerView is laid out at full height
 * inside it, so this view does the scrolling, and arriving at the bottom asks for the list's next
 * page (once per arrival, and only after the list has its first page). The subclasses bind the
 * list to their screen's presenter.
 */
public class LoadMoreScrollView extends ScrollView {

    /**
     * Asks for the next page of the list.
     */
    protected interface LoadMoreListener {
        void onLoadMore();
    }

    private LinearLayoutManager mLayoutManager;
    private LoadMoreListener mLoadMoreListener;
    private boolean mAtBottom;

    public LoadMoreScrollView(Context context) {
        super(context);
    }

    public LoadMoreScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * listener null: the list only scrolls with this view and loads no further pages.
     */
    protected void bindList(RecyclerView recyclerView, LinearLayoutManager layoutManager, LoadMoreListener listener) {
        // The list hands its scrolling to this view instead of scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        mLayoutManager = layoutManager;
        mLoadMoreListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        boolean atBottom = !canScrollVertically(1);
        // Only the move onto the bottom loads; staying there does not load again. A loaded page
        // makes the content taller, so the next scroll down arrives at a new bottom.
        if (atBottom && !mAtBottom && mLoadMoreListener != null
                && mLayoutManager != null && mLayoutManager.getItemCount() > 0) {
            mLoadMoreListener.onLoadMore();
        }
        mAtBottom = atBottom;
    }
}
