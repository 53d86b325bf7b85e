/*
 * Builds the event database's SQLite schema and Room wiring from two parallel arrays: TABLES gives
 * each table's name and CREATE statement, and COLUMNS, at the same index, the columns that schema
 * validation expects. createOpenHelper puts these into a RoomOpenHelper delegate that creates,
 * drops, validates and opens the file. createInvalidationTracker watches the same table names, and
 * clearAllTables empties them. Each DAO accessor builds its DAO lazily, once, and hands it this
 * database.
 */
package com.allevan.event.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.timeslot.data.TimeSlotDao;
import app.timeslot.data.TimeSlotDaoImpl;

import contentactivity.data.ContentActivityDao;
import contentactivity.data.ContentActivityDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import schedule2.ScheduleItemDao;
import schedule2.ScheduleItemDaoImpl;

import stage.StageDao;
import stage.StageDaoImpl;

/**
 * The implementation Room looks up for EventDatabase (the class name plus "_Impl"), written in the
 * shape Room's annotation processor gives, since that processor does not run in this build. The
 * tables match the entities listed on EventDatabase and the SQL of the hand-kept DAO
 * implementations, which it creates once each.
 */
public final class EventDatabase_Impl extends EventDatabase {
    /**
     * The MD5 of the CREATE statements, so it changes with the schema: a file made for another schema fails Room's identity check instead
     * of being read with wrong columns.
     */
    static final String IDENTITY_HASH = "302cadd20cb9e5a89cfc8051eaaf3066";

    /** Table name to its CREATE statement, in creation order. */
    static final String[][] TABLES = {
            {"ContentActivityEntity", "CREATE TABLE IF NOT EXISTS `ContentActivityEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `subtitle` TEXT, `description` TEXT, `photos` TEXT NOT NULL)"},
            {"ScheduleItemEntity", "CREATE TABLE IF NOT EXISTS `ScheduleItemEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `activityId` INTEGER NOT NULL, `stageId` INTEGER, `name` TEXT NOT NULL, `subtitle` TEXT, `description` TEXT, `photos` TEXT NOT NULL)"},
            {"StageEntity", "CREATE TABLE IF NOT EXISTS `StageEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `subtitle` TEXT, `photos` TEXT NOT NULL, PRIMARY KEY(`id`))"},
            {"TimeSlotEntity", "CREATE TABLE IF NOT EXISTS `TimeSlotEntity` (`id` INTEGER NOT NULL, `scheduleItemId` INTEGER NOT NULL, `dayOfEvent` TEXT NOT NULL, `startDate` TEXT, `endDate` TEXT, PRIMARY KEY(`id`))"},
    };

    /** Per table: column name, SQL type, not null, primary key position (0: not in the key). */
    static final Object[][][] COLUMNS = {
            {{"id", "INTEGER", true, 1}, {"name", "TEXT", true, 0}, {"subtitle", "TEXT", false, 0}, {"description", "TEXT", false, 0}, {"photos", "TEXT", true, 0}},
            {{"id", "INTEGER", true, 1}, {"activityId", "INTEGER", true, 0}, {"stageId", "INTEGER", false, 0}, {"name", "TEXT", true, 0}, {"subtitle", "TEXT", false, 0}, {"description", "TEXT", false, 0}, {"photos", "TEXT", true, 0}},
            {{"id", "INTEGER", true, 1}, {"name", "TEXT", true, 0}, {"subtitle", "TEXT", false, 0}, {"photos", "TEXT", true, 0}},
            {{"id", "INTEGER", true, 1}, {"scheduleItemId", "INTEGER", true, 0}, {"dayOfEvent", "TEXT", true, 0}, {"startDate", "TEXT", false, 0}, {"endDate", "TEXT", false, 0}},
    };

