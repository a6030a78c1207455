/*
 * Column, table and file names for the app's SQLite database, plus the DDL for the user table.
 */
package com.prilalin.myapplication.db;

public class DBConstants {

    public static final String NAME = "name";
    public static final String UID = "uid";

    public static final String DB_NAME = "prilalin.db";
    public static final String T__TB_CITY = "tb_city";
    public static final String T_USER = "uers";

    /**
     * Yields "create table uers(uid text primary key ,name text)". The name matches T_USER, and
     * the uid key lets replace() overwrite a user.
     */
    public static String CREATE_TABLE_USER = "create table uers("
            + UID + " text primary key ,"
                    + NAME + " text"
                    +
     ")";

}
