/*
 * A horizontal, determinate progress dialog with a 0 to 100 scale and an upload title, which
 * reports each dismiss call to an optional listener.
 */
package com.caldebex.photon.widget.dialog;

import android.app.ProgressDialog;
import android.content.Context;

import com.caldebex.photon.R;

/**
 * 上传的进度条
 */
public class UploadProgressDialog1 extends ProgressDialog {

    private Context mContext;

    public UploadProgressDialog1(Context context) {
        super(context);
        mContext = context;
        init();
    }


    private void init() {
        setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        setTitle(mContext.getString(R.string.string_upload));
        setIndeterminate(false);
        setCancelable(true);
        setMax(100);
    }

    @Override
    public void dismiss() {
        // The listener runs after the base dismiss, and only if one was set through setListener.
        super.dismiss();
        if (mListener != null) {
            mListener.onDismiss();
        }
    }

    private OnUploadDialogDimissListener mListener;

    public void setListener(OnUploadDialogDimissListener listener) {
        mListener = listener;
    }

    public interface OnUploadDialogDimissListener {
        void onDismiss();
    }
}
