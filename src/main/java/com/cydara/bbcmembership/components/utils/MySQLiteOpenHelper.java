/*
 * Opens one SQLite file at version 1 and runs queries, inserts, updates and deletes on whichever
 * table it is given by name. It creates no tables and performs no upgrade, so each table must
 * already exist before these methods touch it.
 */
package com.cydara.bbcmembership.components.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;

import java.util.Map;

/** The membership data store behind BBCL_ContentProviderHelper: one database, tables by name. */
public class MySQLiteOpenHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "bbcl_membership.db";

    public MySQLiteOpenHelper(Context context) {
        // Version 1 with the default cursor factory; raising the version would call the empty
        // onUpgrade and leave the schema as it is.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Tables are created by the content provider that owns them.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * When given, projectionMap maps the column names callers ask for to the columns or
     * expressions the query selects.
     */
    public Cursor query(String table, String[] projection, String selection, String[] selectionArgs, String sortOrder, Map<String, String> projectionMap) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(table);
        if (projectionMap != null) builder.setProjectionMap(projectionMap);
        // No GROUP BY or HAVING; the caller owns the returned cursor and must close it.
        return builder.query(getReadableDatabase(), projection, selection, selectionArgs, null, null, sortOrder);
    }

    public long insert(String table, ContentValues values) {
        // Returns the new row's id, or -1 when the insert fails.
        return getWritableDatabase().insert(table, null, values);
    }

    public int update(String table, ContentValues values, String selection, String[] selectionArgs) {
        // Returns the number of rows changed; a null selection changes every row.
        return getWritableDatabase().update(table, values, selection, selectionArgs);
    }

    public int delete(String table, String selection, String[] selectionArgs) {
        // A null selection deletes every row; the return is the number of rows deleted.
        return getWritableDatabase().delete(table, selection, selectionArgs);
    }
}
