/*
 * Lists the signed-in user's order messages and lets a long press delete one. When the network is
 * up, it sets up the list and a confirm dialog and requests the messages; when it is down, it only
 * shows the empty-state layout. A long press goes from the adapter to the presenter to dialogShow,
 * which stores the row position. Confirming sends a delete with that row's record id, and a
 * successful reply removes the row. An expired token sends the user to login, and the list reloads
 * on return if the token changed.
 */
package com.rallario.lazyshop.message.ordermessage;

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

public class OrderMessageActivity extends BaseActivity<OrderMessageContract.View, OrderMessagePresenter> implements OrderMessageContract.View {


    @BindView(R.id.iv_order_back)
    ImageView ivOrderBack;
    @BindView(R.id.recycler_ordermessage_list)
    RecyclerView recyclerOrdermessageList;
    @BindView(R.id.linear_no_data)
    LinearLayout linearNoData;
    private LinearLayoutManager manager;
    private OrderMessageAdapter adapter;
    private ArrayList<SystemMessageBean> beans;
    /**
     * Views inside the confirm dialog, looked up once from v.
     */
    private TextView tvMessage, tvFirst, tvSecond;
    private Dialog dialog;
    private View v;
    /**
     * Row chosen by the last long press. dialogShow sets it, the confirm button reads it, and the
     * presenter echoes it back to onDeleteMessageSuccess.
     */
    private int position;
    /**
     * Token that was rejected when the login screen was opened.
     */
    private String expiredToken;


    @Override
    protected int getLayoutId() {
        return R.layout.ay_ordermessae_list;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Offline, the adapter, the dialog and the request are all skipped, so those fields stay
        // null on that path.
        if (Util.isNetworkConnected(this)) {
            manager = new LinearLayoutManager(this);
            recyclerOrdermessageList.setLayoutManager(manager);
            adapter = new OrderMessageAdapter(this, mPresenter);
            recyclerOrdermessageList.setAdapter(adapter);

            mPresenter.getOrderMessage(Util.getToken(this));

            // Inflated with a null parent because the dialog supplies its own container.
            v = LayoutInflater.from(this).inflate(R.layout.dialog_tow, null);
            tvMessage = v.findViewById(R.id.tv_message);
            tvFirst = v.findViewById(R.id.tv_dialog_left);
            tvSecond = v.findViewById(R.id.tv_dialog_right);
            tvMessage.setText(getResources().getString(R.string.dialog_message_delete));
            tvFirst.setText(getResources().getString(R.string.dialog_left_cancel));
            tvSecond.setText(getResources().getString(R.string.dialog_left_sure));
            tvFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel only closes the dialog; position keeps its value until the next long
                    // press.
                    dialog.dismiss();
                }
            });
            tvSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looks up the id in the adapter's rows, which lose each deleted row.
                    mPresenter.deleteOrderMessage(Util.getToken(OrderMessageActivity.this),
                            adapter.getListData().get(position).getApp_message_record_id(), position);
                }
            });
            // The content is set once here; each dialogShow reuses the same dialog and views.
            dialog = new Dialog(this);
            dialog.setContentView(v);
        } else {
            linearNoData.setVisibility(View.VISIBLE);
            recyclerOrdermessageList.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.iv_order_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onGetMessageSuccess(ArrayList<SystemMessageBean> beanArrayList) {
        // An empty list shows the empty-state layout instead of the list and leaves the adapter's
        // old rows in place.
        if (beanArrayList.size() > 0) {
            linearNoData.setVisibility(View.GONE);
            recyclerOrdermessageList.setVisibility(View.VISIBLE);
            this.beans = beanArrayList;
            // Cleared first so that a reload after login replaces rows instead of appending them.
            adapter.clearData();
            adapter.addListDataAndNotify(beanArrayList);
        } else {
            linearNoData.setVisibility(View.VISIBLE);
            recyclerOrdermessageList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetMessageField(String msg, int code) {
        // Code 10001 opens login. When login returns with a new token, onActivityResult reloads
        // the list.
        if (code == ProgressSubscriber.TOKEN_EXPIRED) {
            expiredToken = Util.getToken(this);
            Intent intetnt = new Intent(this, LoginActivity.class);
            // Request code 3 marks the login result that onActivityResult checks.
            startActivityForResult(intetnt, 3);
        } else {
            // Any other error hides the list and shows the empty layout.
            linearNoData.setVisibility(View.VISIBLE);
            recyclerOrdermessageList.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the token is the same as before login, no new token was obtained, so the empty layout
        // stays.
        if (requestCode == 3 && TextUtils.equals(Util.getToken(this), expiredToken)) {
            linearNoData.setVisibility(View.VISIBLE);
            recyclerOrdermessageList.setVisibility(View.GONE);
            return;
        }
        // Reached for a new token and also for any request code other than 3.
        mPresenter.getOrderMessage(Util.getToken(this));

    }

    @Override
    public void onDeleteMessageSuccess(int position) {
        dialog.dismiss();
        // The row is removed by the position captured when the delete was sent, not by its record
        // id.
        adapter.removeDataAndNotify(position);
        // Once the last row is deleted, the screen switches to the empty layout.
        if (adapter.getItemCount() == 0) {
            linearNoData.setVisibility(View.VISIBLE);
            recyclerOrdermessageList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDeleteMessageField() {
        dialog.dismiss();
        // Shows a fixed message; the dialog closes and the row stays.
        Toast.makeText(this, "删除失败", Toast.LENGTH_SHORT).show();


    }

    @Override
    public void dialogShow(int position) {
        // Stored so the confirm button can read it after the user taps.
        this.position = position;
        dialog.show();
    }
}
