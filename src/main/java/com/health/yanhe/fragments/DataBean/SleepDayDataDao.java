/*
 * Maps SleepDayData objects to the SLEEP_DAY_DATA table for greenDAO's AbstractDao. One
 * eleven-column order is shared by the Properties ordinals, createTable, the bind positions in
 * bindValues and the cursor offsets in readEntity, so they must change together. Only id and
 * dayTimestamp may be NULL; the nine primitive fields go to NOT NULL columns and are always bound.
 * An insert runs bindValues and then updateKeyAfterInsert, and a load runs readKey and readEntity.
 */
package com.health.yanhe.fragments.DataBean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SLEEP_DAY_DATA".
*/
public class SleepDayDataDao extends AbstractDao<SleepDayData, Long> {

    public static final String TABLENAME = "SLEEP_DAY_DATA";

    /**
     * Properties of entity SleepDayData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the cursor offset from the row start, and the ordinal plus one is the
         * bind position: Type has ordinal 10, so it is read at offset + 10 and bound at 11.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DayTimestamp = new Property(1, Long.class, "dayTimestamp", false, "DAY_TIMESTAMP");
        /**
         * The sleep amounts, total and quality are int, while the two times and userId are long;
         * readEntity uses getInt and getLong to match.
         */
        public final static Property DeepSleep = new Property(2, int.class, "deepSleep", false, "DEEP_SLEEP");
        public final static Property LightSleep = new Property(3, int.class, "lightSleep", false, "LIGHT_SLEEP");
        public final static Property Wake = new Property(4, int.class, "wake", false, "WAKE");
        public final static Property Total = new Property(5, int.class, "total", false, "TOTAL");
        public final static Property Quality = new Property(6, int.class, "quality", false, "QUALITY");
        public final static Property StartTime = new Property(7, long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(8, long.class, "endTime", false, "END_TIME");
        public final static Property UserId = new Property(9, long.class, "userId", false, "USER_ID");
        public final static Property Type = new Property(10, int.class, "type", false, "TYPE");
    }


    public SleepDayDataDao(DaoConfig config) {
        super(config);
    }
    
    public SleepDayDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // One prefix serves both statements, so re-running with ifNotExists true skips both an
        // existing table and an existing index.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DAY_TIMESTAMP is UNIQUE on its own, so a plain insert of a second row with the same
        // non-null day value fails even when USER_ID or TYPE differ. The index after it also
        // requires a distinct USER_ID, TYPE and DAY_TIMESTAMP triple. Several NULL day values do
        // not clash in SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"SLEEP_DAY_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DAY_TIMESTAMP\" INTEGER UNIQUE ," + // 1: dayTimestamp
                "\"DEEP_SLEEP\" INTEGER NOT NULL ," + // 2: deepSleep
                "\"LIGHT_SLEEP\" INTEGER NOT NULL ," + // 3: lightSleep
                "\"WAKE\" INTEGER NOT NULL ," + // 4: wake
                "\"TOTAL\" INTEGER NOT NULL ," + // 5: total
                "\"QUALITY\" INTEGER NOT NULL ," + // 6: quality
                "\"START_TIME\" INTEGER NOT NULL ," + // 7: startTime
                "\"END_TIME\" INTEGER NOT NULL ," + // 8: endTime
                "\"USER_ID\" INTEGER NOT NULL ," + // 9: userId
                "\"TYPE\" INTEGER NOT NULL );"); // 10: type
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SLEEP_DAY_DATA_USER_ID_TYPE_DAY_TIMESTAMP ON \"SLEEP_DAY_DATA\"" +
                " (\"USER_ID\" ASC,\"TYPE\" ASC,\"DAY_TIMESTAMP\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SLEEP_DAY_DATA\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SleepDayData entity) {
        // Clearing drops values a reused statement kept from the previous object. A null id or
        // dayTimestamp is skipped and so binds as SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // With _id unbound, AUTOINCREMENT picks the new row id.
            stmt.bindLong(1, id);
        }
 
        Long dayTimestamp = entity.getDayTimestamp();
        if (dayTimestamp != null) {
            stmt.bindLong(2, dayTimestamp);
        }
        // Positions 3 to 11 take the nine primitive fields in ordinal order, and bindLong widens
        // each int to long.
        stmt.bindLong(3, entity.getDeepSleep());
        stmt.bindLong(4, entity.getLightSleep());
        stmt.bindLong(5, entity.getWake());
        stmt.bindLong(6, entity.getTotal());
        stmt.bindLong(7, entity.getQuality());
        stmt.bindLong(8, entity.getStartTime());
        stmt.bindLong(9, entity.getEndTime());
        stmt.bindLong(10, entity.getUserId());
        stmt.bindLong(11, entity.getType());
    }

    /**
     * Makes the same bindings for Android's SQLiteStatement; the two overloads must stay
     * identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, SleepDayData entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long dayTimestamp = entity.getDayTimestamp();
        if (dayTimestamp != null) {
            stmt.bindLong(2, dayTimestamp);
        }
        stmt.bindLong(3, entity.getDeepSleep());
        stmt.bindLong(4, entity.getLightSleep());
        stmt.bindLong(5, entity.getWake());
        stmt.bindLong(6, entity.getTotal());
        stmt.bindLong(7, entity.getQuality());
        stmt.bindLong(8, entity.getStartTime());
        stmt.bindLong(9, entity.getEndTime());
        stmt.bindLong(10, entity.getUserId());
        stmt.bindLong(11, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row block, and a NULL there gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SleepDayData readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the ordinals, so the constructor's parameter order must
        // match Properties. An isNull check turns a NULL id or day into null.
        SleepDayData entity = new SleepDayData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // dayTimestamp
            cursor.getInt(offset + 2), // deepSleep
            cursor.getInt(offset + 3), // lightSleep
            cursor.getInt(offset + 4), // wake
            cursor.getInt(offset + 5), // total
            cursor.getInt(offset + 6), // quality
            cursor.getLong(offset + 7), // startTime
            cursor.getLong(offset + 8), // endTime
            cursor.getLong(offset + 9), // userId
            cursor.getInt(offset + 10) // type
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SleepDayData entity, int offset) {
        // Overwrites all eleven fields of an existing object with the row's values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDayTimestamp(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDeepSleep(cursor.getInt(offset + 2));
        entity.setLightSleep(cursor.getInt(offset + 3));
        entity.setWake(cursor.getInt(offset + 4));
        entity.setTotal(cursor.getInt(offset + 5));
        entity.setQuality(cursor.getInt(offset + 6));
        entity.setStartTime(cursor.getLong(offset + 7));
        entity.setEndTime(cursor.getLong(offset + 8));
        entity.setUserId(cursor.getLong(offset + 9));
        entity.setType(cursor.getInt(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(SleepDayData entity, long rowId) {
        // Copies the SQLite row id into the object, so later updates and deletes by key reach this
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SleepDayData entity) {
        // A null object gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SleepDayData entity) {
        // getId is called directly, so a null object throws; true means a row id is already set.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Every column has a setter, so loaded objects can be refreshed in place.
        return true;
    }
    
}
