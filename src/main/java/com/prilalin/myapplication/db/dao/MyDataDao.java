/*
 * User-table operations built on DBService. Each method wraps its SQL in an anonymous IDBHandler
 * and passes it to save, delete or get, which supply the lock, the transaction and the close. Only
 * the method matching the chosen DBService call holds code; the other two stay empty.
 */
package com.prilalin.myapplication.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.prilalin.myapplication.db.DBConstants;
import com.prilalin.myapplication.db.DBService;
import com.prilalin.myapplication.db.IDBHandler;

public class MyDataDao extends DBService {

    /**
     * The context is not used; the implicit DBService() call creates the helper from the
     * application context.
     */
    public MyDataDao(Context context) {
    }

    public MyDataDao() {

    }


    //用户信息表插入数据操作
    public void insertUser(final String uid, final String name) {
        // uid is the primary key, so replace deletes any row with the same uid and inserts this
        // one. Inserting ("u1","A") and then ("u1","B") leaves one row named B.
        save(new IDBHandler() {
            @Override
            public void add(SQLiteDatabase db) {
                ContentValues initiaValues = new ContentValues();
                initiaValues.put(DBConstants.UID, uid);
                initiaValues.put(DBConstants.NAME, name);
                //覆盖方式插入
                db.replace(DBConstants.T_USER, null, initiaValues);
            }

            @Override
            public void get(SQLiteDatabase db, Cursor c) {

            }

            @Override
            public void delete(SQLiteDatabase db) {

            }
        });
    }
    /**
     * Removes the row whose uid equals the argument, bound as a ? parameter; when nothing matches,
     * nothing is deleted.
     */
    public void deleteUser(final String uid) {
        delete(new IDBHandler() {
            @Override
            public void add(SQLiteDatabase db) {

            }
            @Override
            public void get(SQLiteDatabase db, Cursor c) {

            }

            @Override
            public void delete(SQLiteDatabase db) {
                // 删除的条件
                String whereClause = DBConstants.UID + " = ?";
                // 删除的条件参数
                String[] whereArgs = {uid};
                // 执行删除
                db.delete(DBConstants.T_USER, whereClause, whereArgs);
            }
        });
    }


    //用户信息表更新数据操作
    public void updateUser(final String uid, final String name,final String newname ) {
        // Goes through save, so the update runs in the write transaction. Only a row matching both
        // the uid and the old name gets newname; when nothing matches, nothing changes.
        save(new IDBHandler() {
            @Override
            public void add(SQLiteDatabase db) {
                //要修改的数据
                ContentValues updatedValues = new ContentValues();
                // 设置数据
                updatedValues.put(DBConstants.NAME, newname);
                // 设置修改条件
                String where = DBConstants.UID + " = ? and +"+DBConstants.NAME+" = ?" ;
                String[] whereArgs = {uid,name};
                // 修改数据
                db.update(DBConstants.T_USER, updatedValues, where, whereArgs);
            }

            @Override
            public void get(SQLiteDatabase db, Cursor c) {

            }

            @Override
            public void delete(SQLiteDatabase db) {

            }
        });
    }

    //用户单个数据查询
    public Cursor queryUser( final String uid) {
        // A one-element array, because the anonymous handler can only capture effectively final
        // locals yet must hand a cursor back out.
        final Cursor[] mCursor = {null};
        get(new IDBHandler() {
            @Override
            public void add(SQLiteDatabase db) {

            }

            @Override
            public void get(SQLiteDatabase db, Cursor c) {
                //查询获得游标
                Cursor cursor = db.query(DBConstants.T_USER,null,DBConstants.UID + " = ?" ,new String[]{uid},null,null,null);
                //判断游标是否为空
                if(cursor!=null) {
                    // Moves to the first row so the caller can read columns directly; when nothing
                    // matches, the cursor sits after the last row.
                    cursor.moveToNext();
                }
                mCursor[0] =cursor;
            }
            @Override
            public void delete(SQLiteDatabase db) {

            }
        });
        // Null when the handler never ran, as after a locked-database exception inside get.
        return mCursor[0];
    }
}
