/*
 * Binds the views of the order-creation layout into one object. inflate turns the layout resource
 * into a view tree and passes its root to bind. bind looks up each required child by id and hands
 * them all to the private constructor. The lookups run in a fixed order inside a labelled block,
 * and the first one that returns null breaks out with its id still held, so that id's resource
 * name goes into a NullPointerException. The finished object keeps final references to views that
 * already exist, so reading its fields never searches the tree again.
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
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the root plus 29 child views, each assigned once by the constructor, which in this class
 * is called only from bind.
 */
public final class ActivityDigitalCreateOrderBinding implements ViewBinding {
  /**
   * Private, so callers reach the root through getRoot, whose return type narrows the ViewBinding
   * contract to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxAlipay;

  @NonNull
  public final CheckBox checkboxWallet;

  @NonNull
  public final CheckBox checkboxWechat;

  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final TextView create;

  @NonNull
  public final ImageView iconAlipay;

  @NonNull
  public final ImageView iconWallet;

  @NonNull
  public final ImageView iconWechatPay;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final ConstraintLayout layoutAlipay;

  @NonNull
  public final ConstraintLayout layoutWallet;

  @NonNull
  public final ConstraintLayout layoutWechat;

  @NonNull
  public final TextView moneyUnit;

  @NonNull
  public final TextView payButton;

  @NonNull
  public final LinearLayout payWaitLayout;

  @NonNull
  public final LinearLayout paymentContainer;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceDesc;

  @NonNull
  public final TextView priceUnit;

  @NonNull
  public final TextView recommendPayAlipay;

  @NonNull
  public final TextView recommendPayWallet;

  @NonNull
  public final TextView recommendPayWechat;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalMoney;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWallet;

  @NonNull
  public final TextView tvWalletInsufficient;

  @NonNull
  public final TextView tvWechatpay;

  /**
   * Stores each view as given with no null checks of its own, because bind has already broken out
   * on every null before it gets here.
   */
  private ActivityDigitalCreateOrderBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxAlipay, @NonNull CheckBox checkboxWallet,
      @NonNull CheckBox checkboxWechat, @NonNull RoundedImageView cover, @NonNull TextView create,
      @NonNull ImageView iconAlipay, @NonNull ImageView iconWallet, @NonNull ImageView iconWechatPay,
      @NonNull TextView infoTitle, @NonNull ConstraintLayout layoutAlipay,
      @NonNull ConstraintLayout layoutWallet, @NonNull ConstraintLayout layoutWechat,
      @NonNull TextView moneyUnit, @NonNull TextView payButton, @NonNull LinearLayout payWaitLayout,
      @NonNull LinearLayout paymentContainer, @NonNull TextView price, @NonNull TextView priceDesc,
      @NonNull TextView priceUnit, @NonNull TextView recommendPayAlipay,
      @NonNull TextView recommendPayWallet, @NonNull TextView recommendPayWechat,
      @NonNull TextView title, @NonNull TextView totalMoney, @NonNull TextView tvAlipay,
      @NonNull TextView tvTime, @NonNull TextView tvWallet, @NonNull TextView tvWalletInsufficient,
      @NonNull TextView tvWechatpay) {
    this.rootView = rootView;
    this.checkboxAlipay = checkboxAlipay;
    this.checkboxWallet = checkboxWallet;
    this.checkboxWechat = checkboxWechat;
    this.cover = cover;
    this.create = create;
    this.iconAlipay = iconAlipay;
    this.iconWallet = iconWallet;
    this.iconWechatPay = iconWechatPay;
    this.infoTitle = infoTitle;
    this.layoutAlipay = layoutAlipay;
    this.layoutWallet = layoutWallet;
    this.layoutWechat = layoutWechat;
    this.moneyUnit = moneyUnit;
    this.payButton = payButton;
    this.payWaitLayout = payWaitLayout;
    this.paymentContainer = paymentContainer;
    this.price = price;
    this.priceDesc = priceDesc;
    this.priceUnit = priceUnit;
    this.recommendPayAlipay = recommendPayAlipay;
    this.recommendPayWallet = recommendPayWallet;
    this.recommendPayWechat = recommendPayWechat;
    this.title = title;
    this.totalMoney = totalMoney;
    this.tvAlipay = tvAlipay;
    this.tvTime = tvTime;
    this.tvWallet = tvWallet;
    this.tvWalletInsufficient = tvWalletInsufficient;
    this.tvWechatpay = tvWechatpay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not resolved against any container and
   * nothing is attached.
   */
  @NonNull
  public static ActivityDigitalCreateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent must be false whenever parent is null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityDigitalCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes resolve against it, but attaching is
    // left to the explicit addView below. With attachToRoot true the inflater would return the
    // parent instead of the layout root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_digital_create_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout: the lookups search it and its
   * descendants, and the final cast throws ClassCastException for any other root type.
   */
  @NonNull
  public static ActivityDigitalCreateOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break, that
    // is, only when a lookup found nothing.
    missingId: {
      // Lookups run in field order, so when several views are absent only the first is named. If
      // both checkbox_wallet and price are missing, the break happens at checkbox_wallet and id
      // still holds that value.
      id = R.id.checkbox_alipay;
      CheckBox checkboxAlipay = rootView.findViewById(id);
      if (checkboxAlipay == null) {
        break missingId;
      }

      id = R.id.checkbox_wallet;
      CheckBox checkboxWallet = rootView.findViewById(id);
      if (checkboxWallet == null) {
        break missingId;
      }

      id = R.id.checkbox_wechat;
      CheckBox checkboxWechat = rootView.findViewById(id);
      if (checkboxWechat == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.cover;
      // findViewById casts its result to the declared type on assignment, so a view with this id
      // but another class throws ClassCastException here instead of taking the missing-id path.
      RoundedImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.create;
      TextView create = rootView.findViewById(id);
      if (create == null) {
        break missingId;
      }

      id = R.id.icon_alipay;
      ImageView iconAlipay = rootView.findViewById(id);
      if (iconAlipay == null) {
        break missingId;
      }

      id = R.id.icon_wallet;
      ImageView iconWallet = rootView.findViewById(id);
      if (iconWallet == null) {
        break missingId;
      }

      id = R.id.icon_wechat_pay;
      ImageView iconWechatPay = rootView.findViewById(id);
      if (iconWechatPay == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView infoTitle = rootView.findViewById(id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.layout_alipay;
      ConstraintLayout layoutAlipay = rootView.findViewById(id);
      if (layoutAlipay == null) {
        break missingId;
      }

      id = R.id.layout_wallet;
      ConstraintLayout layoutWallet = rootView.findViewById(id);
      if (layoutWallet == null) {
        break missingId;
      }

      id = R.id.layout_wechat;
      ConstraintLayout layoutWechat = rootView.findViewById(id);
      if (layoutWechat == null) {
        break missingId;
      }

      id = R.id.money_unit;
      TextView moneyUnit = rootView.findViewById(id);
      if (moneyUnit == null) {
        break missingId;
      }

      id = R.id.pay_button;
      TextView payButton = rootView.findViewById(id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.pay_wait_layout;
      LinearLayout payWaitLayout = rootView.findViewById(id);
      if (payWaitLayout == null) {
        break missingId;
      }

      id = R.id.payment_container;
      LinearLayout paymentContainer = rootView.findViewById(id);
      if (paymentContainer == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_desc;
      TextView priceDesc = rootView.findViewById(id);
      if (priceDesc == null) {
        break missingId;
      }

      id = R.id.price_unit;
      TextView priceUnit = rootView.findViewById(id);
      if (priceUnit == null) {
        break missingId;
      }

      id = R.id.recommend_pay_alipay;
      TextView recommendPayAlipay = rootView.findViewById(id);
      if (recommendPayAlipay == null) {
        break missingId;
      }

      id = R.id.recommend_pay_wallet;
      TextView recommendPayWallet = rootView.findViewById(id);
      if (recommendPayWallet == null) {
        break missingId;
      }

      id = R.id.recommend_pay_wechat;
      TextView recommendPayWechat = rootView.findViewById(id);
      if (recommendPayWechat == null) {
        break missingId;
      }

      id = androidx.room.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total_money;
      TextView totalMoney = rootView.findViewById(id);
      if (totalMoney == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tv_alipay;
      TextView tvAlipay = rootView.findViewById(id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_wallet;
      TextView tvWallet = rootView.findViewById(id);
      if (tvWallet == null) {
        break missingId;
      }

      id = R.id.tv_wallet_insufficient;
      TextView tvWalletInsufficient = rootView.findViewById(id);
      if (tvWalletInsufficient == null) {
        break missingId;
      }

      id = R.id.tv_wechatpay;
      TextView tvWechatpay = rootView.findViewById(id);
      if (tvWechatpay == null) {
        break missingId;
      }

      // Reached only after all 29 lookups found a view; this cast is what ties the binding to a
      // LinearLayout root.
      return new ActivityDigitalCreateOrderBinding((LinearLayout) rootView, checkboxAlipay,
          checkboxWallet, checkboxWechat, cover, create, iconAlipay, iconWallet, iconWechatPay,
          infoTitle, layoutAlipay, layoutWallet, layoutWechat, moneyUnit, payButton, payWaitLayout,
          paymentContainer, price, priceDesc, priceUnit, recommendPayAlipay, recommendPayWallet,
          recommendPayWechat, title, totalMoney, tvAlipay, tvTime, tvWallet, tvWalletInsufficient,
          tvWechatpay);
    }
    // id is the last value tried, which is the one that came back null; getResourceName turns it
    // into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a layout mismatch at bind time rather than later, as a null field
    // somewhere in the screen code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
