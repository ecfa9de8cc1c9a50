/*
 * Shows a web page inside an X5 web view and lets that page call back into the app to leave or to
 * share a bargain or group-buy link. On start, initActivity reads the launching bundle, picks the
 * URL and title, and calls loadHtml, which configures the view, loads the page and registers the
 * JavaScriptinterface bridge. The bridge methods run on the UI thread and read the two bean fields
 * that initActivity sets. The share methods open a dialog, fetch share text from the server, and
 * hand the filled ShareBean to SharedUtil.SendToWX.
 */
package com.rallario.lazyshop.html;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallario.core.bean.EventBean;
import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.mvp.BaseActivity;
import com.rallario.core.utils.CommonUtils;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.GroupShareBean;
import com.rallario.lazyshop.bean.MyBargainBean;
import com.rallario.lazyshop.bean.OrderDetailBean;
import com.rallario.lazyshop.bean.ShareBean;
import com.rallario.lazyshop.config.HttpService;
import com.rallario.lazyshop.util.DialogUtils;
import com.rallario.lazyshop.util.SharedUtil;
import com.rallario.lazyshop.util.ToastUtl;
import com.rallario.lazyshop.util.Util;
import com.rallario.lazyshop.view.X5ProgressWebView;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class H5Activity extends BaseActivity {
    private String title;
    private String url;
    /**
     * Non-null only when the launching bundle holds a MyBargainBean under "bean". It then supplies
     * the URL, the "bargain" event tag and the data for helpBargain.
     */
    private MyBargainBean bean;
    /**
     * Non-null only when the bundle holds an OrderDetailBean under "groupbean". It is consulted
     * only after bean, for the URL, the "group" event tag and helpBargain's counterpart,
     * helpGroupBuy.
     */
    private OrderDetailBean myGroupBean;

    @Override
    protected int getLayoutId() {
        return R.layout.html;
    }
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webView)
    X5ProgressWebView webView;


    @BindView(R.id.bt_no_wifi)
    Button btNoWifi;
    @BindView(R.id.no_wifi_layout)
    LinearLayout noWifiLayout;


    @Override
    protected void initActivity(Bundle savedInstanceState) {

        // The check runs once at start. The page is still loaded below when offline, so it is
        // ready behind the hidden view.
        if (CommonUtils.isNetworkConnected(this)) {
            noWifiLayout.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        } else {
            webView.setVisibility(View.GONE);
            noWifiLayout.setVisibility(View.VISIBLE);
        }
        Intent intent = getIntent();
        try {
            // A missing "bundle" extra or a value of another type throws here. The exception is
            // caught and printed, so the field stays null and the next lookup still runs.
            bean = (MyBargainBean) getIntent().getBundleExtra("bundle").getSerializable("bean");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            myGroupBean = (OrderDetailBean) getIntent().getBundleExtra("bundle").getSerializable("groupbean");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The URL source is chosen by priority: the bargain bean, then the group bean, then a
        // plain "url" string. For example, a bundle with both beans loads the bargain URL.
        if (bean != null) {
            url = bean.getBargain_url();
        } else if (myGroupBean != null) {
            url = myGroupBean.getGroup_url();
        } else {
            url = intent.getBundleExtra("bundle").getString("url");
        }
        // The title always comes from the bundle. Unlike the bean reads above, this line and the
        // one before it are not guarded, so a missing "bundle" extra throws here.
        title = intent.getBundleExtra("bundle").getString("title");
        tvTitle.setText(title);

        loadHtml();
    }

    @OnClick({R.id.bt_no_wifi, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_no_wifi:
                // Pressing the retry button re-checks connectivity, swaps the visible layout and
                // reloads, whichever branch was taken.
                if (Util.isNetworkConnected(H5Activity.this)) {
                    noWifiLayout.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                } else {
                    noWifiLayout.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                }
                loadHtml();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void loadHtml() {
        webView.setBackgroundColor(0);
        webView.getSettings().setJavaScriptEnabled(true); // 设置支持javaScript脚本
        // The cache is cleared before the cache-first mode is set. Because of this order, the
        // first load after each call goes to the network, and later navigations may be served from
        // cache.
        webView.clearCache(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        webView.setHorizontalScrollBarEnabled(false);
        // 设置不用系统浏览器打开,直接显示在当前Webview
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                }
                view.loadUrl(url);// 载入网页
                return true;
            }
        });
        Map<String, String> extraHeaders = new HashMap<>();
        // The header is attached only to this initial request.
        extraHeaders.put("ISINLAZYSHOP", "1");
        webView.loadUrl(url, extraHeaders);
        // Page scripts reach the bridge methods through the global name "JavaScriptInterface".
        // Only methods annotated with @JavascriptInterface are callable from the page.
        webView.addJavascriptInterface(new JavaScriptinterface(this), "JavaScriptInterface");

        webView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, final boolean hasFocus) {
                if (hasFocus) {
                    try {
                        // The private mDefaultScale field is reset to 1.0 by reflection each time
                        // the view gains focus. If the field does not exist or cannot be written,
                        // the exception is printed and the focus change carries on.
                        final Field defaultScale = WebView.class.getDeclaredField("mDefaultScale");
                        defaultScale.setAccessible(true);
                        defaultScale.setFloat(webView, (float) 1.0);
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * The bridge methods are invoked from a background thread, not the main thread. Each one
     * therefore posts its work with runOnUiThread before touching views, dialogs or the activity.
     */
    public class JavaScriptinterface {

        Context context;

        public JavaScriptinterface(Context c) {
            context = c;
        }

        @JavascriptInterface
        public void goToHomePage() {
            H5Activity.this.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // The event tag reports which bean opened the page. When neither bean is set,
                    // no event is posted, but the activity still finishes.
                    if (bean != null) {
                        EventBus.getDefault().post(new EventBean<>("home_page", "bargain"));
                    } else if (myGroupBean != null) {
                        EventBus.getDefault().post(new EventBean<>("home_page", "group"));
                    }
                    finish();
                }
            });
        }

        @JavascriptInterface
        public void helpBargain() {
            H5Activity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final ShareBean shareBean = new ShareBean();
                    // Without a bargain bean the call does nothing, and no dialog is shown.
                    if (bean != null) {
                        shareBean.setUrl(bean.getBargain_url());
                        shareBean.setTitle(bean.getGoods_title());
                        shareBean.setDescription(bean.getAttr_values());
                        shareBean.setImageUrl(bean.getThumb());
                    } else {
                        return;
                    }
                    DialogUtils utils = new DialogUtils();
                    // The dialog's confirm callback maps to type "wx" and its cancle callback to
                    // type "circle". The type then decides the boolean passed to SendToWX.
                    utils.showShareDialog(H5Activity.this, new DialogUtils.OnResultListener() {
                        @Override
                        public void confirm() {
                            getShareTitle(shareBean, "wx");
                        }

                        @Override
                        public void cancle() {
                            getShareTitle(shareBean, "circle");
                        }
                    });
                }
            });
        }

        /**
         * This method is called from the dialog callbacks, not from the page. It fetches bargain
         * share text and sends the bean once the response arrives.
         */
        public void getShareTitle(final ShareBean shareBean, final String type) {

            HttpManager.getInstance().doHttpDeal(H5Activity.this, false, false, 5, new HttpResponseProvider<GroupShareBean>() {
                @Override
                public void onResponse(GroupShareBean response) {
                    // Any type other than "wx" or "circle" matches no case, so nothing is sent.
                    switch (type) {
                        case "wx":
                            // The server title is a template in which "{goods_title}" is replaced
                            // with the goods title. For example, a template of "Help cut
                            // {goods_title}" with the title "Tea" gives "Help cut Tea". The server
                            // description then replaces the attribute text set earlier.
                            shareBean.setTitle(response.getTitle().replace("{goods_title}", shareBean.getTitle()));
                            shareBean.setDescription(response.getDescription());
                            SharedUtil.SendToWX(H5Activity.this, shareBean, false);
                            break;

                        case "circle":
                            shareBean.setTitle(response.getTitle().replace("{goods_title}", shareBean.getTitle()));
                            shareBean.setDescription(response.getDescription());
                            SharedUtil.SendToWX(H5Activity.this, shareBean, true);
                            break;
                    }
                }

                @Override
                public void onFailure(String msg, int errorCode) {
                    // On a request failure, a long toast is shown and nothing is shared.
                    ToastUtl.showLongToast("邀请砍价失败");
                }
            }, new ObservableProvider<HttpService>() {
                @Override
                public Observable getObservable(HttpService provider, Map map) {
                    // The request map passed in comes from HttpManager and is forwarded to the
                    // bargain share endpoint unchanged.
                    return provider.getBargainShareInfo(map);
                }
            });
        }

        @JavascriptInterface
        public void helpGroupBuy() {
            H5Activity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Without a group bean the call does nothing.
                    if (myGroupBean == null) {
                        return;
                    }
                    final ShareBean shareBean = new ShareBean();
                    shareBean.setUrl(myGroupBean.getGroup_url());
                    // The title and thumbnail come from the first order line, so order_detail must
                    // hold at least one entry. An empty list throws at get(0).
                    shareBean.setTitle(myGroupBean.getOrder_detail().get(0).getGoods_title());
                    shareBean.setImageUrl(myGroupBean.getOrder_detail().get(0).getGoods_thumb());
                    DialogUtils utils = new DialogUtils();
                    utils.showShareDialog(H5Activity.this, new DialogUtils.OnResultListener() {
                        @Override
                        public void confirm() {
                            getGroupShareTitle(shareBean, "wx");
                        }

                        @Override
                        public void cancle() {
                            getGroupShareTitle(shareBean, "circle");
                        }
                    });
                }
            });
        }

        /**
         * This method mirrors getShareTitle but calls the group share endpoint. The group
         * ShareBean has no description until the response fills one in.
         */
        public void getGroupShareTitle(final ShareBean shareBean, final String type) {

            HttpManager.getInstance().doHttpDeal(H5Activity.this, false, false, 5, new HttpResponseProvider<GroupShareBean>() {
                @Override
                public void onResponse(GroupShareBean response) {
                    switch (type) {
                        case "wx":
                            shareBean.setTitle(response.getTitle().replace("{goods_title}", shareBean.getTitle()));
                            shareBean.setDescription(response.getDescription());
                            SharedUtil.SendToWX(H5Activity.this, shareBean, false);
                            break;

                        case "circle":
                            // The same "{goods_title}" substitution is applied here, using the
                            // first order line's goods title.
                            shareBean.setTitle(response.getTitle().replace("{goods_title}", shareBean.getTitle()));
                            shareBean.setDescription(response.getDescription());
                            SharedUtil.SendToWX(H5Activity.this, shareBean, true);
                            break;
                    }

                }

                @Override
                public void onFailure(String msg, int errorCode) {
                    // Failure shows a long toast and skips sharing.
                    ToastUtl.showLongToast("分享拼团失败");
                }
            }, new ObservableProvider<HttpService>() {
                @Override
                public Observable getObservable(HttpService provider, Map map) {
                    return provider.getGroupShareInfo(map);
                }
            });
        }
    }


}
