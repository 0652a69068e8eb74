/*
 * Binds the digital coin screen's layout: a LinearLayout root with a toolbar binding, coin count
 * and protocol texts, two payment option rows, a payment type label, a list, a swipe-refresh
 * layout, a multi-state view, and coupon and count labels. The inflate overloads inflate
 * activity_digital_coin and call bind, which resolves twelve ids in sequence. bind builds the
 * object only when each id matches a view under the root. When a lookup fails, it throws a
 * NullPointerException whose message carries that id's resource name, which shows which view the
 * layout lacks.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;
import com.kennyc.view.MultiStateView;

public final class ActivityDigitalCoinBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so bind only succeeds with a root of that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarLayoutNoShadowBinding appbarLayoutNoShadow;

  @NonNull
  public final TextView coinNum;

  @NonNull
  public final TextView coinProtocol;

  /**
   * One container per payment option; both must exist in the layout for bind to succeed.
   */
  @NonNull
  public final LinearLayout llPayAlipay;

  @NonNull
  public final LinearLayout llPayWechat;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final TextView payTypeText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found by its own id, separately from recyclerView, so each is checked on its own whether or
   * not one contains the other.
   */
  @NonNull
  public final PixSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tipsCoupon;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView unableNum;

  /**
   * Every view arrives already checked as non-null, which is why the fields can carry NonNull with
   * no checks here.
   */
  private ActivityDigitalCoinBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarLayoutNoShadowBinding appbarLayoutNoShadow, @NonNull TextView coinNum,
      @NonNull TextView coinProtocol, @NonNull LinearLayout llPayAlipay,
      @NonNull LinearLayout llPayWechat, @NonNull MultiStateView multiStateView,
      @NonNull TextView payTypeText, @NonNull RecyclerView recyclerView,
      @NonNull PixSwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tipsCoupon,
      @NonNull TextView tvCoinNum, @NonNull TextView unableNum) {
    this.rootView = rootView;
    this.appbarLayoutNoShadow = appbarLayoutNoShadow;
    this.coinNum = coinNum;
    this.coinProtocol = coinProtocol;
    this.llPayAlipay = llPayAlipay;
    this.llPayWechat = llPayWechat;
    this.multiStateView = multiStateView;
    this.payTypeText = payTypeText;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tipsCoupon = tipsCoupon;
    this.tvCoinNum = tvCoinNum;
    this.unableNum = unableNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDigitalCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params unless attachToParent is true; a null parent with
   * attachToParent true fails at parent.addView.
   */
  @NonNull
  public static ActivityDigitalCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_digital_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDigitalCoinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, starting with the toolbar. The first null ends the block and
    // leaves id set to that view's id.
    missingId: {
      id = com.valvarel.pixbe.R.id.appbarLayout_noShadow;
      View appbarLayoutNoShadow = rootView.findViewById(id);
      if (appbarLayoutNoShadow == null) {
        break missingId;
      }
      ToolbarLayoutNoShadowBinding binding_appbarLayoutNoShadow = ToolbarLayoutNoShadowBinding.bind(appbarLayoutNoShadow);

      id = R.id.coin_num;
      TextView coinNum = rootView.findViewById(id);
      if (coinNum == null) {
        break missingId;
      }

      id = R.id.coin_protocol;
      TextView coinProtocol = rootView.findViewById(id);
      if (coinProtocol == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.ll_pay_alipay;
      LinearLayout llPayAlipay = rootView.findViewById(id);
      if (llPayAlipay == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.ll_pay_wechat;
      LinearLayout llPayWechat = rootView.findViewById(id);
      if (llPayWechat == null) {
        break missingId;
      }

      id = R.id.multiStateView;
      MultiStateView multiStateView = rootView.findViewById(id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.pay_type_text;
      TextView payTypeText = rootView.findViewById(id);
      if (payTypeText == null) {
        break missingId;
      }

      // This list is looked up under recycler_view, while the crop-avatar binding finds its list
      // under recyclerView, so the two layouts use different ids for their lists.
      id = com.valvarel.pixbe.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.swipeRefreshLayout;
      PixSwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tips_coupon;
      TextView tipsCoupon = rootView.findViewById(id);
      if (tipsCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coin_num;
      TextView tvCoinNum = rootView.findViewById(id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.unable_num;
      TextView unableNum = rootView.findViewById(id);
      if (unableNum == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws a ClassCastException rather than the
      // missing-view error.
      return new ActivityDigitalCoinBinding((LinearLayout) rootView, binding_appbarLayoutNoShadow,
          coinNum, coinProtocol, llPayAlipay, llPayWechat, multiStateView, payTypeText, recyclerView,
          swipeRefreshLayout, tipsCoupon, tvCoinNum, unableNum);
    }
    // getResourceName turns the int id into a readable name. If unable_num, the last lookup, is
    // missing, the message ends in id/unable_num rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
