/*
 * Gives typed access to the account entry screen's inflated view tree: its root RelativeLayout and
 * nine child views, held as final fields. Either inflate overload inflates the layout and passes
 * the root to bind, and bind can also be called on a tree that is already inflated. bind looks up
 * every child by id and builds an instance only when all nine are found; otherwise it throws.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ActivityAccountEntryLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as the concrete RelativeLayout
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView checkProtocol;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout loginBtn;

  @NonNull
  public final TextView registerBtn;

  @NonNull
  public final TextView registerStroll;

  @NonNull
  public final TextView userProtocol;

  @NonNull
  public final LinearLayout wechatBtn;

  @NonNull
  public final LinearLayout weiboBtn;

  /**
   * The constructor is private, so instances come only from bind, which passes it nothing until
   * every lookup has succeeded.
   */
  private ActivityAccountEntryLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBtn, @NonNull ImageView checkProtocol, @NonNull ImageView ivLogo,
      @NonNull LinearLayout loginBtn, @NonNull TextView registerBtn,
      @NonNull TextView registerStroll, @NonNull TextView userProtocol,
      @NonNull LinearLayout wechatBtn, @NonNull LinearLayout weiboBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.checkProtocol = checkProtocol;
    this.ivLogo = ivLogo;
    this.loginBtn = loginBtn;
    this.registerBtn = registerBtn;
    this.registerStroll = registerStroll;
    this.userProtocol = userProtocol;
    this.wechatBtn = wechatBtn;
    this.weiboBtn = weiboBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountEntryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is inflated with no parent and gets no layout params
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountEntryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the parent only supplies layout params here and
    // attaching is a separate step.
    View root = inflater.inflate(R.layout.activity_account_entry_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountEntryLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in a fixed order, so when several views are missing only the first one, such
    // as back_btn before check_protocol, is named in the exception.
    missingId: {
      // This id is read from the com.valvarel.pixbe R class, not this package's R, so the layout
      // must use that resource's id for this view.
      id = com.valvarel.pixbe.R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.check_protocol;
      ImageView checkProtocol = rootView.findViewById(id);
      if (checkProtocol == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.login_btn;
      LinearLayout loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.register_btn;
      TextView registerBtn = rootView.findViewById(id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.register_stroll;
      TextView registerStroll = rootView.findViewById(id);
      if (registerStroll == null) {
        break missingId;
      }

      id = R.id.user_protocol;
      TextView userProtocol = rootView.findViewById(id);
      if (userProtocol == null) {
        break missingId;
      }

      id = R.id.wechat_btn;
      LinearLayout wechatBtn = rootView.findViewById(id);
      if (wechatBtn == null) {
        break missingId;
      }

      id = R.id.weibo_btn;
      LinearLayout weiboBtn = rootView.findViewById(id);
      if (weiboBtn == null) {
        break missingId;
      }

      // The cast expects the root to be a RelativeLayout; any other root type throws
      // ClassCastException even when every id is found.
      return new ActivityAccountEntryLayoutBinding((RelativeLayout) rootView, backBtn,
          checkProtocol, ivLogo, loginBtn, registerBtn, registerStroll, userProtocol, wechatBtn,
          weiboBtn);
    }
    // Reached only through a break, with id still holding the id that failed; getResourceName
    // gives the package:type/entry form, so a missing weibo_btn produces a message ending in
    // id/weibo_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
