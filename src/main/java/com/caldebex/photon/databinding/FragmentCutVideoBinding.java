/*
 * Gives typed access to the seven child views of the fragment_cut_video layout, rooted in a
 * ConstraintLayout. The inflate overloads inflate that layout and hand its root to bind. bind
 * finds each child by id in the order pb_loading, relativeLayout, thumbnail_editor, tv_duration,
 * tv_range, video_frame_list, vv_video_editor. It builds the binding only when all seven are
 * present, and otherwise throws a NullPointerException with the resource name of the first missing
 * one.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.ui.media.ThumbnailView;

public final class FragmentCutVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a RelativeLayout container rather than a ProgressBar, so showing or hiding it affects
   * everything inside that container.
   */
  @NonNull
  public final RelativeLayout pbLoading;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ThumbnailView thumbnailEditor;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final RecyclerView videoFrameList;

  @NonNull
  public final VideoView vvVideoEditor;

  private FragmentCutVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout pbLoading, @NonNull RelativeLayout relativeLayout,
      @NonNull ThumbnailView thumbnailEditor, @NonNull TextView tvDuration,
      @NonNull TextView tvRange, @NonNull RecyclerView videoFrameList,
      @NonNull VideoView vvVideoEditor) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.relativeLayout = relativeLayout;
    this.thumbnailEditor = thumbnailEditor;
    this.tvDuration = tvDuration;
    this.tvRange = tvRange;
    this.videoFrameList = videoFrameList;
    this.vvVideoEditor = vvVideoEditor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCutVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCutVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the returned view is the layout root and not parent.
    // Attaching then happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cut_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCutVideoBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so on an early exit from the labeled block it identifies the
    // missing view.
    int id;
    missingId: {
      id = com.valvarel.pixbe.R.id.pb_loading;
      // findViewById returns rootView itself or a descendant with this id, or null if none
      // matches.
      RelativeLayout pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.thumbnail_editor;
      ThumbnailView thumbnailEditor = rootView.findViewById(id);
      if (thumbnailEditor == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_range;
      TextView tvRange = rootView.findViewById(id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.video_frame_list;
      RecyclerView videoFrameList = rootView.findViewById(id);
      if (videoFrameList == null) {
        break missingId;
      }

      id = R.id.vv_video_editor;
      VideoView vvVideoEditor = rootView.findViewById(id);
      if (vvVideoEditor == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentCutVideoBinding((ConstraintLayout) rootView, pbLoading, relativeLayout,
          thumbnailEditor, tvDuration, tvRange, videoFrameList, vvVideoEditor);
    }
    // Turns the numeric id into its package:type/entry name so the message names the missing view,
    // for example vv_video_editor if only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
