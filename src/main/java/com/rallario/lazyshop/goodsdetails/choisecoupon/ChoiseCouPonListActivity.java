/*
 * Shows the coupons handed over in the starting intent, lets the user mark one, and returns that
 * choice to the caller as the activity result. initActivity reads the CouponOrderBean from the
 * "bundle" extra, gives its coupon list to the adapter and builds one reusable two-button dialog.
 * Taps in the adapter call back into UserAsSoon, which marks the chosen coupon and records it in
 * ids. The confirm button returns the first entry of ids under "coupon", while the give-up paths
 * return RESULT_OK with an intent that has no extras; the dialog's text and listeners are
 * rewritten before each show, so one dialog serves both prompts.
 */
package com.rallario.lazyshop.goodsdetails.choisecoupon;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallario.core.mvp.BaseActivity;
import com.rallario.core.recyclerview.MyRecyclerView;
import com.rallario.core.recyclerview.OrderDecoration;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.ConfirmOrderBean;
import com.rallario.lazyshop.bean.DiscoutBean;
import com.rallario.lazyshop.goodsdetails.order.ConfirmOrderActivity;

import java.util.ArrayList;

public class ChoiseCouPonListActivity extends BaseActivity<ChoiseCouponListContract.View,ChoiseCouponListPresenter> implements ChoiseCouponListContract.View, ChoiseCouponListAdapter.ItemClick {

    @Override
    protected int getLayoutId() {
        return R.layout.ay_coupon_list;
    }

    @BindView(R.id.iv_groupbooking_back)
    ImageView ivGroupbookingBack;
    @BindView(R.id.recycler_discout_list)
    MyRecyclerView recyclerDiscoutList;
    @BindView(R.id.tv_choise_order_sure)
    TextView tvChoiseOrderSure;
    private ChoiseCouponListAdapter adapter;
    /**
     * Replaced in initActivity by the bean's own list, which the adapter also holds when it is
     * non-null, so isUse changes made here show up in the adapter without copying.
     */
    private ArrayList<DiscoutBean.Coupon> coupons = new ArrayList<>();
    private OrderDecoration decoration;
    private ConfirmOrderBean.CouponOrderBean bean;
    private View v;
    private Dialog dialog;
    private TextView tvMessage,tvFirst,tvSecond;
    /**
     * Coupons currently marked in use, rebuilt on each new selection; the confirm button reads
     * only element 0.
     */
    private ArrayList<DiscoutBean.Coupon> ids = new ArrayList<>();

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Needs a Bundle extra "bundle" holding a Serializable "bean"; if the bundle is absent,
        // getBundleExtra returns null and this line throws a NullPointerException.
        bean = (ConfirmOrderBean.CouponOrderBean) getIntent().getBundleExtra("bundle").getSerializable("bean");
        coupons = bean.getCoupon_list();//设置优惠券信息
        decoration = new OrderDecoration(this,1);
        adapter = new ChoiseCouponListAdapter(coupons,this,this);
        recyclerDiscoutList.setRvForListview();
        recyclerDiscoutList.addItemDecoration(decoration);
        recyclerDiscoutList.setAdapter(adapter);
        // Inflated once with no parent; both prompts reuse this view and only change its texts and
        // click listeners.
        v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_tow_red, null);
        tvMessage = (TextView)v.findViewById(R.id.tv_message);
        tvFirst = (TextView)v.findViewById(R.id.tv_dialog_left);
        tvSecond = (TextView)v.findViewById(R.id.tv_dialog_right);
        dialog = new Dialog(getContext(), R.style.dialog_style);
        dialog.setContentView(v);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by returning true, so the activity only closes through the
        // dialog's give-up button.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            onClickBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void onClickBack() {
        tvMessage.setText("放弃使用优惠券？");
        tvSecond.setText("放弃");
        // The left button "使用" only dismisses and keeps the user on the list; the right button
        // "放弃" finishes with RESULT_OK and an intent without a "coupon" extra.
        tvFirst.setText("使用");
        tvFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_OK,new Intent());
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    public ChoiseCouPonListActivity() {
    }
    @OnClick({R.id.iv_groupbooking_back, R.id.tv_choise_order_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_groupbooking_back:
                onClickBack();
                break;
            case R.id.tv_choise_order_sure:
                // With a selection, e.g. ids = [B], B goes back under "coupon"; with none, the
                // same dialog is reused with the "选择" and "不使用" texts instead.
                if (ids.size()>0){
                    Intent intent = new Intent(this,ConfirmOrderActivity.class);
                    intent.putExtra("coupon",ids.get(0));
                    setResult(RESULT_OK,intent);
                    finish();
                }else {
                    tvMessage.setText("您还未选择优惠券");
                    tvSecond.setText("不使用");
                    tvFirst.setText("选择");
                    tvFirst.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    tvSecond.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            setResult(RESULT_OK,new Intent());
                            dialog.dismiss();
                            finish();
                        }
                    });
                    dialog.show();
                }
                break;
        }
    }

    @Override
    public void UserAsSoon(DiscoutBean.Coupon coupon) {
        // Tapping a coupon already at isUse 1 does nothing, so a selection can be switched to
        // another coupon but not cleared here.
        if (coupon.getIsUse()!=1) {
            // Example: A has isUse 1 and B is tapped; both reset to 0, ids is cleared, then B is
            // set to 1 and added, leaving ids = [B].
            for (int j = 0; j < coupons.size(); j++){
                coupons.get(j).setIsUse(0);
            }
            ids.clear();
            for (int i = 0; i < coupons.size(); i++) {
                // Matching is by user_coupon_id rather than by object, so every entry sharing that
                // id is marked and added to ids.
                if (coupon.getUser_coupon_id().equals(coupons.get(i).getUser_coupon_id())) {
                    coupons.get(i).setIsUse(1);
                    ids.add(coupons.get(i));
                }
            }
            // Passes the same list back, then redraws all rows so each check icon follows the new
            // isUse values.
            adapter.setCoupons(coupons);
            adapter.notifyDataSetChanged();
        }
    }
}
