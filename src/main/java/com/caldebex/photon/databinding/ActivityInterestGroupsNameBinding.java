/*
 * Binds the activity_interest_groups_name layout to typed fields. inflate parses the layout and
 * hands its root to bind. bind looks up each required child by id, casts it to its widget type and
 * passes them all to the private constructor. The app bar is held as a nested ToolbarLayoutBinding
 * built from the view found under appbarLayout. The fields are set once and never reassigned, so a
 * caller reads them after inflate or bind returns and uses getRoot as the view to show.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.XEditText;

public final class ActivityInterestGroupsNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the ToolbarLayoutBinding that bind built from the view with the appbarLayout id, not
   * that view itself.
   */
  @NonNull
  public final ToolbarLayoutBinding appbarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView settingGroupsNameBackground;

  @NonNull
  public final Button settingGroupsNameCommit;

  @NonNull
  public final XEditText settingGroupsNameEdittext;

  @NonNull
  public final TextView settingGroupsNameTips;

  private ActivityInterestGroupsNameBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarLayoutBinding appbarLayout, @NonNull RecyclerView recyclerView,
      @NonNull ImageView settingGroupsNameBackground, @NonNull Button settingGroupsNameCommit,
      @NonNull XEditText settingGroupsNameEdittext, @NonNull TextView settingGroupsNameTips) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.recyclerView = recyclerView;
    this.settingGroupsNameBackground = settingGroupsNameBackground;
    this.settingGroupsNameCommit = settingGroupsNameCommit;
    this.settingGroupsNameEdittext = settingGroupsNameEdittext;
    this.settingGroupsNameTips = settingGroupsNameTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInterestGroupsNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterestGroupsNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attaching is
    // always false here. When asked for, attaching is done by the addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_interest_groups_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterestGroupsNameBinding bind(@NonNull View rootView) {
    // id is reassigned just before each lookup, so when a lookup fails and control breaks out of
    // the labelled block, it still holds the id that was not found.
    int id;
    missingId: {
      // Some ids come from com.valvarel.pixbe.R and others from com.caldebex.photon.R; both
      // must resolve to ids present in this layout.
      id = com.valvarel.pixbe.R.id.appbarLayout;
      View appbarLayout = rootView.findViewById(id);
      // Unlike the other lookups, a missing app bar skips the whole inner block instead of
      // breaking, which reaches the same throw with id still set to appbarLayout.
      if (appbarLayout != null) {
        ToolbarLayoutBinding binding_appbarLayout = ToolbarLayoutBinding.bind(appbarLayout);
        id = com.valvarel.pixbe.R.id.recyclerView;
        // Each cast assumes the view under that id has the declared type; a view of another type
        // gives a ClassCastException rather than the missing-view error.
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
        if (recyclerView == null) {
          break missingId;
        }

        id = R.id.setting_groups_name_background;
        ImageView settingGroupsNameBackground = (ImageView) rootView.findViewById(id);
        if (settingGroupsNameBackground == null) {
          break missingId;
        }

        id = R.id.setting_groups_name_commit;
        Button settingGroupsNameCommit = (Button) rootView.findViewById(id);
        if (settingGroupsNameCommit == null) {
          break missingId;
        }

        id = R.id.setting_groups_name_edittext;
        XEditText settingGroupsNameEdittext = (XEditText) rootView.findViewById(id);
        if (settingGroupsNameEdittext == null) {
          break missingId;
        }

        id = R.id.setting_groups_name_tips;
        TextView settingGroupsNameTips = (TextView) rootView.findViewById(id);
        if (settingGroupsNameTips == null) {
          break missingId;
        }

        return new ActivityInterestGroupsNameBinding((RelativeLayout) rootView, binding_appbarLayout,
            recyclerView, settingGroupsNameBackground, settingGroupsNameCommit,
            settingGroupsNameEdittext, settingGroupsNameTips);
      }
    }
    // getResourceName turns the int id into a name of the form package:id/entry, so if only the
    // commit button were missing, the message would end with id/setting_groups_name_commit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
