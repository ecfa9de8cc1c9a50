/*
 * Downloads media and APK files into one folder under the downloader's default root. Each file is
 * named by the MD5 of its URL, so a repeat request finds it on disk. The start methods check the
 * network, reset the shared byte counter, and build tasks tagged with their FileBean. They run
 * those tasks one after another through a single listener from createDownloadListener. That
 * listener adds each finished file's length to the counter and turns library callbacks into
 * DownloadListener calls. The path and local-file helpers are public so callers can test what is
 * already stored.
 */
package com.rallario.lazyshop.video;

import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.rallario.core.security.MD5;
import com.rallario.core.utils.CommonUtils;
import com.rallario.core.utils.FileManager;
import com.rallario.lazyshop.bean.FileBean;
import com.rallario.lazyshop.bean.ProgressBean;
import com.rallario.lazyshop.config.LazyShopApp;
import com.rallario.lazyshop.util.ToastUtl;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DownLoadManager {

    /**
     * Volatile so that the double-checked locking in getInstance sees a fully constructed object.
     */
    private static volatile DownLoadManager instance;
    private List<Integer> list = new ArrayList<>();

    //已经下载的文件大小
    private long aleardlyDownloadLenght = 0;


    private DownLoadManager() {
    }

    /**
     * Lazily creates the single instance; the second null check inside the lock stops two threads
     * that both passed the first check from each creating one.
     */
    public static DownLoadManager getInstance() {
        if (instance == null) {
            synchronized (DownLoadManager.class) {
                if (instance == null) {
                    instance = new DownLoadManager();
                }
            }
        }
        return instance;
    }


    /**
     * Builds a task that saves to path as a file (not a directory) without starting it; its
     * listener only forwards to the base callbacks.
     */
    private BaseDownloadTask createSingleDownloadTask(String url, String path) {

        return FileDownloader.getImpl().create(url)
                .setPath(path, false)
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400)
                .setTag(android.R.attr.tag)
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.pending(task, soFarBytes, totalBytes);
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.progress(task, soFarBytes, totalBytes);
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        super.error(task, e);
                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                        super.connected(task, etag, isContinue, soFarBytes, totalBytes);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.paused(task, soFarBytes, totalBytes);
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        super.completed(task);
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        super.warn(task);
                    }
                });


    }

    /**
     * Pauses the task with this download id, as assigned by the library.
     */
    private void stopTask(int downloadid) {
        FileDownloader.getImpl().pause(downloadid);
    }

    /**
     * 串行下多任务领
     *
     * @param downloadFiles
     * @param listener
     */
    public void startMultiSerialTask(List<FileBean> downloadFiles, final long totalLength, final DownloadListener listener) {
        // Without network the caller gets only downloadNoNet, and the byte counter keeps its old
        // value.
        if (!CommonUtils.isNetworkConnected(LazyShopApp.getInstance())) {
            ToastUtl.showShortToast("网络连接错误");
            if (listener != null) {
                listener.downloadNoNet();
            }
            return;
        } else {
            // Reset on every run so that bytes from an earlier batch are not counted into this
            // batch's progress or finish check.
            aleardlyDownloadLenght = 0;
        }

        // Sorts the caller's own list in place by URL, which fixes the order in which the serial
        // queue downloads the files.
        Collections.sort(downloadFiles, new Comparator<FileBean>() {
            @Override
            public int compare(FileBean o1, FileBean o2) {
                if (TextUtils.isEmpty(o1.getUrl())||TextUtils.isEmpty(o2.getUrl())){
                    return -1;
                }
                return o1.getUrl().compareTo(o2.getUrl());

            }
        });

        // Bytes already on disk are counted first, so progress and the finish check include them.
        // Example: if two of three files are stored with 300 and 200 bytes, the counter starts at
        // 500.
        for (FileBean downloadFile : downloadFiles) {
            boolean isexist=isLocalExist(downloadFile.getUrl(),downloadFile.isMp4());
            if (isexist){
                aleardlyDownloadLenght+=getLocalFileSize(downloadFile.getUrl(),downloadFile.isMp4());
            }
        }

        //创建并启动串行队列
        List<BaseDownloadTask> taskList = new ArrayList<>();
        //创建任务下载监听器
        FileDownloadListener serialTarget = createDownloadListener(totalLength, listener);
        //创建串行任务链表
        for (int i = 0; i < downloadFiles.size(); i++) {
            FileBean fileBean = downloadFiles.get(i);
            // Stored files get no task; this uses the same existence check as the size loop above,
            // so the two loops agree on which files count as done.
            boolean isexist = isLocalExist(fileBean.getUrl(), fileBean.isMp4());
            if (isexist) {
                continue;
            }
            BaseDownloadTask baseDownloadTask = FileDownloader.getImpl().create(fileBean.getUrl());
            // The FileBean tag is what the shared listener reads back on completion and error.
            // Progress is reported at most 300 times, and speed updates come at least 400 ms
            // apart.
            baseDownloadTask.setTag(fileBean)
                    .setPath(getFileNativePath(fileBean.getUrl(), fileBean.isMp4()))
                    .setCallbackProgressTimes(300)
                    .setMinIntervalUpdateSpeed(400);
            taskList.add(baseDownloadTask);
        }
        // An empty list, or one whose files are all on disk, reports downloadFinish and starts no
        // queue.
        if (taskList.isEmpty()) {
            if (listener != null) {
                listener.downloadFinish();
            }
            return;
        }
        // startDownload is sent only once there is at least one task to run.
        if (listener != null) {
            listener.startDownload();
        }
        // All tasks share serialTarget and run one after another; start returns without waiting
        // for them.
        new FileDownloadQueueSet(serialTarget)
                .downloadSequentially(taskList)
                .start();
    }

    /**
     * 下载Apk
     *
     * @param fileBean
     * @param totalLength
     * @param listener
     */
    public void startApkDownloadTask(FileBean fileBean, final long totalLength, final DownloadListener listener) {
        // Same network gate as in the serial download: downloadNoNet and return.
        if (!CommonUtils.isNetworkConnected(LazyShopApp.getInstance())) {
            ToastUtl.showShortToast("网络连接错误");
            if (listener != null) {
                listener.downloadNoNet();
            }
            return;
        } else {
            aleardlyDownloadLenght = 0;
            // A null bean counts as nothing to do and is reported as finished.
            if (fileBean == null) {
                if (listener != null) {
                    listener.downloadFinish();
                }
                return;
            }
        }
        // Unlike the serial path, no local-file check is made before the task is created.
        List<BaseDownloadTask> taskList = new ArrayList<>();
        //创建任务下载监听器
        FileDownloadListener serialTarget = createDownloadListener(totalLength, listener);
        // A single task in a sequential queue, so the same listener and counter logic apply; the
        // APK goes to its own .apk path.
        BaseDownloadTask baseDownloadTask = FileDownloader.getImpl().create(fileBean.getUrl());
        baseDownloadTask.setTag(fileBean)
                .setPath(getApkFileNativePath(fileBean.getUrl()))
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400);
        taskList.add(baseDownloadTask);
        if (listener != null) {
            listener.startDownload();
        }
        new FileDownloadQueueSet(serialTarget)
                .downloadSequentially(taskList)
                .start();
    }

    /**
     * The path depends only on the URL and the type: root/DOWNLOAD_FILE_NAME/MD5(url) plus .mp4 or
     * .mp3. The same URL and flag always map to the same file.
     */
    public String getFileNativePath(String url, boolean mp4) {
        String suffix = mp4 ? ".mp4" : ".mp3";
        String path = FileDownloadUtils.getDefaultSaveRootPath() + File.separator + FileManager.DOWNLOAD_FILE_NAME + File.separator + MD5.encrypt32byte(url) + suffix;
        return path;
    }

    /**
     * 获取下载的Apk文件路径
     *
     * @param url
     * @return
     */
    public String getApkFileNativePath(String url) {
        // Uses the same folder and naming as media files, with an .apk suffix.
        String suffix = ".apk";
        String path = FileDownloadUtils.getDefaultSaveRootPath() + File.separator + FileManager.DOWNLOAD_FILE_NAME + File.separator + MD5.encrypt32byte(url) + suffix;
        return path;
    }

    /**
     * This is the media path with .temp appended; isLocalTempExist checks this name.
     */
    public String getFileNativeTempPath(String url, boolean mp4) {
        String suffix = mp4 ? ".mp4" : ".mp3";
        String path = FileDownloadUtils.getDefaultSaveRootPath() + File.separator + FileManager.DOWNLOAD_FILE_NAME + File.separator + MD5.encrypt32byte(url) + suffix + ".temp";
        return path;
    }

    /**
     * Returns srcSize unchanged; url and mp4 are not used.
     */
    public Long getFileWithOutTemp(String url, Long srcSize, boolean mp4) {
        return srcSize;
    }


    /**
     * Any exception while building the path or checking the file is printed and reported as not
     * existing.
     */
    public boolean isLocalExist(final String url, boolean isMp4) {
        boolean isExist = false;
        try {
            String path = getInstance().getFileNativePath(url, isMp4);
            File file = new File(path);
            isExist = file.exists();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return isExist;
    }


    /**
     * Returns 0 when the file is absent or an exception occurs, since File.length gives 0 for a
     * missing file.
     */
    public long getLocalFileSize(final String url, boolean isMp4) {
        long length = 0;
        try {
            String path = getInstance().getFileNativePath(url, isMp4);
            File file = new File(path);
            length = file.length();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return length;
    }


    public boolean isLocalTempExist(final String url, boolean isMp4) {
        boolean isExist = false;
        try {
            String path = getInstance().getFileNativeTempPath(url, isMp4);
            File file = new File(path);
            isExist = file.exists();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return isExist;
    }


    /**
     * 创建下载监听器
     */
    private FileDownloadListener createDownloadListener(final long totalLength, final DownloadListener listener) {
        // One listener is made per start call. It captures totalLength and the caller's listener,
        // but the byte counter it updates is the manager's shared field.
        FileDownloadListener mListener = new FileDownloadListener() {
            // Returning false keeps the library delivering callbacks to this listener.
            @Override
            protected boolean isInvalid() {
                return false;
            }

            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                super.connected(task, etag, isContinue, soFarBytes, totalBytes);
            }

            // Reports the bytes of finished and stored files plus the current task's bytes.
            // Example: counter 500, current task at 120 of 400 gives 620 of totalLength, with 400
            // passed as the task total.
            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                if (listener != null) {
                    listener.downloading(new ProgressBean(aleardlyDownloadLenght + soFarBytes, totalLength, totalBytes));
                }
            }

            @Override
            protected void blockComplete(BaseDownloadTask task) {

            }

            @Override
            protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
                super.retry(task, ex, retryingTimes, soFarBytes);
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                // The counter advances only when a listener is present.
                if (listener != null) {
                    final FileBean fileBean = (FileBean) task.getTag();
                    // Adds the bean's declared length, not the bytes received. Example: counter
                    // 800 plus length 200 reaches 1000 against a totalLength of 1000, so
                    // downloadFinish fires; below the total, a progress bean without a task total
                    // is sent instead.
                    aleardlyDownloadLenght += fileBean.getLength();
                    if (aleardlyDownloadLenght >= totalLength) {
                        listener.downloadFinish();
                    } else {
                        listener.downloading(new ProgressBean(aleardlyDownloadLenght, totalLength));

                    }
                }
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                if (listener != null) {
                    listener.downloadPause();

                }
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                if (listener != null) {
                    // The failing task's FileBean is handed back so the caller knows which file
                    // failed.
                    FileBean fileBean = (FileBean) task.getTag();
                    listener.downloadError(fileBean);

                }
            }

            // Warnings reach the caller as errors, with the same FileBean.
            @Override
            protected void warn(BaseDownloadTask task) {
                if (listener != null) {
                    FileBean fileBean = (FileBean) task.getTag();
                    listener.downloadError(fileBean);
                }
            }
        };
        return mListener;
    }


    /**
     * Returns an unstarted task that saves to path as a file; the caller must call start. listener
     * must be non-null, because completion calls downloadFinish on it; the other callbacks only
     * reach the base listener.
     */
    public BaseDownloadTask downLoadImage(String url, String path, final DownloadListener listener) {
        return FileDownloader.getImpl().create(url)
                .setPath(path, false)
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400)
                .setTag(android.R.attr.tag)
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.pending(task, soFarBytes, totalBytes);
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.progress(task, soFarBytes, totalBytes);
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        super.error(task, e);
                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                        super.connected(task, etag, isContinue, soFarBytes, totalBytes);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.paused(task, soFarBytes, totalBytes);
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        super.completed(task);
                        listener.downloadFinish();
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        super.warn(task);
                    }
                });
    }
}
