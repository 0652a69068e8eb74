/*
 * Binds the views of the music_view layout to typed fields. inflate builds the tree detached and
 * hands its root to bind. bind looks up six required children by id in a fixed order and either
 * returns a populated binding or throws naming the first id it did not find. The root must be a
 * ConstraintLayout, because both the private root and layoutMusic are cast from it.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.digitalcollection.view.DigitalRecordView;

public final class MusicViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentPlayText;

  @NonNull
  public final View digitalPlayButton;

  @NonNull
  public final DigitalRecordView imageMusic;

  /**
   * The same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout layoutMusic;

  @NonNull
  public final Group playGroup;

  @NonNull
  public final SeekBar playSeekbar;

  @NonNull
  public final TextView totalPlayText;

  private MusicViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView currentPlayText,
      @NonNull View digitalPlayButton, @NonNull DigitalRecordView imageMusic,
      @NonNull ConstraintLayout layoutMusic, @NonNull Group playGroup,
      @NonNull SeekBar playSeekbar, @NonNull TextView totalPlayText) {
    this.rootView = rootView;
    this.currentPlayText = currentPlayText;
    this.digitalPlayButton = digitalPlayButton;
    this.imageMusic = imageMusic;
    this.layoutMusic = layoutMusic;
    this.playGroup = playGroup;
    this.playSeekbar = playSeekbar;
    this.totalPlayText = totalPlayText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root. A non-null parent only
    // supplies layout params, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.music_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.current_play_text;
      TextView currentPlayText = rootView.findViewById(id);
      if (currentPlayText == null) {
        break missingId;
      }

      id = R.id.digital_play_button;
      View digitalPlayButton = rootView.findViewById(id);
      if (digitalPlayButton == null) {
        break missingId;
      }

      id = R.id.image_music;
      DigitalRecordView imageMusic = rootView.findViewById(id);
      if (imageMusic == null) {
        break missingId;
      }

      // No lookup is needed because this is the root itself. A root of another type fails with
      // ClassCastException, not with the missing-view exception.
      ConstraintLayout layoutMusic = (ConstraintLayout) rootView;

      id = R.id.play_group;
      Group playGroup = rootView.findViewById(id);
      if (playGroup == null) {
        break missingId;
      }

      id = R.id.play_seekbar;
      SeekBar playSeekbar = rootView.findViewById(id);
      if (playSeekbar == null) {
        break missingId;
      }

      id = R.id.total_play_text;
      TextView totalPlayText = rootView.findViewById(id);
      if (totalPlayText == null) {
        break missingId;
      }

      return new MusicViewBinding((ConstraintLayout) rootView, currentPlayText, digitalPlayButton,
          imageMusic, layoutMusic, playGroup, playSeekbar, totalPlayText);
    }
    // Example: if current_play_text and digital_play_button are found but image_music is absent,
    // id is left at R.id.image_music, so the message ends with its package:id/image_music name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
