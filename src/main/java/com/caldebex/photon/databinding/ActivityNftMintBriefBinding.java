/*
 * Gives typed, non-null references to the eight views of the activity_nft_mint_brief layout, whose
 * root is a FrameLayout. These are two edit fields, a tag editor, a scroll view, labels and
 * buttons. Both inflate overloads call bind, which looks each view up by ID and passes them to the
 * private constructor. Any missing view makes bind throw, so every field is non-null once an
 * instance exists.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.tagview.FOTagEditor;

public final class ActivityNftMintBriefBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText descriptionEdit;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final FOTagEditor tagEditor;

  @NonNull
  public final NestedScrollView tagScrollView;

  @NonNull
  public final TextView titleLabel;

  /**
   * Only reached from bind after all eight lookups succeed.
   */
  private ActivityNftMintBriefBinding(@NonNull FrameLayout rootView, @NonNull ImageView backButton,
      @NonNull EditText descriptionEdit, @NonNull TextView descriptionLabel,
      @NonNull EditText nameEdit, @NonNull TextView submitButton, @NonNull FOTagEditor tagEditor,
      @NonNull NestedScrollView tagScrollView, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.descriptionEdit = descriptionEdit;
    this.descriptionLabel = descriptionLabel;
    this.nameEdit = nameEdit;
    this.submitButton = submitButton;
    this.tagEditor = tagEditor;
    this.tagScrollView = tagScrollView;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNftMintBriefBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; attaching the root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNftMintBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_nft_mint_brief, parent, false);
    // Throws NullPointerException if attachToParent is true and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNftMintBriefBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // backButton and submitButton come from the other package's R class; the remaining IDs come
      // from the app's own.
      id = com.valvarel.pixbe.R.id.backButton;
      ImageView backButton = (ImageView) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      // If descriptionEdit is missing, id holds its value at the break, backButton is dropped, and
      // the message names descriptionEdit.
      id = R.id.descriptionEdit;
      EditText descriptionEdit = (EditText) rootView.findViewById(id);
      if (descriptionEdit == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      TextView descriptionLabel = (TextView) rootView.findViewById(id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.nameEdit;
      EditText nameEdit = (EditText) rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.submitButton;
      TextView submitButton = (TextView) rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.tagEditor;
      // A view with this ID that is not this tag editor type throws ClassCastException instead.
      FOTagEditor tagEditor = (FOTagEditor) rootView.findViewById(id);
      if (tagEditor == null) {
        break missingId;
      }

      id = R.id.tagScrollView;
      NestedScrollView tagScrollView = (NestedScrollView) rootView.findViewById(id);
      if (tagScrollView == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = (TextView) rootView.findViewById(id);
      if (titleLabel == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new ActivityNftMintBriefBinding((FrameLayout) rootView, backButton, descriptionEdit,
          descriptionLabel, nameEdit, submitButton, tagEditor, tagScrollView, titleLabel);
    }
    // Converts the failing int ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
