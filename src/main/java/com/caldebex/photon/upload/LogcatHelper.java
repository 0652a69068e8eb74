/*
 * Runs a logcat child process that writes only this process's log lines into a new timestamped
 * file under files/logcat. One instance, built on the application context, holds the running
 * process; start launches it at most once at a time, and stop ends it so that a later start opens
 * a fresh file.
 */
package com.caldebex.photon.upload;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * Dumps this process's logcat into a file under the app's files folder (debug builds).
 */
public class LogcatHelper {

    private static LogcatHelper sInstance;
    private final File mLogDir;
    private Process mProcess;

    private LogcatHelper(Context context) {
        mLogDir = new File(context.getFilesDir(), "logcat");
    }

    public static synchronized LogcatHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LogcatHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    public synchronized void start() {
        if (mProcess != null) {
            return;
        }
        mLogDir.mkdirs();
        File file = new File(mLogDir, "logcat_" + System.currentTimeMillis() + ".txt");
        try {
            mProcess = new ProcessBuilder("logcat", "--pid=" + android.os.Process.myPid(), "-f", file.getPath()).start();
        } catch (IOException e) {
            // A failed launch leaves no process behind, so a later start can try again.
            mProcess = null;
        }
    }

    public synchronized void stop() {
        if (mProcess != null) {
            mProcess.destroy();
            mProcess = null;
        }
    }
}
