/*
 * Lists the parameter entries of the goods bean held by the parent GoodsDetailFragment. It must be
 * nested in that fragment and attached to a GoodsDetailsActivity, which serves as the adapter's
 * context.
 */
package com.rallario.lazyshop.goodsdetails;

import android.content.Context;

import butterknife.BindView;

import com.rallario.core.mvp.BaseFragment;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.adapter.GoodsConfigAdapter;
import com.rallario.lazyshop.bean.GoodsDetailBean;
import com.rallario.lazyshop.view.ItemListView;

import java.util.ArrayList;

public class GoodsConfigFragment extends BaseFragment {

    @BindView(R.id.lv_config)
    ItemListView lvConfig;

    private GoodsDetailFragment fragment;
    private ArrayList<GoodsDetailBean.Paramter> paramters;
    public GoodsDetailsActivity activity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_item_config;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (GoodsDetailsActivity) context;
    }

    @Override
    protected void initFragment() {
        // The parent must be a GoodsDetailFragment whose bean is already set when this runs;
        // otherwise the cast or the bean access throws.
        fragment = (GoodsDetailFragment) getParentFragment();
        paramters = fragment.bean.getParameter();
        lvConfig.setAdapter(new GoodsConfigAdapter(activity,paramters));
    }
}
