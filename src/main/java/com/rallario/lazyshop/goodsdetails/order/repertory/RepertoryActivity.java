/*
 * Lets the user pick a pickup warehouse from a list that the presenter fetches and the adapter
 * renders. The chosen RepertoryBean goes back to the caller as a RESULT_OK extra under
 * KEY_REPERTORY. A row tap returns the tapped item through the adapter. The back button returns
 * whatever item the adapter currently marks as selected.
 */
package com.rallario.lazyshop.goodsdetails.order.repertory;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rallario.core.mvp.BaseActivity;
import com.rallario.core.utils.CollectionUtils;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.RepertoryBean;

import java.util.ArrayList;
import java.util.Map;

/**
 * 选择仓库activity
 */
public class RepertoryActivity extends BaseActivity<RepertoryContract.View, RepertoryPresenter> implements RepertoryContract.View {
    /**
     * The same key is read by the adapter to find the caller's preselected warehouse, and it is
     * used for the returned result.
     */
    public final static String KEY_REPERTORY = "repertory";
    @BindView(R.id.repertory_list)
    RecyclerView mRepertoryListView;
    @BindView(R.id.title_bar_back_btn)
    View mBackBtn;
    RepertoryAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.ay_repertory_list;
    }

    @Override
    protected void initActivity(Bundle bundle) {
        TextView mTitleView = findViewById(R.id.title_bar_text);
        mTitleView.setText("选择取货仓");
        // The adapter starts with no data. The list only fills when onFetchDataSuccess hands it
        // the fetched warehouses.
        mAdapter = new RepertoryAdapter(getContext(), null);
        mRepertoryListView.setLayoutManager(new LinearLayoutManager(this));
        mRepertoryListView.setAdapter(mAdapter);

        // The current position is -1 while a preselected warehouse has been passed in but its row
        // has not been bound yet. The result then depends on how getListItem handles that index.
        mBackBtn.setOnClickListener(v -> {
            RepertoryBean repertory = CollectionUtils.getListItem(mAdapter.getDataList(),
                    mAdapter.getCurrentPos());
            setResult(RESULT_OK, new Intent().putExtra(KEY_REPERTORY, repertory));
            finish();
        });

        // Passing null params means the presenter adds nothing to the request map.
        mPresenter.fetchData(null);
    }

    @Override
    public void onFetchDataSuccess(ArrayList<RepertoryBean> data, Map<String, String> params) {
        mAdapter.setDataList(data);
    }

    /**
     * On failure the list stays empty and nothing is shown to the user.
     */
    @Override
    public void onFetchDataFailed(int code, String msg) {
    }


}
