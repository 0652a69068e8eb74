/*
 * Two stream helpers: one closes without throwing and one reads a stream fully into a UTF-8
 * string.
 */
package com.caldebex.photon.utils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stream helpers.
 */
public class PixbeIOUtils {

    public static void closeSilently(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            // IOException from close is ignored; runtime exceptions still propagate.
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Reads the whole stream as UTF-8 text; null when it cannot be read.
     */
    public static String inputStreamToString(InputStream in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            int n;
            // Reads 8 KB chunks until end of stream; the stream is not closed here, so it stays
            // the caller's to close.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // A failure discards whatever was read so far.
            return null;
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
