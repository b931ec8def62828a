/*
 * Maps HeatMonthData objects to the HEAT_MONTH_DATA table through greenDAO with a nullable Long
 * _id key. Its eight columns follow the Properties ordinals: id, dayTimestamp, walk, sport, base,
 * totalHeat, latest, userId. Every field other than id is a primitive, so bindValues binds all of
 * them every time and readEntity never checks them for NULL. After insert, updateKeyAfterInsert
 * puts the row id into the entity, and hasKey then reports the entity as persisted.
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
 * DAO for table &quot;HEAT_MONTH_DATA&quot;.
*/
public class HeatMonthDataDao extends AbstractDao<HeatMonthData, Long> {

    public static final String TABLENAME = "HEAT_MONTH_DATA";

    /**
     * Properties of entity HeatMonthData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The statement parameter is ordinal + 1 and the cursor column is offset + ordinal;
         * TotalHeat, ordinal 5, binds at parameter 6 and is read at offset + 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DayTimestamp = new Property(1, int.class, "dayTimestamp", false, "DAY_TIMESTAMP");
        public final static Property Walk = new Property(2, int.class, "walk", false, "WALK");
        public final static Property Sport = new Property(3, int.class, "sport", false, "SPORT");
        public final static Property Base = new Property(4, int.class, "base", false, "BASE");
        public final static Property TotalHeat = new Property(5, int.class, "totalHeat", false, "TOTAL_HEAT");
        public final static Property Latest = new Property(6, int.class, "latest", false, "LATEST");
        public final static Property UserId = new Property(7, long.class, "userId", false, "USER_ID");
    }


    public HeatMonthDataDao(DaoConfig config) {
        super(config);
    }
    
    public HeatMonthDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, an existing table and index are left alone; when it is false,
        // SQLite rejects a second CREATE.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DAY_TIMESTAMP is NOT NULL UNIQUE, so two rows with the same day value conflict even for
        // different users, and a plain insert of such a row fails. The composite (USER_ID,
        // DAY_TIMESTAMP) index created below is unique as well.
        db.execSQL("CREATE TABLE " + constraint + "\"HEAT_MONTH_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DAY_TIMESTAMP\" INTEGER NOT NULL UNIQUE ," + // 1: dayTimestamp
                "\"WALK\" INTEGER NOT NULL ," + // 2: walk
                "\"SPORT\" INTEGER NOT NULL ," + // 3: sport
                "\"BASE\" INTEGER NOT NULL ," + // 4: base
                "\"TOTAL_HEAT\" INTEGER NOT NULL ," + // 5: totalHeat
                "\"LATEST\" INTEGER NOT NULL ," + // 6: latest
                "\"USER_ID\" INTEGER NOT NULL );"); // 7: userId
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_HEAT_MONTH_DATA_USER_ID_DAY_TIMESTAMP ON \"HEAT_MONTH_DATA\"" +
                " (\"USER_ID\" ASC,\"DAY_TIMESTAMP\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEAT_MONTH_DATA\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, HeatMonthData entity) {
        // Clearing resets the bindings left on a reused statement; only parameter 1 can stay
        // unbound here.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // If id is null, _id stays NULL and SQLite assigns the next AUTOINCREMENT value.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The int day value is widened to long for binding, with no null check because it is a
        // primitive.
        stmt.bindLong(2, entity.getDayTimestamp());
        stmt.bindLong(3, entity.getWalk());
        stmt.bindLong(4, entity.getSport());
        stmt.bindLong(5, entity.getBase());
        stmt.bindLong(6, entity.getTotalHeat());
        stmt.bindLong(7, entity.getLatest());
        stmt.bindLong(8, entity.getUserId());
    }

    /**
     * Binds the same eight parameters to a framework SQLiteStatement; keep both overloads
     * identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, HeatMonthData entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDayTimestamp());
        stmt.bindLong(3, entity.getWalk());
        stmt.bindLong(4, entity.getSport());
        stmt.bindLong(5, entity.getBase());
        stmt.bindLong(6, entity.getTotalHeat());
        stmt.bindLong(7, entity.getLatest());
        stmt.bindLong(8, entity.getUserId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id from column offset + 0, giving null for NULL.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }    

    /** @inheritdoc */
    @Override
    public HeatMonthData readEntity(Cursor cursor, int offset) {
        // Only the id is NULL-checked; the other seven columns are NOT NULL and are read as ints,
        // or as a long for userId.
        HeatMonthData entity = new HeatMonthData( //
            cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), // id
            cursor.getInt(offset + 1), // dayTimestamp
            cursor.getInt(offset + 2), // walk
            cursor.getInt(offset + 3), // sport
            cursor.getInt(offset + 4), // base
            cursor.getInt(offset + 5), // totalHeat
            cursor.getInt(offset + 6), // latest
            cursor.getLong(offset + 7) // userId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HeatMonthData entity, int offset) {
        // Overwrites the mapped fields of an existing object from the row at offset; day is
        // untouched.
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setDayTimestamp(cursor.getInt(offset + 1));
        entity.setWalk(cursor.getInt(offset + 2));
        entity.setSport(cursor.getInt(offset + 3));
        entity.setBase(cursor.getInt(offset + 4));
        entity.setTotalHeat(cursor.getInt(offset + 5));
        entity.setLatest(cursor.getInt(offset + 6));
        entity.setUserId(cursor.getLong(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(HeatMonthData entity, long rowId) {
        // Saves the generated row id into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HeatMonthData entity) {
        // Returns null for a null entity rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(HeatMonthData entity) {
        // A null entity throws; an entity counts as stored only when its id is non-null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
