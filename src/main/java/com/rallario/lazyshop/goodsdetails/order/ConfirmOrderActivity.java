/*
 * Shows the order-confirmation screen for goods passed in by intent, and lets the user fill in
 * what the order needs before it is placed. The order data is stored in the presenter's model and
 * drives the goods list, the address block, the coupon row and the totals. The address, pickup
 * warehouse and coupon are picked in child screens whose results come back through
 * onActivityResult. Per-item point use is entered in a dialog. Each change that affects money
 * calls refreshSelectCount, which recomputes the totals and rebuilds the model's post beans. The
 * confirm button hands the model to the presenter, whose success or failure callbacks open the
 * checkout or payment-result screen or show a toast.
 */
package com.rallario.lazyshop.goodsdetails.order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallario.core.bean.EventBean;
import com.rallario.core.mvp.BaseActivity;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.address.chiose.AddressChoiseActivity;
import com.rallario.lazyshop.bean.AddListBean;
import com.rallario.lazyshop.bean.ConfirmOrderBean;
import com.rallario.lazyshop.bean.ConfirmOrderPostBean;
import com.rallario.lazyshop.bean.DiscoutBean;
import com.rallario.lazyshop.bean.OrderSuccessBean;
import com.rallario.lazyshop.bean.RepertoryBean;
import com.rallario.lazyshop.bean.ScoreOrderBean;
import com.rallario.lazyshop.goodsdetails.checkstand.CheckStandActivity;
import com.rallario.lazyshop.goodsdetails.choisecoupon.ChoiseCouPonListActivity;
import com.rallario.lazyshop.goodsdetails.order.repertory.RepertoryActivity;
import com.rallario.lazyshop.util.DialogUtils;
import com.rallario.lazyshop.util.ToastUtl;
import com.rallario.lazyshop.util.Util;
import com.rallario.lazyshop.wxapi.WXPayEntryActivity;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;

public class ConfirmOrderActivity extends BaseActivity<ConfirmOrderContract.View, ConfirmOrderPresenter> implements ConfirmOrderContract.View, ConfirmOrderListAdapter.OnclickListener {

    @BindView(R.id.confirm_order_back)
    ImageView btnBackView;
    @BindView(R.id.confirm_goods_list)
    RecyclerView contentView;
    @BindView(R.id.confirm_order_select_address)
    ImageView btnAddressMore;
    @BindView(R.id.confirm_order_user_data)
    LinearLayout confirmOrderUserData;
    @BindView(R.id.confirm_order_parent)
    LinearLayout confirmOrderParent;
    @BindView(R.id.confirm_order_btn)
    TextView btnConfirmOrder;
    @BindView(R.id.tv_coupon_count)
    TextView tvCouponCount;
    @BindView(R.id.confirm_order_count)
    TextView tvGoodsCount;
    @BindView(R.id.confirm_order_empty_address)
    TextView tvEmptyAddress;
    @BindView(R.id.confirm_order_post)
    TextView tvPostView;
    @BindView(R.id.confirm_order_price)
    TextView tvGoodsPrice;
    @BindView(R.id.confirm_order_address_user)
    TextView tvUserName;
    @BindView(R.id.confirm_order_address_number)
    TextView tvUserNumber;
    @BindView(R.id.confirm_order_address)
    TextView tvUserAddress;
    @BindView(R.id.confirm_order_user_data_parent)
    RelativeLayout userDataParentView;
    @BindView(R.id.confirm_order_data_parent)
    RelativeLayout confirmOrderDataParent;
    @BindView(R.id.confirm_order_location_icon)
    ImageView confirmOrderLocationIcon;
    @BindView(R.id.relative_reciever_add)
    RelativeLayout relativeRecieverAdd;
    @BindView(R.id.relative_user_coupon)
    RelativeLayout relativeUserCoupon;
    @BindView(R.id.rl_title_root)
    RelativeLayout rlTitleRoot;
    @BindView(R.id.relative_pick_up_repertory)
    RelativeLayout mPickUpRepertory;
    @BindView(R.id.repertory_name)
    TextView mRepertoryName;

