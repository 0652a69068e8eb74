/*
 * Wraps the views of the fragment_ai_creative_list layout in one object so callers reach them as
 * typed fields rather than by repeated lookups. Either inflate overload inflates the layout and
 * passes its root to bind. bind finds each required child by ID, wraps the included head_tip view
 * in its own binding, and builds the instance; it can also be called directly on a root that is
 * already inflated. All fields are set once in the private constructor and never reassigned.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.kennyc.view.MultiStateView;

public final class FragmentAiCreativeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView aiCreativeRecyclerView;

  @NonNull
  public final FooterUserCollectionBinding headTip;

  @NonNull
  public final FrameLayout headerView;

  @NonNull
  public final MultiStateView stateView;

  private FragmentAiCreativeListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView aiCreativeRecyclerView, @NonNull FooterUserCollectionBinding headTip,
      @NonNull FrameLayout headerView, @NonNull MultiStateView stateView) {
    this.rootView = rootView;
    this.aiCreativeRecyclerView = aiCreativeRecyclerView;
    this.headTip = headTip;
    this.headerView = headerView;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiCreativeListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the inflater has no parent from which to build
    // layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiCreativeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params come from it, while false makes inflate return
    // the inflated root itself rather than the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.fragment_ai_creative_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiCreativeListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.ai_creative_recycler_view;
      RecyclerView aiCreativeRecyclerView = rootView.findViewById(id);
      if (aiCreativeRecyclerView == null) {
        break missingId;
      }

      id = R.id.head_tip;
      View headTip = rootView.findViewById(id);
      if (headTip == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives an existing view.
      FooterUserCollectionBinding binding_headTip = FooterUserCollectionBinding.bind(headTip);

      id = R.id.header_view;
      FrameLayout headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.state_view;
      MultiStateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new FragmentAiCreativeListBinding((LinearLayout) rootView, aiCreativeRecyclerView,
          binding_headTip, headerView, stateView);
    }
    // After any break, id still holds the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
