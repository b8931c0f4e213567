package com.evratia.environmentglossary;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

@SuppressWarnings("WeakerAccess")
public class DictionaryDatabase extends SQLiteAssetHelper{
    /**
     * SQLiteAssetHelper compares this with the installed version and runs its upgrade handling
     * when this one is higher.
     */
    private static final int DATABASE_VERSION = 5;
    /**
     * Database file name, also the asset name the helper copies from on first open.
     */
    private static final String DATABASE_NAMES = "env_db";

    /**
     * Default constructor. Only requires the Context of the application using the
     * database.
     *
     * @param context The context of the application accessing the database
     */
    public DictionaryDatabase(Context context) {
        super(context, DATABASE_NAMES, null, DATABASE_VERSION);
    }
}
