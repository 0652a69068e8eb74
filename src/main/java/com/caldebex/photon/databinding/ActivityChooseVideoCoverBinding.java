/*
 * Gives typed access to the views of the activity_choose_video_cover layout, rooted at a
 * FrameLayout: a ChooseCoverBar, a VideoView, a back image and a next text view. The inflate
 * overloads create the tree and forward it to bind. bind fetches all four required views and
 * builds the holder, or throws naming the first view it could not find.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.ui.media.video.editor.ChooseCoverBar;

public final class ActivityChooseVideoCoverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ChooseCoverBar chooseCoverBar;

  @NonNull
  public final VideoView chooseCoverVideo;

  @NonNull
  public final ImageView videoChooseBack;

  @NonNull
  public final TextView videoChooseNext;

  private ActivityChooseVideoCoverBinding(@NonNull FrameLayout rootView,
      @NonNull ChooseCoverBar chooseCoverBar, @NonNull VideoView chooseCoverVideo,
      @NonNull ImageView videoChooseBack, @NonNull TextView videoChooseNext) {
    this.rootView = rootView;
    this.chooseCoverBar = chooseCoverBar;
    this.chooseCoverVideo = chooseCoverVideo;
    this.videoChooseBack = videoChooseBack;
    this.videoChooseNext = videoChooseNext;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseVideoCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument stops the inflater from attaching; addView does it instead when asked,
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_video_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseVideoCoverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Reaching the return at the end of this block requires all four lookups to succeed; any null
    // result breaks out with id still set to that lookup.
    missingId: {
      id = com.valvarel.pixbe.R.id.choose_cover_bar;
      ChooseCoverBar chooseCoverBar = rootView.findViewById(id);
      if (chooseCoverBar == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.choose_cover_video;
      VideoView chooseCoverVideo = rootView.findViewById(id);
      if (chooseCoverVideo == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.video_choose_back;
      ImageView videoChooseBack = rootView.findViewById(id);
      if (videoChooseBack == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.video_choose_next;
      TextView videoChooseNext = rootView.findViewById(id);
      if (videoChooseNext == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ActivityChooseVideoCoverBinding((FrameLayout) rootView, chooseCoverBar,
          chooseCoverVideo, videoChooseBack, videoChooseNext);
    }
    // For example, with choose_cover_video absent, id holds that id here and the message carries
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
