/*
 * Checks the user table behind MyDataDao under Robolectric. Rows are stored and read back by uid,
 * and a second insert for the same uid replaces its name. An update changes the name only when the
 * old name given matches the stored one, and delete removes the row.
 */
package com.prilalin.myapplication.db;

import android.database.Cursor;

import com.prilalin.myapplication.db.dao.MyDataDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MessageStoreTest {

    /**
     * Reads the name stored for uid, or null when the cursor is already past its last row; the
     * cursor is closed either way.
     */
    private static String name(MyDataDao dao, String uid) {
        Cursor cursor = dao.queryUser(uid);
        try {
            return cursor.isAfterLast() ? null : cursor.getString(cursor.getColumnIndex(DBConstants.NAME));
        } finally {
            cursor.close();
        }
    }

    @Test
    public void storedUserIsFoundByUid() {
        new DBService(true);
        MyDataDao dao = new MyDataDao(RuntimeEnvironment.getApplication());
        dao.insertUser("u7", "老王");
        dao.insertUser("u8", "老李");
        assertEquals("老王", name(dao, "u7"));
        // A DAO built without a context reads the same rows as the one built with the application.
        assertEquals("老李", name(new MyDataDao(), "u8"));
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath(DBConstants.DB_NAME).exists());
    }

    @Test
    public void replaceUpdateOnlyOnTheCurrentNameAndDelete() {
        MyDataDao dao = new MyDataDao();
        dao.insertUser("u7", "老王");
        dao.insertUser("u7", "王师傅");
        assertEquals("王师傅", name(dao, "u7"));

        dao.updateUser("u7", "老王", "王五");
        assertEquals("王师傅", name(dao, "u7"));
        dao.updateUser("u7", "王师傅", "王五");
        assertEquals("王五", name(dao, "u7"));

        dao.deleteUser("u7");
        assertEquals(null, name(dao, "u7"));
        dao.deleteUser("nobody");
        assertEquals(null, name(dao, "nobody"));
    }
}
