/*
 * Opens the database file named by DB_NAME at version 1 and creates the chat_user_info table when
 * the file is first created. Upgrades run one version step at a time through upgradeTo.
 */
package com.selvolix.aipeiwan.message.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

@Deprecated
public class SQLiteHelper extends SQLiteOpenHelper {

    private static final int DB_VERSION = 1;
    private static final String DB_NAME = "aipeiwan";
    private static final String TAG = "SQLiteHelper";

    SQLiteHelper(Context context) {

        super(context, DB_NAME, null, DB_VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        createTables(db);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Applies each step in order: with old 1 and new 3 it runs upgradeTo(2) and then
        // upgradeTo(3), and a step with no matching case does nothing.
        for (int i = oldVersion + 1; i <= newVersion; i++) {

            upgradeTo(db, i);

        }

    }

    private void upgradeTo(SQLiteDatabase db, int nextVersion) {

        switch (nextVersion) {

            case 2:

                upgrade1To2(db);

                break;

        }

    }

    /**
     * 创建表
     */
    private void createTables(SQLiteDatabase db) {

        // _id is a TEXT primary key, which lets the DAO's insertOrReplace overwrite a row by id.
        String createTBChatUserInfo = "CREATE TABLE chat_user_info (" +
                "_id TEXT PRIMARY KEY, " +
                "nickname TEXT , " +
                "avatar TEXT ," +
                "viplevel INTEGER," +
                "level INTEGER)";

        db.execSQL(createTBChatUserInfo);

    }

    private void upgrade1To2(SQLiteDatabase db) {

    }

}
