/*
 * Stand-in for the AndFix hot-fix library (com.alipay.euler.andfix), which no registry serves.
 * The real library swaps method bodies natively from .apatch files; this one loads and applies
 * no patch at all.
 */
package com.alipay.euler.andfix.patch;

import android.content.Context;

import java.io.IOException;

/**
 * Loads and adds hot-fix patches for one app version. No patch is ever applied.
 */
public class PatchManager {

    private String mAppVersion;

    public PatchManager(Context context) {
    }

    /**
     * Sets the app version the patches must belong to.
     */
    public void init(String appVersion) {
        mAppVersion = appVersion;
    }

    /**
     * Loads the patches stored earlier for the version. None are ever stored.
     */
    public void loadPatch() {
    }

    /**
     * Adds the patch file at the given path. It is not applied.
     */
    public void addPatch(String path) throws IOException {
    }
}
