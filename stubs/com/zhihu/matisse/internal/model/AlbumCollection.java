// Stand-in for the Matisse fork (com.zhihu.matisse.internal.model.AlbumCollection), written from its callers.
package com.zhihu.matisse.internal.model;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.internal.loader.AlbumLoader;

/** Loads the device's albums and keeps which one is chosen. */
public class AlbumCollection {

    private static final String STATE_CURRENT_SELECTION = "state_current_selection";

    private Context mContext;
    private AlbumCallbacks mCallbacks;
    private int mCurrentSelection;
    private boolean mLoadTag = true;
    private String mDirectoryName;
    private int mGeneration;

    public void onCreate(FragmentActivity activity, AlbumCallbacks callbacks) {
        mContext = activity.getApplicationContext();
        mCallbacks = callbacks;
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mCurrentSelection = savedInstanceState.getInt(STATE_CURRENT_SELECTION);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(STATE_CURRENT_SELECTION, mCurrentSelection);
    }

    /**
     * Nothing here calls onAlbumReset; in Matisse that callback comes from the loader being reset.
     * Also, each loadAlbums runs a fresh query, where Matisse's initLoader hands back what it
     * already loaded.
     */
    public void onDestroy() {
        mCallbacks = null;
        mGeneration++;
    }

    /** Only albums of this name (and "All" over them) are loaded. */
    public void setDirectoryName(String directoryName) {
        mDirectoryName = directoryName;
    }

    /** When false, the next load is not handed to the callbacks (the caller refreshes by itself). */
    public void setLoadTag(boolean loadTag) {
        mLoadTag = loadTag;
    }

    public void loadAlbums() {
        if (mContext == null) {
            return;
        }
        final int generation = ++mGeneration;
        final Context context = mContext;
        final SelectionSpec spec = SelectionSpec.getInstance();
        final String directoryName = mDirectoryName;
        MediaQuery.run(() -> AlbumLoader.query(context, spec, directoryName), cursor -> {
            if (generation != mGeneration || mCallbacks == null) {
                return;
            }
            if (!mLoadTag) {
                mLoadTag = true;
                return;
            }
            mCallbacks.onAlbumLoad(cursor);
        });
    }

    public int getCurrentSelection() {
        return mCurrentSelection;
    }

    public void setStateCurrentSelection(int currentSelection) {
        mCurrentSelection = currentSelection;
    }

    public interface AlbumCallbacks {
        void onAlbumLoad(Cursor cursor);

        void onAlbumReset();
    }
}
