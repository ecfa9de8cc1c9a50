/*
 * Shows the user's coupons in two tabs. Each tab has its own pull-to-refresh list, adapter, page
 * counter and coupon list, and type 0 is the first tab while type 1 is the second. A tab click or
 * a pull-down asks the presenter for page 1 of that type, and load-more asks for the stored page.
 * The presenter answers through the View callbacks, passing the same type back as status, which
 * picks the list to replace or extend and refreshes both tab labels with the totals. Tapping a
 * coupon's use button in the first list opens the goods list for that coupon's category.
 */
package com.rallario.lazyshop.main.mine.discount;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.rallario.core.mvp.BaseActivity;
import com.rallario.core.recyclerview.MyRecyclerView;
import com.rallario.core.recyclerview.OrderDecoration;
import com.rallario.core.utils.SharedPrefsUtil;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.DiscoutBean;
import com.rallario.lazyshop.goodslist.GoodsListActivity;
import com.rallario.lazyshop.util.ToastUtl;
import com.rallario.lazyshop.util.Util;
import com.rallario.lazyshop.view.CustomerFooter;

import java.util.ArrayList;

/**
 * Serves as both the contract's view, which receives presenter results, and the first adapter's
 * click callback.
 */
public class DiscountActivity extends BaseActivity<DiscountContract.View, DiscountPresenter> implements DiscountContract.View, DiscountAdapter.ItemClick {

