package com.rallario.lazyshop.main.order.scoreorderdetail.unpaid;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.rallario.lazyshop.view.LoadMoreScrollView;

/**
 * The unpaid score order detail page's scroll view: the recommended goods grid at its end loads
 * its next page when scrolled to the bottom.
 */
public class MyOrderScoreScrollView extends LoadMoreScrollView {

    public MyOrderScoreScrollView(Context context) {
        super(context);
    }

    public MyOrderScoreScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The next page is the one the screen keeps (presenter.getPage()), with the goods type 0 the
     * screen's first page uses.
     */
    public void setRecyclerView(RecyclerView recyclerView, GridLayoutManager layoutManager, final OrderScoreUnpaidDetailPresenter presenter) {
        bindList(recyclerView, layoutManager, new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.getMoreGoodsList(presenter.getPage(), 0);
            }
        });
    }
}
