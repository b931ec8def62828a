/*
 * Defines the schema version and the set of tables for this database, and opens sessions over it.
 * The open helpers compare SCHEMA_VERSION with the version stored in the database file: a new file
 * gets createAllTables, and with DevOpenHelper an older version gets every table dropped and
 * recreated, losing the stored rows. The constructor registers the DAO classes so greenDAO builds
 * one DaoConfig per class in daoConfigMap, which DaoSession later clones; a DAO class left out
 * here would make the DaoSession constructor fail on its lookup.
 */
package com.health.yanhe.fragments.DataBean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this number makes the helper call onUpgrade the next time an existing file is
     * opened; with DevOpenHelper that wipes all stored data.
     */
    public static final int SCHEMA_VERSION = 11;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Passing ifNotExists true lets this run against a database that already holds some of
        // these tables.
        BloodOxygenBeanDao.createTable(db, ifNotExists);
        BloodPressureDao.createTable(db, ifNotExists);
        HartRateSingleDataDao.createTable(db, ifNotExists);
        HartRatesBeanDao.createTable(db, ifNotExists);
        HeatMonthDataDao.createTable(db, ifNotExists);
        HistoryHeatDataDao.createTable(db, ifNotExists);
        HrvDataEntityDao.createTable(db, ifNotExists);
        RawDataEntityDao.createTable(db, ifNotExists);
        SingleHeatDataDao.createTable(db, ifNotExists);
        SingleStepDao.createTable(db, ifNotExists);
        SleepDataBeanDao.createTable(db, ifNotExists);
        SleepDayDataDao.createTable(db, ifNotExists);
        StepDayDataDao.createTable(db, ifNotExists);
        StepHistoryDao.createTable(db, ifNotExists);
        TodaySportDao.createTable(db, ifNotExists);
        WeightBeanDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, tables missing from an older schema are skipped instead of making
        // the drop fail.
        BloodOxygenBeanDao.dropTable(db, ifExists);
        BloodPressureDao.dropTable(db, ifExists);
        HartRateSingleDataDao.dropTable(db, ifExists);
        HartRatesBeanDao.dropTable(db, ifExists);
        HeatMonthDataDao.dropTable(db, ifExists);
        HistoryHeatDataDao.dropTable(db, ifExists);
        HrvDataEntityDao.dropTable(db, ifExists);
        RawDataEntityDao.dropTable(db, ifExists);
        SingleHeatDataDao.dropTable(db, ifExists);
        SingleStepDao.dropTable(db, ifExists);
        SleepDataBeanDao.dropTable(db, ifExists);
        SleepDayDataDao.dropTable(db, ifExists);
        StepDayDataDao.dropTable(db, ifExists);
        StepHistoryDao.dropTable(db, ifExists);
        TodaySportDao.dropTable(db, ifExists);
        WeightBeanDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Passing SCHEMA_VERSION lets the platform helper detect a file written under another
            // version.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // onCreate runs for a newly created file and after dropAllTables, so the tables are
            // created without IF NOT EXISTS and any clash raises an error.
            createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Tables are dropped before onCreate recreates them, so after an upgrade the schema
            // matches this version but earlier rows are gone; moving from version 10 to 11, for
            // example, empties the blood pressure table too.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's Database interface so both constructors share
        // one path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // The DAO classes are registered here before any session exists, since sessions look their
        // configs up in daoConfigMap.
        super(db, SCHEMA_VERSION);
        registerDaoClass(BloodOxygenBeanDao.class);
        registerDaoClass(BloodPressureDao.class);
        registerDaoClass(HartRateSingleDataDao.class);
        registerDaoClass(HartRatesBeanDao.class);
        registerDaoClass(HeatMonthDataDao.class);
        registerDaoClass(HistoryHeatDataDao.class);
        registerDaoClass(HrvDataEntityDao.class);
        registerDaoClass(RawDataEntityDao.class);
        registerDaoClass(SingleHeatDataDao.class);
        registerDaoClass(SingleStepDao.class);
        registerDaoClass(SleepDataBeanDao.class);
        registerDaoClass(SleepDayDataDao.class);
        registerDaoClass(StepDayDataDao.class);
        registerDaoClass(StepHistoryDao.class);
        registerDaoClass(TodaySportDao.class);
        registerDaoClass(WeightBeanDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Session scope makes repeated loads by the same key inside one session return the same
        // cached object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    public static DaoSession newDevSession(Context context, String name) {
        // Opens or creates the file through DevOpenHelper, so a schema change on this path drops
        // existing data.
        Database db = new DevOpenHelper(context,name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

}
