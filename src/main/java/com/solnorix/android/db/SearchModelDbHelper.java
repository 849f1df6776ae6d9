/*
 * Stores saved search-condition templates in a one-table SQLite file, search_model.db. The file is
 * placed on external storage when that is mounted and in the app's internal data folder otherwise.
 * A static initializer builds the single helper instance when the class first loads. The static
 * save, list and delete methods each get a database from that instance, run one statement and
 * close it in a finally block. Their errors are logged and swallowed, so callers never see an
 * exception from the database work itself.
 */
package com.solnorix.android.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

import com.solnorix.android.model.SearchModel;
import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.util.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索条件模板本地数据库管理的援助类.
 */
public final class SearchModelDbHelper extends SQLiteOpenHelper {

    /**
     * 在外部存储中存放数据库的位置。
     */
    public static final String EXTERNAL_DB_DIR = Environment
            .getExternalStorageDirectory() + "/wuliuqq/4Consignor/database";

    /**
     * 在内部存储中存放数据库的位置。
     */
    public static final String INTERNAL_DB_DIR = "/data/data/"
            + WuliuQQApplication.getAppContext().getPackageName()
            + "/database";


    /**
     * 单例.
     */
    private static SearchModelDbHelper instance;


    /* 根据存储的情况选择位置。 */
    static {
        // The storage choice is made once, at class load. If external storage is mounted or
        // removed later, the helper keeps the directory it started with.
        if (StorageUtils.isExternalStorageMounted()) {
            instance = new SearchModelDbHelper(WuliuQQApplication
                    .getAppContext(),
                    EXTERNAL_DB_DIR);
        } else {
            instance = new SearchModelDbHelper(WuliuQQApplication
                    .getAppContext(),
                    INTERNAL_DB_DIR);
        }
    }

    private SearchModelDbHelper(Context context, String dbDir) {
        // The helper gets the directory wrapper as its context and the full file path as its name,
        // so the file lives under dbDir. Version 1 means onUpgrade is not called until this number
        // is raised.
        super(new DbDirContextWrapper(context, dbDir),
                dbDir.concat("/")
                        .concat("search_model.db"),
                null,
                1);
        String path = dbDir.concat("/")
                .concat("search_model.db");
        Log.i("SearchTemplate", path);
        File databaseFile = new File(path);
        // Creates the parent directory before the first open, so the open can then create the file
        // inside it.
        if (!databaseFile.exists()) {
            databaseFile.getParentFile()
                    .mkdirs();
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Only _id, fromCityIds, toCityIds, kw, fpid and fcid are written or read by the methods
        // here. _id is assigned by SQLite on insert.
        db.execSQL("CREATE TABLE searchModel"
                + "(_id INTEGER " + " PRIMARY KEY autoincrement, "
                + "t VARCHAR(20), "
                + "fromCityIds VARCHAR(100), "
                + "toCityIds VARCHAR(100), "
                + "kw VARCHAR(100), "
                + "tl INTEGER, "
                + "l INTEGER, "
                + "wn INTEGER, "
                + "tt INTEGER, "
                + "fpid INTEGER, "
                + "fcid INTEGER "
                + ")");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db,
                                int oldVersion,
                                int newVersion) {
        /* 暂时 do nothing. */
    }

    /**
     * 删除一条模板.
     *
     * @param l 模板对象。
     */
    public static void deleteSearchModel(SearchModel l) {
        // The id is read outside the try, so a null model throws to the caller instead of being
        // logged.
        final long id = l.getId();
        Log.d("SearchTemplate",
                String.format("delete searchModel where [id=%s]", id));
        SQLiteDatabase db = null;
        try {
            db = instance.getWritableDatabase();
            // Deletes by the autoincrement _id. An id that matches no row deletes nothing and
            // raises no error.
            db.execSQL("DELETE FROM  searchModel WHERE _id = ? ",
                    new Object[]{
                            id,
                    });
        } catch (Throwable e) {
            Log.e("SearchTemplate",
                    "cannot update waybill into database due to " + e);
        } finally {
            if (db != null && db.isOpen()) db.close();
        }
    }

    /**
     * 保存一条模板.
     *
     * @param model 模板对象。
     */
    public static void saveSearchModel(SearchModel model) {
        SQLiteDatabase db = null;
        try {
            db = instance.getWritableDatabase();
            ContentValues values = new ContentValues();
            // Only these five fields are stored, so the other columns stay NULL for rows saved
            // here.
            values.put("fromCityIds", model.getFromCityIds());
            values.put("toCityIds", model.getToCityIds());
            values.put("kw", model.getKeyword());
            values.put("fpid", model.getFromPlaceId());
            values.put("fcid", model.getFromCityId());
            // insert returns the new row's _id, or -1 when SQLite rejects the row. That value
            // becomes the model's id, which deleteSearchModel later uses to find the row.
            model.setId(db.insert("searchModel", null, values));
        } catch (Throwable e) {
            Log.e("SearchTemplate", "cannot save searchModel into database due to " + e);
        } finally {
            if (db != null && db.isOpen()) db.close();
        }
    }

    /**
     * 全部模板, 按保存顺序.
     */
    public static List<SearchModel> getSearchModels() {
        List<SearchModel> models = new ArrayList<SearchModel>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = instance.getReadableDatabase();
            // Ordering by _id gives save order, because autoincrement ids only grow.
            cursor = db.query("searchModel", new String[]{"_id", "fromCityIds", "toCityIds", "kw", "fpid", "fcid"},
                    null, null, null, null, "_id");
            while (cursor.moveToNext()) {
                SearchModel model = new SearchModel();
                // Indexes follow the projection above: 0 is _id, 1 fromCityIds, 2 toCityIds, 3 kw,
                // 4 fpid, 5 fcid.
                model.setId(cursor.getLong(0));
                model.setFromCityIds(cursor.getString(1));
                model.setToCityIds(cursor.getString(2));
                model.setKeyword(cursor.getString(3));
                model.setFromPlaceId(cursor.getLong(4));
                model.setFromCityId(cursor.getLong(5));
                models.add(model);
            }
        } catch (Throwable e) {
            Log.e("SearchTemplate", "cannot read searchModel from database due to " + e);
        } finally {
            // The cursor is closed before the database it reads from.
            if (cursor != null) cursor.close();
            if (db != null && db.isOpen()) db.close();
        }
        // The list is never null. It is empty when there are no templates or when the read failed
        // before any row was added.
        return models;
    }

}
