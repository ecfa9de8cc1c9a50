package com.rallario.core.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.rallario.core.mvp.BaseFragment;

import java.util.List;

/**
 * Top tabs over a ViewPager. Page i, the i-th child of the RadioGroup and the indicator position
 * share one index: checking a button turns the pager, turning the pager checks the button and
 * slides the indicator under it. The page on screen gets lazyLoad() once its view and presenter
 * exist, so each page loads its data the first time it is shown. Pages are kept once created.
 */
public class FragmentViewPagerAdapter extends FragmentPagerAdapter implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private List<BaseFragment> fragments;
    private RadioGroup rgs;
    private View indicator;

    /**
     * @param currentIndex the page shown first
     */
    public FragmentViewPagerAdapter(FragmentActivity activity, FragmentManager fragmentManager, ViewPager viewPager, List<BaseFragment> fragments, RadioGroup rgs, View indicator, int currentIndex) {
        super(fragmentManager);
        this.viewPager = viewPager;
        this.fragments = fragments;
        this.rgs = rgs;
        this.indicator = indicator;
        viewPager.setAdapter(this);
        viewPager.setCurrentItem(currentIndex);
        ((RadioButton) rgs.getChildAt(currentIndex)).setChecked(true);
        viewPager.addOnPageChangeListener(this);
        rgs.setOnCheckedChangeListener(this);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Pages are never detached, so a page keeps its view and data once loaded.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    /**
     * Runs after the pager has added its pages; the current one is loaded if it is ready.
     */
    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
        loadPage(viewPager.getCurrentItem());
    }

    /**
     * A page is ready once it has a view: its presenter is made in the same step (onActivityCreated).
     */
    private void loadPage(int position) {
        BaseFragment fragment = fragments.get(position);
        if (fragment.getView() != null) {
            fragment.lazyLoad();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < rgs.getChildCount(); i++) {
            if (rgs.getChildAt(i).getId() == checkedId) {
                viewPager.setCurrentItem(i);
                break;
            }
        }
    }

    /**
     * Centres the indicator under the tab the pager is over; e.g. group 400, 4 tabs, indicator 40,
     * position 1 and offset 0.5 give 1.5 * 100 + 30 = 180.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int tabWidth = rgs.getWidth() / rgs.getChildCount();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) indicator.getLayoutParams();
        params.leftMargin = (int) ((position + positionOffset) * tabWidth) + (tabWidth - indicator.getWidth()) / 2;
        indicator.setLayoutParams(params);
    }

    @Override
    public void onPageSelected(int position) {
        ((RadioButton) rgs.getChildAt(position)).setChecked(true);
        loadPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
