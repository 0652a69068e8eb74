/*
 * Binds the views of VideoCutFragment. The constructor looks up each required view by ID in the
 * inflated layout and assigns it to the matching fragment field, and unbind clears those fields
 * again. unbind may run only once.
 */
package com.caldebex.photon.ui.media.video.editor;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldebex.photon.R;
import com.caldebex.photon.ui.media.ThumbnailView;

public class VideoCutFragment_ViewBinding implements Unbinder {
  private VideoCutFragment target;

  @UiThread
  public VideoCutFragment_ViewBinding(VideoCutFragment target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has another type, and the error message
    // names the field.
    target.mVideoFrameList = Utils.findRequiredViewAsType(source, R.id.video_frame_list, "field 'mVideoFrameList'", RecyclerView.class);
    target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mTvDuration'", TextView.class);
    target.mTvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'mTvRange'", TextView.class);
    target.mThumbnailView = Utils.findRequiredViewAsType(source, R.id.thumbnail_editor, "field 'mThumbnailView'", ThumbnailView.class);
    target.mPbLoading = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.pb_loading, "field 'mPbLoading'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind reaches the exception above.
    this.target = null;

    target.mVideoFrameList = null;
    target.mTvDuration = null;
    target.mTvRange = null;
    target.mThumbnailView = null;
    target.mPbLoading = null;
  }
}
