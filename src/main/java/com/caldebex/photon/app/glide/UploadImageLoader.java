/*
 * A Glide model loader that serves an already uploaded image from its local file, keyed by the
 * server URL the upload returned. uploadSuccess records each server-to-local pair in a static map,
 * which getUrl, handles and buildLoadData all read, so Glide only routes keys that were recorded
 * first. For such a key, buildLoadData hands the local file to a FileLoader whose opener checks
 * the photo's orientation metadata. When a rotation is needed, it decodes, resizes and rotates the
 * image, then serves it as PNG bytes from memory; otherwise it streams the file unchanged.
 */
package com.caldebex.photon.app.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.FileLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.caldebex.photon.utils.BitmapUtils;
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class UploadImageLoader implements ModelLoader<String, InputStream> {

    /**
     * Static, so entries persist for the process and are shared by every loader instance; nothing
     * here ever removes an entry.
     */
    private static Map<String, String> localFilesMapping = new HashMap<>();


    private FileLoader<InputStream> fileLoader;

    /**
     * 缓存上传图片，缓存key=服务器地址，value=本地url
     * @param serverUrl 服务器映射
     * @param localFileUrl 本地地址
     */
    public static void uploadSuccess(String serverUrl, String localFileUrl) {
        localFilesMapping.put(serverUrl, localFileUrl);
    }

    /**
     * Returns the local path for a recorded server URL, or the input unchanged, for example "a"
     * maps to itself when "a" was never recorded.
     */
    public static String getUrl(String url) {
        if (localFilesMapping.containsKey(url)) {
            return localFilesMapping.get(url);
        }
        return url;
    }

    @Override
    public LoadData<InputStream> buildLoadData(String key, int width, int height, Options options) {
        // Built lazily once per loader instance and reused on later calls.
        if (fileLoader == null) {
            fileLoader = new FileLoader<>(new FileLoader.FileOpener<InputStream>() {
                @Override
                public InputStream open(File file) throws FileNotFoundException {
                    boolean shouldRotate = PhotoMetadataUtils.shouldRotate(file.getPath());
                    LogUtils.d("UploadImageLoader---shouldRotate=" + shouldRotate);
                    if (shouldRotate) {
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                        // If decoding fails, the raw file is streamed as is, with no rotation
                        // applied.
                        if (bitmap == null) {
                            return new FileInputStream(file);
                        }
                        // Scaled with the helper to a 1080 by 1080 bound in aspect-fit mode before
                        // the rotation is applied.
                        bitmap = BitmapUtils.resizeBitmapByMinSide(bitmap, 1080, 1080, BitmapUtils.ResizeMode.ASPECT_FIT);
                        int bitmapDegree = com.zhihu.matisse.internal.utils.BitmapUtils.getBitmapDegree(file.getPath());
                        LogUtils.d("UploadImageLoader---shouldRotate=" + shouldRotate + "bitmapDegree" + bitmapDegree);
                        bitmap = com.zhihu.matisse.internal.utils.BitmapUtils.rotateBitmapByDegree(bitmap, bitmapDegree);
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        // PNG is lossless, so the quality argument has no effect; the rotated
                        // pixels go into a byte array so the returned stream already carries the
                        // corrected orientation.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                        return new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
                    } else {
                        return new FileInputStream(file);
                    }
                }

                @Override
                public void close(InputStream data) throws IOException {
                    data.close();
                }

                @Override
                public Class<InputStream> getDataClass() {
                    return InputStream.class;
                }
            });
        }
        // Relies on handles having returned true for this key, so the map lookup yields the local
        // path.
        return fileLoader.buildLoadData(new File(localFilesMapping.get(key)), width, height, options);
    }

    @Override
    public boolean handles(String key) {
        return localFilesMapping.containsKey(key);
    }

}
