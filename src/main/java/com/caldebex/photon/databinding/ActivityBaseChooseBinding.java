/*
 * Binds the activity_base_choose layout: a FrameLayout root holding an included toolbar, an
 * AppCompatEditText, two RecyclerViews, a PixSwipeRefreshLayout, a LinearLayout, a FrameLayout,
 * two plain Views and a MultiStateView. bind resolves each child in turn and wraps the included
 * toolbar in its own ToolbarLayoutBinding. Rather than searching for baseChooseFl, it reuses the
 * root for that field. The result is all or nothing: either every reference is set or a
 * NullPointerException names the first missing ID.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;
import com.kennyc.view.MultiStateView;

public final class ActivityBaseChooseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding over the view found under appbarLayout; callers reach the toolbar's children
   * through it.
   */
  @NonNull
  public final ToolbarLayoutBinding appbarLayout;

  /**
   * Typed as plain View, so any view class under base_choose_click satisfies the lookup without a
   * narrowing cast.
   */
  @NonNull
  public final View baseChooseClick;

  /**
   * Always the same object as rootView, so getRoot() and this field return one FrameLayout.
   */
  @NonNull
  public final FrameLayout baseChooseFl;

  @NonNull
  public final LinearLayout baseChooseLinear;

  @NonNull
  public final RecyclerView baseChooseList;

  @NonNull
  public final PixSwipeRefreshLayout baseChooseRefresh;

  @NonNull
  public final AppCompatEditText baseChooseSearch;

  /**
   * Plain View like baseChooseClick, so only its presence is checked, not its class.
   */
  @NonNull
  public final View baseChooseSearchPop;

  @NonNull
  public final RecyclerView baseChooseSelected;

  @NonNull
  public final FrameLayout baseChooseSelectedFl;

  @NonNull
  public final MultiStateView groupInviteMsv;

  private ActivityBaseChooseBinding(@NonNull FrameLayout rootView,
      @NonNull ToolbarLayoutBinding appbarLayout, @NonNull View baseChooseClick,
      @NonNull FrameLayout baseChooseFl, @NonNull LinearLayout baseChooseLinear,
      @NonNull RecyclerView baseChooseList, @NonNull PixSwipeRefreshLayout baseChooseRefresh,
      @NonNull AppCompatEditText baseChooseSearch, @NonNull View baseChooseSearchPop,
      @NonNull RecyclerView baseChooseSelected, @NonNull FrameLayout baseChooseSelectedFl,
      @NonNull MultiStateView groupInviteMsv) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.baseChooseClick = baseChooseClick;
    this.baseChooseFl = baseChooseFl;
    this.baseChooseLinear = baseChooseLinear;
    this.baseChooseList = baseChooseList;
    this.baseChooseRefresh = baseChooseRefresh;
    this.baseChooseSearch = baseChooseSearch;
    this.baseChooseSearchPop = baseChooseSearchPop;
    this.baseChooseSelected = baseChooseSelected;
    this.baseChooseSelectedFl = baseChooseSelectedFl;
    this.groupInviteMsv = groupInviteMsv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind casts to
    // FrameLayout.
    View root = inflater.inflate(R.layout.activity_base_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseChooseBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break skips the constructor and falls through to the error path with id
    // holding the ID that failed.
    missingId: {
      id = com.valvarel.pixbe.R.id.appbarLayout;
      View appbarLayout = rootView.findViewById(com.valvarel.pixbe.R.id.appbarLayout);
      if (appbarLayout == null) {
        break missingId;
      }
      // Wraps the included root at once; the constructor receives this binding, not the raw view.
      ToolbarLayoutBinding binding_appbarLayout = ToolbarLayoutBinding.bind(appbarLayout);

      id = com.valvarel.pixbe.R.id.base_choose_click;
      View baseChooseClick = rootView.findViewById(com.valvarel.pixbe.R.id.base_choose_click);
      if (baseChooseClick == null) {
        break missingId;
      }

      // The root view itself serves as baseChooseFl.
      FrameLayout root = (FrameLayout) rootView;

      // The FrameLayout cast just before this lookup throws ClassCastException for any other root
      // type. By then appbarLayout and base_choose_click have already been found.
      id = com.valvarel.pixbe.R.id.base_choose_linear;
      LinearLayout baseChooseLinear = rootView.findViewById(com.valvarel.pixbe.R.id.base_choose_linear);
      if (baseChooseLinear == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.base_choose_list;
      RecyclerView baseChooseList = rootView.findViewById(com.valvarel.pixbe.R.id.base_choose_list);
      if (baseChooseList == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.base_choose_refresh;
      PixSwipeRefreshLayout baseChooseRefresh = rootView.findViewById(com.valvarel.pixbe.R.id.base_choose_refresh);
      if (baseChooseRefresh == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.base_choose_search;
      // AppCompatEditText is cast at this assignment, so another view class under
      // base_choose_search throws ClassCastException here.
      AppCompatEditText baseChooseSearch = rootView.findViewById(com.valvarel.pixbe.R.id.base_choose_search);
      if (baseChooseSearch == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.base_choose_search_pop;
      View baseChooseSearchPop = rootView.findViewById(com.valvarel.pixbe.R.id.base_choose_search_pop);
      if (baseChooseSearchPop == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.base_choose_selected;
      RecyclerView baseChooseSelected = rootView.findViewById(com.valvarel.pixbe.R.id.base_choose_selected);
      if (baseChooseSelected == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.base_choose_selected_fl;
      FrameLayout baseChooseSelectedFl = rootView.findViewById(com.valvarel.pixbe.R.id.base_choose_selected_fl);
      if (baseChooseSelectedFl == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.group_invite_msv;
      MultiStateView groupInviteMsv = rootView.findViewById(com.valvarel.pixbe.R.id.group_invite_msv);
      if (groupInviteMsv == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; root fills both the first slot
      // and the fourth, the latter being baseChooseFl.
      return new ActivityBaseChooseBinding(root, binding_appbarLayout, baseChooseClick, root,
          baseChooseLinear, baseChooseList, baseChooseRefresh, baseChooseSearch, baseChooseSearchPop,
          baseChooseSelected, baseChooseSelectedFl, groupInviteMsv);
    }
    // Resolves the failing ID to its resource name so the exception states which required view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
