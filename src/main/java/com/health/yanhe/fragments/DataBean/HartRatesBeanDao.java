/*
 * Maps HartRatesBean objects to the HART_RATES_BEAN table through greenDAO, keyed by the nullable
 * Long id. Its columns are ordered id, rate, dayTimestamp, series, userId, isUpload, unlike the
 * heart-rate single-data table. Its Properties ordinals, CREATE TABLE, bind indices and cursor
 * offsets must therefore all follow this order. Writes go through bindValues and reads through
 * readEntity. updateKeyAfterInsert stores the generated row id so that hasKey reports the entity
 * as persisted.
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
 * DAO for table &quot;HART_RATES_BEAN&quot;.
*/
public class HartRatesBeanDao extends AbstractDao<HartRatesBean, Long> {

    public static final String TABLENAME = "HART_RATES_BEAN";

    /**
     * Properties of entity HartRatesBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The statement parameter is ordinal + 1 and the cursor column is offset + ordinal:
         * UserId, ordinal 4, binds at parameter 5 and is read at offset + 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Rate = new Property(1, int.class, "rate", false, "RATE");
        public final static Property DayTimestamp = new Property(2, Long.class, "dayTimestamp", false, "DAY_TIMESTAMP");
        public final static Property Series = new Property(3, int.class, "series", false, "SERIES");
        public final static Property UserId = new Property(4, long.class, "userId", false, "USER_ID");
        public final static Property IsUpload = new Property(5, int.class, "isUpload", false, "IS_UPLOAD");
    }


    public HartRatesBeanDao(DaoConfig config) {
        super(config);
    }
    
    public HartRatesBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // If ifNotExists is false and the table exists, SQLite rejects the CREATE.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DAY_TIMESTAMP is UNIQUE on its own, so two users cannot share a timestamp. It is
        // nullable, and SQLite lets many rows hold NULL there. The unique (USER_ID, DAY_TIMESTAMP)
        // index below adds a composite lookup with the same uniqueness.
        db.execSQL("CREATE TABLE " + constraint + "\"HART_RATES_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RATE\" INTEGER NOT NULL ," + // 1: rate
                "\"DAY_TIMESTAMP\" INTEGER UNIQUE ," + // 2: dayTimestamp
                "\"SERIES\" INTEGER NOT NULL ," + // 3: series
                "\"USER_ID\" INTEGER NOT NULL ," + // 4: userId
                "\"IS_UPLOAD\" INTEGER NOT NULL );"); // 5: isUpload
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_HART_RATES_BEAN_USER_ID_DAY_TIMESTAMP ON \"HART_RATES_BEAN\"" +
                " (\"USER_ID\" ASC,\"DAY_TIMESTAMP\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The DROP removes the table's index along with its data.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HART_RATES_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, HartRatesBean entity) {
        // Clearing matters because the two nullable fields may skip their bind and would otherwise
        // inherit the last entity's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id NULL, so SQLite generates the key; a set id writes that exact key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRate());
 
        Long dayTimestamp = entity.getDayTimestamp();
        if (dayTimestamp != null) {
            stmt.bindLong(3, dayTimestamp);
        }
        stmt.bindLong(4, entity.getSeries());
        stmt.bindLong(5, entity.getUserId());
        stmt.bindLong(6, entity.getIsUpload());
    }

    /**
     * Same bindings for the framework SQLiteStatement; both overloads must change together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, HartRatesBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRate());
 
        Long dayTimestamp = entity.getDayTimestamp();
        if (dayTimestamp != null) {
            stmt.bindLong(3, dayTimestamp);
        }
        stmt.bindLong(4, entity.getSeries());
        stmt.bindLong(5, entity.getUserId());
        stmt.bindLong(6, entity.getIsUpload());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Boxes the key with Long.valueOf, and a NULL column gives null.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }    

    /** @inheritdoc */
    @Override
    public HartRatesBean readEntity(Cursor cursor, int offset) {
        // Column offsets follow the table order, which is also the constructor's argument order;
        // only id and dayTimestamp may come back null.
        HartRatesBean entity = new HartRatesBean( //
            cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), // id
            cursor.getInt(offset + 1), // rate
            cursor.isNull(offset + 2) ? null : Long.valueOf(cursor.getLong(offset + 2)), // dayTimestamp
            cursor.getInt(offset + 3), // series
            cursor.getLong(offset + 4), // userId
            cursor.getInt(offset + 5) // isUpload
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HartRatesBean entity, int offset) {
        // Overwrites every mapped field of the given entity, userId included, from the row at
        // offset.
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setRate(cursor.getInt(offset + 1));
        entity.setDayTimestamp(cursor.isNull(offset + 2) ? null : Long.valueOf(cursor.getLong(offset + 2)));
        entity.setSeries(cursor.getInt(offset + 3));
        entity.setUserId(cursor.getLong(offset + 4));
        entity.setIsUpload(cursor.getInt(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(HartRatesBean entity, long rowId) {
        // Copies the SQLite row id into the entity so that later updates find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HartRatesBean entity) {
        // Null-tolerant, returning null for a null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(HartRatesBean entity) {
        // Throws on a null entity; true only once an id is set, by the caller or after insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
