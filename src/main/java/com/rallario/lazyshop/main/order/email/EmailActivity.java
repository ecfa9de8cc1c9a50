/*
 * Loads and shows the tracking history for one delivery, found by the deliver_id and deliver_no
 * taken from the launching intent's "bundle" extra. Each request goes through
 * mPresenter.getEmails, whether it comes from the first load, pull-down refresh, the retry text or
 * the no-network button. The presenter reports back through onGetEmailsSuccess or
 * onGetEmailsFailed. These callbacks switch between the data panel, the no-data text, the error
 * panel and the no-network layout, and hand the trace list to EmailAdapter.
 */
package com.rallario.lazyshop.main.order.email;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.rallario.core.mvp.BaseActivity;
import com.rallario.core.recyclerview.GoodsVerticalDecoration;
import com.rallario.core.utils.CommonUtils;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.EmailBean;
import com.rallario.lazyshop.util.Util;

import java.util.ArrayList;

/**
 * 物流信息
 */

public class EmailActivity extends BaseActivity<EmailContract.View,EmailPresenter> implements EmailContract.View  {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_email_number)
    TextView tvEmailNumber;
    @BindView(R.id.tv_email_type)
    TextView tvEmailType;
    @BindView(R.id.recycler_email)
    RecyclerView recyclerEmail;
    @BindView(R.id.xrefresh_email)
    XRefreshView xrefreshEmail;
    @BindView(R.id.tv_has_no_data)
    TextView tvHasNoData;
    @BindView(R.id.linear_has_data)
    LinearLayout linearHasData;
    @BindView(R.id.error_img)
    ImageView errorImg;
    @BindView(R.id.error_msg1)
    TextView errorMsg1;
    @BindView(R.id.tv_retry)
    TextView tvRetry;
    @BindView(R.id.linear_net_error)
    LinearLayout linearNetError;
    @BindView(R.id.bt_no_wifi)
    Button btNoWifi;
    @BindView(R.id.no_wifi_layout)
    LinearLayout noWifiLayout;
    /**
     * Only the starting empty list given to the adapter. The adapter's setTraces swaps its own
     * reference, so this field stays empty after a successful load.
     */
    private ArrayList<EmailBean.Traces> traces = new ArrayList<>();
    /**
     * Read once in initActivity and sent unchanged with every later request.
     */
    private String deliver_id;
    private String deliver_no;
    private EmailAdapter adapter;
    private GoodsVerticalDecoration decoration;
    @Override
    protected int getLayoutId() {
        return R.layout.ay_email;
    }

    /**
     * Retry and the no-network button both repeat the same request with the stored ids and do not
     * check them again.
     */
    @OnClick({R.id.iv_back,R.id.tv_retry,R.id.bt_no_wifi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_retry:
            case R.id.bt_no_wifi:
                mPresenter.getEmails(Util.getToken(this),deliver_id,deliver_no);
                break;
        }
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // getBundleExtra returns null when the intent has no "bundle" extra, and the chained
        // getString then throws. The fallback gives values that the TextUtils.isEmpty check below
        // treats as missing.
        try {
            deliver_id = getIntent().getBundleExtra("bundle").getString("deliver_id");
            deliver_no = getIntent().getBundleExtra("bundle").getString("deliver_no");
        } catch (Exception e) {
            e.printStackTrace();
            deliver_id = "";
            deliver_no = "";
        }

        // Only pull-down refresh is enabled and load-more is off, so the onLoadMore override below
        // is never reached through pulling up.
        xrefreshEmail.setAutoRefresh(false);
        xrefreshEmail.setPullLoadEnable(false);
        xrefreshEmail.setPullRefreshEnable(true);
        xrefreshEmail.setPinnedTime(1000);
        xrefreshEmail.setAutoLoadMore(false);
        xrefreshEmail.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                mPresenter.getEmails(Util.getToken(EmailActivity.this),deliver_id,deliver_no);
            }

            @Override
            public void onLoadMore(boolean isSilence) {

            }
        });
        // The adapter is set before any request starts, so the success callback always has an
        // adapter to update.
        decoration = new GoodsVerticalDecoration(this, 1);
        recyclerEmail.setLayoutManager(new LinearLayoutManager(this));
        recyclerEmail.addItemDecoration(decoration);
        adapter = new EmailAdapter(this, traces);
        recyclerEmail.setAdapter(adapter);
        // There are three starting states. Offline shows the no-network layout. Online with a
        // missing id or number shows the no-data text and sends no request. Otherwise it requests
        // the traces.
        if (CommonUtils.isNetworkConnected(this)) {
            if (TextUtils.isEmpty(deliver_id) || TextUtils.isEmpty(deliver_no)){
                xrefreshEmail.setVisibility(View.GONE);
                tvHasNoData.setVisibility(View.VISIBLE);
            }else {
                xrefreshEmail.setVisibility(View.VISIBLE);
                tvHasNoData.setVisibility(View.GONE);
                mPresenter.getEmails(Util.getToken(this),deliver_id,deliver_no);
            }
        } else {
            linearNetError.setVisibility(View.GONE);
            noWifiLayout.setVisibility(View.VISIBLE);
            linearHasData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetEmailsSuccess(EmailBean bean) {
        // Ends the refresh indicator whether or not a pull started this load. The data container
        // is then shown even if the list turns out empty.
        xrefreshEmail.stopRefresh();
        linearNetError.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.GONE);
        linearHasData.setVisibility(View.VISIBLE);
        // A null or empty trace list shows the no-data text and leaves the carrier name and number
        // labels as they were.
        if (bean.getTraces() != null && bean.getTraces().size() > 0) {
            xrefreshEmail.setVisibility(View.VISIBLE);
            tvHasNoData.setVisibility(View.GONE);
            // setTraces only replaces the list reference, so notifyDataSetChanged is needed for
            // the rows to redraw.
            adapter.setTraces(bean.getTraces());
            adapter.notifyDataSetChanged();
            tvEmailType.setText(bean.getDelivery_name());
            tvEmailNumber.setText(bean.getDelivery_no());
        } else {
            xrefreshEmail.setVisibility(View.GONE);
            tvHasNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetEmailsFailed(String errorMsg, int errorCode) {
        // Shows the error panel with the message from the presenter. errorCode is not used here,
        // and tvRetry in this panel leads back to onViewClicked.
        xrefreshEmail.stopRefresh();
        linearNetError.setVisibility(View.VISIBLE);
        noWifiLayout.setVisibility(View.GONE);
        linearHasData.setVisibility(View.GONE);
        errorMsg1.setText(errorMsg);
    }
}
