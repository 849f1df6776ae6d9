/*
 * Opens databases through this context at one fixed file inside a caller-chosen directory, not in
 * the platform's default database folder.
 */
package com.solnorix.android.db;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * 数据库存储位置封装。
 */
final class DbDirContextWrapper extends ContextWrapper {

    /**
     * 数据库存储位置。
     */
    final String dbDir;

    DbDirContextWrapper(Context base, String dbDir) {
        super(base);
        this.dbDir = dbDir;
    }

    /**
     * The requested name, mode and factory are ignored. Every call creates dbDir if it is missing
     * and opens or creates search_model.db inside it, so all helpers built on this wrapper share
     * that one file.
     */
    @Override
    public final SQLiteDatabase openOrCreateDatabase(String name, int mode,
                                                     SQLiteDatabase.CursorFactory factory) {
        // 不使用参数 name, mode 和 factory，我们使用我们自己构造的数据库路径。
        File db = new File(dbDir);
        if (!db.exists()) {
            db.mkdirs();
        }
        return SQLiteDatabase.openDatabase(dbDir + "/search_model.db", null,
                SQLiteDatabase.CREATE_IF_NECESSARY);
    }
}
