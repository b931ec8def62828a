/*
 * Maps heart-rate entities to the HART_RATE_SINGLE_DATA SQLite table through greenDAO's
 * AbstractDao, keyed by a nullable Long row id. createTable and dropTable run the schema
 * statements. The two bindValues overloads copy an entity's six fields into an insert or update
 * statement, and the two readEntity methods copy a cursor row back, so all of them must use the
 * column order set by the Properties ordinals. After an insert, greenDAO hands the new row id to
 * updateKeyAfterInsert, which stores it in the entity; getKey and hasKey then tell whether an
 * entity already has a row.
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
 * DAO for table &quot;HART_RATE_SINGLE_DATA&quot;.
*/
public class HartRateSingleDataDao extends AbstractDao<HartRateSingleData, Long> {

    public static final String TABLENAME = "HART_RATE_SINGLE_DATA";

    /**
     * Properties of entity HartRateSingleData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position in the table, so its statement parameter is
         * ordinal + 1 and its cursor column is offset + ordinal; for example DayTimestamp, ordinal
         * 3, binds at parameter 4 and is read at offset + 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Rate = new Property(1, int.class, "rate", false, "RATE");
        public final static Property UserId = new Property(2, long.class, "userId", false, "USER_ID");
        public final static Property DayTimestamp = new Property(3, Long.class, "dayTimestamp", false, "DAY_TIMESTAMP");
        public final static Property Series = new Property(4, int.class, "series", false, "SERIES");
        public final static Property IsUpload = new Property(5, int.class, "isUpload", false, "IS_UPLOAD");
    }


    public HartRateSingleDataDao(DaoConfig config) {
        super(config);
    }
    
    public HartRateSingleDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, both the table and its index are created only if missing, so
        // this can run on a database that already has them.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column-level UNIQUE on DAY_TIMESTAMP makes SQLite reject a second row with the same
        // timestamp whatever its USER_ID. SQLite treats NULL values as distinct, so any number of
        // rows may leave the timestamp NULL. The unique index on (USER_ID, DAY_TIMESTAMP) created
        // next forbids duplicate pairs.
        db.execSQL("CREATE TABLE " + constraint + "\"HART_RATE_SINGLE_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RATE\" INTEGER NOT NULL ," + // 1: rate
                "\"USER_ID\" INTEGER NOT NULL ," + // 2: userId
                "\"DAY_TIMESTAMP\" INTEGER UNIQUE ," + // 3: dayTimestamp
                "\"SERIES\" INTEGER NOT NULL ," + // 4: series
                "\"IS_UPLOAD\" INTEGER NOT NULL );"); // 5: isUpload
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_HART_RATE_SINGLE_DATA_USER_ID_DAY_TIMESTAMP ON \"HART_RATE_SINGLE_DATA\"" +
                " (\"USER_ID\" ASC,\"DAY_TIMESTAMP\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, SQLite fails the DROP if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HART_RATE_SINGLE_DATA\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, HartRateSingleData entity) {
        // Statements can be reused, and a null id or dayTimestamp skips its bind, so clearing
        // first makes those parameters NULL rather than the previous entity's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so the AUTOINCREMENT key makes SQLite assign the next
        // row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRate());
        stmt.bindLong(3, entity.getUserId());
 
        Long dayTimestamp = entity.getDayTimestamp();
        if (dayTimestamp != null) {
            stmt.bindLong(4, dayTimestamp);
        }
        stmt.bindLong(5, entity.getSeries());
        stmt.bindLong(6, entity.getIsUpload());
    }

    /**
     * This overload binds the framework SQLiteStatement and uses the same indices as the
     * DatabaseStatement one; a column change must be made in both.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, HartRateSingleData entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRate());
        stmt.bindLong(3, entity.getUserId());
 
        Long dayTimestamp = entity.getDayTimestamp();
        if (dayTimestamp != null) {
            stmt.bindLong(4, dayTimestamp);
        }
        stmt.bindLong(5, entity.getSeries());
        stmt.bindLong(6, entity.getIsUpload());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at column offset + 0; a NULL there gives null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HartRateSingleData readEntity(Cursor cursor, int offset) {
        // Only id and dayTimestamp are checked for NULL and become null. The other four columns
        // are NOT NULL and are read straight into primitives, in the argument order of the
        // six-parameter constructor.
        HartRateSingleData entity = new HartRateSingleData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // rate
            cursor.getLong(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // dayTimestamp
            cursor.getInt(offset + 4), // series
            cursor.getInt(offset + 5) // isUpload
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HartRateSingleData entity, int offset) {
        // Refills an existing entity in place instead of creating one; its offsets must match the
        // constructing readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRate(cursor.getInt(offset + 1));
        entity.setUserId(cursor.getLong(offset + 2));
        entity.setDayTimestamp(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setSeries(cursor.getInt(offset + 4));
        entity.setIsUpload(cursor.getInt(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(HartRateSingleData entity, long rowId) {
        // rowId is the _id SQLite assigned, so the entity now carries the key that later updates
        // and deletes need.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HartRateSingleData entity) {
        // A null entity yields null here instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(HartRateSingleData entity) {
        // The entity must be non-null; a new entity whose id is still null counts as having no
        // row.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
