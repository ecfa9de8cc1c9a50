package com.rallario.lazyshop.main.order.goodorderdetail.group;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.rallario.lazyshop.view.LoadMoreScrollView;

/**
 * The group order detail page's scroll view: the recommended goods grid at its end loads its next
 * page when scrolled to the bottom.
 */
public class MyOrderGroupScrollView extends LoadMoreScrollView {

    public MyOrderGroupScrollView(Context context) {
        super(context);
    }

    public MyOrderGroupScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The next page is the one the screen keeps (presenter.getPage()), with the goods type 0 the
     * screen's first page uses.
     */
    public void setRecyclerView(RecyclerView recyclerView, GridLayoutManager layoutManager, final OrderGroupDetailPresenter presenter) {
        bindList(recyclerView, layoutManager, new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.getMoreGoodsList(presenter.getPage(), 0);
            }
        });
    }
}
