/*
 * Binds the activity_apply_complete layout, whose root must be a ConstraintLayout: either inflate
 * path ends in bind, which checks four ids in order and returns a binding holding those views. The
 * first id not found is turned into its resource name and thrown as a NullPointerException, so no
 * partly filled object is ever returned.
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

import com.caldebex.photon.R;

public final class ActivityApplyCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView contributorApplyComplete;

  @NonNull
  public final TextView done;

  @NonNull
  public final TextView hintDes;

  /**
   * Private, so only bind creates instances, and only after all four views were found.
   */
  private ActivityApplyCompleteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ImageView contributorApplyComplete, @NonNull TextView done,
      @NonNull TextView hintDes) {
    this.rootView = rootView;
    this.close = close;
    this.contributorApplyComplete = contributorApplyComplete;
    this.done = done;
    this.hintDes = hintDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies LayoutParams only; attaching happens below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_apply_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyCompleteBinding bind(@NonNull View rootView) {
    int id;
    // If close is found but contributor_apply_complete is not, the break leaves id as
    // R.id.contributor_apply_complete and the message names that view; the later ids are not
    // checked.
    missingId: {
      // close and done are resolved through the com.valvarel.pixbe R class. The other two ids
      // come from this package's R.
      id = com.valvarel.pixbe.R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.contributor_apply_complete;
      ImageView contributorApplyComplete = rootView.findViewById(id);
      if (contributorApplyComplete == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.done;
      TextView done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.hint_des;
      TextView hintDes = rootView.findViewById(id);
      if (hintDes == null) {
        break missingId;
      }

      return new ActivityApplyCompleteBinding((ConstraintLayout) rootView, close,
          contributorApplyComplete, done, hintDes);
    }
    // Reached only through a break; getResourceName gives the failing id's full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
