/*
 * Binds the video control bar layout under a FrameLayout root. It exposes two SeekBars, current
 * and total time labels, an action bar RelativeLayout, and full-screen and voice ImageViews.
 * inflate creates the tree and delegates to bind, which resolves all seven children in a fixed
 * order and throws on the first one missing. Fields are final and set only in the private
 * constructor, so inflate or bind is the only way to get an instance.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

/**
 * Binds R.layout.view_video_tool, but the view IDs come from com.valvarel.pixbe.R rather than
 * this package's R, so both resource classes must agree on these IDs.
 */
public final class ViewVideoToolBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SeekBar bottomseekbar;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final RelativeLayout videoActionBarView;

  @NonNull
  public final ImageView videoViewIvFullScreen;

  @NonNull
  public final ImageView voice;

  private ViewVideoToolBinding(@NonNull FrameLayout rootView, @NonNull SeekBar bottomseekbar,
      @NonNull TextView currentTime, @NonNull SeekBar seekbar, @NonNull TextView totalTime,
      @NonNull RelativeLayout videoActionBarView, @NonNull ImageView videoViewIvFullScreen,
      @NonNull ImageView voice) {
    this.rootView = rootView;
    this.bottomseekbar = bottomseekbar;
    this.currentTime = currentTime;
    this.seekbar = seekbar;
    this.totalTime = totalTime;
    this.videoActionBarView = videoActionBarView;
    this.videoViewIvFullScreen = videoViewIvFullScreen;
    this.voice = voice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation, and attaching happens below.
    View root = inflater.inflate(R.layout.view_video_tool, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoToolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so on failure the error path reports exactly
      // that ID. For example, if current_time is absent, bottomseekbar has already been found and
      // the message names current_time.
      id = com.valvarel.pixbe.R.id.bottomseekbar;
      SeekBar bottomseekbar = rootView.findViewById(id);
      if (bottomseekbar == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.current_time;
      TextView currentTime = rootView.findViewById(id);
      if (currentTime == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.seekbar;
      SeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.total_time;
      TextView totalTime = rootView.findViewById(id);
      if (totalTime == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.video_action_bar_view;
      RelativeLayout videoActionBarView = rootView.findViewById(id);
      if (videoActionBarView == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.video_view_iv_full_screen;
      ImageView videoViewIvFullScreen = rootView.findViewById(id);
      if (videoViewIvFullScreen == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.voice;
      ImageView voice = rootView.findViewById(id);
      if (voice == null) {
        break missingId;
      }

      // At this point all seven children are non-null. The cast requires the root to be a
      // FrameLayout, or it throws ClassCastException.
      return new ViewVideoToolBinding((FrameLayout) rootView, bottomseekbar, currentTime, seekbar,
          totalTime, videoActionBarView, videoViewIvFullScreen, voice);
    }
    // The name comes from this root's Resources, resolving whichever ID the failed lookup used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
