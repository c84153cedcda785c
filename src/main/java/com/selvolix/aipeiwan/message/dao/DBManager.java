/*
 * Holds the single SQLiteHelper and counts the borrowers of its writable database. init must run
 * before any DAO call, or get dereferences a null helper. get adds one to the count and close
 * subtracts one, closing the database only at zero. For example, two overlapping callers take the
 * count from 0 to 2; the first close leaves 1 and keeps the database open, and the second reaches
 * 0 and closes it.
 */
package com.selvolix.aipeiwan.message.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.atomic.AtomicInteger;

@Deprecated
public class DBManager {

    private static AtomicInteger mOpenCounter = new AtomicInteger();
    private static DBManager instance;
    private static SQLiteHelper helper;

    public static DBManager init(Context context) {

        // Checked again inside the lock so that two threads racing on first use create only one
        // helper.
        if (instance == null) {

            synchronized (SQLiteHelper.class) {

                if (instance == null) {

                    helper = new SQLiteHelper(context.getApplicationContext());

                    instance = new DBManager();

                }

            }

        }

        return instance;

    }

    public static DBManager getInstance() {

        if (instance == null) {

            throw new RuntimeException("databaseManager not init");

        }

        return instance;

    }

    static synchronized SQLiteDatabase get() {

        mOpenCounter.incrementAndGet();

        return helper.getWritableDatabase();

    }

    static synchronized void close(SQLiteDatabase sqLiteDatabase) {

        if (mOpenCounter.decrementAndGet() == 0 && sqLiteDatabase != null) {

            sqLiteDatabase.close();

        }

    }


}
