/*
 * greenDAO mapping of HistoryHeatData to the HISTORY_HEAT_DATA table. The Properties ordinals fix
 * each column's position. bindValues writes ordinal i to statement index i + 1, and both
 * readEntity methods read cursor column offset + i, so all three must change together. createTable
 * also builds a unique index on user and day, and updateKeyAfterInsert puts the row id back into
 * the entity after an insert.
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
 * DAO for table "HISTORY_HEAT_DATA".
*/
public class HistoryHeatDataDao extends AbstractDao<HistoryHeatData, Long> {

    public static final String TABLENAME = "HISTORY_HEAT_DATA";

    /**
     * Properties of entity HistoryHeatData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only primary-key property and maps to the _id column; a null Id lets the
         * database assign the row id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared Long so it can be null. The column is UNIQUE on its own as well as part of the
         * composite index, so one day timestamp can appear in only one row whatever the user.
         * SQLite still lets several NULLs coexist.
         */
        public final static Property DayTimestamp = new Property(1, Long.class, "dayTimestamp", false, "DAY_TIMESTAMP");
        public final static Property Walk = new Property(2, int.class, "walk", false, "WALK");
        public final static Property Sport = new Property(3, int.class, "sport", false, "SPORT");
        public final static Property Base = new Property(4, int.class, "base", false, "BASE");
        public final static Property TotalHeat = new Property(5, int.class, "totalHeat", false, "TOTAL_HEAT");
        public final static Property Latest = new Property(6, int.class, "latest", false, "LATEST");
        /**
         * userId is a long and isUpload an int, both primitives, so their columns are NOT NULL.
         */
        public final static Property UserId = new Property(7, long.class, "userId", false, "USER_ID");
        public final static Property IsUpload = new Property(8, int.class, "isUpload", false, "IS_UPLOAD");
    }


    public HistoryHeatDataDao(DaoConfig config) {
        super(config);
    }
    
    public HistoryHeatDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the prefix IF NOT EXISTS goes into both the table and the index
        // statements, so calling createTable on an existing schema does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_HEAT_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DAY_TIMESTAMP\" INTEGER UNIQUE ," + // 1: dayTimestamp
                "\"WALK\" INTEGER NOT NULL ," + // 2: walk
                "\"SPORT\" INTEGER NOT NULL ," + // 3: sport
                "\"BASE\" INTEGER NOT NULL ," + // 4: base
                "\"TOTAL_HEAT\" INTEGER NOT NULL ," + // 5: totalHeat
                "\"LATEST\" INTEGER NOT NULL ," + // 6: latest
                "\"USER_ID\" INTEGER NOT NULL ," + // 7: userId
                "\"IS_UPLOAD\" INTEGER NOT NULL );"); // 8: isUpload
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_HISTORY_HEAT_DATA_USER_ID_DAY_TIMESTAMP ON \"HISTORY_HEAT_DATA\"" +
                " (\"USER_ID\" ASC,\"DAY_TIMESTAMP\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_HEAT_DATA\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, HistoryHeatData entity) {
        // The statement is reused between entities. Clearing it first makes a skipped null id or
        // dayTimestamp bind as NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id gets no binding and stays NULL, so the AUTOINCREMENT key picks the next row
        // id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long dayTimestamp = entity.getDayTimestamp();
        if (dayTimestamp != null) {
            stmt.bindLong(2, dayTimestamp);
        }
        // The int fields are widened to long, since SQLite integers are bound through bindLong.
        stmt.bindLong(3, entity.getWalk());
        stmt.bindLong(4, entity.getSport());
        stmt.bindLong(5, entity.getBase());
        stmt.bindLong(6, entity.getTotalHeat());
        stmt.bindLong(7, entity.getLatest());
        stmt.bindLong(8, entity.getUserId());
        stmt.bindLong(9, entity.getIsUpload());
    }

    /**
     * Same binding as the DatabaseStatement overload; the two must stay in step.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, HistoryHeatData entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long dayTimestamp = entity.getDayTimestamp();
        if (dayTimestamp != null) {
            stmt.bindLong(2, dayTimestamp);
        }
        stmt.bindLong(3, entity.getWalk());
        stmt.bindLong(4, entity.getSport());
        stmt.bindLong(5, entity.getBase());
        stmt.bindLong(6, entity.getTotalHeat());
        stmt.bindLong(7, entity.getLatest());
        stmt.bindLong(8, entity.getUserId());
        stmt.bindLong(9, entity.getIsUpload());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset + 0, and a NULL key gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HistoryHeatData readEntity(Cursor cursor, int offset) {
        // Arguments follow column order 0 to 8, with null checks only on the two Long columns.
        HistoryHeatData entity = new HistoryHeatData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // dayTimestamp
            cursor.getInt(offset + 2), // walk
            cursor.getInt(offset + 3), // sport
            cursor.getInt(offset + 4), // base
            cursor.getInt(offset + 5), // totalHeat
            cursor.getInt(offset + 6), // latest
            cursor.getLong(offset + 7), // userId
            cursor.getInt(offset + 8) // isUpload
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HistoryHeatData entity, int offset) {
        // Overwrites every field of an existing entity in place, in the same column order.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDayTimestamp(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setWalk(cursor.getInt(offset + 2));
        entity.setSport(cursor.getInt(offset + 3));
        entity.setBase(cursor.getInt(offset + 4));
        entity.setTotalHeat(cursor.getInt(offset + 5));
        entity.setLatest(cursor.getInt(offset + 6));
        entity.setUserId(cursor.getLong(offset + 7));
        entity.setIsUpload(cursor.getInt(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(HistoryHeatData entity, long rowId) {
        // The row id from the insert becomes the entity's id, so the entity can be updated or
        // deleted afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HistoryHeatData entity) {
        // A null entity gives a null key rather than failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(HistoryHeatData entity) {
        // True when id is non-null, as after an insert or a read.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
