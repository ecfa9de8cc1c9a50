/*
 * Wraps runtime permission requests for camera, storage and location, plus a settings prompt for
 * location, and turns the permission library's callbacks into simple PerssionRequestListener
 * success or failure calls. Each request uses its own request code, and each callback ignores any
 * code other than its own. checkCameraPermission chains into checkStoragePermission, so its
 * listener hears success only after both are granted. The methods ending in 1 handle a single
 * request each and report with their own messages. Storage success creates the app's root
 * directory before notifying the listener.
 */
package com.rallario.lazyshop.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;

import com.rallario.core.BaseApplication;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

public class CheckPermissionUtil {
    /**
     * Request codes that tie each callback to its request. The camera and storage codes are shared
     * by both method variants; GPS_CODE is public.
     */
    private static int CAMERA_CODE = 1001;
    private static int STORAGE_CODE = 1002;
    public static int GPS_CODE = 1003;
    public static void showOpenGpsPermission(final Context context){
        // Confirming opens this app's system settings page through a package: URI so the user can
        // grant location by hand. Cancelling only shows a reminder toast.
        new DialogUtils().showCommonDialog(context, "好的", "运动需要你授权懒店读取定位信息，方法：设置-权限管理-定位权限，选择-允许", new DialogUtils.OnResultListener() {
            @Override
            public void confirm() {

                Intent permission = new Intent();
                permission.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                permission.setData(Uri.parse("package:" + context.getPackageName()));
                context.startActivity(permission);

            }

            @Override
            public void cancle() {
                ToastUtl.showShortToast("请设置懒店读取定位信息，再开始进行运动");
            }
        });
    }

    public static void checkCameraPermission(final Activity activity, final PerssionRequestListener listener) {
        AndPermission.with(activity)
                .permission(Manifest.permission.CAMERA)
                .requestCode(CAMERA_CODE)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                        // Camera success does not report to the listener directly. It starts the
                        // storage request, which makes the final onSuccess or onFailure call.
                        if (requestCode == CAMERA_CODE) {
                            checkStoragePermission(activity, listener);
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        if (requestCode == CAMERA_CODE) {
                            // A null listener is allowed; the denial is then silent.
                            if (listener != null) {
                                listener.onFailure("懒店需要您开启摄像头权限");
                            }
                        }
                    }
                })
                .start();
    }

    /**
     * 1002
     */
    public static void checkStoragePermission(Activity activity, final PerssionRequestListener listener) {
        // Asks for read and write storage together under one request code.
        AndPermission.with(activity)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .requestCode(STORAGE_CODE)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                        if (requestCode == STORAGE_CODE) {
                            // The root directory is created after storage is granted and before
                            // the listener runs, so it exists by the time onSuccess is called.
                            BaseApplication.getInstance().createRootDir();
                            if (listener != null) {
                                listener.onSuccess();
                            }
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        if (requestCode == STORAGE_CODE) {
                            if (listener != null) {
                                listener.onFailure("懒店需要您开启存储权限");
                            }
                        }
                    }
                }).start();
    }

    /**
     * Result callback for every check here; onFailure carries a message meant for the user.
     */
    public interface PerssionRequestListener {
        void onSuccess();

        void onFailure(String msg);
    }


    /**
     * Camera-only check that reports success as soon as the camera is granted, unlike
     * checkCameraPermission, which also requires storage.
     */
    public static void checkCameraPermission1(Activity activity, final PerssionRequestListener listener) {
        AndPermission.with(activity)
                .permission(Manifest.permission.CAMERA)
                .requestCode(CAMERA_CODE)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        if (requestCode == CAMERA_CODE) {
                            if (listener != null) {
                                listener.onSuccess();
                            }
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        if (requestCode == CAMERA_CODE) {
                            if (listener != null) {
                                listener.onFailure("微动需要您开启相机权限");
                            }
                        }
                    }
                })
                .start();
    }

    /**
     * 1002
     */
    public static void checkStoragePermission1(Activity activity, final PerssionRequestListener listener) {
        // Same flow as checkStoragePermission, including creating the root directory, with only
        // the denial message different.
        AndPermission.with(activity)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .requestCode(STORAGE_CODE)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        if (requestCode == STORAGE_CODE) {
                            BaseApplication.getInstance().createRootDir();
                            if (listener != null) {
                                listener.onSuccess();
                            }
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        if (requestCode == STORAGE_CODE) {
                            if (listener != null) {
                                listener.onFailure("微动需要您开启存储权限");
                            }
                        }
                    }
                }).start();
    }
    /**
     * 1003
     */
    public static void checkGPSPermission1(Activity context, final PerssionRequestListener listener) {
        // Requests fine location under GPS_CODE. A denial reports a message and does not open the
        // settings prompt from showOpenGpsPermission.
        AndPermission.with(context)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .requestCode(GPS_CODE)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        if (requestCode == GPS_CODE) {
                            if (listener != null) {
                                listener.onSuccess();
                            }
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        if (requestCode == GPS_CODE) {
                            if (listener != null) {
                                listener.onFailure("微动需要您开启定位权限");
                            }
                        }
                    }
                })
                .start();
    }
}
