/*
 * Maps BloodOxygenBean objects to the BLOOD_OXYGEN_BEAN SQLite table for greenDAO. Column
 * positions are fixed in one order, id, oxNum, dayTimestamp, userId, type, isUpload, and the
 * Properties ordinals, the table DDL, the 1-based statement bindings and the 0-based cursor
 * offsets all follow it, so a column change must be made in every one of them. Writes go through
 * bindValues, reads through readKey and readEntity, and after an insert the new row id is copied
 * back into the entity.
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
 * DAO for table "BLOOD_OXYGEN_BEAN".
 */
public class BloodOxygenBeanDao extends AbstractDao<BloodOxygenBean, Long> {

    public static final String TABLENAME = "BLOOD_OXYGEN_BEAN";

    /**
     * Properties of entity BloodOxygenBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column's position relative to the cursor offset; the true flag marks
         * id as the primary key stored in _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OxNum = new Property(1, int.class, "oxNum", false, "OX_NUM");
        public final static Property DayTimestamp = new Property(2, Long.class, "dayTimestamp", false, "DAY_TIMESTAMP");
        public final static Property UserId = new Property(3, long.class, "userId", false, "USER_ID");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property IsUpload = new Property(5, int.class, "isUpload", false, "IS_UPLOAD");
    }


    public BloodOxygenBeanDao(DaoConfig config) {
        super(config);
    }

    public BloodOxygenBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the table and index creations become no-ops when they already exist
        // instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Two uniqueness rules apply: DAY_TIMESTAMP on its own is UNIQUE, and the second statement
        // adds a unique index over USER_ID, TYPE and DAY_TIMESTAMP.
        db.execSQL("CREATE TABLE " + constraint + "\"BLOOD_OXYGEN_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"OX_NUM\" INTEGER NOT NULL ," + // 1: oxNum
                "\"DAY_TIMESTAMP\" INTEGER UNIQUE ," + // 2: dayTimestamp
                "\"USER_ID\" INTEGER NOT NULL ," + // 3: userId
                "\"TYPE\" INTEGER NOT NULL ," + // 4: type
                "\"IS_UPLOAD\" INTEGER NOT NULL );"); // 5: isUpload
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_BLOOD_OXYGEN_BEAN_USER_ID_TYPE_DAY_TIMESTAMP ON \"BLOOD_OXYGEN_BEAN\"" +
                " (\"USER_ID\" ASC,\"TYPE\" ASC,\"DAY_TIMESTAMP\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist throws an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BLOOD_OXYGEN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BloodOxygenBean entity) {
        // Clearing first matters because the statement is reused: a null id or dayTimestamp must
        // end up as SQL NULL, not the value bound for the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, one above the Property ordinal; leaving id unbound lets
            // the AUTOINCREMENT key pick the row id on insert.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getOxNum());

        Long dayTimestamp = entity.getDayTimestamp();
        if (dayTimestamp != null) {
            stmt.bindLong(3, dayTimestamp);
        }
        stmt.bindLong(4, entity.getUserId());
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getIsUpload());
    }

    /**
     * Same bindings as the DatabaseStatement overload above, for a plain Android SQLiteStatement;
     * the two must stay identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, BloodOxygenBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getOxNum());

        Long dayTimestamp = entity.getDayTimestamp();
        if (dayTimestamp != null) {
            stmt.bindLong(3, dayTimestamp);
        }
        stmt.bindLong(4, entity.getUserId());
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getIsUpload());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so the key is the first of
        // them; a NULL _id reads as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public BloodOxygenBean readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull, since getLong would return 0 for NULL; the NOT
        // NULL columns are read directly. Example: with offset 3, oxNum comes from column 4 and
        // isUpload from column 8.
        BloodOxygenBean entity = new BloodOxygenBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // oxNum
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // dayTimestamp
                cursor.getLong(offset + 3), // userId
                cursor.getInt(offset + 4), // type
                cursor.getInt(offset + 5) // isUpload
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, BloodOxygenBean entity, int offset) {
        // Refills an existing entity in place with the same column-to-field mapping as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOxNum(cursor.getInt(offset + 1));
        entity.setDayTimestamp(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setUserId(cursor.getLong(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setIsUpload(cursor.getInt(offset + 5));
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(BloodOxygenBean entity, long rowId) {
        // Writes the SQLite row id into the entity so later updates and deletes can find its row.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(BloodOxygenBean entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(BloodOxygenBean entity) {
        // Entities with a null id count as not yet stored.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // True lets greenDAO update rows of this table, not just insert and delete them.
        return true;
    }

}
