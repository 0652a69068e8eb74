/*
 * Binds the group member manage layout to five typed fields under a LinearLayout root: a search
 * EditText, a PixSwipeRefreshLayout, a MultiStateView, a RecyclerView and a plain View. inflate
 * produces the view tree and passes it to bind. bind resolves each field by ID in the declared
 * order and builds the binding only when all five exist; otherwise it throws with the resource
 * name of the first one missing. The fields are final and set once in the private constructor, so
 * a binding always refers to the views of a single root.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;
import com.kennyc.view.MultiStateView;

public final class ActivityGroupMemberManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText gmmSearchInput;

  @NonNull
  public final PixSwipeRefreshLayout groupMemRefreshView;

  @NonNull
  public final MultiStateView groupMemStateView;

  @NonNull
  public final RecyclerView groupMemberManageView;

  @NonNull
  public final View memberManageSearchView;

  private ActivityGroupMemberManageBinding(@NonNull LinearLayout rootView,
      @NonNull EditText gmmSearchInput, @NonNull PixSwipeRefreshLayout groupMemRefreshView,
      @NonNull MultiStateView groupMemStateView,
      @NonNull RecyclerView groupMemberManageView, @NonNull View memberManageSearchView) {
    this.rootView = rootView;
    this.gmmSearchInput = gmmSearchInput;
    this.groupMemRefreshView = groupMemRefreshView;
    this.groupMemStateView = groupMemStateView;
    this.groupMemberManageView = groupMemberManageView;
    this.memberManageSearchView = memberManageSearchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupMemberManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMemberManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent would reach addView on null, so that combination
    // needs a real parent. The no-parent overload passes false.
    View root = inflater.inflate(R.layout.activity_group_member_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMemberManageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      EditText gmmSearchInput = rootView.findViewById(com.valvarel.pixbe.R.id.gmm_search_input);
      if (gmmSearchInput == null) {
        id = com.valvarel.pixbe.R.id.gmm_search_input;
        break missingId;
      }
      PixSwipeRefreshLayout groupMemRefreshView = rootView.findViewById(com.valvarel.pixbe.R.id.group_mem_refresh_view);
      if (groupMemRefreshView == null) {
        id = com.valvarel.pixbe.R.id.group_mem_refresh_view;
        break missingId;
      }
      MultiStateView groupMemStateView = rootView.findViewById(com.valvarel.pixbe.R.id.group_mem_state_view);
      if (groupMemStateView == null) {
        id = com.valvarel.pixbe.R.id.group_mem_state_view;
        break missingId;
      }
      RecyclerView groupMemberManageView = rootView.findViewById(com.valvarel.pixbe.R.id.group_member_manage_view);
      if (groupMemberManageView == null) {
        id = com.valvarel.pixbe.R.id.group_member_manage_view;
        break missingId;
      }
      // This field is kept as a plain View, so no cast is applied and any view type with this ID
      // satisfies the lookup.
      View memberManageSearchView = rootView.findViewById(com.valvarel.pixbe.R.id.member_manage_search_view);
      if (memberManageSearchView == null) {
        id = com.valvarel.pixbe.R.id.member_manage_search_view;
        break missingId;
      }
      return new ActivityGroupMemberManageBinding((LinearLayout) rootView, gmmSearchInput,
          groupMemRefreshView, groupMemStateView, groupMemberManageView, memberManageSearchView);
    }
    // The integer ID is turned back into its resource name so the exception names the view. For
    // example, a missing search input is reported by the gmm_search_input name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
