/*
 * Stores key/value strings in one SQLite table exposed through a ContentProvider, and mirrors
 * reads and writes across every provider URI listed in Membership.CONTENT_APP_PACKAGES. The static
 * set and get methods first add a device-type suffix to the key. They then go through queryData,
 * insertData and updateData, which loop over the package list and call the ContentResolver. The
 * provider half (onCreate, query, insert, update, delete) answers those calls by forwarding to
 * MySQLiteOpenHelper on the single table. A delete on the session-token path is intercepted and
 * handled by the private clearSessionToken instead of removing rows.
 */
package com.cydara.bbcmembership.components;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import com.cydara.bbcmembership.Membership;
import com.cydara.bbcmembership.apiUtil.ExceptionLogWrapper;
import com.cydara.bbcmembership.components.utils.MySQLiteOpenHelper;
import com.cydara.bbcmembership.components.utils.StorerHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BBCL_ContentProviderHelper extends ContentProvider {


    private static final String _TABLE_NAME = "DataTable";
    private static final String _TABLE_KEY = "_KEY";
    private static final String _TABLE_VALUE = "_VALUE";

    private static final String SESSION_TOKEN_KEY = "SESSION_TOKEN_KEY";

    private MySQLiteOpenHelper mySQLiteOpenHelper;
    private static final int CLEAR_SESSION_TOKEN = 5432;

    /**
     * This map is passed to MySQLiteOpenHelper.query on every query, and both entries map a column
     * name to itself.
     */
    private static final HashMap<String, String> projectionMap;
    /**
     * The field is volatile and built under a double-checked lock, so the matcher is created once
     * and other threads see it fully set up.
     */
    private static volatile UriMatcher uriMatcher;

    static {
        projectionMap = new HashMap<>();
        projectionMap.put(_TABLE_KEY, _TABLE_KEY);
        projectionMap.put(_TABLE_VALUE, _TABLE_VALUE);
    }

    /**
     * The matcher is built from the package of the first context passed in, and later calls reuse
     * it whatever context they pass. Only authority equal to this app's package name with path
     * SESSION_TOKEN_KEY maps to CLEAR_SESSION_TOKEN; everything else gives NO_MATCH.
     */
    private static UriMatcher getUriMatcher(Context context) {
        if (uriMatcher == null) {
            synchronized (BBCL_ContentProviderHelper.class) {
                if (uriMatcher == null) {
                    UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
                    String pkg = context.getPackageName();
                    matcher.addURI(pkg, SESSION_TOKEN_KEY, CLEAR_SESSION_TOKEN);
                    uriMatcher = matcher;
                }
            }
        }
        return uriMatcher;
    }


    /**
     * Writes the same row to every listed provider. An IllegalArgumentException is swallowed
     * without logging and other failures are logged, so one failing provider never stops the rest.
     */
    private static void insertData(Context context, String key, String value) {
        ContentValues cv = new ContentValues();
        cv.put(_TABLE_KEY, key);
        cv.put(_TABLE_VALUE, value);
        for (String pkg : Membership.CONTENT_APP_PACKAGES) {
            try {
                context.getContentResolver().insert(Uri.parse(pkg + _TABLE_NAME), cv);
            } catch (IllegalArgumentException ide) {
            } catch (Exception e) {
                ExceptionLogWrapper.log(e);
            }
        }
    }

    private static void updateData(Context context, String key, String value) {
        ContentValues cv = new ContentValues();
        cv.put(_TABLE_KEY, key);
        cv.put(_TABLE_VALUE, value);
        // The selection uses a ? placeholder with the key as its argument, so the key text is
        // bound as a value rather than spliced into SQL.
        String where = String.format("%s = ?", _TABLE_KEY);
        String[] selectionArgs = new String[]{key};
        for (String pkg : Membership.CONTENT_APP_PACKAGES) {
            try {
                context.getContentResolver().update(Uri.parse(pkg + _TABLE_NAME), cv, where, selectionArgs);
            } catch (IllegalArgumentException ide) {
            } catch (Exception e) {
                ExceptionLogWrapper.log(e);
            }
        }
    }

    /**
     * Rows from all providers are concatenated in package order, each as a column-name-to-string
     * map, so the same key can appear once per provider. obtainStoredResult decides which of those
     * rows wins.
     */
    private static List<HashMap> queryData(Context context, String[] columns, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = null;
        List<HashMap> data = new ArrayList<>();
        for (String pkg : Membership.CONTENT_APP_PACKAGES) {
            try {
                cursor = context.getContentResolver().query(Uri.parse(pkg + _TABLE_NAME), columns, selection, selectionArgs, sortOrder);
                if (cursor != null) {
                    // moveToFirst on an empty cursor leaves it after the last row, so the while
                    // loop runs zero times when there are no rows.
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        HashMap<String, String> rowHashMap = new HashMap<>();
                        int columnNum = cursor.getColumnCount();
                        for (int column = 0; column < columnNum; column++) {
                            rowHashMap.put(cursor.getColumnName(column), cursor.getString(column));
                        }
                        data.add(rowHashMap);
                        cursor.moveToNext();
                    }
                    cursor.close();
                }

            } catch (IllegalArgumentException ide) {
            } catch (Exception e) {
                ExceptionLogWrapper.log(e);
            }
        }
        return data;
    }

    /**
     * Suffix rule: device types qa, QA, Dev and dev all share the suffix _qa. Types prod,
     * Production and Staging keep the key unchanged. Any other type is appended, so key "token"
     * with type "tv" becomes "token_tv".
     */
    public static void set(Context context, String key, String value) {
        if ("qa".equals(new Membership(context).getDeviceType()) || "QA".equals(new Membership(context).getDeviceType()) || "Dev".equals(new Membership(context).getDeviceType()) || "dev".equals(new Membership(context).getDeviceType())) {
            key = key + "_qa";
        } else if ("prod".equals(new Membership(context).getDeviceType()) || "Production".equals(new Membership(context).getDeviceType()) || "Staging".equals(new Membership(context).getDeviceType())) {

        } else {
            key = key + "_" + new Membership(context).getDeviceType();
        }

        String where = String.format("%s = ?", _TABLE_KEY);
        String[] selectionArgs = new String[]{key};

        String[] projection = new String[]{_TABLE_VALUE};
        // Existence is judged over all providers together. If any one of them returns a row, the
        // write becomes an update everywhere, so a provider that lacks that row gets no insert.
        List<HashMap> data = queryData(context, projection, where, selectionArgs, null);
        if (data.isEmpty()) {
            insertData(context, key, value);
        } else {
            updateData(context, key, value);
        }
    }

    /**
     * Sends a delete for pkg plus SESSION_TOKEN_KEY to each provider. In a provider whose URI
     * matches, delete routes to the instance clearSessionToken rather than deleting rows. Unlike
     * the other loops, this one logs every exception, including IllegalArgumentException.
     */
    public static void clearSessionToken(Context context) {
        for (String pkg : Membership.CONTENT_APP_PACKAGES) {
            try {
                context.getContentResolver().delete(Uri.parse(pkg + SESSION_TOKEN_KEY), null, null);
            } catch (Exception e) {
                ExceptionLogWrapper.log(e);
            }
        }
    }

    public static void clearUserHash(Context context) {
        for (String pkg : Membership.CONTENT_APP_PACKAGES) {
            // Writes an empty string under a key built from each entry with its first ten
            // characters and last character cut off, plus "_user_hash"; set then adds the
            // device-type suffix. An entry shorter than eleven characters makes substring throw.
            BBCL_ContentProviderHelper.set(context, pkg.substring(10, pkg.length() - 1) + "_user_hash", "");
        }
    }

    /**
     * Runs in the provider on a matched delete request. The session token is blanked only when the
     * stored paired token fails verifyWithBuildSerialUserToken; otherwise it is kept.
     */
    private void clearSessionToken() {
        StorerHelper storerHelper = new StorerHelper(getContext());
        String pairedStoredUserToken = storerHelper.getPairedBuildSerialUserToken();
        if (!storerHelper.verifyWithBuildSerialUserToken(pairedStoredUserToken)) {
            storerHelper.setSessionToken("");
        }
    }


    /**
     * Applies the same key-suffix rule as set, then returns obtainStoredResult over all providers'
     * rows. Any exception leaves the result as the empty string.
     */
    public static String get(Context context, String key) {
        if ("qa".equals(new Membership(context).getDeviceType()) || "QA".equals(new Membership(context).getDeviceType()) || "Dev".equals(new Membership(context).getDeviceType()) || "dev".equals(new Membership(context).getDeviceType())) {
            key = key + "_qa";
        } else if ("prod".equals(new Membership(context).getDeviceType()) || "Production".equals(new Membership(context).getDeviceType()) || "Staging".equals(new Membership(context).getDeviceType())) {

        } else {
            key = key + "_" + new Membership(context).getDeviceType();
        }
        String result = "";

        try {
            String where = String.format("%s = ?", _TABLE_KEY);
            String[] selectionArgs = new String[]{key};
            String[] projection = new String[]{_TABLE_VALUE};
            List<HashMap> data = queryData(context, projection, where, selectionArgs, null);
            result = obtainStoredResult(data, BBCL_ContentProviderHelper._TABLE_VALUE);
        } catch (Exception e) {
            // ignore
        }
        return result;

    }

    /**
     * First takes the field from the last row as a fallback, then scans the rows in order and
     * returns the first non-empty value. For values "", "abc", "xyz" this gives "abc"; all ""
     * gives "" from the last row; a null or empty list gives "". A row without the field yields
     * the text "null" through String.valueOf, which counts as non-empty.
     */
    public static String obtainStoredResult(List<HashMap> data, String field) {

        String result = "";

        // Just in case the Provider miss working, get the last result directly first.
        try {
            if (data != null && data.size() > 0) {
                HashMap rowHashMap = data.get(data.size() - 1);
                result = String.valueOf(rowHashMap.get(field));
            }
        } catch (Exception ex) {
            ExceptionLogWrapper.log(ex);
        }


        if (data != null) {
            for (HashMap rowHashMap : data) {
                try {
                    String candidate = String.valueOf(rowHashMap.get(field));
                    if (!TextUtils.isEmpty(candidate)) {
                        return candidate;
                    }
                } catch (Exception ex) {
                    ExceptionLogWrapper.log(ex);
                }
            }
        }

        return result;
    }

    @Override
    public boolean onCreate() {
        mySQLiteOpenHelper = new MySQLiteOpenHelper(getContext());
        SQLiteDatabase db = mySQLiteOpenHelper.getWritableDatabase();
        // CREATE TABLE IF NOT EXISTS lets onCreate run on every start without losing existing
        // rows.
        db.execSQL(String.format("CREATE TABLE IF NOT EXISTS %s ( _ID INTEGER PRIMARY KEY, %s TEXT NULL , %s TEXT NULL )", _TABLE_NAME, _TABLE_KEY, _TABLE_VALUE));
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // Returns the same single-item MIME type for every URI.
        return String.format("vnd.android.cursor.item/vnd.com.tvb.membership.%s", _TABLE_NAME);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The Uri is not inspected, so every query, insert and update targets the one table.
        return mySQLiteOpenHelper.query(_TABLE_NAME, projection, selection, selectionArgs, sortOrder, projectionMap);
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        mySQLiteOpenHelper.insert(_TABLE_NAME, contentValues);
        // Returns the incoming Uri instead of a Uri naming the new row.
        return uri;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        return mySQLiteOpenHelper.update(_TABLE_NAME, contentValues, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int uriMatchedCode = getUriMatcher(getContext()).match(uri);
        // Returns 0 after handling the session token, so callers cannot tell from the count
        // whether anything was cleared.
        if (uriMatchedCode == CLEAR_SESSION_TOKEN) {
            clearSessionToken();
            return 0;
        }
        return mySQLiteOpenHelper.delete(_TABLE_NAME, selection, selectionArgs);
    }
}
