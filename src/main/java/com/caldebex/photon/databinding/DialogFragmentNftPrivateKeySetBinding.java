/*
 * Binds the private-key entry dialog layout, exposing its title, description label, key input and
 * two buttons as typed fields. inflate creates the view tree and passes it to bind. bind resolves
 * each child in a fixed order and throws a NullPointerException naming the first one absent.
 * container is not looked up at all: it is the root view itself, so container and getRoot() return
 * the same FrameLayout.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.textviewfix.QMUISpanTouchFixTextView;

public final class DialogFragmentNftPrivateKeySetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelButton;

  /**
   * Same object as rootView: bind assigns the root cast to FrameLayout instead of searching for a
   * child view.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * findViewById's result is cast to this field's type on assignment, so the view at
   * keyDescriptionLabel must be a QMUISpanTouchFixTextView or bind throws ClassCastException.
   */
  @NonNull
  public final QMUISpanTouchFixTextView keyDescriptionLabel;

  @NonNull
  public final EditText keyEdit;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView titleLabel;

  private DialogFragmentNftPrivateKeySetBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cancelButton, @NonNull FrameLayout container,
      @NonNull ConstraintLayout contentContainer,
      @NonNull QMUISpanTouchFixTextView keyDescriptionLabel, @NonNull EditText keyEdit,
      @NonNull TextView submitButton, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.container = container;
    this.contentContainer = contentContainer;
    this.keyDescriptionLabel = keyDescriptionLabel;
    this.keyEdit = keyEdit;
    this.submitButton = submitButton;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentNftPrivateKeySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentNftPrivateKeySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the addView call below does any
    // attaching, so both callers share one path.
    View root = inflater.inflate(R.layout.dialog_fragment_nft_private_key_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentNftPrivateKeySetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.cancelButton;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      // Needs no null check because the root is annotated @NonNull; a root that is not a
      // FrameLayout throws ClassCastException here, before any remaining lookup runs.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.contentContainer;
      ConstraintLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.keyDescriptionLabel;
      QMUISpanTouchFixTextView keyDescriptionLabel = rootView.findViewById(id);
      if (keyDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.keyEdit;
      EditText keyEdit = rootView.findViewById(id);
      if (keyEdit == null) {
        break missingId;
      }

      // Checked after keyEdit, so if both are absent only keyEdit is reported.
      id = com.valvarel.pixbe.R.id.submitButton;
      TextView submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = rootView.findViewById(id);
      if (titleLabel == null) {
        break missingId;
      }

      return new DialogFragmentNftPrivateKeySetBinding((FrameLayout) rootView, cancelButton,
          container, contentContainer, keyDescriptionLabel, keyEdit, submitButton, titleLabel);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form. If cancelButton, contentContainer and keyDescriptionLabel exist but
    // keyEdit does not, the message names keyEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
