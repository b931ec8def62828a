/*
 * Maps SingleHeatData objects to rows of the SINGLE_HEAT_DATA table through greenDAO's
 * AbstractDao. One ordinal per column ties together the Properties constants, the CREATE TABLE
 * order, the bind parameters (ordinal plus one) and the cursor reads (offset plus ordinal), so
 * adding or moving a field means editing all of them. Only id and dayTimestamp are nullable. The
 * other eight fields are primitive, so every insert binds them. After an insert,
 * updateKeyAfterInsert stores the new row id in the entity.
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
 * DAO for table "SINGLE_HEAT_DATA".
*/
public class SingleHeatDataDao extends AbstractDao<SingleHeatData, Long> {

    public static final String TABLENAME = "SINGLE_HEAT_DATA";

    /**
     * Properties of entity SingleHeatData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position (0 to 9), the boolean marks the primary key,
         * and the last argument is the SQL column name used by query builders.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DayTimestamp = new Property(1, Long.class, "dayTimestamp", false, "DAY_TIMESTAMP");
        /**
         * int.class and long.class make these properties primitive, matching the NOT NULL columns
         * WALK through IS_UPLOAD.
         */
        public final static Property Walk = new Property(2, int.class, "walk", false, "WALK");
        public final static Property Sport = new Property(3, int.class, "sport", false, "SPORT");
        public final static Property Base = new Property(4, int.class, "base", false, "BASE");
        public final static Property TotalHeat = new Property(5, int.class, "totalHeat", false, "TOTAL_HEAT");
        public final static Property Latest = new Property(6, int.class, "latest", false, "LATEST");
        public final static Property UserId = new Property(7, long.class, "userId", false, "USER_ID");
        public final static Property Type = new Property(8, int.class, "type", false, "TYPE");
        public final static Property IsUpload = new Property(9, int.class, "isUpload", false, "IS_UPLOAD");
    }


    public SingleHeatDataDao(DaoConfig config) {
        super(config);
    }
    
    public SingleHeatDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix is applied to both the table and the index, so repeated setup with true
        // succeeds on an existing schema.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column-level UNIQUE on DAY_TIMESTAMP rejects any repeated non-null day value across
        // all rows. The following unique index rejects a repeated combination of user id, type and
        // day.
        db.execSQL("CREATE TABLE " + constraint + "\"SINGLE_HEAT_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DAY_TIMESTAMP\" INTEGER UNIQUE ," + // 1: dayTimestamp
                "\"WALK\" INTEGER NOT NULL ," + // 2: walk
                "\"SPORT\" INTEGER NOT NULL ," + // 3: sport
                "\"BASE\" INTEGER NOT NULL ," + // 4: base
                "\"TOTAL_HEAT\" INTEGER NOT NULL ," + // 5: totalHeat
                "\"LATEST\" INTEGER NOT NULL ," + // 6: latest
                "\"USER_ID\" INTEGER NOT NULL ," + // 7: userId
                "\"TYPE\" INTEGER NOT NULL ," + // 8: type
                "\"IS_UPLOAD\" INTEGER NOT NULL );"); // 9: isUpload
        // 创建索引
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SINGLE_HEAT_DATA_USER_ID_TYPE_DAY_TIMESTAMP ON \"SINGLE_HEAT_DATA\" (\"USER_ID\" ASC,\"TYPE\" ASC,\"DAY_TIMESTAMP\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite removes the table's unique index together with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SINGLE_HEAT_DATA\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SingleHeatData entity) {
        // Because dayTimestamp is skipped when null rather than bound, clearing first keeps a
        // reused statement from inserting the previous entity's day value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A NULL id lets SQLite assign the next AUTOINCREMENT value.
            stmt.bindLong(1, id);
        }
 
        Long dayTimestamp = entity.getDayTimestamp();
        if (dayTimestamp != null) {
            stmt.bindLong(2, dayTimestamp);
        }
        // The int fields are widened to long by bindLong; isUpload, ordinal 9, lands in parameter
        // 10.
        stmt.bindLong(3, entity.getWalk());
        stmt.bindLong(4, entity.getSport());
        stmt.bindLong(5, entity.getBase());
        stmt.bindLong(6, entity.getTotalHeat());
        stmt.bindLong(7, entity.getLatest());
        stmt.bindLong(8, entity.getUserId());
        stmt.bindLong(9, entity.getType());
        stmt.bindLong(10, entity.getIsUpload());
    }

    /**
     * Does the same binding as the DatabaseStatement overload, for Android's own statement type;
     * the two bodies must stay in step.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, SingleHeatData entity) {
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
        stmt.bindLong(9, entity.getType());
        stmt.bindLong(10, entity.getIsUpload());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, found at the given offset; a NULL there
        // gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SingleHeatData readEntity(Cursor cursor, int offset) {
        // With offset 0, walk is read from column 2 and isUpload from column 9; a nonzero offset
        // shifts every position by the same amount.
        SingleHeatData entity = new SingleHeatData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // dayTimestamp
            cursor.getInt(offset + 2), // walk
            cursor.getInt(offset + 3), // sport
            cursor.getInt(offset + 4), // base
            cursor.getInt(offset + 5), // totalHeat
            cursor.getInt(offset + 6), // latest
            cursor.getLong(offset + 7), // userId
            cursor.getInt(offset + 8), // type
            cursor.getInt(offset + 9) // isUpload
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SingleHeatData entity, int offset) {
        // Refills an existing instance in place, id included, using the same positions as the
        // constructing form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDayTimestamp(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setWalk(cursor.getInt(offset + 2));
        entity.setSport(cursor.getInt(offset + 3));
        entity.setBase(cursor.getInt(offset + 4));
        entity.setTotalHeat(cursor.getInt(offset + 5));
        entity.setLatest(cursor.getInt(offset + 6));
        entity.setUserId(cursor.getLong(offset + 7));
        entity.setType(cursor.getInt(offset + 8));
        entity.setIsUpload(cursor.getInt(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(SingleHeatData entity, long rowId) {
        // rowId comes from the insert; without storing it the object would keep a null id, and
        // later updates by key could not find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SingleHeatData entity) {
        // A null entity returns a null key rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SingleHeatData entity) {
        // This dereferences entity, so null throws here, unlike getKey.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // true tells greenDAO that keys and column values may be written into an existing instance
        // through its setters.
        return true;
    }

}
