/*
 * Turns the inflated interest group detail layout, whose root is a MultiStateView, into one object
 * holding typed references to its views. Both inflate overloads end in the three-argument one.
 * That overload inflates the layout detached, adds it to the parent only on request, and hands the
 * root to bind. bind looks up every required view by id in a fixed order inside a labelled block.
 * The first lookup that returns null breaks out, and the resource name of that id is thrown in a
 * NullPointerException. The fields are set once by the private constructor and never change.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.InterceptFrameLayout;
import com.caldebex.photon.widget.KeyboardInputView;
import com.caldebex.photon.widget.PileLayout;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;
import com.caldebex.photon.widget.shapeview.MultiImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.kennyc.view.MultiStateView;

/**
 * Every public field is non-null once an instance exists, because the only constructor is private
 * and bind calls it only after each lookup has returned a view.
 */
public final class ActivityInterestGroupDetailBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final InterceptFrameLayout abstractPostsKeyboardInterceptor;

  @NonNull
  public final KeyboardInputView abstractPostsListInputView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnJoinCircle;

  @NonNull
  public final ImageView btnNextStep;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView groupDetailBackground;

  @NonNull
  public final ConstraintLayout groupDetailContent;

  @NonNull
  public final MultiImageView groupDetailControllerAvatar;

  @NonNull
  public final LinearLayout groupDetailControllerLayout;

  @NonNull
  public final TextView groupDetailControllerName;

  @NonNull
  public final TextView groupDetailDescription;

  @NonNull
  public final TextView groupDetailFounder;

  @NonNull
  public final View groupDetailLine;

  @NonNull
  public final TextView groupDetailMembers;

  @NonNull
  public final TextView groupDetailName;

  @NonNull
  public final FloatingActionButton homeUserPublish;

  @NonNull
  public final ImageView interestGroupCode;

  @NonNull
  public final PileLayout memberAvatars;

  @NonNull
  public final ConstraintLayout memberAvatarsLayout;

  /**
   * Not found by id: bind casts the root view itself, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView rvPosts;

  @NonNull
  public final PixSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvCreateTime;

  /**
   * Stores the views exactly as given; the parameter order must match the argument order in bind,
   * since many neighbouring parameters share a type (several TextViews and ImageViews in a row)
   * and a swap would still compile.
   */
  private ActivityInterestGroupDetailBinding(@NonNull MultiStateView rootView,
      @NonNull InterceptFrameLayout abstractPostsKeyboardInterceptor,
      @NonNull KeyboardInputView abstractPostsListInputView, @NonNull AppBarLayout appbarLayout,
      @NonNull ImageView btnBack, @NonNull Button btnJoinCircle, @NonNull ImageView btnNextStep,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ImageView groupDetailBackground, @NonNull ConstraintLayout groupDetailContent,
      @NonNull MultiImageView groupDetailControllerAvatar,
      @NonNull LinearLayout groupDetailControllerLayout,
      @NonNull TextView groupDetailControllerName, @NonNull TextView groupDetailDescription,
      @NonNull TextView groupDetailFounder, @NonNull View groupDetailLine,
      @NonNull TextView groupDetailMembers, @NonNull TextView groupDetailName,
      @NonNull FloatingActionButton homeUserPublish, @NonNull ImageView interestGroupCode,
      @NonNull PileLayout memberAvatars, @NonNull ConstraintLayout memberAvatarsLayout,
      @NonNull MultiStateView multiStateView, @NonNull RecyclerView rvPosts,
      @NonNull PixSwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvCreateTime) {
    this.rootView = rootView;
    this.abstractPostsKeyboardInterceptor = abstractPostsKeyboardInterceptor;
    this.abstractPostsListInputView = abstractPostsListInputView;
    this.appbarLayout = appbarLayout;
    this.btnBack = btnBack;
    this.btnJoinCircle = btnJoinCircle;
    this.btnNextStep = btnNextStep;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.groupDetailBackground = groupDetailBackground;
    this.groupDetailContent = groupDetailContent;
    this.groupDetailControllerAvatar = groupDetailControllerAvatar;
    this.groupDetailControllerLayout = groupDetailControllerLayout;
    this.groupDetailControllerName = groupDetailControllerName;
    this.groupDetailDescription = groupDetailDescription;
    this.groupDetailFounder = groupDetailFounder;
    this.groupDetailLine = groupDetailLine;
    this.groupDetailMembers = groupDetailMembers;
    this.groupDetailName = groupDetailName;
    this.homeUserPublish = homeUserPublish;
    this.interestGroupCode = interestGroupCode;
    this.memberAvatars = memberAvatars;
    this.memberAvatarsLayout = memberAvatarsLayout;
    this.multiStateView = multiStateView;
    this.rvPosts = rvPosts;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvCreateTime = tvCreateTime;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    // Returns the field set by the constructor; no lookup happens after bind.
    return rootView;
  }

  @NonNull
  public static ActivityInterestGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a view inflated with no parent to build its layout parameters
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterestGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given: the parent only
    // supplies layout parameters here, and the inflater would otherwise return the parent instead
    // of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_interest_group_detail, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // If bind throws, the root has already been added to the parent when attachToParent was true,
    // so a failed inflate can leave the view attached.
    return bind(root);
  }

  @NonNull
  public static ActivityInterestGroupDetailBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // The only normal exit from this block is the return at its end; every break skips to the
    // error path after it, with id still set to the lookup that failed.
    missingId: {
      id = R.id.abstract_posts_keyboard_interceptor;
      // findViewById searches rootView and its descendants; the checks run in this fixed order and
      // stop at the first miss, so if both btn_back and rv_posts are absent, only btn_back is
      // named in the error.
      InterceptFrameLayout abstractPostsKeyboardInterceptor = rootView.findViewById(id);
      if (abstractPostsKeyboardInterceptor == null) {
        break missingId;
      }

      id = R.id.abstract_posts_list_input_view;
      // findViewById returns the generic type asked for, so a view with this id but another class
      // fails with ClassCastException at the assignment instead of taking the missing-id path.
      KeyboardInputView abstractPostsListInputView = rootView.findViewById(id);
      if (abstractPostsListInputView == null) {
        break missingId;
      }

      // Some ids come from the com.valvarel.pixbe R class rather than the local one; both resolve
      // to ints in the same resource table at runtime, so the lookup order and the error message
      // work the same.
      id = com.valvarel.pixbe.R.id.appbarLayout;
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_join_circle;
      Button btnJoinCircle = rootView.findViewById(id);
      if (btnJoinCircle == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.btn_next_step;
      ImageView btnNextStep = rootView.findViewById(id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.group_detail_background;
      ImageView groupDetailBackground = rootView.findViewById(id);
      if (groupDetailBackground == null) {
        break missingId;
      }

      id = R.id.group_detail_content;
      ConstraintLayout groupDetailContent = rootView.findViewById(id);
      if (groupDetailContent == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.group_detail_controller_avatar;
      MultiImageView groupDetailControllerAvatar = rootView.findViewById(id);
      if (groupDetailControllerAvatar == null) {
        break missingId;
      }

      id = R.id.group_detail_controller_layout;
      LinearLayout groupDetailControllerLayout = rootView.findViewById(id);
      if (groupDetailControllerLayout == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.group_detail_controller_name;
      TextView groupDetailControllerName = rootView.findViewById(id);
      if (groupDetailControllerName == null) {
        break missingId;
      }

      id = R.id.group_detail_description;
      TextView groupDetailDescription = rootView.findViewById(id);
      if (groupDetailDescription == null) {
        break missingId;
      }

      id = R.id.group_detail_founder;
      TextView groupDetailFounder = rootView.findViewById(id);
      if (groupDetailFounder == null) {
        break missingId;
      }

      id = R.id.group_detail_line;
      // Typed as plain View, so any widget with this id is accepted; only its absence is checked.
      View groupDetailLine = rootView.findViewById(id);
      if (groupDetailLine == null) {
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

      id = R.id.home_user_publish;
      FloatingActionButton homeUserPublish = rootView.findViewById(id);
      if (homeUserPublish == null) {
        break missingId;
      }

      id = R.id.interest_group_code;
      ImageView interestGroupCode = rootView.findViewById(id);
      if (interestGroupCode == null) {
        break missingId;
      }

      id = R.id.member_avatars;
      PileLayout memberAvatars = rootView.findViewById(id);
      if (memberAvatars == null) {
        break missingId;
      }

      id = R.id.member_avatars_layout;
      ConstraintLayout memberAvatarsLayout = rootView.findViewById(id);
      if (memberAvatarsLayout == null) {
        break missingId;
      }

      // The root itself is the MultiStateView, so it is cast rather than looked up, and no
      // missing-id check applies to it.
      MultiStateView multiStateView = (MultiStateView) rootView;

      id = R.id.rv_posts;
      RecyclerView rvPosts = rootView.findViewById(id);
      if (rvPosts == null) {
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

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      return new ActivityInterestGroupDetailBinding((MultiStateView) rootView,
          abstractPostsKeyboardInterceptor, abstractPostsListInputView, appbarLayout, btnBack,
          btnJoinCircle, btnNextStep, collapsingToolbarLayout, groupDetailBackground,
          groupDetailContent, groupDetailControllerAvatar, groupDetailControllerLayout,
          groupDetailControllerName, groupDetailDescription, groupDetailFounder, groupDetailLine,
          groupDetailMembers, groupDetailName, homeUserPublish, interestGroupCode, memberAvatars,
          memberAvatarsLayout, multiStateView, rvPosts, swipeRefreshLayout, toolbar, toolbarTitle,
          tvCreateTime);
    }
    // getResourceName turns the int id into its full package:type/entry name, for example one
    // ending in id/rv_posts, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on failure; the caller gets this unchecked exception, and the views
    // found before the miss are dropped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
