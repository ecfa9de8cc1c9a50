/*
 * Shows the signed-in user's score change records in a list, or an empty panel when there is no
 * network, no records or a failed request. initActivity asks the presenter for the list using the
 * stored token, and the presenter answers through onGetMessageSuccess or onGetMessageField. When
 * the token has expired, the login screen opens for a result. onActivityResult then either shows
 * the empty panel or requests the list again with whatever token is stored now.
 */
package com.rallario.lazyshop.message.scoremessage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallario.core.mvp.BaseActivity;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.ScoreMessageBean;
import com.rallario.lazyshop.login.LoginActivity;
import com.rallario.lazyshop.util.Util;
import com.rallario.core.http.subscribers.ProgressSubscriber;

import java.util.ArrayList;

public class ScoreMessageActivity extends BaseActivity<ScoreMessageContract.View,ScoreMessagePresenter> implements ScoreMessageContract.View {


    @BindView(R.id.iv_score_back)
    ImageView ivScoreBack;
    @BindView(R.id.recycler_scoremessage_list)
    RecyclerView recyclerScoremessageList;
    private LinearLayoutManager manager;
    /**
     * Replaced by each non-empty result; the rows shown come from the adapter, not from this
     * field.
     */
    private ArrayList<ScoreMessageBean> beanArrayList;
    private ScoreMessageAdapter adapter;
    @BindView(R.id.linear_no_data)
    LinearLayout linearNoData;
    /**
     * Token that was rejected when the login screen was opened.
     */
    private String expiredToken;

    @Override
    protected int getLayoutId() {
        return R.layout.ay_scoremessage_list;
    }

    @Override
    protected void initActivity(Bundle bundle) {
        // Without a connection no request is made, and the manager, list and adapter are never
        // created, so only the empty panel shows.
        if(Util.isNetworkConnected(this)){
            mPresenter.getScoreList(Util.getToken(this));
            manager = new LinearLayoutManager(this);
            beanArrayList = new ArrayList<>();
            adapter = new ScoreMessageAdapter(this,mPresenter);
            recyclerScoremessageList.setLayoutManager(manager);
            recyclerScoremessageList.setAdapter(adapter);
        }else {
            linearNoData.setVisibility(View.VISIBLE);
            recyclerScoremessageList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetMessageSuccess(ArrayList<ScoreMessageBean> beans) {
        // An empty list is shown the same way as a failure: the empty panel replaces the list.
        if(beans.size()>0){
            linearNoData.setVisibility(View.GONE);
            recyclerScoremessageList.setVisibility(View.VISIBLE);
            beanArrayList = beans;
            // Clearing first makes a reload from onActivityResult replace the earlier rows instead
            // of appending to them.
            adapter.clearData();
            adapter.addListDataAndNotify(beans);
        }else {
            linearNoData.setVisibility(View.VISIBLE);
            recyclerScoremessageList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetMessageField(String msg, int code) {
        if(code==ProgressSubscriber.TOKEN_EXPIRED){
            //未登录
            expiredToken = Util.getToken(this);
            Intent intetnt=new Intent(this, LoginActivity.class);
            // Request code 2 is the value onActivityResult checks.
            startActivityForResult(intetnt,2);
        }else {
            linearNoData.setVisibility(View.VISIBLE);
            recyclerScoremessageList.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A login that left the rejected token in place (cancelled) shows the empty state;
        // otherwise reloads.
        if (requestCode == 2 && TextUtils.equals(Util.getToken(this), expiredToken)) {
            linearNoData.setVisibility(View.VISIBLE);
            recyclerScoremessageList.setVisibility(View.GONE);
            return;
        }
        // Any other request code, or a token that login changed, triggers a fresh load with the
        // token stored now.
        mPresenter.getScoreList(Util.getToken(this));
    }

    @OnClick(R.id.iv_score_back)
    public void onViewClicked() {
        finish();
    }
}
