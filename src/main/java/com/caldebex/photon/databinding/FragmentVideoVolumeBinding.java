/*
 * Holds typed references to the two VolumeSeekBar views of the fragment_video_volume layout. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up both seek bars and
 * casts the root to ConstraintLayout. If either bar is missing, it throws naming that bar's ID.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.VolumeSeekBar;

public final class FragmentVideoVolumeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VolumeSeekBar sbMusicVolume;

  /**
   * Bound to R.id.sb_nomal_volume; the field name follows that ID's spelling.
   */
  @NonNull
  public final VolumeSeekBar sbNomalVolume;

  private FragmentVideoVolumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull VolumeSeekBar sbMusicVolume, @NonNull VolumeSeekBar sbNomalVolume) {
    this.rootView = rootView;
    this.sbMusicVolume = sbMusicVolume;
    this.sbNomalVolume = sbNomalVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached, and attaching to the parent happens after inflation, so the
    // returned root is always the ConstraintLayout itself.
    View root = inflater.inflate(R.layout.fragment_video_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoVolumeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.sb_music_volume;
      VolumeSeekBar sbMusicVolume = rootView.findViewById(id);
      if (sbMusicVolume == null) {
        break missingId;
      }

      // Reached only once sb_music_volume has been found; if both bars are absent, the error
      // reports sb_music_volume.
      id = R.id.sb_nomal_volume;
      VolumeSeekBar sbNomalVolume = rootView.findViewById(id);
      if (sbNomalVolume == null) {
        break missingId;
      }

      return new FragmentVideoVolumeBinding((ConstraintLayout) rootView, sbMusicVolume,
          sbNomalVolume);
    }
    // getResourceName resolves id against the root's Resources, giving a name such as one ending
    // in id/sb_nomal_volume.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
