/*
 * Binds a toolbar layout with an AppBarLayout root to a share image button, the inner Toolbar and
 * its title text. inflate creates the view from R.layout.toolbar_layout_withshare and delegates to
 * bind. bind casts the root and then looks up the three children in a fixed order. The first
 * missing child stops the lookups and raises a NullPointerException naming its resource. The root
 * is exposed both through getRoot() and as appbarLayout.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarLayoutWithshareBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Holds the same object as rootView, since bind casts the root for each field.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ToolbarLayoutWithshareBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView shareBtn, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.shareBtn = shareBtn;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutWithshareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutWithshareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; when attachToParent is true it must
    // not be null, because addView is called on it below.
    View root = inflater.inflate(R.layout.toolbar_layout_withshare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutWithshareBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each failed check breaks to the exception below. For example, if toolbar is absent,
    // share_btn has been found and id is left at toolbar, so toolbar_title is never looked up.
    missingId: {
      // The root is cast before the lookups, so a root that is not an AppBarLayout throws
      // ClassCastException first.
      AppBarLayout appbarLayout = (AppBarLayout) rootView;

      id = com.valvarel.pixbe.R.id.share_btn;
      ImageView shareBtn = rootView.findViewById(id);
      if (shareBtn == null) {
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

      return new ToolbarLayoutWithshareBinding((AppBarLayout) rootView, appbarLayout, shareBtn,
          toolbar, toolbarTitle);
    }
    // Resolves the id that failed into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
