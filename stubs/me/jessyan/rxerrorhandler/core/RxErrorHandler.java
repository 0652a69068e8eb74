// Stand-in for RxErrorHandler (me.jessyan:rxerrorhandler) RxErrorHandler: hands each error of a request to the
// ResponseErrorListener the app configured.
package me.jessyan.rxerrorhandler.core;

import android.content.Context;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public final class RxErrorHandler {
    private final Context mContext;
    private final ResponseErrorListener mResponseErrorListener;

    /**
     * Built directly here; the library's RxErrorHandler is made through RxErrorHandler.builder().
     */
    public RxErrorHandler(Context context, ResponseErrorListener listener) {
        this.mContext = context;
        this.mResponseErrorListener = listener;
    }

    public void handleError(Throwable t) {
        if (mResponseErrorListener != null) {
            mResponseErrorListener.handleResponseError(mContext, t);
        }
    }
}
