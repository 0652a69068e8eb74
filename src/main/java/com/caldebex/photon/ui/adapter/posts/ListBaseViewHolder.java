/*
 * Common base for post list holders that keeps the hosting Activity, the source type and the
 * adapter's header count given at construction; subclasses must implement bindData to fill the row
 * from an IPhotoItem.
 */
package com.caldebex.photon.ui.adapter.posts;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.caldebex.photon.ui.photo.IPhotoItem;

public abstract class ListBaseViewHolder extends BaseViewHolder{

    protected int mHeaderSize;

    protected Activity mContext;

    protected int mSourceType;

    public ListBaseViewHolder(Activity context, int source, View itemView, int headerSize){
        super(itemView);
        mContext  = context;
        mSourceType = source;
        mHeaderSize = headerSize;
    }

    public int getSourceType(){
        return mSourceType;
    }

    public abstract void bindData(IPhotoItem item);

}
