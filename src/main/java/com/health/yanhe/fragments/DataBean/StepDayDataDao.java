/*
 * Maps SingleStep objects to rows of the STEP_DAY_DATA SQLite table for greenDAO's AbstractDao.
 * AbstractDao calls bindValues to write a row, and readKey or readEntity to rebuild an object from
 * a query cursor. createTable and dropTable manage the table and its index, and after an insert
 * updateKeyAfterInsert copies the generated row id back into the object. Four places share one
 * column order: the Properties ordinals, the CREATE TABLE list, the 1-based bind indexes and the
 * cursor offsets, so a column moved in one must be moved in all.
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
 * DAO for table "STEP_DAY_DATA".
*/
public class StepDayDataDao extends AbstractDao<SingleStep, Long> {

    public static final String TABLENAME = "STEP_DAY_DATA";

    /**
     * Properties of entity SingleStep.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position in the row. bindValues uses ordinal plus one as
         * its SQL parameter index, and readEntity reads at offset plus ordinal, so Type at ordinal
         * 6 is bound at 7 and read at offset + 6.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CurrentStep = new Property(1, int.class, "currentStep", false, "CURRENT_STEP");
        public final static Property TargetStep = new Property(2, int.class, "targetStep", false, "TARGET_STEP");
        public final static Property DayTimestamp = new Property(3, Long.class, "dayTimestamp", false, "DAY_TIMESTAMP");
        public final static Property Latest = new Property(4, int.class, "latest", false, "LATEST");
        public final static Property UserId = new Property(5, long.class, "userId", false, "USER_ID");
        public final static Property Type = new Property(6, int.class, "type", false, "TYPE");
    }


    public StepDayDataDao(DaoConfig config) {
        super(config);
    }
    
    public StepDayDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, both the table and the index are created with IF NOT EXISTS, so
        // running this against an existing database does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An _id left NULL on insert gets a fresh rowid from SQLite. The column-level UNIQUE on
        // DAY_TIMESTAMP rejects a second row with the same non-null timestamp whatever its USER_ID
        // or TYPE. The index created next also requires each USER_ID, TYPE, DAY_TIMESTAMP triple
        // to be unique.
        db.execSQL("CREATE TABLE " + constraint + "\"STEP_DAY_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CURRENT_STEP\" INTEGER NOT NULL ," + // 1: currentStep
                "\"TARGET_STEP\" INTEGER NOT NULL ," + // 2: targetStep
                "\"DAY_TIMESTAMP\" INTEGER UNIQUE ," + // 3: dayTimestamp
                "\"LATEST\" INTEGER NOT NULL ," + // 4: latest
                "\"USER_ID\" INTEGER NOT NULL ," + // 5: userId
                "\"TYPE\" INTEGER NOT NULL );"); // 6: type
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_STEP_DAY_DATA_USER_ID_TYPE_DAY_TIMESTAMP ON \"STEP_DAY_DATA\"" +
                " (\"USER_ID\" ASC,\"TYPE\" ASC,\"DAY_TIMESTAMP\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes the table and every stored row; ifExists avoids an error when the table is
        // absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STEP_DAY_DATA\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SingleStep entity) {
        // The statement can be reused across entities. A slot skipped below for a null id or
        // timestamp would otherwise keep the previous entity's value; after clearing, it binds as
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL so SQLite assigns the next AUTOINCREMENT key; a
        // non-null id writes that exact key.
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
        stmt.bindLong(7, entity.getType());
    }

    /**
     * Same binding for the platform SQLiteStatement; the two overloads must stay identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, SingleStep entity) {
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
        stmt.bindLong(7, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row, 0 when only this
        // table is selected; a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SingleStep readEntity(Cursor cursor, int offset) {
        // NOT NULL columns are read directly with getInt or getLong, while the nullable id and
        // timestamp are checked first so that NULL comes back as null rather than a number.
        SingleStep entity = new SingleStep( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // currentStep
            cursor.getInt(offset + 2), // targetStep
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // dayTimestamp
            cursor.getInt(offset + 4), // latest
            cursor.getLong(offset + 5), // userId
            cursor.getInt(offset + 6), // type
            0 // isUpload: STEP_DAY_DATA has no such column
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SingleStep entity, int offset) {
        // Refreshes an existing object in place; only the seven column fields are set, and
        // anything else on it is left as it was.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCurrentStep(cursor.getInt(offset + 1));
        entity.setTargetStep(cursor.getInt(offset + 2));
        entity.setDayTimestamp(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setLatest(cursor.getInt(offset + 4));
        entity.setUserId(cursor.getLong(offset + 5));
        entity.setType(cursor.getInt(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(SingleStep entity, long rowId) {
        // Called after an insert with SQLite's new rowid: for rowId 42 the object gets id 42, so
        // later updates and deletes can find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SingleStep entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SingleStep entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run updates for these objects and refresh them in place.
        return true;
    }
    
}
