/*
 * Runs the login and SMS-code requests through HttpManager and forwards each outcome to the view's
 * matching success or failure callback. It also drives the resend countdown: a background ticker
 * thread posts message 1 to mhandler about once a second. The handler decrements countdown and
 * pushes it to the view; when it finds countdown already at zero, it clears flag, which ends the
 * ticker's loop. countdown, flag and ticker are shared between secondNumb, the ticker thread and
 * the handler.
 */
package com.rallario.lazyshop.login;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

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

public class LoginPresenter extends BasePresenterImpl<LoginModel, LoginContract.View> implements LoginContract.Presenter {
    /**
     * Seconds left before a resend; reset to 60 by each secondNumb.
     */
    int countdown = 60;     //设置计数秒数
    /**
     * Volatile because the handler writes it on its looper thread and the ticker thread reads it.
     */
    volatile boolean flag = true;
    /**
     * The ticker thread started by the latest secondNumb call. Older ticker threads stop looping.
     */
    private volatile Thread ticker;

    @Override
    public void loginByPassword(final String phone, final String password, final String logintype, final String smscode) {
        // The request parameters are built in getObservable, and the outcome goes to loginSuccess
        // or loginField.
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 5,
                new HttpResponseProvider<LoginBean>() {
                    @Override
                    public void onResponse(LoginBean logBean) {
                        mView.loginSuccess(logBean);
                    }

                    @Override
                    public void onFailure(String error, int code) {
                        mView.loginField(error, code);
                    }
                }, new ObservableProvider<HttpService>() {
                    @Override
                    public Observable getObservable(HttpService httpService, Map<String, String> map) {
                        // All four values are sent in both modes; the login_type value tells the
                        // server which one to check.
                        map.put("mobile", phone);
                        map.put("password", password);
                        map.put("login_type", logintype);
                        map.put("smscode", smscode);
                        return httpService.login(map);
                    }
                });
    }

    @Override
    public void savePhone(String phone) {
        Util.savePhone(mView.getContext(), phone);
    }

    @Override
    public void senSms(final String phone) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 5,
                new HttpResponseProvider<ArrayList<String>>() {
                    @Override
                    public void onResponse(ArrayList<String> strings) {

                        // The returned list is ignored; only success matters to the view.
                        mView.getSmsSuccess();
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        Log.i("info", "errorMsg==" + errorMsg + "---" + errorCode);
                        mView.getSmsFaied(errorMsg, errorCode);

                    }
                }, new ObservableProvider<HttpService>() {
                    @Override
                    public Observable getObservable(HttpService httpService, Map map) {

                        map.put("mobile", phone);
                        map.put("sms_type", "login");
                        return httpService.getSmsCode(map);
                    }
                });
    }

    @Override
    public void saveToken(String string) {
        Util.saveToken(mView.getContext(), string);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the presenter, so
     * handleMessage and setTime run there, not on the ticker thread.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Trace: after a reset to 60, the first message yields 59, and so on until a
                // message yields 0 and calls setTime(0). The next message finds 0 and clears flag,
                // so about 61 messages are posted.
                if (countdown > 0) {
                    countdown--;
                    // Ticks keep arriving on the ticker's own schedule, so the view is checked
                    // before each update.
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
     * Resets the counter and starts a thread that posts message 1 about once a second until flag
     * is false or a later call starts a newer thread.
     */
    @Override
    public void secondNumb() {
        flag = true;
        countdown = 60;
        ticker = new Thread() {
            @Override
            public void run() {
                super.run();
                while (flag && ticker == this) {
                    try {
                        mhandler.sendEmptyMessage(1);
                        // The send comes before the sleep, so the first tick (60 to 59) shows at
                        // once. An interrupt only logs, and the loop goes on.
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
