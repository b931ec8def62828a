package app.calendar.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Database helper for the calendar database, holding the festival and schedule tables.
 */
public class CalendarDbHelper extends SQLiteOpenHelper {
    //DATABASE NAME
    public static final String DATABASE_NAME = "calendar.db";
    // Database version. If you change the database schema, you must increment the database version.
    private static final int DATABASE_VERSION = 10;

    public CalendarDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * The festival key is time alone, so two festivals sharing a time cannot both be stored.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {
        //节日列表
        database.execSQL("CREATE TABLE if not exists festival (year TEXT,month TEXT,time  TEXT PRIMARY KEY,name TEXT,isfetival INT )");
        //日程表
        database.execSQL("CREATE TABLE if not exists schedule (title TEXT,location TEXT,remark TEXT,startTime TEXT,endTime TEXT,date TEXT,repeatId TEXT,remindId INT,allDay INT,alertTime INT,endTimeMill INT,repeatMode INT,_id  TEXT PRIMARY KEY );");

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

        // Every old version reaches onCreate, whose if-not-exists statements leave existing
        // tables, rows and columns untouched.
        switch (oldVersion) {
            default:
                onCreate(sqLiteDatabase);

        }
    }

    /**
     * Empty override, so a stored version above 10 opens quietly instead of raising the default
     * exception.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}
