package com.caldebex.photon.widget.share;

import android.os.AsyncTask;

/**
 * Base of the tasks that build a share image in the background and hand the result back on the
 * main thread.
 */
public abstract class BaseBuilderTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
}
