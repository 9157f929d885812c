package com.norvozo.app.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * The app's database of cities: a table "city" of codes and names (the names as GBK bytes).
 */
public class CityDbHelper {

    private SQLiteDatabase database;

    public CityDbHelper(Context context) {
    }

    public void openDatabase(Context context) {
        database = context.openOrCreateDatabase("city.db", Context.MODE_PRIVATE, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS city (_id INTEGER PRIMARY KEY, code TEXT, name BLOB)");
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public void closeDatabase() {
        if (database != null && database.isOpen()) {
            database.close();
        }
    }
}
