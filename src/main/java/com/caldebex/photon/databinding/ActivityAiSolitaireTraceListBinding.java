/*
 * Binds the activity_ai_solitaire_trace_list layout: inflate turns the layout resource into views
 * and hands the root to bind, which looks up six views by id in order and builds the object only
 * if all are present. A missing id stops the lookups at that point and throws with the id's
 * resource name, and a root that is not a LinearLayout fails at the cast in bind.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.kennyc.view.MultiStateView;

public final class ActivityAiSolitaireTraceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeleteTip;

  @NonNull
  public final LinearLayoutCompat llTopTips;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as MultiStateView, so the view with this id must be of that class for the assignment in
   * bind to succeed.
   */
  @NonNull
  public final MultiStateView stateView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityAiSolitaireTraceListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeleteTip, @NonNull LinearLayoutCompat llTopTips,
      @NonNull RecyclerView recyclerView, @NonNull MultiStateView stateView,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDeleteTip = ivDeleteTip;
    this.llTopTips = llTopTips;
    this.recyclerView = recyclerView;
    this.stateView = stateView;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiSolitaireTraceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiSolitaireTraceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so LayoutInflater can build fitting LayoutParams; with attachToParent
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_ai_solitaire_trace_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiSolitaireTraceListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here and falls through to the throw with id still set to that
    // lookup's id; for instance, a missing ll_top_tips is reported by name even though
    // iv_delete_tip was found first.
    missingId: {
      id = R.id.iv_delete_tip;
      ImageView ivDeleteTip = rootView.findViewById(id);
      if (ivDeleteTip == null) {
        break missingId;
      }

      id = R.id.ll_top_tips;
      LinearLayoutCompat llTopTips = rootView.findViewById(id);
      if (llTopTips == null) {
        break missingId;
      }

      // The last four ids here come from the com.valvarel.pixbe R class. The views must carry
      // those ids, not same-named ids from this package.
      id = com.valvarel.pixbe.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.state_view;
      MultiStateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups pass.
      return new ActivityAiSolitaireTraceListBinding((LinearLayout) rootView, ivDeleteTip,
          llTopTips, recyclerView, stateView, toolbar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
