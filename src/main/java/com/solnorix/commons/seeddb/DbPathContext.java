/*
 * Context wrapper whose database open call ignores the requested name, mode and factory and opens
 * one fixed file path read-only without localized collators, so a helper built on it reads a
 * prebuilt file instead of creating one.
 */
package com.solnorix.commons.seeddb;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.sqlite.SQLiteDatabase;

final class DbPathContext extends ContextWrapper {

    final String databasePath;

    DbPathContext(Context base, String databasePath) {
        super(base);
        this.databasePath = databasePath;
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        return SQLiteDatabase.openDatabase(this.databasePath, null,
                SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
    }
}
