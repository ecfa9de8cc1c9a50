/*
 * Screen for one order's detail, built on BaseActivity; it supplies a layout id of 0 and an empty
 * setup hook.
 */
package com.rallario.lazyshop.main.order.orderunreceived.detail;

import android.os.Bundle;

import com.rallario.core.mvp.BaseActivity;

public class OrderUnReceivedDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {

    }
}
