/*
 * Reads and writes ChatUserInfo rows in the chat_user_info table that SQLiteHelper creates. Each
 * method borrows the shared database from DBManager.get and hands it back with DBManager.close
 * before returning. Every early return therefore also closes the cursor and releases the database,
 * which keeps DBManager's open count balanced. Rows are keyed by the _id text primary key, and
 * both insert methods replace any existing row that has the same id.
 */
package com.selvolix.aipeiwan.message.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.selvolix.aipeiwan.message.mvp.model.entity.ChatUserInfo;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ChatUserInfoDao extends BaseDao {

    /**
     * These names must match the CREATE TABLE statement in SQLiteHelper; for a column that is
     * missing, getColumnIndex returns -1.
     */
    private static final String T_NAME = "chat_user_info";
    private static final String ID = "_id";
    private static final String NICK_NAME = "nickname";
    private static final String AVATAR = "avatar";
    private static final String VIP_LEVEL = "viplevel";
    private static final String LEVEL = "level";

    public static List<ChatUserInfo> query() {
        SQLiteDatabase writableDatabase = DBManager.get();
        Cursor cursor = BaseDao.queryComplex(writableDatabase, T_NAME, null, null, null, null, null, null, null);
        List<ChatUserInfo> _list = new ArrayList<>();
        // An empty table yields an empty list, never null.
        if (cursor.getCount() <= 0) {
            cursor.close();
            DBManager.close(writableDatabase);
            return _list;
        }
        // Each row becomes one ChatUserInfo, in cursor order, since no ORDER BY is given.
        while (cursor.moveToNext()) {
            ChatUserInfo chatUserInfo = new ChatUserInfo();
            chatUserInfo.setNickname(cursor.getString(cursor.getColumnIndex(NICK_NAME)));
            chatUserInfo.setAvater(cursor.getString(cursor.getColumnIndex(AVATAR)));
            chatUserInfo.setLevel(cursor.getInt(cursor.getColumnIndex(LEVEL)));
            chatUserInfo.setVipLevel(cursor.getInt(cursor.getColumnIndex(VIP_LEVEL)));
            chatUserInfo.setId(cursor.getString(cursor.getColumnIndex(ID)));
            _list.add(chatUserInfo);
        }
        cursor.close();
        DBManager.close(writableDatabase);
        return _list;
    }

    public static ChatUserInfo query(String id) {
        SQLiteDatabase writableDatabase = DBManager.get();
        // The id is bound as a selection argument rather than spliced into the SQL text.
        Cursor cursor = BaseDao.queryComplex(writableDatabase, T_NAME, null, ID + " = ?", new String[]{id}, null, null, null, null);
        ChatUserInfo chatUserInfo = null;
        // Returns null when no row has this id.
        if (cursor.getCount() <= 0) {
            cursor.close();
            DBManager.close(writableDatabase);
            return null;
        }
        // The primary key allows at most one match, so only the first row is read.
        if (cursor.moveToNext()) {
            chatUserInfo = new ChatUserInfo();
            chatUserInfo.setNickname(cursor.getString(cursor.getColumnIndex(NICK_NAME)));
            chatUserInfo.setAvater(cursor.getString(cursor.getColumnIndex(AVATAR)));
            chatUserInfo.setLevel(cursor.getInt(cursor.getColumnIndex(LEVEL)));
            chatUserInfo.setVipLevel(cursor.getInt(cursor.getColumnIndex(VIP_LEVEL)));
            chatUserInfo.setId(cursor.getString(cursor.getColumnIndex(ID)));
        }
        cursor.close();
        DBManager.close(writableDatabase);
        return chatUserInfo;
    }

    public static void insert(ChatUserInfo chatUserInfo) {
        SQLiteDatabase writableDatabase = DBManager.get();
        // Capacity 5 matches the five columns written.
        ContentValues values = new ContentValues(5);
        values.put(ID, chatUserInfo.getId());
        values.put(NICK_NAME, chatUserInfo.getNickname());
        values.put(AVATAR, chatUserInfo.getAvater());
        values.put(LEVEL, chatUserInfo.getLevel());
        values.put(VIP_LEVEL, chatUserInfo.getVipLevel());
        BaseDao.insertOrReplace(writableDatabase, T_NAME, values);
        DBManager.close(writableDatabase);
    }

    public static void insert(List<ChatUserInfo> chatUserInfos) {
        SQLiteDatabase writableDatabase = DBManager.get();
        // Each element is written by its own replace call on the one borrowed database, so a later
        // duplicate id overwrites an earlier one. A null list throws NullPointerException at
        // size().
        for (int i = 0; i < chatUserInfos.size(); i++) {
            ChatUserInfo chatUserInfo1 = chatUserInfos.get(i);
            ContentValues values1 = new ContentValues(5);
            values1.put(ID, chatUserInfo1.getId());
            values1.put(NICK_NAME, chatUserInfo1.getNickname());
            values1.put(AVATAR, chatUserInfo1.getAvater());
            values1.put(LEVEL, chatUserInfo1.getLevel());
            values1.put(VIP_LEVEL, chatUserInfo1.getVipLevel());
            BaseDao.insertOrReplace(writableDatabase, T_NAME, values1);
        }
        DBManager.close(writableDatabase);
    }


    public static void delete(String id) {
        SQLiteDatabase writableDatabase = DBManager.get();
        // Deletes the row whose _id equals id; an unknown id deletes nothing.
        BaseDao.delete(writableDatabase, T_NAME, ID + " = ?", new String[]{id});
        DBManager.close(writableDatabase);
    }
}
