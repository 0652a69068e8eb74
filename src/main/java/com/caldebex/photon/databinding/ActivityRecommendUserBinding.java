/*
 * Gives typed access to the tab strip, toolbar, toolbar title, pager and divider view inside the
 * activity_recommend_user layout. An instance comes from inflate, which builds the tree and calls
 * bind, or from bind on a tree already inflated elsewhere. bind checks the five views in the order
 * the fields are declared. The private constructor keeps an instance from being made without that
 * check, so every field is non-null once an instance exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.caldebex.photon.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityRecommendUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tlRecommendUser;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ViewPager vpRecommendUser;

  /**
   * xLine is typed as a plain View, so callers get no subclass methods through it.
   */
  @NonNull
  public final View xLine;

  private ActivityRecommendUserBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tlRecommendUser, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull ViewPager vpRecommendUser, @NonNull View xLine) {
    this.rootView = rootView;
    this.tlRecommendUser = tlRecommendUser;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.vpRecommendUser = vpRecommendUser;
    this.xLine = xLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that builds a detached tree with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true, so the root is added only by the
    // addView below, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recommend_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendUserBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // On a null lookup the break skips the constructor and falls through to the throw, with id
    // still holding the resource being sought.
    missingId: {
      id = R.id.tl_recommend_user;
      TabLayout tlRecommendUser = rootView.findViewById(R.id.tl_recommend_user);
      if (tlRecommendUser == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(com.valvarel.pixbe.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(com.valvarel.pixbe.R.id.toolbar_title);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.vp_recommend_user;
      ViewPager vpRecommendUser = rootView.findViewById(R.id.vp_recommend_user);
      if (vpRecommendUser == null) {
        break missingId;
      }

      id = R.id.x_line;
      View xLine = rootView.findViewById(R.id.x_line);
      if (xLine == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast needs the root to be a LinearLayout.
      return new ActivityRecommendUserBinding((LinearLayout) rootView, tlRecommendUser, toolbar,
          toolbarTitle, vpRecommendUser, xLine);
    }
    // Converting the id to a name makes the error point at the layout entry, for example
    // package:id/x_line when the divider is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
