/*
 * Keeps one user's IM data in SQLite, so screens can load dialogues, messages and boxes locally
 * and pulls can resume from where they stopped. The data methods are synchronized on the helper,
 * so calls from different threads run one at a time; each method fetches the database itself and
 * closes every cursor it opens in a finally block. saveDialogue and saveMessage merge server data
 * into rows that may already hold local fields. getMaxOffset and the im_state rows supply the
 * starting points for the next pull, and clearAll empties every table but keeps the file and its
 * schema.
 */
package com.example.myim.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.example.myim.bean.MSGparamJoBean;
import com.example.myim.bean.MSGpullPushListBean;
import com.example.myim.bean.QBCDialogueListBean;
import com.example.myim.bean.QBCDialogueMembersBean;
import com.example.myim.bean.QBCMSGgetBoxListBean;
import com.example.myim.bean.QBCMessageListBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Local IM store on the device: dialogues, chat messages, message boxes and their messages, one
 * store per user (qbc_im_&lt;uid&gt;.db), and how far the user's pulls have come (im_state).
 * Every value goes in through ContentValues or selection arguments (no SQL built from values).
 */
public class QBCImDbHelper extends SQLiteOpenHelper {

    /**
     * Used only when no uid is given; every user with a uid gets a file of their own.
     */
    private static final String DB_NAME = "qbc_im.db";
    /**
     * When this number rises, SQLiteOpenHelper calls onUpgrade with the stored version. A new
     * table or column must then appear both in onCreate and in an onUpgrade branch, as im_state
     * did for version 2.
     */
    private static final int DB_VERSION = 2;

    /**
     * Table names are concatenated into the SQL text; only these constants go in that way, while
     * all values go through arguments.
     */
    private static final String T_DIALOGUE = "im_dialogue";
    private static final String T_MESSAGE = "im_message";
    private static final String T_BOX = "im_box";
    private static final String T_BOXMSG = "im_box_msg";
    private static final String T_STATE = "im_state";

    /** Offset of the newest message a pull has answered (im_state). */
    public static final String STATE_OFFSET = "offset";
    /** Timestamp of the newest box message a pull has answered (im_state). */
    public static final String STATE_BOX_TIMESTAMP = "boxTimestamp";

