/*
 * SQLite helper for a single favoris table; rows are added and removed one at a time by the full
 * (type, id, region) key.
 */
package com.ixdevan.benzaied.aqarat.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The favourite listings kept on the device, keyed by type, id and region. */
public class DatabaseTable extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "favoris.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE = "favoris";

    public DatabaseTable(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The composite primary key allows one row per listing; a second insert of the same triple
        // is rejected, and insert returns -1 instead of throwing.
        db.execSQL("CREATE TABLE " + TABLE + " (type TEXT NOT NULL, id TEXT NOT NULL, region TEXT NOT NULL,"
                + " PRIMARY KEY (type, id, region))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insert(String type, String id, String region) {
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("id", id);
        values.put("region", region);
        getWritableDatabase().insert(TABLE, null, values);
        // Closing after each call releases the database, and the next call opens it again.
        close();
    }

    public void delete(String type, String id, String region) {
        // Deleting a triple that is not stored removes nothing.
        getWritableDatabase().delete(TABLE, "type = ? AND id = ? AND region = ?", new String[]{type, id, region});
        close();
    }
}
