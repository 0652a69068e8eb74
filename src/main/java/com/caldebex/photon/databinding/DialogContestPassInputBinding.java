/*
 * Binds the dialog_contest_pass_input layout to typed references: two images, hint and submit
 * text, an input field and an inner ConstraintLayout. The inflate overloads build the tree from
 * that layout and defer to bind, which resolves every view by id in a fixed order and only then
 * constructs the binding. The first view not found ends binding with a NullPointerException
 * carrying its resource name, so no instance is ever built partly filled.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class DialogContestPassInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView coverimage;

  @NonNull
  public final TextView hint;

  @NonNull
  public final EditText inputPass;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TextView submit;

  private DialogContestPassInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull ImageView coverimage, @NonNull TextView hint,
      @NonNull EditText inputPass, @NonNull ConstraintLayout layoutContent,
      @NonNull TextView submit) {
    this.rootView = rootView;
    this.close = close;
    this.coverimage = coverimage;
    this.hint = hint;
    this.inputPass = inputPass;
    this.layoutContent = layoutContent;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContestPassInputBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContestPassInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does it only on request, and needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.dialog_contest_pass_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContestPassInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run close, coverimage, hint, input_pass, layout_content, submit; if hint and submit
    // are both absent, only hint is reported.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.coverimage;
      ImageView coverimage = rootView.findViewById(id);
      if (coverimage == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.input_pass;
      EditText inputPass = rootView.findViewById(id);
      if (inputPass == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout;
      // layoutContent is found by id like the other views rather than taken from the root.
      return new DialogContestPassInputBinding((ConstraintLayout) rootView, close, coverimage, hint,
          inputPass, layoutContent, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
