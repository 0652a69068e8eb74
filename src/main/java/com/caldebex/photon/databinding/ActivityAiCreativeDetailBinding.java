/*
 * Holds typed references to the views of the activity_ai_creative_detail layout, so callers can
 * reach them without doing their own ID lookups. A caller either inflates the layout through one
 * of the two inflate methods or hands an already inflated root to bind. Both routes end in bind,
 * which looks up each required child by ID in a fixed order and passes the results to the private
 * constructor. The first lookup that returns null stops the walk and becomes a
 * NullPointerException naming that ID's resource, so a binding is only returned once every lookup
 * has found a view. The object only holds references; the views and their state stay in the view
 * hierarchy.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;
import com.kennyc.view.MultiStateView;

public final class ActivityAiCreativeDetailBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and handed out only through getRoot. bind casts it to
   * ConstraintLayout, so it must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout aiBottomFunctionContainer;

  @NonNull
  public final LinearLayout aiCreativeDownload;

  @NonNull
  public final LinearLayout aiCreativeShare;

  @NonNull
  public final TextView btnOnceMore;

  @NonNull
  public final TextView btnPublish;

  /**
   * Unlike the other fields this is not a View but a nested binding built from the view found
   * under detail_content, so that view's children are reached through its own fields.
   */
  @NonNull
  public final AiCreativeDetailContentBinding detailContent;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final FrameLayout flPicShow;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageView ivCurrentAi;

  @NonNull
  public final ImageView ivParentAi;

  @NonNull
  public final ImageView ivSwitch;

  /**
   * Declared as a plain View, so only View members are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llParentDeleted;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final ImageView notSuccessBackground;

  @NonNull
  public final ConstraintLayout notSuccessContainer;

  @NonNull
  public final ImageView noticeIcon;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MultiStateView stateView;

  @NonNull
  public final PixSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvPicDesc;

  @NonNull
  public final TextView waitingContent;

  @NonNull
  public final TextView waitingNotice;

  @NonNull
  public final LinearLayout waitingNoticeContainer;

  /**
   * Private, so instances come only from bind, which supplies arguments it has already checked
   * against null. The argument order in bind must match this list exactly: many parameters share a
   * type, so a swap would still compile and silently wire the wrong view.
   */
  private ActivityAiCreativeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aiBottomFunctionContainer,
      @NonNull LinearLayout aiCreativeDownload, @NonNull LinearLayout aiCreativeShare,
      @NonNull TextView btnOnceMore, @NonNull TextView btnPublish,
      @NonNull AiCreativeDetailContentBinding detailContent, @NonNull ImageView filterIcon,
      @NonNull FrameLayout flPicShow, @NonNull FrameLayout imageContainer,
      @NonNull ImageView ivCurrentAi, @NonNull ImageView ivParentAi, @NonNull ImageView ivSwitch,
      @NonNull View line, @NonNull LinearLayout llParentDeleted, @NonNull ImageView moreBtn,
      @NonNull ImageView notSuccessBackground, @NonNull ConstraintLayout notSuccessContainer,
      @NonNull ImageView noticeIcon, @NonNull NestedScrollView scrollView,
      @NonNull MultiStateView stateView, @NonNull PixSwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView tvPicDesc,
      @NonNull TextView waitingContent, @NonNull TextView waitingNotice,
      @NonNull LinearLayout waitingNoticeContainer) {
    this.rootView = rootView;
    this.aiBottomFunctionContainer = aiBottomFunctionContainer;
    this.aiCreativeDownload = aiCreativeDownload;
    this.aiCreativeShare = aiCreativeShare;
    this.btnOnceMore = btnOnceMore;
    this.btnPublish = btnPublish;
    this.detailContent = detailContent;
    this.filterIcon = filterIcon;
    this.flPicShow = flPicShow;
    this.imageContainer = imageContainer;
    this.ivCurrentAi = ivCurrentAi;
    this.ivParentAi = ivParentAi;
    this.ivSwitch = ivSwitch;
    this.line = line;
    this.llParentDeleted = llParentDeleted;
    this.moreBtn = moreBtn;
    this.notSuccessBackground = notSuccessBackground;
    this.notSuccessContainer = notSuccessContainer;
    this.noticeIcon = noticeIcon;
    this.scrollView = scrollView;
    this.stateView = stateView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvPicDesc = tvPicDesc;
    this.waitingContent = waitingContent;
    this.waitingNotice = waitingNotice;
    this.waitingNoticeContainer = waitingNoticeContainer;
  }

  /**
   * Returns the same view that was passed to bind, which is the top of the inflated layout, not
   * the parent given to inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters on the layout's root element have no parent to
   * be resolved against; the caller places the returned root itself.
   */
  @NonNull
  public static ActivityAiCreativeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiCreativeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater would otherwise return the
    // parent instead of the layout's own root, and bind needs the latter. Passing parent still
    // lets the root's layout parameters be generated for that parent type.
    View root = inflater.inflate(R.layout.activity_ai_creative_detail, parent, false);
    // parent may be null only when attachToParent is false; with true and a null parent, addView
    // is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiCreativeDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed; it is reassigned before every lookup.
    int id;
    // The labeled block works as an early exit: any break jumps past the return to the exception
    // code below, so reaching the return means every lookup succeeded. Lookups run in the order
    // written, so if two views are missing the error names the first. For example, if both
    // filter_icon and line are absent, the message names filter_icon.
    missingId: {
      id = R.id.ai_bottom_function_container;
      ConstraintLayout aiBottomFunctionContainer = rootView.findViewById(id);
      if (aiBottomFunctionContainer == null) {
        break missingId;
      }

      id = R.id.ai_creative_download;
      LinearLayout aiCreativeDownload = rootView.findViewById(id);
      if (aiCreativeDownload == null) {
        break missingId;
      }

      id = R.id.ai_creative_share;
      LinearLayout aiCreativeShare = rootView.findViewById(id);
      if (aiCreativeShare == null) {
        break missingId;
      }

      id = R.id.btn_once_more;
      TextView btnOnceMore = rootView.findViewById(id);
      if (btnOnceMore == null) {
        break missingId;
      }

      id = R.id.btn_publish;
      TextView btnPublish = rootView.findViewById(id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.detail_content;
      View detailContent = rootView.findViewById(id);
      if (detailContent == null) {
        break missingId;
      }
      // The nested bind runs right away, before the remaining lookups, so any exception it throws
      // propagates before a later missing ID in this layout can be reported.
      AiCreativeDetailContentBinding binding_detailContent = AiCreativeDetailContentBinding.bind(detailContent);

      id = R.id.filter_icon;
      ImageView filterIcon = rootView.findViewById(id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.fl_pic_show;
      FrameLayout flPicShow = rootView.findViewById(id);
      if (flPicShow == null) {
        break missingId;
      }

      id = R.id.image_container;
      FrameLayout imageContainer = rootView.findViewById(id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.iv_current_ai;
      ImageView ivCurrentAi = rootView.findViewById(id);
      if (ivCurrentAi == null) {
        break missingId;
      }

      id = R.id.iv_parent_ai;
      ImageView ivParentAi = rootView.findViewById(id);
      if (ivParentAi == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = rootView.findViewById(id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_parent_deleted;
      LinearLayout llParentDeleted = rootView.findViewById(id);
      if (llParentDeleted == null) {
        break missingId;
      }

      id = R.id.more_btn;
      ImageView moreBtn = rootView.findViewById(id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.not_success_background;
      ImageView notSuccessBackground = rootView.findViewById(id);
      if (notSuccessBackground == null) {
        break missingId;
      }

      id = R.id.not_success_container;
      ConstraintLayout notSuccessContainer = rootView.findViewById(id);
      if (notSuccessContainer == null) {
        break missingId;
      }

      id = R.id.notice_icon;
      ImageView noticeIcon = rootView.findViewById(id);
      if (noticeIcon == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // These four IDs come from the com.valvarel.pixbe R class rather than this package's R, so
      // the layout must declare them under that resource set for the lookups to succeed.
      id = com.valvarel.pixbe.R.id.state_view;
      MultiStateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.swipeRefreshLayout;
      PixSwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_pic_desc;
      TextView tvPicDesc = rootView.findViewById(id);
      if (tvPicDesc == null) {
        break missingId;
      }

      id = R.id.waiting_content;
      TextView waitingContent = rootView.findViewById(id);
      if (waitingContent == null) {
        break missingId;
      }

      id = R.id.waiting_notice;
      TextView waitingNotice = rootView.findViewById(id);
      if (waitingNotice == null) {
        break missingId;
      }

      id = R.id.waiting_notice_container;
      LinearLayout waitingNoticeContainer = rootView.findViewById(id);
      if (waitingNoticeContainer == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout; any other type throws
      // ClassCastException here, after all the lookups have passed.
      return new ActivityAiCreativeDetailBinding((ConstraintLayout) rootView,
          aiBottomFunctionContainer, aiCreativeDownload, aiCreativeShare, btnOnceMore, btnPublish,
          binding_detailContent, filterIcon, flPicShow, imageContainer, ivCurrentAi, ivParentAi,
          ivSwitch, line, llParentDeleted, moreBtn, notSuccessBackground, notSuccessContainer,
          noticeIcon, scrollView, stateView, swipeRefreshLayout, toolbar, toolbarTitle, tvPicDesc,
          waitingContent, waitingNotice, waitingNoticeContainer);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. It
    // throws Resources.NotFoundException if rootView's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is "Missing required view with ID: " followed by that name, for example ending
    // in id/btn_publish when that lookup came back null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
