// Part of the stand-in for the Matisse fork: runs a MediaStore query off the main thread and hands the cursor
// back on it, for AlbumCollection and AlbumMediaCollection.
package com.zhihu.matisse.internal.model;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class MediaQuery {

    interface Result {
        void onResult(Cursor cursor);
    }

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private MediaQuery() {
    }

    static void run(final Callable<Cursor> query, final Result result) {
        EXECUTOR.execute(() -> {
            Cursor cursor;
            try {
                cursor = query.call();
            } catch (Exception e) {
                cursor = null;
            }
            final Cursor loaded = cursor;
            MAIN.post(() -> result.onResult(loaded));
        });
    }
}
