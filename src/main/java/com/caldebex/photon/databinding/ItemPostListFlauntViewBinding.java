/*
 * Binds the item_post_list_flaunt_view layout, a ConstraintLayout holding a Barrier, two
 * ImageViews, four TextViews and a MusicView. inflate inflates without attaching, optionally adds
 * the root to parent, and passes it to bind. bind resolves the eight child ids one after another
 * and throws a NullPointerException naming the first id that has no matching view, so a returned
 * binding holds no null field.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.digitalcollection.view.MusicView;

/**
 * A view binding for {@link androidx.constraintlayout.widget.ConstraintLayout}.
 */
public final class ItemPostListFlauntViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a layout helper rather than a drawn view, but bind still requires it, so removing
   * it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierMusicView;

  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final ImageView digitalIdImageView;

  @NonNull
  public final TextView digitalIdTextView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPublisher;

  /**
   * The only field typed with a custom view class; the view found under this id must be a
   * MusicView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MusicView musicView;

  @NonNull
  public final TextView textViewTitle;

  private ItemPostListFlauntViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierMusicView, @NonNull ImageView coverImageView,
      @NonNull ImageView digitalIdImageView, @NonNull TextView digitalIdTextView,
      @NonNull TextView itemName, @NonNull TextView itemPublisher, @NonNull MusicView musicView,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.barrierMusicView = barrierMusicView;
    this.coverImageView = coverImageView;
    this.digitalIdImageView = digitalIdImageView;
    this.digitalIdTextView = digitalIdTextView;
    this.itemName = itemName;
    this.itemPublisher = itemPublisher;
    this.musicView = musicView;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostListFlauntViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostListFlauntViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_post_list_flaunt_view, parent, false);
    // parent must be non-null here; the inflater was told not to attach, so this addView is the
    // only place the root joins parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostListFlauntViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so the code after the block can name the failing view;
    // if cover_image_view is missing, the barrier passes, id becomes cover_image_view, the block
    // is left, and the remaining six views are not searched.
    missingId: {
      id = R.id.barrier_music_view;
      Barrier barrierMusicView = rootView.findViewById(id);
      if (barrierMusicView == null) {
        break missingId;
      }

      id = R.id.cover_image_view;
      ImageView coverImageView = rootView.findViewById(id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.digital_id_image_view;
      ImageView digitalIdImageView = rootView.findViewById(id);
      if (digitalIdImageView == null) {
        break missingId;
      }

      id = R.id.digital_id_text_view;
      TextView digitalIdTextView = rootView.findViewById(id);
      if (digitalIdTextView == null) {
        break missingId;
      }

      // item_name and music_view use ids from the com.valvarel.pixbe R class, while the other
      // views use the app's own R.
      id = com.valvarel.pixbe.R.id.item_name;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_publisher;
      TextView itemPublisher = rootView.findViewById(id);
      if (itemPublisher == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.music_view;
      MusicView musicView = rootView.findViewById(id);
      if (musicView == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ItemPostListFlauntViewBinding((ConstraintLayout) rootView, barrierMusicView,
          coverImageView, digitalIdImageView, digitalIdTextView, itemName, itemPublisher, musicView,
          textViewTitle);
    }
    // Turns the failing id, whichever R class it came from, into its package:type/entry name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
