/*
 * Opens the app's SQLite database as one process-wide helper built on the application context. On
 * first creation it makes the user table through ORMLite from UserVO and the download record table
 * through raw SQL; the download table name is public so other code can query it.
 */
package cn.telvobex.support.database;

import android.database.sqlite.SQLiteDatabase;

import cn.telvobex.AppAccessor;
import cn.telvobex.feparks.model.vo.UserVO;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * 应用数据库：用户表（ORMLite）和下载记录表。
 */
public class DbHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "feparks.db";
    private static final int DATABASE_VERSION = 1;

    public static final String TABLE_DOWNLOAD_RECORD = "download_record";

    /**
     * Created lazily under the class lock in getInstance, so concurrent first calls share one
     * helper.
     */
    private static DbHelper instance;

    private DbHelper() {
        super(AppAccessor.getContext(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized DbHelper getInstance() {
        if (instance == null)
            instance = new DbHelper();
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, UserVO.class);
        } catch (SQLException e) {
            // The checked exception is rethrown unchecked, so a failure to create the user table
            // aborts database creation.
            throw new IllegalStateException(e);
        }
        // id is the primary key, so the table holds at most one row per download id.
        database.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_DOWNLOAD_RECORD + " (id TEXT PRIMARY KEY, "
                + "url TEXT, file_name TEXT, file_path TEXT, total_size INTEGER, downloaded_size INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // 只有第1版，没有需要升级的表
    }
}
