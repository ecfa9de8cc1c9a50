package com.rallario.lazyshop.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.rallario.lazyshop.main.home.HomePresenter;

/**
 * The home page's scroll view. The list at its end scrolls with the page, and a return-to-top
 * button shows once the page is scrolled down more than one screen.
 */
public class MyScrollView extends LoadMoreScrollView {

    private ImageView mReturnTop;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * HomePresenter has no call that loads a further page of this list (its getPage() stays 1),
     * so the list is bound without load-more.
     */
    public void setRecyclerView(RecyclerView recyclerView, LinearLayoutManager layoutManager, HomePresenter presenter) {
        bindList(recyclerView, layoutManager, null);
    }

    /**
     * The button is hidden at the top of the page; a tap scrolls back to the top.
     */
    public void setReturnTop(ImageView returnTop) {
        mReturnTop = returnTop;
        mReturnTop.setVisibility(getScrollY() > getHeight() ? View.VISIBLE : View.GONE);
        mReturnTop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                smoothScrollTo(0, 0);
            }
        });
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mReturnTop != null) {
            mReturnTop.setVisibility(t > getHeight() ? View.VISIBLE : View.GONE);
        }
    }
}