    @BindView(R.id.rb_time1)
    RadioButton rbTime1;
    @BindView(R.id.rb_time2)
    RadioButton rbTime2;
    @BindView(R.id.rg_top)
    RadioGroup rgTop;
    @BindView(R.id.view_layout)
    View viewLayout;
    @BindView(R.id.view_layout1)
    View viewLayout1;
    @BindView(R.id.tab_layout)
    RelativeLayout tabLayout;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.recycler_discout_list)
    MyRecyclerView recyclerDiscoutList;
    @BindView(R.id.xrefresh_dis)
    XRefreshView xrefreshDis;
    @BindView(R.id.recycler_discout_list1)
    MyRecyclerView recyclerDiscoutList1;
    @BindView(R.id.xrefresh_dis1)
    XRefreshView xrefreshDis1;
    /**
     * One decoration instance is added to both lists.
     */
    OrderDecoration decoration;//间隔线
    private DiscountAdapter useAdapter;//条目适配器
    private DiscountAdapter1 unuseAdapter;//条目适配器
    /**
     * Empty bean whose coupon list only seeds the two adapters before the first response arrives;
     * both adapters turn null into an empty list.
     */
    private DiscoutBean bean = new DiscoutBean();
    /**
     * List shown by the first tab's adapter. After a fresh load it becomes the response's own
     * list, and load-more appends to it in place; coupons2 plays the same role for the second tab.
     */
    private ArrayList<DiscoutBean.Coupon> coupons1 = new ArrayList<>();
    private ArrayList<DiscoutBean.Coupon> coupons2 = new ArrayList<>();

    /**
     * Next page to request on load-more. It is set to 2 after each page-1 success and goes up by
     * one for each non-empty load-more page. page1 belongs to type 0 and page2 to type 1, and both
     * start at 0.
     */
    private int page1;
    private int page2;

    @Override
    protected int getLayoutId() {
        return R.layout.ay_discount;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        TextView topText = (TextView) findViewById(R.id.title_bar_text);
        topText.setText(R.string.fm_discout_paper);
        decoration = new OrderDecoration(this, 1);
        useAdapter = new DiscountAdapter(bean.getCoupon(), this, this);
        unuseAdapter = new DiscountAdapter1(bean.getCoupon(), this);
        recyclerDiscoutList.setAdapter(useAdapter);
        recyclerDiscoutList1.setAdapter(unuseAdapter);
        recyclerDiscoutList.addItemDecoration(decoration);
        recyclerDiscoutList1.addItemDecoration(decoration);
        recyclerDiscoutList1.setRvForListview();
        recyclerDiscoutList.setRvForListview();
        // Loads page 1 of type 0 so the first tab is filled on open; the answer comes back through
        // onLoadDiscountSuccess or onLoadDiscountFailed with status 0.
        mPresenter.getDiscountList(Util.getToken(this), 0, 1);
        xrefreshDis.setAutoRefresh(false);//禁用自动刷新
        xrefreshDis.setPullLoadEnable(false);//禁用加载更多
        xrefreshDis.setPinnedTime(1000);
        xrefreshDis.setAutoLoadMore(false);
        xrefreshDis.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            // Asks for the stored next page of type 0; onLoadMoreSuccess appends it and advances
            // page1 only when the page is not empty.
            @Override
            public void onLoadMore(boolean silence) {
                //加载更多
                mPresenter.getLoadMoreList(Util.getToken(DiscountActivity.this), 0, page1);
            }

            // A pull-down restarts type 0 at page 1, which replaces coupons1 and sets page1 back
            // to 2.
            @Override
            public void onRefresh(boolean isPullDown) {
                //重置刷新列表
                mPresenter.getDiscountList(Util.getToken(DiscountActivity.this), 0, 1);
            }
        });

        xrefreshDis.setCustomFooterView(new CustomerFooter(getContext()));

        //xrefresh1

        xrefreshDis1.setAutoRefresh(false);//禁用自动刷新
        // The second refresh view is configured the same way, but its callbacks use type 1 and
        // page2.
        xrefreshDis1.setPullLoadEnable(false);//禁用加载更多
        xrefreshDis1.setPinnedTime(1000);
        xrefreshDis1.setAutoLoadMore(false);
        xrefreshDis1.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean silence) {
                //加载更多
                mPresenter.getLoadMoreList(Util.getToken(DiscountActivity.this), 1, page2);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                //重置刷新列表
                mPresenter.getDiscountList(Util.getToken(DiscountActivity.this), 1, 1);
            }
        });

        xrefreshDis1.setCustomFooterView(new CustomerFooter(getContext()));
    }


    /**
     * Every tab click reloads page 1 of the chosen type. It gives the chosen tab's indicator
     * color_E4393C and the other color_FFFFFF, and shows only that tab's refresh view.
     */
    @OnClick({R.id.rb_time1, R.id.rb_time2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_time1:
                mPresenter.getDiscountList(Util.getToken(this), 0, 1);
                viewLayout1.setBackgroundResource(R.color.color_FFFFFF);
                viewLayout.setBackgroundResource(R.color.color_E4393C);
                page2 = 1;
                xrefreshDis.setVisibility(View.VISIBLE);
                xrefreshDis1.setVisibility(View.GONE);
                break;
            case R.id.rb_time2:
                mPresenter.getDiscountList(Util.getToken(this), 1, 1);
                viewLayout1.setBackgroundResource(R.color.color_E4393C);
                viewLayout.setBackgroundResource(R.color.color_FFFFFF);
                page1 = 1;
                xrefreshDis.setVisibility(View.GONE);
                xrefreshDis1.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }


    /**
     * status is the coupon type echoed back by the presenter: 0 fills the first list, 1 fills the
     * second, and any other value is ignored. A success replaces the list instead of appending,
     * stops that view's refresh and sets the page counter to 2, so the next load-more asks for
     * page 2. For example, after refreshing tab 1, page2 is 2, and one non-empty load-more makes
     * it 3.
     */
    @Override
    public void onLoadDiscountSuccess(DiscoutBean bean, int status) {
        switch (status) {
            case 0:
                coupons1 = bean.getCoupon();
                xrefreshDis.stopRefresh();
                page1 = 2;
                useAdapter.setCoupons(coupons1);
                useAdapter.notifyDataSetChanged();

                // Both tab labels are rewritten from this response's totals, whichever tab asked,
                // so they stay current after any load.
                rbTime1.setText("未使用(" + bean.getNot_use_total() + ")");
                rbTime2.setText("不可用(" + bean.getAvailable_total() + ")");
                break;
            case 1:
                coupons2 = bean.getCoupon();
                xrefreshDis1.stopRefresh();
                page2 = 2;
                unuseAdapter.setCoupons(coupons2);
                unuseAdapter.notifyDataSetChanged();

                rbTime1.setText("未使用(" + bean.getNot_use_total() + ")");
                rbTime2.setText("不可用(" + bean.getAvailable_total() + ")");
                break;
            default:
                break;
        }
    }

    /**
     * Any status other than 0 is treated as the second tab, so only that tab's refresh is stopped
     * before the message is shown.
     */
    @Override
    public void onLoadDiscountFailed(String errorMsg, int status) {
        if (status == 0) {
            xrefreshDis.stopRefresh();
        } else {
            xrefreshDis1.stopRefresh();
        }
        ToastUtl.showShortToast(errorMsg);
    }

    /**
     * The load-more footer is stopped first, even for an empty page. A non-empty page is appended
     * to the list the adapter already holds, and then the counter moves on. An empty page leaves
     * both the counter and the list unchanged, so the same page is asked for next time.
     */
    @Override
    public void onLoadMoreSuccess(DiscoutBean beans, int status) {
        switch (status) {
            case 0:
                xrefreshDis.stopLoadMore();
                if (beans.getCoupon().size() > 0) {
                    page1++;
                    coupons1.addAll(beans.getCoupon());
                    useAdapter.setCoupons(coupons1);
                    useAdapter.notifyDataSetChanged();

                    rbTime1.setText("未使用(" + beans.getNot_use_total() + ")");
                    rbTime2.setText("不可用(" + beans.getAvailable_total() + ")");
                }
                break;
            case 1:
                xrefreshDis1.stopLoadMore();
                if (beans.getCoupon().size() > 0) {
                    page2++;
                    coupons2.addAll(beans.getCoupon());
                    unuseAdapter.setCoupons(coupons2);
                    unuseAdapter.notifyDataSetChanged();

                    rbTime1.setText("未使用(" + beans.getNot_use_total() + ")");
                    rbTime2.setText("不可用(" + beans.getAvailable_total() + ")");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the goods list filtered by the coupon's category id with cat_type "0", and also stores
     * that id in preferences under goods_cat_type1. If the id is not a whole number, parsing
     * throws before anything is stored or opened, and the error is only printed.
     */
    @Override
    public void UserAsSoon(DiscoutBean.Coupon coupon) {
        Bundle bundle = new Bundle();
        bundle.putString("cat_type", "0");
        try {
            bundle.putInt("goods_cat_id", Integer.parseInt(coupon.getGoods_cat_id()));
            SharedPrefsUtil.putValue(this, "lazyshop", "goods_cat_type1", Integer.parseInt(coupon.getGoods_cat_id()));
            loadActivity(GoodsListActivity.class, bundle);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
