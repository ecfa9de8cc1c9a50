/*
 * Callbacks through which DownLoadManager reports start, progress, pause, finish, per-file errors
 * and missing network.
 */
package com.rallario.lazyshop.video;

import com.rallario.lazyshop.bean.FileBean;
import com.rallario.lazyshop.bean.ProgressBean;

/**
 * 下载监听
 */

public interface DownloadListener {
    void downloadPause();
    void downloading(ProgressBean bean);
    void downloadFinish();
    void startDownload();
    void downloadError(FileBean fileBean);
    void downloadNoNet();

}
