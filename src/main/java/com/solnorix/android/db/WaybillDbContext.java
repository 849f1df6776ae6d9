/*
 * Wraps a Context so that database opens land in a caller-chosen directory rather than the default
 * location.
 */
package com.solnorix.android.db;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

final class WaybillDbContext extends ContextWrapper {

    final String dbDir;

    WaybillDbContext(Context context, String dbDir) {
        super(context);
        this.dbDir = dbDir;
    }

    /**
     * Ignores name, mode and factory: every call opens dbDir/waybill.db, creating the directory
     * first because SQLite cannot create missing parent directories.
     */
    @Override
    public final SQLiteDatabase openOrCreateDatabase(String name, int mode,
                                                     SQLiteDatabase.CursorFactory factory) {
        File file = new File(dbDir);
        if (!file.exists()) file.mkdirs();
        return SQLiteDatabase.openDatabase(dbDir + "/waybill.db", null,
                SQLiteDatabase.CREATE_IF_NECESSARY);
    }

}
