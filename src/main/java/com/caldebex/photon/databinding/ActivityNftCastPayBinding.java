/*
 * Binds the activity_nft_cast_pay layout, with a LinearLayout root, to fourteen public view
 * fields. These are two checkboxes, each with an icon, labels and a ConstraintLayout row, plus a
 * pay button, a cancel TextView and a divider view. inflate inflates the layout detached,
 * optionally adds it to a parent, and passes the root to bind. bind resolves all fourteen ids in a
 * fixed order, casting each to its field type, and throws NullPointerException naming the first id
 * not found. One id is taken from a different R class than the others, so that id must exist in
 * the inflated tree.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ActivityNftCastPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * checkboxAlipay and checkboxWechat are two independent CheckBox fields. Nothing here links
   * them, so any exclusive choice between them is up to the code that uses this binding.
   */
  @NonNull
  public final CheckBox checkboxAlipay;

  @NonNull
  public final CheckBox checkboxWechat;

  @NonNull
  public final ImageView iconAlipay;

  @NonNull
  public final ImageView iconWechatPay;

  @NonNull
  public final TextView inputPayCancel;

  @NonNull
  public final ConstraintLayout layoutAlipay;

  @NonNull
  public final ConstraintLayout layoutWechat;

  /**
   * This is kept as a plain View, so any view type under line_alipay is accepted.
   */
  @NonNull
  public final View lineAlipay;

  @NonNull
  public final LinearLayout llInputPay;

  @NonNull
  public final TextView payButton;

  @NonNull
  public final TextView recommendPayAlipay;

  @NonNull
  public final TextView recommendPayWechat;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvWechatpay;

  private ActivityNftCastPayBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxAlipay, @NonNull CheckBox checkboxWechat,
      @NonNull ImageView iconAlipay, @NonNull ImageView iconWechatPay,
      @NonNull TextView inputPayCancel, @NonNull ConstraintLayout layoutAlipay,
      @NonNull ConstraintLayout layoutWechat, @NonNull View lineAlipay,
      @NonNull LinearLayout llInputPay, @NonNull TextView payButton,
      @NonNull TextView recommendPayAlipay, @NonNull TextView recommendPayWechat,
      @NonNull TextView tvAlipay, @NonNull TextView tvWechatpay) {
    this.rootView = rootView;
    this.checkboxAlipay = checkboxAlipay;
    this.checkboxWechat = checkboxWechat;
    this.iconAlipay = iconAlipay;
    this.iconWechatPay = iconWechatPay;
    this.inputPayCancel = inputPayCancel;
    this.layoutAlipay = layoutAlipay;
    this.layoutWechat = layoutWechat;
    this.lineAlipay = lineAlipay;
    this.llInputPay = llInputPay;
    this.payButton = payButton;
    this.recommendPayAlipay = recommendPayAlipay;
    this.recommendPayWechat = recommendPayWechat;
    this.tvAlipay = tvAlipay;
    this.tvWechatpay = tvWechatpay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNftCastPayBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent and false, so the view is neither attached nor given LayoutParams
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNftCastPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false so that root stays the layout root, which bind
    // needs for its LinearLayout cast.
    View root = inflater.inflate(R.layout.activity_nft_cast_pay, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNftCastPayBinding bind(@NonNull View rootView) {
    // This tracks the id being looked up. After a break it names the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.checkbox_alipay;
      // The cast throws ClassCastException if checkbox_alipay exists but is not a CheckBox. It
      // runs before the null check.
      CheckBox checkboxAlipay = (CheckBox) rootView.findViewById(id);
      if (checkboxAlipay == null) {
        break missingId;
      }

      id = R.id.checkbox_wechat;
      CheckBox checkboxWechat = (CheckBox) rootView.findViewById(id);
      if (checkboxWechat == null) {
        break missingId;
      }

      id = R.id.icon_alipay;
      ImageView iconAlipay = (ImageView) rootView.findViewById(id);
      if (iconAlipay == null) {
        break missingId;
      }

      id = R.id.icon_wechat_pay;
      ImageView iconWechatPay = (ImageView) rootView.findViewById(id);
      if (iconWechatPay == null) {
        break missingId;
      }

      id = R.id.input_pay_cancel;
      TextView inputPayCancel = (TextView) rootView.findViewById(id);
      if (inputPayCancel == null) {
        break missingId;
      }

      id = R.id.layout_alipay;
      ConstraintLayout layoutAlipay = (ConstraintLayout) rootView.findViewById(id);
      if (layoutAlipay == null) {
        break missingId;
      }

      id = R.id.layout_wechat;
      ConstraintLayout layoutWechat = (ConstraintLayout) rootView.findViewById(id);
      if (layoutWechat == null) {
        break missingId;
      }

      id = R.id.line_alipay;
      // With no cast here, only a null result can fail this lookup, and a view of any type passes.
      View lineAlipay = rootView.findViewById(id);
      if (lineAlipay == null) {
        break missingId;
      }

      id = R.id.ll_input_pay;
      LinearLayout llInputPay = (LinearLayout) rootView.findViewById(id);
      if (llInputPay == null) {
        break missingId;
      }

      id = R.id.pay_button;
      TextView payButton = (TextView) rootView.findViewById(id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.recommend_pay_alipay;
      TextView recommendPayAlipay = (TextView) rootView.findViewById(id);
      if (recommendPayAlipay == null) {
        break missingId;
      }

      id = R.id.recommend_pay_wechat;
      TextView recommendPayWechat = (TextView) rootView.findViewById(id);
      if (recommendPayWechat == null) {
        break missingId;
      }

      // Unlike the other ids in this layout, tv_alipay is resolved through the com.valvarel.pixbe
      // R class.
      id = com.valvarel.pixbe.R.id.tv_alipay;
      TextView tvAlipay = (TextView) rootView.findViewById(id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tv_wechatpay;
      TextView tvWechatpay = (TextView) rootView.findViewById(id);
      if (tvWechatpay == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type surfaces as ClassCastException only after
      // all fourteen lookups succeed.
      return new ActivityNftCastPayBinding((LinearLayout) rootView, checkboxAlipay, checkboxWechat,
          iconAlipay, iconWechatPay, inputPayCancel, layoutAlipay, layoutWechat, lineAlipay,
          llInputPay, payButton, recommendPayAlipay, recommendPayWechat, tvAlipay, tvWechatpay);
    }
    // For example, if tv_wechatpay is the only absent view, every earlier lookup passes, id ends
    // as R.id.tv_wechatpay, and the message carries its package:id/tv_wechatpay name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
