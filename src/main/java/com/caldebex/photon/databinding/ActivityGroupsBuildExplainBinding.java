/*
 * Binds the groups build explain layout: a RelativeLayout root with a toolbar include, a create
 * button, a frame, an image and three text views. inflate inflates the layout and calls bind,
 * which checks each ID in field order. The toolbar include is wrapped in its own
 * ToolbarLayoutNoShadowBinding through that class's bind. Two fields reference the root, the
 * private rootView_ returned by getRoot and the public rootView, and both are set from the same
 * object passed to bind.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ActivityGroupsBuildExplainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ToolbarLayoutNoShadowBinding appbarLayout;

  @NonNull
  public final TextView btnCreateGroup;

  @NonNull
  public final FrameLayout flCreateExplain;

  @NonNull
  public final ImageView imageProtocol;

  /**
   * Holds the same object as rootView_, because bind passes the root view for both.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvBuildNotice;

  @NonNull
  public final TextView tvBuildNoticeDes;

  @NonNull
  public final TextView tvTitle;

  private ActivityGroupsBuildExplainBinding(@NonNull RelativeLayout rootView_,
      @NonNull ToolbarLayoutNoShadowBinding appbarLayout, @NonNull TextView btnCreateGroup,
      @NonNull FrameLayout flCreateExplain, @NonNull ImageView imageProtocol,
      @NonNull RelativeLayout rootView, @NonNull TextView tvBuildNotice,
      @NonNull TextView tvBuildNoticeDes, @NonNull TextView tvTitle) {
    this.rootView_ = rootView_;
    this.appbarLayout = appbarLayout;
    this.btnCreateGroup = btnCreateGroup;
    this.flCreateExplain = flCreateExplain;
    this.imageProtocol = imageProtocol;
    this.rootView = rootView;
    this.tvBuildNotice = tvBuildNotice;
    this.tvBuildNoticeDes = tvBuildNoticeDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityGroupsBuildExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupsBuildExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView is called next when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_groups_build_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupsBuildExplainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      View appbarLayout = rootView.findViewById(com.valvarel.pixbe.R.id.appbarLayout);
      if (appbarLayout == null) {
        id = com.valvarel.pixbe.R.id.appbarLayout;
        break missingId;
      }
      // The include is bound as a nested binding as soon as its root is found, before the
      // remaining lookups run.
      ToolbarLayoutNoShadowBinding binding_appbarLayout = ToolbarLayoutNoShadowBinding.bind(appbarLayout);
      TextView btnCreateGroup = rootView.findViewById(com.valvarel.pixbe.R.id.btn_create_group);
      if (btnCreateGroup == null) {
        id = com.valvarel.pixbe.R.id.btn_create_group;
        break missingId;
      }
      // This ID and tv_build_notice_des come from com.caldebex.photon.R, unlike the others, so
      // they must match the IDs the layout actually uses.
      FrameLayout flCreateExplain = rootView.findViewById(R.id.fl_create_explain);
      if (flCreateExplain == null) {
        id = R.id.fl_create_explain;
        break missingId;
      }
      ImageView imageProtocol = rootView.findViewById(com.valvarel.pixbe.R.id.image_protocol);
      if (imageProtocol == null) {
        id = com.valvarel.pixbe.R.id.image_protocol;
        break missingId;
      }
      // The cast runs before the last three lookups. A root that is not a RelativeLayout throws
      // ClassCastException even when later views are missing, so their missing IDs are never
      // reported.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      TextView tvBuildNotice = rootView.findViewById(com.valvarel.pixbe.R.id.tv_build_notice);
      if (tvBuildNotice == null) {
        id = com.valvarel.pixbe.R.id.tv_build_notice;
        break missingId;
      }
      TextView tvBuildNoticeDes = rootView.findViewById(R.id.tv_build_notice_des);
      if (tvBuildNoticeDes == null) {
        id = R.id.tv_build_notice_des;
        break missingId;
      }
      TextView tvTitle = rootView.findViewById(com.valvarel.pixbe.R.id.tv_title);
      if (tvTitle == null) {
        id = com.valvarel.pixbe.R.id.tv_title;
        break missingId;
      }
      // Arguments follow the constructor's order, with the root first and then the fields in name
      // order; rootView2 fills the public rootView slot. Swapping two arguments of the same type,
      // such as the three TextViews, would still compile.
      return new ActivityGroupsBuildExplainBinding((RelativeLayout) rootView, binding_appbarLayout,
          btnCreateGroup, flCreateExplain, imageProtocol, rootView2, tvBuildNotice, tvBuildNoticeDes,
          tvTitle);
    }
    // The name is that of whichever of the eight lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
