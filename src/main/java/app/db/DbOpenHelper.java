package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.health.yanhe.fragments.DataBean.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Open helper of "watch.db". An upgrade keeps the stored rows and creates the tables the new schema
 * adds.
 */
public class DbOpenHelper extends DaoMaster.OpenHelper {
    public DbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.createAllTables(db, true);
    }
}
