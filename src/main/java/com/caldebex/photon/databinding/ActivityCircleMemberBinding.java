/*
 * Gives typed access to the views of the activity_circle_member layout, rooted at a LinearLayout:
 * an AppBarLayout, a Toolbar and its title text, a next-step text view, a custom swipe-refresh
 * layout, a MultiStateView and a RecyclerView. The inflate overloads build the tree and send it to
 * bind. bind looks up every required view beneath the root and creates the holder only when all
 * seven exist; otherwise it throws with the name of the first one missing.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.kennyc.view.MultiStateView;

public final class ActivityCircleMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final TextView btnNextStep;

  @NonNull
  public final PixSwipeRefreshLayout groupMemRefreshView;

  @NonNull
  public final MultiStateView groupMemStateView;

  @NonNull
  public final RecyclerView rvCircleMember;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityCircleMemberBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull TextView btnNextStep,
      @NonNull PixSwipeRefreshLayout groupMemRefreshView,
      @NonNull MultiStateView groupMemStateView, @NonNull RecyclerView rvCircleMember,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.btnNextStep = btnNextStep;
    this.groupMemRefreshView = groupMemRefreshView;
    this.groupMemStateView = groupMemStateView;
    this.rvCircleMember = rvCircleMember;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below rather than done by the inflater; passing true with a
    // null parent fails with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_circle_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups go in field order and each one searches the whole tree under rootView; the first
    // null breaks out with id set to it.
    missingId: {
      id = com.valvarel.pixbe.R.id.appbarLayout;
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.btn_next_step;
      TextView btnNextStep = rootView.findViewById(id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.group_mem_refresh_view;
      PixSwipeRefreshLayout groupMemRefreshView = rootView.findViewById(id);
      if (groupMemRefreshView == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.group_mem_state_view;
      MultiStateView groupMemStateView = rootView.findViewById(id);
      if (groupMemStateView == null) {
        break missingId;
      }

      id = R.id.rv_circle_member;
      RecyclerView rvCircleMember = rootView.findViewById(id);
      if (rvCircleMember == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // All seven views were found; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ActivityCircleMemberBinding((LinearLayout) rootView, appbarLayout, btnNextStep,
          groupMemRefreshView, groupMemStateView, rvCircleMember, toolbar, toolbarTitle);
    }
    // For example, if only rv_circle_member is missing, the first four lookups succeed, id ends at
    // rv_circle_member, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
