/*
 * Maps SingleStep objects to rows of the SINGLE_STEP table through greenDAO's AbstractDao. Each
 * column's ordinal fixes its place in the Properties constants, the CREATE TABLE order, the bind
 * parameters (ordinal plus one) and the cursor reads (offset plus ordinal), so any of these
 * changes must be made in all four. id and dayTimestamp may be null. The other six fields are
 * primitive and are always bound. After an insert, the generated row id is copied into the entity
 * by updateKeyAfterInsert.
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
 * DAO for table "SINGLE_STEP".
*/
public class SingleStepDao extends AbstractDao<SingleStep, Long> {

    public static final String TABLENAME = "SINGLE_STEP";

    /**
     * Properties of entity SingleStep.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument gives the column position (0 to 7), true marks the primary key, and
         * the last argument is the SQL column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive int.class and long.class properties correspond to the NOT NULL columns and are
         * read without a null check.
         */
        public final static Property CurrentStep = new Property(1, int.class, "currentStep", false, "CURRENT_STEP");
        public final static Property TargetStep = new Property(2, int.class, "targetStep", false, "TARGET_STEP");
        public final static Property DayTimestamp = new Property(3, Long.class, "dayTimestamp", false, "DAY_TIMESTAMP");
        public final static Property Latest = new Property(4, int.class, "latest", false, "LATEST");
        public final static Property UserId = new Property(5, long.class, "userId", false, "USER_ID");
        public final static Property Type = new Property(6, int.class, "type", false, "TYPE");
        public final static Property IsUpload = new Property(7, int.class, "isUpload", false, "IS_UPLOAD");
    }


    public SingleStepDao(DaoConfig config) {
        super(config);
    }
    
    public SingleStepDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix covers both the table and the index, so setup with true can run against an
        // existing schema without error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column-level UNIQUE on DAY_TIMESTAMP rejects any repeated non-null day value in the
        // table, and the unique index that follows rejects a repeated combination of user id, type
        // and day.
        db.execSQL("CREATE TABLE " + constraint + "\"SINGLE_STEP\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CURRENT_STEP\" INTEGER NOT NULL ," + // 1: currentStep
                "\"TARGET_STEP\" INTEGER NOT NULL ," + // 2: targetStep
                "\"DAY_TIMESTAMP\" INTEGER UNIQUE ," + // 3: dayTimestamp
                "\"LATEST\" INTEGER NOT NULL ," + // 4: latest
                "\"USER_ID\" INTEGER NOT NULL ," + // 5: userId
                "\"TYPE\" INTEGER NOT NULL ," + // 6: type
                "\"IS_UPLOAD\" INTEGER NOT NULL );"); // 7: isUpload
        // 创建索引
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SINGLE_STEP_USER_ID_TYPE_DAY_TIMESTAMP ON \"SINGLE_STEP\" (\"USER_ID\" ASC,\"TYPE\" ASC,\"DAY_TIMESTAMP\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table in SQLite also drops its unique index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SINGLE_STEP\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SingleStep entity) {
        // Clearing is needed because null id and dayTimestamp are skipped, not bound; otherwise a
        // reused statement would keep the last entity's values in those slots.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // currentStep, ordinal 1, goes to parameter 2; every bind index is the ordinal plus one.
        stmt.bindLong(2, entity.getCurrentStep());
        stmt.bindLong(3, entity.getTargetStep());
 
        Long dayTimestamp = entity.getDayTimestamp();
        if (dayTimestamp != null) {
            // A null dayTimestamp leaves parameter 4 NULL, which the UNIQUE column accepts more
            // than once.
            stmt.bindLong(4, dayTimestamp);
        }
        stmt.bindLong(5, entity.getLatest());
        stmt.bindLong(6, entity.getUserId());
        stmt.bindLong(7, entity.getType());
        stmt.bindLong(8, entity.getIsUpload());
    }

    /**
     * Does the same binding as the DatabaseStatement overload, for Android's SQLiteStatement; edit
     * both together.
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
        stmt.bindLong(8, entity.getIsUpload());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns at the given offset; a NULL there
        // returns null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SingleStep readEntity(Cursor cursor, int offset) {
        // With offset 0, dayTimestamp comes from column 3 and isUpload from column 7; with offset
        // 4 those become columns 7 and 11.
        SingleStep entity = new SingleStep( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // currentStep
            cursor.getInt(offset + 2), // targetStep
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // dayTimestamp
            cursor.getInt(offset + 4), // latest
            cursor.getLong(offset + 5), // userId
            cursor.getInt(offset + 6), // type
            cursor.getInt(offset + 7) // isUpload
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SingleStep entity, int offset) {
        // Overwrites all fields of an existing instance, the id included, from the same positions
        // the constructing form reads.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCurrentStep(cursor.getInt(offset + 1));
        entity.setTargetStep(cursor.getInt(offset + 2));
        entity.setDayTimestamp(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setLatest(cursor.getInt(offset + 4));
        entity.setUserId(cursor.getLong(offset + 5));
        entity.setType(cursor.getInt(offset + 6));
        entity.setIsUpload(cursor.getInt(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(SingleStep entity, long rowId) {
        // Stores the row id SQLite produced, so later update and delete calls on this object
        // target its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SingleStep entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SingleStep entity) {
        // Dereferences entity, so passing null throws, unlike getKey; false means the object has
        // no id yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // true lets greenDAO set the key and refreshed values on an existing instance through its
        // setters.
        return true;
    }

}
