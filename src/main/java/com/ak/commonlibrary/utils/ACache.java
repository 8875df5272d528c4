/*
 * Stores each Serializable value in its own file under the app cache directory, named from the
 * key, and reads it back with Java serialization. Every instance made by get points at the same
 * directory, so writes from one are visible to all others.
 */
package com.ak.commonlibrary.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 类描述: 文件缓存，对象序列化后保存在 cacheDir/ACache 目录下，一个 key 一个文件
 */
public class ACache {

    private static final String CACHE_DIR = "ACache";

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        // The directory is created here, so put can open its file without checking for a missing
        // parent.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    public static ACache get(Context context) {
        // Each call builds a new instance; no instance is cached.
        return new ACache(new File(context.getCacheDir(), CACHE_DIR));
    }

    private File newFile(String key) {
        // The file name is the decimal hashCode of the key, so for example key "a" maps to a file
        // named "97".
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    /**
     * 保存 Serializable 对象
     */
    public void put(String key, Serializable value) {
        ObjectOutputStream oos = null;
        try {
            // Opening the stream truncates any earlier value for the same key before the new one
            // is written.
            oos = new ObjectOutputStream(new FileOutputStream(newFile(key)));
            oos.writeObject(value);
            oos.flush();
        } catch (Exception e) {
            // A failed write is only printed and the caller is not told, so a later getAsObject
            // may return null or older data.
            e.printStackTrace();
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * 读取对象，没有缓存返回 null
     */
    public Object getAsObject(String key) {
        File file = newFile(key);
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(new FileInputStream(file));
            // The caller must cast the result; a class change since the write makes readObject
            // throw, and this method then returns null.
            return ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch (Exception e) {
                }
            }
        }
    }

    public boolean remove(String key) {
        // Returns false when no file existed for the key or it could not be deleted.
        return newFile(key).delete();
    }

    /**
     * 删除缓存
     */
    public static void removeCache(Context context, String key) {
        get(context).remove(key);
    }
}
