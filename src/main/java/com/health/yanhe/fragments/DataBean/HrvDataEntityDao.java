/*
 * Maps HrvDataEntity objects to rows of the HRV_DATA_ENTITY SQLite table for greenDAO's
 * AbstractDao. One nine-column order is shared by the Properties ordinals, the column order in
 * createTable, the bind positions in bindValues and the cursor offsets in readEntity, so a change
 * to one must be repeated in the others. An insert runs bindValues and then updateKeyAfterInsert,
 * which copies the new row id back into the entity. A load runs readKey and readEntity over a
 * cursor.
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
 * DAO for table "HRV_DATA_ENTITY".
*/
public class HrvDataEntityDao extends AbstractDao<HrvDataEntity, Long> {

    public static final String TABLENAME = "HRV_DATA_ENTITY";

    /**
     * Properties of entity HrvDataEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the offset readEntity adds to its base offset, and the ordinal plus one
         * is the bind position: UserId has ordinal 6, so it is read at offset + 6 and bound at
         * position 7.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property StartTime = new Property(1, Long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(2, Long.class, "endTime", false, "END_TIME");
        /**
         * Grade, UserId and IsUpload are primitive types backed by NOT NULL columns, so they are
         * always bound and are read without a null check. The boxed Long and String properties map
         * to nullable columns.
         */
        public final static Property Grade = new Property(3, int.class, "grade", false, "GRADE");
        public final static Property Hrvs = new Property(4, String.class, "hrvs", false, "HRVS");
        public final static Property Times = new Property(5, String.class, "times", false, "TIMES");
        public final static Property UserId = new Property(6, long.class, "userId", false, "USER_ID");
        public final static Property DayTimestamp = new Property(7, Long.class, "dayTimestamp", false, "DAY_TIMESTAMP");
        public final static Property IsUpload = new Property(8, int.class, "isUpload", false, "IS_UPLOAD");
    }


    public HrvDataEntityDao(DaoConfig config) {
        super(config);
    }
    
    public HrvDataEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // One prefix serves both statements, so with ifNotExists true an existing table and an
        // existing index are both left alone.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An insert that leaves _id unbound gets a fresh id from AUTOINCREMENT. DAY_TIMESTAMP is
        // UNIQUE on its own, so two rows with the same non-null day value clash whatever their
        // USER_ID, and the index after it also demands a distinct USER_ID and DAY_TIMESTAMP pair.
        // SQLite lets several NULL day values through.
        db.execSQL("CREATE TABLE " + constraint + "\"HRV_DATA_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"START_TIME\" INTEGER," + // 1: startTime
                "\"END_TIME\" INTEGER," + // 2: endTime
                "\"GRADE\" INTEGER NOT NULL ," + // 3: grade
                "\"HRVS\" TEXT," + // 4: hrvs
                "\"TIMES\" TEXT," + // 5: times
                "\"USER_ID\" INTEGER NOT NULL ," + // 6: userId
                "\"DAY_TIMESTAMP\" INTEGER UNIQUE ," + // 7: dayTimestamp
                "\"IS_UPLOAD\" INTEGER NOT NULL );"); // 8: isUpload
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_HRV_DATA_ENTITY_USER_ID_DAY_TIMESTAMP ON \"HRV_DATA_ENTITY\"" +
                " (\"USER_ID\" ASC,\"DAY_TIMESTAMP\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HRV_DATA_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, HrvDataEntity entity) {
        // Nullable fields are skipped rather than bound to null. Clearing first keeps a reused
        // statement from carrying the previous entity's value into a skipped slot, which then
        // binds as SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves position 1 unbound, so AUTOINCREMENT chooses the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(2, startTime);
        }
 
        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(3, endTime);
        }
        stmt.bindLong(4, entity.getGrade());
 
        String hrvs = entity.getHrvs();
        if (hrvs != null) {
            stmt.bindString(5, hrvs);
        }
 
        String times = entity.getTimes();
        if (times != null) {
            stmt.bindString(6, times);
        }
        stmt.bindLong(7, entity.getUserId());
 
        Long dayTimestamp = entity.getDayTimestamp();
        if (dayTimestamp != null) {
            stmt.bindLong(8, dayTimestamp);
        }
        stmt.bindLong(9, entity.getIsUpload());
    }

    /**
     * Makes the same bindings as the DatabaseStatement overload, for Android's SQLiteStatement;
     * the two must bind the same positions in the same way.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, HrvDataEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(2, startTime);
        }
 
        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(3, endTime);
        }
        stmt.bindLong(4, entity.getGrade());
 
        String hrvs = entity.getHrvs();
        if (hrvs != null) {
            stmt.bindString(5, hrvs);
        }
 
        String times = entity.getTimes();
        if (times != null) {
            stmt.bindString(6, times);
        }
        stmt.bindLong(7, entity.getUserId());
 
        Long dayTimestamp = entity.getDayTimestamp();
        if (dayTimestamp != null) {
            stmt.bindLong(8, dayTimestamp);
        }
        stmt.bindLong(9, entity.getIsUpload());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row block that starts at offset, and a NULL there
        // gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HrvDataEntity readEntity(Cursor cursor, int offset) {
        // Values go to the constructor in ordinal order, so its parameter order must match
        // Properties. Nullable columns are tested with isNull first, so a NULL becomes null rather
        // than whatever getLong or getString would return.
        HrvDataEntity entity = new HrvDataEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // startTime
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // endTime
            cursor.getInt(offset + 3), // grade
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // hrvs
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // times
            cursor.getLong(offset + 6), // userId
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // dayTimestamp
            cursor.getInt(offset + 8) // isUpload
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HrvDataEntity entity, int offset) {
        // Refills an existing instance through its setters, using the same offsets and null checks
        // as the constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStartTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setEndTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setGrade(cursor.getInt(offset + 3));
        entity.setHrvs(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTimes(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUserId(cursor.getLong(offset + 6));
        entity.setDayTimestamp(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setIsUpload(cursor.getInt(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(HrvDataEntity entity, long rowId) {
        // Stores the SQLite row id as the entity's id, so later updates or deletes by key reach
        // this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HrvDataEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(HrvDataEntity entity) {
        // Unlike getKey, this calls getId directly, so a null entity throws; true means a row id
        // is already set.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Every column has a setter, so loaded instances can be changed in place.
        return true;
    }
    
}
