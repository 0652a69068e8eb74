/*
 * Wraps the inflated activity_apply_with_drawal layout and holds typed, non-null references to its
 * thirteen child views, so callers never repeat findViewById. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up every child by ID and either returns a complete
 * binding or throws, so a partly filled binding is never produced. All fields are final and set
 * once in the private constructor, so a binding always reflects the single tree it was built from.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ActivityApplyWithDrawalBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which narrows the ViewBinding return type to LinearLayout
   * so callers can use it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyWithdraw;

  @NonNull
  public final EditText etAlipay;

  @NonNull
  public final TextView hintWechatBind;

  @NonNull
  public final TextView hintWithdraw;

  @NonNull
  public final TextView inputUnit;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final TextView tipContent;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView wechatNicknameBind;

  @NonNull
  public final TextView wechatNicknameUnbind;

  @NonNull
  public final EditText withdrawNumber;

  /**
   * Private, so instances come only from bind, which has already found every argument in the tree
   * before calling this.
   */
  private ActivityApplyWithDrawalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applyWithdraw, @NonNull EditText etAlipay, @NonNull TextView hintWechatBind,
      @NonNull TextView hintWithdraw, @NonNull TextView inputUnit, @NonNull LinearLayout llAlipay,
      @NonNull LinearLayout llWechat, @NonNull TextView tipContent, @NonNull TextView tvAlipay,
      @NonNull TextView tvWechat, @NonNull TextView wechatNicknameBind,
      @NonNull TextView wechatNicknameUnbind, @NonNull EditText withdrawNumber) {
    this.rootView = rootView;
    this.applyWithdraw = applyWithdraw;
    this.etAlipay = etAlipay;
    this.hintWechatBind = hintWechatBind;
    this.hintWithdraw = hintWithdraw;
    this.inputUnit = inputUnit;
    this.llAlipay = llAlipay;
    this.llWechat = llWechat;
    this.tipContent = tipContent;
    this.tvAlipay = tvAlipay;
    this.tvWechat = tvWechat;
    this.wechatNicknameBind = wechatNicknameBind;
    this.wechatNicknameUnbind = wechatNicknameUnbind;
    this.withdrawNumber = withdrawNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root has no parent and its layout_ attributes
   * get no parent-generated params; the caller adds it itself, for example with
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityApplyWithDrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyWithDrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested. With false, inflate
    // returns the layout's own root rather than the parent, and bind needs that root; parent only
    // supplies layout params during inflation.
    View root = inflater.inflate(R.layout.activity_apply_with_drawal, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyWithDrawalBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the ID that failed. Only
    // the first missing view in lookup order is reported; the later views are never checked.
    missingId: {
      // IDs come from com.valvarel.pixbe.R while the layout comes from this package's R; both
      // must resolve to the same values for the lookups to succeed.
      id = com.valvarel.pixbe.R.id.apply_withdraw;
      TextView applyWithdraw = rootView.findViewById(com.valvarel.pixbe.R.id.apply_withdraw);
      if (applyWithdraw == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.et_alipay;
      EditText etAlipay = rootView.findViewById(com.valvarel.pixbe.R.id.et_alipay);
      if (etAlipay == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.hint_wechat_bind;
      TextView hintWechatBind = rootView.findViewById(com.valvarel.pixbe.R.id.hint_wechat_bind);
      if (hintWechatBind == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.hint_withdraw;
      TextView hintWithdraw = rootView.findViewById(com.valvarel.pixbe.R.id.hint_withdraw);
      if (hintWithdraw == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.input_unit;
      TextView inputUnit = rootView.findViewById(com.valvarel.pixbe.R.id.input_unit);
      if (inputUnit == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.ll_alipay;
      LinearLayout llAlipay = rootView.findViewById(com.valvarel.pixbe.R.id.ll_alipay);
      if (llAlipay == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.ll_wechat;
      LinearLayout llWechat = rootView.findViewById(com.valvarel.pixbe.R.id.ll_wechat);
      if (llWechat == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tip_content;
      TextView tipContent = rootView.findViewById(com.valvarel.pixbe.R.id.tip_content);
      if (tipContent == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tv_alipay;
      TextView tvAlipay = rootView.findViewById(com.valvarel.pixbe.R.id.tv_alipay);
      if (tvAlipay == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tv_wechat;
      TextView tvWechat = rootView.findViewById(com.valvarel.pixbe.R.id.tv_wechat);
      if (tvWechat == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.wechat_nickname_bind;
      TextView wechatNicknameBind = rootView.findViewById(com.valvarel.pixbe.R.id.wechat_nickname_bind);
      if (wechatNicknameBind == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.wechat_nickname_unbind;
      TextView wechatNicknameUnbind = rootView.findViewById(com.valvarel.pixbe.R.id.wechat_nickname_unbind);
      if (wechatNicknameUnbind == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.withdraw_number;
      EditText withdrawNumber = rootView.findViewById(com.valvarel.pixbe.R.id.withdraw_number);
      if (withdrawNumber == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityApplyWithDrawalBinding((LinearLayout) rootView, applyWithdraw, etAlipay,
          hintWechatBind, hintWithdraw, inputUnit, llAlipay, llWechat, tipContent, tvAlipay,
          tvWechat, wechatNicknameBind, wechatNicknameUnbind, withdrawNumber);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view. For example, if tipContent is absent, the text ends in id/tip_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
