/*
 * Maps SleepDataBean objects to the SLEEP_DATA_BEAN table for greenDAO's AbstractDao. The
 * Properties ordinals, the createTable column order, the bind positions and the readEntity offsets
 * follow one nine-column order and must change together. Only id and dayTimestamp can be NULL; the
 * other seven values are primitives stored in NOT NULL columns. An insert goes through bindValues
 * and then updateKeyAfterInsert, and a load goes through readKey and readEntity.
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
 * DAO for table "SLEEP_DATA_BEAN".
*/
public class SleepDataBeanDao extends AbstractDao<SleepDataBean, Long> {

    public static final String TABLENAME = "SLEEP_DATA_BEAN";

    /**
     * Properties of entity SleepDataBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the cursor offset added to the base offset, and the ordinal plus one is
         * the bind position: SleepType, ordinal 6, is read at offset + 6 and bound at 7.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DayTimestamp = new Property(1, Long.class, "dayTimestamp", false, "DAY_TIMESTAMP");
        public final static Property StartTime = new Property(2, long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(3, long.class, "endTime", false, "END_TIME");
        public final static Property Duration = new Property(4, long.class, "duration", false, "DURATION");
        public final static Property Quality = new Property(5, int.class, "quality", false, "QUALITY");
        public final static Property SleepType = new Property(6, int.class, "sleepType", false, "SLEEP_TYPE");
        public final static Property UserId = new Property(7, long.class, "userId", false, "USER_ID");
        public final static Property IsUpload = new Property(8, int.class, "isUpload", false, "IS_UPLOAD");
    }


    public SleepDataBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SleepDataBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix is shared by both statements, so an existing table and its index are skipped
        // together.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DAY_TIMESTAMP is UNIQUE on its own as well as inside the USER_ID and DAY_TIMESTAMP
        // index. A plain insert of a second row with the same non-null day value therefore fails
        // whatever its user or segment, while NULL values do not clash in SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"SLEEP_DATA_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DAY_TIMESTAMP\" INTEGER UNIQUE ," + // 1: dayTimestamp
                "\"START_TIME\" INTEGER NOT NULL ," + // 2: startTime
                "\"END_TIME\" INTEGER NOT NULL ," + // 3: endTime
                "\"DURATION\" INTEGER NOT NULL ," + // 4: duration
                "\"QUALITY\" INTEGER NOT NULL ," + // 5: quality
                "\"SLEEP_TYPE\" INTEGER NOT NULL ," + // 6: sleepType
                "\"USER_ID\" INTEGER NOT NULL ," + // 7: userId
                "\"IS_UPLOAD\" INTEGER NOT NULL );"); // 8: isUpload
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SLEEP_DATA_BEAN_USER_ID_DAY_TIMESTAMP ON \"SLEEP_DATA_BEAN\"" +
                " (\"USER_ID\" ASC,\"DAY_TIMESTAMP\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SLEEP_DATA_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SleepDataBean entity) {
        // Clearing removes values a reused statement kept from the previous bean. A null id or
        // dayTimestamp is skipped, and a cleared slot then binds as SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id unbound, so AUTOINCREMENT assigns the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long dayTimestamp = entity.getDayTimestamp();
        if (dayTimestamp != null) {
            stmt.bindLong(2, dayTimestamp);
        }
        // The seven primitive fields are bound every time. A bean from the no-argument constructor
        // whose fields were never set writes 0 for each of them except userId.
        stmt.bindLong(3, entity.getStartTime());
        stmt.bindLong(4, entity.getEndTime());
        stmt.bindLong(5, entity.getDuration());
        stmt.bindLong(6, entity.getQuality());
        stmt.bindLong(7, entity.getSleepType());
        stmt.bindLong(8, entity.getUserId());
        stmt.bindLong(9, entity.getIsUpload());
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; the two must keep
     * identical positions.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, SleepDataBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long dayTimestamp = entity.getDayTimestamp();
        if (dayTimestamp != null) {
            stmt.bindLong(2, dayTimestamp);
        }
        stmt.bindLong(3, entity.getStartTime());
        stmt.bindLong(4, entity.getEndTime());
        stmt.bindLong(5, entity.getDuration());
        stmt.bindLong(6, entity.getQuality());
        stmt.bindLong(7, entity.getSleepType());
        stmt.bindLong(8, entity.getUserId());
        stmt.bindLong(9, entity.getIsUpload());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the _id column at offset is NULL, and the column's value otherwise.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SleepDataBean readEntity(Cursor cursor, int offset) {
        // Columns are passed to the full constructor in ordinal order, so its parameter order must
        // match Properties. Only the two nullable columns are checked with isNull, which turns a
        // NULL there into null.
        SleepDataBean entity = new SleepDataBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // dayTimestamp
            cursor.getLong(offset + 2), // startTime
            cursor.getLong(offset + 3), // endTime
            cursor.getLong(offset + 4), // duration
            cursor.getInt(offset + 5), // quality
            cursor.getInt(offset + 6), // sleepType
            cursor.getLong(offset + 7), // userId
            cursor.getInt(offset + 8) // isUpload
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SleepDataBean entity, int offset) {
        // Overwrites every field of an existing bean with the row's values, including the userId
        // that the no-argument constructor had filled.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDayTimestamp(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setStartTime(cursor.getLong(offset + 2));
        entity.setEndTime(cursor.getLong(offset + 3));
        entity.setDuration(cursor.getLong(offset + 4));
        entity.setQuality(cursor.getInt(offset + 5));
        entity.setSleepType(cursor.getInt(offset + 6));
        entity.setUserId(cursor.getLong(offset + 7));
        entity.setIsUpload(cursor.getInt(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(SleepDataBean entity, long rowId) {
        // Writes the SQLite row id into the bean, so later updates and deletes by key reach this
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SleepDataBean entity) {
        // A null bean gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SleepDataBean entity) {
        // getId is called directly, so a null bean throws; true means the bean already has a row
        // id.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Setters exist for every column, so loaded beans can be refreshed in place.
        return true;
    }
    
}
