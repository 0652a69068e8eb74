/*
 * Binds the activity_contest_rules layout, a LinearLayout root holding an EditText and a TextView,
 * and exposes the two children as final fields. inflate creates the views and hands the root to
 * bind, which checks the two ids in order and throws on the first one it does not find.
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

public final class ActivityContestRulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputView;

  @NonNull
  public final TextView tvCount;

  private ActivityContestRulesBinding(@NonNull LinearLayout rootView, @NonNull EditText inputView,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.inputView = inputView;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContestRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContestRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root, which bind needs, rather than the
    // parent. A true attachToParent needs a non-null parent for the addView that follows.
    View root = inflater.inflate(R.layout.activity_contest_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContestRulesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the id of the lookup in progress, so leaving the block marks the first
    // missing view. If both views are absent, the message names input_view.
    missingId: {
      id = com.valvarel.pixbe.R.id.input_view;
      EditText inputView = rootView.findViewById(id);
      if (inputView == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new ActivityContestRulesBinding((LinearLayout) rootView, inputView, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
