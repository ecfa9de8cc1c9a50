/*
 * Checks the server for a newer app version and, if one is found, offers an update dialog, asks
 * for storage permission, downloads the APK with a progress dialog and starts the system
 * installer. checkAppVersion compares dotted version strings. Confirming the update runs
 * showLoadingDialog, then startDownloadBefore and download, whose listener updates the dialog and
 * calls installApk when the download finishes. The progress dialog and its two views live in
 * static fields shared by these steps, so only one download dialog is tracked at a time.
 * installApk only opens the installer when the downloaded package has this app's name and the same
 * signature set.
 */
package com.rallario.lazyshop.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.liulishuo.filedownloader.FileDownloader;
import com.rallario.core.http.http.HttpManager;
import com.rallario.core.http.listener.HttpResponseProvider;
import com.rallario.core.listener.ObservableProvider;
import com.rallario.core.utils.CommonUtils;
import com.rallario.lazyshop.R;
import com.rallario.lazyshop.bean.FileBean;
import com.rallario.lazyshop.bean.NewVersionBean;
import com.rallario.lazyshop.bean.ProgressBean;
import com.rallario.lazyshop.config.HttpService;
import com.rallario.lazyshop.config.LazyShopApp;
import com.rallario.lazyshop.video.DownLoadManager;
import com.rallario.lazyshop.video.DownloadListener;
import com.rallario.lazyshop.view.DownLoadView;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

import rx.Observable;

