// Stand-in for the Matisse fork (com.zhihu.matisse.internal.entity.Item), written from its callers.
package com.zhihu.matisse.internal.entity;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import com.zhihu.matisse.MimeType;

/** One image or video of the device's MediaStore (or the camera cell, id -1). */
public class Item implements Parcelable {

    public static final long ITEM_ID_CAPTURE = -1;
    public static final String ITEM_DISPLAY_NAME_CAPTURE = "Capture";

    public long id;
    public String mimeType;
    public Uri uri;
    public long size;
    /** In milliseconds; 0 for images. */
    public long duration;

    public Item() {
    }

    private Item(long id, String mimeType, long size, long duration) {
        this.id = id;
        this.mimeType = mimeType;
        this.size = size;
        this.duration = duration;
        Uri contentUri;
        if (MimeType.isImage(mimeType)) {
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if (MimeType.isVideo(mimeType)) {
            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else {
            contentUri = MediaStore.Files.getContentUri("external");
        }
        this.uri = ContentUris.withAppendedId(contentUri, id);
    }

    /** The item of the cursor's current row (columns as in AlbumMediaLoader.PROJECTION). */
    public static Item valueOf(Cursor cursor) {
        // In this stub a missing duration column gives 0; Matisse reads the "duration" column
        // without this check.
        int durationColumn = cursor.getColumnIndex("duration");
        return new Item(cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID)),
                cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE)),
                cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)),
                durationColumn < 0 ? 0 : cursor.getLong(durationColumn));
    }

    public Uri getContentUri() {
        return uri;
    }

    public boolean isCapture() {
        return id == ITEM_ID_CAPTURE;
    }

    public boolean isImage() {
        return MimeType.isImage(mimeType);
    }

    public boolean isGif() {
        return MimeType.isGif(mimeType);
    }

    public boolean isVideo() {
        return MimeType.isVideo(mimeType);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Item)) {
            return false;
        }
        Item other = (Item) obj;
        // In this stub, equality uses only id, uri and MIME type; Matisse's Item also compares
        // size and duration, so two rows that differ only there count as the same item here.
        return id == other.id && (uri == null ? other.uri == null : uri.equals(other.uri))
                && (mimeType == null ? other.mimeType == null : mimeType.equals(other.mimeType));
    }

    @Override
    public int hashCode() {
        int result = Long.valueOf(id).hashCode();
        result = 31 * result + (mimeType == null ? 0 : mimeType.hashCode());
        return 31 * result + (uri == null ? 0 : uri.hashCode());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(mimeType);
        dest.writeParcelable(uri, 0);
        dest.writeLong(size);
        dest.writeLong(duration);
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel source) {
            Item item = new Item();
            item.id = source.readLong();
            item.mimeType = source.readString();
            item.uri = source.readParcelable(Uri.class.getClassLoader());
            item.size = source.readLong();
            item.duration = source.readLong();
            return item;
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
