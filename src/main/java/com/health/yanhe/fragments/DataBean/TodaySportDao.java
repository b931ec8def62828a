/*
 * Maps TodaySport objects to rows of the TODAY_SPORT SQLite table for greenDAO. createTable and
 * dropTable build the schema statements, the two bindValues overloads copy an entity's thirteen
 * fields into statement parameters, and readKey and the two readEntity methods copy a cursor row
 * back. Four places share one column order: the Properties ordinals, the CREATE TABLE list, the
 * bind indexes (ordinal plus one) and the cursor offsets, so a new column must go at the same
 * position in all four. After an insert, updateKeyAfterInsert stores the generated row id on the
 * entity, and getKey and hasKey then report it.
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
 * DAO for table "TODAY_SPORT".
*/
public class TodaySportDao extends AbstractDao<TodaySport, Long> {

    public static final String TABLENAME = "TODAY_SPORT";

    /**
     * Properties of entity TodaySport.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property records its column ordinal, Java type, field name, whether it is the
         * primary key, and the column name. The ordinal is the cursor offset used in readEntity
         * and one less than the parameter index used in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SportType = new Property(1, int.class, "sportType", false, "SPORT_TYPE");
        public final static Property StepNum = new Property(2, int.class, "stepNum", false, "STEP_NUM");
        public final static Property RunningDistance = new Property(3, int.class, "runningDistance", false, "RUNNING_DISTANCE");
        public final static Property Heat = new Property(4, int.class, "heat", false, "HEAT");
        public final static Property Duration = new Property(5, int.class, "duration", false, "DURATION");
        public final static Property Speed = new Property(6, int.class, "speed", false, "SPEED");
        public final static Property Average_heart_rate = new Property(7, int.class, "average_heart_rate", false, "AVERAGE_HEART_RATE");
        public final static Property Maxnum_heart_rate = new Property(8, int.class, "maxnum_heart_rate", false, "MAXNUM_HEART_RATE");
        /**
         * Id and DayTimestamp are the only boxed Long properties, so they are the only columns
         * that may hold NULL; the int and long properties map to NOT NULL columns.
         */
        public final static Property DayTimestamp = new Property(9, Long.class, "dayTimestamp", false, "DAY_TIMESTAMP");
        public final static Property UserId = new Property(10, long.class, "userId", false, "USER_ID");
        public final static Property Type = new Property(11, int.class, "type", false, "TYPE");
        public final static Property IsUpload = new Property(12, int.class, "isUpload", false, "IS_UPLOAD");
    }


    public TodaySportDao(DaoConfig config) {
        super(config);
    }
    
    public TodaySportDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint gives a plain CREATE TABLE, which SQLite rejects if the table
        // already exists. The same prefix is reused for the index, so the table and the index both
        // follow the caller's choice.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DAY_TIMESTAMP is declared UNIQUE on its own, so two rows may not share a day timestamp
        // even for different users or types. SQLite still allows several NULLs in that column.
        db.execSQL("CREATE TABLE " + constraint + "\"TODAY_SPORT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SPORT_TYPE\" INTEGER NOT NULL ," + // 1: sportType
                "\"STEP_NUM\" INTEGER NOT NULL ," + // 2: stepNum
                "\"RUNNING_DISTANCE\" INTEGER NOT NULL ," + // 3: runningDistance
                "\"HEAT\" INTEGER NOT NULL ," + // 4: heat
                "\"DURATION\" INTEGER NOT NULL ," + // 5: duration
                "\"SPEED\" INTEGER NOT NULL ," + // 6: speed
                "\"AVERAGE_HEART_RATE\" INTEGER NOT NULL ," + // 7: average_heart_rate
                "\"MAXNUM_HEART_RATE\" INTEGER NOT NULL ," + // 8: maxnum_heart_rate
                "\"DAY_TIMESTAMP\" INTEGER UNIQUE ," + // 9: dayTimestamp
                "\"USER_ID\" INTEGER NOT NULL ," + // 10: userId
                "\"TYPE\" INTEGER NOT NULL ," + // 11: type
                "\"IS_UPLOAD\" INTEGER NOT NULL );"); // 12: isUpload
        // The text passed to a.a here declares a unique index over USER_ID, TYPE and
        // DAY_TIMESTAMP, with the same optional IF NOT EXISTS prefix as the table.
        a.a(new StringBuilder().append("CREATE UNIQUE INDEX "), constraint, "IDX_TODAY_SPORT_USER_ID_TYPE_DAY_TIMESTAMP ON \"TODAY_SPORT\"" + " (\"USER_ID\" ASC,\"TYPE\" ASC,\"DAY_TIMESTAMP\" ASC);", db);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder sql = new StringBuilder("DROP TABLE ");
        // With ifExists false the statement text has no IF EXISTS, and SQLite rejects DROP TABLE
        // on a table that does not exist.
        String sql1 = ifExists ? "IF EXISTS " : "";
        String sql2 = "\"TODAY_SPORT\"";
        a.a(sql, sql1, sql2, db);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, TodaySport entity) {
        // Null fields below are skipped rather than bound, so clearing first makes a skipped
        // parameter NULL instead of a value left over from the previous entity bound to this
        // statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so the AUTOINCREMENT _id column gets a new row id,
        // which updateKeyAfterInsert then copies onto the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Parameter indexes are the property ordinal plus one: sportType has ordinal 1 and binds
        // at 2, and isUpload has ordinal 12 and binds at 13.
        stmt.bindLong(2, entity.getSportType());
        stmt.bindLong(3, entity.getStepNum());
        stmt.bindLong(4, entity.getRunningDistance());
        stmt.bindLong(5, entity.getHeat());
        stmt.bindLong(6, entity.getDuration());
        stmt.bindLong(7, entity.getSpeed());
        stmt.bindLong(8, entity.getAverage_heart_rate());
        stmt.bindLong(9, entity.getMaxnum_heart_rate());
 
        // Apart from id, dayTimestamp is the only field that may be null. When it is, parameter 10
        // stays NULL, which the UNIQUE constraint does not reject even on repeated rows.
        Long dayTimestamp = entity.getDayTimestamp();
        if (dayTimestamp != null) {
            stmt.bindLong(10, dayTimestamp);
        }
        stmt.bindLong(11, entity.getUserId());
        stmt.bindLong(12, entity.getType());
        stmt.bindLong(13, entity.getIsUpload());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, TodaySport entity) {
        // Binds the same values as the DatabaseStatement overload above, but for a raw Android
        // SQLiteStatement; both overloads must change together when a column is added.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSportType());
        stmt.bindLong(3, entity.getStepNum());
        stmt.bindLong(4, entity.getRunningDistance());
        stmt.bindLong(5, entity.getHeat());
        stmt.bindLong(6, entity.getDuration());
        stmt.bindLong(7, entity.getSpeed());
        stmt.bindLong(8, entity.getAverage_heart_rate());
        stmt.bindLong(9, entity.getMaxnum_heart_rate());
 
        Long dayTimestamp = entity.getDayTimestamp();
        if (dayTimestamp != null) {
            stmt.bindLong(10, dayTimestamp);
        }
        stmt.bindLong(11, entity.getUserId());
        stmt.bindLong(12, entity.getType());
        stmt.bindLong(13, entity.getIsUpload());
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row that starts at offset; a NULL _id gives a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TodaySport readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus the property ordinal. For example, if the TODAY_SPORT
        // columns start at offset 5, sportType comes from column 6 and isUpload from column 17.
        // NOT NULL columns are read directly, and only id and dayTimestamp are checked for NULL.
        TodaySport entity = new TodaySport(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // sportType
            cursor.getInt(offset + 2), // stepNum
            cursor.getInt(offset + 3), // runningDistance
            cursor.getInt(offset + 4), // heat
            cursor.getInt(offset + 5), // duration
            cursor.getInt(offset + 6), // speed
            cursor.getInt(offset + 7), // average_heart_rate
            cursor.getInt(offset + 8), // maxnum_heart_rate
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // dayTimestamp
            cursor.getLong(offset + 10), // userId
            cursor.getInt(offset + 11), // type
            cursor.getInt(offset + 12) // isUpload
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TodaySport entity, int offset) {
        // Refills an existing entity using the same column layout as the constructing readEntity,
        // overwriting every field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSportType(cursor.getInt(offset + 1));
        entity.setStepNum(cursor.getInt(offset + 2));
        entity.setRunningDistance(cursor.getInt(offset + 3));
        entity.setHeat(cursor.getInt(offset + 4));
        entity.setDuration(cursor.getInt(offset + 5));
        entity.setSpeed(cursor.getInt(offset + 6));
        entity.setAverage_heart_rate(cursor.getInt(offset + 7));
        entity.setMaxnum_heart_rate(cursor.getInt(offset + 8));
        entity.setDayTimestamp(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setUserId(cursor.getLong(offset + 10));
        entity.setType(cursor.getInt(offset + 11));
        entity.setIsUpload(cursor.getInt(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(TodaySport entity, long rowId) {
        // The row id from the insert becomes the entity's id, so getKey and hasKey report it from
        // then on.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TodaySport entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(TodaySport entity) {
        // Returns true once an id has been set by hand or by updateKeyAfterInsert, and false for
        // an entity that has not been inserted and still has a null id.
        return entity.getId() != null;
    }

}
