/*
 * Binds the views of the activity_digital_detail layout to typed, final fields so callers can
 * reach them without repeated lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated root to bind directly. bind
 * looks up 79 views by id under that root in a fixed order. It stops at the first id that finds
 * nothing and throws a NullPointerException naming that id; only when every lookup succeeds does
 * it call the private constructor, which stores each view once. The root must be a FrameLayout,
 * and getRoot returns that same object.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.digitalcollection.view.MusicView;
import com.caldebex.photon.widget.CustomTagContainer;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;
import com.caldebex.photon.widget.RatioImageView;
import com.caldebex.photon.widget.shapeview.MultiImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.kennyc.view.MultiStateView;

/**
 * Implements ViewBinding, so code that only knows the interface can still reach the root through
 * getRoot. Every field is final and set once by the private constructor, so an instance keeps
 * pointing at the same views for its whole life. Binding a new hierarchy needs a fresh inflate or
 * bind.
 */
public final class ActivityDigitalDetailBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the view it receives to that class before
   * construction; getRoot is its only accessor.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field holds a view that bind found under the root by id. A built instance never
   * has a null field, because bind throws before it calls the constructor if any of its 79 lookups
   * fails.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * The declared type is what bind asks findViewById for. If the layout puts a view of another
   * class at this id, the assignment in bind throws ClassCastException rather than the
   * missing-view exception, so a type change must be made here and in the layout together.
   */
  @NonNull
  public final RecyclerView attributRecyclerview;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView blockInfoTitle;

  @NonNull
  public final TextView blockName;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Typed as plain View, so any view class at this id is accepted; bind only checks that the id
   * resolves to something.
   */
  @NonNull
  public final View bottomMargin;

  @NonNull
  public final LinearLayout buyLayout;

  @NonNull
  public final TextView buyText;

  @NonNull
  public final TextView buyTitleTips;

  @NonNull
  public final RelativeLayout chargeLayout;

  @NonNull
  public final MultiImageView collectAvatar;

  @NonNull
  public final TextView collectName;

  @NonNull
  public final TextView collectNameText;

  /**
   * LinearLayoutCompat does not extend android.widget.LinearLayout, so this field and detailFaq
   * need that AppCompat class or a subclass in the layout, unlike the LinearLayout fields around
   * them.
   */
  @NonNull
  public final LinearLayoutCompat contentHashContainer;

  @NonNull
  public final TextView createHashTitle;

  @NonNull
  public final LinearLayoutCompat detailFaq;

  @NonNull
  public final TextView digitalActivityEnter;

  @NonNull
  public final TextView digitalAttributTitle;

  @NonNull
  public final TextView digitalName;

  @NonNull
  public final TextView digitalOnlyTitle;

  @NonNull
  public final TextView flauntCollection;

  @NonNull
  public final TextView goCharge;

  @NonNull
  public final TextView hashName;

  @NonNull
  public final RatioImageView imageIcon;

  @NonNull
  public final RecyclerView imagesRecycler;

  @NonNull
  public final TextView issuerDetailTitle;

  @NonNull
  public final TextView issuerDigitalTransferRecords;

  @NonNull
  public final TextView issuerHash;

  @NonNull
  public final TextView issuerNumTitle;

  @NonNull
  public final TextView issuerTitle;

  @NonNull
  public final RelativeLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutNumber;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final ImageView leftIcon;

  /**
   * From here through linePreemptTitle, all ten fields are plain View, so their presence is all
   * that binding can fail on.
   */
  @NonNull
  public final View lineCollectNameText;

  @NonNull
  public final View lineDigitalAttributTitle;

  @NonNull
  public final View lineDigitalDetailTitle;

  @NonNull
  public final View lineDigitalTransferRecords;

  @NonNull
  public final View lineIssuerBuyTitle;

  @NonNull
  public final View lineIssuerDetailTitle;

  @NonNull
  public final View lineIssuerNumTitle;

  @NonNull
  public final View lineOnlyTitle;

  @NonNull
  public final View linePreemptCountBottom;

  @NonNull
  public final View linePreemptTitle;

  @NonNull
  public final LinearLayout llDigitalAttribut;

  @NonNull
  public final LinearLayout llPassOn;

  @NonNull
  public final CustomTagContainer llTagContainer;

  @NonNull
  public final MusicView musicView;

  @NonNull
  public final TextView numText;

  @NonNull
  public final TextView number;

  @NonNull
  public final LinearLayout onlyImageContainer;

  @NonNull
  public final ImageView onlyRightArrow;

  @NonNull
  public final TextView passOn;

  @NonNull
  public final TextView passOnDate;

  @NonNull
  public final LinearLayout personalFunction;

  @NonNull
  public final TextView platformInfoTitle;

  @NonNull
  public final TextView platfromName;

  @NonNull
  public final TextView preemptCount;

  @NonNull
  public final TextView preemptTitle;

  @NonNull
  public final TextView priceDesc;

  @NonNull
  public final TextView qrSaveImage;

  @NonNull
  public final ImageView qrcodeImg;

  @NonNull
  public final ConstraintLayout qrcodeLayout;

  @NonNull
  public final TextView qrcodeText;

  @NonNull
  public final RelativeLayout relaOnlyDigital;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final RelativeLayout rlTransferRecords;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView setAvatar;

  @NonNull
  public final ImageView shareButton;

  /**
   * This field, swipeRefreshLayout, appbarLayout, backButton, bottomLayout, digitalName and
   * musicView are the seven whose ids bind reads from com.valvarel.pixbe.R; the other 72 use the
   * local R.
   */
  @NonNull
  public final MultiStateView stateView;

  @NonNull
  public final PixSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * This is the AppCompat Toolbar, not android.widget.Toolbar, and the two are unrelated types, so
   * the view at tool_bar must be the AppCompat one for the lookup in bind to succeed.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final FrameLayout topItem;

  @NonNull
  public final TextView totalMoney;

  @NonNull
  public final TextView tvDigitalDetailTitle;

  @NonNull
  public final TextView watchVideoTip;

  /**
   * Private, so instances come only from bind, which ensures every argument is non-null. bind
   * passes the views positionally in the same order as its lookups. Because many parameters share
   * a type, swapping two neighbours such as blockInfoTitle and blockName would still compile but
   * leave each field holding the other's view.
   */
  private ActivityDigitalDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull RecyclerView attributRecyclerview,
      @NonNull ImageView backButton, @NonNull TextView blockInfoTitle,
      @NonNull TextView blockName, @NonNull LinearLayout bottomLayout,
      @NonNull View bottomMargin, @NonNull LinearLayout buyLayout, @NonNull TextView buyText,
      @NonNull TextView buyTitleTips, @NonNull RelativeLayout chargeLayout,
      @NonNull MultiImageView collectAvatar, @NonNull TextView collectName,
      @NonNull TextView collectNameText, @NonNull LinearLayoutCompat contentHashContainer,
      @NonNull TextView createHashTitle, @NonNull LinearLayoutCompat detailFaq,
      @NonNull TextView digitalActivityEnter, @NonNull TextView digitalAttributTitle,
      @NonNull TextView digitalName, @NonNull TextView digitalOnlyTitle,
      @NonNull TextView flauntCollection, @NonNull TextView goCharge, @NonNull TextView hashName,
      @NonNull RatioImageView imageIcon, @NonNull RecyclerView imagesRecycler,
      @NonNull TextView issuerDetailTitle, @NonNull TextView issuerDigitalTransferRecords,
      @NonNull TextView issuerHash, @NonNull TextView issuerNumTitle,
      @NonNull TextView issuerTitle, @NonNull RelativeLayout layoutInfo,
      @NonNull LinearLayout layoutNumber, @NonNull LinearLayout layoutPrice,
      @NonNull ImageView leftIcon, @NonNull View lineCollectNameText,
      @NonNull View lineDigitalAttributTitle, @NonNull View lineDigitalDetailTitle,
      @NonNull View lineDigitalTransferRecords, @NonNull View lineIssuerBuyTitle,
      @NonNull View lineIssuerDetailTitle, @NonNull View lineIssuerNumTitle,
      @NonNull View lineOnlyTitle, @NonNull View linePreemptCountBottom,
      @NonNull View linePreemptTitle, @NonNull LinearLayout llDigitalAttribut,
      @NonNull LinearLayout llPassOn, @NonNull CustomTagContainer llTagContainer,
      @NonNull MusicView musicView, @NonNull TextView numText, @NonNull TextView number,
      @NonNull LinearLayout onlyImageContainer, @NonNull ImageView onlyRightArrow,
      @NonNull TextView passOn, @NonNull TextView passOnDate,
      @NonNull LinearLayout personalFunction, @NonNull TextView platformInfoTitle,
      @NonNull TextView platfromName, @NonNull TextView preemptCount,
      @NonNull TextView preemptTitle, @NonNull TextView priceDesc,
      @NonNull TextView qrSaveImage, @NonNull ImageView qrcodeImg,
      @NonNull ConstraintLayout qrcodeLayout, @NonNull TextView qrcodeText,
      @NonNull RelativeLayout relaOnlyDigital, @NonNull ImageView rightIcon,
      @NonNull RelativeLayout rlTransferRecords, @NonNull NestedScrollView scrollView,
      @NonNull TextView setAvatar, @NonNull ImageView shareButton, @NonNull MultiStateView stateView,
      @NonNull PixSwipeRefreshLayout swipeRefreshLayout, @NonNull RelativeLayout titleLayout,
      @NonNull Toolbar toolBar, @NonNull FrameLayout topItem, @NonNull TextView totalMoney,
      @NonNull TextView tvDigitalDetailTitle, @NonNull TextView watchVideoTip) {
    // Assignments only: nothing here reads or changes the views, so building the binding has no
    // effect on the hierarchy itself.
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.attributRecyclerview = attributRecyclerview;
    this.backButton = backButton;
    this.blockInfoTitle = blockInfoTitle;
    this.blockName = blockName;
    this.bottomLayout = bottomLayout;
    this.bottomMargin = bottomMargin;
    this.buyLayout = buyLayout;
    this.buyText = buyText;
    this.buyTitleTips = buyTitleTips;
    this.chargeLayout = chargeLayout;
    this.collectAvatar = collectAvatar;
    this.collectName = collectName;
    this.collectNameText = collectNameText;
    this.contentHashContainer = contentHashContainer;
    this.createHashTitle = createHashTitle;
    this.detailFaq = detailFaq;
    this.digitalActivityEnter = digitalActivityEnter;
    this.digitalAttributTitle = digitalAttributTitle;
    this.digitalName = digitalName;
    this.digitalOnlyTitle = digitalOnlyTitle;
    this.flauntCollection = flauntCollection;
    this.goCharge = goCharge;
    this.hashName = hashName;
    this.imageIcon = imageIcon;
    this.imagesRecycler = imagesRecycler;
    this.issuerDetailTitle = issuerDetailTitle;
    this.issuerDigitalTransferRecords = issuerDigitalTransferRecords;
    this.issuerHash = issuerHash;
    this.issuerNumTitle = issuerNumTitle;
    this.issuerTitle = issuerTitle;
    this.layoutInfo = layoutInfo;
    this.layoutNumber = layoutNumber;
    this.layoutPrice = layoutPrice;
    this.leftIcon = leftIcon;
    this.lineCollectNameText = lineCollectNameText;
    this.lineDigitalAttributTitle = lineDigitalAttributTitle;
    this.lineDigitalDetailTitle = lineDigitalDetailTitle;
    this.lineDigitalTransferRecords = lineDigitalTransferRecords;
    this.lineIssuerBuyTitle = lineIssuerBuyTitle;
    this.lineIssuerDetailTitle = lineIssuerDetailTitle;
    this.lineIssuerNumTitle = lineIssuerNumTitle;
    this.lineOnlyTitle = lineOnlyTitle;
    this.linePreemptCountBottom = linePreemptCountBottom;
    this.linePreemptTitle = linePreemptTitle;
    this.llDigitalAttribut = llDigitalAttribut;
    this.llPassOn = llPassOn;
    this.llTagContainer = llTagContainer;
    this.musicView = musicView;
    this.numText = numText;
    this.number = number;
    this.onlyImageContainer = onlyImageContainer;
    this.onlyRightArrow = onlyRightArrow;
    this.passOn = passOn;
    this.passOnDate = passOnDate;
    this.personalFunction = personalFunction;
    this.platformInfoTitle = platformInfoTitle;
    this.platfromName = platfromName;
    this.preemptCount = preemptCount;
    this.preemptTitle = preemptTitle;
    this.priceDesc = priceDesc;
    this.qrSaveImage = qrSaveImage;
    this.qrcodeImg = qrcodeImg;
    this.qrcodeLayout = qrcodeLayout;
    this.qrcodeText = qrcodeText;
    this.relaOnlyDigital = relaOnlyDigital;
    this.rightIcon = rightIcon;
    this.rlTransferRecords = rlTransferRecords;
    this.scrollView = scrollView;
    this.setAvatar = setAvatar;
    this.shareButton = shareButton;
    this.stateView = stateView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleLayout = titleLayout;
    this.toolBar = toolBar;
    this.topItem = topItem;
    this.totalMoney = totalMoney;
    this.tvDigitalDetailTitle = tvDigitalDetailTitle;
    this.watchVideoTip = watchVideoTip;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers get the concrete root class
   * without a cast; each call returns the object that was passed to bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. Without a parent,
   * LayoutInflater has no container to build the root's LayoutParams from, and the caller must
   * attach getRoot() somewhere itself.
   */
  @NonNull
  public static ActivityDigitalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly. When it is false, parent may be null and is used only to give the root its
   * LayoutParams.
   */
  @NonNull
  public static ActivityDigitalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root rather
    // than parent, which is what bind needs. A non-null parent is still used to create the root's
    // LayoutParams. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_digital_detail, parent, false);
    if (attachToParent) {
      // addView with no index appends, so the new root becomes the last child of parent.
      parent.addView(root);
    }
    // bind receives the inflated layout root, never parent, so the FrameLayout cast applies to the
    // layout's top view.
    return bind(root);
  }

  /**
   * Expects the FrameLayout root of an activity_digital_detail hierarchy. Lookups run in
   * alphabetical order of their id names, and the first id that finds nothing ends the search, so
   * later ids are not checked. For example, if both block_name and watch_video_tip were absent,
   * only block_name would be named in the exception.
   */
  @NonNull
  public static ActivityDigitalDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A labeled block: on success, the return inside it leaves the method, so the throw after the
    // block runs only when a check breaks out.
    missingId: {
      // Some ids, like this one, are read from com.valvarel.pixbe.R and the rest from this
      // package's R. Each lookup must use the class that defines that id in the inflated layout.
      // Otherwise findViewById can return null, or a different view with the same numeric id.
      id = com.valvarel.pixbe.R.id.appbarLayout;
      // findViewById searches rootView itself and all its descendants. Its generic return type is
      // inferred from the local variable, so the cast to AppBarLayout happens at this assignment.
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      // This lookup and every id not taken from com.valvarel.pixbe.R use the local R.
      id = R.id.attribut_recyclerview;
      RecyclerView attributRecyclerview = rootView.findViewById(id);
      if (attributRecyclerview == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.block_info_title;
      TextView blockInfoTitle = rootView.findViewById(id);
      if (blockInfoTitle == null) {
        break missingId;
      }

      id = R.id.block_name;
      TextView blockName = rootView.findViewById(id);
      if (blockName == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_margin;
      // Assigned to View, so this step cannot fail on type, only on a null result.
      View bottomMargin = rootView.findViewById(id);
      if (bottomMargin == null) {
        break missingId;
      }

      id = R.id.buy_layout;
      LinearLayout buyLayout = rootView.findViewById(id);
      if (buyLayout == null) {
        break missingId;
      }

      id = R.id.buy_text;
      TextView buyText = rootView.findViewById(id);
      if (buyText == null) {
        break missingId;
      }

      id = R.id.buy_title_tips;
      TextView buyTitleTips = rootView.findViewById(id);
      if (buyTitleTips == null) {
        break missingId;
      }

      id = R.id.charge_layout;
      RelativeLayout chargeLayout = rootView.findViewById(id);
      if (chargeLayout == null) {
        break missingId;
      }

      // The cast to MultiImageView happens here, so a view of another class at collect_avatar
      // throws ClassCastException before the null check below can run.
      id = R.id.collect_avatar;
      MultiImageView collectAvatar = rootView.findViewById(id);
      if (collectAvatar == null) {
        break missingId;
      }

      id = R.id.collect_name;
      TextView collectName = rootView.findViewById(id);
      if (collectName == null) {
        break missingId;
      }

      id = R.id.collect_name_text;
      TextView collectNameText = rootView.findViewById(id);
      if (collectNameText == null) {
        break missingId;
      }

      id = R.id.content_hash_container;
      // Must be a LinearLayoutCompat; a plain LinearLayout at content_hash_container fails this
      // cast because neither class extends the other.
      LinearLayoutCompat contentHashContainer = rootView.findViewById(id);
      if (contentHashContainer == null) {
        break missingId;
      }

      id = R.id.create_hash_title;
      TextView createHashTitle = rootView.findViewById(id);
      if (createHashTitle == null) {
        break missingId;
      }

      id = R.id.detail_faq;
      LinearLayoutCompat detailFaq = rootView.findViewById(id);
      if (detailFaq == null) {
        break missingId;
      }

      id = R.id.digital_activity_enter;
      TextView digitalActivityEnter = rootView.findViewById(id);
      if (digitalActivityEnter == null) {
        break missingId;
      }

      id = R.id.digital_attribut_title;
      TextView digitalAttributTitle = rootView.findViewById(id);
      if (digitalAttributTitle == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.digital_name;
      TextView digitalName = rootView.findViewById(id);
      if (digitalName == null) {
        break missingId;
      }

      id = R.id.digital_only_title;
      TextView digitalOnlyTitle = rootView.findViewById(id);
      if (digitalOnlyTitle == null) {
        break missingId;
      }

      id = R.id.flaunt_collection;
      TextView flauntCollection = rootView.findViewById(id);
      if (flauntCollection == null) {
        break missingId;
      }

      id = R.id.go_charge;
      TextView goCharge = rootView.findViewById(id);
      if (goCharge == null) {
        break missingId;
      }

      id = R.id.hash_name;
      TextView hashName = rootView.findViewById(id);
      if (hashName == null) {
        break missingId;
      }

      id = R.id.image_icon;
      RatioImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.images_recycler;
      RecyclerView imagesRecycler = rootView.findViewById(id);
      if (imagesRecycler == null) {
        break missingId;
      }

      id = R.id.issuer_detail_title;
      TextView issuerDetailTitle = rootView.findViewById(id);
      if (issuerDetailTitle == null) {
        break missingId;
      }

      id = R.id.issuer_digital_transfer_records;
      TextView issuerDigitalTransferRecords = rootView.findViewById(id);
      if (issuerDigitalTransferRecords == null) {
        break missingId;
      }

      id = R.id.issuer_hash;
      TextView issuerHash = rootView.findViewById(id);
      if (issuerHash == null) {
        break missingId;
      }

      id = R.id.issuer_num_title;
      TextView issuerNumTitle = rootView.findViewById(id);
      if (issuerNumTitle == null) {
        break missingId;
      }

      id = R.id.issuer_title;
      TextView issuerTitle = rootView.findViewById(id);
      if (issuerTitle == null) {
        break missingId;
      }

      id = R.id.layout_info;
      RelativeLayout layoutInfo = rootView.findViewById(id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_number;
      LinearLayout layoutNumber = rootView.findViewById(id);
      if (layoutNumber == null) {
        break missingId;
      }

      id = R.id.layout_price;
      LinearLayout layoutPrice = rootView.findViewById(id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = rootView.findViewById(id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.line_collect_name_text;
      // Each of the ten line_ lookups from here assigns to View, so for them only a missing id
      // ends binding.
      View lineCollectNameText = rootView.findViewById(id);
      if (lineCollectNameText == null) {
        break missingId;
      }

      id = R.id.line_digital_attribut_title;
      View lineDigitalAttributTitle = rootView.findViewById(id);
      if (lineDigitalAttributTitle == null) {
        break missingId;
      }

      id = R.id.line_digital_detail_title;
      View lineDigitalDetailTitle = rootView.findViewById(id);
      if (lineDigitalDetailTitle == null) {
        break missingId;
      }

      id = R.id.line_digital_transfer_records;
      View lineDigitalTransferRecords = rootView.findViewById(id);
      if (lineDigitalTransferRecords == null) {
        break missingId;
      }

      id = R.id.line_issuer_buy_title;
      View lineIssuerBuyTitle = rootView.findViewById(id);
      if (lineIssuerBuyTitle == null) {
        break missingId;
      }

      id = R.id.line_issuer_detail_title;
      View lineIssuerDetailTitle = rootView.findViewById(id);
      if (lineIssuerDetailTitle == null) {
        break missingId;
      }

      id = R.id.line_issuer_num_title;
      View lineIssuerNumTitle = rootView.findViewById(id);
      if (lineIssuerNumTitle == null) {
        break missingId;
      }

      id = R.id.line_only_title;
      View lineOnlyTitle = rootView.findViewById(id);
      if (lineOnlyTitle == null) {
        break missingId;
      }

      id = R.id.line_preempt_count_bottom;
      View linePreemptCountBottom = rootView.findViewById(id);
      if (linePreemptCountBottom == null) {
        break missingId;
      }

      id = R.id.line_preempt_title;
      View linePreemptTitle = rootView.findViewById(id);
      if (linePreemptTitle == null) {
        break missingId;
      }

      id = R.id.ll_digital_attribut;
      LinearLayout llDigitalAttribut = rootView.findViewById(id);
      if (llDigitalAttribut == null) {
        break missingId;
      }

      id = R.id.ll_pass_on;
      LinearLayout llPassOn = rootView.findViewById(id);
      if (llPassOn == null) {
        break missingId;
      }

      id = R.id.ll_tag_container;
      // CustomTagContainer is the required class here; a view of a different type fails at this
      // assignment, before the null check.
      CustomTagContainer llTagContainer = rootView.findViewById(id);
      if (llTagContainer == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.music_view;
      MusicView musicView = rootView.findViewById(id);
      if (musicView == null) {
        break missingId;
      }

      id = R.id.num_text;
      TextView numText = rootView.findViewById(id);
      if (numText == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.only_image_container;
      LinearLayout onlyImageContainer = rootView.findViewById(id);
      if (onlyImageContainer == null) {
        break missingId;
      }

      id = R.id.only_right_arrow;
      ImageView onlyRightArrow = rootView.findViewById(id);
      if (onlyRightArrow == null) {
        break missingId;
      }

      id = R.id.pass_on;
      TextView passOn = rootView.findViewById(id);
      if (passOn == null) {
        break missingId;
      }

      id = R.id.pass_on_date;
      TextView passOnDate = rootView.findViewById(id);
      if (passOnDate == null) {
        break missingId;
      }

      id = R.id.personal_function;
      LinearLayout personalFunction = rootView.findViewById(id);
      if (personalFunction == null) {
        break missingId;
      }

      id = R.id.platform_info_title;
      TextView platformInfoTitle = rootView.findViewById(id);
      if (platformInfoTitle == null) {
        break missingId;
      }

      id = R.id.platfrom_name;
      TextView platfromName = rootView.findViewById(id);
      if (platfromName == null) {
        break missingId;
      }

      id = R.id.preempt_count;
      TextView preemptCount = rootView.findViewById(id);
      if (preemptCount == null) {
        break missingId;
      }

      id = R.id.preempt_title;
      TextView preemptTitle = rootView.findViewById(id);
      if (preemptTitle == null) {
        break missingId;
      }

      id = R.id.price_desc;
      TextView priceDesc = rootView.findViewById(id);
      if (priceDesc == null) {
        break missingId;
      }

      id = R.id.qr_save_image;
      TextView qrSaveImage = rootView.findViewById(id);
      if (qrSaveImage == null) {
        break missingId;
      }

      id = R.id.qrcode_img;
      ImageView qrcodeImg = rootView.findViewById(id);
      if (qrcodeImg == null) {
        break missingId;
      }

      id = R.id.qrcode_layout;
      ConstraintLayout qrcodeLayout = rootView.findViewById(id);
      if (qrcodeLayout == null) {
        break missingId;
      }

      id = R.id.qrcode_text;
      TextView qrcodeText = rootView.findViewById(id);
      if (qrcodeText == null) {
        break missingId;
      }

      id = R.id.rela_only_digital;
      RelativeLayout relaOnlyDigital = rootView.findViewById(id);
      if (relaOnlyDigital == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.rl_transfer_records;
      RelativeLayout rlTransferRecords = rootView.findViewById(id);
      if (rlTransferRecords == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // NestedScrollView and the platform ScrollView are separate classes, so a plain ScrollView
      // at scroll_view would not satisfy this type.
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.set_avatar;
      TextView setAvatar = rootView.findViewById(id);
      if (setAvatar == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.state_view;
      MultiStateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      // Both this id and state_view just above come from com.valvarel.pixbe.R, while the ids
      // around them come from the local R, so edits in this area have to keep each reference's R
      // class.
      id = com.valvarel.pixbe.R.id.swipeRefreshLayout;
      PixSwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.top_item;
      FrameLayout topItem = rootView.findViewById(id);
      if (topItem == null) {
        break missingId;
      }

      id = R.id.total_money;
      TextView totalMoney = rootView.findViewById(id);
      if (totalMoney == null) {
        break missingId;
      }

      id = R.id.tv_digital_detail_title;
      TextView tvDigitalDetailTitle = rootView.findViewById(id);
      if (tvDigitalDetailTitle == null) {
        break missingId;
      }

      // This is the last lookup: getting past its check means all 79 views were found and the
      // constructor can run.
      id = R.id.watch_video_tip;
      TextView watchVideoTip = rootView.findViewById(id);
      if (watchVideoTip == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every lookup succeeds, so a missing id is reported
      // before a wrong root class could raise ClassCastException. Arguments follow the
      // constructor's parameter order exactly.
      return new ActivityDigitalDetailBinding((FrameLayout) rootView, appbarLayout,
          attributRecyclerview, backButton, blockInfoTitle, blockName, bottomLayout, bottomMargin,
          buyLayout, buyText, buyTitleTips, chargeLayout, collectAvatar, collectName,
          collectNameText, contentHashContainer, createHashTitle, detailFaq, digitalActivityEnter,
          digitalAttributTitle, digitalName, digitalOnlyTitle, flauntCollection, goCharge, hashName,
          imageIcon, imagesRecycler, issuerDetailTitle, issuerDigitalTransferRecords, issuerHash,
          issuerNumTitle, issuerTitle, layoutInfo, layoutNumber, layoutPrice, leftIcon,
          lineCollectNameText, lineDigitalAttributTitle, lineDigitalDetailTitle,
          lineDigitalTransferRecords, lineIssuerBuyTitle, lineIssuerDetailTitle, lineIssuerNumTitle,
          lineOnlyTitle, linePreemptCountBottom, linePreemptTitle, llDigitalAttribut, llPassOn,
          llTagContainer, musicView, numText, number, onlyImageContainer, onlyRightArrow, passOn,
          passOnDate, personalFunction, platformInfoTitle, platfromName, preemptCount, preemptTitle,
          priceDesc, qrSaveImage, qrcodeImg, qrcodeLayout, qrcodeText, relaOnlyDigital, rightIcon,
          rlTransferRecords, scrollView, setAvatar, shareButton, stateView, swipeRefreshLayout,
          titleLayout, toolBar, topItem, totalMoney, tvDigitalDetailTitle, watchVideoTip);
    }
    // This is reached only through a break, so id still holds the first id whose lookup returned
    // null. getResourceName gives it in the form package:type/entry; for block_name that is a
    // string ending in id/block_name.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException thrown while binding, rather than a
    // later null dereference. Its message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
