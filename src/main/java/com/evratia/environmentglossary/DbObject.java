package com.evratia.environmentglossary;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

@SuppressWarnings("WeakerAccess")
public class DbObject {
    /**
     * Static, so each new DbObject replaces the one helper shared by all instances.
     */
    private static DictionaryDatabase dbHelper;
    private SQLiteDatabase db;

    /**
     * Create a new DbObject and open the database.
     *
     * @param ctx The context of the application using the database.
     */
    public DbObject(Context ctx) {
        dbHelper = new DictionaryDatabase(ctx);
        // Opening here makes SQLiteAssetHelper copy or upgrade the asset database on first use.
        db = dbHelper.getWritableDatabase();
    }

    /**
     * Return the open database.
     *
     * @return the writable database
     */
    public SQLiteDatabase getDbConnection() {
        return db;
    }

    /**
     * Close the database connection.
     */
    public void closeDbConnection() {
        // db stays non-null after closing.
        if (db != null) {
            db.close();
        }
    }
}
