// Stand-in for the Matisse fork (com.zhihu.matisse.internal.model.AlbumMediaCollection), written from its callers.
package com.zhihu.matisse.internal.model;

import android.content.Context;
import android.database.Cursor;

import androidx.fragment.app.FragmentActivity;

import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.loader.AlbumMediaLoader;

/** Loads the items of one album. */
public class AlbumMediaCollection {

    private Context mContext;
    private AlbumMediaCallbacks mCallbacks;
    private int mGeneration;

    public void onCreate(FragmentActivity context, AlbumMediaCallbacks callbacks) {
        mContext = context.getApplicationContext();
        mCallbacks = callbacks;
    }

    public void onDestroy() {
        if (mCallbacks != null) {
            // In this stub the reset callback is sent straight from onDestroy; in Matisse it comes
            // from the loader being reset.
            mCallbacks.onAlbumMediaReset();
        }
        mCallbacks = null;
        mGeneration++;
    }

    public void load(Album target) {
        load(target, false);
    }

    /** Loads the album's items; with {@code enableCapture} "All" starts with the camera cell. */
    public void load(final Album target, final boolean enableCapture) {
        if (mContext == null || target == null) {
            return;
        }
        final int generation = ++mGeneration;
        final Context context = mContext;
        MediaQuery.run(() -> AlbumMediaLoader.query(context, target, enableCapture), cursor -> {
            if (generation == mGeneration && mCallbacks != null) {
                mCallbacks.onAlbumMediaLoad(cursor);
            }
        });
    }

    public interface AlbumMediaCallbacks {
        void onAlbumMediaLoad(Cursor cursor);

        void onAlbumMediaReset();
    }
}
