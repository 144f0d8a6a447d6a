/*
 * Opens a SQLite database file named npth_log.db at schema version 1. When the file is first
 * created, onCreate passes the database to c on a newly built b.
 */
package com.ralnevan.insight.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

public class LogDatabaseHelper extends SQLiteOpenHelper {

    public LogDatabaseHelper(@Nullable Context context) {
        super(context, "npth_log.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        new h.d.a.o.c.b().c(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