    /**
     * Holds the last inflated dialog view; after initActivity it points to the point-input layout,
     * not the leave-confirmation layout.
     */
    private View v;
    private TextView tvMessage;
    private TextView tvFirst;
    private TextView tvSecond;
    /**
     * Leave-confirmation dialog, reconfigured by onCLickBack each time it is shown.
     */
    private Dialog dialog;
    private View divide;
    private ConfirmOrderModel mModel;
    private ConfirmOrderListAdapter mAdapter;
    private EditText etScore;
    private TextView tvOK;
    /**
     * Point-input dialog opened by onItemClick for goods that allow points.
     */
    private Dialog dialog1;
    /**
     * Cash total from the last refreshSelectCount, after point cuts, coupon and postage;
     * onCreateOrderSuccess reuses it when the server total is zero.
     */
    private float totalPrice;
    /**
     * Point total from the last refreshSelectCount in score mode, shown in the payment
     * confirmation text.
     */
    private float score;
    private int currentRepertoryId = -1;

    @Override
    protected void initActivity(Bundle bundle) {
        // The model comes from the presenter, so the presenter and this view read and write the
        // same order state.
        mModel = mPresenter.getModel();
        if (getIntent() != null) {
            Serializable result = getIntent().getSerializableExtra("confirm_order_nean");
            if (result != null) {
                mModel.setConfirmOrderBean((ConfirmOrderBean) result);
            }
        }

        // Without order data the list, address and coupon row stay unset, but both dialogs are
        // still built below.
        if (mModel.getConfirmOrderBean() != null) {
            initView();
        }
        v = LayoutInflater.from(this).inflate(R.layout.dialog_tow, null);
        tvMessage = (TextView) v.findViewById(R.id.tv_message);
        tvFirst = (TextView) v.findViewById(R.id.tv_dialog_left);
        tvSecond = (TextView) v.findViewById(R.id.tv_dialog_right);
        divide = v.findViewById(R.id.view_view);
        dialog = new Dialog(getContext(), R.style.dialog_style);
        dialog.setContentView(v);
        btnConfirmOrder.setText("立即下单");
        v = LayoutInflater.from(this).inflate(R.layout.dialog_input_score, null);
        etScore = (EditText) v.findViewById(R.id.change_name);
        tvOK = (TextView) v.findViewById(R.id.ok);
        dialog1 = new Dialog(this, R.style.dialog_style);
        dialog1.setContentView(v);
    }

