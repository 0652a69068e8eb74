/*
 * Binds the activity_contributor_apply layout, a FrameLayout root holding an apply Button, an
 * apply_faq TextView and a back ImageView. inflate builds the tree without attaching it, adds it
 * to the parent if asked, and passes the root to bind. bind checks the three ids in order and
 * returns a holder only when all are present. Otherwise it throws with the resource name of the
 * first absent id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ActivityContributorApplyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button apply;

  @NonNull
  public final TextView applyFaq;

  @NonNull
  public final ImageView back;

  private ActivityContributorApplyBinding(@NonNull FrameLayout rootView, @NonNull Button apply,
      @NonNull TextView applyFaq, @NonNull ImageView back) {
    this.rootView = rootView;
    this.apply = apply;
    this.applyFaq = applyFaq;
    this.back = back;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContributorApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContributorApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated FrameLayout rather than the
    // parent. Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_contributor_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContributorApplyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If apply_faq and back are both missing, only apply_faq is reported, since the block exits at
    // the first null.
    missingId: {
      id = com.valvarel.pixbe.R.id.apply;
      Button apply = rootView.findViewById(id);
      if (apply == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.apply_faq;
      TextView applyFaq = rootView.findViewById(id);
      if (applyFaq == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, matching the field and getRoot's return type; another
      // root type throws ClassCastException.
      return new ActivityContributorApplyBinding((FrameLayout) rootView, apply, applyFaq, back);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
