/*
 * Maps WeightBean objects to rows of the WEIGHT_BEAN SQLite table for greenDAO. createTable and
 * dropTable build the schema statements, the bindValues overloads copy the four fields into
 * statement parameters, and readKey and readEntity read them back from a cursor. The Properties
 * ordinals, the CREATE TABLE column order, the bind indexes (ordinal plus one) and the cursor
 * offsets must stay aligned. After an insert, updateKeyAfterInsert writes the generated row id
 * into the bean.
 */
package com.health.yanhe.fragments.DataBean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import g.c.a.a.a;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WEIGHT_BEAN".
*/
public class WeightBeanDao extends AbstractDao<WeightBean, Long> {

    public static final String TABLENAME = "WEIGHT_BEAN";

    /**
     * Properties of entity WeightBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Weight is a boxed Float, so its REAL column may be NULL; the value is bound as a double
         * and read back with getFloat.
         */
        public final static Property Weight = new Property(1, Float.class, "weight", false, "WEIGHT");
        public final static Property DayTimestamp = new Property(2, Long.class, "dayTimestamp", false, "DAY_TIMESTAMP");
        public final static Property UserId = new Property(3, long.class, "userId", false, "USER_ID");
    }


    public WeightBeanDao(DaoConfig config) {
        super(config);
    }
    
    public WeightBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so a NULL id takes SQLite's next row
        // id, which may reuse the id of a deleted last row. WEIGHT and DAY_TIMESTAMP have no NOT
        // NULL constraint and accept missing values.
        db.execSQL("CREATE TABLE " + constraint + "\"WEIGHT_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"WEIGHT\" REAL," + // 1: weight
                "\"DAY_TIMESTAMP\" INTEGER," + // 2: dayTimestamp
                "\"USER_ID\" INTEGER NOT NULL );"); // 3: userId
        // The index text covers USER_ID then _id and uses the same optional IF NOT EXISTS prefix
        // as the table.
        a.a(new StringBuilder().append("CREATE UNIQUE INDEX "), constraint, "IDX_WEIGHT_BEAN_USER_ID__id ON \"WEIGHT_BEAN\" (\"USER_ID\" ASC,\"_id\" ASC);", db);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder sql = new StringBuilder("DROP TABLE ");
        String sql1 = ifExists ? "IF EXISTS " : "";
        String sql2 = "\"WEIGHT_BEAN\"";
        a.a(sql, sql1, sql2, db);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, WeightBean entity) {
        // Clearing first matters because id, weight and dayTimestamp are skipped when null; their
        // parameters then read as NULL instead of keeping values bound for the previous bean.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Float weight = entity.getWeight();
        if (weight != null) {
            stmt.bindDouble(2, weight);
        }
 
        Long DayTimestamp = entity.getDayTimestamp();
        // A bean built by the no-arg constructor carries 0 here, not null. DAY_TIMESTAMP is
        // therefore NULL only when setDayTimestamp(null) was called or the value was read back as
        // NULL.
        if (DayTimestamp != null) {
            stmt.bindLong(3, DayTimestamp);
        }
        stmt.bindLong(4, entity.getUserId());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, WeightBean entity) {
        // Binds the same values as the DatabaseStatement overload, but for a raw SQLiteStatement;
        // both overloads need the same change when a column is added.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Float weight = entity.getWeight();
        if (weight != null) {
            stmt.bindDouble(2, weight);
        }
 
        Long DayTimestamp = entity.getDayTimestamp();
        if (DayTimestamp != null) {
            stmt.bindLong(3, DayTimestamp);
        }
        stmt.bindLong(4, entity.getUserId());
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public WeightBean readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull before reading, while userId is read directly
        // because its column is NOT NULL. With offset 0, weight comes from column 1 and userId
        // from column 3.
        WeightBean entity = new WeightBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getFloat(offset + 1), // weight
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // DayTimestamp
            cursor.getLong(offset + 3) // userId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WeightBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWeight(cursor.isNull(offset + 1) ? null : cursor.getFloat(offset + 1));
        entity.setDayTimestamp(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setUserId(cursor.getLong(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(WeightBean entity, long rowId) {
        // Stores the row id from the insert as the bean's id, so getKey and hasKey report it from
        // then on.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(WeightBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(WeightBean entity) {
        // Returns false for a bean whose id is still null, as with any bean from the no-arg
        // constructor or from listFromJson whose JSON carried no id.
        return entity.getId() != null;
    }

}
