/*
 * Holds typed references to the views of the activity_new_video_editor layout, whose root is a
 * FrameLayout. inflate builds the tree and passes it to bind. bind looks up five children by id
 * and reuses the root itself as the videoEditorF field, so that field needs no lookup. A missing
 * child makes bind throw a NullPointerException naming the first id that is not found; otherwise
 * the private constructor stores all seven references in final fields.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.ui.media.video.editor.TextureVideoView;
import com.caldebex.photon.widget.MediaOperateViewPager;

public final class ActivityNewVideoEditorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView videoEditorBack;

  @NonNull
  public final View videoEditorClick;

  /**
   * Refers to the same object as rootView, so this field and getRoot return one FrameLayout.
   */
  @NonNull
  public final FrameLayout videoEditorF;

  @NonNull
  public final TextView videoEditorNext;

  @NonNull
  public final ImageView videoEditorPlay;

  @NonNull
  public final TextureVideoView videoEditorVideo;

  @NonNull
  public final MediaOperateViewPager videoEditorVp;

  private ActivityNewVideoEditorBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView videoEditorBack, @NonNull View videoEditorClick,
      @NonNull FrameLayout videoEditorF, @NonNull TextView videoEditorNext,
      @NonNull ImageView videoEditorPlay, @NonNull TextureVideoView videoEditorVideo,
      @NonNull MediaOperateViewPager videoEditorVp) {
    this.rootView = rootView;
    this.videoEditorBack = videoEditorBack;
    this.videoEditorClick = videoEditorClick;
    this.videoEditorF = videoEditorF;
    this.videoEditorNext = videoEditorNext;
    this.videoEditorPlay = videoEditorPlay;
    this.videoEditorVideo = videoEditorVideo;
    this.videoEditorVp = videoEditorVp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewVideoEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewVideoEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_video_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewVideoEditorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every id in this method comes from com.caldebex.photon.R.
    missingId: {
      id = R.id.video_editor_back;
      ImageView videoEditorBack = rootView.findViewById(id);
      if (videoEditorBack == null) {
        break missingId;
      }

      id = R.id.video_editor_click;
      View videoEditorClick = rootView.findViewById(id);
      if (videoEditorClick == null) {
        break missingId;
      }

      // No lookup is made here: the root is reused, so there is no null check, and its cast runs
      // before the remaining lookups; a root that is not a FrameLayout therefore fails here with
      // ClassCastException, even if later views are also missing.
      FrameLayout videoEditorF = (FrameLayout) rootView;

      id = R.id.video_editor_next;
      TextView videoEditorNext = rootView.findViewById(id);
      if (videoEditorNext == null) {
        break missingId;
      }

      id = R.id.video_editor_play;
      ImageView videoEditorPlay = rootView.findViewById(id);
      if (videoEditorPlay == null) {
        break missingId;
      }

      id = R.id.video_editor_video;
      // The view with this id must be a TextureVideoView or a subclass, and the one looked up next
      // must be a MediaOperateViewPager or a subclass, or the implicit cast throws.
      TextureVideoView videoEditorVideo = rootView.findViewById(id);
      if (videoEditorVideo == null) {
        break missingId;
      }

      id = R.id.video_editor_vp;
      MediaOperateViewPager videoEditorVp = rootView.findViewById(id);
      if (videoEditorVp == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; it is the same object as videoEditorF.
      return new ActivityNewVideoEditorBinding((FrameLayout) rootView, videoEditorBack,
          videoEditorClick, videoEditorF, videoEditorNext, videoEditorPlay, videoEditorVideo,
          videoEditorVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
