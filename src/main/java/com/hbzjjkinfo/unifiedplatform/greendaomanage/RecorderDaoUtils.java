package com.hbzjjkinfo.unifiedplatform.greendaomanage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ak.zjjk.zjjkqbc.QBCApplication;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 类描述: 录音分段文件记录（本地数据库）。每段录音一行：订单号、文件名、本地路径、上传后的地址、是否已上传、时长
 */
public class RecorderDaoUtils {

    private static final String DB_NAME = "unified_recorder.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "recorder_file";

    private static DbHelper dbHelper;

    /**
     * 一条录音分段记录
     */
    public static class RecorderFile {
        public long id;
        public String orderId;
        public String fileName;
        public String filePath;
        public String remotePath;
        /**
         * "1" 已上传，"0" 未上传
         */
        public String uploadFlag;
        /**
         * 时长（毫秒）
         */
        public long duration;
        public long createTime;
    }

    private static class DbHelper extends SQLiteOpenHelper {
        DbHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " ("
                    + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "orderId TEXT, "
                    + "fileName TEXT, "
                    + "filePath TEXT, "
                    + "remotePath TEXT, "
                    + "uploadFlag TEXT, "
                    + "duration INTEGER, "
                    + "createTime INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    private static synchronized SQLiteDatabase getDb() {
        if (dbHelper == null) {
            dbHelper = new DbHelper(QBCApplication.getContext());
        }
        return dbHelper.getWritableDatabase();
    }

    /**
     * 新增一段录音记录（未上传），返回记录 id
     */
    public static long insert(String orderId, String fileName, String filePath, long duration) {
        ContentValues values = new ContentValues();
        values.put("orderId", orderId);
        values.put("fileName", fileName);
        values.put("filePath", filePath);
        values.put("remotePath", "");
        values.put("uploadFlag", "0");
        values.put("duration", duration);
        values.put("createTime", System.currentTimeMillis());
        return getDb().insert(TABLE, null, values);
    }

    /**
     * 标记已上传并保存上传后的地址
     */
    public static void updateUploaded(long id, String remotePath) {
        ContentValues values = new ContentValues();
        values.put("remotePath", remotePath);
        values.put("uploadFlag", "1");
        getDb().update(TABLE, values, "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * 订单下还没有上传的记录
     */
    public static List<RecorderFile> getNotUploadedByOrderId(String orderId) {
        return query("orderId = ? AND uploadFlag != ?", new String[]{orderId, "1"});
    }

    /**
     * 订单下的全部记录（json 数组）
     */
    public static String getAllFileByOrderId(String orderId) {
        return new Gson().toJson(query("orderId = ?", new String[]{orderId}));
    }

    /**
     * 订单下本地文件仍存在的记录（json 数组）
     */
    public static String checkExistRecordFileByOrderId(String orderId) {
        List<RecorderFile> list = query("orderId = ?", new String[]{orderId});
        List<RecorderFile> exists = new ArrayList<>();
        for (RecorderFile recorderFile : list) {
            if (recorderFile.filePath != null && new File(recorderFile.filePath).exists()) {
                exists.add(recorderFile);
            }
        }
        return new Gson().toJson(exists);
    }

    /**
     * 全部录音记录（json 数组）
     */
    public static String getAllAudioFile() {
        return new Gson().toJson(query(null, null));
    }

    private static List<RecorderFile> query(String selection, String[] args) {
        List<RecorderFile> list = new ArrayList<>();
        Cursor cursor = getDb().query(TABLE, null, selection, args, null, null, "id ASC");
        try {
            while (cursor.moveToNext()) {
                RecorderFile recorderFile = new RecorderFile();
                recorderFile.id = cursor.getLong(cursor.getColumnIndex("id"));
                recorderFile.orderId = cursor.getString(cursor.getColumnIndex("orderId"));
                recorderFile.fileName = cursor.getString(cursor.getColumnIndex("fileName"));
                recorderFile.filePath = cursor.getString(cursor.getColumnIndex("filePath"));
                recorderFile.remotePath = cursor.getString(cursor.getColumnIndex("remotePath"));
                recorderFile.uploadFlag = cursor.getString(cursor.getColumnIndex("uploadFlag"));
                recorderFile.duration = cursor.getLong(cursor.getColumnIndex("duration"));
                recorderFile.createTime = cursor.getLong(cursor.getColumnIndex("createTime"));
                list.add(recorderFile);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
