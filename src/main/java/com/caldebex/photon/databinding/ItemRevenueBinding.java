/*
 * Wraps item_revenue, a ConstraintLayout root with an icon, three text views and a plain View.
 * inflate inflates the layout resource, attaches it to parent only on request, and hands the root
 * to bind. bind looks up all five children and either returns the filled holder or throws, naming
 * the first id that was absent.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemRevenueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRevenue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so any widget carrying this id satisfies it.
   */
  @NonNull
  public final View xLine;

  private ItemRevenueBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvContent, @NonNull TextView tvRevenue, @NonNull TextView tvTitle,
      @NonNull View xLine) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvRevenue = tvRevenue;
    this.tvTitle = tvTitle;
    this.xLine = xLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRevenueBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned view is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRevenueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on; parent only shapes the layout params, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.item_revenue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after the attach above, the inflated root stays in parent.
    return bind(root);
  }

  @NonNull
  public static ItemRevenueBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_revenue;
      TextView tvRevenue = rootView.findViewById(id);
      if (tvRevenue == null) {
        break missingId;
      }

      // This id comes from com.valvarel.pixbe.R, while the other ids here come from the app's R.
      id = com.valvarel.pixbe.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.x_line;
      // With the type View this lookup cannot fail on a cast, only on an absent id.
      View xLine = rootView.findViewById(id);
      if (xLine == null) {
        break missingId;
      }

      // The root cast runs last, so a non-ConstraintLayout root throws ClassCastException only
      // once every child has been found.
      return new ItemRevenueBinding((ConstraintLayout) rootView, ivIcon, tvContent, tvRevenue,
          tvTitle, xLine);
    }
    // id is whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
