/*
 * Persists StepHistory objects in the STEP_HISTORY table through greenDAO, with the same
 * seven-column layout as STEP_DAY_DATA except that the last column holds isUpload. createTable and
 * dropTable manage the table and its index, and bindValues writes an object into an insert or
 * update statement. readEntity rebuilds an object through the seven-argument StepHistory
 * constructor, so the user id comes from the row and not from preferences. updateKeyAfterInsert
 * hands the new row id back to the object.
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
 * DAO for table "STEP_HISTORY".
*/
public class StepHistoryDao extends AbstractDao<StepHistory, Long> {

    public static final String TABLENAME = "STEP_HISTORY";

    /**
     * Properties of entity StepHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 6 fix both the bind index (ordinal + 1) and the cursor column (offset +
         * ordinal): IsUpload, for example, binds at 7 and reads at offset + 6.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CurrentStep = new Property(1, int.class, "currentStep", false, "CURRENT_STEP");
        public final static Property TargetStep = new Property(2, int.class, "targetStep", false, "TARGET_STEP");
        public final static Property DayTimestamp = new Property(3, Long.class, "dayTimestamp", false, "DAY_TIMESTAMP");
        public final static Property Latest = new Property(4, int.class, "latest", false, "LATEST");
        public final static Property UserId = new Property(5, long.class, "userId", false, "USER_ID");
        public final static Property IsUpload = new Property(6, int.class, "isUpload", false, "IS_UPLOAD");
    }


    public StepHistoryDao(DaoConfig config) {
        super(config);
    }
    
    public StepHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix guards both the table and the index, so a repeat call on an existing
        // schema is harmless when ifNotExists is true.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DAY_TIMESTAMP carries its own UNIQUE constraint, so two rows with the same non-null
        // timestamp are rejected even for different users. The index added next also makes each
        // USER_ID, DAY_TIMESTAMP pair unique.
        db.execSQL("CREATE TABLE " + constraint + "\"STEP_HISTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CURRENT_STEP\" INTEGER NOT NULL ," + // 1: currentStep
                "\"TARGET_STEP\" INTEGER NOT NULL ," + // 2: targetStep
                "\"DAY_TIMESTAMP\" INTEGER UNIQUE ," + // 3: dayTimestamp
                "\"LATEST\" INTEGER NOT NULL ," + // 4: latest
                "\"USER_ID\" INTEGER NOT NULL ," + // 5: userId
                "\"IS_UPLOAD\" INTEGER NOT NULL );"); // 6: isUpload
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_STEP_HISTORY_USER_ID_DAY_TIMESTAMP ON \"STEP_HISTORY\"" +
                " (\"USER_ID\" ASC,\"DAY_TIMESTAMP\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STEP_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, StepHistory entity) {
        // Clearing first matters because id and dayTimestamp are bound only when non-null; a
        // skipped slot then goes in as NULL, not as a value left from the previous bind.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCurrentStep());
        stmt.bindLong(3, entity.getTargetStep());
 
        // A null dayTimestamp is stored as NULL, which SQLite's UNIQUE checks treat as distinct
        // from every other row.
        Long dayTimestamp = entity.getDayTimestamp();
        if (dayTimestamp != null) {
            stmt.bindLong(4, dayTimestamp);
        }
        stmt.bindLong(5, entity.getLatest());
        stmt.bindLong(6, entity.getUserId());
        // isUpload is stored exactly as held; a new object holds 0 unless set.
        stmt.bindLong(7, entity.getIsUpload());
    }

    /**
     * Mirror of the DatabaseStatement overload for the platform statement type; both must bind the
     * same indexes in the same way.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, StepHistory entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCurrentStep());
        stmt.bindLong(3, entity.getTargetStep());
 
        Long dayTimestamp = entity.getDayTimestamp();
        if (dayTimestamp != null) {
            stmt.bindLong(4, dayTimestamp);
        }
        stmt.bindLong(5, entity.getLatest());
        stmt.bindLong(6, entity.getUserId());
        stmt.bindLong(7, entity.getIsUpload());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id from the first of this entity's columns, giving null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public StepHistory readEntity(Cursor cursor, int offset) {
        // The nullable id and timestamp are tested with isNull so a NULL cell comes back as null,
        // not a number.
        StepHistory entity = new StepHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // currentStep
            cursor.getInt(offset + 2), // targetStep
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // dayTimestamp
            cursor.getInt(offset + 4), // latest
            cursor.getLong(offset + 5), // userId
            cursor.getInt(offset + 6) // isUpload
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, StepHistory entity, int offset) {
        // Overwrites all seven persisted fields of an existing object, isUpload included, from the
        // current cursor row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCurrentStep(cursor.getInt(offset + 1));
        entity.setTargetStep(cursor.getInt(offset + 2));
        entity.setDayTimestamp(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setLatest(cursor.getInt(offset + 4));
        entity.setUserId(cursor.getLong(offset + 5));
        entity.setIsUpload(cursor.getInt(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(StepHistory entity, long rowId) {
        // Stores SQLite's new rowid in the object: rowId 7 makes getId() return 7 from then on.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(StepHistory entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(StepHistory entity) {
        // True once the object has an id, whether from an insert or from a read.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
