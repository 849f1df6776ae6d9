/*
 * Keeps a local SQLite copy of waybills in waybill.db, with one table of waybills and one holding
 * the last sync time per consignor. A static initializer builds the single helper instance, on
 * external storage when mounted and in the internal data folder otherwise. Each static method gets
 * a database from that instance, runs its statements, then closes the cursor and database in a
 * finally block. Rows become Waybill objects through fromCursor, and dates are stored as epoch
 * milliseconds. Most reads let database errors propagate. The writes and countByCreateDate log
 * errors and report failure only through their return value, or not at all.
 */
package com.solnorix.android.db;

import org.apache.commons.lang3.StringUtils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

import com.solnorix.android.model.Waybill;
import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.util.DateFormats;
import com.solnorix.commons.util.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A wrapper class of SQLiteOpenHelper.<br/>
 * Get & set waybill in database.
 */
public final class WaybillDao extends SQLiteOpenHelper {

    /**
     * Same directory as the search-template database, so both files sit side by side.
     */
    public static final String EXTERNAL_DB_DIR = Environment
            .getExternalStorageDirectory() + "/wuliuqq/4Consignor/database";

    public static final String INTERNAL_DB_DIR = "/data/data/"
            + WuliuQQApplication.getAppContext().getPackageName()
            + "/database";
    /**
     * The singleton
     */
    private static WaybillDao instance;

    static {
        // Chosen once at class load; a later change in storage state does not move the database.
        if (StorageUtils.isExternalStorageMounted()) {
            instance = new WaybillDao(WuliuQQApplication
                    .getAppContext(),
                    EXTERNAL_DB_DIR);
        } else {
            instance = new WaybillDao(WuliuQQApplication
                    .getAppContext(),
                    INTERNAL_DB_DIR);
        }

    }

    private WaybillDao(Context context, String dbDir) {
        // The full path is passed as the name, with a WaybillDbContext built from dbDir as the
        // context. At version 1, onUpgrade runs only after this number is raised.
        super(new WaybillDbContext(context, dbDir),
                dbDir.concat("/")
                        .concat("waybill.db"),
                null,
                1);
        String path = dbDir.concat("/")
                .concat("waybill.db");
        Log.i("WaybillDao", path);
        File databaseFile = new File(path);
        // Makes the directory before any open so the file can be created in it.
        if (!databaseFile.exists()) {
            databaseFile.getParentFile()
                    .mkdirs();
        }
    }

