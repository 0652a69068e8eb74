/*
 * Parcelable work item that reports which upload type it belongs to.
 */
package com.caldebex.photon.ui.media;

import android.os.Parcelable;

public interface IWorkItem extends Parcelable
{
    int getUploadType();
}
