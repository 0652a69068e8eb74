/*
 * Inflates the shared empty-state layout once and keeps its image, text and button views. Callers
 * place getContentView() in their screen and set the image, text and icon visibility through the
 * setters. The button starts hidden and appears only after enableBtn.
 */
package com.caldebex.photon.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldebex.photon.R;

public class EmptyContentHandler {

    private ImageView mImageView;
    private TextView mTextView;
    private Button mEmptyBtnView;

    private View mContentView;

    public EmptyContentHandler(Context context) {
        // Inflated without a parent, so the layout params of the XML root are not applied; the
        // caller sets them when adding the view.
        mContentView = LayoutInflater.from(context).inflate(R.layout.empty_general_layout, null);
        mImageView = mContentView.findViewById(R.id.empty_image_view);
        mTextView = mContentView.findViewById(R.id.empty_text_view);
        mEmptyBtnView = mContentView.findViewById(R.id.empty_btn_view);
        mEmptyBtnView.setVisibility(View.GONE);
    }

    public View getContentView() {
        return mContentView;
    }

    public void setImageResId(int emptyResId) {
        if (mImageView != null) {
            mImageView.setImageResource(emptyResId);
        }
    }

    public void setText(int emptyResId) {
        if (mTextView != null) {
            mTextView.setText(emptyResId);
        }
    }

    public void setText(String emptyText) {
        if (mTextView != null) {
            mTextView.setText(emptyText);
        }
    }

    /*
    display button
     */
    public void enableBtn(String btnText, View.OnClickListener clickListener) {
        if (mEmptyBtnView != null) {
            mEmptyBtnView.setVisibility(View.VISIBLE);
            mEmptyBtnView.setText(btnText);
            // A null listener keeps whatever listener was set on an earlier call.
            if (clickListener != null) {
                mEmptyBtnView.setOnClickListener(clickListener);
            }
        }
    }

    /**
     * Expects View.VISIBLE, INVISIBLE or GONE.
     */
    public void setIconVisible(int visible) {
        if (mImageView != null) {
            mImageView.setVisibility(visible);
        }
    }
}
