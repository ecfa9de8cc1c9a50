/*
 * Runs the registration network calls and the 60-second resend countdown for the registration
 * view. senSms and regist fill request maps and report back through the view's success or failure
 * callbacks. secondNumb starts a background thread that posts a tick to mhandler each second. The
 * handler lowers countdown and passes it to setTime, then clears flag once the count is spent,
 * which ends the thread.
 */
package com.rallario.lazyshop.login.regist;

import android.os.Handler;
import android.os.Message;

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

public class RegistPresenter extends BasePresenterImpl<RegistModel, RegistContract.View> implements RegistContract.Presenter {
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the presenter. Starting from 60, ticks 1 to 60 report 59 down to 0, and the 61st tick finds
     * countdown at 0 and clears flag.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (countdown > 0) {
                        countdown--;
                        if (mView != null) {
                            mView.setTime(countdown);
                        }
                    } else {
                        flag = false;
                    }
            }
        }
    };
    int countdown = 60;
    /**
     * Volatile because the worker thread reads flag and worker while the calling thread writes
     * them.
     */
    volatile boolean flag = true;
    private volatile Thread worker;

    @Override
    public void saveToken(String access_token) {
        Util.saveToken(mView.getContext(), access_token);

    }

    @Override
    public void regist(String phone, String code, String recPhone, int recType) {

        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 5, new HttpResponseProvider<LoginBean>() {

            @Override
            public void onResponse(LoginBean o) {
                mView.registSuccess(o);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                mView.registField(errorMsg, errorCode);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpService, Map<String, String> map) {
                map.put("mobile", phone);
                map.put("smscode", code);
                // Left out when no referrer was chosen: Retrofit refuses a null query value.
                if (recPhone != null) {
                    map.put("refereemobile", recPhone);
                }
                // Sent as text, e.g. 2 becomes "2".
                map.put("type", "" + recType);
                return httpService.regist(map);
            }
        });
    }

    @Override
    public void senSms(String phone) {
        HttpManager.getInstance().doHttpDeal(mView.getContext(), true, false, 5, new HttpResponseProvider<ArrayList<String>>() {
            @Override
            public void onResponse(ArrayList<String> o) {
                mView.getSmsSuccess();
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                mView.getSmsFailed(errorMsg, errorCode);
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpService, Map map) {
                map.put("mobile", phone);
                map.put("sms_type", "register");
                return httpService.getSmsCode(map);
            }
        });
    }

    @Override
    public void secondNumb() {
        flag = true;
        countdown = 60;
        // Drops ticks still queued from an earlier countdown so they do not cut into the new 60
        // seconds.
        mhandler.removeMessages(1);
        worker = new Thread() {
            @Override
            public void run() {
                super.run();
                // The worker == this check makes an older thread leave its loop on its next check
                // once secondNumb has replaced it.
                while (flag && worker == this) {
                    try {
                        mhandler.sendEmptyMessage(1);
                        sleep(1000);
                    } catch (InterruptedException e) {
                        // An interrupt is only logged; the loop keeps ticking until flag or worker
                        // changes.
                        e.printStackTrace();
                    }
                }
            }
        };
        worker.start();
    }
}
