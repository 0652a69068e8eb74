/*
 * Gives typed access to the activity_my_ai_works layout: a back ImageView, a FrameLayout container
 * and a FloatingActionButton under a LinearLayout root. Inflation goes through inflate into bind,
 * which fetches each child in field order. It either returns a fully populated binding or throws,
 * naming the first id it could not find.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityMyAiWorksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FloatingActionButton publishBtn;

  /**
   * Private, so bind is the only way to get an instance, and every view is checked for null before
   * it is stored.
   */
  private ActivityMyAiWorksBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull FrameLayout fragmentContainer, @NonNull FloatingActionButton publishBtn) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.fragmentContainer = fragmentContainer;
    this.publishBtn = publishBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAiWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must add getRoot() to a hierarchy
    // itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAiWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_ai_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAiWorksBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives an early exit: the first lookup that returns null records its id
    // and breaks out, skipping the rest. For example, if back_button is found but
    // fragment_container is not, id becomes fragment_container's id and publish_btn is never
    // searched.
    missingId: {
      // back_button resolves through com.valvarel.pixbe.R while the others use
      // com.caldebex.photon.R; both must name ids present in this layout or bind throws.
      ImageView backButton = rootView.findViewById(com.valvarel.pixbe.R.id.back_button);
      if (backButton == null) {
        id = com.valvarel.pixbe.R.id.back_button;
        break missingId;
      }
      FrameLayout fragmentContainer = rootView.findViewById(R.id.fragment_container);
      if (fragmentContainer == null) {
        id = R.id.fragment_container;
        break missingId;
      }
      FloatingActionButton publishBtn = rootView.findViewById(R.id.publish_btn);
      if (publishBtn == null) {
        id = R.id.publish_btn;
        break missingId;
      }
      return new ActivityMyAiWorksBinding((LinearLayout) rootView, backButton, fragmentContainer,
          publishBtn);
    }
    // The label and this local String share the name missingId, which Java allows because labels
    // have their own namespace. The message carries the full resource name rather than the bare
    // int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
