/*
 * Gives typed access to the views of the group invite member screen. inflate creates the layout,
 * and bind resolves each required child by id, throwing with the missing id's resource name at the
 * first one absent. The included toolbar is wrapped in its own ToolbarLayoutBinding rather than
 * exposed as a raw view, so its children are reached through that nested binding. The root must be
 * a LinearLayout.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.kennyc.view.MultiStateView;

public final class ActivityGroupInviteMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a view, built by passing the view found under the
   * appbarLayout id to ToolbarLayoutBinding.bind.
   */
  @NonNull
  public final ToolbarLayoutBinding appbarLayout;

  @NonNull
  public final View groupInviteClick;

  @NonNull
  public final RecyclerView groupInviteList;

  @NonNull
  public final MultiStateView groupInviteMsv;

  @NonNull
  public final AppCompatEditText groupInviteSearch;

  @NonNull
  public final RecyclerView groupInviteSelected;

  @NonNull
  public final ImageButton groupInviteTipClose;

  @NonNull
  public final LinearLayoutCompat groupInviteTipLayout;

  private ActivityGroupInviteMemberBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarLayoutBinding appbarLayout, @NonNull View groupInviteClick,
      @NonNull RecyclerView groupInviteList, @NonNull MultiStateView groupInviteMsv,
      @NonNull AppCompatEditText groupInviteSearch, @NonNull RecyclerView groupInviteSelected,
      @NonNull ImageButton groupInviteTipClose,
      @NonNull LinearLayoutCompat groupInviteTipLayout) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.groupInviteClick = groupInviteClick;
    this.groupInviteList = groupInviteList;
    this.groupInviteMsv = groupInviteMsv;
    this.groupInviteSearch = groupInviteSearch;
    this.groupInviteSelected = groupInviteSelected;
    this.groupInviteTipClose = groupInviteTipClose;
    this.groupInviteTipLayout = groupInviteTipLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupInviteMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupInviteMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the LinearLayout root that bind casts, and
    // parent only informs its layout params. parent is dereferenced when attachToParent is true,
    // so it must then be non-null.
    View root = inflater.inflate(R.layout.activity_group_invite_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupInviteMemberBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = com.valvarel.pixbe.R.id.appbarLayout;
      // Looked up as a plain View because it is only handed on to the nested binding, not stored
      // directly.
      View appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups below, so the nested binding is built even if a later id
      // turns out to be missing and bind then throws.
      ToolbarLayoutBinding binding_appbarLayout = ToolbarLayoutBinding.bind(appbarLayout);

      id = com.valvarel.pixbe.R.id.group_invite_click;
      View groupInviteClick = rootView.findViewById(id);
      if (groupInviteClick == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.group_invite_list;
      RecyclerView groupInviteList = rootView.findViewById(id);
      if (groupInviteList == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.group_invite_msv;
      MultiStateView groupInviteMsv = rootView.findViewById(id);
      if (groupInviteMsv == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.group_invite_search;
      AppCompatEditText groupInviteSearch = rootView.findViewById(id);
      if (groupInviteSearch == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.group_invite_selected;
      RecyclerView groupInviteSelected = rootView.findViewById(id);
      if (groupInviteSelected == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.group_invite_tip_close;
      ImageButton groupInviteTipClose = rootView.findViewById(id);
      if (groupInviteTipClose == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.group_invite_tip_layout;
      LinearLayoutCompat groupInviteTipLayout = rootView.findViewById(id);
      if (groupInviteTipLayout == null) {
        break missingId;
      }

      // Reached only after all eight checks pass. The root is cast to LinearLayout, so a root of
      // another type fails here with ClassCastException even though every child was found.
      return new ActivityGroupInviteMemberBinding((LinearLayout) rootView, binding_appbarLayout,
          groupInviteClick, groupInviteList, groupInviteMsv, groupInviteSearch, groupInviteSelected,
          groupInviteTipClose, groupInviteTipLayout);
    }
    // id still holds the value of the check that broke out, for example group_invite_msv if that
    // view was absent, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
