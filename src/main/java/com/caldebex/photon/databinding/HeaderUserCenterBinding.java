/*
 * Binds the header_user_center layout, a FrameLayout root holding 32 required child views, to
 * public final fields that callers use instead of their own lookups. An instance comes from
 * inflate, which inflates the layout and passes the root to bind, or from bind directly on an
 * existing view. bind resolves each id in turn, in the same alphabetical order as the fields, and
 * stops at the first id that is null. That id becomes a NullPointerException carrying its resource
 * name. Only when all 32 are present does bind call the private constructor, and the binding keeps
 * no state beyond these references.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.shapeview.MultiImageView;
import com.caldebex.photon.widget.text.NameBagesTextView;

public final class HeaderUserCenterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is typed as FrameLayout, so callers get the
   * concrete root type without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView clickToLogin;

  @NonNull
  public final ImageView coinBuyIcon;

  @NonNull
  public final LinearLayout digitalContainer;

  @NonNull
  public final ImageView digitalRightArrowIcon;

  @NonNull
  public final ImageView digitalRightView;

  @NonNull
  public final ConstraintLayout firstBuyContainer;

  @NonNull
  public final ImageView firstBuyIcon;

  @NonNull
  public final TextView firstBuyTitle;

  @NonNull
  public final ConstraintLayout layoutDigitalCollection;

  @NonNull
  public final ConstraintLayout nftCoinContainer;

  /**
   * Declared as plain View, so nft_coin_line may be any view class; its lookup can fail only when
   * the id is absent, never on type.
   */
  @NonNull
  public final View nftCoinLine;

  @NonNull
  public final LinearLayout nftTitle;

  @NonNull
  public final TextView userCenterAccountName;

  /**
   * The field type is also the type of the lookup local, so the layout element for
   * user_center_avatar must be a MultiImageView or a subclass of it, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final MultiImageView userCenterAvatar;

  @NonNull
  public final LinearLayout userCenterCollection;

  @NonNull
  public final TextView userCenterCollectionNumber;

  @NonNull
  public final ConstraintLayout userCenterDetail;

  @NonNull
  public final RelativeLayout userCenterFansLayout;

  @NonNull
  public final LinearLayout userCenterFollowLayout;

  @NonNull
  public final ImageView userCenterIcon;

  /**
   * Like nftCoinLine and userSettingNotice, this is typed as View, so only its absence can stop
   * bind.
   */
  @NonNull
  public final View userCenterLine;

  @NonNull
  public final TextView userCenterNftCoinTitle;

  /**
   * Typed as NameBagesTextView, so the matching element must have that class for the assignment in
   * bind to succeed.
   */
  @NonNull
  public final NameBagesTextView userCenterNickname;

  @NonNull
  public final LinearLayout userCenterPictureLayout;

  @NonNull
  public final ImageView userCenterScanIcon;

  @NonNull
  public final TextView userCenterSign;

  @NonNull
  public final TextView userFansNotice;

  @NonNull
  public final TextView userFansNumber;

  @NonNull
  public final TextView userFollowNumber;

  @NonNull
  public final TextView userPictureNumber;

  @NonNull
  public final FrameLayout userPowerContainer;

  @NonNull
  public final View userSettingNotice;

  /**
   * Parameters run in the same order as the fields and as the arguments in bind. Many share a
   * type, such as the thirteen TextViews, so swapping two of them would still compile but would
   * wire views to the wrong fields.
   */
  private HeaderUserCenterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView clickToLogin, @NonNull ImageView coinBuyIcon,
      @NonNull LinearLayout digitalContainer, @NonNull ImageView digitalRightArrowIcon,
      @NonNull ImageView digitalRightView, @NonNull ConstraintLayout firstBuyContainer,
      @NonNull ImageView firstBuyIcon, @NonNull TextView firstBuyTitle,
      @NonNull ConstraintLayout layoutDigitalCollection,
      @NonNull ConstraintLayout nftCoinContainer, @NonNull View nftCoinLine,
      @NonNull LinearLayout nftTitle, @NonNull TextView userCenterAccountName,
      @NonNull MultiImageView userCenterAvatar, @NonNull LinearLayout userCenterCollection,
      @NonNull TextView userCenterCollectionNumber, @NonNull ConstraintLayout userCenterDetail,
      @NonNull RelativeLayout userCenterFansLayout,
      @NonNull LinearLayout userCenterFollowLayout, @NonNull ImageView userCenterIcon,
      @NonNull View userCenterLine, @NonNull TextView userCenterNftCoinTitle,
      @NonNull NameBagesTextView userCenterNickname,
      @NonNull LinearLayout userCenterPictureLayout, @NonNull ImageView userCenterScanIcon,
      @NonNull TextView userCenterSign, @NonNull TextView userFansNotice,
      @NonNull TextView userFansNumber, @NonNull TextView userFollowNumber,
      @NonNull TextView userPictureNumber, @NonNull FrameLayout userPowerContainer,
      @NonNull View userSettingNotice) {
    // Each reference is set once. If a view is later removed from the tree, its field still points
    // to that same view object.
    this.rootView = rootView;
    this.clickToLogin = clickToLogin;
    this.coinBuyIcon = coinBuyIcon;
    this.digitalContainer = digitalContainer;
    this.digitalRightArrowIcon = digitalRightArrowIcon;
    this.digitalRightView = digitalRightView;
    this.firstBuyContainer = firstBuyContainer;
    this.firstBuyIcon = firstBuyIcon;
    this.firstBuyTitle = firstBuyTitle;
    this.layoutDigitalCollection = layoutDigitalCollection;
    this.nftCoinContainer = nftCoinContainer;
    this.nftCoinLine = nftCoinLine;
    this.nftTitle = nftTitle;
    this.userCenterAccountName = userCenterAccountName;
    this.userCenterAvatar = userCenterAvatar;
    this.userCenterCollection = userCenterCollection;
    this.userCenterCollectionNumber = userCenterCollectionNumber;
    this.userCenterDetail = userCenterDetail;
    this.userCenterFansLayout = userCenterFansLayout;
    this.userCenterFollowLayout = userCenterFollowLayout;
    this.userCenterIcon = userCenterIcon;
    this.userCenterLine = userCenterLine;
    this.userCenterNftCoinTitle = userCenterNftCoinTitle;
    this.userCenterNickname = userCenterNickname;
    this.userCenterPictureLayout = userCenterPictureLayout;
    this.userCenterScanIcon = userCenterScanIcon;
    this.userCenterSign = userCenterSign;
    this.userFansNotice = userFansNotice;
    this.userFansNumber = userFansNumber;
    this.userFollowNumber = userFollowNumber;
    this.userPictureNumber = userPictureNumber;
    this.userPowerContainer = userPowerContainer;
    this.userSettingNotice = userSettingNotice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind received, which on the inflate path is the freshly
    // inflated root.
    return rootView;
  }

  @NonNull
  public static HeaderUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no parent layout parameters are generated for the root
    // and the caller places the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the parent's layout parameters
    // reach the root without inflate attaching it.
    View root = inflater.inflate(R.layout.header_user_center, parent, false);
    if (attachToParent) {
      // addView with no index appends the root as the parent's last child. Calling this with
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing id throws while the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static HeaderUserCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findViewById searches rootView and every descendant, so an id anywhere in the inflated
      // tree satisfies the lookup. If click_to_login is absent, id is set and break jumps past the
      // return to the message lines.
      TextView clickToLogin = rootView.findViewById(R.id.click_to_login);
      if (clickToLogin == null) {
        id = R.id.click_to_login;
        break missingId;
      }

      ImageView coinBuyIcon = rootView.findViewById(R.id.coin_buy_icon);
      if (coinBuyIcon == null) {
        id = R.id.coin_buy_icon;
        break missingId;
      }

      LinearLayout digitalContainer = rootView.findViewById(R.id.digital_container);
      if (digitalContainer == null) {
        id = R.id.digital_container;
        break missingId;
      }

      ImageView digitalRightArrowIcon = rootView.findViewById(R.id.digital_right_arrow_icon);
      if (digitalRightArrowIcon == null) {
        id = R.id.digital_right_arrow_icon;
        break missingId;
      }

      ImageView digitalRightView = rootView.findViewById(R.id.digital_right_view);
      if (digitalRightView == null) {
        id = R.id.digital_right_view;
        break missingId;
      }

      // This lookup and the ones for layout_digital_collection, nft_coin_container and
      // user_center_detail assign into ConstraintLayout locals, so each element must be a
      // ConstraintLayout.
      ConstraintLayout firstBuyContainer = rootView.findViewById(R.id.first_buy_container);
      if (firstBuyContainer == null) {
        id = R.id.first_buy_container;
        break missingId;
      }

      ImageView firstBuyIcon = rootView.findViewById(R.id.first_buy_icon);
      if (firstBuyIcon == null) {
        id = R.id.first_buy_icon;
        break missingId;
      }

      TextView firstBuyTitle = rootView.findViewById(R.id.first_buy_title);
      if (firstBuyTitle == null) {
        id = R.id.first_buy_title;
        break missingId;
      }

      ConstraintLayout layoutDigitalCollection = rootView.findViewById(R.id.layout_digital_collection);
      if (layoutDigitalCollection == null) {
        id = R.id.layout_digital_collection;
        break missingId;
      }

      ConstraintLayout nftCoinContainer = rootView.findViewById(R.id.nft_coin_container);
      if (nftCoinContainer == null) {
        id = R.id.nft_coin_container;
        break missingId;
      }

      // A View local accepts whatever class the element has, so only a null result sends control
      // to the error path.
      View nftCoinLine = rootView.findViewById(R.id.nft_coin_line);
      if (nftCoinLine == null) {
        id = R.id.nft_coin_line;
        break missingId;
      }

      LinearLayout nftTitle = rootView.findViewById(R.id.nft_title);
      if (nftTitle == null) {
        id = R.id.nft_title;
        break missingId;
      }

      TextView userCenterAccountName = rootView.findViewById(R.id.user_center_account_name);
      if (userCenterAccountName == null) {
        id = R.id.user_center_account_name;
        break missingId;
      }

      // Reaching here means the first thirteen ids all resolved. A missing user_center_avatar is
      // reported only if nothing earlier in the order was missing.
      MultiImageView userCenterAvatar = rootView.findViewById(R.id.user_center_avatar);
      if (userCenterAvatar == null) {
        id = R.id.user_center_avatar;
        break missingId;
      }

      LinearLayout userCenterCollection = rootView.findViewById(R.id.user_center_collection);
      if (userCenterCollection == null) {
        id = R.id.user_center_collection;
        break missingId;
      }

      TextView userCenterCollectionNumber = rootView.findViewById(R.id.user_center_collection_number);
      if (userCenterCollectionNumber == null) {
        id = R.id.user_center_collection_number;
        break missingId;
      }

      ConstraintLayout userCenterDetail = rootView.findViewById(R.id.user_center_detail);
      if (userCenterDetail == null) {
        id = R.id.user_center_detail;
        break missingId;
      }

      // The only RelativeLayout in the set; a different container class under
      // user_center_fans_layout throws ClassCastException rather than reaching the missing-id
      // message.
      RelativeLayout userCenterFansLayout = rootView.findViewById(R.id.user_center_fans_layout);
      if (userCenterFansLayout == null) {
        id = R.id.user_center_fans_layout;
        break missingId;
      }

      LinearLayout userCenterFollowLayout = rootView.findViewById(R.id.user_center_follow_layout);
      if (userCenterFollowLayout == null) {
        id = R.id.user_center_follow_layout;
        break missingId;
      }

      ImageView userCenterIcon = rootView.findViewById(R.id.user_center_icon);
      if (userCenterIcon == null) {
        id = R.id.user_center_icon;
        break missingId;
      }

      View userCenterLine = rootView.findViewById(R.id.user_center_line);
      if (userCenterLine == null) {
        id = R.id.user_center_line;
        break missingId;
      }

      TextView userCenterNftCoinTitle = rootView.findViewById(R.id.user_center_nft_coin_title);
      if (userCenterNftCoinTitle == null) {
        id = R.id.user_center_nft_coin_title;
        break missingId;
      }

      // If both this view and user_center_sign were missing, the message would name only
      // user_center_nickname, because the check here comes first.
      NameBagesTextView userCenterNickname = rootView.findViewById(R.id.user_center_nickname);
      if (userCenterNickname == null) {
        id = R.id.user_center_nickname;
        break missingId;
      }

      LinearLayout userCenterPictureLayout = rootView.findViewById(R.id.user_center_picture_layout);
      if (userCenterPictureLayout == null) {
        id = R.id.user_center_picture_layout;
        break missingId;
      }

      ImageView userCenterScanIcon = rootView.findViewById(R.id.user_center_scan_icon);
      if (userCenterScanIcon == null) {
        id = R.id.user_center_scan_icon;
        break missingId;
      }

      TextView userCenterSign = rootView.findViewById(R.id.user_center_sign);
      if (userCenterSign == null) {
        id = R.id.user_center_sign;
        break missingId;
      }

      TextView userFansNotice = rootView.findViewById(R.id.user_fans_notice);
      if (userFansNotice == null) {
        id = R.id.user_fans_notice;
        break missingId;
      }

      TextView userFansNumber = rootView.findViewById(R.id.user_fans_number);
      if (userFansNumber == null) {
        id = R.id.user_fans_number;
        break missingId;
      }

      TextView userFollowNumber = rootView.findViewById(R.id.user_follow_number);
      if (userFollowNumber == null) {
        id = R.id.user_follow_number;
        break missingId;
      }

      TextView userPictureNumber = rootView.findViewById(R.id.user_picture_number);
      if (userPictureNumber == null) {
        id = R.id.user_picture_number;
        break missingId;
      }

      // The only FrameLayout child looked up; its class must match even though the root is also a
      // FrameLayout.
      FrameLayout userPowerContainer = rootView.findViewById(R.id.user_power_container);
      if (userPowerContainer == null) {
        id = R.id.user_power_container;
        break missingId;
      }

      // The last of the 32 checks. Passing it is the only way to reach the constructor call.
      View userSettingNotice = rootView.findViewById(R.id.user_setting_notice);
      if (userSettingNotice == null) {
        id = R.id.user_setting_notice;
        break missingId;
      }

      // The cast assumes rootView is a FrameLayout. A root of another class passes all 32 lookups
      // and then throws ClassCastException here.
      return new HeaderUserCenterBinding((FrameLayout) rootView, clickToLogin, coinBuyIcon,
          digitalContainer, digitalRightArrowIcon, digitalRightView, firstBuyContainer,
          firstBuyIcon, firstBuyTitle, layoutDigitalCollection, nftCoinContainer, nftCoinLine,
          nftTitle, userCenterAccountName, userCenterAvatar, userCenterCollection,
          userCenterCollectionNumber, userCenterDetail, userCenterFansLayout,
          userCenterFollowLayout, userCenterIcon, userCenterLine, userCenterNftCoinTitle,
          userCenterNickname, userCenterPictureLayout, userCenterScanIcon, userCenterSign,
          userFansNotice, userFansNumber, userFollowNumber, userPictureNumber, userPowerContainer,
          userSettingNotice);
    }
    // getResourceName yields the full name in package:type/entry form, so a missing
    // user_fans_number gives a message ending in id/user_fans_number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned: control reaches this throw only after a break,
    // and the return above is the only other exit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
