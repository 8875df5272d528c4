// Stand-in for lazylibrary (com.github.lazylibrary.util), written from this app's callers.
package com.github.lazylibrary.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/** Clears the app's local data (used when the login screen switches server environment). */
public class DataCleanManager {

    private DataCleanManager() {
    }

    /** Internal cache: /data/data/pkg/cache. */
    public static void cleanInternalCache(Context context) {
        deleteFilesByDirectory(context.getCacheDir());
    }

    /** All databases of the app. */
    public static void cleanDatabases(Context context) {
        String[] names = context.databaseList();
        if (names != null) {
            for (String name : names) {
                context.deleteDatabase(name);
            }
        }
    }

    /** The shared_prefs directory. */
    public static void cleanSharedPreference(Context context) {
        deleteFilesByDirectory(new File(context.getApplicationInfo().dataDir, "shared_prefs"));
    }

    /** /data/data/pkg/files. */
    public static void cleanFiles(Context context) {
        deleteFilesByDirectory(context.getFilesDir());
    }

    /** External cache (when external storage is mounted). */
    public static void cleanExternalCache(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteFilesByDirectory(context.getExternalCacheDir());
        }
    }

    /** Files under the given path. */
    public static void cleanCustomCache(String filePath) {
        if (filePath != null && filePath.length() > 0) {
            deleteFilesByDirectory(new File(filePath));
        }
    }

    /** Everything above, plus the given paths. */
    public static void cleanApplicationData(Context context, String... filepath) {
        cleanInternalCache(context);
        cleanExternalCache(context);
        cleanDatabases(context);
        cleanSharedPreference(context);
        cleanFiles(context);
        if (filepath != null) {
            for (String path : filepath) {
                cleanCustomCache(path);
            }
        }
    }

    private static void deleteFilesByDirectory(File directory) {
        if (directory != null && directory.exists() && directory.isDirectory()) {
            File[] files = directory.listFiles();
            if (files != null) {
                for (File item : files) {
                    if (item.isDirectory()) {
                        deleteFilesByDirectory(item);
                    }
                    item.delete();
                }
            }
        }
    }
}
