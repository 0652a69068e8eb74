/*
 * Binds widget_video_view, a FrameLayout that stacks a PLVideoTextureView player, a cover image,
 * play and pause cover icons, a loading ProgressBar and the app's VideoToolView control bar.
 * inflate and bind follow the same path: inflate the tree, then resolve each child by ID in order.
 * bind throws with the name of the first child that is absent. Fields are final and only the
 * private constructor sets them.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.video.VideoToolView;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public final class WidgetVideoViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VideoToolView videoToolview;

  @NonNull
  public final ImageView videoViewArivCover;

  /**
   * Although it sits among the child fields, this holds the root view itself.
   */
  @NonNull
  public final FrameLayout videoViewContainer;

  @NonNull
  public final ImageView videoViewIvCoverPause;

  @NonNull
  public final ImageView videoViewIvCoverPlay;

  @NonNull
  public final ProgressBar videoViewPbLoadingView;

  @NonNull
  public final PLVideoTextureView videoViewPtvPlayer;

  private WidgetVideoViewBinding(@NonNull FrameLayout rootView,
      @NonNull VideoToolView videoToolview, @NonNull ImageView videoViewArivCover,
      @NonNull FrameLayout videoViewContainer, @NonNull ImageView videoViewIvCoverPause,
      @NonNull ImageView videoViewIvCoverPlay, @NonNull ProgressBar videoViewPbLoadingView,
      @NonNull PLVideoTextureView videoViewPtvPlayer) {
    this.rootView = rootView;
    this.videoToolview = videoToolview;
    this.videoViewArivCover = videoViewArivCover;
    this.videoViewContainer = videoViewContainer;
    this.videoViewIvCoverPause = videoViewIvCoverPause;
    this.videoViewIvCoverPlay = videoViewIvCoverPlay;
    this.videoViewPbLoadingView = videoViewPbLoadingView;
    this.videoViewPtvPlayer = videoViewPtvPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetVideoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.video_toolview;
      // The lookup target is the app's own VideoToolView type. If this ID sits on a different view
      // class, the inferred cast fails with ClassCastException instead of reaching the null check.
      VideoToolView videoToolview = rootView.findViewById(id);
      if (videoToolview == null) {
        break missingId;
      }

      id = R.id.video_view_ariv_cover;
      ImageView videoViewArivCover = rootView.findViewById(id);
      if (videoViewArivCover == null) {
        break missingId;
      }

      // The root is reused as the container with no lookup, so there is no missing-ID check for
      // it. A root that is not a FrameLayout fails here with ClassCastException before the
      // remaining lookups run.
      FrameLayout videoViewContainer = (FrameLayout) rootView;

      id = R.id.video_view_iv_cover_pause;
      ImageView videoViewIvCoverPause = rootView.findViewById(id);
      if (videoViewIvCoverPause == null) {
        break missingId;
      }

      id = R.id.video_view_iv_cover_play;
      ImageView videoViewIvCoverPlay = rootView.findViewById(id);
      if (videoViewIvCoverPlay == null) {
        break missingId;
      }

      id = R.id.video_view_pb_loading_view;
      ProgressBar videoViewPbLoadingView = rootView.findViewById(id);
      if (videoViewPbLoadingView == null) {
        break missingId;
      }

      id = R.id.video_view_ptv_player;
      // This lookup runs last, so if several views are missing the message names an earlier one.
      // For example, a layout lacking both the pause icon and the player reports
      // video_view_iv_cover_pause.
      PLVideoTextureView videoViewPtvPlayer = rootView.findViewById(id);
      if (videoViewPtvPlayer == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as videoViewContainer, so getRoot and the
      // container field refer to the same object.
      return new WidgetVideoViewBinding((FrameLayout) rootView, videoToolview, videoViewArivCover,
          videoViewContainer, videoViewIvCoverPause, videoViewIvCoverPlay, videoViewPbLoadingView,
          videoViewPtvPlayer);
    }
    // id still holds the ID of the failed lookup. The container step never changes it because it
    // performs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
