/*
 * Keeps typed references to the user settings layout: an included toolbar wrapped in a
 * ToolbarLayoutBinding, a MultiImageView avatar and twenty-one TextViews. inflate builds the view
 * tree and hands its root to bind. bind resolves all twenty-three entries by ID in alphabetical
 * field order and binds the toolbar include through its own binding. It returns a holder only when
 * every view is found. Otherwise it throws a NullPointerException naming the first missing
 * resource. Every field is final and set once by the private constructor.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.shapeview.MultiImageView;

/**
 * The constructor is private, so instances come only from bind, and each of the twenty-three
 * fields is non-null on any object a caller receives.
 */
public final class ActivityUserSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view: the toolbar's child views are reached through its fields.
   */
  @NonNull
  public final ToolbarLayoutBinding appbarLayout;

  /**
   * Declared as MultiImageView, so the view with the user_avatar ID must be that class or a
   * subclass. findViewById's generic result is cast at the assignment in bind, and any other
   * widget type fails there with ClassCastException.
   */
  @NonNull
  public final MultiImageView userAvatar;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final TextView userGender;

  @NonNull
  public final TextView userIntro;

  @NonNull
  public final TextView userLocation;

  @NonNull
  public final TextView userNickname;

  @NonNull
  public final TextView userPhone;

  @NonNull
  public final TextView userSettingAvatar;

  @NonNull
  public final TextView userSettingEmail;

  @NonNull
  public final TextView userSettingGender;

  @NonNull
  public final TextView userSettingIntro;

  @NonNull
  public final TextView userSettingLocation;

  @NonNull
  public final TextView userSettingName;

  @NonNull
  public final TextView userSettingNickname;

  @NonNull
  public final TextView userSettingPhone;

  @NonNull
  public final TextView userSettingVerify;

  @NonNull
  public final TextView userSettingWeibo;

  @NonNull
  public final TextView userSettingWeixin;

  @NonNull
  public final TextView userUniqueAccount;

  @NonNull
  public final TextView userVerify;

  @NonNull
  public final TextView userWeibo;

  @NonNull
  public final TextView userWeixin;

  /**
   * Twenty-one of the arguments share the TextView type. Swapping two of them in the call from
   * bind still compiles but silently binds the wrong views, so the argument order must stay
   * matched to the parameter list.
   */
  private ActivityUserSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarLayoutBinding appbarLayout, @NonNull MultiImageView userAvatar,
      @NonNull TextView userEmail, @NonNull TextView userGender, @NonNull TextView userIntro,
      @NonNull TextView userLocation, @NonNull TextView userNickname, @NonNull TextView userPhone,
      @NonNull TextView userSettingAvatar, @NonNull TextView userSettingEmail,
      @NonNull TextView userSettingGender, @NonNull TextView userSettingIntro,
      @NonNull TextView userSettingLocation, @NonNull TextView userSettingName,
      @NonNull TextView userSettingNickname, @NonNull TextView userSettingPhone,
      @NonNull TextView userSettingVerify, @NonNull TextView userSettingWeibo,
      @NonNull TextView userSettingWeixin, @NonNull TextView userUniqueAccount,
      @NonNull TextView userVerify, @NonNull TextView userWeibo, @NonNull TextView userWeixin) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.userAvatar = userAvatar;
    this.userEmail = userEmail;
    this.userGender = userGender;
    this.userIntro = userIntro;
    this.userLocation = userLocation;
    this.userNickname = userNickname;
    this.userPhone = userPhone;
    this.userSettingAvatar = userSettingAvatar;
    this.userSettingEmail = userSettingEmail;
    this.userSettingGender = userSettingGender;
    this.userSettingIntro = userSettingIntro;
    this.userSettingLocation = userSettingLocation;
    this.userSettingName = userSettingName;
    this.userSettingNickname = userSettingNickname;
    this.userSettingPhone = userSettingPhone;
    this.userSettingVerify = userSettingVerify;
    this.userSettingWeibo = userSettingWeibo;
    this.userSettingWeixin = userSettingWeixin;
    this.userUniqueAccount = userUniqueAccount;
    this.userVerify = userVerify;
    this.userWeibo = userWeibo;
    this.userWeixin = userWeixin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout attributes are not turned into layout params until a
    // container adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false here and is done by addView below. With true, inflate would return the
    // parent, and bind would then search from the parent rather than from this layout's root.
    View root = inflater.inflate(R.layout.activity_user_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSettingBinding bind(@NonNull View rootView) {
    // Look up each required view; stop at the first missing one and report its ID.
    int id;
    // With twenty-three lookups, a layout missing both user_phone and user_weixin reports only
    // user_phone, because the walk stops at the first gap. Only after user_phone is restored does
    // a second run report user_weixin.
    missingId: {
      // The toolbar include ID comes from the com.valvarel.pixbe R class, unlike most IDs here
      // which come from com.caldebex.photon.R.
      id = com.valvarel.pixbe.R.id.appbarLayout;
      View appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }
      // Called only once the include's root is known to exist. Anything it throws propagates
      // directly rather than passing through the missingId handler.
      ToolbarLayoutBinding binding_appbarLayout = ToolbarLayoutBinding.bind(appbarLayout);

      // From here on, every ID comes from this app's own R class.
      id = R.id.user_avatar;
      MultiImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_email;
      TextView userEmail = rootView.findViewById(id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.user_gender;
      TextView userGender = rootView.findViewById(id);
      if (userGender == null) {
        break missingId;
      }

      id = R.id.user_intro;
      TextView userIntro = rootView.findViewById(id);
      if (userIntro == null) {
        break missingId;
      }

      id = R.id.user_location;
      TextView userLocation = rootView.findViewById(id);
      if (userLocation == null) {
        break missingId;
      }

      id = R.id.user_nickname;
      TextView userNickname = rootView.findViewById(id);
      if (userNickname == null) {
        break missingId;
      }

      id = R.id.user_phone;
      TextView userPhone = rootView.findViewById(id);
      if (userPhone == null) {
        break missingId;
      }

      // The userSetting group is checked after every user field whose name sorts before it, such
      // as user_phone, so a gap there is reported first.
      id = R.id.user_setting_avatar;
      TextView userSettingAvatar = rootView.findViewById(id);
      if (userSettingAvatar == null) {
        break missingId;
      }

      id = R.id.user_setting_email;
      TextView userSettingEmail = rootView.findViewById(id);
      if (userSettingEmail == null) {
        break missingId;
      }

      id = R.id.user_setting_gender;
      TextView userSettingGender = rootView.findViewById(id);
      if (userSettingGender == null) {
        break missingId;
      }

      id = R.id.user_setting_intro;
      TextView userSettingIntro = rootView.findViewById(id);
      if (userSettingIntro == null) {
        break missingId;
      }

      id = R.id.user_setting_location;
      TextView userSettingLocation = rootView.findViewById(id);
      if (userSettingLocation == null) {
        break missingId;
      }

      id = R.id.user_setting_name;
      TextView userSettingName = rootView.findViewById(id);
      if (userSettingName == null) {
        break missingId;
      }

      id = R.id.user_setting_nickname;
      TextView userSettingNickname = rootView.findViewById(id);
      if (userSettingNickname == null) {
        break missingId;
      }

      id = R.id.user_setting_phone;
      TextView userSettingPhone = rootView.findViewById(id);
      if (userSettingPhone == null) {
        break missingId;
      }

      id = R.id.user_setting_verify;
      TextView userSettingVerify = rootView.findViewById(id);
      if (userSettingVerify == null) {
        break missingId;
      }

      id = R.id.user_setting_weibo;
      TextView userSettingWeibo = rootView.findViewById(id);
      if (userSettingWeibo == null) {
        break missingId;
      }

      id = R.id.user_setting_weixin;
      TextView userSettingWeixin = rootView.findViewById(id);
      if (userSettingWeixin == null) {
        break missingId;
      }

      // The last four lookups sort after the userSetting group, so their IDs are reported only
      // when every earlier view is present.
      id = R.id.user_unique_account;
      TextView userUniqueAccount = rootView.findViewById(id);
      if (userUniqueAccount == null) {
        break missingId;
      }

      id = R.id.user_verify;
      TextView userVerify = rootView.findViewById(id);
      if (userVerify == null) {
        break missingId;
      }

      id = R.id.user_weibo;
      TextView userWeibo = rootView.findViewById(id);
      if (userWeibo == null) {
        break missingId;
      }

      id = R.id.user_weixin;
      TextView userWeixin = rootView.findViewById(id);
      if (userWeixin == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityUserSettingBinding((LinearLayout) rootView, binding_appbarLayout,
          userAvatar, userEmail, userGender, userIntro, userLocation, userNickname, userPhone,
          userSettingAvatar, userSettingEmail, userSettingGender, userSettingIntro,
          userSettingLocation, userSettingName, userSettingNickname, userSettingPhone,
          userSettingVerify, userSettingWeibo, userSettingWeixin, userUniqueAccount, userVerify,
          userWeibo, userWeixin);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
