/*
 * Binds the activity_my_digital layout and exposes fifteen child views under a LinearLayout root
 * as public final fields. These include back and share controls, several TextViews, a
 * SwitchCompat, a RecyclerView, a PixSwipeRefreshLayout, a MultiStateView and two inner
 * LinearLayouts. Both inflate overloads produce the root and hand it to bind. bind looks up each
 * child in field order and stops at the first that is missing, throwing with that id's resource
 * name. Only a fully resolved set of views ever reaches the private constructor.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;
import com.kennyc.view.MultiStateView;

public final class ActivityMyDigitalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView myDigitalTitle;

  /**
   * Shares the LinearLayout type with the root, but it is found by id beneath the root and is a
   * separate view.
   */
  @NonNull
  public final LinearLayout openDigitalLayout;

  @NonNull
  public final ImageView openFaq;

  @NonNull
  public final SwitchCompat openSwitch;

  @NonNull
  public final TextView openTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PixSwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final Button shareBtn;

  /**
   * MultiStateView comes from the com.kennyc.view library; its lookup casts to that class, so a
   * different widget under this id fails with ClassCastException.
   */
  @NonNull
  public final MultiStateView stateView;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView titleContainerNum;

  @NonNull
  public final TextView titleContainerTitle;

  /**
   * Private constructor with sixteen parameters, eight of them TextView. Swapping any two TextView
   * arguments in bind would compile but mislabel the fields.
   */
  private ActivityMyDigitalBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView myDigitalTitle, @NonNull LinearLayout openDigitalLayout,
      @NonNull ImageView openFaq, @NonNull SwitchCompat openSwitch, @NonNull TextView openTitle,
      @NonNull RecyclerView recyclerView, @NonNull PixSwipeRefreshLayout refreshLayout,
      @NonNull TextView rightText, @NonNull Button shareBtn, @NonNull MultiStateView stateView,
      @NonNull TextView title, @NonNull LinearLayout titleContainer,
      @NonNull TextView titleContainerNum, @NonNull TextView titleContainerTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.myDigitalTitle = myDigitalTitle;
    this.openDigitalLayout = openDigitalLayout;
    this.openFaq = openFaq;
    this.openSwitch = openSwitch;
    this.openTitle = openTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rightText = rightText;
    this.shareBtn = shareBtn;
    this.stateView = stateView;
    this.title = title;
    this.titleContainer = titleContainer;
    this.titleContainerNum = titleContainerNum;
    this.titleContainerTitle = titleContainerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDigitalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The returned root is not in any hierarchy
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDigitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned View is always the layout root that bind
    // expects, not the parent.
    View root = inflater.inflate(R.layout.activity_my_digital, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or addView throws before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDigitalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null wins. If, say, only title were absent, eleven
    // lookups would succeed, id would take title's id, and the last three containers would not be
    // searched.
    missingId: {
      // Ids are drawn from three R classes: com.valvarel.pixbe.R, com.caldebex.photon.R and,
      // for title, androidx.room.R. Each must resolve to an id present in this layout.
      ImageView backBtn = rootView.findViewById(com.valvarel.pixbe.R.id.back_btn);
      if (backBtn == null) {
        id = com.valvarel.pixbe.R.id.back_btn;
        break missingId;
      }
      TextView myDigitalTitle = rootView.findViewById(R.id.my_digital_title);
      if (myDigitalTitle == null) {
        id = R.id.my_digital_title;
        break missingId;
      }
      LinearLayout openDigitalLayout = rootView.findViewById(R.id.open_digital_layout);
      if (openDigitalLayout == null) {
        id = R.id.open_digital_layout;
        break missingId;
      }
      ImageView openFaq = rootView.findViewById(R.id.open_faq);
      if (openFaq == null) {
        id = R.id.open_faq;
        break missingId;
      }
      SwitchCompat openSwitch = rootView.findViewById(R.id.open_switch);
      if (openSwitch == null) {
        id = R.id.open_switch;
        break missingId;
      }
      TextView openTitle = rootView.findViewById(R.id.open_title);
      if (openTitle == null) {
        id = R.id.open_title;
        break missingId;
      }
      RecyclerView recyclerView = rootView.findViewById(com.valvarel.pixbe.R.id.recycler_view);
      if (recyclerView == null) {
        id = com.valvarel.pixbe.R.id.recycler_view;
        break missingId;
      }
      PixSwipeRefreshLayout refreshLayout = rootView.findViewById(com.valvarel.pixbe.R.id.refreshLayout);
      if (refreshLayout == null) {
        id = com.valvarel.pixbe.R.id.refreshLayout;
        break missingId;
      }
      TextView rightText = rootView.findViewById(R.id.right_text);
      if (rightText == null) {
        id = R.id.right_text;
        break missingId;
      }
      Button shareBtn = rootView.findViewById(com.valvarel.pixbe.R.id.share_btn);
      if (shareBtn == null) {
        id = com.valvarel.pixbe.R.id.share_btn;
        break missingId;
      }
      MultiStateView stateView = rootView.findViewById(com.valvarel.pixbe.R.id.state_view);
      if (stateView == null) {
        id = com.valvarel.pixbe.R.id.state_view;
        break missingId;
      }
      // findViewById searches rootView and all its descendants, so a view carrying this id
      // anywhere in the tree satisfies the check, not just a direct child.
      TextView title = rootView.findViewById(androidx.room.R.id.title);
      if (title == null) {
        id = androidx.room.R.id.title;
        break missingId;
      }
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        id = R.id.title_container;
        break missingId;
      }
      TextView titleContainerNum = rootView.findViewById(R.id.title_container_num);
      if (titleContainerNum == null) {
        id = R.id.title_container_num;
        break missingId;
      }
      TextView titleContainerTitle = rootView.findViewById(R.id.title_container_title);
      if (titleContainerTitle == null) {
        id = R.id.title_container_title;
        break missingId;
      }
      // The root cast assumes the inflated layout's top view is a LinearLayout; any other root
      // throws ClassCastException here.
      return new ActivityMyDigitalBinding((LinearLayout) rootView, backBtn, myDigitalTitle,
          openDigitalLayout, openFaq, openSwitch, openTitle, recyclerView, refreshLayout, rightText,
          shareBtn, stateView, title, titleContainer, titleContainerNum, titleContainerTitle);
    }
    // Reached only through a break, so id is always assigned before use. The message names the
    // first missing view, not all of them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
