package com.rallario.core.utils;

import android.content.Context;

import java.io.File;

/**
 * @Descrition 文件目录管理: the app's root folder (in its external files folder, or its files
 * folder when there is no external storage) and its sub folders.
 */
public class FileManager {

    /**
     * Name of the downloads sub folder.
     */
    public static final String DOWNLOAD_FILE_NAME = "download";

    private static File rootDir;

    /**
     * Creates the root folder rootDirName and its sub folders.
     */
    public static void initRootDir(Context context, String rootDirName) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        rootDir = new File(base, rootDirName);
        rootDir.mkdirs();
        new File(rootDir, DOWNLOAD_FILE_NAME).mkdirs();
    }

    /**
     * Null until initRootDir has run.
     */
    public static File getRootDir() {
        return rootDir;
    }
}
