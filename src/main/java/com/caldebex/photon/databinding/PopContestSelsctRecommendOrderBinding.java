/*
 * Turns the pop_contest_selsct_recommend_order layout into typed references. inflate loads the
 * layout without attaching it, adds the root to a parent only when asked, and then hands the root
 * to bind. bind looks up three LinearLayout rows and three ImageView checks by id. bind is the one
 * place that checks the layout, so any instance it returns holds six non-null children and a
 * LinearLayout root. Code that already holds an inflated view can call bind directly, as long as
 * that view carries the same ids.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class PopContestSelsctRecommendOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind only fills it by casting the view it was given, so a root of another
   * class throws ClassCastException, and that happens only after all six children were found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final LinearLayout llRecommendHot;

  @NonNull
  public final ImageView orderAllCheck;

  @NonNull
  public final ImageView orderGroupCheck;

  @NonNull
  public final ImageView orderRecommendCheck;

  private PopContestSelsctRecommendOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAll, @NonNull LinearLayout llGroup,
      @NonNull LinearLayout llRecommendHot, @NonNull ImageView orderAllCheck,
      @NonNull ImageView orderGroupCheck, @NonNull ImageView orderRecommendCheck) {
    this.rootView = rootView;
    this.llAll = llAll;
    this.llGroup = llGroup;
    this.llRecommendHot = llRecommendHot;
    this.orderAllCheck = orderAllCheck;
    this.orderGroupCheck = orderGroupCheck;
    this.orderRecommendCheck = orderRecommendCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopContestSelsctRecommendOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent type to build layout params from, and the root is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopContestSelsctRecommendOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root's layout params for
    // that parent while leaving the attaching to the next step. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_contest_selsct_recommend_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopContestSelsctRecommendOrderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Each step stores the id before its lookup, so after a break id still holds the view that
    // failed. For example, if ll_all and ll_group resolve but ll_recommend_hot does not, id stays
    // at R.id.ll_recommend_hot and the message names that resource.
    missingId: {
      id = R.id.ll_all;
      // findViewById searches this view and its descendants. The assignment casts the result, so a
      // view with this id but of another class throws ClassCastException instead of reaching the
      // break.
      LinearLayout llAll = rootView.findViewById(id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_group;
      LinearLayout llGroup = rootView.findViewById(id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.ll_recommend_hot;
      LinearLayout llRecommendHot = rootView.findViewById(id);
      if (llRecommendHot == null) {
        break missingId;
      }

      id = R.id.order_all_check;
      ImageView orderAllCheck = rootView.findViewById(id);
      if (orderAllCheck == null) {
        break missingId;
      }

      id = R.id.order_group_check;
      ImageView orderGroupCheck = rootView.findViewById(id);
      if (orderGroupCheck == null) {
        break missingId;
      }

      id = R.id.order_recommend_check;
      ImageView orderRecommendCheck = rootView.findViewById(id);
      if (orderRecommendCheck == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new PopContestSelsctRecommendOrderBinding((LinearLayout) rootView, llAll, llGroup,
          llRecommendHot, orderAllCheck, orderGroupCheck, orderRecommendCheck);
    }
    // Turns the integer id into its full resource name string, so the exception names the layout
    // id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
