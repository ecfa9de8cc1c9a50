/*
 * Shows the user's address list and lets them add, edit, delete or set a default address. Each
 * action goes through the presenter, and the result comes back through the contract's view
 * callbacks. The screen switches among a filled list, an empty notice and a retry panel after a
 * failed load. One confirm dialog, built once, serves every delete, and the pending id is held in
 * a field between the tap and the confirmation.
 */
package com.rallario.lazyshop.address;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import com.rallario.lazyshop.login.LoginActivity;
import com.rallario.lazyshop.util.Util;
import com.rallario.core.http.subscribers.ProgressSubscriber;

import java.util.ArrayList;
import java.util.HashMap;

public class AddressListActivity extends BaseActivity<AddressContract.View,AddressPresenter>implements AddressContract.View, AddressListAdapter.AddClickListener{

    @BindView(R.id.recyeler_addlist)
    RecyclerView recyelerAddlist;
    @BindView(R.id.tv_addlist_new)
    TextView tvAddlistNew;
    @BindView(R.id.iv_addlist_back)
    ImageView ivAddlistBack;
    @BindView(R.id.linear_has_data)
    LinearLayout linearHasData;
    @BindView(R.id.linear_no_data)
    LinearLayout linearNoData;
    @BindView(R.id.linear_has_data_content)
    LinearLayout linearHasDataContent;
    @BindView(R.id.tv_retry)
    TextView tvRetry;
    @BindView(R.id.linear_no_wifi)
    LinearLayout linearNoWifi;

    private AddressListAdapter addressListAdapter;
    private ArrayList<AddListBean> beans;
    private TextView tvFirst;
    private TextView tvSecond;
    private Dialog dialog;
    private View v;
    private TextView tvMessage;
    private HashMap<String,AddListBean> ids = new HashMap<>();
    private int position;
    /**
     * This is the id of the address awaiting delete confirmation. It is set when delete is tapped
     * and read when the dialog's confirm button is pressed.
     */
    private int add_id;
    /**
     * Error code of the last failed load, or -1 when there is none. The retry button uses it to
     * choose between opening login and reloading.
     */
    private int errcode = -1;


    @Override
    protected int getLayoutId() {
        return R.layout.ay_address_list;
    }

