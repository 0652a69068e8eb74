package com.caldebex.photon.ui.publish;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's media as the app reads it through the MediaStore: a provider on the "media" authority over one
 * table of files (the columns the album queries), with real picture files behind the rows.
 */
public class PhoneMedia extends ContentProvider {
    /**
     * Created in onCreate and kept for the provider's lifetime; every row lives only in memory.
     */
    private SQLiteDatabase db;

    /** Registers the provider for this test's application and gives it. */
    public static PhoneMedia install() {
        // Robolectric creates the provider, calls onCreate and registers it, so the table exists
        // before any row is added.
        return Robolectric.setupContentProvider(PhoneMedia.class, MediaStore.AUTHORITY);
    }

    /**
     * A camera app on the phone that takes ACTION_IMAGE_CAPTURE, with the app allowed to use it; as on a device, the
     * public Pictures folder lies inside the external storage (the provider's external-path). Drops FileProvider's
     * static cache of roots, which must not outlive a test: call forgetRoots in a finally.
     */
    public static void camera(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Camera");
        // The DEFAULT category is needed for an implicit capture intent to resolve to this
        // activity.
        IntentFilter takes = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        takes.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, takes);
        // Making the Pictures folder's parent the external storage root keeps Pictures inside the
        // path that FileProvider's external-path covers.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        // Clearing the cache makes FileProvider rebuild its roots from the storage directory just
        // set.
        forgetRoots();
    }

    /** FileProvider keeps each authority's roots in a static cache; Robolectric's storage dirs differ per test. */
    public static void forgetRoots() {
        // Reads FileProvider's private static field by reflection and clears the roots of every
        // authority, not only the app's.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    /** The camera app's photo, written into the uri that the capture intent gives it. */
    public static void shoot(Context context, Intent capture) throws IOException {
        // The uri comes from the EXTRA_OUTPUT the app placed in the capture intent; a 40 by 40
        // JPEG at quality 90 is written into it.
        try (OutputStream photo = context.getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        }
    }

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, mime_type TEXT,"
                + " media_type INTEGER, _size INTEGER, duration INTEGER, bucket_id TEXT, bucket_display_name TEXT,"
                + " date_modified INTEGER, width INTEGER, height INTEGER)");
        return true;
    }

    /** A JPEG of the given colour in the named album; gives its row id. */
    public long picture(Context context, String album, String name, int color) throws IOException {
        // Files go under the app's external files directory, in a subfolder named after the album.
        File file = new File(context.getExternalFilesDir(null), album + "/" + name);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        // A colour of 0 gives grey, so fully transparent black cannot be asked for.
        bitmap.eraseColor(color == 0 ? Color.GRAY : color);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return row(file, album, "image/jpeg", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, 0);
    }

    /** A picture file already on the phone, as the media scanner lists it in the named album; gives its row id. */
    public long scanned(File file, String album) {
        // The file is used as it is; its size column comes from file.length, which is 0 if the
        // file is missing.
        return row(file, album, "image/jpeg", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, 0);
    }

    /** A video file (any bytes) of the given length in the named album; gives its row id. */
    public long video(Context context, String album, String name, long durationMillis) throws IOException {
        File file = new File(context.getExternalFilesDir(null), album + "/" + name);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // 2048 zero bytes: the row says video, but the length comes only from the duration
            // column.
            out.write(new byte[2048]);
        }
        return row(file, album, "video/mp4", MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, durationMillis);
    }

    /**
     * Width and height are always stored as 64 by 48, whatever the file holds.
     */
    private long row(File file, String album, String mimeType, int mediaType, long duration) {
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("_display_name", file.getName());
        values.put("mime_type", mimeType);
        values.put("media_type", mediaType);
        values.put("_size", file.length());
        values.put("duration", duration);
        // The bucket id is the album name's hash, so rows with the same album name share one
        // bucket.
        values.put("bucket_id", String.valueOf(album.hashCode()));
        values.put("bucket_display_name", album);
        // Seconds now plus the rows already present, so later rows sort as newer even within one
        // second: the third row added at time t gets t plus 2.
        values.put("date_modified", System.currentTimeMillis() / 1000 + db.compileStatement("SELECT count(*) FROM files").simpleQueryForLong());
        values.put("width", 64);
        values.put("height", 48);
        // insert gives the new row id, or -1 if the insert fails.
        return db.insert("files", null, values);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String last = uri.getLastPathSegment();
        // A uri ending in digits, such as one ending in 7, adds the condition _id=7; the caller's
        // selection is wrapped in parentheses so an OR inside it cannot escape the id check.
        if (last != null && last.matches("\\d+")) {
            selection = selection == null ? "_id=" + last : "(" + selection + ") AND _id=" + last;
        }
        // The projection goes straight to the table, so a column it lacks makes the query fail.
        return db.query("files", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
