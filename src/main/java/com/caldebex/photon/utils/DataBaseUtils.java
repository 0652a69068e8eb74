/*
 * Saves cached data for a type on a pool thread as an update-or-insert. It looks up the row for
 * mType, then updates its data or inserts a new row with gid. The class-wide lock keeps two saves
 * from both inserting for the same type. Failures are logged as warnings and dropped.
 */
package com.caldebex.photon.utils;

import com.caldebex.photon.db.dao.CacheDatatDao;
import com.caldebex.photon.db.entity.CacheDataBean;
import com.tencent.bugly.crashreport.BuglyLog;

public class DataBaseUtils {

    public static void saveDataBase(CacheDatatDao mCacheDataDao, long gid, String mType, String datas) {

        ThreadManager.getThreadPool().exeute(() -> {
            synchronized (DataBaseUtils.class) {
                try {
                    CacheDataBean typeCacheData = mCacheDataDao.selectCacheData(mType);
                    if (typeCacheData != null) {
                        // Only the data changes here; gid is used only when a new row is inserted.
                        mCacheDataDao.updateCacheData(datas, mType);
                    } else {
                        mCacheDataDao.insertCacheData(new CacheDataBean(gid, mType, datas));
                    }
                } catch (Exception e) {
                    BuglyLog.w("SQLiteException", "" + e.getLocalizedMessage());
                }
            }

        });
    }
}
