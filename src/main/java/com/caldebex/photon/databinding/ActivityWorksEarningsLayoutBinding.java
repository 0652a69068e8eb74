/*
 * Binds the works-earnings activity layout, whose root is a PixSwipeRefreshLayout, to typed public
 * fields. Both inflate overloads end in bind. bind looks up each required child by id inside the
 * root and throws if any is missing, so a returned binding never holds a null field. The
 * swipe-refresh field and the private root are the same object, because bind uses the root itself
 * for that field instead of looking it up by id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;

/**
 * ActivityWorksEarningsLayoutBinding
 */
public final class ActivityWorksEarningsLayoutBinding implements ViewBinding {
  @NonNull
  private final PixSwipeRefreshLayout rootView;

  @NonNull
  public final RelativeLayout actionbarLayout;

  @NonNull
  public final ImageView backBtn;

  /**
   * Same object as rootView, since bind assigns the cast root here, so a listener set through
   * either reference lands on one view.
   */
  @NonNull
  public final PixSwipeRefreshLayout earningsListRefreshView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView worksEarningsRaiders;

  private ActivityWorksEarningsLayoutBinding(@NonNull PixSwipeRefreshLayout rootView,
      @NonNull RelativeLayout actionbarLayout, @NonNull ImageView backBtn,
      @NonNull PixSwipeRefreshLayout earningsListRefreshView, @NonNull View lineView,
      @NonNull TextView toolbarTitle, @NonNull TextView worksEarningsRaiders) {
    this.rootView = rootView;
    this.actionbarLayout = actionbarLayout;
    this.backBtn = backBtn;
    this.earningsListRefreshView = earningsListRefreshView;
    this.lineView = lineView;
    this.toolbarTitle = toolbarTitle;
    this.worksEarningsRaiders = worksEarningsRaiders;
  }

  @Override
  @NonNull
  public PixSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorksEarningsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorksEarningsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, and false makes the call
    // return the inflated root instead of parent; attaching is then done by hand. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_works_earnings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorksEarningsLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.actionbar_layout;
      RelativeLayout actionbarLayout = rootView.findViewById(id);
      if (actionbarLayout == null) {
        break missingId;
      }

      // back_btn and toolbar_title are taken from the com.valvarel.pixbe R class rather than this
      // module's R; the search still runs only within rootView.
      id = com.valvarel.pixbe.R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, so a root of another class throws
      // ClassCastException after the first two checks pass and before the rest run.
      PixSwipeRefreshLayout earningsListRefreshView = (PixSwipeRefreshLayout) rootView;

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.works_earnings_raiders;
      TextView worksEarningsRaiders = rootView.findViewById(id);
      if (worksEarningsRaiders == null) {
        break missingId;
      }

      return new ActivityWorksEarningsLayoutBinding((PixSwipeRefreshLayout) rootView,
          actionbarLayout, backBtn, earningsListRefreshView, lineView, toolbarTitle,
          worksEarningsRaiders);
    }
    // id still holds the last id tried, so the message names the first missing view in lookup
    // order. For example, if line_view is absent, the two earlier checks passed and R.id.line_view
    // is resolved to its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
