/*
 * Order screen that places four order lists (all, unpaid, unreceived, return) in a ViewPager under
 * a group of four radio buttons. List index and button index follow the same order, 0 to 3. The
 * starting page comes from the int "type" in the "bundle" extra and is passed to
 * FragmentViewPagerAdapter along with the pager, group and indicator view. onNewIntent re-reads
 * type and checks the matching button. Radio clicks move the pager directly, and the cart icon
 * switches to MainActivity.
 */
package com.rallario.lazyshop.main.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallario.core.adapter.FragmentViewPagerAdapter;
import com.rallario.core.mvp.BaseActivity;
import com.rallario.core.mvp.BaseFragment;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.main.MainActivity;
import com.rallario.lazyshop.main.order.orderall.OrderAllFragment;
import com.rallario.lazyshop.main.order.orderreturn.OrderReturnFragment;
import com.rallario.lazyshop.main.order.orderunpaid.OrderUnpaidFragment;
import com.rallario.lazyshop.main.order.orderunreceived.OrderUnReceivedFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseActivity<OrderContract.View, OrderPresenter> implements OrderContract.View {

    @BindView(R.id.iv_rebate_back)
    ImageView ivRebateBack;
    @BindView(R.id.rb_action)
    RadioButton rbAction;
    @BindView(R.id.rb_equipment)
    RadioButton rbEquipment;
    @BindView(R.id.rb_cookbook)
    RadioButton rbCookbook;
    @BindView(R.id.rb_knowledge)
    RadioButton rbKnowledge;
    @BindView(R.id.rg_top)
    RadioGroup rgTop;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.view_layout)
    View viewLayout;
    @BindView(R.id.tab_layout)
    RelativeLayout tabLayout;
    @BindView(R.id.iv_order_cart)
    ImageView ivOrderCart;


    /**
     * Support fragment manager, passed to the adapter that hosts the four lists.
     */
    private FragmentManager manger;
    /**
     * Last selected page, set in onPageSelected and read by onPageScrolled to tell which way the
     * pager is moving.
     */
    private int currIndex;
    private OrderUnpaidFragment unpaidFragment;
    private OrderUnReceivedFragment unReceivedFragment;
    private OrderReturnFragment returnFragment;
    private OrderAllFragment allFragment;
    /**
     * List order is page order, and onViewClicked and onNewIntent address pages by these
     * positions.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.ay_order;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            // Without the bundle or the key, type stays 0, the index of the all-orders list.
            type = bundle.getInt("type", 0);
        }

        manger = getSupportFragmentManager();

        allFragment = new OrderAllFragment();
        unpaidFragment = new OrderUnpaidFragment();
        unReceivedFragment = new OrderUnReceivedFragment();
        returnFragment = new OrderReturnFragment();
        fragments.add(allFragment);
        fragments.add(unpaidFragment);
        fragments.add(unReceivedFragment);
        fragments.add(returnFragment);
        // No reference to the adapter is kept, because the pager, group, indicator and type are
        // all passed in here.
        new FragmentViewPagerAdapter(this, manger, viewPager, fragments, rgTop, viewLayout, type);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would still return the first intent with its old type.
        setIntent(intent);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            type = bundle.getInt("type", 0);
        }
        // A value outside 0 to 3 checks nothing, and an intent without a bundle keeps the previous
        // type.
        switch (type) {
            case 0:
                rbAction.setChecked(true);
                break;
            case 1:
                rbEquipment.setChecked(true);
                break;
            case 2:
                rbCookbook.setChecked(true);
                break;
            case 3:
                rbKnowledge.setChecked(true);
                break;
        }
    }

    @OnClick({R.id.iv_rebate_back, R.id.rb_action, R.id.rb_equipment, R.id.rb_cookbook, R.id.rb_knowledge, R.id.iv_order_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_rebate_back:
                finish();
                break;
            case R.id.rb_action:
                // Positions follow the list order, so rb_action opens allFragment at 0 and
                // rb_knowledge opens returnFragment at 3.
                viewPager.setCurrentItem(0);
                break;
            case R.id.rb_equipment:
                viewPager.setCurrentItem(1);
                break;
            case R.id.rb_cookbook:
                viewPager.setCurrentItem(2);
                break;
            case R.id.rb_knowledge:
                viewPager.setCurrentItem(3);
                break;
            case R.id.iv_order_cart:
                Intent intent = new Intent(this, MainActivity.class);
                Bundle bundle = new Bundle();
                // The value goes in a Bundle under "bundle", the same key this screen reads, and
                // finish() drops the order screen from the back stack.
                bundle.putInt("cart", 2);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                finish();
                break;
        }
    }

    private void setListener() {

        // Mirrors onViewClicked, so a change of checked button moves the pager to the matching
        // index.
        rgTop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_action:
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.rb_equipment:
                        viewPager.setCurrentItem(1);
                        break;
                    case R.id.rb_cookbook:
                        viewPager.setCurrentItem(2);
                        break;
                    case R.id.rb_knowledge:
                        viewPager.setCurrentItem(3);
                        break;
                }
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Moves the tab indicator under the radio group as the pager scrolls.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                rbEquipment.getWidth();
                ViewGroup.LayoutParams parms = viewLayout.getLayoutParams();
                RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) parms;
                int radioGroupWidth = rgTop.getWidth();
                // The margin centres the indicator in the current slot, then shifts it by its own
                // width times the offset. Take a group of width 400 with four children, so the
                // slot is 100, an indicator of 40 and currIndex 1. The base is 1*400/4 +
                // (100-40)/2 = 130. At position 1 with offset 0.5 the margin becomes 130 + 20 =
                // 150. The integer terms are divided before the float part is added.
                if (currIndex == position) {
                    ll.leftMargin = (int) (currIndex * radioGroupWidth / rgTop.getChildCount() + (radioGroupWidth / rgTop.getChildCount() - viewLayout.getWidth()) / 2 + viewLayout.getWidth() * positionOffset);
                } else if (currIndex > position) {
                    // Dragging back toward a lower page: with currIndex 1, position 0 and offset
                    // 0.75 the margin is 130 - 40*0.25 = 120. When position is above currIndex
                    // neither branch runs, so the margin keeps its last value.
                    ll.leftMargin = (int) (currIndex * radioGroupWidth / rgTop.getChildCount() + (radioGroupWidth / rgTop.getChildCount() - viewLayout.getWidth()) / 2 - viewLayout.getWidth() * (1 - positionOffset));
                }
                viewLayout.setLayoutParams(ll);
            }

            @Override
            public void onPageSelected(int position) {
                // Updating currIndex here resets the base slot that onPageScrolled measures from.
                currIndex = position;
                switch (position) {
                    case 0:
                        rbAction.setChecked(true);
                        break;
                    case 1:
                        rbEquipment.setChecked(true);
                        break;
                    case 2:
                        rbCookbook.setChecked(true);
                        break;
                    case 3:
                        rbKnowledge.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Wraps an optional Bundle under the "bundle" key, the same key initActivity and onNewIntent
     * read.
     */
    private void startActivity(Class activity, Bundle bundle) {
        Intent intent = new Intent(this, activity);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
    }

    /**
     * Serves pages straight from the fragments list, so its count and order follow that list.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        // Keeps pages alive instead of destroying them.
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }
}
