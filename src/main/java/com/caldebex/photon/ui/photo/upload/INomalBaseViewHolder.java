/*
 * Base for list view holders that fill their views from a photo item through bindView.
 */
package com.caldebex.photon.ui.photo.upload;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.caldebex.photon.ui.photo.IPhotoItem;

public abstract class INomalBaseViewHolder extends BaseViewHolder {

    public INomalBaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindView(BaseViewHolder holder, IPhotoItem item);
}
