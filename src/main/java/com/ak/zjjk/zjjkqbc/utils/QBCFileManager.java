/*
 * Resolves and creates the picture and voice directories and stores their paths, each with a
 * trailing separator, in static fields. The static initializer runs this the first time the class
 * is initialized.
 */
package com.ak.zjjk.zjjkqbc.utils;

import android.content.Context;

import com.ak.zjjk.zjjkqbc.QBCApplication;

import java.io.File;

/**
 * 类描述: 本地文件目录（图片、语音）
 */
public class QBCFileManager {

    /**
     * 图片目录
     */
    public static String rootDirectoryPath_zanjia_Pic;
    /**
     * 语音目录
     */
    public static String rootDirectoryPath_zanjia_Yuyin;

    private static QBCFileManager instance;

    static {
        // If the application context is not available at class load, both paths stay null until
        // initRootDirectoryPath is called again.
        getInstance().initRootDirectoryPath();
    }

    private QBCFileManager() {
    }

    public static synchronized QBCFileManager getInstance() {
        if (instance == null) {
            instance = new QBCFileManager();
        }
        return instance;
    }

    /**
     * 确定并创建根目录（应用外部私有目录下的 zjjk，不可用时用内部 files 目录）
     */
    public void initRootDirectoryPath() {
        Context context = QBCApplication.getContext();
        if (context == null) {
            return;
        }
        // Null when external storage is unavailable, so the internal directory is used instead.
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File base = new File(root, "zjjk");
        File pic = new File(base, "pic");
        File yuyin = new File(base, "yuyin");
        if (!pic.exists()) {
            pic.mkdirs();
        }
        if (!yuyin.exists()) {
            yuyin.mkdirs();
        }
        // The trailing separator lets callers append a file name directly.
        rootDirectoryPath_zanjia_Pic = pic.getAbsolutePath() + File.separator;
        rootDirectoryPath_zanjia_Yuyin = yuyin.getAbsolutePath() + File.separator;
    }
}
