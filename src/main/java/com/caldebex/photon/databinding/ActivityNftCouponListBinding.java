/*
 * Holds typed references to the views of the coupon list layout, so callers can reach them without
 * repeated lookups. Either inflate method builds the layout and hands its root to bind. bind
 * resolves all ten child views and wraps them, together with the root, in one instance. bind is
 * the only caller of the private constructor, so every instance has all fields set. A layout
 * lacking one of the views fails at bind time rather than later, when a field is first used.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

/**
 * Every field is final and assigned once in the constructor, so a binding stays tied to the view
 * tree it was built from. Working with a new tree means calling bind or inflate again.
 */
public final class ActivityNftCouponListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView historyButton;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView messageLabel;

  @NonNull
  public final ImageView noDataImageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final TextView titleLabel;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null; the arguments are stored as given.
   */
  private ActivityNftCouponListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull View divider, @NonNull TextView historyButton,
      @NonNull ProgressBar loadingProgress, @NonNull TextView messageLabel,
      @NonNull ImageView noDataImageView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull Button retryButton,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.divider = divider;
    this.historyButton = historyButton;
    this.loadingProgress = loadingProgress;
    this.messageLabel = messageLabel;
    this.noDataImageView = noDataImageView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.retryButton = retryButton;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the root gets no
   * layout params from a container.
   */
  @NonNull
  public static ActivityNftCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNftCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it build layout params from that parent, and the attach is then done explicitly
    // below.
    View root = inflater.inflate(R.layout.activity_nft_coupon_list, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNftCouponListBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // throw below, with id still holding the ID that was not found. For example, if backButton and
    // divider resolve but historyButton does not, id is R.id.historyButton when control leaves the
    // block.
    missingId: {
      id = com.valvarel.pixbe.R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.historyButton;
      TextView historyButton = rootView.findViewById(id);
      if (historyButton == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.loadingProgress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.messageLabel;
      TextView messageLabel = rootView.findViewById(id);
      if (messageLabel == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.noDataImageView;
      ImageView noDataImageView = rootView.findViewById(id);
      if (noDataImageView == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.retryButton;
      Button retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = rootView.findViewById(id);
      if (titleLabel == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. A different root type throws
      // ClassCastException here, and only after all child lookups have succeeded.
      return new ActivityNftCouponListBinding((ConstraintLayout) rootView, backButton, divider,
          historyButton, loadingProgress, messageLabel, noDataImageView, recyclerView, refreshLayout,
          retryButton, titleLabel);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message reads
    // as a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
