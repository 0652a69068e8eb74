/*
 * Binds the activity_user_power2 layout, whose root must be a RelativeLayout, to typed references
 * for fifteen required children, among them a WebView, a NestedScrollView and a MultiStateView
 * from an external library. The inflate overloads create the tree from the layout resource and
 * pass its root to bind, which may also be given a tree inflated elsewhere. bind checks each child
 * by id in a fixed order, mixing ids from this module's R with ids from another package's R, and
 * throws a NullPointerException with the first missing id's resource name. The binding only stores
 * references and adds no behaviour to the views.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.kennyc.view.MultiStateView;

public final class ActivityUserPower2Binding implements ViewBinding {
  /**
   * Kept private; getRoot() returns it as RelativeLayout, narrowing the View type that ViewBinding
   * declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button chargePower;

  @NonNull
  public final TextView currentTime;

  /**
   * Typed as plain View, so any view class can back the divider id in the layout.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView openNowText;

  @NonNull
  public final LinearLayout relaTicket;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final MultiStateView statusView;

  @NonNull
  public final TextView userPowerPercent;

  @NonNull
  public final ImageView userPowerProgress;

  @NonNull
  public final TextView vipSubText;

  @NonNull
  public final TextView vipTitle;

  @NonNull
  public final RelativeLayout viplayout;

  @NonNull
  public final TextView voucherCountText;

  @NonNull
  public final TextView voucherPowerCount;

  /**
   * Only stored here; any WebView settings or page loading are left to whoever holds the binding.
   */
  @NonNull
  public final WebView webView;

  private ActivityUserPower2Binding(@NonNull RelativeLayout rootView, @NonNull Button chargePower,
      @NonNull TextView currentTime, @NonNull View divider, @NonNull TextView openNowText,
      @NonNull LinearLayout relaTicket, @NonNull NestedScrollView scrollview,
      @NonNull MultiStateView statusView, @NonNull TextView userPowerPercent,
      @NonNull ImageView userPowerProgress, @NonNull TextView vipSubText,
      @NonNull TextView vipTitle, @NonNull RelativeLayout viplayout,
      @NonNull TextView voucherCountText, @NonNull TextView voucherPowerCount,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.chargePower = chargePower;
    this.currentTime = currentTime;
    this.divider = divider;
    this.openNowText = openNowText;
    this.relaTicket = relaTicket;
    this.scrollview = scrollview;
    this.statusView = statusView;
    this.userPowerPercent = userPowerPercent;
    this.userPowerProgress = userPowerProgress;
    this.vipSubText = vipSubText;
    this.vipTitle = vipTitle;
    this.viplayout = viplayout;
    this.voucherCountText = voucherCountText;
    this.voucherPowerCount = voucherPowerCount;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserPower2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPower2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params for the root; attachment is left to attachToParent, and
    // parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.activity_user_power2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPower2Binding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set, which is then reported.
    int id;
    missingId: {
      id = R.id.charge_power;
      Button chargePower = rootView.findViewById(id);
      if (chargePower == null) {
        break missingId;
      }

      // current_time, divider, scrollview and web_view resolve through the other package's R
      // class, so the layout must assign those exact ids.
      id = com.valvarel.pixbe.R.id.current_time;
      TextView currentTime = rootView.findViewById(id);
      if (currentTime == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.open_now_text;
      TextView openNowText = rootView.findViewById(id);
      if (openNowText == null) {
        break missingId;
      }

      id = R.id.rela_ticket;
      LinearLayout relaTicket = rootView.findViewById(id);
      if (relaTicket == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.scrollview;
      NestedScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.status_view;
      // findViewById is generic, so the result is cast to MultiStateView on assignment; a view of
      // another class under status_view throws ClassCastException instead of being reported as
      // missing.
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

      id = R.id.vip_sub_text;
      TextView vipSubText = rootView.findViewById(id);
      if (vipSubText == null) {
        break missingId;
      }

      id = R.id.vip_title;
      TextView vipTitle = rootView.findViewById(id);
      if (vipTitle == null) {
        break missingId;
      }

      id = R.id.viplayout;
      RelativeLayout viplayout = rootView.findViewById(id);
      if (viplayout == null) {
        break missingId;
      }

      id = R.id.voucher_count_text;
      TextView voucherCountText = rootView.findViewById(id);
      if (voucherCountText == null) {
        break missingId;
      }

      id = R.id.voucher_power_count;
      TextView voucherPowerCount = rootView.findViewById(id);
      if (voucherPowerCount == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // All fifteen children were found; the RelativeLayout cast comes only now, so a root of
      // another type fails after every lookup has run.
      return new ActivityUserPower2Binding((RelativeLayout) rootView, chargePower, currentTime,
          divider, openNowText, relaTicket, scrollview, statusView, userPowerPercent,
          userPowerProgress, vipSubText, vipTitle, viplayout, voucherCountText, voucherPowerCount,
          webView);
    }
    // Example: if voucher_count_text is the first absent view, id equals R.id.voucher_count_text
    // here and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
