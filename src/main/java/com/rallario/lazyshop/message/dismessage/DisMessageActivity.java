/*
 * Shows a list of messages loaded through DisMessagePresenter, lets the user delete one after a
 * long press and a confirmation, and sends the user to login when the token is rejected. The
 * presenter's callbacks drive the screen: list results fill DisMessageAdapter or switch to the
 * no-data layout, and delete results remove a row. A long press goes from the adapter to
 * presenter.onLongClick and then to dialogShow, which stores the row index. The confirm button
 * later reads that index from the position field, so this field links dialogShow to the confirm
 * handler.
 */
package com.rallario.lazyshop.message.dismessage;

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

public class DisMessageActivity extends BaseActivity<DisMessageContract.View, DisMessagePresenter> implements DisMessageContract.View {


    @BindView(R.id.recycler_discoutmessage_list)
    RecyclerView recyclerDiscoutmessageList;
    @BindView(R.id.iv_disount_back)
    ImageView ivDisountBack;
    @BindView(R.id.linear_no_data)
    LinearLayout linearNoData;

    private LinearLayoutManager manager;
    private ArrayList<SystemMessageBean> beanArrayList;
    private DisMessageAdapter adapter;
    /**
     * One confirmation dialog is built in initActivity and reused for every delete; dialogShow
     * shows it, and the cancel button or either delete callback dismisses it.
     */
    private Dialog dialog;
    private View v;
    private TextView tvMessage;
    private TextView tvFirst;
    private TextView tvSecond;
    /**
     * Row index of the pending delete, written by dialogShow before the dialog opens and read when
     * the confirm button is pressed.
     */
    private int position;
    /**
     * Token that was rejected when the login screen was opened.
     */
    private String expiredToken;

    @Override
    protected int getLayoutId() {
        return R.layout.ay_discoutmessage_list;
    }


    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Requests the list with the stored token; the result arrives through onGetListSuccess or
        // onGetListField.
        mPresenter.getOrderMessageList(Util.getToken(this));
        manager = new LinearLayoutManager(this);
        recyclerDiscoutmessageList.setLayoutManager(manager);
        beanArrayList = new ArrayList<>();
        adapter = new DisMessageAdapter(this, mPresenter);
        recyclerDiscoutmessageList.setAdapter(adapter);
        // The confirmation layout is inflated once with no parent, and its labels and listeners
        // are set here, so each later show only reuses it.
        v = LayoutInflater.from(DisMessageActivity.this).inflate(R.layout.dialog_tow, null);
        tvMessage = v.findViewById(R.id.tv_message);
        tvFirst = v.findViewById(R.id.tv_dialog_left);
        tvSecond = v.findViewById(R.id.tv_dialog_right);
        tvMessage.setText(getResources().getString(R.string.dialog_message_delete));
        tvFirst.setText(getResources().getString(R.string.dialog_left_cancel));
        tvSecond.setText(getResources().getString(R.string.dialog_left_sure));
        tvFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Confirm does not dismiss the dialog itself; onDeleteMessageSuccess or
        // onDeleteMessageField does that once the request finishes.
        tvSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The record id is looked up in the adapter's rows, which lose each deleted row.
                mPresenter.deleteOneMessage(Util.getToken(DisMessageActivity.this), adapter.getListData().get(position).getApp_message_record_id(), position);
            }
        });
        dialog = new Dialog(DisMessageActivity.this);
        dialog.setContentView(v);

    }

    @Override
    public void onGetListSuccess(ArrayList<SystemMessageBean> beans) {
        // A non-empty result replaces the adapter rows (clear, then add), so a reload after login
        // does not duplicate rows; an empty result only swaps in the no-data view.
        if (beans.size() > 0) {
            linearNoData.setVisibility(View.GONE);
            recyclerDiscoutmessageList.setVisibility(View.VISIBLE);
            beanArrayList = beans;
            adapter.clearData();
            adapter.addListDataAndNotify(beans);
        } else {
            linearNoData.setVisibility(View.VISIBLE);
            recyclerDiscoutmessageList.setVisibility(View.GONE);
        }

    }

    @Override
    public void onGetListField(String errorMsg, int errorCode) {
        // Saves the token that failed so onActivityResult can tell whether login replaced it, and
        // launches login with request code 1; any other error shows the no-data view.
        if (errorCode == ProgressSubscriber.TOKEN_EXPIRED){
            expiredToken = Util.getToken(this);
            Intent intetnt= new Intent(this, LoginActivity.class);
            startActivityForResult(intetnt,1);
        }else {
            linearNoData.setVisibility(View.VISIBLE);
            recyclerDiscoutmessageList.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A login that left the rejected token in place (cancelled) shows the empty view;
        // otherwise reloads with a freshly read token.
        if (requestCode == 1 && TextUtils.equals(Util.getToken(this), expiredToken)) {
            linearNoData.setVisibility(View.VISIBLE);
            recyclerDiscoutmessageList.setVisibility(View.GONE);
            return;
        }
        // Any other request code also reaches this reload. Example: the rejected token is "a" and
        // login stores "b"; the two differ, so the list is fetched again with "b".
        mPresenter.getOrderMessageList(Util.getToken(this));
    }

    @Override
    public void onDeleteMessageSuccess(int position) {
        dialog.dismiss();
        // Removing a row shifts later rows down one index, which is why the confirm button reads
        // the record id from the adapter at the moment of confirming. Example: with one row left,
        // deleting index 0 leaves a count of 0, and the no-data view appears.
        adapter.removeDataAndNotify(position);
        if (adapter.getItemCount() == 0) {
            linearNoData.setVisibility(View.VISIBLE);
            recyclerDiscoutmessageList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDeleteMessageField(String errorMsg, int errorCode) {
        dialog.dismiss();
        // The server's errorMsg is not shown; a fixed failure toast is used instead.
        Toast.makeText(this, "删除失败", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.iv_disount_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void dialogShow(int position) {
        this.position = position;
        dialog.show();
    }
}
