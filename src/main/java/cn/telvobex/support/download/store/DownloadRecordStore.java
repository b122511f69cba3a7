/*
 * Persists unfinished downloads in the download record table of the shared DbHelper database. save
 * writes one row per DownloadInfo, loadAll rebuilds a DownloadInfo from every row, and delete
 * removes a row by id. All three use the one writable database taken from DbHelper when the store
 * is made.
 */
package cn.telvobex.support.download.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.telvobex.support.database.DbHelper;
import cn.telvobex.support.download.DownloadInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 未完成下载的记录（断点续传用），存在应用数据库的下载记录表中。
 */
public class DownloadRecordStore {

    private final SQLiteDatabase database;

    public DownloadRecordStore(Context context) {
        database = DbHelper.getInstance().getWritableDatabase();
    }

    public void save(DownloadInfo info) {
        ContentValues values = new ContentValues();
        values.put("id", info.getId());
        values.put("url", info.getUrl());
        values.put("file_name", info.getFileName());
        values.put("file_path", info.getFilePath());
        values.put("total_size", info.getTotalSize());
        values.put("downloaded_size", info.getDownloadedSize());
        // CONFLICT_REPLACE makes an insert that breaks a uniqueness constraint replace the old row
        // instead of failing, so saving again can update the stored progress.
        database.insertWithOnConflict(DbHelper.TABLE_DOWNLOAD_RECORD, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * @param taskId 任务id，与记录id相同，记录只按记录id删除
     */
    public void delete(String taskId, String requestId) {
        // Only requestId is matched against the id column; taskId plays no part in the query.
        database.delete(DbHelper.TABLE_DOWNLOAD_RECORD, "id = ?", new String[]{requestId});
    }

    public List<DownloadInfo> loadAll() {
        List<DownloadInfo> records = new ArrayList<>();
        Cursor cursor = database.query(DbHelper.TABLE_DOWNLOAD_RECORD,
                new String[]{"id", "url", "file_name", "file_path", "total_size", "downloaded_size"},
                null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                DownloadInfo info = new DownloadInfo();
                // Column indexes follow the projection order above, so adding or moving a column
                // means changing these indexes too.
                info.setId(cursor.getString(0));
                info.setUrl(cursor.getString(1));
                info.setFileName(cursor.getString(2));
                info.setFilePath(cursor.getString(3));
                info.setTotalSize(cursor.getLong(4));
                info.setDownloadedSize(cursor.getLong(5));
                records.add(info);
            }
        } finally {
            cursor.close();
        }
        return records;
    }
}
