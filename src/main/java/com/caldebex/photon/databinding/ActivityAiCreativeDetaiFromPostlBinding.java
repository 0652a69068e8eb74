/*
 * Gives typed access to the inflated view tree of a detail screen: its root ConstraintLayout,
 * twenty-two child views and two nested layouts wrapped in their own binding classes. Either
 * inflate overload inflates the layout and hands the root to bind, and bind can also wrap a tree
 * that is already inflated. bind looks up each child by id in a fixed order and binds each nested
 * layout as soon as its container is found. Only when every lookup succeeds does it build the
 * instance; otherwise it throws with the name of the first id it could not find.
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

public final class ActivityAiCreativeDetaiFromPostlBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAiSolitaire;

  @NonNull
  public final TextView btnOnceMore;

  /**
   * This holds a binding object rather than a view; its own fields give access to the views inside
   * the detail_content container.
   */
  @NonNull
  public final AiCreativeDetailContentBinding detailContent;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final FrameLayout flPicShow;

  /**
   * This is also a nested binding, built from the follow_container view by
   * ItemAiWorksFollowBinding.bind.
   */
  @NonNull
  public final ItemAiWorksFollowBinding followContainer;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageView ivCurrentAi;

  @NonNull
  public final ImageView ivParentAi;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final LinearLayout llParentDeleted;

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
   * The constructor is private, so instances come only from bind, after every lookup and both
   * nested binds have succeeded.
   */
  private ActivityAiCreativeDetaiFromPostlBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAiSolitaire, @NonNull TextView btnOnceMore,
      @NonNull AiCreativeDetailContentBinding detailContent, @NonNull ImageView filterIcon,
      @NonNull FrameLayout flPicShow, @NonNull ItemAiWorksFollowBinding followContainer,
      @NonNull FrameLayout imageContainer, @NonNull ImageView ivCurrentAi,
      @NonNull ImageView ivParentAi, @NonNull ImageView ivSwitch, @NonNull View line,
      @NonNull LinearLayout llBottomContainer, @NonNull LinearLayout llParentDeleted,
      @NonNull ImageView notSuccessBackground, @NonNull ConstraintLayout notSuccessContainer,
      @NonNull ImageView noticeIcon, @NonNull NestedScrollView scrollView,
      @NonNull MultiStateView stateView, @NonNull PixSwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView tvPicDesc,
      @NonNull TextView waitingContent, @NonNull TextView waitingNotice,
      @NonNull LinearLayout waitingNoticeContainer) {
    this.rootView = rootView;
    this.btnAiSolitaire = btnAiSolitaire;
    this.btnOnceMore = btnOnceMore;
    this.detailContent = detailContent;
    this.filterIcon = filterIcon;
    this.flPicShow = flPicShow;
    this.followContainer = followContainer;
    this.imageContainer = imageContainer;
    this.ivCurrentAi = ivCurrentAi;
    this.ivParentAi = ivParentAi;
    this.ivSwitch = ivSwitch;
    this.line = line;
    this.llBottomContainer = llBottomContainer;
    this.llParentDeleted = llParentDeleted;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiCreativeDetaiFromPostlBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is inflated standalone and gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiCreativeDetaiFromPostlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the parent only supplies layout params and
    // attaching stays a separate, optional step.
    View root = inflater.inflate(R.layout.activity_ai_creative_detai_from_postl, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiCreativeDetaiFromPostlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups follow the order of the assignments below, so when several views are missing
    // only the first one is reported.
    missingId: {
      id = R.id.btn_ai_solitaire;
      TextView btnAiSolitaire = rootView.findViewById(id);
      if (btnAiSolitaire == null) {
        break missingId;
      }

      id = R.id.btn_once_more;
      TextView btnOnceMore = rootView.findViewById(id);
      if (btnOnceMore == null) {
        break missingId;
      }

      id = R.id.detail_content;
      // The container is looked up as a plain View because only the nested binding, not the view
      // itself, is stored.
      View detailContent = rootView.findViewById(id);
      if (detailContent == null) {
        break missingId;
      }
      // The nested bind runs at once, before the later lookups, so a view missing inside this
      // container fails here with that binding's own error, even if a later top-level view such as
      // filter_icon is also missing.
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

      id = R.id.follow_container;
      View followContainer = rootView.findViewById(id);
      if (followContainer == null) {
        break missingId;
      }
      // As with detail_content, any failure inside this nested bind surfaces before the remaining
      // top-level lookups from image_container onward.
      ItemAiWorksFollowBinding binding_followContainer = ItemAiWorksFollowBinding.bind(followContainer);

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
      // Kept as a plain View, so the layout can use any view type for the line id.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_bottom_container;
      LinearLayout llBottomContainer = rootView.findViewById(id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.ll_parent_deleted;
      LinearLayout llParentDeleted = rootView.findViewById(id);
      if (llParentDeleted == null) {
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

      // This id and the next three, swipeRefreshLayout, toolbar and toolbar_title, are read from
      // the com.valvarel.pixbe R class rather than this package's R, so the layout must use that
      // resource's ids for them.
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

      // The cast expects the root to be a ConstraintLayout; any other root type throws
      // ClassCastException even after every id is found.
      return new ActivityAiCreativeDetaiFromPostlBinding((ConstraintLayout) rootView, btnAiSolitaire,
          btnOnceMore, binding_detailContent, filterIcon, flPicShow, binding_followContainer,
          imageContainer, ivCurrentAi, ivParentAi, ivSwitch, line, llBottomContainer,
          llParentDeleted, notSuccessBackground, notSuccessContainer, noticeIcon, scrollView,
          stateView, swipeRefreshLayout, toolbar, toolbarTitle, tvPicDesc, waitingContent,
          waitingNotice, waitingNoticeContainer);
    }
    // Reached only through a break, with id still holding the id that failed; getResourceName
    // gives the package:type/entry form, so a missing waiting_notice_container produces a message
    // ending in id/waiting_notice_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
