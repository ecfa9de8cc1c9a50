/*
 * Shows the score shop category browser: a left ListView of categories and a right RecyclerView
 * with the selected category's children, loaded with category type 1. Data is requested on start,
 * on retry, and again each time the fragment becomes visible to the user. onSuccess fills the left
 * adapter, selects the entry matching cate_id and builds the right pane, while onField shows the
 * error panel. Selections are saved in shared preferences file "lazyshop" under key
 * "goods_cat_type". A "nav_integral" event moves the selection once the data is loaded.
 */
package com.rallario.lazyshop.main.classfy.scoreshop;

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

public class ScoreShopClassFm extends BaseFragment<ScoreShopContract.View, ScoreShopPresenter>
        implements ScoreShopContract.View {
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
     * Category to preselect, taken from the "cat_id" argument or a "nav_integral" event; it stays
     * 0 if neither supplies one.
     */
    private int cate_id;

    @Override
    protected int getLayoutId() {
        return R.layout.fm_classfy_classfy;
    }

    @Override
    protected void initFragment() {
        // Offline, no adapter is created and only the no-wifi panel is shown.
        if (!(Util.isNetworkConnected(getContext()))) {
            noWifiLayout.setVisibility(View.VISIBLE);
            linearHasData.setVisibility(View.GONE);
            linearNetError.setVisibility(View.GONE);
        } else {
            // Every path that sends the request attaches the left adapter first, so onSuccess
            // finds it set.
            leftAdapter = new ClassfyLeftAdapter(getContext());
            listLeft.setAdapter(leftAdapter);
            mPresenter.initClassfy(1);
        }
        if(getArguments()!=null)
            cate_id = getArguments().getInt("cat_id");
    }

    @Override
    public void onSuccess(final ArrayList<ClassfyBean> beanArrayList) {
        // An empty response changes no visibility and leaves the current panel on screen.
        if (beanArrayList.size() > 0) {
            noWifiLayout.setVisibility(View.GONE);
            linearHasData.setVisibility(View.VISIBLE);
            linearNetError.setVisibility(View.GONE);
            // The default stored here is the first category's id; a click or a nav event replaces
            // it.
            SharedPrefsUtil.putValue(getContext(), "lazyshop",
                    "goods_cat_type", beanArrayList.get(0).getGoods_cat_id());
            // The listener keeps this response's list, so after a reload, clicks index the newest
            // data.
            listLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ClassfyBean classfyBean = beanArrayList.get(position);
                    initSecClassfy(classfyBean.getChild());
                    SharedPrefsUtil.putValue(getContext(), "lazyshop",
                            "goods_cat_type", beanArrayList.get(position).getGoods_cat_id());
                    leftAdapter.setSelectIndex(position);
                    leftAdapter.notifyDataSetChanged();
                }
            });
            leftAdapter.setData(beanArrayList);
            // For example, if cate_id matches the second category, pos is 1 and that category's
            // children fill the right pane.
            int pos = leftAdapter.getPositionByCatId(cate_id);
            leftAdapter.setSelectIndex(pos);
            leftAdapter.notifyDataSetChanged();
            ClassfyBean classfyBean = beanArrayList.get(pos);
            initSecClassfy(classfyBean.getChild());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mPresenter != null) {
            if (!(Util.isNetworkConnected(getContext()))) {
                noWifiLayout.setVisibility(View.VISIBLE);
                linearHasData.setVisibility(View.GONE);
                linearNetError.setVisibility(View.GONE);
            } else {
                // Unlike the retry buttons, this reuses the existing left adapter, creating one
                // only if none exists yet.
                if (leftAdapter == null) {
                    leftAdapter = new ClassfyLeftAdapter(getContext());
                    listLeft.setAdapter(leftAdapter);
                }
                // Each visible transition sends a new request, and its result goes through
                // onSuccess again.
                mPresenter.initClassfy(1);
            }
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
     * Each call installs a new layout manager and adapter and replaces the adapter field that
     * onEventMainThread later updates.
     */
    private void initSecClassfy(ArrayList<ClassfyBean.Child> childs) {
        recyclerClassfySec.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ClassfyAdapter(childs, getContext());
        recyclerClassfySec.setAdapter(adapter);
    }

    /**
     * Unlike setUserVisibleHint, a retry always replaces the left adapter, clearing the list until
     * the response arrives.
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
                    leftAdapter = new ClassfyLeftAdapter(getContext());
                    listLeft.setAdapter(leftAdapter);
                    mPresenter.initClassfy(1);
                }
                break;
        }
    }

    @Override
    public void onEventMainThread(Object obj) {
        super.onEventMainThread(obj);
        // Every event is read as an EventBean; only code "nav_integral" changes the selection, and
        // other codes just refresh the adapters.
        EventBean bean = (EventBean) obj;
        if ("nav_integral".equals(bean.getCode())) {
            HomeActivityBean.IntegralCat integralCat = (HomeActivityBean.IntegralCat) bean.getData();
            // cate_id is stored even when the data is not loaded yet, so the next onSuccess
            // selects it.
            cate_id = integralCat.getCat_id();
            // The getCount check keeps the selection from moving while the left adapter has no
            // categories.
            if (leftAdapter != null && adapter != null && leftAdapter.getCount() > 0) {
                int pos = leftAdapter.getPositionByCatId(cate_id);
                leftAdapter.setSelectIndex(pos);
                SharedPrefsUtil.putValue(getContext(), "lazyshop",
                        "goods_cat_type", cate_id);
                // The category is read back from the left adapter itself, so no separate list is
                // kept, unlike GoodsShopClassFm.
                ClassfyBean classfyBean = (ClassfyBean) leftAdapter.getItem(pos);
                adapter.setChilds(classfyBean.getChild());
            }
        }
        // Each adapter is refreshed on its own, so a partly set up screen still updates whichever
        // adapter exists.
        if (leftAdapter != null) {
            leftAdapter.notifyDataSetChanged();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
