/*
 * An RxJava subscriber that shows a loading dialog while a request runs and hides it on the first
 * result, on completion or on error, then forwards the outcome to an HttpResponseProvider. Errors
 * are sorted into fixed messages and numeric codes, which are passed as the type argument of
 * onFailure. The context is held weakly, so a dialog is shown and failures are reported only while
 * the context is still reachable.
 */
package com.rallario.core.http.subscribers;

import android.content.Context;
import android.content.DialogInterface;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.utils.CommonUtils;
import com.rallario.core.utils.LoadingDialog;

import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.Subscriber;

public class ProgressSubscriber<T> extends Subscriber<T> {

    private HttpResponseProvider responseListener;
    /**
     * 操作的上下文
     */
    private WeakReference<Context> mActivity;
    /**
     * 点击手机的返回键时，是否取消进度条
     */
    private boolean cancel;
    private boolean isShowDialog = true;

    /**
     * These are the failure codes given to onFailure; BaseResponse also compares TOKEN_EXPIRED
     * against server result codes.
     */
    public static final int UNKOWN_ERROR_CODE = 0;
    public static final int NET_TIME_OUT_CODE = 3;
    public static final int CONNECTION_ERROR_CODE = 4;
    public static final int JSON_PARSER_ERROR_CODE = 5;
    public static final int UNKOWN_HOST_CODE = 2;
    public static final int TOKEN_EXPIRED = 10001;
    private static final String NET_TIME_OUT = "网络超时";
    private static final String CONNECTION_ERROR = "网络连接失败";
    private static final String JSON_PARSER_ERROR = "数据解析错误";
    private static final String UNKOWN_HOST = "没有找到服务器";
    private static final String TOKEN_EXPIRED_ERROR = "TOKEN过时";

    /**
     * Sets cancel to false, so the back key cannot cancel the dialog.
     */
    public ProgressSubscriber(HttpResponseProvider listener, Context context, boolean isShowDialog) {
        this.responseListener = listener;
        this.mActivity = new WeakReference<>(context);
        this.cancel = false;
        this.isShowDialog = isShowDialog;
    }

    public ProgressSubscriber(HttpResponseProvider subscriberOnNextListener, Context context, boolean cancel, boolean isShowDialog) {
        this.responseListener = subscriberOnNextListener;
        this.mActivity = new WeakReference<>(context);
        this.cancel = cancel;
        this.isShowDialog = isShowDialog;
    }

    /**
     * 显示Dialog
     */
    private void showProgressDialog() {
        if (isShowDialog) {
            Context context = mActivity.get();
            if (context != null) {
                // The cancel flag decides whether the dialog can be cancelled; cancelling it
                // unsubscribes, which stops the request.
                LoadingDialog.show(context, "正在加载中", cancel,
                        new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                if (cancel) {
                                    onCancelProgress();
                                }
                            }
                        });
            }
        }
    }

    /**
     * 隐藏Dialog
     */
    private void dismissProgressDialog() {
        // Called without any check, even when no dialog was shown because isShowDialog was false.
        LoadingDialog.dismiss();
    }

    /**
     * 开始，显示ProgressDialog
     */
    @Override
    public void onStart() {
        // Runs on the thread that calls subscribe, before the request is made.
        showProgressDialog();
    }

    /**
     * 完成，隐藏
     */
    @Override
    public void onCompleted() {
        dismissProgressDialog();
        onCancelProgress();
    }

    public void onCancelProgress() {
        // The guard lets this method be called from several callbacks in turn: onNext,
        // onCompleted, onError and the dialog's cancel listener.
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }

    /**
     * 对错误进行统一处理 隐藏ProgressDialog
     *
     * @param e
     */
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        dismissProgressDialog();
        onCancelProgress();
        Context context = mActivity.get();
        if (context != null) {
            // The order of checks matters. With no connectivity, the failure is reported as a
            // connection error whatever the exception. Otherwise the exact message "token is
            // expired" maps to TOKEN_EXPIRED, and then the exception types are checked. Anything
            // else passes its own message with code 0; for example, a SocketTimeoutException while
            // online gives NET_TIME_OUT with code 3.
            if (responseListener != null && !CommonUtils.isNetworkConnected(context)) {
                responseListener.onFailure(CONNECTION_ERROR, CONNECTION_ERROR_CODE);

            } else if ("token is expired".equals(e.getMessage())) {
                if (responseListener != null) {
                    responseListener.onFailure(e.getMessage(), TOKEN_EXPIRED);
                }
            } else if (e instanceof UnknownHostException) {
                if (responseListener != null) {
                    responseListener.onFailure(UNKOWN_HOST, UNKOWN_HOST_CODE);
                }
            } else if (e instanceof SocketTimeoutException) {
                if (responseListener != null) {
                    responseListener.onFailure(NET_TIME_OUT, NET_TIME_OUT_CODE);
                }
            } else if (e instanceof ConnectException) {
                if (responseListener != null) {
                    responseListener.onFailure(CONNECTION_ERROR, CONNECTION_ERROR_CODE);
                }
            } else if (e instanceof JsonParseException || e instanceof MalformedJsonException) {
                if (responseListener != null) {
                    responseListener.onFailure(JSON_PARSER_ERROR, JSON_PARSER_ERROR_CODE);
                }
            } else {
                if (responseListener != null) {
                    responseListener.onFailure(e.getMessage(), UNKOWN_ERROR_CODE);
                }
            }
        }
    }

    /**
     * 将onNext方法中的返回结果交给Activity或Fragment自己处理
     *
     * @param t 创建Subscriber时的泛型类型
     */
    @Override
    public void onNext(T t) {
        // Dismisses the dialog and unsubscribes before handing the item on, so the listener
        // receives the data after the dialog is gone.
        dismissProgressDialog();
        onCancelProgress();
        if (responseListener != null) {
            responseListener.onResponse(t);
        }
    }
}
