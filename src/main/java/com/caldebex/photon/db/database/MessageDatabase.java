/*
 * Declares the Room database stored in message.db with three DAOs and keeps one instance of it per
 * process. getDatabase builds the instance from the application context, so the instance holds no
 * reference to the short-lived context passed in.
 */
package com.caldebex.photon.db.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.caldebex.photon.db.dao.LikeCommentDao;
import com.caldebex.photon.db.dao.NewFansDao;
import com.caldebex.photon.db.dao.RevenueDao;

public abstract class MessageDatabase extends RoomDatabase {
    private static volatile MessageDatabase INSTANCE;
    public static final String DB_NAME = "message.db";

    public static MessageDatabase getDatabase(final Context context) {
        // Double-checked locking on the class, together with the volatile field, builds the
        // database only once even when first calls race.
        if (INSTANCE == null) {
            synchronized (MessageDatabase.class) {
                if (INSTANCE == null) {
                    // fallbackToDestructiveMigration drops and recreates the tables, losing their
                    // rows, when the schema version changes without a matching migration.
                    INSTANCE =
                            Room.databaseBuilder(context.getApplicationContext(),
                                    MessageDatabase.class, DB_NAME)
                                    .fallbackToDestructiveMigration()
                                    .build();
                }
            }
        }
        return INSTANCE;
    }

    public abstract NewFansDao newFansDao();

    public abstract LikeCommentDao likeCommentDao();

    public abstract RevenueDao revenueDao();
}
