/*
 * Binds the activity_medal layout's sixteen public view fields, several of them custom widgets, to
 * one object. inflate builds the tree and passes its root to bind, which checks each id in a fixed
 * order and throws on the first missing one. The outer FrameLayout is exposed twice, privately
 * through getRoot and publicly as the rootView field, and both hold the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;
import com.caldebex.photon.widget.shapeview.MultiImageView;
import com.caldebex.photon.widget.text.NameBagesTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.kennyc.view.MultiStateView;

public final class ActivityMedalBinding implements ViewBinding {
  /**
   * The public name rootView is already taken by a field, so getRoot's reference lives here. Both
   * point to one FrameLayout, cast from the view given to bind.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final MultiImageView avatar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView goMine;

  @NonNull
  public final TextView lightMedals;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final NameBagesTextView nickname;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PixSwipeRefreshLayout refreshView;

  /**
   * This field is the layout root itself, not a child found by id, so bind never reports it as
   * missing.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView setWear;

  @NonNull
  public final MultiStateView stateView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView wearCancel;

  @NonNull
  public final TextView wearConfirm;

  private ActivityMedalBinding(@NonNull FrameLayout rootView_, @NonNull AppBarLayout appbarLayout,
      @NonNull MultiImageView avatar, @NonNull ImageView backBtn, @NonNull TextView goMine,
      @NonNull TextView lightMedals, @NonNull LinearLayout llNickname,
      @NonNull NameBagesTextView nickname, @NonNull RecyclerView recyclerView,
      @NonNull PixSwipeRefreshLayout refreshView, @NonNull FrameLayout rootView,
      @NonNull TextView setWear, @NonNull MultiStateView stateView, @NonNull TextView titleText,
      @NonNull Toolbar toolbar, @NonNull TextView wearCancel, @NonNull TextView wearConfirm) {
    this.rootView_ = rootView_;
    this.appbarLayout = appbarLayout;
    this.avatar = avatar;
    this.backBtn = backBtn;
    this.goMine = goMine;
    this.lightMedals = lightMedals;
    this.llNickname = llNickname;
    this.nickname = nickname;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.rootView = rootView;
    this.setWear = setWear;
    this.stateView = stateView;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.wearCancel = wearCancel;
    this.wearConfirm = wearConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout params
    // without adding it. Adding is done below only when asked, and a true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Most ids here come from the com.valvarel.pixbe R class; ll_nickname comes from
      // com.caldebex.photon.R.
      id = com.valvarel.pixbe.R.id.appbarLayout;
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.avatar;
      MultiImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.go_mine;
      TextView goMine = rootView.findViewById(id);
      if (goMine == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.light_medals;
      TextView lightMedals = rootView.findViewById(id);
      if (lightMedals == null) {
        break missingId;
      }

      id = R.id.ll_nickname;
      LinearLayout llNickname = rootView.findViewById(id);
      if (llNickname == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.nickname;
      NameBagesTextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.refresh_view;
      PixSwipeRefreshLayout refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      // The root is cast here, between refresh_view and set_wear. If the root is not a
      // FrameLayout, ClassCastException is thrown before the remaining lookups run. No id lookup
      // is done for this view.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = com.valvarel.pixbe.R.id.set_wear;
      TextView setWear = rootView.findViewById(id);
      if (setWear == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.state_view;
      MultiStateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.wear_cancel;
      TextView wearCancel = rootView.findViewById(id);
      if (wearCancel == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.wear_confirm;
      TextView wearConfirm = rootView.findViewById(id);
      if (wearConfirm == null) {
        break missingId;
      }

      // The first argument and rootView_ are two casts of the same view, which is why getRoot and
      // the public rootView field return the same object.
      return new ActivityMedalBinding((FrameLayout) rootView, appbarLayout, avatar, backBtn, goMine,
          lightMedals, llNickname, nickname, recyclerView, refreshView, rootView_, setWear,
          stateView, titleText, toolbar, wearCancel, wearConfirm);
    }
    // Example: if every view through state_view is found but title_text is missing, id still holds
    // the title_text id. The message then ends in "id/title_text", taken from getResourceName's
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
