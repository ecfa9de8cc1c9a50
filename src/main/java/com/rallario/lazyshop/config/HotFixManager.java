/*
 * Applies an AndFix hot patch. initAndFix creates a PatchManager tied to the installed app version
 * and loads patches already added. It then adds a patch file from the external storage root if
 * that file exists. The manager sits in a static field, so each call replaces the earlier
 * instance.
 */
package com.rallario.lazyshop.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import com.alipay.euler.andfix.patch.PatchManager;

import java.io.File;
import java.io.IOException;

public class HotFixManager {
    private static PatchManager mPatchManager;
    private static final String APATCH_PATH = "/out_anim.apatch";
    public static void initAndFix(Context context) {
        // 初始化manager，并传入当前的版本号
        mPatchManager = new PatchManager(context);
        // The value "1.0" is used only when the package lookup throws NameNotFoundException.
        String appVersion = "1.0";
        try {
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // init runs before loadPatch and addPatch so that patches are matched against this version
        // string.
        mPatchManager.init(appVersion);
        // 加载补丁包
        mPatchManager.loadPatch();
        //补丁文件地址
        String patchFileString = Environment.getExternalStorageDirectory().getAbsolutePath() + APATCH_PATH;
        File APatch = new File(patchFileString);
        if (APatch.exists()) {
            Log.i("ContentValues", "补丁文件存在");
            try {
                mPatchManager.addPatch(patchFileString);
            } catch (IOException e) {
                // A failed addPatch is logged and swallowed, so startup continues without the
                // patch.
                Log.i("ContentValues", "打补丁出错了");
                e.printStackTrace();
            }
        } else {
            Log.i("ContentValues", "补丁文件不存在");
        }
    }
}
