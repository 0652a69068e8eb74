/*
 * Holds one process-wide Room database in the file common.db and exposes seven data-access objects
 * over it; getDatabase builds it lazily on the first call and returns that same object afterwards.
 */
package com.caldebex.photon.db.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.caldebex.photon.db.dao.CacheDatatDao;
import com.caldebex.photon.db.dao.GroupBulletinDao;
import com.caldebex.photon.db.dao.MessageDao;
import com.caldebex.photon.db.dao.PhoneDao;
import com.caldebex.photon.db.dao.RecentContractDao;
import com.caldebex.photon.db.dao.ShareHintDao;
import com.caldebex.photon.db.dao.UserFollowDao;

public abstract class CommonDatabase extends RoomDatabase {

    /**
     * Volatile so a thread reading it outside the lock in getDatabase never sees a partly
     * constructed database.
     */
    private static volatile CommonDatabase INSTANCE;

    private static final String DB_NAME = "common.db";

    public abstract MessageDao messageDao();

    public abstract RecentContractDao recentContractDao();

    public abstract ShareHintDao shareHintDao();

    public abstract PhoneDao phoneDao();

    public abstract UserFollowDao userFollowDao();

    public abstract CacheDatatDao cacheDataDao();

    public abstract GroupBulletinDao groupBulletinDao();


    public static CommonDatabase getDatabase(final Context context) {
        if (INSTANCE == null) {
            synchronized (CommonDatabase.class) {
                if (INSTANCE == null) {
                    // The second null check inside the lock stops two racing threads from each
                    // building a database; the application context avoids retaining an Activity,
                    // and a missing migration wipes and recreates the tables.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), CommonDatabase.class, DB_NAME)
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return INSTANCE;
    }

}
