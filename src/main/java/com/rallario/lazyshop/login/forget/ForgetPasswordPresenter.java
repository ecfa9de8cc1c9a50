/*
 * Runs the requests and the resend countdown for the password-recovery screen. Login and send-code
 * calls go through HttpManager, and their results are forwarded to the attached View. A background
 * thread posts one tick per second to mhandler, which decrements the shared countdown and updates
 * the View. The countdown, the flag and the ticker reference tie the thread and the handler
 * together.
 */
package com.rallario.lazyshop.login.forget;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BasePresenterImpl;
import com.rallario.lazyshop.bean.LoginBean;
import com.rallario.lazyshop.config.HttpService;
import com.rallario.lazyshop.util.Util;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class ForgetPasswordPresenter extends BasePresenterImpl<FogetPasswordModel, FogetPasswordContract.View>
        implements FogetPasswordContract.Presenter {

    /**
     * Seconds left, reset to 60 by secondNumb; only handleMessage decrements it.
     */
    int countdown = 60;
    /**
     * Cleared by the handler once countdown is already 0, which ends the ticker loop on its next
     * check.
     */
    volatile boolean flag = true;
    /**
     * The ticker thread started by the latest secondNumb call. Older ticker threads stop looping.
     */
    private volatile Thread ticker;
    /**
     * Created with the no-argument constructor, so ticks run on the Looper of the thread that
     * builds the presenter. Example: the first tick turns 60 into 59. The sixtieth shows 0, and
     * the sixty-first clears flag.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (countdown > 0) {
                    countdown--;
                    // With no view attached the UI update is skipped, but the countdown still
                    // advances.
                    if (mView != null) {
                        mView.setTime(countdown);
                    }
                } else {
                    flag = false;
                }

            }
        }
    };

    /**
     * 登录 （验证码登陆，密码登陆）
     *
     * @param mobile
     * @param password
     * @param login_type (sms,password)
     */
    @Override
    public void loginByPassword(final String mobile, final String password, final String login_type, final String smscode) {
        HttpManager.getInstance().doHttpDeal(
                mView.getContext(), true, false, 3, new HttpResponseProvider<LoginBean>() {

                    @Override
                    public void onResponse(LoginBean logBean) {
                        // A Toast of the bean's toString is shown before the view is told about
                        // the success.
                        Toast.makeText(mView.getContext(), logBean.toString(), Toast.LENGTH_SHORT).show();
                         mView.loginSuccess(logBean);
                    }

                    @Override
                    public void onFailure(String error, int errCode) {
                        Toast.makeText(mView.getContext(), error, Toast.LENGTH_SHORT).show();
                        mView.loginField(error, errCode);
                    }
                },

                new ObservableProvider<HttpService>() {
                    @Override
                    public Observable getObservable(HttpService api, Map<String, String> map) {
                        // The map is filled when the request is built; for SMS login the password
                        // entry holds the empty string the activity passes.
                        map.put("mobile", mobile);
                        map.put("password", password);
                        map.put("login_type", login_type);
                        map.put("smscode", smscode);
                        return api.login(map);
                    }
                }
        );
    }

    /**
     * 保存登陆用户名
     *
     * @param phone
     */
    @Override
    public void savePhone(String phone) {
        Util.savePhone(mView.getContext(), phone);
    }

    /**
     * 发送验证码
     *
     * @param mobile
     */
    @Override
    public void senSms(final String mobile) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 5, new HttpResponseProvider<ArrayList<String>>() {

            @Override
            public void onResponse(ArrayList<String> smsBean) {
                mView.getSmsSuccess();
            }

            @Override
            public void onFailure(String errorMsg, int errCode) {
                Log.i("info", "errorMsg==" + errorMsg + "---" + errCode);
                mView.getSmsFaied(errorMsg, errCode);
            }

        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService api, Map map) {
                map.put("mobile", mobile);
                // Requests a code of the "login" type, the same kind loginByPassword consumes with
                // login_type "sms".
                map.put("sms_type", "login");
                return api.getSmsCode(map);
            }
        });
    }

    /**
     * 保存token
     *
     * @param access_token
     */
    @Override
    public void saveToken(String access_token) {
        Util.saveToken(mView.getContext(), access_token);
    }

    /**
     * 倒计时
     */
    @Override
    public void secondNumb() {
        // Resetting flag and countdown before starting makes a repeat call restart cleanly from
        // 60.
        flag = true;
        countdown = 60;
        ticker = new Thread() {
            @Override
            public void run() {
                super.run();
                // The identity check stops any older thread once a newer secondNumb call has
                // replaced ticker; volatile makes that replacement visible here.
                while (flag && ticker == this) {
                    try {
                        mhandler.sendEmptyMessage(1);
                        // If interrupted, the exception is only printed and the loop carries on,
                        // so a tick may come early.
                        sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        ticker.start();
    }
}
