// Stand-in for the Matisse fork (com.zhihu.matisse.internal.loader.AlbumLoader), written from its callers: reads
// the albums (buckets) of the MediaStore.
package com.zhihu.matisse.internal.loader;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AlbumLoader {

    public static final String COLUMN_BUCKET_ID = "bucket_id";
    public static final String COLUMN_BUCKET_DISPLAY_NAME = "bucket_display_name";
    public static final String COLUMN_URI = "uri";
    public static final String COLUMN_COUNT = "count";
    private static final String[] COLUMNS = {MediaStore.Files.FileColumns._ID, COLUMN_BUCKET_ID, COLUMN_BUCKET_DISPLAY_NAME,
            COLUMN_URI, COLUMN_COUNT};

    private AlbumLoader() {
    }

    /**
     * One row per album, newest media first: first "All" (every item, or with {@code directoryName} only the
     * items of albums of that name), then each album.
     */
    public static Cursor query(Context context, SelectionSpec spec, String directoryName) {
        Map<String, Object[]> albums = new LinkedHashMap<>();
        long total = 0;
        String allCover = null;
        // Runs the resolver query directly on the calling thread; Matisse's AlbumLoader is a
        // CursorLoader run through a LoaderManager.
        Cursor cursor = context.getContentResolver().query(AlbumMediaLoader.QUERY_URI,
                new String[]{MediaStore.Files.FileColumns._ID, COLUMN_BUCKET_ID, COLUMN_BUCKET_DISPLAY_NAME,
                        MediaStore.MediaColumns.MIME_TYPE},
                AlbumMediaLoader.selection(spec, null), AlbumMediaLoader.selectionArgs(spec, null),
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String bucketId = cursor.getString(1);
                    String name = cursor.getString(2);
                    if (directoryName != null && !directoryName.equals(name)) {
                        continue;
                    }
                    String cover = uri(cursor.getLong(0), cursor.getString(3)).toString();
                    Object[] row = albums.get(bucketId);
                    if (row == null) {
                        row = new Object[]{(long) albums.size() + 1, bucketId, name, cover, 0L};
                        albums.put(bucketId, row);
                    }
                    row[4] = (Long) row[4] + 1;
                    if (allCover == null) {
                        allCover = cover;
                    }
                    total++;
                }
            } finally {
                cursor.close();
            }
        }
        MatrixCursor result = new MatrixCursor(COLUMNS);
        result.addRow(new Object[]{0L, Album.ALBUM_ID_ALL, Album.ALBUM_NAME_ALL, allCover, total});
        for (Object[] row : albums.values()) {
            result.addRow(row);
        }
        return result;
    }

    static Uri uri(long id, String mimeType) {
        Uri base = mimeType != null && mimeType.startsWith("video") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        return ContentUris.withAppendedId(base, id);
    }
}
