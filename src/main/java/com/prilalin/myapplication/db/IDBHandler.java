/*
 * Callback that DBService invokes with an open database; each caller fills in only the one method
 * its operation needs.
 */
package com.prilalin.myapplication.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public interface IDBHandler {

    public void add(SQLiteDatabase db);

    public void get(SQLiteDatabase db, Cursor c);

    public void delete(SQLiteDatabase db);
}
