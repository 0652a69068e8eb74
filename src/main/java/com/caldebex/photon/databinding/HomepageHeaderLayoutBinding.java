/*
 * Binds the views of the homepage_header_layout resource to typed, non-null fields so callers can
 * reach them without their own findViewById calls. Either inflate overload inflates the layout and
 * passes its root to bind, or a caller holding an already inflated root calls bind directly. bind
 * looks up each of the 36 child ids in turn and builds the object only once every lookup succeeds.
 * The instance holds the root FrameLayout, returned by getRoot, plus one final field per child
 * view, all set once in the private constructor and never reassigned.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.LoadingButton;
import com.caldebex.photon.widget.shapeview.MultiImageView;
import com.caldebex.photon.widget.text.NameBagesTextView;

public final class HomepageHeaderLayoutBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and reached through getRoot, whose FrameLayout
   * return type matches the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is final and assigned once from bind's lookup results, so it refers to
   * the view found under this root when bind ran. It is never null, because bind throws before
   * construction if any lookup fails.
   */
  @NonNull
  public final MultiImageView avatarView;

  @NonNull
  public final ImageView btnRemakeName1;

  @NonNull
  public final TextView createTimeView;

  @NonNull
  public final TextView desArrow;

  @NonNull
  public final TextView digitalCollectCount;

  @NonNull
  public final ImageView digitalCollectIcon;

  @NonNull
  public final TextView digitalCollectText;

  @NonNull
  public final LinearLayout digitalContainer;

  @NonNull
  public final RelativeLayout digitalLayout;

  @NonNull
  public final TextView digitalSaleCount;

  @NonNull
  public final ImageView digitalSaleIcon;

  @NonNull
  public final TextView digitalSaleText;

  @NonNull
  public final TextView followStatus;

  @NonNull
  public final LinearLayout headerContent;

  @NonNull
  public final Button homepageActionBtn;

  @NonNull
  public final LoadingButton homepageActionBtnLb;

  @NonNull
  public final TextView homepageFansText;

  @NonNull
  public final TextView homepageFollowText;

  @NonNull
  public final TextView homepageGroupText;

  @NonNull
  public final LinearLayout homepageInfoLayout;

  @NonNull
  public final FrameLayout homepageMask;

  @NonNull
  public final ImageView homepageMaskBg;

  @NonNull
  public final ImageView homepageQr;

  @NonNull
  public final ImageView ivGenderView;

  /**
   * The app's own NameBagesTextView type means the element with id nick_name_view must be that
   * class or a subclass; any other class fails the implicit cast in bind with a ClassCastException
   * rather than the missing-view exception.
   */
  @NonNull
  public final NameBagesTextView nickNameView;

  @NonNull
  public final TextView personInfoText;

  @NonNull
  public final RelativeLayout realCollect;

  @NonNull
  public final ImageView realCollectBg;

  @NonNull
  public final RelativeLayout realSale;

  @NonNull
  public final ImageView realSaleBg;

  @NonNull
  public final RelativeLayout specialFollowed;

  @NonNull
  public final TextView tvRemakeName;

  @NonNull
  public final TextView userCoin;

  @NonNull
  public final TextView userContributor;

  @NonNull
  public final TextView userDesView;

  @NonNull
  public final TextView userLocation;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found.
   * Parameters follow the same alphabetical order as the fields and as the arguments in bind's
   * final call. Many share the type TextView, so reordering one list without the other would
   * compile and silently bind the wrong views.
   */
  private HomepageHeaderLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MultiImageView avatarView, @NonNull ImageView btnRemakeName1,
      @NonNull TextView createTimeView, @NonNull TextView desArrow,
      @NonNull TextView digitalCollectCount, @NonNull ImageView digitalCollectIcon,
      @NonNull TextView digitalCollectText, @NonNull LinearLayout digitalContainer,
      @NonNull RelativeLayout digitalLayout, @NonNull TextView digitalSaleCount,
      @NonNull ImageView digitalSaleIcon, @NonNull TextView digitalSaleText,
      @NonNull TextView followStatus, @NonNull LinearLayout headerContent,
      @NonNull Button homepageActionBtn, @NonNull LoadingButton homepageActionBtnLb,
      @NonNull TextView homepageFansText, @NonNull TextView homepageFollowText,
      @NonNull TextView homepageGroupText, @NonNull LinearLayout homepageInfoLayout,
      @NonNull FrameLayout homepageMask, @NonNull ImageView homepageMaskBg,
      @NonNull ImageView homepageQr, @NonNull ImageView ivGenderView,
      @NonNull NameBagesTextView nickNameView, @NonNull TextView personInfoText,
      @NonNull RelativeLayout realCollect, @NonNull ImageView realCollectBg,
      @NonNull RelativeLayout realSale, @NonNull ImageView realSaleBg,
      @NonNull RelativeLayout specialFollowed, @NonNull TextView tvRemakeName,
      @NonNull TextView userCoin, @NonNull TextView userContributor,
      @NonNull TextView userDesView, @NonNull TextView userLocation) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.btnRemakeName1 = btnRemakeName1;
    this.createTimeView = createTimeView;
    this.desArrow = desArrow;
    this.digitalCollectCount = digitalCollectCount;
    this.digitalCollectIcon = digitalCollectIcon;
    this.digitalCollectText = digitalCollectText;
    this.digitalContainer = digitalContainer;
    this.digitalLayout = digitalLayout;
    this.digitalSaleCount = digitalSaleCount;
    this.digitalSaleIcon = digitalSaleIcon;
    this.digitalSaleText = digitalSaleText;
    this.followStatus = followStatus;
    this.headerContent = headerContent;
    this.homepageActionBtn = homepageActionBtn;
    this.homepageActionBtnLb = homepageActionBtnLb;
    this.homepageFansText = homepageFansText;
    this.homepageFollowText = homepageFollowText;
    this.homepageGroupText = homepageGroupText;
    this.homepageInfoLayout = homepageInfoLayout;
    this.homepageMask = homepageMask;
    this.homepageMaskBg = homepageMaskBg;
    this.homepageQr = homepageQr;
    this.ivGenderView = ivGenderView;
    this.nickNameView = nickNameView;
    this.personInfoText = personInfoText;
    this.realCollect = realCollect;
    this.realCollectBg = realCollectBg;
    this.realSale = realSale;
    this.realSaleBg = realSaleBg;
    this.specialFollowed = specialFollowed;
    this.tvRemakeName = tvRemakeName;
    this.userCoin = userCoin;
    this.userContributor = userContributor;
    this.userDesView = userDesView;
    this.userLocation = userLocation;
  }

  /**
   * Satisfies ViewBinding and narrows the return type to FrameLayout, so callers can use
   * frame-specific APIs without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, inflation ignores the root's layout_ attributes and nothing is attached, so
   * the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static HomepageHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws a NullPointerException.
   */
  @NonNull
  public static HomepageHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies LayoutParams
    // for the root's layout_ attributes. The return value is then the inflated root itself rather
    // than parent, which bind needs as its starting view and for its FrameLayout cast.
    View root = inflater.inflate(R.layout.homepage_header_layout, parent, false);
    if (attachToParent) {
      // addView appends root as the parent's last child, using the LayoutParams set during
      // inflation.
      parent.addView(root);
    }
    // All id checking happens in bind, so inflate fails the same way as a direct bind when the
    // layout lacks a required view. After an attached inflate, such a failure leaves root already
    // added to parent.
    return bind(root);
  }

  /**
   * rootView must be the FrameLayout at the top of homepage_header_layout or an equivalent
   * hierarchy. Lookups use findViewById, which searches rootView and all its descendants, so a
   * matching id anywhere in that subtree is accepted.
   */
  @NonNull
  public static HomepageHeaderLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, which the message after the block reports.
    int id;
    // Labeled block used as a forward jump: each failed lookup breaks out to the throw, and the
    // only normal exit is the return at its end, so code after the block runs only on failure.
    missingId: {
      // Lookups run in field order and stop at the first missing id. For example, if avatar_view
      // is found but btn_remake_name1 is not, id is left as R.id.btn_remake_name1, and only that
      // name appears in the exception even if later ids are missing too.
      id = R.id.avatar_view;
      // The generic findViewById result is cast to MultiImageView at this assignment, so a view of
      // another class under this id throws ClassCastException here instead of reaching the null
      // check.
      MultiImageView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.btn_remake_name1;
      ImageView btnRemakeName1 = rootView.findViewById(id);
      if (btnRemakeName1 == null) {
        break missingId;
      }

      id = R.id.create_time_view;
      TextView createTimeView = rootView.findViewById(id);
      if (createTimeView == null) {
        break missingId;
      }

      id = R.id.des_arrow;
      TextView desArrow = rootView.findViewById(id);
      if (desArrow == null) {
        break missingId;
      }

      id = R.id.digital_collect_count;
      TextView digitalCollectCount = rootView.findViewById(id);
      if (digitalCollectCount == null) {
        break missingId;
      }

      id = R.id.digital_collect_icon;
      ImageView digitalCollectIcon = rootView.findViewById(id);
      if (digitalCollectIcon == null) {
        break missingId;
      }

      id = R.id.digital_collect_text;
      TextView digitalCollectText = rootView.findViewById(id);
      if (digitalCollectText == null) {
        break missingId;
      }

      id = R.id.digital_container;
      LinearLayout digitalContainer = rootView.findViewById(id);
      if (digitalContainer == null) {
        break missingId;
      }

      id = R.id.digital_layout;
      RelativeLayout digitalLayout = rootView.findViewById(id);
      if (digitalLayout == null) {
        break missingId;
      }

      id = R.id.digital_sale_count;
      TextView digitalSaleCount = rootView.findViewById(id);
      if (digitalSaleCount == null) {
        break missingId;
      }

      id = R.id.digital_sale_icon;
      ImageView digitalSaleIcon = rootView.findViewById(id);
      if (digitalSaleIcon == null) {
        break missingId;
      }

      id = R.id.digital_sale_text;
      TextView digitalSaleText = rootView.findViewById(id);
      if (digitalSaleText == null) {
        break missingId;
      }

      id = R.id.follow_status;
      TextView followStatus = rootView.findViewById(id);
      if (followStatus == null) {
        break missingId;
      }

      id = R.id.header_content;
      LinearLayout headerContent = rootView.findViewById(id);
      if (headerContent == null) {
        break missingId;
      }

      id = R.id.homepage_action_btn;
      Button homepageActionBtn = rootView.findViewById(id);
      if (homepageActionBtn == null) {
        break missingId;
      }

      id = R.id.homepage_action_btn_lb;
      // homepage_action_btn_lb must resolve to the app's LoadingButton class. Both this id and
      // homepage_action_btn are required, so the layout needs both views present when bind runs.
      LoadingButton homepageActionBtnLb = rootView.findViewById(id);
      if (homepageActionBtnLb == null) {
        break missingId;
      }

      id = R.id.homepage_fans_text;
      TextView homepageFansText = rootView.findViewById(id);
      if (homepageFansText == null) {
        break missingId;
      }

      id = R.id.homepage_follow_text;
      TextView homepageFollowText = rootView.findViewById(id);
      if (homepageFollowText == null) {
        break missingId;
      }

      id = R.id.homepage_group_text;
      TextView homepageGroupText = rootView.findViewById(id);
      if (homepageGroupText == null) {
        break missingId;
      }

      id = R.id.homepage_info_layout;
      LinearLayout homepageInfoLayout = rootView.findViewById(id);
      if (homepageInfoLayout == null) {
        break missingId;
      }

      id = R.id.homepage_mask;
      FrameLayout homepageMask = rootView.findViewById(id);
      if (homepageMask == null) {
        break missingId;
      }

      id = R.id.homepage_mask_bg;
      ImageView homepageMaskBg = rootView.findViewById(id);
      if (homepageMaskBg == null) {
        break missingId;
      }

      id = R.id.homepage_qr;
      ImageView homepageQr = rootView.findViewById(id);
      if (homepageQr == null) {
        break missingId;
      }

      id = R.id.iv_gender_view;
      ImageView ivGenderView = rootView.findViewById(id);
      if (ivGenderView == null) {
        break missingId;
      }

      id = R.id.nick_name_view;
      NameBagesTextView nickNameView = rootView.findViewById(id);
      if (nickNameView == null) {
        break missingId;
      }

      id = R.id.person_info_text;
      TextView personInfoText = rootView.findViewById(id);
      if (personInfoText == null) {
        break missingId;
      }

      id = R.id.real_collect;
      RelativeLayout realCollect = rootView.findViewById(id);
      if (realCollect == null) {
        break missingId;
      }

      id = R.id.real_collect_bg;
      ImageView realCollectBg = rootView.findViewById(id);
      if (realCollectBg == null) {
        break missingId;
      }

      id = R.id.real_sale;
      RelativeLayout realSale = rootView.findViewById(id);
      if (realSale == null) {
        break missingId;
      }

      id = R.id.real_sale_bg;
      ImageView realSaleBg = rootView.findViewById(id);
      if (realSaleBg == null) {
        break missingId;
      }

      id = R.id.special_followed;
      RelativeLayout specialFollowed = rootView.findViewById(id);
      if (specialFollowed == null) {
        break missingId;
      }

      id = R.id.tv_remake_name;
      TextView tvRemakeName = rootView.findViewById(id);
      if (tvRemakeName == null) {
        break missingId;
      }

      id = R.id.user_coin;
      TextView userCoin = rootView.findViewById(id);
      if (userCoin == null) {
        break missingId;
      }

      id = R.id.user_contributor;
      TextView userContributor = rootView.findViewById(id);
      if (userContributor == null) {
        break missingId;
      }

      id = R.id.user_des_view;
      TextView userDesView = rootView.findViewById(id);
      if (userDesView == null) {
        break missingId;
      }

      id = R.id.user_location;
      TextView userLocation = rootView.findViewById(id);
      if (userLocation == null) {
        break missingId;
      }

      // Reached only after all 36 lookups succeed. The cast assumes the layout's root is a
      // FrameLayout and throws ClassCastException otherwise, for example when bind is handed a
      // parent container instead of the inflated root.
      return new HomepageHeaderLayoutBinding((FrameLayout) rootView, avatarView, btnRemakeName1,
          createTimeView, desArrow, digitalCollectCount, digitalCollectIcon, digitalCollectText,
          digitalContainer, digitalLayout, digitalSaleCount, digitalSaleIcon, digitalSaleText,
          followStatus, headerContent, homepageActionBtn, homepageActionBtnLb, homepageFansText,
          homepageFollowText, homepageGroupText, homepageInfoLayout, homepageMask, homepageMaskBg,
          homepageQr, ivGenderView, nickNameView, personInfoText, realCollect, realCollectBg,
          realSale, realSaleBg, specialFollowed, tvRemakeName, userCoin, userContributor,
          userDesView, userLocation);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message; it
    // throws Resources.NotFoundException if rootView's resources can't resolve the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view ends binding with this exception, so callers never receive a partly
    // bound instance with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
