/*
 * Lets the user pick one address and hands it back as the activity result. On start it fetches the
 * address list through the presenter. The success callback marks the default address as selected
 * and fills the adapter. The failure callback stores the error code and shows the retry panel. A
 * tap on an unselected row comes back through checkProductFromCart, which moves the selection,
 * puts the chosen bean in the result intent and finishes. The list reloads when an
 * "address_add_success" event arrives, and the retry button either opens login after an expired
 * token or reloads.
 */
package com.rallario.lazyshop.address.chiose;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallario.core.bean.EventBean;
import com.rallario.core.mvp.BaseActivity;
import com.rallario.core.recyclerview.OrderDecoration;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.address.edit.AddressEditActivity;
import com.rallario.lazyshop.bean.AddListBean;
import com.rallario.lazyshop.goodsdetails.order.ConfirmOrderActivity;
import com.rallario.lazyshop.login.LoginActivity;
import com.rallario.lazyshop.util.Util;
import com.rallario.core.http.subscribers.ProgressSubscriber;

import java.util.ArrayList;
import java.util.HashMap;

public class AddressChoiseActivity extends BaseActivity<AddressChoiseContract.View, AddressChoisePresenter> implements AddressChoiseContract.View, AddressChoiseListAdapter.AddClickListener {


    @BindView(R.id.recyeler_addlist)
    RecyclerView recyelerAddlist;
    @BindView(R.id.tv_addlist_new)
    TextView tvAddlistNew;
    @BindView(R.id.iv_addlist_back)
    ImageView ivAddlistBack;
    @BindView(com.rallario.lazyshop.R.id.linear_has_data)
    LinearLayout linearHasData;
    @BindView(com.rallario.lazyshop.R.id.linear_no_data)
    LinearLayout linearNoData;
    @BindView(com.rallario.lazyshop.R.id.linear_has_data_content)
    LinearLayout linearHasDataContent;
    @BindView(com.rallario.lazyshop.R.id.tv_retry)
    TextView tvRetry;
    @BindView(com.rallario.lazyshop.R.id.linear_no_wifi)
    LinearLayout linearNoWifi;


    private AddressChoiseListAdapter addressListAdapter;
    /**
     * The list the adapter shows; it is replaced by the loaded list on success and scanned by id
     * when the selection or the default changes.
     */
    private ArrayList<AddListBean> beans;

    private HashMap<String, AddListBean> ids = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.ay_choise_add;
    }

    @Override
    protected void initActivity(Bundle save) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyelerAddlist.setLayoutManager(manager);
        OrderDecoration decoration = new OrderDecoration(this, 1);
        recyelerAddlist.addItemDecoration(decoration);
        // Starts empty so the adapter and the loops below have a non-null list before the first
        // response.
        beans = new ArrayList<>();
        addressListAdapter = new AddressChoiseListAdapter(this, beans, this);
        recyelerAddlist.setAdapter(addressListAdapter);

        // Loads as soon as the views are set up; the result arrives later through onLoadAddSuccess
        // or onLoadAddField.
        mPresenter.getAddList(Util.getToken(this));
    }

    @Override
    public void onLoadAddSuccess(ArrayList<AddListBean> beans) {
        linearNoWifi.setVisibility(View.GONE);
        linearHasDataContent.setVisibility(View.VISIBLE);
        if (beans.size() != 0) {
            // Only the first address whose is_default is "1" is marked selected, and the loop
            // stops there; if none is default, nothing starts selected.
            for (int i=0;i<beans.size();i++){
                if (beans.get(i).getIs_default().equals("1")){
                    beans.get(i).setSelected(true);
                    break;
                }
            }
            linearHasData.setVisibility(View.VISIBLE);
            linearNoData.setVisibility(View.GONE);
            // The field now points at the server's list, so later selection changes act on the
            // same list the adapter shows.
            this.beans = beans;
            addressListAdapter.setBeans(beans);
            addressListAdapter.notifyDataSetChanged();
        } else {
            // With an empty response the previous beans stay in the field and the adapter, only
            // hidden behind the empty panel.
            linearHasData.setVisibility(View.GONE);
            linearNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSetDefaultSuccess(int user_addess_id) {
        // Makes only the matching id the default. With ids 3, 7 and 9 and 7 sent, only 7 gets "1"
        // and the others get "0"; if no id matches, every address ends up "0".
        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i).getUser_address_id() == user_addess_id) {
                beans.get(i).setIs_default("1");
            } else {
                beans.get(i).setIs_default("0");
            }
        }
        addressListAdapter.setBeans(beans);
        addressListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSetDefaultField(int user_addess_id) {
        Toast.makeText(this, "设置默认失败", Toast.LENGTH_SHORT).show();
    }


    /**
     * Last load error code, where -1 means none is recorded; the retry button reads it to choose
     * between login and reload.
     */
    private int errcode = -1;

    @OnClick({R.id.tv_addlist_new, R.id.iv_addlist_back, R.id.tv_retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_addlist_new:
                loadActivity(AddressEditActivity.class, null);
                break;
            case R.id.iv_addlist_back:
                finish();
                break;
            case R.id.tv_retry:
                if (errcode == ProgressSubscriber.TOKEN_EXPIRED) {
                    loadActivity(LoginActivity.class, null);
                    // Reset so the next retry reloads the list instead of opening login again.
                    errcode = -1;
                } else {
                    mPresenter.getAddList(Util.getToken(this));
                }
                break;
        }
    }

    @Override
    public void onLoadAddField(int errcode) {
        // Kept for the retry button; whatever the code is, the content is hidden and the
        // no-network panel is shown.
        this.errcode = errcode;
        linearNoWifi.setVisibility(View.VISIBLE);
        linearHasDataContent.setVisibility(View.GONE);
    }

    @Override
    public void deleteProductFromCart(AddListBean bean) {


    }

    @Override
    public void checkProductFromCart(AddListBean bean) {
        int user_addess_id = bean.getUser_address_id();
        // Selects only the tapped id and clears the rest, so at most one row carries the selected
        // mark.
        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i).getUser_address_id() == user_addess_id) {
                beans.get(i).setSelected(true);
            } else {
                beans.get(i).setSelected(false);
            }
        }
        addressListAdapter.setBeans(beans);
        addressListAdapter.notifyDataSetChanged();
        Intent intent = new Intent(this, ConfirmOrderActivity.class);
        // The whole bean goes into the result intent, so AddListBean must be storable as an intent
        // extra. The intent names ConfirmOrderActivity, but setResult delivers it to whichever
        // activity started this one.
        intent.putExtra("bean", bean);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onEventMainThread(Object obj) {
        super.onEventMainThread(obj);
        // Every event object is cast to EventBean, so an event of another type reaching this
        // method throws ClassCastException.
        EventBean bean = (EventBean) obj;
        // Only the add-success code triggers a reload; other codes are ignored.
        if ("address_add_success".equals(bean.getCode())) {
            mPresenter.getAddList(Util.getToken(this));
        }
    }
}
