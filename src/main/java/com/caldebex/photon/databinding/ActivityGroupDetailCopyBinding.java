/*
 * Wraps one inflated group detail layout and gives typed references to its views, so callers reach
 * each widget through a final field instead of repeated lookups. Either inflate method creates the
 * view tree and passes it to bind. bind finds every required child by resource id, stops at the
 * first one that is absent and throws with that id's name. Otherwise it builds the binding through
 * the private constructor. The root must itself be a PixSwipeRefreshLayout, and that same object
 * fills both the root slot and the groupDetailSwipeRefreshLayout field.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.ExpandLayout;
import com.caldebex.photon.widget.LoadingButton;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;
import com.caldebex.photon.widget.shapeview.MultiImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class ActivityGroupDetailCopyBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it with the very view it was given, cast to
   * PixSwipeRefreshLayout, so it is the top of the tree rather than a child found by id.
   */
  @NonNull
  private final PixSwipeRefreshLayout rootView;

  /**
   * Each public field below is non-null because the constructor is private and bind, its only
   * caller, checks every lookup before calling it.
   */
  @NonNull
  public final TextView applyGroupMaster;

  @NonNull
  public final ImageView arrowRightIcon;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView groupDetailAdImg;

  @NonNull
  public final View groupDetailAdLine;

  @NonNull
  public final AppBarLayout groupDetailAppbarLayout;

  @NonNull
  public final ImageView groupDetailBackground;

  @NonNull
  public final View groupDetailBackgroundView;

  @NonNull
  public final ImageView groupDetailBtnBack;

  @NonNull
  public final Button groupDetailBtnJoin;

  @NonNull
  public final LoadingButton groupDetailBtnJoinLb;

  @NonNull
  public final ImageView groupDetailBtnMenu;

  @NonNull
  public final ImageView groupDetailBtnMore;

  @NonNull
  public final ImageView groupDetailBtnShare;

  @NonNull
  public final TextView groupDetailBulletin;

  @NonNull
  public final LinearLayout groupDetailController;

  @NonNull
  public final MultiImageView groupDetailControllerAvatar;

  @NonNull
  public final TextView groupDetailControllerIcon;

  @NonNull
  public final TextView groupDetailControllerName;

  @NonNull
  public final TextView groupDetailCreateTime;

  @NonNull
  public final ExpandLayout groupDetailExpand;

  @NonNull
  public final ImageView groupDetailGreatImg;

  @NonNull
  public final LinearLayout groupDetailGreatLl;

  @NonNull
  public final TextView groupDetailGreatTv;

  @NonNull
  public final TextView groupDetailMembers;

  @NonNull
  public final TextView groupDetailName;

  @NonNull
  public final FloatingActionButton groupDetailPublish;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot()
   * return the same object.
   */
  @NonNull
  public final PixSwipeRefreshLayout groupDetailSwipeRefreshLayout;

  @NonNull
  public final TabLayout groupDetailTabLayout;

  @NonNull
  public final TextView groupDetailTitle;

  @NonNull
  public final ImageView groupDetailToolbarBg;

  @NonNull
  public final View groupDetailToolbarBg1;

  @NonNull
  public final ViewPager groupDetailVp;

  @NonNull
  public final LinearLayout groupinfoInviteLl;

  @NonNull
  public final MultiImageView lastMemberOne;

  @NonNull
  public final MultiImageView lastMemberThree;

  @NonNull
  public final MultiImageView lastMemberTwo;

  @NonNull
  public final View msgRedDot;

  @NonNull
  public final TextView stateNoCreater;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvWorks;

  /**
   * Takes views already located and checked by bind and stores them as given, with no lookups or
   * checks of its own. Many parameters share a type such as TextView or ImageView, so swapping two
   * arguments would still compile and silently wire the wrong widget.
   */
  private ActivityGroupDetailCopyBinding(@NonNull PixSwipeRefreshLayout rootView,
      @NonNull TextView applyGroupMaster, @NonNull ImageView arrowRightIcon,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull ImageView groupDetailAdImg,
      @NonNull View groupDetailAdLine, @NonNull AppBarLayout groupDetailAppbarLayout,
      @NonNull ImageView groupDetailBackground, @NonNull View groupDetailBackgroundView,
      @NonNull ImageView groupDetailBtnBack, @NonNull Button groupDetailBtnJoin,
      @NonNull LoadingButton groupDetailBtnJoinLb, @NonNull ImageView groupDetailBtnMenu,
      @NonNull ImageView groupDetailBtnMore, @NonNull ImageView groupDetailBtnShare,
      @NonNull TextView groupDetailBulletin, @NonNull LinearLayout groupDetailController,
      @NonNull MultiImageView groupDetailControllerAvatar,
      @NonNull TextView groupDetailControllerIcon, @NonNull TextView groupDetailControllerName,
      @NonNull TextView groupDetailCreateTime, @NonNull ExpandLayout groupDetailExpand,
      @NonNull ImageView groupDetailGreatImg, @NonNull LinearLayout groupDetailGreatLl,
      @NonNull TextView groupDetailGreatTv, @NonNull TextView groupDetailMembers,
      @NonNull TextView groupDetailName, @NonNull FloatingActionButton groupDetailPublish,
      @NonNull PixSwipeRefreshLayout groupDetailSwipeRefreshLayout,
      @NonNull TabLayout groupDetailTabLayout, @NonNull TextView groupDetailTitle,
      @NonNull ImageView groupDetailToolbarBg, @NonNull View groupDetailToolbarBg1,
      @NonNull ViewPager groupDetailVp, @NonNull LinearLayout groupinfoInviteLl,
      @NonNull MultiImageView lastMemberOne, @NonNull MultiImageView lastMemberThree,
      @NonNull MultiImageView lastMemberTwo, @NonNull View msgRedDot,
      @NonNull TextView stateNoCreater, @NonNull TextView textView1, @NonNull TextView tvInvite,
      @NonNull TextView tvWorks) {
    // Only assignments happen here; no view is touched, so building the binding leaves the UI
    // state of the tree unchanged.
    this.rootView = rootView;
    this.applyGroupMaster = applyGroupMaster;
    this.arrowRightIcon = arrowRightIcon;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.groupDetailAdImg = groupDetailAdImg;
    this.groupDetailAdLine = groupDetailAdLine;
    this.groupDetailAppbarLayout = groupDetailAppbarLayout;
    this.groupDetailBackground = groupDetailBackground;
    this.groupDetailBackgroundView = groupDetailBackgroundView;
    this.groupDetailBtnBack = groupDetailBtnBack;
    this.groupDetailBtnJoin = groupDetailBtnJoin;
    this.groupDetailBtnJoinLb = groupDetailBtnJoinLb;
    this.groupDetailBtnMenu = groupDetailBtnMenu;
    this.groupDetailBtnMore = groupDetailBtnMore;
    this.groupDetailBtnShare = groupDetailBtnShare;
    this.groupDetailBulletin = groupDetailBulletin;
    this.groupDetailController = groupDetailController;
    this.groupDetailControllerAvatar = groupDetailControllerAvatar;
    this.groupDetailControllerIcon = groupDetailControllerIcon;
    this.groupDetailControllerName = groupDetailControllerName;
    this.groupDetailCreateTime = groupDetailCreateTime;
    this.groupDetailExpand = groupDetailExpand;
    this.groupDetailGreatImg = groupDetailGreatImg;
    this.groupDetailGreatLl = groupDetailGreatLl;
    this.groupDetailGreatTv = groupDetailGreatTv;
    this.groupDetailMembers = groupDetailMembers;
    this.groupDetailName = groupDetailName;
    this.groupDetailPublish = groupDetailPublish;
    this.groupDetailSwipeRefreshLayout = groupDetailSwipeRefreshLayout;
    this.groupDetailTabLayout = groupDetailTabLayout;
    this.groupDetailTitle = groupDetailTitle;
    this.groupDetailToolbarBg = groupDetailToolbarBg;
    this.groupDetailToolbarBg1 = groupDetailToolbarBg1;
    this.groupDetailVp = groupDetailVp;
    this.groupinfoInviteLl = groupinfoInviteLl;
    this.lastMemberOne = lastMemberOne;
    this.lastMemberThree = lastMemberThree;
    this.lastMemberTwo = lastMemberTwo;
    this.msgRedDot = msgRedDot;
    this.stateNoCreater = stateNoCreater;
    this.textView1 = textView1;
    this.tvInvite = tvInvite;
    this.tvWorks = tvWorks;
  }

  /**
   * Satisfies ViewBinding. The result is the layout instance passed to bind, which for bindings
   * made by inflate is the freshly inflated tree.
   */
  @Override
  @NonNull
  public PixSwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the inflated root gets no layout params from a container and
   * is attached nowhere.
   */
  @NonNull
  public static ActivityGroupDetailCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.activity_group_detail_copy and binds it. When attachToParent is true the
   * parent must be non-null, since it is dereferenced to add the root.
   */
  @NonNull
  public static ActivityGroupDetailCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // which bind needs because it casts that root to PixSwipeRefreshLayout. Passing parent still
    // lets the root's layout attributes be resolved against it.
    View root = inflater.inflate(R.layout.activity_group_detail_copy, parent, false);
    // Attaching by hand after inflation keeps the returned view equal to the inflated root. For
    // example, with attachToParent true the root becomes the last child of parent before binding
    // starts.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child surfaces here as the NullPointerException thrown by bind, after the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Accepts an existing view tree and resolves every field in a fixed order. The first absent id
   * aborts the whole bind, so no partly filled binding is ever returned.
   */
  @NonNull
  public static ActivityGroupDetailCopyBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be reported by its resource name.
    int id;
    // The labeled block lets every failed check leave with one break and fall through to the
    // shared error path below. A full pass returns from inside the block and never reaches the
    // throw.
    missingId: {
      // Lookups search rootView and its descendants. If apply_group_master were absent, id would
      // still hold its value at the break, and the error message would name apply_group_master.
      id = com.valvarel.pixbe.R.id.apply_group_master;
      TextView applyGroupMaster = rootView.findViewById(id);
      if (applyGroupMaster == null) {
        break missingId;
      }

      id = R.id.arrow_right_icon;
      ImageView arrowRightIcon = rootView.findViewById(id);
      if (arrowRightIcon == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.group_detail_ad_img;
      ImageView groupDetailAdImg = rootView.findViewById(id);
      if (groupDetailAdImg == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.group_detail_ad_line;
      View groupDetailAdLine = rootView.findViewById(id);
      if (groupDetailAdLine == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.group_detail_appbarLayout;
      AppBarLayout groupDetailAppbarLayout = rootView.findViewById(id);
      if (groupDetailAppbarLayout == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.group_detail_background;
      ImageView groupDetailBackground = rootView.findViewById(id);
      if (groupDetailBackground == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.group_detail_background_view;
      View groupDetailBackgroundView = rootView.findViewById(id);
      if (groupDetailBackgroundView == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.group_detail_btn_back;
      ImageView groupDetailBtnBack = rootView.findViewById(id);
      if (groupDetailBtnBack == null) {
        break missingId;
      }

      // group_detail_btn_join and group_detail_btn_join_lb are separate required views, a plain
      // Button and a LoadingButton. Both must exist in the layout or bind fails.
      id = com.valvarel.pixbe.R.id.group_detail_btn_join;
      Button groupDetailBtnJoin = rootView.findViewById(id);
      if (groupDetailBtnJoin == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.group_detail_btn_join_lb;
      LoadingButton groupDetailBtnJoinLb = rootView.findViewById(id);
      if (groupDetailBtnJoinLb == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.group_detail_btn_menu;
      ImageView groupDetailBtnMenu = rootView.findViewById(id);
      if (groupDetailBtnMenu == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.group_detail_btn_more;
      ImageView groupDetailBtnMore = rootView.findViewById(id);
      if (groupDetailBtnMore == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.group_detail_btn_share;
      ImageView groupDetailBtnShare = rootView.findViewById(id);
      if (groupDetailBtnShare == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.group_detail_bulletin;
      TextView groupDetailBulletin = rootView.findViewById(id);
      if (groupDetailBulletin == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.group_detail_controller;
      LinearLayout groupDetailController = rootView.findViewById(id);
      if (groupDetailController == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.group_detail_controller_avatar;
      MultiImageView groupDetailControllerAvatar = rootView.findViewById(id);
      if (groupDetailControllerAvatar == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.group_detail_controller_icon;
      TextView groupDetailControllerIcon = rootView.findViewById(id);
      if (groupDetailControllerIcon == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.group_detail_controller_name;
      TextView groupDetailControllerName = rootView.findViewById(id);
      if (groupDetailControllerName == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.group_detail_create_time;
      TextView groupDetailCreateTime = rootView.findViewById(id);
      if (groupDetailCreateTime == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.group_detail_expand;
      ExpandLayout groupDetailExpand = rootView.findViewById(id);
      if (groupDetailExpand == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.group_detail_great_img;
      ImageView groupDetailGreatImg = rootView.findViewById(id);
      if (groupDetailGreatImg == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.group_detail_great_ll;
      LinearLayout groupDetailGreatLl = rootView.findViewById(id);
      if (groupDetailGreatLl == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.group_detail_great_tv;
      TextView groupDetailGreatTv = rootView.findViewById(id);
      if (groupDetailGreatTv == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.group_detail_members;
      TextView groupDetailMembers = rootView.findViewById(id);
      if (groupDetailMembers == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.group_detail_name;
      TextView groupDetailName = rootView.findViewById(id);
      if (groupDetailName == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.group_detail_publish;
      FloatingActionButton groupDetailPublish = rootView.findViewById(id);
      if (groupDetailPublish == null) {
        break missingId;
      }

      // Cast rather than found, because the layout's root is expected to be the
      // PixSwipeRefreshLayout. A root of any other type fails here with ClassCastException before
      // the remaining lookups run.
      PixSwipeRefreshLayout groupDetailSwipeRefreshLayout = (PixSwipeRefreshLayout) rootView;

      id = com.valvarel.pixbe.R.id.group_detail_tab_layout;
      TabLayout groupDetailTabLayout = rootView.findViewById(id);
      if (groupDetailTabLayout == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.group_detail_title;
      TextView groupDetailTitle = rootView.findViewById(id);
      if (groupDetailTitle == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.group_detail_toolbar_bg;
      ImageView groupDetailToolbarBg = rootView.findViewById(id);
      if (groupDetailToolbarBg == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.group_detail_toolbar_bg1;
      View groupDetailToolbarBg1 = rootView.findViewById(id);
      if (groupDetailToolbarBg1 == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.group_detail_vp;
      ViewPager groupDetailVp = rootView.findViewById(id);
      if (groupDetailVp == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.groupinfo_invite_ll;
      LinearLayout groupinfoInviteLl = rootView.findViewById(id);
      if (groupinfoInviteLl == null) {
        break missingId;
      }

      // Checks run in the field order above, so last_member_three is tried before last_member_two.
      // When both are missing, the reported id is last_member_three.
      id = com.valvarel.pixbe.R.id.last_member_one;
      MultiImageView lastMemberOne = rootView.findViewById(id);
      if (lastMemberOne == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.last_member_three;
      MultiImageView lastMemberThree = rootView.findViewById(id);
      if (lastMemberThree == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.last_member_two;
      MultiImageView lastMemberTwo = rootView.findViewById(id);
      if (lastMemberTwo == null) {
        break missingId;
      }

      // msg_red_dot is bound as a plain View, so a widget of any type with that id satisfies the
      // lookup. Typed lookups such as group_detail_vp above would instead fail with
      // ClassCastException if the id pointed at another type.
      id = com.valvarel.pixbe.R.id.msg_red_dot;
      View msgRedDot = rootView.findViewById(id);
      if (msgRedDot == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.state_no_creater;
      TextView stateNoCreater = rootView.findViewById(id);
      if (stateNoCreater == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tv_invite;
      TextView tvInvite = rootView.findViewById(id);
      if (tvInvite == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tv_works;
      TextView tvWorks = rootView.findViewById(id);
      if (tvWorks == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is cast again for the rootView parameter
      // and also passed as groupDetailSwipeRefreshLayout, so both constructor slots hold one
      // object.
      return new ActivityGroupDetailCopyBinding((PixSwipeRefreshLayout) rootView, applyGroupMaster,
          arrowRightIcon, collapsingToolbarLayout, groupDetailAdImg, groupDetailAdLine,
          groupDetailAppbarLayout, groupDetailBackground, groupDetailBackgroundView,
          groupDetailBtnBack, groupDetailBtnJoin, groupDetailBtnJoinLb, groupDetailBtnMenu,
          groupDetailBtnMore, groupDetailBtnShare, groupDetailBulletin, groupDetailController,
          groupDetailControllerAvatar, groupDetailControllerIcon, groupDetailControllerName,
          groupDetailCreateTime, groupDetailExpand, groupDetailGreatImg, groupDetailGreatLl,
          groupDetailGreatTv, groupDetailMembers, groupDetailName, groupDetailPublish,
          groupDetailSwipeRefreshLayout, groupDetailTabLayout, groupDetailTitle,
          groupDetailToolbarBg, groupDetailToolbarBg1, groupDetailVp, groupinfoInviteLl,
          lastMemberOne, lastMemberThree, lastMemberTwo, msgRedDot, stateNoCreater, textView1,
          tvInvite, tvWorks);
    }
    // Turns the numeric id left by the failing check into its full resource name, of the form
    // package:id/entry, so the message names the view rather than giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException at bind time for a layout that lacks a required view,
    // rather than a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
