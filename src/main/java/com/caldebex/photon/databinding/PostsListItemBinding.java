/*
 * Gives typed access to the views of the posts_list_item layout so that item code can read and
 * update them without repeated lookups. There are two ways in: inflate builds the layout from
 * R.layout.posts_list_item and passes its root to bind, or an already inflated root goes straight
 * to bind. bind resolves each required ID in a fixed order, stops at the first lookup that comes
 * back null, and throws with that ID's resource name. It calls the private constructor only when
 * every lookup succeeds. After that the object holds only final references, so one instance stays
 * tied to one inflated item view for its whole life.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.caldebex.photon.R;
import com.caldebex.photon.ui.vip.GroupLayout;
import com.caldebex.photon.widget.LoadingButton;
import com.caldebex.photon.widget.PostContainer;
import com.caldebex.photon.widget.shapeview.MultiImageView;
import com.caldebex.photon.widget.text.NameBagesTextView;
import com.caldebex.photon.widget.textviewfix.QMUISpanTouchFixTextView;
import com.google.android.flexbox.FlexboxLayout;

import io.github.rockerhieu.emojicon.EmojiconTextView;

/**
 * The constructor is private, so the static inflate and bind methods are the only ways to get an
 * instance. Each public field is final and marked non-null, and that promise holds because bind
 * builds an object only after every looked-up view has been found.
 */
