/*
 * Wraps the prize-add layout, giving callers its two EditTexts and the numberBrief text view. Both
 * inflate overloads build the layout and hand the root to bind, which finds the three views and
 * throws naming the first one absent.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ActivityContestPrizeAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBrief;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView numberBrief;

  /**
   * etBrief and etName share the EditText type, so swapping them here would compile but bind each
   * field to the other view.
   */
  private ActivityContestPrizeAddBinding(@NonNull LinearLayout rootView, @NonNull EditText etBrief,
      @NonNull EditText etName, @NonNull TextView numberBrief) {
    this.rootView = rootView;
    this.etBrief = etBrief;
    this.etName = etName;
    this.numberBrief = numberBrief;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContestPrizeAddBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached, because addView is not reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContestPrizeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the addView below attaches; passing attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_contest_prize_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContestPrizeAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so a break leaves it on the failed view; if et_brief is
    // missing, et_name is never looked up.
    missingId: {
      id = com.valvarel.pixbe.R.id.et_brief;
      EditText etBrief = rootView.findViewById(id);
      if (etBrief == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.number_brief;
      TextView numberBrief = rootView.findViewById(id);
      if (numberBrief == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new ActivityContestPrizeAddBinding((LinearLayout) rootView, etBrief, etName,
          numberBrief);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
