/*
 * Opens a prebuilt seed database shipped as a library file, through a lazily created singleton. A
 * static initializer picks the file path once, when the class first loads, and DbPathContext turns
 * the helper's open call into a read-only open of that path.
 */
package com.solnorix.commons.seeddb;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.util.Logger;

import java.io.File;

public final class SeedDataDbHelper extends SQLiteOpenHelper {

    public static String dbPath;

    private static SeedDataDbHelper instance;

    static {
        // The parent of the "app_" directory from getDir is the app's data directory; the
        // application context must already be set.
        String dataDir = WuliuQQApplication.getAppContext().getDir("", 0).getParent();

        String exactPath = dataDir + "/lib/libseed_data.db.so";
        // Checked in order: the app's own lib folder, then two system lib folders; the first
        // existing file wins, otherwise the path is left empty.
        if (new File(exactPath).exists()) {
            dbPath = exactPath;
        } else if (new File("/system/lib/libseed_data.db.so").exists()) {
            dbPath = "/system/lib/libseed_data.db.so";
        } else if (new File("/system/lib/arm/libseed_data.db.so").exists()) {
            dbPath = "/system/lib/arm/libseed_data.db.so";
        } else {
            dbPath = "";
        }
        Logger.debug("SeedDataDBHelper", String.format("db file at [%s]", dbPath));
    }

    public static SeedDataDbHelper getInstance() {
        if (instance == null) {
            // Not synchronized; the path is fixed by the static initializer before the first
            // instance is built.
            instance = new SeedDataDbHelper(dbPath);
        }
        return instance;
    }

    private SeedDataDbHelper(String databasePath) {
        // The path serves both as the helper's name and as the fixed file DbPathContext opens;
        // version 10 is passed.
        super(new DbPathContext(WuliuQQApplication.getAppContext(), databasePath), databasePath, null, 10);
    }

    /**
     * Empty because the file is prebuilt and opened read-only, so no schema is created or migrated
     * here.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int currentVersion) {

    }
}