public class AppVersionManager {
    /**
     * Static UI state for the current download. showLoadingDialog sets it and the download
     * callbacks read it; dismiss() clears only the dialog reference, so the two progress views
     * stay set afterward.
     */
    private static Dialog downloadingDialog;
    private static DownLoadView downLoadView;
    private static TextView downloadingText;
    /**
     * isShow is passed to the HTTP layer and also decides whether the "already latest" and failure
     * toasts appear. A silent check shows nothing unless an update is needed.
     */
    public static void checkAppVersion(final Activity context, final boolean isShow) {
        HttpManager.getInstance().doHttpDeal(context, isShow, false, 6, new HttpResponseProvider<NewVersionBean>() {
            @Override
            public void onResponse(NewVersionBean bean) {
                // A null response ends the check with no message, even when isShow is true.
                if (bean != null) {
                    String verName = bean.getVersion();
                    String curVerName = getVersionName(context);
                    // No server version ends the check silently.
                    if (TextUtils.isEmpty(verName)) {
                        return;
                    }
                    // An empty download URL also stops the check, since there is nothing to fetch.
                    if (TextUtils.isEmpty(bean.getAnd_url())) {
                        return;
                    }
                    boolean needUpdate = false;
                    //3.2.1
                    String[] verCodes = verName.split("\\.");
                    // An unknown installed version always counts as outdated.
                    if (TextUtils.isEmpty(curVerName)) {
                        needUpdate = true;
                    } else {
                        String[] curVerCodes = curVerName.split("\\.");
                        // Compares segments from the left and stops at the first difference. For
                        // example, server 3.2.1 against installed 3.1.9: 3 equals 3, then 2 > 1
                        // sets needUpdate. Server 3.2.1 against 3.2 reaches i == 2 with no
                        // installed segment left and updates. Server 3.2 against 3.2.1 runs out of
                        // server segments and does not update.
                        for (int i = 0; i < verCodes.length; i++) {
                            try {
                                if (i == curVerCodes.length) {
                                    needUpdate = true;
                                    break;
                                }
                                if (Integer.valueOf(verCodes[i]) < Integer.valueOf(curVerCodes[i])) {
                                    break;
                                }
                                if (Integer.valueOf(verCodes[i]) > Integer.valueOf(curVerCodes[i])) {
                                    needUpdate = true;
                                    break;
                                }
                            } catch (Exception e) {
                                needUpdate = true;
                                continue;
                            }
                        }
                    }
                    if (needUpdate) {
                        // Only an is_must_update value of 1 makes the update forced; every other
                        // value gives an optional update.
                        if (bean.getIs_must_update() == 1) {
                            showUpdateDialog(context, bean.getAnd_url(), bean.getDescription(), true);
                        } else {
                            showUpdateDialog(context, bean.getAnd_url(), bean.getDescription(), false);
                        }
                    } else if (isShow) {
                        ToastUtl.showShortToast("已经是最新版本");
                    }
                }

            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                if (isShow) {
                    ToastUtl.showShortToast(errorMsg);
                }
            }
        }, new ObservableProvider<HttpService>() {
            @Override
            public Observable getObservable(HttpService httpApiService, Map<String, String> map) {
                return httpApiService.getNewVersion(map);
            }
        });
    }
    private static void showUpdateDialog(final Activity context, final String path, final String desc, final boolean isforce) {
        // The inverse of isforce goes to the tips dialog. Confirming asks for storage permission
        // before any download; a denial shows the permission message and no download starts. The
        // cancel callback is empty.
        new DialogUtils().showUpdateTipsDialog(context, "立即更新", desc, !isforce, new DialogUtils.OnResultListener() {
            @Override
            public void confirm() {
                CheckPermissionUtil.checkStoragePermission(context, new CheckPermissionUtil.PerssionRequestListener() {
                    @Override
                    public void onSuccess() {
                        showLoadingDialog(context, path, desc, isforce);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtl.showShortToast(msg);
                    }
                });


            }

            @Override
            public void cancle() {

            }
        });
    }
    private static void showLoadingDialog(final Activity context, final String path, String desc, final boolean isForceUpdate) {
        // Replaces the static dialog and views on each call, so progress callbacks always write to
        // the latest dialog.
        downloadingDialog = new Dialog(context, R.style.dialog_style);
        View view = View.inflate(context, R.layout.dialog_appupdate, null);
        downLoadView = (DownLoadView) view.findViewById(R.id.downLoadView);
        downloadingText = (TextView) view.findViewById(R.id.download_text);
        TextView backLoad= (TextView) view.findViewById(R.id.backload);
        // The background button only hides the dialog. The download and its listener keep running,
        // and downloadingText stays set, so progress keeps going to the hidden views.
        backLoad.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                ToastUtl.showShortToast("已转到后台下载");
                downloadingDialog.dismiss();
            }
        });

        // A forced update's progress dialog cannot be cancelled by the user.
        downloadingDialog.setCancelable(!isForceUpdate);
        downloadingDialog.setContentView(view);
        downloadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        downloadingDialog.show();
        // The download starts only after the dialog is showing, so the first progress callbacks
        // have views to write to.
        startDownloadBefore(context, path);
    }
    private static void startDownloadBefore(final Activity context, String url) {


        // Deletes any previous APK and its .temp companion at the target path, so the download
        // starts from nothing instead of reusing an older file.
        String path = DownLoadManager.getInstance().getApkFileNativePath(url);
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        File file1 = new File(path + ".temp");
        if (file1.exists()) {
            file1.delete();
        }
        download(context, url, file);

    }
    private static void download(final Activity context, final String url, final File file) {
        // Pauses every other FileDownloader task before starting this one.
        FileDownloader.getImpl().pauseAll();
        FileBean fileBean = new FileBean(FileBean.defaultSize, url, true);
        DownLoadManager.getInstance().startApkDownloadTask(fileBean, FileBean.defaultSize, new DownloadListener() {
            @Override
            public void startDownload() {

            }

            @Override
            public void downloading(ProgressBean bean) {
                if (downloadingText != null) {

                    // A zero or negative total becomes 1 so the division below cannot divide by
                    // zero, and cur is capped at the total so progress never exceeds 1. For
                    // example, cur 512 and total 1024 give 0.5, which would be 50 on a view whose
                    // max is 100.
                    if (bean.getSinleSum() <= 0) {
                        bean.setSinleSum(1);
                    }
                    if (bean.getCur() > bean.getSinleSum()) {
                        bean.setCur(bean.getSinleSum());
                    }
                    float progress = (bean.getCur() * 1.0f / bean.getSinleSum());
                    downLoadView.setProgress((int) (progress * downLoadView.getMax()));
                    downloadingText.setText("已下载:" + CommonUtils.convertFileSize2(bean.getCur()) + "/" + CommonUtils.convertFileSize2(bean.getSinleSum()));
                }
            }

            @Override
            public void downloadPause() {
                // A pause restarts the same download to the same file. An error or downloadNoNet
                // ends the flow without installing.
                download(context, url, file);
            }

            @Override
            public void downloadFinish() {
                // The dialog is closed before the file is handed to installApk.
                dismiss();
                installApk(file, LazyShopApp.getInstance());
            }

            @Override
            public void downloadError(FileBean fileBean) {
                // On error the dialog closes and a retry toast appears. The partial file stays
                // until startDownloadBefore removes it on the next attempt.
                dismiss();
                ToastUtl.showShortToast("下载失败,请稍后重试");
            }

            @Override
            public void downloadNoNet() {
                // Losing the network closes the dialog with no toast.
                dismiss();
            }
        });

    }
    /**
     * Returns the installed versionName, or an empty string if the package lookup fails;
     * checkAppVersion treats that empty string as needing an update.
     */
    public static String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        String versionName = "";
        try {
            packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            versionName = String.valueOf(packageInfo.versionName);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }
        return versionName;
    }

    public static int getVersionCode(Activity context) {
        // Returned unchanged when the package lookup fails.
        int versionCode = 10000;
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi;

            pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
    /**
     * Closes the dialog only if it is still showing, then drops the reference either way, so a
     * dialog already hidden by the background button is not dismissed again.
     */
    private static void dismiss() {
        if (downloadingDialog != null && downloadingDialog.isShowing()) {
            downloadingDialog.dismiss();
        }
        downloadingDialog = null;
    }
    /**
     * Returns true only when the archive parses, has signatures, declares this app's package name,
     * and has a signature set equal to the installed app's set; the set comparison ignores order
     * and duplicates. Any missing data or lookup failure yields false.
     */
    private static boolean hasSameSigner(File file, Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                || !context.getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installedInfo.signatures == null || installedInfo.signatures.length == 0) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(installedInfo.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archiveInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }
    private static void installApk(File file, Context context) {
        // A file that fails the signer check is deleted and no installer opens, with no message to
        // the user.
        if (!hasSameSigner(file, context)) {
            file.delete();
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // NEW_TASK is needed because the context here is the application, not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Points the system package installer at the local APK through a file URI.
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
