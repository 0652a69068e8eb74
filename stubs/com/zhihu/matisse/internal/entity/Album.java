// Stand-in for the Matisse fork (com.zhihu.matisse.internal.entity.Album), written from its callers.
package com.zhihu.matisse.internal.entity;

import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.zhihu.matisse.internal.loader.AlbumLoader;

/** One folder (bucket) of the device's media, or "All" (id -1), with its cover and item count. */
public class Album implements Parcelable {

    public static final String ALBUM_ID_ALL = "-1";
    public static final String ALBUM_NAME_ALL = "All";

    private final String mId;
    private final Uri mCoverUri;
    private final String mDisplayName;
    private long mCount;

    public Album(String id, Uri coverUri, String albumName, long count) {
        mId = id;
        mCoverUri = coverUri;
        mDisplayName = albumName;
        mCount = count;
    }

    /** The album of the cursor's current row (columns as AlbumLoader makes them). */
    public static Album valueOf(Cursor cursor) {
        String cover = cursor.getString(cursor.getColumnIndex(AlbumLoader.COLUMN_URI));
        return new Album(cursor.getString(cursor.getColumnIndex(AlbumLoader.COLUMN_BUCKET_ID)),
                cover == null ? null : Uri.parse(cover),
                cursor.getString(cursor.getColumnIndex(AlbumLoader.COLUMN_BUCKET_DISPLAY_NAME)),
                cursor.getLong(cursor.getColumnIndex(AlbumLoader.COLUMN_COUNT)));
    }

    public String getId() {
        return mId;
    }

    public Uri getCoverUri() {
        return mCoverUri;
    }

    public long getCount() {
        return mCount;
    }

    /** Counts the camera cell shown first in "All". */
    public void addCaptureCount() {
        mCount++;
    }

    /**
     * Returns the stored name even for "All" in this stub; Matisse's getDisplayName takes a
     * Context and gives the "All" album a localized string resource instead.
     */
    public String getDisplayName() {
        return mDisplayName;
    }

    public boolean isAll() {
        return ALBUM_ID_ALL.equals(mId);
    }

    public boolean isEmpty() {
        return mCount == 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeParcelable(mCoverUri, 0);
        dest.writeString(mDisplayName);
        dest.writeLong(mCount);
    }

    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel source) {
            return new Album(source.readString(), source.readParcelable(Uri.class.getClassLoader()),
                    source.readString(), source.readLong());
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };
}
