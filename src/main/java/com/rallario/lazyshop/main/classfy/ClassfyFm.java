/*
 * Hosts a two-page category screen, with goods categories on page 0 and score categories on page
 * 1, switched by a pair of radio buttons or by swiping. initFragment builds both child fragments,
 * hands them to a pager adapter and picks the starting page from the cat_type argument. A
 * page-change listener keeps the radio buttons in step with the pager. Clicks on the radio buttons
 * and the message icon go through onViewClicked. Events handled in onEventMainThread with the
 * codes "nav_category" or "nav_integral" move the pager to the page for the category the event
 * carries.
 */
package com.rallario.lazyshop.main.classfy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallario.core.bean.EventBean;
import com.rallario.core.mvp.BaseFragment;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.HomeActivityBean;
import com.rallario.lazyshop.main.classfy.goodsshop.GoodsShopClassFm;
import com.rallario.lazyshop.main.classfy.scoreshop.ScoreShopClassFm;
import com.rallario.lazyshop.message.MessageActivity;

import java.util.ArrayList;
import java.util.List;

public class ClassfyFm extends BaseFragment<ClassfyContract.View, ClassfyPresenter> implements ClassfyContract.View {
    /**
     * Argument keys read in initFragment with getInt, so callers must store ints under them.
     */
    public static final String CAT_TYPE = "cat_type";
    public static final String CAT_ID = "cat_id";
    @BindView(R.id.iv_fm_mine_message)
    ImageView ivFmMineMessage;
    @BindView(R.id.rg_top)
    RadioGroup rgTop;

    /**
     * The two child pages in pager order; the pager adapter reads pages from here, so the add
     * order in initFragment fixes which index is which.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private GoodsShopClassFm goodsShopClassFm;
    private ScoreShopClassFm scoreShopClassFm;
    private FragmentManager manger;
    private int index;
    private int cate_id;
    /**
     * Selects the page: 1 means the score page, and any other value read from the arguments means
     * the goods page.
     */
    private int cate_type;
    @BindView(R.id.classfy_main)
    ViewPager classfyMain;
    @BindView(R.id.rb_goods)
    RadioButton rbGoods;
    @BindView(R.id.rb_score)
    RadioButton rbScore;

    @Override
    protected int getLayoutId() {
        return R.layout.fm_classfy;
    }


    /**
     * 初始化fragment控件和数据
     */
    @Override
    protected void initFragment() {
        // 获取FragmentManager
        manger = getChildFragmentManager();
        MyPagerAdapter adapter = new MyPagerAdapter(manger);
        goodsShopClassFm = new GoodsShopClassFm();
        scoreShopClassFm = new ScoreShopClassFm();
        fragments.add(goodsShopClassFm);
        fragments.add(scoreShopClassFm);
        classfyMain.setAdapter(adapter);
        // Copying into a fresh Bundle lets the reads below run even with no arguments; missing
        // keys then read as 0, which selects the goods page.
        Bundle bundle = new Bundle();
        if (getArguments() != null) {
            bundle.putAll(getArguments());
        }
        cate_id = bundle.getInt(CAT_ID);
        cate_type = bundle.getInt(CAT_TYPE);
        // Example: cat_type 1 opens page 1 with rbScore checked, while cat_type 0 or no argument
        // opens page 0. Only the fragment for the starting page receives the arguments.
        if (cate_type == 1) {
            classfyMain.setCurrentItem(1);
            rbGoods.setChecked(false);
            rbScore.setChecked(true);
            scoreShopClassFm.setArguments(bundle);
        } else {
            classfyMain.setCurrentItem(0);
            rbGoods.setChecked(true);
            rbScore.setChecked(false);
            goodsShopClassFm.setArguments(bundle);
        }


        // Keeps the radio buttons in step when the page changes by swiping or by setCurrentItem;
        // only positions 0 and 1 exist.
        classfyMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 1) {
                    rbGoods.setChecked(false);
                    rbScore.setChecked(true);
                }
                if (position == 0) {
                    rbGoods.setChecked(true);
                    rbScore.setChecked(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Serves the fragments list directly, so each position always returns the same fragment
     * instance.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);// 显示第几个页面
        }

        @Override
        public int getCount() {
            return fragments.size();// 有几个页面
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 页面不销毁，保留已创建的Fragment
        }

    }


    /**
     * The radio buttons only move the pager; onPageSelected then sets both buttons' checked state.
     */
    @OnClick({R.id.iv_fm_mine_message, R.id.rb_goods, R.id.rb_score})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_fm_mine_message:
                loadActivity(MessageActivity.class, null);
                break;
            case R.id.rb_goods:
                classfyMain.setCurrentItem(0);
                break;
            case R.id.rb_score:
                classfyMain.setCurrentItem(1);
                break;
        }
    }


    /**
     * 加载Activity
     */
    private void loadActivity(Class clazz, Bundle bundle) {
        // Extras go under the key "bundle"; MessageActivity is started with none, since
        // onViewClicked passes null.
        Intent intent = new Intent(getContext(), clazz);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
    }

    @Override
    public void onEventMainThread(Object obj) {
        super.onEventMainThread(obj);
        // The event object is cast to EventBean and its code picks the branch; after the
        // superclass call, any other code is ignored.
        EventBean eventBean = (EventBean) obj;
        if ("nav_category".equals(eventBean.getCode())) {
            HomeActivityBean.Navcat navcat = (HomeActivityBean.Navcat) eventBean.getData();
            cate_id = navcat.getGoods_cat_id();
            cate_type = navcat.getGoods_cat_type();
            // For type 0 only the page is changed, and onPageSelected updates the radio buttons if
            // the page actually moves; types other than 0 or 1 leave the pager unchanged.
            if (cate_type == 0) {
                classfyMain.setCurrentItem(0);//0=商品,1=积分，默认为商品
            } else if (cate_type == 1) {
                classfyMain.setCurrentItem(1);
                rbScore.setChecked(true);
                rbGoods.setChecked(false);
            }
        } else if ("nav_integral".equals(eventBean.getCode())) {
            // Score categories always use page 1, so cate_type is forced to 1 whatever the event
            // data holds.
            HomeActivityBean.IntegralCat integralCat = (HomeActivityBean.IntegralCat) eventBean.getData();
            cate_id = integralCat.getCat_id();
            cate_type = 1;//0=商品,1=积分，默认为商品
            classfyMain.setCurrentItem(1);
            rbScore.setChecked(true);
            rbGoods.setChecked(false);
        }
    }
}
