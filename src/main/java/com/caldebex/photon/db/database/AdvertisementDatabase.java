/*
 * Holds one process-wide Room database in the file DB_NAME and hands out its two data-access
 * objects; callers get it through getDatabase rather than building their own.
 */
package com.caldebex.photon.db.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.caldebex.photon.db.dao.AdvertisementDao;
import com.caldebex.photon.db.dao.FullAdDao;

public abstract class AdvertisementDatabase extends RoomDatabase {

    private static volatile AdvertisementDatabase INSTANCE;

    public static final String DB_NAME = "advertisement.db";

    public abstract AdvertisementDao advertisementDao();

    public abstract FullAdDao fullAdDao();

    public static AdvertisementDatabase getDatabase(final Context context) {
        if (INSTANCE == null) {
            synchronized (AdvertisementDatabase.class) {
                if (INSTANCE == null) {
                    // The application context keeps the single instance from holding an Activity;
                    // a schema change with no migration drops and rebuilds the tables, losing
                    // stored rows.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            AdvertisementDatabase.class, DB_NAME)
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return INSTANCE;
    }

}
