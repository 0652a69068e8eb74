/*
 * Copies an asset file or a whole asset directory tree into a directory under
 * VideoEditorActivity.QINIU_STORAGE_DIR. Each copy runs on a new background thread. The result
 * comes back to the registered callback on the main thread through a Handler message. Within one
 * copy, the fields isSuccess and errorStr carry each recursive step's outcome up to its caller,
 * and then into the message. The callback is read when the message is delivered, so it must be set
 * by then or the result is dropped.
 */
package com.caldebex.photon.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.caldebex.photon.ui.media.video.editor.VideoEditorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class CopyFileUtils {
    private static final int SUCCESS = 1;
    private static final int FAILED = 0;

    /**
     * Lazily created singleton that keeps the first Context it receives; contexts passed on later
     * calls are ignored.
     */
    @SuppressLint("StaticFieldLeak")
    private static CopyFileUtils instance;
    private OnFileOperateCallback callback;
    private String errorStr;
    /**
     * Overwritten by every recursive copyAssetsToDst call and read by its caller right afterwards,
     * so it always reflects the most recent step.
     */
    private volatile boolean isSuccess;


    private Context context;

    public static CopyFileUtils getInstance(Context mContext) {
        if (instance == null) {
            instance = new CopyFileUtils(mContext);
        }
        return instance;
    }

    private CopyFileUtils(Context mContext) {
        this.context = mContext;
    }

    public interface OnFileOperateCallback {
        void onSuccess();

        void onFailed(String error);
    }


    /**
     * Each call starts its own thread, but all calls share isSuccess and errorStr.
     */
    public void copyAssetsFileToSD(final String fileName, final String path) {
        new Thread(() -> {
            copyAssetsToDst(context, fileName, path);
            if (isSuccess) {
                handler.obtainMessage(SUCCESS).sendToTarget();
            } else {
                // errorStr travels as msg.obj; if the exception had no message, the handler's
                // String.valueOf turns null into the text "null".
                handler.obtainMessage(FAILED, errorStr).sendToTarget();
            }
        }).start();
    }

    public void setFileOperateCallback(OnFileOperateCallback callback) {
        this.callback = callback;
    }

    private void copyAssetsToDst(Context context, String srcPath, String dstPath) {
        try {
            // An empty array means srcPath is a single file (or nothing), which sends control to
            // the file branch below.
            String fileNames[] = context.getAssets().list(srcPath);//获取assets目录下的所有文件及目录名
            if (fileNames.length > 0) {
                File file = new File(VideoEditorActivity.QINIU_STORAGE_DIR, dstPath);
                if (!file.exists()) file.mkdirs();
                boolean allCopied = true;
                for (String fileName : fileNames) {
                    // An empty srcPath names the assets root, so child names are used without a
                    // leading separator.
                    if (!srcPath.equals("")) { // srcPath 如果为assets 下得子目录
                        copyAssetsToDst(context, srcPath + File.separator + fileName, dstPath + File.separator + fileName);
                    } else {
                        copyAssetsToDst(context, fileName, dstPath + File.separator + fileName);
                    }
                    // Logical AND over the children; with three children where only the second
                    // fails, the result is false, but the third is still copied.
                    allCopied &= isSuccess;
                }
                if (!allCopied) {
                    isSuccess = false;
                    return;
                }
            } else { //如果是一个文件
                File outFile = new File(VideoEditorActivity.QINIU_STORAGE_DIR, dstPath);
                // An existing output file is left untouched and still counts as success.
                if (!outFile.exists()) {
                    InputStream is = context.getAssets().open(srcPath);
                    FileOutputStream fos = new FileOutputStream(outFile);
                    byte[] buffer = new byte[1024];
                    int byteCount = 0;
                    // Copies in 1024-byte chunks until read returns -1 at end of stream.
                    while ((byteCount = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, byteCount);
                    }
                    fos.flush();
                    is.close();
                    fos.close();
                }
            }
            // Reached after any branch that did not throw; a directory gets here only when every
            // child copied successfully.
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
            errorStr = e.getMessage();
            isSuccess = false;
        }
    }

    /**
     * Bound to the main looper, so callbacks always run on the UI thread whichever thread sent the
     * message.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (callback != null) {
                if (msg.what == SUCCESS) {
                    callback.onSuccess();
                }
                if (msg.what == FAILED) {
                    callback.onFailed(String.valueOf(msg.obj));
                }
            }
        }
    };
}
