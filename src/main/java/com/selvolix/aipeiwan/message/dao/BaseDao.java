/*
 * Package-private static helpers that pass a table name and arguments straight to SQLiteDatabase
 * insert, replace, update, delete and query calls, dropping each write's return value. The helpers
 * neither open nor close the database, so callers borrow it first and release it afterwards.
 */
package com.selvolix.aipeiwan.message.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

@Deprecated
class BaseDao {

    BaseDao() {

    }

    /**
     * On a key conflict the row is not written and insert returns -1, which is dropped here.
     */
    static void insert(SQLiteDatabase writableDatabase, String tName, ContentValues values) {

        writableDatabase.insert(tName, null, values);

    }

    static void insertOrReplace(SQLiteDatabase writableDatabase, String tName, ContentValues values) {

        // CONFLICT_REPLACE removes any existing row that clashes on a unique or primary key before
        // inserting, so repeated calls with the same key leave a single row.
        writableDatabase.insertWithOnConflict(tName, null, values, SQLiteDatabase.CONFLICT_REPLACE);

    }

    static void update(SQLiteDatabase writableDatabase, String tName, ContentValues values, String whereClause, String[] whereArgs) {

        writableDatabase.update(tName, values, whereClause, whereArgs);

    }

    /**
     * A null where clause deletes every row in the table.
     */
    static void clear(SQLiteDatabase writableDatabase, String tName) {

        writableDatabase.delete(tName, null, null);

    }

    static void delete(SQLiteDatabase writableDatabase, String tName, String whereClause, String[] whereArgs) {

        writableDatabase.delete(tName, whereClause, whereArgs);

    }

    /**
     * Null selection, grouping, order and limit return all rows in no set order; null columns
     * returns every column. The caller must close the returned Cursor.
     */
    static Cursor query(SQLiteDatabase writableDatabase, String tName, String[] columns) {

        return queryComplex(writableDatabase, tName, columns, null, null, null, null, null, null);

    }

    static Cursor query(SQLiteDatabase writableDatabase, String tName, String[] columns, String selection, String[] selectionArgs) {

        return queryComplex(writableDatabase, tName, columns, selection, selectionArgs, null, null, null, null);

    }

    static Cursor queryComplex(SQLiteDatabase writableDatabase, String tName, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {

        return writableDatabase.query(tName, columns, selection, selectionArgs, groupBy, having, orderBy, limit);

    }

}
