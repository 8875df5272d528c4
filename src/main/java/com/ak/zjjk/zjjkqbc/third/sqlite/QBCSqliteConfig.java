/*
 * Opens the app's greenDAO database and keeps one shared session in a static field for every later
 * query.
 */
package com.ak.zjjk.zjjkqbc.third.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.greendao.qbcdao.DaoMaster;
import com.greendao.qbcdao.DaoSession;

/**
 * greenDAO 数据库配置：QBCApplication.onCreate 中 init，之后 getDaoSession() 取会话
 */
public class QBCSqliteConfig {

    public static final String DB_NAME = "qbc.db";

    private static DaoSession mDaoSession;

    /**
     * Uses the application context so the helper holds no activity. getWritableDatabase creates or
     * opens the file named by DB_NAME on the calling thread.
     */
    public static void init(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mDaoSession = daoMaster.newSession();
    }

    /**
     * Returns null until init has run.
     */
    public static DaoSession getDaoSession() {
        return mDaoSession;
    }
}
