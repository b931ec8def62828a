/*
 * Maps RawDataEntity objects to rows of the RAW_DATA_ENTITY SQLite table through greenDAO's
 * AbstractDao. Each column has one ordinal, and four places share it: the Properties constants,
 * the CREATE TABLE column order, the bind parameters (ordinal plus one) and the cursor reads
 * (offset plus ordinal), so all four must change together. createTable has to run before any
 * insert or query. After an insert, updateKeyAfterInsert writes the generated row id back into the
 * entity, so later calls on that object can find its row.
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
 * DAO for table "RAW_DATA_ENTITY".
*/
public class RawDataEntityDao extends AbstractDao<RawDataEntity, Long> {

    public static final String TABLENAME = "RAW_DATA_ENTITY";

    /**
     * Properties of entity RawDataEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument fixes the column position (0 to 5), the boolean marks Id as the
         * primary key, and the last argument is the SQL column name that query builders use.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property StartTime = new Property(1, Long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(2, Long.class, "endTime", false, "END_TIME");
        /**
         * Long.TYPE and Integer.TYPE make UserId and IsUpload primitive, which is why their
         * columns are NOT NULL and why both read methods skip the null check for them.
         */
        public final static Property UserId = new Property(3, Long.TYPE, "userId", false, "USER_ID");
        public final static Property DayTimestamp = new Property(4, Long.class, "dayTimestamp", false, "DAY_TIMESTAMP");
        public final static Property IsUpload = new Property(5, Integer.TYPE, "isUpload", false, "IS_UPLOAD");
    }


    public RawDataEntityDao(DaoConfig config) {
        super(config);
    }
    
    public RawDataEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is reused for the index, so calling with true on an existing schema
        // fails on neither the table nor the index.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from reusing ids of deleted rows. DAY_TIMESTAMP is UNIQUE on
        // its own, so a second row with the same non-null day value is rejected whatever its user
        // id, though SQLite still allows several NULLs. The following unique index covers the pair
        // of user id and day.
        db.execSQL("CREATE TABLE " + constraint + "\"RAW_DATA_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"START_TIME\" INTEGER," + // 1: startTime
                "\"END_TIME\" INTEGER," + // 2: endTime
                "\"USER_ID\" INTEGER NOT NULL ," + // 3: userId
                "\"DAY_TIMESTAMP\" INTEGER UNIQUE ," + // 4: dayTimestamp
                "\"IS_UPLOAD\" INTEGER NOT NULL );"); // 5: isUpload
        // 创建索引
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_RAW_DATA_ENTITY_USER_ID_DAY_TIMESTAMP ON \"RAW_DATA_ENTITY\" (\"USER_ID\" ASC,\"DAY_TIMESTAMP\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping the table also removes the unique index created with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RAW_DATA_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, RawDataEntity entity) {
        // Null fields are skipped rather than bound, so clearing first stops a reused compiled
        // statement from carrying the previous entity's value; a skipped parameter stays NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // When id is left NULL, the INTEGER PRIMARY KEY column receives a fresh id from SQLite
            // on insert.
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
        // The bind index is the ordinal plus one: userId has ordinal 3 and goes to parameter 4.
        stmt.bindLong(4, entity.getUserId());
 
        Long dayTimestamp = entity.getDayTimestamp();
        if (dayTimestamp != null) {
            stmt.bindLong(5, dayTimestamp);
        }
        stmt.bindLong(6, entity.getIsUpload());
    }

    /**
     * Does the same binding as the DatabaseStatement overload, for the raw Android statement type;
     * the two bodies must stay identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, RawDataEntity entity) {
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
        stmt.bindLong(4, entity.getUserId());
 
        Long dayTimestamp = entity.getDayTimestamp();
        if (dayTimestamp != null) {
            stmt.bindLong(5, dayTimestamp);
        }
        stmt.bindLong(6, entity.getIsUpload());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so a joined query can place
        // them after other columns; with offset 3 the id is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RawDataEntity readEntity(Cursor cursor, int offset) {
        // Columns are read in ordinal order; with offset 0, isUpload comes from column 5, and with
        // offset 2 it comes from column 7.
        RawDataEntity entity = new RawDataEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // startTime
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // endTime
            cursor.getLong(offset + 3), // userId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // dayTimestamp
            cursor.getInt(offset + 5) // isUpload
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RawDataEntity entity, int offset) {
        // Overwrites every field of an existing instance, including the id, reading from the same
        // column positions as the constructing form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStartTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setEndTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setUserId(cursor.getLong(offset + 3));
        entity.setDayTimestamp(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setIsUpload(cursor.getInt(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(RawDataEntity entity, long rowId) {
        // rowId is the id SQLite returned for the insert; storing it lets later update and delete
        // calls on the same object find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RawDataEntity entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(RawDataEntity entity) {
        // Unlike getKey, this dereferences entity, so null throws NullPointerException; false
        // means the object carries no id yet, for example before its first insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true reports that the entity has setters, so greenDAO may write keys and
        // refreshed values into an existing instance.
        return true;
    }

}
