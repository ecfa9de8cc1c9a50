/*
 * Shows the group-booking list, with its title set from a string resource. It asks its presenter
 * for page 1 and fills a GroupBookingAdapter from the result. On a row tap it opens the goods
 * details screen with the goods id, the activity kind "group" and the group id.
 */
package com.rallario.lazyshop.main.home.groupbooking;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.rallario.core.mvp.BaseActivity;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.ActivityBean;
import com.rallario.lazyshop.goodsdetails.GoodsDetailsActivity;

import java.util.ArrayList;

/**
 * 拼团Activity
 */
public class GroupBookingActivity extends BaseActivity<GroupBookingContract.View, GroupBookingPresenter> implements GroupBookingContract.View {


    private GroupBookingAdapter adapter;
    /**
     * Starts empty and is replaced in onLoadSuccess. Row taps index into it, so it has to match
     * the adapter's contents.
     */
    private ArrayList<ActivityBean> beanArrayList;
    @BindView(R.id.list_groupbooking)
    ListView listGroupbooking;

    @Override
    protected int getLayoutId() {
        return R.layout.ay_groupbooking;
    }

    @Override
    protected void initActivity(Bundle bundle) {
        setTitleRes(R.string.ay_groupbooking_title);
        mPresenter.getGroupList(1);
        beanArrayList = new ArrayList<>();
        adapter = new GroupBookingAdapter(this);
        listGroupbooking.setAdapter(adapter);
        listGroupbooking.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                Bundle bundle = new Bundle();
                // The string goods id is parsed to an int, so "42" becomes 42.
                bundle.putInt("goods_id", Integer.parseInt(beanArrayList.get(i).getGoods_id()));
                bundle.putString("activity", "group");
                // If reading the group id throws, this key is left out and the details screen
                // still opens.
                try {
                    bundle.putString("activity_group_id", beanArrayList.get(i).getActivity_group_id());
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

}
