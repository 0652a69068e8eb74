/*
 * Gives typed access to the views of the contest_end_explain layout, whose root is a LinearLayout
 * holding two TextViews. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each child by id and returns a binding that holds the root and both children. If a
 * child is missing, bind throws a NullPointerException naming that id.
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

public final class ContestEndExplainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timeout;

  @NonNull
  public final TextView tv;

  private ContestEndExplainBinding(@NonNull LinearLayout rootView, @NonNull TextView timeout,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.timeout = timeout;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContestEndExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContestEndExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters;
    // the root is added by hand below, which means attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.contest_end_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContestEndExplainBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break reports exactly that view: if timeout is found
    // but tv is not, id equals R.id.tv when the block is left.
    missingId: {
      id = R.id.timeout;
      TextView timeout = rootView.findViewById(id);
      if (timeout == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      return new ContestEndExplainBinding((LinearLayout) rootView, timeout, tv);
    }
    // getResourceName gives the id in package:type/entry form, so the message ends with something
    // like ":id/tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
