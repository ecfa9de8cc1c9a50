/*
 * Activity for the return-detail screen; it overrides only the layout-id and setup hooks of
 * BaseActivity.
 */
package com.rallario.lazyshop.main.order.orderreturn.detail;

import android.os.Bundle;

import com.rallario.core.mvp.BaseActivity;

public class OrderReturnDetailActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {

    }
}
