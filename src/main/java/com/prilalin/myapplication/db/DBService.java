/*
 * Runs one database job at a time. Callers pass an IDBHandler; save and delete run its write
 * inside a transaction, while get hands it a readable database. Every call takes the DBHelper
 * static lock, opens the database and closes it in finally. A handler must therefore finish with
 * the database before it returns.
 */
package com.prilalin.myapplication.db;

import android.annotation.TargetApi;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.os.Build;

import com.prilalin.base.config.PrilalinApp;

public class DBService {
    public DBHelper helper;

    /**
     * Builds a helper on the application context; the database file is not opened until one of the
     * methods below runs.
     */
    public DBService() {
        synchronized (DBHelper._writeLock) {
            helper = new DBHelper(PrilalinApp.getApplication().getApplicationContext());
        }
    }

    /**
     * Opens the writable database and closes it at once, which forces schema creation or upgrade
     * up front; a failure is only logged. The flag is not read.
     */
    public DBService(boolean disconnect) {
        synchronized (DBHelper._writeLock) {
            if (helper == null) {
                helper = new DBHelper(PrilalinApp
                        .getApplication().getApplicationContext());
            }
            SQLiteDatabase db;
            try {
                db = helper.getWritableDatabase();
                db.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void save(IDBHandler dbh) {
        // A SQLiteConstraintException is swallowed, so the transaction rolls back silently. Other
        // runtime exceptions still end the transaction and close the database in finally, then
        // propagate. If opening itself throws, db stays null and finally skips both steps.
        synchronized (DBHelper._writeLock) {
            SQLiteDatabase db = null;
            try {
                db = helper.getWritableDatabase();
                db.beginTransaction();
                if (dbh != null) {
                    dbh.add(db);
                }
                db.setTransactionSuccessful();
            } catch (SQLiteConstraintException e) {
            } catch (SQLiteDatabaseLockedException e) {
                e.printStackTrace();
            } finally {
                if (db != null) {
                    db.endTransaction();
                    db.close();
                }
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void get(IDBHandler dbh) {
        synchronized (DBHelper._writeLock) {
            SQLiteDatabase db = null;
            // Stays null, so the handler always receives a null cursor and must run its own query.
            Cursor c = null;
            try {
                // With a null handler this only opens and closes the database.
                db = helper.getReadableDatabase();
                if (dbh != null) {
                    dbh.get(db, c);
                }
            } catch (SQLiteDatabaseLockedException e) {
                e.printStackTrace();
            } finally {
                if (c != null) {
                    c.close();
                }
                if (db != null) {
                    db.close();
                }
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void delete(IDBHandler dbh) {
        // Same lock, transaction and error handling as save, but it calls the handler's delete.
        synchronized (DBHelper._writeLock) {
            SQLiteDatabase db = null;
            try {
                db = helper.getWritableDatabase();
                db.beginTransaction();
                if (dbh != null) {
                    dbh.delete(db);
                }
                db.setTransactionSuccessful();
            } catch (SQLiteConstraintException e) {
            } catch (SQLiteDatabaseLockedException e) {
                e.printStackTrace();
            } finally {
                if (db != null) {
                    db.endTransaction();
                    db.close();
                }
            }
        }
    }
}
