/*
 * Binds the two text views of the AI generator select-title layout under a LinearLayout root. Both
 * inflate paths end in bind. bind checks select_desc before select_title and throws
 * NullPointerException naming the first one it cannot find.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

/**
 * AiGeneratorSelectTitleViewBinding
 */
public final class AiGeneratorSelectTitleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView selectDesc;

  @NonNull
  public final TextView selectTitle;

  private AiGeneratorSelectTitleViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView selectDesc, @NonNull TextView selectTitle) {
    this.rootView = rootView;
    this.selectDesc = selectDesc;
    this.selectTitle = selectTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiGeneratorSelectTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiGeneratorSelectTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment happens below, and only when requested,
    // which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.ai_generator_select_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiGeneratorSelectTitleViewBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.select_desc;
      TextView selectDesc = rootView.findViewById(id);
      if (selectDesc == null) {
        break missingId;
      }

      id = R.id.select_title;
      TextView selectTitle = rootView.findViewById(id);
      if (selectTitle == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the layout root is not a LinearLayout.
      return new AiGeneratorSelectTitleViewBinding((LinearLayout) rootView, selectDesc,
          selectTitle);
    }
    // id is whichever of the two lookups failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
