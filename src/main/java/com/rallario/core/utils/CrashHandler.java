package com.rallario.core.utils;

import android.content.Context;

import com.rallario.core.listener.CrasherListener;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * @Descrition App崩溃处理: writes the stack trace of an uncaught exception to a log file in the root
 * folder, tells the CrasherListener, then passes the exception on to the previous handler.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler INSTANCE = new CrashHandler();

    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    /**
     * The context is told about crashes when it is a CrasherListener (BaseApplication is one).
     */
    public void init(Context context) {
        mContext = context;
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        saveCrashLog(ex);
        if (mContext instanceof CrasherListener) {
            ((CrasherListener) mContext).onCrashing(mContext);
        }
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    /**
     * Writes crash_yyyyMMdd_HHmmss.log; failures to write are printed only.
     */
    private void saveCrashLog(Throwable ex) {
        File dir = FileManager.getRootDir();
        if (dir == null) {
            return;
        }
        String name = "crash_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".log";
        try {
            PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, name)));
            ex.printStackTrace(writer);
            writer.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