    /**
     * The store of one user (uid); without a uid, the shared store.
     */
    public QBCImDbHelper(Context context, String uid) {
        // For example, uid "1001" opens qbc_im_1001.db, and a null or empty uid opens qbc_im.db.
        // The uid is placed into the file name as it is.
        super(context, uid == null || uid.length() == 0 ? DB_NAME : "qbc_im_" + uid + ".db", null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // members holds the member list as JSON text, and timestamp orders the dialogue list.
        // needSendMsg is written only by setNeedSendMsg.
        db.execSQL("CREATE TABLE " + T_DIALOGUE + " (dialogueId TEXT PRIMARY KEY, scene TEXT, name TEXT, lastcontent TEXT,"
                + " needSendMsg TEXT, timestamp INTEGER DEFAULT 0, updateTime TEXT, unreadCount TEXT, members TEXT)");
        // The bean's offset lives in msgOffset, and every message query names that column.
        db.execSQL("CREATE TABLE " + T_MESSAGE + " (messageId TEXT PRIMARY KEY, dialogueId TEXT, uid TEXT, type INTEGER,"
                + " content TEXT, status INTEGER DEFAULT 0, timestamp INTEGER DEFAULT 0, msgOffset INTEGER DEFAULT 0)");
        // Covers the per-dialogue message queries, which all filter on dialogueId and then bound
        // or sort on msgOffset.
        db.execSQL("CREATE INDEX im_message_dialogue ON " + T_MESSAGE + " (dialogueId, msgOffset)");
        db.execSQL("CREATE TABLE " + T_BOX + " (boxCode TEXT PRIMARY KEY, boxName TEXT, boxIcon TEXT)");
        // Here timestamp is TEXT. getBoxMsgs casts it to INTEGER so "1000" sorts above "999"; as
        // text in DESC order, "999" would come first.
        db.execSQL("CREATE TABLE " + T_BOXMSG + " (id TEXT PRIMARY KEY, boxCode TEXT, tmplCode TEXT, title TEXT,"
                + " content TEXT, timestamp TEXT, readFlag INTEGER DEFAULT 0, paramJo TEXT)");
        // One row per state name; getState reads a missing row as 0.
        db.execSQL("CREATE TABLE " + T_STATE + " (name TEXT PRIMARY KEY, value INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Stores created at version 1 lack only im_state, so only that table is added and the
        // existing tables and data are kept.
        if (oldVersion < 2) {
            db.execSQL("CREATE TABLE " + T_STATE + " (name TEXT PRIMARY KEY, value INTEGER DEFAULT 0)");
        }
    }

    // ---------------------------------------------------------------- dialogues

    /**
     * Stores a dialogue sent by the server. The local draft (needSendMsg) and the last-message
     * fields are kept; unreadCount is replaced only when the server sends one.
     */
    public synchronized void saveDialogue(QBCDialogueListBean bean) {
        // A bean without an id is dropped silently, because the id is the row key.
        if (bean == null || bean.getDialogueId() == null) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        // Only non-null fields go into cv, so an update keeps every column the server left out.
        // needSendMsg is never put, so the local draft survives any server refresh.
        if (bean.getScene() != null) cv.put("scene", bean.getScene());
        if (bean.getName() != null) cv.put("name", bean.getName());
        if (bean.getUpdateTime() != null) cv.put("updateTime", bean.getUpdateTime());
        if (bean.getUnreadCount() != null) cv.put("unreadCount", bean.getUnreadCount());
        if (bean.getDialogueMembers() != null) cv.put("members", GsonUtils.getGson().toJson(bean.getDialogueMembers()));
        if (bean.getLastcontent() != null) cv.put("lastcontent", bean.getLastcontent());
        // A timestamp of 0 counts as absent, so a dialogue's ordering time is never reset to 0
        // here.
        if (bean.getTimestamp() > 0) cv.put("timestamp", bean.getTimestamp());
        // Update-or-insert is used instead of CONFLICT_REPLACE because REPLACE deletes the old
        // row, and columns missing from cv (draft, last content) would fall back to null or their
        // defaults.
        if (hasDialogue(db, bean.getDialogueId())) {
            // When the server sent nothing but the id, cv is empty and there is nothing to write;
            // SQLiteDatabase.update rejects empty values.
            if (cv.size() > 0) {
                db.update(T_DIALOGUE, cv, "dialogueId=?", new String[]{bean.getDialogueId()});
            }
        } else {
            // In a new row, columns not in cv start as null, and timestamp starts at its default
            // of 0.
            cv.put("dialogueId", bean.getDialogueId());
            db.insert(T_DIALOGUE, null, cv);
        }
    }

    private boolean hasDialogue(SQLiteDatabase db, String dialogueId) {
        // Takes the caller's handle so saveDialogue and saveMessage check existence on the same
        // writable database they write to.
        Cursor c = db.rawQuery("SELECT dialogueId FROM " + T_DIALOGUE + " WHERE dialogueId=?", new String[]{dialogueId});
        try {
            return c.moveToFirst();
        } finally {
            c.close();
        }
    }

    /**
     * Returns null both for a null id and when no row matches.
     */
    public synchronized QBCDialogueListBean getDialogue(String dialogueId) {
        if (dialogueId == null) {
            return null;
        }
        Cursor c = getReadableDatabase().rawQuery("SELECT * FROM " + T_DIALOGUE + " WHERE dialogueId=?", new String[]{dialogueId});
        try {
            if (c.moveToFirst()) {
                return readDialogue(c);
            }
            return null;
        } finally {
            c.close();
        }
    }

    /**
     * All dialogues, newest message first; only those of the given scenes when the list is not
     * empty.
     */
    public synchronized List<QBCDialogueListBean> getDialogues(List<String> scenes) {
        List<QBCDialogueListBean> list = new ArrayList<>();
        String sql = "SELECT * FROM " + T_DIALOGUE;
        String[] args = null;
        // A null or empty list means no filter. For two scenes the SQL gets " WHERE scene IN
        // (?,?)" and the two names go in as arguments.
        if (scenes != null && scenes.size() > 0) {
            StringBuilder sb = new StringBuilder(" WHERE scene IN (");
            for (int i = 0; i < scenes.size(); i++) {
                sb.append(i == 0 ? "?" : ",?");
            }
            sb.append(")");
            sql += sb.toString();
            args = scenes.toArray(new String[0]);
        }
        // Dialogues that never had a timestamp keep 0 and so sort last. The order among equal
        // timestamps is not fixed.
        sql += " ORDER BY timestamp DESC";
        Cursor c = getReadableDatabase().rawQuery(sql, args);
        try {
            while (c.moveToNext()) {
                list.add(readDialogue(c));
            }
        } finally {
            c.close();
        }
        return list;
    }

    private QBCDialogueListBean readDialogue(Cursor c) {
        QBCDialogueListBean bean = new QBCDialogueListBean();
        bean.setDialogueId(c.getString(c.getColumnIndex("dialogueId")));
        bean.setScene(c.getString(c.getColumnIndex("scene")));
        bean.setName(c.getString(c.getColumnIndex("name")));
        bean.setLastcontent(c.getString(c.getColumnIndex("lastcontent")));
        bean.setNeedSendMsg(c.getString(c.getColumnIndex("needSendMsg")));
        bean.setTimestamp(c.getLong(c.getColumnIndex("timestamp")));
        bean.setUpdateTime(c.getString(c.getColumnIndex("updateTime")));
        bean.setUnreadCount(c.getString(c.getColumnIndex("unreadCount")));
        // The member JSON written by saveDialogue is parsed back here. Null, empty or unparsable
        // text gives an empty list, never null; a parse error is only printed.
        String members = c.getString(c.getColumnIndex("members"));
        List<QBCDialogueMembersBean> memberList = new ArrayList<>();
        if (members != null && members.length() > 0) {
            try {
                List<QBCDialogueMembersBean> parsed = GsonUtils.getGson().fromJson(members, new TypeToken<List<QBCDialogueMembersBean>>() {
                }.getType());
                if (parsed != null) {
                    memberList = parsed;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        bean.setDialogueMembers(memberList);
        return bean;
    }

    /**
     * Only updates. If the dialogue has no row yet, the draft is not stored.
     */
    public synchronized void setNeedSendMsg(String dialogueId, String needSendMsg) {
        ContentValues cv = new ContentValues();
        cv.put("needSendMsg", needSendMsg);
        getWritableDatabase().update(T_DIALOGUE, cv, "dialogueId=?", new String[]{dialogueId});
    }

    public synchronized void setUnreadCount(String dialogueId, String unreadCount) {
        ContentValues cv = new ContentValues();
        cv.put("unreadCount", unreadCount);
        getWritableDatabase().update(T_DIALOGUE, cv, "dialogueId=?", new String[]{dialogueId});
    }

    /**
     * Deletes the dialogue's messages and its row; box data is untouched. A later saveMessage for
     * the same id recreates a bare dialogue row.
     */
    public synchronized void deleteDialogue(String dialogueId) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(T_MESSAGE, "dialogueId=?", new String[]{dialogueId});
        db.delete(T_DIALOGUE, "dialogueId=?", new String[]{dialogueId});
    }

    // ---------------------------------------------------------------- messages

    /**
     * Stores (or replaces) a message and moves the dialogue's last message forward. A type 8
     * message (recall notice, content {"messageId": …}) marks the recalled message status 1.
     *
     * @return true when the message was not in the store before
     */
    public synchronized boolean saveMessage(QBCMessageListBean bean, String lastText) {
        // Without a messageId nothing is written, and the result is false.
        if (bean == null || bean.getMessageId() == null) {
            return false;
        }
        SQLiteDatabase db = getWritableDatabase();
        // Checked before the write, because after the insert the row would always exist and every
        // message would look old.
        boolean isNew = getMessage(bean.getMessageId()) == null;
        ContentValues cv = new ContentValues();
        cv.put("messageId", bean.getMessageId());
        cv.put("dialogueId", bean.getDialogueId());
        cv.put("uid", bean.getUid());
        cv.put("type", bean.getType());
        cv.put("content", bean.getContent());
        cv.put("status", bean.getStatus());
        cv.put("timestamp", bean.getTimestamp());
        cv.put("msgOffset", bean.getOffset());
        // REPLACE rewrites every column, status included, so the row always matches the bean last
        // saved for that id, whether from a send answer or a repeated pull.
        db.insertWithOnConflict(T_MESSAGE, null, cv, SQLiteDatabase.CONFLICT_REPLACE);

        // The notice is stored as a message of its own, and then the message it names gets status
        // 1. Content that is not JSON or has no "messageId" is printed and skipped, and an id not
        // in the store updates no row.
        if (bean.getType() == 8) {
            try {
                org.json.JSONObject jo = new org.json.JSONObject(bean.getContent());
                if (jo.has("messageId")) {
                    setMessageStatus(jo.getString("messageId"), 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A message without a dialogueId is stored but changes no dialogue.
        if (bean.getDialogueId() != null) {
            // A bare dialogue row is created for an unknown id so the last-message update below
            // has a row to change.
            if (!hasDialogue(db, bean.getDialogueId())) {
                ContentValues dv = new ContentValues();
                dv.put("dialogueId", bean.getDialogueId());
                db.insert(T_DIALOGUE, null, dv);
            }
            ContentValues dv = new ContentValues();
            dv.put("lastcontent", lastText);
            dv.put("timestamp", bean.getTimestamp());
            // The timestamp<= condition stops an older message saved later from replacing a newer
            // last message. With the dialogue at 2000, a message at 1500 changes nothing, while
            // one at 2000 or later replaces lastcontent and timestamp; lastText is stored as
            // given, even if null.
            db.update(T_DIALOGUE, dv, "dialogueId=? AND timestamp<=?",
                    new String[]{bean.getDialogueId(), String.valueOf(bean.getTimestamp())});
        }
        return isNew;
    }

    public synchronized QBCMessageListBean getMessage(String messageId) {
        if (messageId == null) {
            return null;
        }
        Cursor c = getReadableDatabase().rawQuery("SELECT * FROM " + T_MESSAGE + " WHERE messageId=?", new String[]{messageId});
        try {
            if (c.moveToFirst()) {
                return readMessage(c);
            }
            return null;
        } finally {
            c.close();
        }
    }

    /**
     * The newest "limit" messages of the dialogue, in ascending offset order.
     */
    public synchronized List<QBCMessageListBean> getLatestMessages(String dialogueId, int limit) {
        // Takes the newest rows by sorting DESC with LIMIT, then reverses them in memory. With
        // offsets 1 to 5 and limit 3, the query gives 5,4,3 and the caller gets 3,4,5.
        List<QBCMessageListBean> list = queryMessages("SELECT * FROM " + T_MESSAGE + " WHERE dialogueId=? ORDER BY msgOffset DESC LIMIT ?",
                new String[]{dialogueId, String.valueOf(limit)});
        java.util.Collections.reverse(list);
        return list;
    }

    /**
     * Messages of the dialogue after the given offset, ascending.
     */
    public synchronized List<QBCMessageListBean> getMessagesAfter(String dialogueId, long offset) {
        // The bound is exclusive and there is no limit, so every stored message newer than offset
        // comes back.
        return queryMessages("SELECT * FROM " + T_MESSAGE + " WHERE dialogueId=? AND msgOffset>? ORDER BY msgOffset ASC",
                new String[]{dialogueId, String.valueOf(offset)});
    }

    /**
     * Up to "limit" messages of the dialogue before the given offset, ascending.
     */
    public synchronized List<QBCMessageListBean> getMessagesBefore(String dialogueId, long offset, int limit) {
        // The bound is exclusive, which suits paging back from the smallest offset on screen. With
        // offsets 7 to 10, offset 10 and limit 2, the query gives 9,8 and the caller gets 8,9.
        List<QBCMessageListBean> list = queryMessages("SELECT * FROM " + T_MESSAGE + " WHERE dialogueId=? AND msgOffset<? ORDER BY msgOffset DESC LIMIT ?",
                new String[]{dialogueId, String.valueOf(offset), String.valueOf(limit)});
        java.util.Collections.reverse(list);
        return list;
    }

    /**
     * Covers the messages of all dialogues, not just one. An empty table makes MAX return NULL,
     * which becomes 0.
     */
    public synchronized long getMaxOffset() {
        Cursor c = getReadableDatabase().rawQuery("SELECT MAX(msgOffset) FROM " + T_MESSAGE, null);
        try {
            if (c.moveToFirst() && !c.isNull(0)) {
                return c.getLong(0);
            }
            return 0;
        } finally {
            c.close();
        }
    }

    public synchronized void setMessageContent(String messageId, String content) {
        ContentValues cv = new ContentValues();
        cv.put("content", content);
        getWritableDatabase().update(T_MESSAGE, cv, "messageId=?", new String[]{messageId});
    }

    /**
     * saveMessage also calls this, when a recall notice arrives.
     */
    public synchronized void setMessageStatus(String messageId, int status) {
        ContentValues cv = new ContentValues();
        cv.put("status", status);
        getWritableDatabase().update(T_MESSAGE, cv, "messageId=?", new String[]{messageId});
    }

    /**
     * Not synchronized itself; it is called only from the synchronized query methods. All
     * arguments are bound as strings.
     */
    private List<QBCMessageListBean> queryMessages(String sql, String[] args) {
        List<QBCMessageListBean> list = new ArrayList<>();
        Cursor c = getReadableDatabase().rawQuery(sql, args);
        try {
            while (c.moveToNext()) {
                list.add(readMessage(c));
            }
        } finally {
            c.close();
        }
        return list;
    }

    /**
     * Columns are found by name, so SELECT * works whatever the column order of the table.
     */
    private QBCMessageListBean readMessage(Cursor c) {
        QBCMessageListBean bean = new QBCMessageListBean();
        bean.setMessageId(c.getString(c.getColumnIndex("messageId")));
        bean.setDialogueId(c.getString(c.getColumnIndex("dialogueId")));
        bean.setUid(c.getString(c.getColumnIndex("uid")));
        bean.setType(c.getInt(c.getColumnIndex("type")));
        bean.setContent(c.getString(c.getColumnIndex("content")));
        bean.setStatus(c.getInt(c.getColumnIndex("status")));
        bean.setTimestamp(c.getLong(c.getColumnIndex("timestamp")));
        bean.setOffset(c.getLong(c.getColumnIndex("msgOffset")));
        return bean;
    }

    // ---------------------------------------------------------------- message boxes

    public synchronized void saveBox(QBCMSGgetBoxListBean bean) {
        // A box without a code is dropped silently.
        if (bean == null || bean.getBoxCode() == null) {
            return;
        }
        ContentValues cv = new ContentValues();
        cv.put("boxCode", bean.getBoxCode());
        cv.put("boxName", bean.getBoxName());
        cv.put("boxIcon", bean.getBoxIcon());
        // All three columns are always put, so REPLACE loses nothing. A null name or icon from the
        // server overwrites the stored one.
        getWritableDatabase().insertWithOnConflict(T_BOX, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Fills only code, name and icon, with no ORDER BY, so rows come back in no fixed order.
     */
    public synchronized List<QBCMSGgetBoxListBean> getBoxes() {
        List<QBCMSGgetBoxListBean> list = new ArrayList<>();
        Cursor c = getReadableDatabase().rawQuery("SELECT * FROM " + T_BOX, null);
        try {
            while (c.moveToNext()) {
                QBCMSGgetBoxListBean bean = new QBCMSGgetBoxListBean();
                bean.setBoxCode(c.getString(c.getColumnIndex("boxCode")));
                bean.setBoxName(c.getString(c.getColumnIndex("boxName")));
                bean.setBoxIcon(c.getString(c.getColumnIndex("boxIcon")));
                list.add(bean);
            }
        } finally {
            c.close();
        }
        return list;
    }

    public synchronized void saveBoxMsg(MSGpullPushListBean bean) {
        if (bean == null || bean.getId() == null) {
            return;
        }
        ContentValues cv = new ContentValues();
        cv.put("id", bean.getId());
        cv.put("boxCode", bean.getBoxCode());
        cv.put("tmplCode", bean.getTmplCode());
        cv.put("title", bean.getTitle());
        cv.put("content", bean.getContent());
        cv.put("timestamp", bean.getTimestamp());
        cv.put("readFlag", bean.getReadFlag());
        // paramJo is stored as JSON text, or null when the message has none.
        cv.put("paramJo", bean.getParamJo() == null ? null : GsonUtils.getGson().toJson(bean.getParamJo()));
        // A repeated pull replaces the row by id, so the server's readFlag overwrites the local
        // one.
        getWritableDatabase().insertWithOnConflict(T_BOXMSG, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Messages of a box, newest first; limit &lt; 0 means all.
     */
    public synchronized List<MSGpullPushListBean> getBoxMsgs(String boxCode, int limit, int offset) {
        List<MSGpullPushListBean> list = new ArrayList<>();
        Cursor c;
        // A negative limit returns the whole box, and offset is then ignored. Otherwise, for
        // example, limit 20 with offset 40 skips the 40 newest rows and returns the next 20.
        if (limit < 0) {
            c = getReadableDatabase().rawQuery("SELECT * FROM " + T_BOXMSG + " WHERE boxCode=? ORDER BY CAST(timestamp AS INTEGER) DESC",
                    new String[]{boxCode});
        } else {
            c = getReadableDatabase().rawQuery("SELECT * FROM " + T_BOXMSG + " WHERE boxCode=? ORDER BY CAST(timestamp AS INTEGER) DESC LIMIT ? OFFSET ?",
                    new String[]{boxCode, String.valueOf(limit), String.valueOf(offset)});
        }
        try {
            while (c.moveToNext()) {
                MSGpullPushListBean bean = new MSGpullPushListBean();
                bean.setId(c.getString(c.getColumnIndex("id")));
                bean.setBoxCode(c.getString(c.getColumnIndex("boxCode")));
                bean.setTmplCode(c.getString(c.getColumnIndex("tmplCode")));
                bean.setTitle(c.getString(c.getColumnIndex("title")));
                bean.setContent(c.getString(c.getColumnIndex("content")));
                bean.setTimestamp(c.getString(c.getColumnIndex("timestamp")));
                bean.setReadFlag(c.getInt(c.getColumnIndex("readFlag")));
                String paramJo = c.getString(c.getColumnIndex("paramJo"));
                // paramJo that cannot be parsed stays null, and the row is still returned.
                if (paramJo != null && paramJo.length() > 0) {
                    try {
                        bean.setParamJo(GsonUtils.getGson().fromJson(paramJo, MSGparamJoBean.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                list.add(bean);
            }
        } finally {
            c.close();
        }
        return list;
    }

    public synchronized long getBoxUnreadNum(String boxCode) {
        // Only readFlag 0 counts as unread; any other value counts as read.
        Cursor c = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + T_BOXMSG + " WHERE boxCode=? AND readFlag=0", new String[]{boxCode});
        try {
            return c.moveToFirst() ? c.getLong(0) : 0;
        } finally {
            c.close();
        }
    }

    /**
     * Changes only the local rows, marking every message of the box as read.
     */
    public synchronized void setBoxRead(String boxCode) {
        ContentValues cv = new ContentValues();
        cv.put("readFlag", 1);
        getWritableDatabase().update(T_BOXMSG, cv, "boxCode=?", new String[]{boxCode});
    }

    /**
     * Removes the box's messages; the box row itself stays.
     */
    public synchronized void deleteBoxMsgs(String boxCode) {
        getWritableDatabase().delete(T_BOXMSG, "boxCode=?", new String[]{boxCode});
    }

    // ---------------------------------------------------------------- pull state

    public synchronized long getState(String name) {
        // A missing row reads as 0, so a first pull starts from the beginning.
        Cursor c = getReadableDatabase().rawQuery("SELECT value FROM " + T_STATE + " WHERE name=?", new String[]{name});
        try {
            return c.moveToFirst() ? c.getLong(0) : 0;
        } finally {
            c.close();
        }
    }

    /**
     * Moves the state forward to value (never back).
     */
    public synchronized void raiseState(String name, long value) {
        // The value only goes forward. With 500 stored, raising to 400 or 500 does nothing, and
        // raising to 600 writes it. REPLACE also creates the row when it is missing.
        if (value <= getState(name)) {
            return;
        }
        ContentValues cv = new ContentValues();
        cv.put("name", name);
        cv.put("value", value);
        getWritableDatabase().insertWithOnConflict(T_STATE, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    // ---------------------------------------------------------------- all

    public synchronized void clearAll() {
        // Empties all five tables, pull state included, so the next pulls start from 0. The
        // database file and its tables remain.
        SQLiteDatabase db = getWritableDatabase();
        db.delete(T_MESSAGE, null, null);
        db.delete(T_DIALOGUE, null, null);
        db.delete(T_BOXMSG, null, null);
        db.delete(T_BOX, null, null);
        db.delete(T_STATE, null, null);
    }
}
