/*
 * Maps BloodPressure entities to rows of the BLOOD_PRESSURE SQLite table for greenDAO, which calls
 * these overrides when it inserts, loads and updates rows. The Properties ordinals fix one column
 * order shared by the CREATE TABLE statement, the bind indexes (ordinal plus one) and the cursor
 * offsets (offset plus ordinal), so a column change must be made in all of them together. Only id
 * and dayTimestamp are nullable; the other six values are bound and read as plain numbers.
 */
package com.health.yanhe.fragments.DataBean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "BLOOD_PRESSURE". */
public class BloodPressureDao extends AbstractDao<BloodPressure, Long> {
    public static final String TABLENAME = "BLOOD_PRESSURE";

    /** Properties of entity BloodPressure.<br/> Can be used for QueryBuilder and for referencing column names.*/
    public static class Properties {
        /**
         * Ordinal 0 is the key column "_id" (the true flag), which readKey, getKey and
         * updateKeyAfterInsert work with.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property HighPressure = new Property(1, int.class, "highPressure", false, "HIGH_PRESSURE");
        public final static Property LowPressure = new Property(2, int.class, "lowPressure", false, "LOW_PRESSURE");
        public final static Property Pulse = new Property(3, int.class, "pulse", false, "PULSE");
        public final static Property UserId = new Property(4, long.class, "userId", false, "USER_ID");
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
        public final static Property IsUpload = new Property(6, int.class, "isUpload", false, "IS_UPLOAD");
        public final static Property DayTimestamp = new Property(7, Long.class, "dayTimestamp", false, "DAY_TIMESTAMP");
    }


    public BloodPressureDao(DaoConfig config) {
        super(config);
    }
    
    public BloodPressureDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true both statements do nothing on a database that already has the
        // table and index; with false a second call fails in SQLite.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DAY_TIMESTAMP has its own UNIQUE constraint besides the composite index below, so two
        // rows with the same non-null dayTimestamp conflict even when their user or type differ;
        // SQLite lets several rows hold NULL there.
        db.execSQL("CREATE TABLE " + constraint + "\"BLOOD_PRESSURE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HIGH_PRESSURE\" INTEGER NOT NULL ," + // 1: highPressure
                "\"LOW_PRESSURE\" INTEGER NOT NULL ," + // 2: lowPressure
                "\"PULSE\" INTEGER NOT NULL ," + // 3: pulse
                "\"USER_ID\" INTEGER NOT NULL ," + // 4: userId
                "\"TYPE\" INTEGER NOT NULL ," + // 5: type
                "\"IS_UPLOAD\" INTEGER NOT NULL ," + // 6: isUpload
                "\"DAY_TIMESTAMP\" INTEGER UNIQUE );"); // 7: dayTimestamp
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_BLOOD_PRESSURE_USER_ID_TYPE_DAY_TIMESTAMP ON \"BLOOD_PRESSURE\"" +
                " (\"USER_ID\" ASC,\"TYPE\" ASC,\"DAY_TIMESTAMP\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true makes dropping a table that is not there succeed silently, which
        // DaoMaster.dropAllTables relies on during an upgrade.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BLOOD_PRESSURE\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BloodPressure entity) {
        // The statement is reused across entities, so without clearing, a null id or dayTimestamp
        // would leave the previous entity's value bound in slot 1 or 8.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // An unbound slot is NULL, so an entity without id gets a new rowid from SQLite; for
        // example id null, highPressure 120 and lowPressure 80 binds 120 to slot 2 and 80 to slot
        // 3 and leaves slot 1 empty.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getHighPressure());
        stmt.bindLong(3, entity.getLowPressure());
        stmt.bindLong(4, entity.getPulse());
        stmt.bindLong(5, entity.getUserId());
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.getIsUpload());
 
        Long dayTimestamp = entity.getDayTimestamp();
        if (dayTimestamp != null) {
            stmt.bindLong(8, dayTimestamp);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BloodPressure entity) {
        // Same bindings as the overload above, for Android's own SQLiteStatement; the two must
        // stay identical or rows written through one path would differ from the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getHighPressure());
        stmt.bindLong(3, entity.getLowPressure());
        stmt.bindLong(4, entity.getPulse());
        stmt.bindLong(5, entity.getUserId());
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.getIsUpload());
 
        Long dayTimestamp = entity.getDayTimestamp();
        if (dayTimestamp != null) {
            stmt.bindLong(8, dayTimestamp);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key sits at offset
        // + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BloodPressure readEntity(Cursor cursor, int offset) {
        // Builds the entity in Properties order; only columns 0 and 7 are checked with isNull
        // because the others are NOT NULL in the table.
        BloodPressure entity = new BloodPressure( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // highPressure
            cursor.getInt(offset + 2), // lowPressure
            cursor.getInt(offset + 3), // pulse
            cursor.getLong(offset + 4), // userId
            cursor.getInt(offset + 5), // type
            cursor.getInt(offset + 6), // isUpload
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // dayTimestamp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BloodPressure entity, int offset) {
        // Refills an existing instance in place instead of allocating a new one, using the same
        // offsets as the constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHighPressure(cursor.getInt(offset + 1));
        entity.setLowPressure(cursor.getInt(offset + 2));
        entity.setPulse(cursor.getInt(offset + 3));
        entity.setUserId(cursor.getLong(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
        entity.setIsUpload(cursor.getInt(offset + 6));
        entity.setDayTimestamp(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(BloodPressure entity, long rowId) {
        // rowId is the value SQLite assigned on insert; writing it back gives the entity the key
        // that later updates and deletes use.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BloodPressure entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(BloodPressure entity) {
        // Unlike getKey, a null entity here throws NullPointerException, so callers must pass a
        // non-null entity.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows of this table by key.
        return true;
    }
    
}
