/*
 * Shows a three-page full-screen introduction in a ViewPager and leaves for MainActivity when the
 * text on the last page is tapped. initActivity builds the pages first and then attaches an inner
 * adapter that serves views straight from the shared pagerList. The activity is both the
 * page-change listener, whose callbacks do nothing, and the click listener for the last page's
 * text.
 */
package com.rallario.lazyshop.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rallario.core.mvp.BaseActivity;
import com.rallario.core.utils.CommonUtils;
import com.rallario.lazyshop.R;

import java.util.ArrayList;

public class GuiderActivity extends BaseActivity implements ViewPager.OnPageChangeListener,View.OnClickListener {

	@BindView(R.id.viewPages)
	ViewPager viewPager;
	@BindView(R.id.viewGroup)
	LinearLayout linearLayout;


	/**
	 * Holds the inflated pages in display order. The adapter's count and views come from here, so
	 * each index maps to one fixed View instance.
	 */
	ArrayList<View> pagerList;

	@Override
	protected int getLayoutId() {
		// Switches the window to full screen as a side effect of supplying the layout id.
		CommonUtils.setFullScreen(getWindow());
		return R.layout.ay_guide_layout;
	}

	@Override
	protected void initActivity(Bundle savedInstanceState) {
		pagerList = new ArrayList<View>();
		// The list is filled before setAdapter because the adapter's getCount reads pagerList's
		// size.
		initPager();
		viewPager.setAdapter(new MyPagerAdapter());
		viewPager.setOnPageChangeListener(this);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onClick(View v) {
		// Opens the main screen and finishes this one, so Back from MainActivity does not return
		// to the guide.
		startActivity(new Intent(GuiderActivity.this, MainActivity.class));
		finish();
	}


	public void initPager() {
		View v1 = View.inflate(this, R.layout.guide_layout, null);
		View v2 = View.inflate(this, R.layout.guide_layout2, null);
		View v3 = View.inflate(this, R.layout.guide_layout3, null);
		// Only the third page's text is wired to onClick and made visible and enabled.
		TextView tv = (TextView) v3.findViewById(R.id.tv_glide);
		tv.setOnClickListener(this);
		tv.setVisibility(View.VISIBLE);
		tv.setEnabled(true);
		pagerList.add(v1);
		pagerList.add(v2);
		pagerList.add(v3);
	}

	class MyPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return pagerList.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Each page's key object is the View itself, as returned by instantiateItem, so an
			// identity comparison is enough.
			return arg0 == arg1;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(pagerList.get(position), 0);
			return pagerList.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the cached View. It stays in pagerList and is added again if the page comes
			// back into range.
			container.removeView(pagerList.get(position));
		}
	}

}
