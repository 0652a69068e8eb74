/*
 * Gives typed access to the dialog_blindbox_view layout: a ConstraintLayout root with two
 * ImageViews, three TextViews, a LottieAnimationView and an inner ConstraintLayout. Both inflate
 * overloads hand the inflated root to bind. bind finds each child by id in declaration order and
 * returns a binding holding them all. If a child is missing, it throws a NullPointerException
 * naming the first missing id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.caldebex.photon.R;

public final class DialogBlindboxViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView digitalId;

  @NonNull
  public final LottieAnimationView lottieview;

  @NonNull
  public final TextView openBox;

  @NonNull
  public final TextView openingText;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topView;

  private DialogBlindboxViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeView, @NonNull ImageView cover, @NonNull TextView digitalId,
      @NonNull LottieAnimationView lottieview, @NonNull TextView openBox,
      @NonNull TextView openingText, @NonNull TextView title, @NonNull ConstraintLayout topView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.cover = cover;
    this.digitalId = digitalId;
    this.lottieview = lottieview;
    this.openBox = openBox;
    this.openingText = openingText;
    this.title = title;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlindboxViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlindboxViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters during inflation; attaching happens afterwards and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_blindbox_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlindboxViewBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break keeps id on the view that failed, which the code after the block
    // turns into the error message.
    missingId: {
      id = R.id.close_view;
      ImageView closeView = rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }

      // cover's id is taken from the com.valvarel.pixbe R class, so this lookup relies on that
      // constant matching the layout's id.
      id = com.valvarel.pixbe.R.id.cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.digital_id;
      TextView digitalId = rootView.findViewById(id);
      if (digitalId == null) {
        break missingId;
      }

      // lottieview also uses an id from the com.valvarel.pixbe R class; the typed assignment means
      // a view with this id but another class throws ClassCastException rather than reaching the
      // missing-id path.
      id = com.valvarel.pixbe.R.id.lottieview;
      LottieAnimationView lottieview = rootView.findViewById(id);
      if (lottieview == null) {
        break missingId;
      }

      id = R.id.open_box;
      TextView openBox = rootView.findViewById(id);
      if (openBox == null) {
        break missingId;
      }

      id = R.id.opening_text;
      TextView openingText = rootView.findViewById(id);
      if (openingText == null) {
        break missingId;
      }

      // The title id is read from the androidx.room R class and must equal the id the layout uses.
      id = androidx.room.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // top_view is found by id like any child and typed as ConstraintLayout, so it is a separate
      // field from the root.
      id = R.id.top_view;
      ConstraintLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      return new DialogBlindboxViewBinding((ConstraintLayout) rootView, closeView, cover,
          digitalId, lottieview, openBox, openingText, title, topView);
    }
    // The id has package:type/entry form, so the message names exactly one view, e.g. the first of
    // the eight that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
