package com.rallario.lazyshop.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.rallario.lazyshop.main.order.goodorderdetail.unpaid.OrderUnpaidDetailPresenter;

/**
 * The unpaid order detail page's scroll view: the recommended goods grid at its end loads its
 * next page when scrolled to the bottom.
 */
public class MyOrderScrollView extends LoadMoreScrollView {

    public MyOrderScrollView(Context context) {
        super(context);
    }

    public MyOrderScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The next page is the one the screen keeps (presenter.getPage()), with the goods type 0 the
     * screen's first page uses.
     */
    public void setRecyclerView(RecyclerView recyclerView, GridLayoutManager layoutManager, final OrderUnpaidDetailPresenter presenter) {
        bindList(recyclerView, layoutManager, new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.getMoreGoodsList(presenter.getPage(), 0);
            }
        });
    }
}