    /**
     * Each DAO field starts null and is set once by its accessor; volatile lets the unlocked first
     * check see a DAO that another thread has finished building.
     */
    private volatile ContentActivityDao activityDao;
    private volatile ScheduleItemDao scheduleItemDao;
    private volatile StageDao stageDao;
    private volatile TimeSlotDao timeSlotDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate is given schema version 1, and the same IDENTITY_HASH is passed as both the
        // identity hash and the legacy hash, so a file whose stored hash differs is rejected when
        // opened.
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Tables are created in TABLES order; IF NOT EXISTS makes a repeated run leave
                // existing tables untouched.
                for (String[] table : TABLES) {
                    db.execSQL(table[1]);
                }
                // The hash is written after the tables, so the next open compares this file
                // against IDENTITY_HASH.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Drops each table named in TABLES, in the same order, before the callbacks hear
                // of the destructive migration; room_master_table is not in TABLES and is left in
                // place.
                for (String[] table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table[0] + "`");
                }
                // mCallbacks is copied to a local, so the null check and the loop read the same
                // list.
                final List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is assigned first, so the invalidation tracker set up on this
                // connection and the onOpen callbacks that follow run with it already set.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes Room's full-text-search content-sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // TABLES[i] and COLUMNS[i] must describe the same table: the name comes from one
                // array and the expected columns from the other, so reordering only one array
                // makes validation fail.
                for (int i = 0; i < TABLES.length; i++) {
                    final String name = TABLES[i][0];
                    final HashMap<String, TableInfo.Column> columns = new HashMap<>();
                    for (Object[] column : COLUMNS[i]) {
                        // Each column row is read by position: name, SQL type, a Boolean for not
                        // null and an Integer for the primary key position. StageEntity's row
                        // {"id", "INTEGER", true, 1}, for example, expects id INTEGER NOT NULL as
                        // the first key column, with no default value.
                        columns.put((String) column[0], new TableInfo.Column((String) column[0], (String) column[1], (Boolean) column[2], (Integer) column[3], null, TableInfo.CREATED_FROM_ENTITY));
                    }
                    // The expected table is given no foreign keys and no indices.
                    final TableInfo expected = new TableInfo(name, columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                    final TableInfo existing = TableInfo.read(db, name);
                    if (!expected.equals(existing)) {
                        // The loop stops at the first table that differs; the message carries the
                        // expected and the found TableInfo text into Room's error.
                        return new RoomOpenHelper.ValidationResult(false, name + "(" + name + ").\n Expected:\n" + expected + "\n Found:\n" + existing);
                    }
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The file name comes from the Room configuration, and the helper factory set on the
        // builder creates the SQLite helper that drives openCallback.
        final SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openCallback).build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no shadow tables and no views, so the tracker
        // watches just the four names copied from TABLES.
        final HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        final HashMap<String, java.util.Set<String>> viewTables = new HashMap<>(0);
        final String[] names = new String[TABLES.length];
        for (int i = 0; i < TABLES.length; i++) {
            names[i] = TABLES[i][0];
        }
        return new InvalidationTracker(this, shadowTablesMap, viewTables, names);
    }

    @Override
    public void clearAllTables() {
        // The DELETEs, the checkpoint and VACUUM block the calling thread, and Room's
        // assertNotMainThread throws on the main thread unless the builder allowed main-thread
        // queries.
        assertNotMainThread();
        final SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // All DELETEs share one transaction, so either every table is emptied or none is.
            beginTransaction();
            for (String[] table : TABLES) {
                db.execSQL("DELETE FROM `" + table[0] + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // This runs in finally, even after a failed DELETE. The checkpoint writes the
            // write-ahead log back into the main file before VACUUM. SQLite refuses VACUUM inside
            // a transaction, so VACUUM is skipped while a caller's outer transaction is still open
            // after endTransaction.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // The DAOs build their own ListConverter; none is provided from the builder.
        return new HashMap<>();
    }

    @Override
    public ContentActivityDao activityDao() {
        // Double-checked locking: the unlocked check avoids taking the lock once the DAO exists,
        // and the second check under the lock stops two threads from each building one. The other
        // three accessors follow the same pattern.
        if (activityDao == null) {
            synchronized (this) {
                if (activityDao == null) {
                    activityDao = new ContentActivityDaoImpl(this);
                }
            }
        }
        return activityDao;
    }

    @Override
    public ScheduleItemDao scheduleItemDao() {
        if (scheduleItemDao == null) {
            synchronized (this) {
                if (scheduleItemDao == null) {
                    scheduleItemDao = new ScheduleItemDaoImpl(this);
                }
            }
        }
        return scheduleItemDao;
    }

    @Override
    public StageDao stageDao() {
        if (stageDao == null) {
            synchronized (this) {
                if (stageDao == null) {
                    stageDao = new StageDaoImpl(this);
                }
            }
        }
        return stageDao;
    }

    @Override
    public TimeSlotDao timeSlotDao() {
        if (timeSlotDao == null) {
            synchronized (this) {
                if (timeSlotDao == null) {
                    timeSlotDao = new TimeSlotDaoImpl(this);
                }
            }
        }
        return timeSlotDao;
    }
}
