package com.rallario.core.listener;

import android.content.Context;

/**
 * Callbacks for an app crash and for the folder where crash logs are saved.
 */
public interface CrasherListener {

    /**
     * app crash的监听
     * @param context
     */
    void onCrashing(Context context);

    /**
     * 保存文件的路径
     * @return
     */
    String getLogSavePath();

}
