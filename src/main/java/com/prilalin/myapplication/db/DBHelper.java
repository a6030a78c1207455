/*
 * Opens the app's SQLite file at schema version 1 and builds the user table on first open. On a
 * version change it drops that table and builds it again. Schema work runs inside a transaction
 * under the same static lock that DBService takes.
 */
package com.prilalin.myapplication.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {
    /**
     * Shared monitor for every database call here and in DBService; the empty array serves only as
     * a lock object.
     */
    public static final byte[] _writeLock = new byte[0];
    public static final String PACKAGE_NAME = "com.prilalin.myapplication";
    public static final String CITYDB_NAME = "tb_city.db";
    private final int BUFFER_SIZE = 400000;
    private SQLiteDatabase db;
    private Context context;

    public DBHelper(Context context) {
        // Raising the version number above 1 makes the framework call onUpgrade on the next open.
        super(context, DBConstants.DB_NAME, null, 1);
        this.context = context;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        this.db = db;
        synchronized (_writeLock) {
            db.beginTransaction();
            try {
                db.execSQL(DBConstants.CREATE_TABLE_USER);//创建用户表

                db.setTransactionSuccessful();
            } catch (Exception e) {
                // A failed statement is only logged; because setTransactionSuccessful was skipped,
                // endTransaction rolls the DDL back.
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        synchronized (_writeLock) {
            db.beginTransaction();
            try {
                // The table is dropped without copying its data, so every stored user row is lost
                // on a version change.
                db.execSQL("DROP TABLE IF EXISTS " + DBConstants.T_USER);
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }
        }
        // Rebuilds the table after the drop has committed, inside onCreate's own transaction.
        this.onCreate(db);
    }

}
