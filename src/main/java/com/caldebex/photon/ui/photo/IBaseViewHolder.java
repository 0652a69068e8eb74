/*
 * Abstract list-row holder whose subclasses fill their views from an IPhotoItem in bindView.
 */
package com.caldebex.photon.ui.photo;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 照片item ViewHolder
 */

public abstract class IBaseViewHolder extends BaseViewHolder {

    public IBaseViewHolder(View view) {
        super(view);
    }

    public abstract void bindView(final IPhotoItem item);
}
