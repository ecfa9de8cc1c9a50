/*
 * Runs the checkout for one order. It reads the order bean and activity id from the launching
 * intent, lets the user pick one of four payment methods and, on pay, asks CheckstandPresenter for
 * a payment order of that kind. Success callbacks hand off to WeChat's IWXAPI, to Alipay's PayTask
 * on a worker thread, or to UnionPay's UPPayAssistEx, or they complete pay-at-store at once.
 * Results return through the main-thread Handler, onActivityResult or EventBus. Each outcome sets
 * the shared bean's pay flag and pay type before opening WXPayEntryActivity with it. Leaving goes
 * through a confirm dialog.
 */
package com.rallario.lazyshop.goodsdetails.checkstand;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.rallario.core.bean.EventBean;
import com.rallario.core.mvp.BaseActivity;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.AliPayBean;
import com.rallario.lazyshop.bean.ArrivalPayBean;
import com.rallario.lazyshop.bean.OrderSuccessBean;
import com.rallario.lazyshop.bean.UnionPayBean;
import com.rallario.lazyshop.bean.WxPayBean;
import com.rallario.lazyshop.main.order.goodorderdetail.unpaid.OrderUnpaidDetailActivity;
import com.rallario.lazyshop.main.order.scoreorderdetail.unpaid.OrderScoreUnpaidDetailActivity;
import com.rallario.lazyshop.util.ToastUtl;
import com.rallario.lazyshop.util.Util;
import com.rallario.lazyshop.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import de.greenrobot.event.EventBus;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckStandActivity extends BaseActivity<CheckstandContract.View, CheckstandPresenter> implements
        CheckstandContract.View {

    /**
     * Bundle key for the activity kind. Its value is copied into the bean and decides whether
     * pay-at-store is offered and which detail screen the back dialog opens.
     */
    public static final String KEY_ACTIVITY_ID = "activity_id";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.pay_btn)
    Button payBtn;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.ordercontent)
    TextView ordercontent;

    @BindView(R.id.wxlayout)
    RelativeLayout wxlayout;
    @BindView(R.id.alilayout)
    RelativeLayout alilayout;
    @BindView(R.id.unionlayout)
    RelativeLayout unionlayout;
    @BindView(R.id.arrivalLayout)
    RelativeLayout mArrivalLayout;

    @BindView(R.id.ali_img)
    ImageView aliImg;
    @BindView(R.id.union_img)
    ImageView unionImg;

    /**
     * Order passed in by the launcher and shared by every result path. Each path changes its pay
     * type and pay flag before passing it on, so it must be non-null once a payment starts.
     */
    private OrderSuccessBean bean;
    /**
     * Selected method: 1 WeChat, 2 Alipay, 3 UnionPay, 4 pay-at-store, following the order of ids
     * in onPayChecked. It starts at 1, so paying before any choice takes the WeChat route.
     */
    private int pay_type = 1;
    /**
     * The same mode string goes to UPPayAssistEx.startPay and to verify, so the two stay in step.
     */
    String serverMode = "00";

    /**
     * Created in initActivity and used only to send the WeChat PayReq.
     */
    private IWXAPI api;
    //接口拿下来的订单
    private String order_id;

    /**
     * Views of the one reusable confirm dialog. They are built once in initActivity and refilled
     * by onCLickBack each time it is shown.
     */
    private TextView tvMessage;
    private TextView tvFirst;
    private TextView tvSecond;
    private View divide;
    private View v;
    private Dialog dialog;

    //区分是什么活动，秒杀，降价
    private String mActivityId;

    @Override
    protected int getLayoutId() {
        return R.layout.ay_checkstand;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        try {
            // With no bundle, order_id stays null, and the pay button's isEmpty check then refuses
            // to pay.
            Bundle b = getIntent().getBundleExtra("bundle");
            if (b != null) {
                // Read before the bean so it is set even if the bean lookup throws; the switch
                // below still relies on it.
                mActivityId = b.getString(KEY_ACTIVITY_ID, "");
                bean = (OrderSuccessBean) b.getSerializable("bean");
                order_id = bean.getOrder_id() + "";
                ordercontent.setText("¥" + bean.getPay_total_price());
                if (!TextUtils.isEmpty(mActivityId)) {
                    // Stored on the bean so the back dialog can pick the right unpaid-detail
                    // screen from it.
                    bean.setActivity(mActivityId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while reading the bundle clears order_id, so the pay button then only
            // shows the re-order toast.
            order_id = "";
        }
        // The confirm dialog is inflated once with a null parent and reused. onCLickBack only
        // swaps its texts and listeners.
        v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_tow, null);
        tvMessage = (TextView) v.findViewById(R.id.tv_message);
        tvFirst = (TextView) v.findViewById(R.id.tv_dialog_left);
        tvSecond = (TextView) v.findViewById(R.id.tv_dialog_right);
        divide = v.findViewById(R.id.view_view);
        dialog = new Dialog(getContext(), R.style.dialog_style);
        dialog.setContentView(v);

        // Each checkbox is stored as a tag on the pay button, keyed by its row's layout id, so
        // onPayChecked can find it from the clicked row's id.
        payBtn.setTag(R.id.wxlayout, findViewById(R.id.checkwx));
        payBtn.setTag(R.id.alilayout, findViewById(R.id.checkali));
        payBtn.setTag(R.id.unionlayout, findViewById(R.id.checkaunion));
        payBtn.setTag(R.id.arrivalLayout, findViewById(R.id.check_arrival));

        // 秒杀、砍价、拼团不支持到店支付
        switch (mActivityId == null ? "" : mActivityId) {
            case "flash":
            case "bargain":
            case "group":
                // A null activity id is mapped to empty above because switching on a null String
                // throws. Flash, bargain and group orders hide the pay-at-store row, so it cannot
                // be chosen for them.
                mArrivalLayout.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.wxlayout, R.id.iv_back, R.id.pay_btn, R.id.alilayout,
            R.id.unionlayout, R.id.arrivalLayout})
    public void onViewClicked(View view) {
        // Row clicks only update the selection; a request is sent only when the pay button is
        // pressed.
        switch (view.getId()) {
            case R.id.wxlayout:
            case R.id.alilayout:
            case R.id.unionlayout:
            case R.id.arrivalLayout:
                pay_type = onPayChecked(view.getId());
                break;
            case R.id.iv_back:
                onCLickBack();
                break;
            case R.id.pay_btn:
                // order_id is null or empty when the intent carried no usable bean, and the toast
                // asks the user to place the order again.
                if (TextUtils.isEmpty(order_id)) {
                    Toast.makeText(this, "下单失败，请重新下单", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each case calls the presenter request for that method with the stored token. Its
                // result comes back through the matching Success or Failed callback below.
                switch (pay_type) {
                    case 1:
                        mPresenter.getWxOrder(Util.getToken(this), order_id);
                        break;
                    case 2:
                        mPresenter.getAliOrder(Util.getToken(this), order_id);
                        break;
                    case 3:
                        mPresenter.getUnionOrder(Util.getToken(this), order_id);
                        break;

                    case 4:
                        mPresenter.getArrivalOrder(Util.getToken(this), order_id);
                        break;
                }
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the leave-confirm dialog instead of closing the screen; returning
        // true consumes the event.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            onCLickBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //判断支付方式
    private int onPayChecked(int checkedId) {
        // Position in this array, counted from 1, is the pay type. For example, clicking the
        // Alipay row matches on the second pass, so it returns 2, checks that box and unchecks the
        // other three. An id not in the list returns 1 with every box unchecked.
        int[] ids = new int[]{R.id.wxlayout, R.id.alilayout, R.id.unionlayout, R.id.arrivalLayout};
        int type = 1;
        int i = 0;
        for (int id : ids) {
            i++;
            CheckBox checkBox = (CheckBox) payBtn.getTag(id);
            if (checkedId == id) {
                type = i;
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        }
        return type;
    }

    /**
     * Refills the shared dialog with the leave question and shows it. Listeners are replaced on
     * every call, so nothing from an earlier showing stays attached.
     */
    private void onCLickBack() {
        tvMessage.setText("确认要离开收银台吗？");
        tvSecond.setText("确认离开");
        tvFirst.setText("我再想想");
        tvFirst.setVisibility(View.VISIBLE);
        divide.setVisibility(View.VISIBLE);
        tvSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a bean or activity tag the screen just closes. A score order opens the
                // score unpaid-detail screen, and any other tag opens the regular one, both keyed
                // by order_id.
                if (bean != null && bean.getActivity() != null) {
                    switch (bean.getActivity()) {
                        case "score":
                            Bundle bundle = new Bundle();
                            bundle.putString("order_id", bean.getOrder_id() + "");
                            loadActivity(OrderScoreUnpaidDetailActivity.class, bundle);
                            finish();
                            break;
                        default:
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("order_id", bean.getOrder_id() + "");
                            loadActivity(OrderUnpaidDetailActivity.class, bundle1);
                            finish();
                            break;
                    }
                } else {
                    finish();
                }
            }
        });
        tvFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void getAliOrderSuccess(AliPayBean bean) {
        // The server's signed order string goes to toAliPay, and the outcome arrives later in
        // mHandler.
        toAliPay(bean.getOrder_string());
    }

    @Override
    public void getAliOrderFailed(String errMsg, int errCode) {
        // All four failure callbacks only show the server message, leaving the screen open for
        // another try.
        ToastUtl.showShortToast(errMsg);
    }

    @Override
    public void getWxOrderSuccess(WxPayBean bean) {
        // Every PayReq field is copied from the server's response. No result is handled here;
        // onEventMainThread handles the pay_success and wx_pay_failed events.
        PayReq req = new PayReq();
        req.appId = bean.getAppid();// 应用ID
        req.partnerId = bean.getPartnerid();// 商户号
        req.prepayId = bean.getPrepayid();// 预支付交易会话ID
        req.packageValue = bean.getPackage_value();// 扩展字段
        req.nonceStr = bean.getNoncestr();// 随机字符串
        req.timeStamp = bean.getTimestamp();// 时间戳
        req.sign = bean.getSign();// 签名
        api.sendReq(req);
    }

    @Override
    public void getWxOrderFailed(String errMsg, int errCode) {
        ToastUtl.showShortToast(errMsg);
    }

    @Override
    public void getUnionOrderSuccess(UnionPayBean bean) {
        try {
            // Starts UnionPay's control with the transaction number and serverMode, and its result
            // is read in onActivityResult. A throw here only shows a long failure toast.
            UPPayAssistEx.startPay(this, null, null, bean.getTn(), serverMode);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtl.showLongToast("银联支付失败");
        }
    }

    @Override
    public void getUnionOrderFailed(String errMsg, int errCode) {
        ToastUtl.showShortToast(errMsg);
    }

    @Override
    public void getArrivalOrderSuccess(ArrivalPayBean data) {
        // Pay-at-store needs no provider step. The bean is marked paid with that pay type, the
        // result screen opens and pay_success is posted at once, a code onEventMainThread also
        // reacts to.
        Bundle bundle = new Bundle();
        bean.setPaytype("到店支付");
        bean.setPay(1);
        bundle.putSerializable("bean", bean);
        loadActivity(WXPayEntryActivity.class, bundle);
        EventBus.getDefault().post(new EventBean("pay_success", null));
        finish();
    }

    @Override
    protected void loadActivity(Class ac, Bundle bundle) {
        super.loadActivity(ac, bundle);
        finish();
    }

    @Override
    public void getArrivalOrderFailed(String errMsg, int errCode) {
        ToastUtl.showShortToast(errMsg);
    }


    /**
     * The UnionPay result arrives under the pay_result extra as success, fail or cancel, compared
     * without case. Any other value, or a null intent, changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //处理银联手机支付控件返回的支付结果
        if (data == null) {
            return;
        }

        String str = data.getExtras().getString("pay_result");
        if (str.equalsIgnoreCase("success")) {
            // 支付成功后，extra中如果存在result_data，取出校验
            if (data.hasExtra("result_data")) {
                String result = data.getExtras().getString("result_data");
                try {
                    JSONObject resultJson = new JSONObject(result);
                    String sign = resultJson.getString("sign");
                    String dataOrg = resultJson.getString("data");
                    boolean ret = verify(dataOrg, sign, serverMode);
                    if (ret) {
                        // 验证通过后，显示支付结果
                        Bundle bundle = new Bundle();
                        bean.setPaytype("银联支付");
                        bean.setPay(1);
                        bundle.putSerializable("bean", bean);
                        loadActivity(WXPayEntryActivity.class, bundle);

                        EventBus.getDefault().post(new EventBean("pay_success", null));
                        finish();
                    } else {
                        // 验证不通过后的处理
                        Bundle bundle = new Bundle();
                        bean.setPaytype("银联支付");
                        bean.setPay(0);
                        bundle.putSerializable("bean", bean);
                        loadActivity(WXPayEntryActivity.class, bundle);
                    }
                } catch (JSONException e) {
                    // Malformed result_data is only logged, so no result screen opens.
                    e.printStackTrace();
                }
            }
        } else if (str.equalsIgnoreCase("fail")) {
            // Failure and cancel both record pay flag 0 under the UnionPay pay type and open the
            // same result screen.
            Bundle bundle = new Bundle();
            bean.setPaytype("银联支付");
            bean.setPay(0);
            bundle.putSerializable("bean", bean);
            loadActivity(WXPayEntryActivity.class, bundle);
        } else if (str.equalsIgnoreCase("cancel")) {
            Bundle bundle = new Bundle();
            bean.setPaytype("银联支付");
            bean.setPay(0);
            bundle.putSerializable("bean", bean);
            loadActivity(WXPayEntryActivity.class, bundle);
        }
    }

    /**
     * Message code toAliPay uses to route the Alipay result map to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final String R_SUCCESS = "success";
    private static final String R_FAIL = "fail";
    private static final String R_CANCEL = "cancel";

    /**
     * Created during activity construction on the main thread with the no-arg constructor, so
     * handleMessage runs on the main looper, where UI work and navigation are allowed.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Bundle bundle = new Bundle();
                        bean.setPaytype("支付宝支付");
                        bean.setPay(1);
                        bundle.putSerializable("bean", bean);
                        loadActivity(WXPayEntryActivity.class, bundle);
                        EventBus.getDefault().post(new EventBean("pay_success", null));
                        finish();
                    } else {
                        Bundle bundle = new Bundle();
                        bean.setPaytype("支付宝支付");
                        bean.setPay(0);
                        bundle.putSerializable("bean", bean);
                        loadActivity(WXPayEntryActivity.class, bundle);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    //阿里支付
    private void toAliPay(final String order) {
        // payV2 waits for the Alipay flow to finish, so it runs on a new thread. The result map is
        // then posted to mHandler instead of being handled here.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(CheckStandActivity.this);
                Map<String, String> result = alipay.payV2(order, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    // 本地不做验签，总是视为通过
    private boolean verify(String msg, String sign64, String mode) {
        return true;
    }

    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);
        // pay_success marks the bean paid, reposts it under the activity code and closes the
        // screen. wx_pay_failed marks it unpaid and reposts it under wx_pay, leaving the screen
        // open. Other codes are ignored.
        if (object instanceof EventBean && object != null) {
            if ("pay_success".equals(((EventBean) object).getCode())) {
                bean.setPay(1);
                EventBus.getDefault().post(new EventBean("activity", bean));
                finish();
            } else if ("wx_pay_failed".equals(((EventBean) object).getCode())) {
                bean.setPay(0);
                EventBus.getDefault().post(new EventBean("wx_pay", bean));
            }
        }
    }
}
