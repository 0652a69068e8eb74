/*
 * Opens EXIF metadata either from a content uri, through the context's content resolver, or from a
 * file path, and copies a fixed list of attributes from one ExifInterface to another. Both readers
 * turn read failures into null, so callers must check for null before copying.
 * copyAllExifAttribute only sets attributes on dst; nothing is written to disk until the caller
 * saves dst.
 */
package com.caldebex.photon.utils;

import android.content.Context;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads and copies the EXIF data of images.
 */
public class ExifUtils {

    /**
     * The attributes that get copied, in no required order; "LensMake" and "LensModel" are given
     * as raw tag names. A tag missing from this array is never copied, so a new attribute to keep
     * must be added here.
     */
    private static final String[] TAGS = {
            ExifInterface.TAG_APERTURE_VALUE, ExifInterface.TAG_ARTIST, ExifInterface.TAG_COPYRIGHT,
            ExifInterface.TAG_DATETIME, ExifInterface.TAG_DATETIME_DIGITIZED, ExifInterface.TAG_DATETIME_ORIGINAL,
            ExifInterface.TAG_EXPOSURE_BIAS_VALUE, ExifInterface.TAG_EXPOSURE_MODE, ExifInterface.TAG_EXPOSURE_PROGRAM,
            ExifInterface.TAG_EXPOSURE_TIME, ExifInterface.TAG_F_NUMBER, ExifInterface.TAG_FLASH,
            ExifInterface.TAG_FOCAL_LENGTH, ExifInterface.TAG_FOCAL_LENGTH_IN_35MM_FILM,
            ExifInterface.TAG_GPS_ALTITUDE, ExifInterface.TAG_GPS_ALTITUDE_REF, ExifInterface.TAG_GPS_DATESTAMP,
            ExifInterface.TAG_GPS_LATITUDE, ExifInterface.TAG_GPS_LATITUDE_REF, ExifInterface.TAG_GPS_LONGITUDE,
            ExifInterface.TAG_GPS_LONGITUDE_REF, ExifInterface.TAG_GPS_PROCESSING_METHOD, ExifInterface.TAG_GPS_TIMESTAMP,
            ExifInterface.TAG_IMAGE_DESCRIPTION, ExifInterface.TAG_ISO_SPEED_RATINGS, "LensMake",
            "LensModel", ExifInterface.TAG_MAKE, ExifInterface.TAG_METERING_MODE,
            ExifInterface.TAG_MODEL, ExifInterface.TAG_ORIENTATION, ExifInterface.TAG_SHUTTER_SPEED_VALUE,
            ExifInterface.TAG_SOFTWARE, ExifInterface.TAG_USER_COMMENT, ExifInterface.TAG_WHITE_BALANCE
    };

    /**
     * EXIF of the image behind the uri; null when it cannot be read.
     */
    public static ExifInterface getExif(Uri uri, Context context) {
        if (uri == null || context == null) {
            return null;
        }
        // try-with-resources closes the stream after ExifInterface has read it; a null stream
        // yields null, and SecurityException covers uris the app may not read.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in == null ? null : new ExifInterface(in);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    public static ExifInterface getExif(String path) {
        try {
            // A missing or unreadable file surfaces as IOException and yields null.
            return new ExifInterface(path);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Copies the camera, time, exposure and GPS attributes of src to dst (saved by the caller).
     */
    public static void copyAllExifAttribute(ExifInterface src, ExifInterface dst) {
        // Attributes absent from src are skipped, so dst keeps its own value for them instead of
        // being cleared.
        for (String tag : TAGS) {
            String value = src.getAttribute(tag);
            if (value != null) {
                dst.setAttribute(tag, value);
            }
        }
    }
}
