/*
 * Binds the activity_recommend_interests layout, whose root is a NestedScrollView, to typed fields
 * for its app bar, back and change controls, choose button, inner RelativeLayout, RecyclerView and
 * two text views. inflate creates the view tree and delegates to bind, which checks the eight
 * required views one by one in declaration order and throws on the first one absent. Because the
 * layout has a child with the id root_view, the scroll container is kept in the private rootView_
 * field, and the public rootView field refers to that inner RelativeLayout instead.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ActivityRecommendInterestsBinding implements ViewBinding {
  /**
   * Outer scroll container returned by getRoot; the trailing underscore keeps it apart from the
   * public rootView field.
   */
  @NonNull
  private final NestedScrollView rootView_;

  @NonNull
  public final RelativeLayout appbarLayout;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnChange;

  @NonNull
  public final Button btnChooseInterests;

  /**
   * Inner RelativeLayout with id root_view. It is a child of the scroll container, not the object
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvRecommendInterests;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvTitle;

  private ActivityRecommendInterestsBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout appbarLayout, @NonNull ImageView btnBack, @NonNull TextView btnChange,
      @NonNull Button btnChooseInterests, @NonNull RelativeLayout rootView2,
      @NonNull RecyclerView rvRecommendInterests, @NonNull TextView tvNotice,
      @NonNull TextView tvTitle) {
    // The first argument becomes rootView_ and the second, rootView2, becomes the public rootView,
    // so the two roots are never swapped.
    this.rootView_ = rootView;
    this.appbarLayout = appbarLayout;
    this.btnBack = btnBack;
    this.btnChange = btnChange;
    this.btnChooseInterests = btnChooseInterests;
    this.rootView = rootView2;
    this.rvRecommendInterests = rvRecommendInterests;
    this.tvNotice = tvNotice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityRecommendInterestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets inflation take layout params from it without adding
    // the view. The addView below then attaches it, and fails with a NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_recommend_interests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendInterestsBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // Each step records the id before searching, so when a search returns null the break leaves id
    // pointing at the view that was not found. For example, a missing btn_change exits with id set
    // to R.id.btn_change, and the later five views are never searched.
    missingId: {
      id = com.valvarel.pixbe.R.id.appbarLayout;
      RelativeLayout appbarLayout = rootView.findViewById(com.valvarel.pixbe.R.id.appbarLayout);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(R.id.btn_back);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_change;
      TextView btnChange = rootView.findViewById(R.id.btn_change);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btn_choose_interests;
      Button btnChooseInterests = rootView.findViewById(R.id.btn_choose_interests);
      if (btnChooseInterests == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.root_view;
      // rootView2 is the inner layout found by id, while the method parameter rootView stays the
      // outer tree being searched.
      RelativeLayout rootView2 = rootView.findViewById(com.valvarel.pixbe.R.id.root_view);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.rv_recommend_interests;
      RecyclerView rvRecommendInterests = rootView.findViewById(R.id.rv_recommend_interests);
      if (rvRecommendInterests == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = rootView.findViewById(R.id.tv_notice);
      if (tvNotice == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(com.valvarel.pixbe.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the given root to be a NestedScrollView.
      return new ActivityRecommendInterestsBinding((NestedScrollView) rootView, appbarLayout,
          btnBack, btnChange, btnChooseInterests, rootView2, rvRecommendInterests, tvNotice,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing resource in package:type/name form, and the exception is
    // thrown instead of returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