    private void initView() {
        // The activity type string is passed to the adapter, and this activity is passed as both
        // context and item-click listener.
        mAdapter = new ConfirmOrderListAdapter(mModel.getConfirmOrderBean().getGoods(), this, mModel.getConfirmOrderBean().getActivity(), this);
        contentView.setAdapter(mAdapter);
        contentView.setLayoutManager(new LinearLayoutManager(this));

        ConfirmOrderBean.AddressOrderBean addressOrderBean = mModel.getConfirmOrderBean().getUser_address();

        initUserData(addressOrderBean);
        refreshSelectCount();
        // Point-exchange orders ("score") never offer coupons, so the coupon row is hidden only
        // for them.
        if (!mModel.getConfirmOrderBean().getActivity().equals("score")) {
            if (mModel.getConfirmOrderBean().getCoupon() != null && mModel.getConfirmOrderBean().getCoupon().getCoupon_total() > 0) {
                relativeUserCoupon.setVisibility(View.VISIBLE);
                tvCouponCount.setText(mModel.getConfirmOrderBean().getCoupon().getCoupon_total() + "张券");
                relativeUserCoupon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent couponIntent = new Intent(ConfirmOrderActivity.this, ChoiseCouPonListActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", mModel.getConfirmOrderBean().getCoupon());
                        couponIntent.putExtra("bundle", bundle);
                        // Request code 1 is matched in onActivityResult to read the chosen coupon.
                        startActivityForResult(couponIntent, 1);
                    }
                });
            } else {
                // The row stays visible with a "none available" label when there is no coupon data
                // or the coupon count is zero.
                relativeUserCoupon.setVisibility(View.VISIBLE);
                tvCouponCount.setText("无可用");
            }
        } else {
            relativeUserCoupon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(final ConfirmOrderBean.GoodsInfoBean bean) {
        // Goods with a point cap of zero or less open nothing.
        if (bean.getUse_score() > 0) {
            etScore.setHint("最多支持使用" + bean.getUse_score() + "积分");
            // The listener is replaced on every call, so the OK button always acts on the most
            // recently clicked item.
            tvOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String input = etScore.getText().toString().trim();
                    // An empty field counts as 0 points, which clears any points set earlier for
                    // this item.
                    if (TextUtils.isEmpty(input))
                        input = "0";
                    int useScore = 0;
                    try {
                        useScore = Integer.parseInt(input);
                        // Negative numbers are routed into the same error path as non-numeric
                        // text, and the dialog stays open.
                        if (useScore < 0)
                            throw new RuntimeException();
                    } catch (Exception e) {
                        etScore.setError("请输入正确的数字");
                        return;
                    }

                    // Example: with a cap of 500, entering 600 shows the over-limit error and
                    // keeps the dialog open, while 200 is stored and the dialog closes.
                    if (useScore > bean.getUse_score()) {
                        etScore.setError("超过最大可使用积分数");
                    } else {
                        // Every line with the same SKU id gets the new point value, not just the
                        // clicked bean.
                        for (int i = 0; i < mModel.getConfirmOrderBean().getGoods().size(); i++) {
                            if (bean.getGoods_sku_id() == mModel.getConfirmOrderBean().getGoods().get(i).getGoods_sku_id()) {
                                mModel.getConfirmOrderBean().getGoods().get(i).setUser_use_score(useScore);
                                mAdapter.setGoodsInfos(mModel.getConfirmOrderBean().getGoods());
                                mAdapter.notifyDataSetChanged();
                            }

                        }
                        // Recomputes totals so the point discount shows at once.
                        refreshSelectCount();
                        dialog1.dismiss();
                    }
                }
            });
            dialog1.show();
        }
    }

    private void initUserData(ConfirmOrderBean.AddressOrderBean addressOrderBean) {
        // A null address or an id of 0 means no saved address; the model's address id is left
        // unchanged in that case.
        if (addressOrderBean == null || addressOrderBean.getUser_address_id() == 0) {
            tvEmptyAddress.setVisibility(View.VISIBLE);
            userDataParentView.setVisibility(View.GONE);
        } else {
            mModel.setCurrentAddressId(addressOrderBean.getUser_address_id());
            tvUserName.setText(addressOrderBean.getReceiver());
            tvUserAddress.setText(addressOrderBean.getAddress());
            tvUserNumber.setText(addressOrderBean.getReceiver_mobile());
        }

    }

    /**
     * Recomputes item count and totals from the model's goods, updates the summary views and
     * replaces the model's post beans. The post beans hold SKU id, quantity and points used per
     * line, and the presenter is given the model when it creates the order.
     */
    private void refreshSelectCount() {
        ArrayList<ConfirmOrderBean.GoodsInfoBean> lsbean = mModel.getConfirmOrderBean().getGoods();
        int goodCount = 0;
        totalPrice = 0;
        score = 0;
        ArrayList<ConfirmOrderPostBean> postBeanArrayList = new ArrayList<>();

        // Point-exchange orders sum points only; they carry no price, coupon or postage.
        if (mModel.getConfirmOrderBean().getActivity().equals("score")) {
            for (int i = 0; i < lsbean.size(); ++i) {
                ConfirmOrderBean.GoodsInfoBean bean = lsbean.get(i);
                int count = Integer.valueOf(bean.getQuantity());
                // Example: two lines of quantity 2 at 300 points and quantity 1 at 100 points give
                // a count of 3 and 700 points.
                int priceScore = count * bean.getScore();
                goodCount += count;
                score += priceScore;

                // Point orders always post 0 as the per-line user point value.
                ConfirmOrderPostBean confirmOrderPostBean = new ConfirmOrderPostBean(bean.getGoods_sku_id(), count, 0);
                postBeanArrayList.add(confirmOrderPostBean);
            }
            tvGoodsCount.setText("共" + goodCount + "件，共：");
            tvGoodsPrice.setText(score + "积分");
        } else {
            for (int i = 0; i < lsbean.size(); ++i) {
                ConfirmOrderBean.GoodsInfoBean bean = lsbean.get(i);
                int count = Integer.valueOf(bean.getQuantity());
                // Quantity and price are parsed from the bean's string values on every refresh.
                float priceCount = count * Float.valueOf(bean.getPrice());
                if (bean.getUser_use_score() > 0) {
                    // Each 10 points takes 1 off the line total. Example: quantity 2 at price
                    // "15.5" gives 31.0, and 50 points used lowers it to 26.0.
                    priceCount -= bean.getUser_use_score() / 10.0f;
                }
                goodCount += count;
                totalPrice += priceCount;
                ConfirmOrderPostBean confirmOrderPostBean;
                if (bean.getUser_use_score() > 0) {
                    confirmOrderPostBean = new ConfirmOrderPostBean(bean.getGoods_sku_id(), count, bean.getUser_use_score());
                } else {
                    confirmOrderPostBean = new ConfirmOrderPostBean(bean.getGoods_sku_id(), count, 0);
                }

                postBeanArrayList.add(confirmOrderPostBean);
            }
            // The coupon price is subtracted only when it parses to a number; a coupon whose price
            // does not parse has no effect.
            if (mModel.getCoupon() != null) {
                Float couponCount = Util.str2Float(mModel.getCoupon().getCoupon_price());
                if (couponCount != null)
                    totalPrice -= couponCount;
            }
            // The freight is added once, after the coupon.
            totalPrice += mModel.getConfirmOrderBean().getPostage();
            // Postage is shown on its own as well as being folded into the total.
            tvPostView.setText("¥" + mModel.getConfirmOrderBean().getPostage());
            tvGoodsCount.setText("共" + goodCount + "件，总金额：");
            tvGoodsPrice.setText("¥" + Util.toCents(totalPrice));
        }
        // Runs for both modes, so post beans always match the current quantities and point
        // choices.
        mModel.setPostBeans(postBeanArrayList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ay_confirm_order_layout;
    }

    @OnClick({R.id.confirm_order_back, R.id.confirm_order_btn, R.id.relative_reciever_add, R.id.relative_pick_up_repertory})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_order_back:
                onCLickBack();
                break;
            case R.id.confirm_order_btn:
                // Ordering needs an address id of at least 1 and a chosen warehouse; the warehouse
                // check relies on the model's id being -1 until one is picked.
                if (mModel.getCurrentAddressId() < 1) {
                    Toast.makeText(ConfirmOrderActivity.this, "请选择收获地址", Toast.LENGTH_SHORT).show();
                } else if (mModel.getCurrentRepertoryId() == -1) {
                    ToastUtl.showShortToast("请选择取货仓");
                } else {
                    // Point orders ask for confirmation, showing the point total from the last
                    // refresh, before the order is created; other orders are created at once.
                    if ("score".equals(mModel.getConfirmOrderBean().getActivity())) {
                        String info = "您是否要支付" + score + "积分购买此产品";
                        new DialogUtils().showConfirmDialog(this, info, "支付", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.createOrder(mModel.getConfirmOrderBean().getActivity(),mModel);
                            }
                        });
                    } else {
                        mPresenter.createOrder(mModel.getConfirmOrderBean().getActivity(),mModel);
                    }
                }

                break;
            case R.id.relative_pick_up_repertory:
                Intent intent = new Intent(this, RepertoryActivity.class);
                // The current warehouse id is wrapped in a RepertoryBean so the picker can mark
                // it; request code 2 brings back the new choice.
                RepertoryBean curBean = new RepertoryBean();
                curBean.setStorehouse_id(mModel.getCurrentRepertoryId());
                intent.putExtra("repertory", curBean);
                startActivityForResult(intent, 2);
                break;
            case R.id.relative_reciever_add:
                Intent intent2 = new Intent(ConfirmOrderActivity.this, AddressChoiseActivity.class);
                // Request code 0 returns the chosen address.
                startActivityForResult(intent2, 0);
                break;
        }
    }

    private void onCLickBack() {
        tvMessage.setText("确认要离开订单页面吗？");
        tvSecond.setText("去意已决");
        tvFirst.setText("我再想想");
        tvFirst.setVisibility(View.VISIBLE);
        divide.setVisibility(View.VISIBLE);
        // Only the "leave anyway" button finishes the activity; the other one just closes the
        // dialog.
        tvSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        tvFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key routes it through the leave confirmation instead of closing the
        // screen directly.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            onCLickBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled child screen leaves address, warehouse and
        // coupon as they were.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 0:
                        // A returned address without a valid id shows the empty-address prompt
                        // again, but the model keeps any address id set earlier.
                        AddListBean bean = (AddListBean) data.getSerializableExtra("bean");
                        if (bean != null && bean.getUser_address_id() != 0) {
                            tvEmptyAddress.setVisibility(View.GONE);
                            userDataParentView.setVisibility(View.VISIBLE);
                            mModel.setCurrentAddressId(bean.getUser_address_id());
                            tvUserName.setText(bean.getReceiver());
                            // The full address is built by joining province, city, district and
                            // detail with no separators.
                            tvUserAddress.setText(bean.getProvince_name() + bean.getCity_name() + bean.getDistrict_name() + bean.getAddress_detail());
                            tvUserNumber.setText(bean.getReceiver_mobile());
                        } else {
                            tvEmptyAddress.setVisibility(View.VISIBLE);
                            userDataParentView.setVisibility(View.GONE);
                        }
                        break;
                    case 2://选择仓库
                        // The warehouse comes back as a Parcelable, while address and coupon
                        // results are read as Serializable extras.
                        RepertoryBean repertoryBean = (RepertoryBean) data.getParcelableExtra("repertory");
                        if (repertoryBean != null) {
                            mRepertoryName.setText(repertoryBean.getName());
                            mModel.setCurrentRepertoryId(repertoryBean.getStorehouse_id());
                        }
                        break;
                    case 1:
                        DiscoutBean.Coupon coupon = (DiscoutBean.Coupon) data.getSerializableExtra("coupon");
                        // A null coupon is stored too, which clears any earlier choice so
                        // refreshSelectCount no longer subtracts it.
                        mModel.setCoupon(coupon);

                        if (coupon != null) {
                            tvCouponCount.setText("已使用");
                        } else if (mModel.getConfirmOrderBean().getCoupon() != null) {
                            // With no coupon chosen, the label goes back to the available coupon
                            // count.
                            tvCouponCount.setText(mModel.getConfirmOrderBean().getCoupon().getCoupon_total() + "张券");
                        }
                        refreshSelectCount();
                        break;
                    default:
                        break;
                }

                break;
        }
    }

    @Override
    public void onCreateScoreOrderSuccess(ScoreOrderBean scoreOrderBean) {
        OrderSuccessBean orderSuccessBean = new OrderSuccessBean();
        orderSuccessBean.setActivity("score");
        // The pay flag is 0 when the point total is zero or less, otherwise 1.
        orderSuccessBean.setPay(scoreOrderBean.getPay_total_score() <= 0 ? 0 : 1);
        orderSuccessBean.setPaytype("积分支付");
        orderSuccessBean.setPay_total_price(scoreOrderBean.getPay_total_score());
        orderSuccessBean.setOrder_id(scoreOrderBean.getOrder_id());
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", orderSuccessBean);
        // Point orders skip the checkout screen and go straight to the payment-result screen.
        loadActivity(WXPayEntryActivity.class, bundle);
        // Broadcasts a "pay_success" event on the EventBus for other screens before this one
        // closes.
        EventBus.getDefault().post(new EventBean<>("pay_success", null));
        finish();
    }

    @Override
    public void onCreateOrderSuccess(String activityId, OrderSuccessBean bean) {
        Toast.makeText(ConfirmOrderActivity.this, "下单成功，请到我的订单查看", Toast.LENGTH_SHORT).show();
        // A zero total from the server falls back to the total computed here, which already has
        // the per-line point cuts and the coupon subtracted and the freight added.
        if(bean.getPay_total_price()==0)
        bean.setPay_total_price(totalPrice);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        // The activity type is set on the bean and also passed as a separate "activity_id" string
        // in the bundle.
        bean.setActivity(activityId);
        bundle.putString("activity_id", activityId);
        loadActivity(CheckStandActivity.class, bundle);
        finish();
    }

    @Override
    public void onCreateOrderFail(String activityId, int code, String msg) {
        // The server message is shown only for types other than flash, bargain and group, which
        // get fixed texts instead.
        String info = "下单失败：" + msg;
        switch (activityId) {
            case "flash":
                info = "秒杀失败";
                break;
            case "bargain":
                info = "砍价失败，请重新砍价";
                break;
            case "group":
                info = "拼团失败";
                break;
        }
        ToastUtl.showShortToast(info);
    }

    @Override
    public void loadActivity(Class clazz, Bundle bundle) {
        // Any bundle is nested under the "bundle" extra, so target screens must read it from that
        // key.
        Intent intent = new Intent(this, clazz);
        if (bundle != null)
            intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Bargain orders post "checkstandfinish" whenever this screen is destroyed, whether or not
        // an order was placed.
        if (mModel.getConfirmOrderBean() != null && "bargain".equals(mModel.getConfirmOrderBean().getActivity()))
            EventBus.getDefault().post(new EventBean<>("checkstandfinish", null));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields after the base onCreate has run.
        ButterKnife.bind(this);
    }
}
