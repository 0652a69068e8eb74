// Stand-in for the Matisse fork (com.zhihu.matisse.internal.loader.AlbumMediaLoader), written from its callers:
// reads the items of one album from the MediaStore.
package com.zhihu.matisse.internal.loader;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.util.ArrayList;
import java.util.List;

public final class AlbumMediaLoader {

    static final Uri QUERY_URI = MediaStore.Files.getContentUri("external");

    /** The item columns: id, display name, MIME type, size and duration. */
    public static final String[] PROJECTION = {MediaStore.Files.FileColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE, "duration"};

    private AlbumMediaLoader() {
    }

    /** The album's items, newest first; with {@code capture} the camera cell comes first in "All". */
    public static Cursor query(Context context, Album album, boolean capture) {
        String bucketId = album.isAll() ? null : album.getId();
        Cursor cursor = context.getContentResolver().query(QUERY_URI, PROJECTION, selection(SelectionSpec.getInstance(), bucketId),
                selectionArgs(SelectionSpec.getInstance(), bucketId), MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
        // Adds the camera cell whenever capture is asked for; Matisse's loader adds it only when
        // the device has a camera.
        if (!capture || !album.isAll()) {
            return cursor;
        }
        MatrixCursor dummy = new MatrixCursor(PROJECTION);
        dummy.addRow(new Object[]{Item.ITEM_ID_CAPTURE, Item.ITEM_DISPLAY_NAME_CAPTURE, "", 0, 0});
        return cursor == null ? dummy : new MergeCursor(new Cursor[]{dummy, cursor});
    }

    /** Images and/or videos as the spec offers them, not empty, of one bucket unless {@code bucketId} is null. */
    static String selection(SelectionSpec spec, String bucketId) {
        String types;
        if (spec.onlyShowImages()) {
            types = MediaStore.Files.FileColumns.MEDIA_TYPE + "=?";
        } else if (spec.onlyShowVideos()) {
            types = MediaStore.Files.FileColumns.MEDIA_TYPE + "=?";
        } else {
            types = "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?)";
        }
        String selection = types + " AND " + MediaStore.MediaColumns.SIZE + ">0";
        return bucketId == null ? selection : selection + " AND bucket_id=?";
    }

    static String[] selectionArgs(SelectionSpec spec, String bucketId) {
        List<String> args = new ArrayList<>();
        if (!spec.onlyShowVideos()) {
            args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE));
        }
        if (!spec.onlyShowImages()) {
            args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO));
        }
        if (bucketId != null) {
            args.add(bucketId);
        }
        return args.toArray(new String[0]);
    }
}