public final class PostsListItemBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns. bind fills both this field and clDiscoverDetail from the
   * same rootView argument, so the two refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aiArrow;

  @NonNull
  public final TextView aiContent;

  @NonNull
  public final ConstraintLayout aiContentContainer;

  @NonNull
  public final ImageView aiIcon;

  @NonNull
  public final LottieAnimationView bigLikeAnim;

  @NonNull
  public final TextView bonusScale;

  /**
   * Typed only as View, so bind accepts any view class under this ID, and code that needs a
   * subclass method must cast the reference itself.
   */
  @NonNull
  public final View bottomLine;

  /**
   * This view is not found by ID: bind takes the root itself and casts it. It is therefore the
   * same ConstraintLayout that getRoot returns, and anything set on one shows on the other.
   */
  @NonNull
  public final ConstraintLayout clDiscoverDetail;

  @NonNull
  public final ImageView collectionBtn;

  /**
   * Another plain View reference, like bottomLine and tipsBottomLine, so it carries no type check
   * beyond being a View.
   */
  @NonNull
  public final View divderNft;

  @NonNull
  public final NameBagesTextView followAccountName;

  @NonNull
  public final LinearLayout followActionLayout;

  @NonNull
  public final MultiImageView followAvatar;

  @NonNull
  public final Button followButton;

  @NonNull
  public final TextView followCommentNumber;

  @NonNull
  public final ImageView followCommentPicture;

  @NonNull
  public final LinearLayout followComments;

  @NonNull
  public final FrameLayout followContentLayout;

  @NonNull
  public final Button followDetailDelete;

  @NonNull
  public final FrameLayout followFavoriteLayout;

  @NonNull
  public final TextView followFavoriteNumber;

  @NonNull
  public final ImageView followFavoriteStatus;

  @NonNull
  public final ProgressBar followFavoriting;

  @NonNull
  public final LoadingButton followLb;

  @NonNull
  public final ImageView followMore;

  @NonNull
  public final TextView followMoreComment;

  @NonNull
  public final TextView followPhoton;

  @NonNull
  public final FrameLayout followPictureContainer;

  @NonNull
  public final FrameLayout followPictureLayout;

  @NonNull
  public final ImageView followProductionBlock;

  @NonNull
  public final ConstraintLayout followProductionLayout;

  @NonNull
  public final QMUISpanTouchFixTextView followProductionTitle;

  @NonNull
  public final TextView followPublishTime;

  @NonNull
  public final FlexboxLayout followTags;

  @NonNull
  public final LinearLayout followTipsLayout;

  @NonNull
  public final ProgressBar followTransmit;

  @NonNull
  public final FrameLayout followTransmitLayout;

  @NonNull
  public final TextView followTransmitNumber;

  @NonNull
  public final ImageView followTransmitStatus;

  @NonNull
  public final GroupLayout grouplayout;

  @NonNull
  public final ImageView guideShareClose;

  @NonNull
  public final ImageView guideShareMoment;

  @NonNull
  public final ImageView guideShareWechat;

  @NonNull
  public final ImageView guideShareWeibo;

  @NonNull
  public final LinearLayout illegalPictureLayout;

  @NonNull
  public final LinearLayout induceShare;

  @NonNull
  public final TextView itemPostCommunityConvention;

  @NonNull
  public final TextView itemPostGroupMark;

  @NonNull
  public final LinearLayout layoutNftCastProcess;

  @NonNull
  public final FrameLayout listPostContentFl;

  @NonNull
  public final LottieAnimationView lottieview;

  @NonNull
  public final TextView nftCastButton;

  @NonNull
  public final TextView nftCastStatus;

  @NonNull
  public final ConstraintLayout normalPictureLayout;

  @NonNull
  public final TextView pictureDetailExpand;

  @NonNull
  public final EmojiconTextView pictureDetailTitle;

  /**
   * Holds only a reference to the custom PostContainer. bind does no setup on it or on any other
   * view, so all configuration is left to the code that holds this binding.
   */
  @NonNull
  public final PostContainer postContainer;

  @NonNull
  public final FrameLayout postItemContentIllegalMask;

  @NonNull
  public final ConstraintLayout postItemHeader;

  @NonNull
  public final TextView postItemPlatform;

  @NonNull
  public final View tipsBottomLine;

  @NonNull
  public final ImageView tipsClose;

  @NonNull
  public final TextView tipsContent;

  @NonNull
  public final ImageView tipsIcon;

  @NonNull
  public final TextView tvAiWorks;

  @NonNull
  public final TextView tvEditorchoice;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNft;

  @NonNull
  public final FrameLayout userActionLayout;

  /**
   * Stores the references it is given and checks none of them for null, so the non-null fields
   * rely on bind having checked each argument first. Many parameters share a type, such as the
   * many TextView and ImageView values. If two of them were swapped, the code would still compile
   * but fields would point at the wrong views, so this parameter order and the argument order in
   * bind must stay in step.
   */
  private PostsListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView aiArrow,
      @NonNull TextView aiContent, @NonNull ConstraintLayout aiContentContainer,
      @NonNull ImageView aiIcon, @NonNull LottieAnimationView bigLikeAnim,
      @NonNull TextView bonusScale, @NonNull View bottomLine,
      @NonNull ConstraintLayout clDiscoverDetail, @NonNull ImageView collectionBtn,
      @NonNull View divderNft, @NonNull NameBagesTextView followAccountName,
      @NonNull LinearLayout followActionLayout, @NonNull MultiImageView followAvatar,
      @NonNull Button followButton, @NonNull TextView followCommentNumber,
      @NonNull ImageView followCommentPicture, @NonNull LinearLayout followComments,
      @NonNull FrameLayout followContentLayout, @NonNull Button followDetailDelete,
      @NonNull FrameLayout followFavoriteLayout, @NonNull TextView followFavoriteNumber,
      @NonNull ImageView followFavoriteStatus, @NonNull ProgressBar followFavoriting,
      @NonNull LoadingButton followLb, @NonNull ImageView followMore,
      @NonNull TextView followMoreComment, @NonNull TextView followPhoton,
      @NonNull FrameLayout followPictureContainer, @NonNull FrameLayout followPictureLayout,
      @NonNull ImageView followProductionBlock,
      @NonNull ConstraintLayout followProductionLayout,
      @NonNull QMUISpanTouchFixTextView followProductionTitle,
      @NonNull TextView followPublishTime, @NonNull FlexboxLayout followTags,
      @NonNull LinearLayout followTipsLayout, @NonNull ProgressBar followTransmit,
      @NonNull FrameLayout followTransmitLayout, @NonNull TextView followTransmitNumber,
      @NonNull ImageView followTransmitStatus, @NonNull GroupLayout grouplayout,
      @NonNull ImageView guideShareClose, @NonNull ImageView guideShareMoment,
      @NonNull ImageView guideShareWechat, @NonNull ImageView guideShareWeibo,
      @NonNull LinearLayout illegalPictureLayout, @NonNull LinearLayout induceShare,
      @NonNull TextView itemPostCommunityConvention, @NonNull TextView itemPostGroupMark,
      @NonNull LinearLayout layoutNftCastProcess, @NonNull FrameLayout listPostContentFl,
      @NonNull LottieAnimationView lottieview, @NonNull TextView nftCastButton,
      @NonNull TextView nftCastStatus, @NonNull ConstraintLayout normalPictureLayout,
      @NonNull TextView pictureDetailExpand, @NonNull EmojiconTextView pictureDetailTitle,
      @NonNull PostContainer postContainer, @NonNull FrameLayout postItemContentIllegalMask,
      @NonNull ConstraintLayout postItemHeader, @NonNull TextView postItemPlatform,
      @NonNull View tipsBottomLine, @NonNull ImageView tipsClose, @NonNull TextView tipsContent,
      @NonNull ImageView tipsIcon, @NonNull TextView tvAiWorks, @NonNull TextView tvEditorchoice,
      @NonNull TextView tvHot, @NonNull TextView tvLocation, @NonNull TextView tvNft,
      @NonNull FrameLayout userActionLayout) {
    this.rootView = rootView;
    this.aiArrow = aiArrow;
    this.aiContent = aiContent;
    this.aiContentContainer = aiContentContainer;
    this.aiIcon = aiIcon;
    this.bigLikeAnim = bigLikeAnim;
    this.bonusScale = bonusScale;
    this.bottomLine = bottomLine;
    this.clDiscoverDetail = clDiscoverDetail;
    this.collectionBtn = collectionBtn;
    this.divderNft = divderNft;
    this.followAccountName = followAccountName;
    this.followActionLayout = followActionLayout;
    this.followAvatar = followAvatar;
    this.followButton = followButton;
    this.followCommentNumber = followCommentNumber;
    this.followCommentPicture = followCommentPicture;
    this.followComments = followComments;
    this.followContentLayout = followContentLayout;
    this.followDetailDelete = followDetailDelete;
    this.followFavoriteLayout = followFavoriteLayout;
    this.followFavoriteNumber = followFavoriteNumber;
    this.followFavoriteStatus = followFavoriteStatus;
    this.followFavoriting = followFavoriting;
    this.followLb = followLb;
    this.followMore = followMore;
    this.followMoreComment = followMoreComment;
    this.followPhoton = followPhoton;
    this.followPictureContainer = followPictureContainer;
    this.followPictureLayout = followPictureLayout;
    this.followProductionBlock = followProductionBlock;
    this.followProductionLayout = followProductionLayout;
    this.followProductionTitle = followProductionTitle;
    this.followPublishTime = followPublishTime;
    this.followTags = followTags;
    this.followTipsLayout = followTipsLayout;
    this.followTransmit = followTransmit;
    this.followTransmitLayout = followTransmitLayout;
    this.followTransmitNumber = followTransmitNumber;
    this.followTransmitStatus = followTransmitStatus;
    this.grouplayout = grouplayout;
    this.guideShareClose = guideShareClose;
    this.guideShareMoment = guideShareMoment;
    this.guideShareWechat = guideShareWechat;
    this.guideShareWeibo = guideShareWeibo;
    this.illegalPictureLayout = illegalPictureLayout;
    this.induceShare = induceShare;
    this.itemPostCommunityConvention = itemPostCommunityConvention;
    this.itemPostGroupMark = itemPostGroupMark;
    this.layoutNftCastProcess = layoutNftCastProcess;
    this.listPostContentFl = listPostContentFl;
    this.lottieview = lottieview;
    this.nftCastButton = nftCastButton;
    this.nftCastStatus = nftCastStatus;
    this.normalPictureLayout = normalPictureLayout;
    this.pictureDetailExpand = pictureDetailExpand;
    this.pictureDetailTitle = pictureDetailTitle;
    this.postContainer = postContainer;
    this.postItemContentIllegalMask = postItemContentIllegalMask;
    this.postItemHeader = postItemHeader;
    this.postItemPlatform = postItemPlatform;
    this.tipsBottomLine = tipsBottomLine;
    this.tipsClose = tipsClose;
    this.tipsContent = tipsContent;
    this.tipsIcon = tipsIcon;
    this.tvAiWorks = tvAiWorks;
    this.tvEditorchoice = tvEditorchoice;
    this.tvHot = tvHot;
    this.tvLocation = tvLocation;
    this.tvNft = tvNft;
    this.userActionLayout = userActionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root, which is the view a caller must add to a hierarchy or hand on when
    // the binding was made with attachToParent false.
    return rootView;
  }

  /**
   * Overload for when no parent is at hand. It passes a null parent and false, so the root is
   * inflated without parent layout params and is not attached anywhere. The caller must add
   * getRoot() to a hierarchy itself.
   */
  @NonNull
  public static PostsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only as the source of layout params for the root, and attaches the root to parent
   * only when attachToParent is true. When attachToParent is true, parent must not be null,
   * because addView is called on it directly.
   */
  @NonNull
  public static PostsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater. With true, LayoutInflater would return the parent
    // instead of the inflated root, and bind needs the layout root itself to run its lookups and
    // its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.posts_list_item, parent, false);
    // The view is added to the parent before bind runs. If a required view is then missing, the
    // exception is thrown after the root has already joined the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root, not the parent, so its ID lookups only search this item's own
    // subtree.
    return bind(root);
  }

  /**
   * Wraps an already inflated posts_list_item root. Each required ID is resolved with
   * findViewById, which searches the root and its descendants, in the order written. The labeled
   * block lets any miss skip the constructor call and go straight to the error path. rootView must
   * be a ConstraintLayout because it is cast to that type for clDiscoverDetail and for the root
   * field. Any other type fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static PostsListItemBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step. After a break it still holds the ID that failed,
    // and that is how the error message names the missing view.
    int id;
    // Labeled block used to exit early. Reaching its end normally means every lookup returned
    // non-null, and any break leaves it with id set to the failing ID.
    missingId: {
      // Lookups run from top to bottom and the first null wins. If both ai_arrow and ai_content
      // were absent, only ai_arrow would be reported, and fixing it would then show ai_content on
      // the next run.
      id = R.id.ai_arrow;
      // The generic findViewById returns the view without checking its type. If the ID exists but
      // belongs to another class, this assignment throws ClassCastException instead of reaching
      // the null check.
      ImageView aiArrow = rootView.findViewById(id);
      if (aiArrow == null) {
        break missingId;
      }

      id = R.id.ai_content;
      TextView aiContent = rootView.findViewById(id);
      if (aiContent == null) {
        break missingId;
      }

      id = R.id.ai_content_container;
      ConstraintLayout aiContentContainer = rootView.findViewById(id);
      if (aiContentContainer == null) {
        break missingId;
      }

      id = R.id.ai_icon;
      ImageView aiIcon = rootView.findViewById(id);
      if (aiIcon == null) {
        break missingId;
      }

      id = R.id.big_like_anim;
      LottieAnimationView bigLikeAnim = rootView.findViewById(id);
      if (bigLikeAnim == null) {
        break missingId;
      }

      id = R.id.bonus_scale;
      TextView bonusScale = rootView.findViewById(id);
      if (bonusScale == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      // Declared as plain View, so this check only tests that some view carries the ID, whatever
      // its class.
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, so this view cannot be missing and id is not
      // updated. id still holds bottom_line's ID at this point, but no break can happen before the
      // next assignment changes it.
      ConstraintLayout clDiscoverDetail = (ConstraintLayout) rootView;

      id = R.id.collection_btn;
      ImageView collectionBtn = rootView.findViewById(id);
      if (collectionBtn == null) {
        break missingId;
      }

      id = R.id.divder_nft;
      View divderNft = rootView.findViewById(id);
      if (divderNft == null) {
        break missingId;
      }

      id = R.id.follow_account_name;
      // NameBagesTextView is a custom class, so the element under follow_account_name must be that
      // class or a subclass, or the typed assignment fails as described above.
      NameBagesTextView followAccountName = rootView.findViewById(id);
      if (followAccountName == null) {
        break missingId;
      }

      id = R.id.follow_action_layout;
      LinearLayout followActionLayout = rootView.findViewById(id);
      if (followActionLayout == null) {
        break missingId;
      }

      id = R.id.follow_avatar;
      MultiImageView followAvatar = rootView.findViewById(id);
      if (followAvatar == null) {
        break missingId;
      }

      id = R.id.follow_button;
      Button followButton = rootView.findViewById(id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.follow_comment_number;
      TextView followCommentNumber = rootView.findViewById(id);
      if (followCommentNumber == null) {
        break missingId;
      }

      id = R.id.follow_comment_picture;
      ImageView followCommentPicture = rootView.findViewById(id);
      if (followCommentPicture == null) {
        break missingId;
      }

      id = R.id.follow_comments;
      LinearLayout followComments = rootView.findViewById(id);
      if (followComments == null) {
        break missingId;
      }

      id = R.id.follow_content_layout;
      FrameLayout followContentLayout = rootView.findViewById(id);
      if (followContentLayout == null) {
        break missingId;
      }

      id = R.id.follow_detail_delete;
      Button followDetailDelete = rootView.findViewById(id);
      if (followDetailDelete == null) {
        break missingId;
      }

      id = R.id.follow_favorite_layout;
      FrameLayout followFavoriteLayout = rootView.findViewById(id);
      if (followFavoriteLayout == null) {
        break missingId;
      }

      id = R.id.follow_favorite_number;
      TextView followFavoriteNumber = rootView.findViewById(id);
      if (followFavoriteNumber == null) {
        break missingId;
      }

      id = R.id.follow_favorite_status;
      ImageView followFavoriteStatus = rootView.findViewById(id);
      if (followFavoriteStatus == null) {
        break missingId;
      }

      id = R.id.follow_favoriting;
      ProgressBar followFavoriting = rootView.findViewById(id);
      if (followFavoriting == null) {
        break missingId;
      }

      id = R.id.follow_lb;
      // Same type rule for the custom LoadingButton: only a LoadingButton or a subclass under
      // follow_lb is accepted.
      LoadingButton followLb = rootView.findViewById(id);
      if (followLb == null) {
        break missingId;
      }

      id = R.id.follow_more;
      ImageView followMore = rootView.findViewById(id);
      if (followMore == null) {
        break missingId;
      }

      id = R.id.follow_more_comment;
      TextView followMoreComment = rootView.findViewById(id);
      if (followMoreComment == null) {
        break missingId;
      }

      id = R.id.follow_photon;
      TextView followPhoton = rootView.findViewById(id);
      if (followPhoton == null) {
        break missingId;
      }

      id = R.id.follow_picture_container;
      FrameLayout followPictureContainer = rootView.findViewById(id);
      if (followPictureContainer == null) {
        break missingId;
      }

      id = R.id.follow_picture_layout;
      FrameLayout followPictureLayout = rootView.findViewById(id);
      if (followPictureLayout == null) {
        break missingId;
      }

      id = R.id.follow_production_block;
      ImageView followProductionBlock = rootView.findViewById(id);
      if (followProductionBlock == null) {
        break missingId;
      }

      id = R.id.follow_production_layout;
      ConstraintLayout followProductionLayout = rootView.findViewById(id);
      if (followProductionLayout == null) {
        break missingId;
      }

      id = R.id.follow_production_title;
      QMUISpanTouchFixTextView followProductionTitle = rootView.findViewById(id);
      if (followProductionTitle == null) {
        break missingId;
      }

      id = R.id.follow_publish_time;
      TextView followPublishTime = rootView.findViewById(id);
      if (followPublishTime == null) {
        break missingId;
      }

      id = R.id.follow_tags;
      // FlexboxLayout comes from the flexbox library, so the layout element under follow_tags must
      // use that class for this assignment to succeed.
      FlexboxLayout followTags = rootView.findViewById(id);
      if (followTags == null) {
        break missingId;
      }

      id = R.id.follow_tips_layout;
      LinearLayout followTipsLayout = rootView.findViewById(id);
      if (followTipsLayout == null) {
        break missingId;
      }

      id = R.id.follow_transmit;
      ProgressBar followTransmit = rootView.findViewById(id);
      if (followTransmit == null) {
        break missingId;
      }

      id = R.id.follow_transmit_layout;
      FrameLayout followTransmitLayout = rootView.findViewById(id);
      if (followTransmitLayout == null) {
        break missingId;
      }

      id = R.id.follow_transmit_number;
      TextView followTransmitNumber = rootView.findViewById(id);
      if (followTransmitNumber == null) {
        break missingId;
      }

      id = R.id.follow_transmit_status;
      ImageView followTransmitStatus = rootView.findViewById(id);
      if (followTransmitStatus == null) {
        break missingId;
      }

      id = R.id.grouplayout;
      // The lowercase name grouplayout matches the resource ID exactly. The public field has the
      // same spelling, so the field and the XML ID stay matched.
      GroupLayout grouplayout = rootView.findViewById(id);
      if (grouplayout == null) {
        break missingId;
      }

      id = R.id.guide_share_close;
      ImageView guideShareClose = rootView.findViewById(id);
      if (guideShareClose == null) {
        break missingId;
      }

      id = R.id.guide_share_moment;
      ImageView guideShareMoment = rootView.findViewById(id);
      if (guideShareMoment == null) {
        break missingId;
      }

      id = R.id.guide_share_wechat;
      ImageView guideShareWechat = rootView.findViewById(id);
      if (guideShareWechat == null) {
        break missingId;
      }

      id = R.id.guide_share_weibo;
      ImageView guideShareWeibo = rootView.findViewById(id);
      if (guideShareWeibo == null) {
        break missingId;
      }

      id = R.id.illegal_picture_layout;
      LinearLayout illegalPictureLayout = rootView.findViewById(id);
      if (illegalPictureLayout == null) {
        break missingId;
      }

      id = R.id.induce_share;
      LinearLayout induceShare = rootView.findViewById(id);
      if (induceShare == null) {
        break missingId;
      }

      id = R.id.item_post_community_convention;
      TextView itemPostCommunityConvention = rootView.findViewById(id);
      if (itemPostCommunityConvention == null) {
        break missingId;
      }

      id = R.id.item_post_group_mark;
      TextView itemPostGroupMark = rootView.findViewById(id);
      if (itemPostGroupMark == null) {
        break missingId;
      }

      id = R.id.layout_nft_cast_process;
      LinearLayout layoutNftCastProcess = rootView.findViewById(id);
      if (layoutNftCastProcess == null) {
        break missingId;
      }

      id = R.id.list_post_content_fl;
      FrameLayout listPostContentFl = rootView.findViewById(id);
      if (listPostContentFl == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.lottieview;
      LottieAnimationView lottieview = rootView.findViewById(id);
      if (lottieview == null) {
        break missingId;
      }

      id = R.id.nft_cast_button;
      TextView nftCastButton = rootView.findViewById(id);
      if (nftCastButton == null) {
        break missingId;
      }

      id = R.id.nft_cast_status;
      TextView nftCastStatus = rootView.findViewById(id);
      if (nftCastStatus == null) {
        break missingId;
      }

      id = R.id.normal_picture_layout;
      ConstraintLayout normalPictureLayout = rootView.findViewById(id);
      if (normalPictureLayout == null) {
        break missingId;
      }

      id = R.id.picture_detail_expand;
      TextView pictureDetailExpand = rootView.findViewById(id);
      if (pictureDetailExpand == null) {
        break missingId;
      }

      id = R.id.picture_detail_title;
      EmojiconTextView pictureDetailTitle = rootView.findViewById(id);
      if (pictureDetailTitle == null) {
        break missingId;
      }

      id = R.id.post_container;
      // The custom PostContainer must sit under post_container. Like every lookup here, it is
      // searched from the root, so it may be nested at any depth.
      PostContainer postContainer = rootView.findViewById(id);
      if (postContainer == null) {
        break missingId;
      }

      id = R.id.post_item_content_illegal_mask;
      FrameLayout postItemContentIllegalMask = rootView.findViewById(id);
      if (postItemContentIllegalMask == null) {
        break missingId;
      }

      id = R.id.post_item_header;
      ConstraintLayout postItemHeader = rootView.findViewById(id);
      if (postItemHeader == null) {
        break missingId;
      }

      id = R.id.post_item_platform;
      TextView postItemPlatform = rootView.findViewById(id);
      if (postItemPlatform == null) {
        break missingId;
      }

      id = R.id.tips_bottom_line;
      // A second plain View lookup, checked only for presence, in the same way as bottom_line.
      View tipsBottomLine = rootView.findViewById(id);
      if (tipsBottomLine == null) {
        break missingId;
      }

      id = R.id.tips_close;
      ImageView tipsClose = rootView.findViewById(id);
      if (tipsClose == null) {
        break missingId;
      }

      id = R.id.tips_content;
      TextView tipsContent = rootView.findViewById(id);
      if (tipsContent == null) {
        break missingId;
      }

      id = R.id.tips_icon;
      ImageView tipsIcon = rootView.findViewById(id);
      if (tipsIcon == null) {
        break missingId;
      }

      id = R.id.tv_ai_works;
      TextView tvAiWorks = rootView.findViewById(id);
      if (tvAiWorks == null) {
        break missingId;
      }

      id = R.id.tv_editorchoice;
      TextView tvEditorchoice = rootView.findViewById(id);
      if (tvEditorchoice == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = rootView.findViewById(id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_nft;
      TextView tvNft = rootView.findViewById(id);
      if (tvNft == null) {
        break missingId;
      }

      id = R.id.user_action_layout;
      // The last required lookup. If it succeeds, control falls out of the block through the
      // return below, never reaching the error path.
      FrameLayout userActionLayout = rootView.findViewById(id);
      if (userActionLayout == null) {
        break missingId;
      }

      // Reached only when no break fired, so every argument here is non-null. rootView is cast
      // again for the root field, and clDiscoverDetail is passed as a separate argument even
      // though it is the same object. The arguments follow the constructor's parameters one for
      // one.
      return new PostsListItemBinding((ConstraintLayout) rootView, aiArrow, aiContent,
          aiContentContainer, aiIcon, bigLikeAnim, bonusScale, bottomLine, clDiscoverDetail,
          collectionBtn, divderNft, followAccountName, followActionLayout, followAvatar,
          followButton, followCommentNumber, followCommentPicture, followComments,
          followContentLayout, followDetailDelete, followFavoriteLayout, followFavoriteNumber,
          followFavoriteStatus, followFavoriting, followLb, followMore, followMoreComment,
          followPhoton, followPictureContainer, followPictureLayout, followProductionBlock,
          followProductionLayout, followProductionTitle, followPublishTime, followTags,
          followTipsLayout, followTransmit, followTransmitLayout, followTransmitNumber,
          followTransmitStatus, grouplayout, guideShareClose, guideShareMoment, guideShareWechat,
          guideShareWeibo, illegalPictureLayout, induceShare, itemPostCommunityConvention,
          itemPostGroupMark, layoutNftCastProcess, listPostContentFl, lottieview, nftCastButton,
          nftCastStatus, normalPictureLayout, pictureDetailExpand, pictureDetailTitle,
          postContainer, postItemContentIllegalMask, postItemHeader, postItemPlatform,
          tipsBottomLine, tipsClose, tipsContent, tipsIcon, tvAiWorks, tvEditorchoice, tvHot,
          tvLocation, tvNft, userActionLayout);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full name (package,
    // type and entry), which tells a reader far more than the raw number. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never get a partly filled binding, and the
    // message ends with the resource name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
