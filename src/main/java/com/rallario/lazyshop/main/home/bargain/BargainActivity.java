/*
 * Shows the bargain activity list. It asks its presenter for page 1 and fills a BargainAdapter
 * from the result. On a row tap it opens the goods details screen with the goods id, the activity
 * kind "bargain" and the bargain id. Tapping the back image finishes the screen.
 */
package com.rallario.lazyshop.main.home.bargain;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallario.core.mvp.BaseActivity;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.ActivityBean;
import com.rallario.lazyshop.goodsdetails.GoodsDetailsActivity;

import java.util.ArrayList;

/**
 * 砍价Activity
 */
public class BargainActivity extends BaseActivity<BargainContract.View, BargainPresenter> implements BargainContract.View {

    @BindView(R.id.iv_groupbooking_back)
    ImageView ivGroupbookingBack;
    @BindView(R.id.list_groupbooking)
    ListView listGroupbooking;
    private BargainAdapter adapter;
    /**
     * Starts empty and is replaced by the loaded list in onLoadSuccess. Row taps look items up in
     * it by position, so it must be the same list the adapter shows.
     */
    private ArrayList<ActivityBean> beanArrayList;

    @Override
    protected int getLayoutId() {
        return R.layout.ay_bargain;
    }

    @Override
    protected void initActivity(Bundle bundle) {
        mPresenter.getBargainList(1);
        beanArrayList = new ArrayList<>();
        adapter = new BargainAdapter(this);
        listGroupbooking.setAdapter(adapter);
        listGroupbooking.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                // The goods id is held as a string and parsed to an int, so "42" becomes 42.
                bundle.putInt("goods_id", Integer.parseInt(beanArrayList.get(i).getGoods_id()));
                bundle.putString("activity", "bargain");
                // If reading the bargain id throws, this key is left out and the details screen
                // still opens.
                try {
                    bundle.putString("activity_bargain_id", beanArrayList.get(i).getActivity_bargain_id());
                } catch (Exception e) {

                }
                loadActivity(GoodsDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void onLoadSuccess(ArrayList<ActivityBean> beans) {
        beanArrayList = beans;
        adapter.clearData();
        adapter.addListData(beans);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_groupbooking_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_groupbooking_back:
                finish();
                break;
        }
    }
}
