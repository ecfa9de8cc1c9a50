/*
 * Shows a two-pane goods category browser: a left ListView of top-level categories and a right
 * RecyclerView of the selected category's children. On start and on retry it checks connectivity
 * and asks the presenter for categories of type 0. onSuccess fills the left adapter, selects the
 * entry matching cate_id and builds the right list, while onField swaps in the error panel. Every
 * selection writes the chosen goods_cat_id to shared preferences file "lazyshop" under key
 * "goods_cat_type". A "nav_category" event can move the selection once both adapters exist.
 */
package com.rallario.lazyshop.main.classfy.goodsshop;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallario.core.bean.EventBean;
import com.rallario.core.mvp.BaseFragment;
import com.rallario.core.utils.SharedPrefsUtil;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.ClassfyBean;
import com.rallario.lazyshop.bean.HomeActivityBean;
import com.rallario.lazyshop.main.classfy.ClassfyAdapter;
import com.rallario.lazyshop.main.classfy.ClassfyLeftAdapter;
import com.rallario.lazyshop.util.Util;

import java.util.ArrayList;

public class GoodsShopClassFm extends BaseFragment<GoodsShopContract.View, GoodsShopPresenter>
        implements GoodsShopContract.View {

    @BindView(R.id.recycler_classfy_sec)
    RecyclerView recyclerClassfySec;
    @BindView(R.id.list_left)
    ListView listLeft;
    @BindView(R.id.linear_has_data)
    LinearLayout linearHasData;
    @BindView(R.id.bt_no_wifi)
    Button btNoWifi;
    @BindView(R.id.no_wifi_layout)
    LinearLayout noWifiLayout;
    @BindView(R.id.error_img)
    ImageView errorImg;
    @BindView(R.id.error_msg1)
    TextView errorMsg1;
    @BindView(R.id.tv_retry)
    TextView tvRetry;
    @BindView(R.id.linear_net_error)
    LinearLayout linearNetError;

    private ClassfyLeftAdapter leftAdapter;
    private ClassfyAdapter adapter;
    /**
     * Holds the list from the last onSuccess; onEventMainThread indexes it with a position taken
     * from leftAdapter, so both must hold the same categories in the same order.
     */
    private ArrayList<ClassfyBean> beans = new ArrayList<ClassfyBean>();
    /**
     * Category to preselect, taken from the "cat_id" argument or a later "nav_category" event; it
     * stays 0 if neither supplies one.
     */
    private int cate_id;

    @Override
    protected int getLayoutId() {
        return R.layout.fm_classfy_classfy;
    }

    @Override
    protected void initFragment() {
        // Offline, only the no-wifi panel is shown and no adapter is created, so leftAdapter stays
        // null until a retry finds a connection.
        if (!(Util.isNetworkConnected(getContext()))) {
            noWifiLayout.setVisibility(View.VISIBLE);
            linearHasData.setVisibility(View.GONE);
            linearNetError.setVisibility(View.GONE);
        } else {
            mPresenter.initClassfy(0);
            // onSuccess calls leftAdapter without a null check, so it relies on this branch having
            // created the adapter.
            leftAdapter = new ClassfyLeftAdapter(getContext());
            listLeft.setAdapter(leftAdapter);
        }
        // Without arguments cate_id keeps its current value.
        if(getArguments()!=null)
            cate_id = getArguments().getInt("cat_id");
    }

    @Override
    public void onSuccess(final ArrayList<ClassfyBean> beanArrayList) {
        beans = beanArrayList;
        // An empty list changes no visibility, so whichever panel was showing stays on screen.
        if (beans.size() > 0) {
            linearHasData.setVisibility(View.VISIBLE);
            noWifiLayout.setVisibility(View.GONE);
            linearNetError.setVisibility(View.GONE);
            // The stored value is the first category's id, not the preselected one; only a click
            // or a nav event replaces it.
            int goods_cat_type = beans.get(0).getGoods_cat_id();
            SharedPrefsUtil.putValue(getContext(), "lazyshop", "goods_cat_type", goods_cat_type);
            leftAdapter.setData(beanArrayList);
            // For example, if cate_id matches the third category, position is 2 and the children
            // of beanArrayList.get(2) fill the right pane.
            int position = leftAdapter.getPositionByCatId(cate_id);
            leftAdapter.setSelectIndex(position);
            leftAdapter.notifyDataSetChanged();
            ClassfyBean classfyBean = beanArrayList.get(position);
            initSecClassfy(classfyBean.getChild());
            // The listener keeps beanArrayList from this response, and each click builds a fresh
            // right-hand adapter through initSecClassfy instead of updating the current one.
            listLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ClassfyBean classfyBean = beanArrayList.get(position);
                    initSecClassfy(classfyBean.getChild());
                    SharedPrefsUtil.putValue(getContext(), "lazyshop",
                            "goods_cat_type", beans.get(position).getGoods_cat_id());
                    leftAdapter.setSelectIndex(position);
                    leftAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onField(final String message) {
        linearNetError.setVisibility(View.VISIBLE);
        errorMsg1.setText(message);
        linearHasData.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.GONE);
    }

    /**
     * Each call installs a new layout manager and adapter and replaces the adapter field, which
     * onEventMainThread later updates in place.
     */
    private void initSecClassfy(ArrayList<ClassfyBean.Child> childs) {
        recyclerClassfySec.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ClassfyAdapter(childs, getContext());
        recyclerClassfySec.setAdapter(adapter);
    }

    @Override
    public void onEventMainThread(Object obj) {
        super.onEventMainThread(obj);
        // Every event is read as an EventBean; only code "nav_category" changes the selection, and
        // any other code just refreshes both adapters.
        EventBean bean = (EventBean) obj;
        if ("nav_category".equals(bean.getCode())) {
            HomeActivityBean.Navcat navcat = (HomeActivityBean.Navcat) bean.getData();
            // cate_id is updated before the null check, so an event that arrives before the data
            // still sets the selection onSuccess will use.
            cate_id = navcat.getGoods_cat_id();
            // Both adapters are null until the first onSuccess has run, so nothing more can be
            // updated yet.
            if (leftAdapter == null || adapter == null) {
                return;
            }
            int pos = leftAdapter.getPositionByCatId(cate_id);
            leftAdapter.setSelectIndex(pos);
            SharedPrefsUtil.putValue(getContext(), "lazyshop", "goods_cat_type", cate_id);
            // Here the existing right-hand adapter gets the new children through setChilds instead
            // of being replaced.
            adapter.setChilds(beans.get(pos).getChild());
        }
        if (leftAdapter == null || adapter == null) {
            return;
        }
        leftAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }

    /**
     * Both controls do the same thing; a retry while online replaces the left adapter, so the old
     * list disappears until the new response arrives.
     */
    @OnClick({R.id.bt_no_wifi, R.id.tv_retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_no_wifi:
            case R.id.tv_retry:
                if (!(Util.isNetworkConnected(getContext()))) {
                    noWifiLayout.setVisibility(View.VISIBLE);
                    linearHasData.setVisibility(View.GONE);
                    linearNetError.setVisibility(View.GONE);
                } else {
                    mPresenter.initClassfy(0);
                    leftAdapter = new ClassfyLeftAdapter(getContext());
                    listLeft.setAdapter(leftAdapter);
                }
                break;
        }
    }
}
