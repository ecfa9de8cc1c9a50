/*
 * Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner), which no registry
 * serves. Here it is a RelativeLayout that pages through its items in an internal ViewPager, each
 * page built by a holder from the creator, with a row of indicator dots over the bottom edge.
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner of pages, one per item. With looping on, paging past the last item shows the first
 * again and back from the first shows the last.
 *
 * @param <T> type of the items
 */
public class ConvenientBanner<T> extends RelativeLayout {

    /** Where the indicator dots sit along the bottom edge. */
    public enum PageIndicatorAlign {
        CENTER_HORIZONTAL
    }

    /** With looping on, the pager holds this many copies of the items and starts in the middle. */
    private static final int LOOP_COPIES = 1000;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicatorLayout;
    private final List<ImageView> mDots = new ArrayList<>();
    private final BannerAdapter mAdapter = new BannerAdapter();

    private CBViewHolderCreator mHolderCreator;
    private List<T> mDatas = new ArrayList<>();
    private int[] mIndicatorIds;
    private boolean mCanLoop = true;

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mIndicatorLayout = new LinearLayout(context);
        mIndicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
        indicatorParams.bottomMargin = dp(10);
        addView(mIndicatorLayout, indicatorParams);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots();
            }
        });
    }

    /**
     * Shows one page per item; the creator makes a holder for each page built.
     */
    public ConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        mHolderCreator = holderCreator;
        mDatas = datas;
        mViewPager.setAdapter(mAdapter);
        buildDots();
        setcurrentitem(0);
        return this;
    }

    /**
     * Sets the dot drawables: index 0 for the other pages, index 1 for the page shown.
     */
    public ConvenientBanner<T> setPageIndicator(int[] pageIndicatorIds) {
        mIndicatorIds = pageIndicatorIds;
        buildDots();
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = (LayoutParams) mIndicatorLayout.getLayoutParams();
        if (align == PageIndicatorAlign.CENTER_HORIZONTAL) {
            params.addRule(CENTER_HORIZONTAL);
        }
        mIndicatorLayout.setLayoutParams(params);
        return this;
    }

    /**
     * Turns looping on (the default) or off; the item shown stays the same.
     */
    public ConvenientBanner<T> setCanLoop(boolean canLoop) {
        int current = getCurrentIndex();
        mCanLoop = canLoop;
        if (mViewPager.getAdapter() != null) {
            mAdapter.notifyDataSetChanged();
            setcurrentitem(current);
        }
        return this;
    }

    /**
     * Shows the item at index (in the item list), without animation.
     */
    public ConvenientBanner<T> setcurrentitem(int index) {
        int position = index;
        if (isLooping()) {
            position = mDatas.size() * (LOOP_COPIES / 2) + index;
        }
        mViewPager.setCurrentItem(position, false);
        updateDots();
        return this;
    }

    private boolean isLooping() {
        return mCanLoop && mDatas.size() > 1;
    }

    private int getCurrentIndex() {
        return mDatas.isEmpty() ? 0 : mViewPager.getCurrentItem() % mDatas.size();
    }

    private void buildDots() {
        mIndicatorLayout.removeAllViews();
        mDots.clear();
        if (mIndicatorIds == null) {
            return;
        }
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(dp(5), 0, dp(5), 0);
            mIndicatorLayout.addView(dot);
            mDots.add(dot);
        }
        updateDots();
    }

    private void updateDots() {
        int current = getCurrentIndex();
        for (int i = 0; i < mDots.size(); i++) {
            mDots.get(i).setImageResource(mIndicatorIds[i == current ? 1 : 0]);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /** Builds each page with a new holder and shows the item the page stands for. */
    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return isLooping() ? mDatas.size() * LOOP_COPIES : mDatas.size();
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int index = position % mDatas.size();
            Holder<T> holder = (Holder<T>) mHolderCreator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), index, mDatas.get(index));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
