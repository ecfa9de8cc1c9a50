/*
 * Shows the user's system messages in a list and lets a long press delete one after confirmation.
 * initActivity requests the list, sets up the adapter and builds one two-button confirm dialog. A
 * long press reaches the presenter, which calls dialogShow to store the row position and open the
 * dialog. Confirming sends a delete for that row's record id, and onDeleteMessageSuccess removes
 * the row at that same position. When loading fails on an expired token, login opens for a result,
 * and onActivityResult either reloads the list or shows the empty panel.
 */
package com.rallario.lazyshop.message.systemmessage;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.rallario.core.mvp.BaseActivity;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.SystemMessageBean;
import com.rallario.lazyshop.login.LoginActivity;
import com.rallario.lazyshop.util.Util;
import com.rallario.core.http.subscribers.ProgressSubscriber;

import java.util.ArrayList;

public class SystemMessageActivity extends BaseActivity<SystemMessageContract.View,SystemMessagePresenter> implements SystemMessageContract.View {


    @BindView(R.id.iv_system_back)
    ImageView ivSystemBack;
    @BindView(R.id.recycler_systemmessage_list)
    RecyclerView recyclerSystemmessageList;
    private LinearLayoutManager manager;
    private ArrayList<SystemMessageBean> beanArrayList;
    private SystemMessageAdapter adapter;
    /**
     * Built once in initActivity and reused for every delete; it is created only when a connection
     * was present at start.
     */
    private Dialog dialog;
    private View v;
    private TextView tvMessage,tvFirst,tvSecond;
    /**
     * Row chosen by the latest long press. dialogShow writes it, the confirm button reads it, and
     * the presenter hands it back to onDeleteMessageSuccess.
     */
    private int position;
    @BindView(R.id.linear_no_data)
    LinearLayout linearNoData;
    /**
     * Token that was rejected when the login screen was opened.
     */
    private String expiredToken;

    @Override
    protected int getLayoutId() {
        return R.layout.ay_systemmessage_list;
    }

    @Override
    protected void initActivity(Bundle bundle) {
        if(Util.isNetworkConnected(this)) {
            mPresenter.getSystemMessageList(Util.getToken(this));
            manager = new LinearLayoutManager(this);
            recyclerSystemmessageList.setLayoutManager(manager);
            beanArrayList = new ArrayList<>();
            adapter = new SystemMessageAdapter(this, mPresenter);
            recyclerSystemmessageList.setAdapter(adapter);
            // Inflated without a parent because it becomes the dialog's content view.
            v = LayoutInflater.from(this).inflate(R.layout.dialog_tow, null);
            tvMessage = v.findViewById(R.id.tv_message);
            tvFirst = v.findViewById(R.id.tv_dialog_left);
            tvSecond = v.findViewById(R.id.tv_dialog_right);
            tvMessage.setText(getResources().getString(R.string.dialog_message_delete));
            tvFirst.setText(getResources().getString(R.string.dialog_left_cancel));
            tvSecond.setText(getResources().getString(R.string.dialog_left_sure));
            tvFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancelling only closes the dialog; position keeps its value until the next
                    // long press.
                    dialog.dismiss();
                }
            });
            tvSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The record id is read from the adapter's current data at the saved position
                    // when the button is pressed. The dialog stays open until the presenter
                    // reports back, and either outcome dismisses it.
                    mPresenter.deleteOneMessage(Util.getToken(SystemMessageActivity.this),
                            adapter.getListData().get(position).getApp_message_record_id(),
                            position
                    );
                }
            });
            dialog = new Dialog(this);
            dialog.setContentView(v);
        }else {
            linearNoData.setVisibility(View.VISIBLE);
            recyclerSystemmessageList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetListSuccess(ArrayList<SystemMessageBean> beans) {
        // A non-empty result replaces the adapter's rows; an empty one swaps the list for the
        // empty panel.
        if(beans.size()>0){
            beanArrayList = beans;
            adapter.clearData();
            adapter.addListDataAndNotify(beanArrayList);
        }else {
            linearNoData.setVisibility(View.VISIBLE);
            recyclerSystemmessageList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetListField(String msg, int code) {
        if(code==ProgressSubscriber.TOKEN_EXPIRED){
            //未登录
            expiredToken = Util.getToken(this);
            Intent intetnt=new Intent(this, LoginActivity.class);
            // Request code 0 is the value onActivityResult checks.
            startActivityForResult(intetnt,0);
        }else {
            linearNoData.setVisibility(View.VISIBLE);
            recyclerSystemmessageList.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A login that left the rejected token in place (cancelled) shows the empty state;
        // otherwise reloads.
        if (requestCode == 0 && TextUtils.equals(Util.getToken(this), expiredToken)) {
            linearNoData.setVisibility(View.VISIBLE);
            recyclerSystemmessageList.setVisibility(View.GONE);
            return;
        }
        // Any other request code, or a token that login changed, reloads the list with the token
        // stored now.
        mPresenter.getSystemMessageList(Util.getToken(this));
    }

    @Override
    public void onDeleteMessageSuccess(int position) {
        dialog.dismiss();
        // The position is the one sent with the delete request, so it points at the row as it
        // stood when the dialog opened.
        adapter.removeDataAndNotify(position);
        // Deleting the last remaining row, for example one row out of one, leaves a count of 0 and
        // shows the empty panel.
        if (adapter.getItemCount() == 0) {
            linearNoData.setVisibility(View.VISIBLE);
            recyclerSystemmessageList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDeleteMessageField(String msg, int code) {
        dialog.dismiss();
        // The server's msg is not shown; the toast always shows the same fixed text.
        Toast.makeText(this, "删除失败", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.iv_system_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void dialogShow(int position) {
        // The position must be stored before the dialog opens, because the confirm listener reads
        // it when clicked.
        this.position = position;

        dialog.show();
    }
}