    @Override
    protected void initActivity(Bundle bundle) {
        recyelerAddlist.setLayoutManager(new LinearLayoutManager(this));
        OrderDecoration orderDecoration = new OrderDecoration(this,1);
        recyelerAddlist.addItemDecoration(orderDecoration);
        // The adapter starts on an empty list so the screen can draw before the first load
        // returns.
        beans = new ArrayList<>();
        addressListAdapter = new AddressListAdapter(this,beans,this);
        recyelerAddlist.setAdapter(addressListAdapter);
        mPresenter.getAddList(Util.getToken(this));
        // The delete confirmation view is built once here and reused for every delete request.
        v = LayoutInflater.from(this).inflate(R.layout.dialog_tow, null);
        tvMessage = (TextView) v.findViewById(R.id.tv_message);
        tvMessage.setText("确定删除此地址吗");
        tvFirst = (TextView) v.findViewById(R.id.tv_dialog_left);
        tvSecond = (TextView) v.findViewById(R.id.tv_dialog_right);
        tvSecond.setBackgroundResource(R.color.color_E4393C);
        tvFirst.setTextColor(getResources().getColor(R.color.color_000000));
        tvSecond.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        tvMessage.setText(getResources().getString(R.string.dialog_message_delete));
        tvFirst.setText(getResources().getString(R.string.dialog_left_cancel));
        tvSecond.setText(getResources().getString(R.string.dialog_left_sure));
        tvFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This deletes the id stored by deleteProductFromCart. The list changes only
                // later, in deletesuccess, once the presenter reports back.
                mPresenter.deleteAdd(Util.getToken(AddressListActivity.this),add_id);
                dialog.dismiss();
            }
        });
        dialog = new Dialog(this);
        dialog.setContentView(v);

    }


    @Override
    public void onLoadAddSuccess(ArrayList<AddListBean> beans) {
        // A non-empty list shows the list panel, and an empty one shows the no-data notice. Either
        // way the retry panel is hidden and the content area shown again after an earlier failure.
        if(beans.size() > 0){
            linearNoData.setVisibility(View.GONE);
            linearNoWifi.setVisibility(View.GONE);
            linearHasData.setVisibility(View.VISIBLE);
            linearHasDataContent.setVisibility(View.VISIBLE);
        }else {
            linearNoData.setVisibility(View.VISIBLE);
            linearNoWifi.setVisibility(View.GONE);
            linearHasData.setVisibility(View.GONE);
            linearHasDataContent.setVisibility(View.VISIBLE);
        }
        // The field is replaced by the loaded list, so later default and delete updates edit the
        // same list the adapter shows.
        this.beans = beans;
        addressListAdapter.setBeans(beans);
        addressListAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_addlist_new, R.id.iv_addlist_back,R.id.tv_retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_addlist_new:
                loadActivity(AddressEditActivity.class,null);
                break;
            case R.id.iv_addlist_back:
                finish();
                break;
            case R.id.tv_retry:
                // After an expired token, retry opens login instead of reloading. It then resets
                // the code, so the next retry reloads.
                if(errcode == ProgressSubscriber.TOKEN_EXPIRED){
                    loadActivity(LoginActivity.class,null);
                    errcode = -1;
                }else {
                    mPresenter.getAddList(Util.getToken(this));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the list after every result, whatever the request or result code.
        mPresenter.getAddList(Util.getToken(this));
    }

    private void startactivity(Class clazz, int requestCode) {
        Intent intent = new Intent(this, clazz);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void checkProductFromCart(AddListBean addListBean) {
        // Only sends the request; the list is updated in onSetDefaultSuccess.
        mPresenter.setDefault(Util.getToken(this),addListBean.getUser_address_id());
    }

    @Override
    public void deleteProductFromCart(AddListBean addListBean) {
        // Stores the id and shows the confirm dialog; nothing is deleted until the user confirms.
        add_id = addListBean.getUser_address_id();
        dialog.show();
    }

    @Override
    public void onSetDefaultSuccess(int user_addess_id) {
        if(beans.size() == 0){
            linearHasData.setVisibility(View.GONE);
            linearNoData.setVisibility(View.VISIBLE);
        }else {
            linearHasData.setVisibility(View.VISIBLE);
            linearNoData.setVisibility(View.GONE);
        }
        // Marks only the matching id as default "1" and every other address "0", so at most one
        // stays default. For example, ids 5, 7 and 9 with 7 chosen become "0", "1", "0".
        for(int i = 0;i<beans.size();i++){
            if(beans.get(i).getUser_address_id() == user_addess_id){
                beans.get(i).setIs_default("1");
            }else {
                beans.get(i).setIs_default("0");
            }
        }
        addressListAdapter.setBeans(beans);
        addressListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSetDefaultField(int user_addess_id) {
        Toast.makeText(this,"设置默认失败",Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onLoadAddField(int errcode) {
        // The code is kept for the retry button, which checks for an expired token.
        this.errcode = errcode;
        linearNoWifi.setVisibility(View.VISIBLE);
        linearHasDataContent.setVisibility(View.GONE);
    }

    @Override
    public void deletesuccess(int user_addess_id) {
        // Removes the first address with a matching id and stops. If no address matches, the list
        // stays unchanged.
        for(int i = 0;i<beans.size();i++){
            if(beans.get(i).getUser_address_id() == user_addess_id){
                beans.remove(i);
                addressListAdapter.notifyDataSetChanged();
                break;
            }
        }
        // When the last address is deleted, the empty notice replaces the list.
        if(beans.size() == 0){
            linearHasData.setVisibility(View.GONE);
            linearNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void deletesuccessField() {

    }

    @Override
    public void editAdd(AddListBean addListBean) {
        Bundle bundle = new Bundle();
        // The edit screen receives the whole address bean, serialized under the key "bean".
        bundle.putSerializable("bean", addListBean);
        loadActivity(AddressEditActivity.class,bundle);
    }
    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        // Only the event with code "address_add_success" triggers a reload.
        if("address_add_success".equals(((EventBean) event).getCode())){
            mPresenter.getAddList(Util.getToken(this));
        }

    }
}