    /*
     * @see
     * android.database.sqlite.SQLiteOpenHelper#
     * onCreate(android.database.sqlite.SQLiteDatabase)
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
        // id is the caller's waybill id, not generated here, so inserting an id already present
        // fails on the primary key. insertWaybill fills all fourteen columns positionally, so this
        // column order must not change without changing it there too.
        db.execSQL("CREATE TABLE waybill"
                + "(id INTEGER NOT NULL PRIMARY KEY, " /* id */
                + "consignor_id INTEGER NOT NULL, " /* 委托方ID */
                + "waybill_no VARCHAR(12) NOT NULL, " /* 运单号 */
                + "driver_name VARCHAR(32), " /* 司机姓名 */
                + "driver_identity_num VARCHAR(18), " /* 司机身份证号 */
                + "plate_number VARCHAR(7), " /* 车牌号 */
                + "mobile VARCHAR(11), " /* 手机号 */
                + "from_city_id INTEGER, " /*起始城市id*/
                + "to_city_id INTEGER, " /*目的地城市id*/
                + "attachment INTEGER NOT NULL DEFAULT 0, "/* 附件个数 */
                + "img_dir VARCHAR(512), "
                + "note TEXT, " /* 备注 */
                + "create_date long NOT NULL, " /* 创建时间 */
                + "update_date long" /* 更新时间 */
                + ")");
        /* 同步信息表 */
        db.execSQL("CREATE TABLE waybill_sync_log"
                + "(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, "
                + "consignor_id INTEGER NOT NULL UNIQUE, "
                + "last_sync_time INTEGER NOT NULL" + ");");
    }


    /*
     * @see
     * android.database.sqlite.SQLiteOpenHelper#
     * onUpgrade(android.database.sqlite.SQLiteDatabase, int, int)
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db,
                                int oldVersion,
                                int newVersion) {
        /* 暂时 do nothing. */
    }

    /**
     * 从 cursor 中构造一个 Waybill 对象，cursor 中应该有一行记录。
     *
     * @param c cursor {@link Cursor}
     * @return 返回一个运单对象。
     */
    private static Waybill fromCursor(Cursor c) {
        // Looks columns up by name, so it works on any SELECT * row of waybill. The cursor must
        // already be positioned on a row.
        Waybill w = new Waybill();
        w.setId(c.getLong(c.getColumnIndex("id")));
        w.setNumber(c.getString(c.getColumnIndex("waybill_no")));
        w.setDriverName(c.getString(c.getColumnIndex("driver_name")));
        w.setDriverIdentityNumber(c.getString(c
                .getColumnIndex("driver_identity_num")));
        w.setPlateNumber(c.getString(c.getColumnIndex("plate_number")));
        w.setMobile(c.getString(c.getColumnIndex("mobile")));
        w.setFromCityId(c.getInt(c.getColumnIndex("from_city_id")));
        w.setToCityId(c.getInt(c.getColumnIndex("to_city_id")));
        w.setAttachment(c.getInt(c.getColumnIndex("attachment")));

        // The Waybill note is read from the img_dir column and the image-folder backup from the
        // note column. insertWaybill and updateWaybill write them into the same crossed columns,
        // so values round-trip unchanged.
        w.setNote(c.getString(c.getColumnIndex("img_dir")));
        w.setImgFolderUrlBackup(c.getString(c.getColumnIndex("note")));

        // Both dates are read back from epoch milliseconds.
        w.setCreateDate(new Date(c.getLong(c.getColumnIndex("create_date"))));
        w.setUpdateDate(new Date(c.getLong(c.getColumnIndex("update_date"))));
        return w;
    }

    /**
     * 根据域进行查询。
     *
     * @param consignorId     委托方ID。
     * @param srcPlateNumber  车牌号。
     * @param srcMobile       手机号。
     * @param srcDriverName   司机姓名。
     * @param srcIdentityCard 司机身份证号。
     * @return 查询出的运单列表。
     */
    public static List<Waybill> queryByFields(long consignorId,
                                              String srcPlateNumber,
                                              String srcMobile,
                                              String srcDriverName,
                                              String srcIdentityCard) {
        StringBuilder sb = new StringBuilder("SELECT * FROM waybill");
        sb.append(" WHERE consignor_id = ?");
        List<String> querySelections = new ArrayList<String>();
        querySelections.add(String.valueOf(consignorId));
        // The group starts with the always-false term 1 = 0, so each non-blank field can be
        // appended as an OR clause. If every field is blank the group stays false and an empty
        // list comes back. Example: only a plate number given binds two args, consignorId then the
        // plate, and matches that consignor's rows with that plate.
        sb.append("AND (1 = 0");
        if (StringUtils.isNotBlank(srcPlateNumber)) {
            sb.append(" OR plate_number = ?");
            querySelections.add(srcPlateNumber);
        }
        if (StringUtils.isNotBlank(srcMobile)) {
            sb.append(" OR mobile = ?");
            querySelections.add(srcMobile);
        }
        if (StringUtils.isNotBlank(srcDriverName)) {
            sb.append(" OR driver_name = ?");
            querySelections.add(srcDriverName);
        }
        if (StringUtils.isNotBlank(srcIdentityCard)) {
            sb.append(" OR driver_identity_num  = ?");
            querySelections.add(srcIdentityCard);
        }
        // Newest ids first.
        sb.append(") ORDER BY id DESC");
        List<Waybill> result = new ArrayList<Waybill>();
        Cursor c = null;
        SQLiteDatabase db = null;
        try {
            db = instance.getReadableDatabase();
            // A placeholder and its arg are always added together, so their counts match.
            c = db.rawQuery(sb.toString(), querySelections
                    .toArray(new String[querySelections.size()]));
            while (c.moveToNext()) {
                result.add(fromCursor(c));
            }
        } finally {
            if (c != null && !c.isClosed()) c.close();
            if (db != null && db.isOpen()) db.close();
        }
        return result;
    }

    /**
     * 根据创建时间进行查询。
     *
     * @param consignorId 委托方ID。
     * @param fromDate    大于时间。
     * @param toDate      小于时间。
     * @return 查询出的运单列表。
     */
    public static List<Waybill> queryByCreateDate(
            long consignorId, Date fromDate, Date toDate) {
        Cursor c = null;
        List<Waybill> result = new ArrayList<Waybill>();
        SQLiteDatabase db = null;
        try {
            db = instance.getReadableDatabase();
            Log.v("WaybillDao",
                    "select by create_date from "
                            + DateFormats.YMD_MUTABLE
                            .format(fromDate) + " to "
                            + DateFormats.YMD_MUTABLE.format(toDate));
            // Both bounds are exclusive. With from at 1000 ms and to at 2000 ms, a row created at
            // 1000 is left out and one created at 1500 is returned.
            c = db
                    .rawQuery(
                            "SELECT * FROM "
                                    + "waybill WHERE consignor_id = ?"
                                    + " AND create_date > ?"
                                    + " AND create_date < ?"
                                    + " ORDER BY id DESC", new String[]{
                                    String.valueOf(consignorId),
                                    String.valueOf(fromDate.getTime()),
                                    String.valueOf(toDate.getTime()),
                            });
            while (c.moveToNext()) {
                result.add(fromCursor(c));
            }
        } finally {
            if (c != null && !c.isClosed()) c.close();
            if (db != null && db.isOpen()) db.close();
        }
        return result;
    }

    /**
     * 根据创建时间找到运单的时间点。
     *
     * @param consignorId 委托方ID。
     * @param fromDate    大于时间。
     * @param toDate      小于时间。
     * @return 运单创建时间的时间点。
     */
    public static List<Date> queryCreateDates(
            long consignorId, Date fromDate, Date toDate) {
        Cursor c = null;
        SQLiteDatabase db = null;
        try {
            db = instance.getReadableDatabase();
            Log.d("WaybillDao", String.format(
                    "SELECT DISTINCT create_date FROM "
                            + "waybill WHERE consignor_id = %s AND "
                            + "create_date > %s AND create_date < %s",
                    consignorId,
                    DateFormats.YMD_MUTABLE.format(fromDate),
                    DateFormats.YMD_MUTABLE.format(toDate)));
            // DISTINCT collapses waybills created in the same millisecond into one date. There is
            // no ORDER BY, so the list follows SQLite's row order.
            c = db.rawQuery("SELECT DISTINCT create_date FROM "
                            + "waybill WHERE consignor_id = ? AND "
                            + "create_date > ? AND create_date < ?",
                    new String[]{
                            String.valueOf(consignorId),
                            String.valueOf(fromDate.getTime()),
                            String.valueOf(toDate.getTime()),
                    }
            );
            List<Date> result = new ArrayList<Date>();
            while (c.moveToNext()) {
                result.add(new Date(c.getLong(c.getColumnIndex("create_date"))));
            }
            return result;
        } finally {
            if (c != null && !c.isClosed()) c.close();
            if (db != null && db.isOpen()) db.close();
        }
    }


    /**
     * 统计运单数量。
     *
     * @param consignorId 委托方ID。
     * @param fromDate    大于时间。
     * @param toDate      小于时间。
     * @return 运单数量。
     */
    public static int countByCreateDate(
            long consignorId, Date fromDate, Date toDate) {
        // Null dates are rejected before any database work; the other date queries fail later,
        // inside their own code.
        if (fromDate == null || toDate == null) {
            throw new IllegalArgumentException("");
        }
        Cursor c = null;
        SQLiteDatabase db = null;
        try {
            db = instance.getReadableDatabase();
            c = db.rawQuery(
                    "SELECT COUNT(*) AS count FROM waybill WHERE consignor_id = ? AND create_date > ? AND create_date < ?",
                    new String[]{
                            Long.toString(consignorId),
                            String.valueOf(fromDate.getTime()),
                            String.valueOf(toDate.getTime()),
                    });
            int result = 0;
            // COUNT(*) yields one row even when nothing matches, giving 0 in that case.
            if (c.moveToNext()) {
                result = c.getInt(c.getColumnIndex("count"));
            }
            return result;
        } catch (SQLiteDiskIOException e) {
            Log.e("WaybillDao", e.toString());
        } catch (Exception e) {
            Log.e("WaybillDao", e.toString());
        } finally {
            if (c != null && !c.isClosed()) c.close();
            if (db != null && db.isOpen()) db.close();
        }

        return 0;
    }

    /**
     * 获取同步信息，上次同步时间。
     *
     * @param consignorId 委托方ID。
     * @return 同步时间。
     */
    public static long getLastSyncTime(long consignorId) {
        Cursor c = null;
        SQLiteDatabase db = null;
        try {
            db = instance.getWritableDatabase();
            c = db.rawQuery("SELECT last_sync_time FROM"
                    + " waybill_sync_log WHERE consignor_id = ?", new String[]{
                    String.valueOf(consignorId)
            });
            // consignor_id is UNIQUE, so there is at most one row and the loop returns on it. No
            // row means this consignor was never recorded, and 0 is returned.
            while (c.moveToNext()) {
                Log.v("WaybillDao", "getLastSyncTime is" + c.getLong(c.getColumnIndex("last_sync_time")));
                return c.getLong(c.getColumnIndex("last_sync_time"));
            }
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
        return 0;
    }

    /**
     * 更新本地数据库，上次同步时间。
     *
     * @param consignorId    委托方ID。
     * @param lastUpdateTime 同步时间。
     */
    public static void updateLastSyncTime(long consignorId, long lastUpdateTime) {
        Cursor c = null;
        Log.v("WaybillDao", "lastUpdateTime" + lastUpdateTime);
        SQLiteDatabase db = null;
        try {
            db = instance.getWritableDatabase();
            // The existing row is looked up first because consignor_id is UNIQUE, and a second
            // INSERT for the same consignor would fail.
            c = db.rawQuery("SELECT * FROM waybill_sync_log WHERE consignor_id = ?", new String[]{String.valueOf(consignorId)});
            // An existing row gets its time overwritten; otherwise the first row for this
            // consignor is inserted.
            if (c.moveToNext()) {
                db.execSQL("UPDATE waybill_sync_log SET last_sync_time = ? WHERE consignor_id = ?", new Object[]{
                        lastUpdateTime, consignorId
                });
            } else {
                db.execSQL("INSERT INTO waybill_sync_log(consignor_id, last_sync_time) VALUES(?, ?)",
                        new Object[]{
                                consignorId,
                                lastUpdateTime
                        });
            }
        } catch (Throwable e) {
            // Failures are only logged at verbose level; the caller gets no signal.
            Log.v("WaybillDao", "can not updateLastTime due to : " + e);
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
    }

    /**
     * 删除运单。
     *
     * @param w 运单对象。
     */
    public static void deleteWaybill(Waybill w) {
        // Deletes by id alone; the consignor is not checked.
        deleteWaybillById(w.getId());
    }

    /**
     * 更新一条运单。
     *
     * @param consignorId 委托方ID。
     * @param waybill     运单对象。
     * @return 写入成功返回 true ，失败返回 false 。
     */
    public static boolean updateWaybill(long consignorId, final Waybill waybill) {
        Log.d("WaybillDao", "update waybill " + waybill.toString());
        SQLiteDatabase db = null;
        try {
            db = instance.getWritableDatabase();
            // Matches on both id and consignor_id, so another consignor's waybill with this id is
            // left unchanged. execSQL reports no row count, so true comes back even when no row
            // matched. Null dates throw here and give false.
            db
                    .execSQL(
                            "UPDATE waybill SET "
                                    + "waybill_no = ?, "
                                    + "driver_name = ?, "
                                    + "driver_identity_num = ?, "
                                    + "plate_number = ?, "
                                    + "mobile = ?, "
                                    + "from_city_id = ?, "
                                    + "to_city_id = ?, "
                                    + "attachment = ?, "
                                    + "img_dir = ?, "
                                    + "note = ?, "
                                    + "create_date = ?, "
                                    + "update_date = ? where id = ? and consignor_id = ?",
                            new Object[]{
                                    waybill.getNumber(),
                                    waybill.getDriverName(),
                                    waybill.getDriverIdentityNumber(),
                                    waybill.getPlateNumber(),
                                    waybill.getMobile(),
                                    waybill.getFromCityId(),
                                    waybill.getToCityId(),
                                    waybill.getAttachment(),
                                    waybill.getNote(),
                                    waybill.getImgFolderUrlBackup(),
                                    waybill.getCreateDate().getTime(),
                                    waybill.getUpdateDate().getTime(),
                                    waybill.getId(),
                                    consignorId
                            });
            return true;
        } catch (Throwable e) {
            Log.e("WaybillDao", "cannot update waybill into database due to " + e);
            return false;
        } finally {
            if (db != null && db.isOpen()) db.close();
        }
    }

    /**
     * 插入一条新的运单。
     *
     * @param consignorId 委托方ID。
     * @param waybill     运单对象。
     * @return 写入成功返回 true ，失败返回 false 。
     */
    public static boolean insertWaybill(long consignorId, final Waybill waybill) {
        Log.d("WaybillDao", "insert waybill " + waybill.toString());
        SQLiteDatabase db = null;
        try {
            db = instance.getWritableDatabase();
            // Logs the row with dates formatted for reading; the stored values below use epoch
            // milliseconds instead.
            Log.d("WaybillDao", String.format(
                    "INSERT INTO waybill VALUES(%s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s)",
                    waybill.getId(),
                    consignorId,
                    waybill.getNumber(),
                    waybill.getDriverName(),
                    waybill.getDriverIdentityNumber(),
                    waybill.getPlateNumber(),
                    waybill.getMobile(),
                    waybill.getFromCityId(),
                    waybill.getToCityId(),
                    waybill.getAttachment(),
                    waybill.getNote(),
                    waybill.getImgFolderUrlBackup(),
                    DateFormats.YMD_MUTABLE.format(waybill.getCreateDate()),
                    DateFormats.YMD_MUTABLE.format(waybill.getUpdateDate())));
            // Values are positional and follow the column order of the CREATE TABLE in onCreate. A
            // duplicate id, a null waybill number or a null date throws, and the catch turns that
            // into false.
            db.execSQL(
                    "INSERT INTO waybill VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    new Object[]{
                            waybill.getId(),
                            consignorId,
                            waybill.getNumber(),
                            waybill.getDriverName(),
                            waybill.getDriverIdentityNumber(),
                            waybill.getPlateNumber(),
                            waybill.getMobile(),
                            waybill.getFromCityId(),
                            waybill.getToCityId(),
                            waybill.getAttachment(),
                            waybill.getNote(),
                            waybill.getImgFolderUrlBackup(),
                            waybill.getCreateDate().getTime(),
                            waybill.getUpdateDate().getTime()
                    });
            return true;
        } catch (Throwable e) {
            Log.e("WaybillDao", "cannot insert waybill into database due to " + e);
            return false;
        } finally {
            if (db != null && db.isOpen()) db.close();
        }
    }

    /**
     * 根据id删除运单。
     *
     * @param waybillId 运单Id。
     */
    public static void deleteWaybillById(long waybillId) {
        Log.d("WaybillDao", String.format("delete waybill[id=%s]",
                waybillId));
        SQLiteDatabase db = null;
        try {
            db = instance.getWritableDatabase();
            // Deleting an id that has no row is not an error.
            db.execSQL("DELETE FROM waybill WHERE id = ?", new Object[]{
                    waybillId,
            });
        } catch (Throwable e) {
            Log.e("WaybillDao", "cannot delete waybill into database due to " + e);
        } finally {
            if (db != null && db.isOpen()) db.close();
        }
    }

    /**
     * 根据id查询运单。
     *
     * @param consignorId 委托方ID。
     * @param waybillId   运单id。
     * @return 运单对象。
     */
    public static Waybill getWaybillById(long consignorId, long waybillId) {
        SQLiteDatabase db = null;
        Cursor c = null;
        try {
            Waybill waybill = null;
            db = instance.getReadableDatabase();
            c = db.rawQuery(
                    "SELECT * FROM"
                            + " waybill WHERE id = ? AND"
                            + " consignor_id = ?", new String[]{
                            String.valueOf(waybillId),
                            String.valueOf(consignorId)
                    });
            // When no row has this id for this consignor, waybill stays null and null is returned.
            if (c.moveToNext()) {
                waybill = fromCursor(c);
            }
            return waybill;
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
    }

    /**
     * 判断运单是否存在。
     *
     * @param waybillId 运单id。
     * @return 存在返回 true ,不存在返回 false 。
     */
    public static boolean existsWaybill(long waybillId) {
        SQLiteDatabase db = null;
        Cursor c = null;
        try {
            db = instance.getReadableDatabase();
            // Checks the id across all consignors.
            c = db.rawQuery(
                    "SELECT COUNT(*) AS count FROM waybill WHERE id = ?",
                    new String[]{
                            Long.toString(waybillId),
                    });
            // COUNT(*) always yields one row, so the loop body runs once and returns; the trailing
            // false is reached only if no row comes back.
            while (c.moveToNext()) {
                long count = c.getLong(c.getColumnIndex("count"));
                return count > 0;
            }
            return false;
        } finally {
            if (c != null && !c.isClosed()) c.close();
            if (db != null && db.isOpen()) db.close();
        }
    }

}
