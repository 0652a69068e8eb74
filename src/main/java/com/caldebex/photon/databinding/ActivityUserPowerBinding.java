/*
 * Keeps typed, non-null references to nine views of the activity_user_power layout, so callers
 * reach them as fields instead of looking each one up. A caller either calls one of the two
 * inflate overloads, which build the view tree and then hand its root to bind, or passes an
 * already inflated root straight to bind. bind resolves the views by ID in a fixed order and
 * builds the holder only when all of them are present. Otherwise it throws a NullPointerException
 * naming the resource. Nothing here attaches the root to a window; that is left to the caller
 * unless attachToParent is true.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.kennyc.view.MultiStateView;

/**
 * The constructor is private, so bind is the only way to get an instance, and every public field
 * of a returned object is already resolved.
 */
public final class ActivityUserPowerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button chargePower;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final FrameLayout powerDetail;

  @NonNull
  public final MultiStateView statusView;

  @NonNull
  public final TextView userPowerPercent;

  @NonNull
  public final ImageView userPowerProgress;

  @NonNull
  public final NestedScrollView userPowerScrollView;

  @NonNull
  public final TextView voucherCountText;

  @NonNull
  public final WebView webView;

  private ActivityUserPowerBinding(@NonNull LinearLayout rootView, @NonNull Button chargePower,
      @NonNull TextView currentTime, @NonNull FrameLayout powerDetail,
      @NonNull MultiStateView statusView, @NonNull TextView userPowerPercent,
      @NonNull ImageView userPowerProgress, @NonNull NestedScrollView userPowerScrollView,
      @NonNull TextView voucherCountText, @NonNull WebView webView) {
    this.rootView = rootView;
    this.chargePower = chargePower;
    this.currentTime = currentTime;
    this.powerDetail = powerDetail;
    this.statusView = statusView;
    this.userPowerPercent = userPowerPercent;
    this.userPowerProgress = userPowerProgress;
    this.userPowerScrollView = userPowerScrollView;
    this.voucherCountText = voucherCountText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserPowerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, so the
    // root's XML layout attributes take effect only once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params, and attaching
    // is always false here. With true, inflate would return the parent rather than the layout
    // root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_user_power, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent may be true only together with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPowerBinding bind(@NonNull View rootView) {
    // Look up each required view; stop at the first missing one and report its ID.
    int id;
    // A break jumps past the return to the code below, with id still holding the ID that failed.
    // If both power_detail and web_view are absent, the message names power_detail, since it is
    // checked third and web_view ninth.
    missingId: {
      id = R.id.charge_power;
      Button chargePower = rootView.findViewById(id);
      if (chargePower == null) {
        break missingId;
      }

      // This ID comes from the com.valvarel.pixbe R class rather than com.caldebex.photon.R,
      // so the layout must use that resource name for the lookup to succeed.
      id = com.valvarel.pixbe.R.id.current_time;
      TextView currentTime = rootView.findViewById(id);
      if (currentTime == null) {
        break missingId;
      }

      // Lookups follow the alphabetical order of the field names, and that order decides which
      // missing ID is reported first.
      id = R.id.power_detail;
      FrameLayout powerDetail = rootView.findViewById(id);
      if (powerDetail == null) {
        break missingId;
      }

      id = R.id.status_view;
      MultiStateView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.user_power_percent;
      TextView userPowerPercent = rootView.findViewById(id);
      if (userPowerPercent == null) {
        break missingId;
      }

      id = R.id.user_power_progress;
      ImageView userPowerProgress = rootView.findViewById(id);
      if (userPowerProgress == null) {
        break missingId;
      }

      id = R.id.user_power_scroll_view;
      NestedScrollView userPowerScrollView = rootView.findViewById(id);
      if (userPowerScrollView == null) {
        break missingId;
      }

      id = R.id.voucher_count_text;
      TextView voucherCountText = rootView.findViewById(id);
      if (voucherCountText == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityUserPowerBinding((LinearLayout) rootView, chargePower, currentTime,
          powerDetail, statusView, userPowerPercent, userPowerProgress, userPowerScrollView,
          voucherCountText, webView);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name, so the message
    // shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
