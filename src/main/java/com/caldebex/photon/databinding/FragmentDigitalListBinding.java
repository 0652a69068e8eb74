/*
 * Gives typed access to sixteen child views of the fragment_digital_list layout, whose root must
 * be a LinearLayout. These include an app bar, a banner, a swipe-refresh container, a
 * MultiStateView and a RecyclerView. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each child by id in a fixed order, and one missing child aborts the whole
 * binding with a NullPointerException naming that id. A returned instance therefore always has all
 * sixteen references set. The ids come from several R classes, so a lookup only succeeds if the
 * layout's views carry those exact int values.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;
import com.caldebex.photon.widget.TitleMsgView;
import com.google.android.material.appbar.AppBarLayout;
import com.kennyc.view.MultiStateView;
import com.zhouwei.mzbanner.MZBannerView;

public final class FragmentDigitalListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionDesc;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView backBtn;

  /**
   * A third-party MZBannerView found under banner_view_digital; the binding only stores the
   * reference and configures nothing.
   */
  @NonNull
  public final MZBannerView bannerViewDigital;

  @NonNull
  public final RelativeLayout digitalListHeader;

  @NonNull
  public final TitleMsgView discoverTitleMsg;

  @NonNull
  public final RecyclerView recyclerDigital;

  /**
   * The MultiStateView found under state_view, typed so that callers can switch its displayed
   * state without casting.
   */
  @NonNull
  public final MultiStateView stateView;

  @NonNull
  public final RelativeLayout statusBottom;

  /**
   * The project's own PixSwipeRefreshLayout type, so its subclass methods are available directly
   * on this field.
   */
  @NonNull
  public final PixSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView titleContainerNum;

  @NonNull
  public final TextView titleContainerTitle;

  @NonNull
  public final FrameLayout userPowerContainer;

  /**
   * Private, so instances come only from bind, after all sixteen views have been verified
   * non-null.
   */
  private FragmentDigitalListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionDesc, @NonNull TextView actionText,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView arrowIcon, @NonNull ImageView backBtn,
      @NonNull MZBannerView bannerViewDigital, @NonNull RelativeLayout digitalListHeader,
      @NonNull TitleMsgView discoverTitleMsg, @NonNull RecyclerView recyclerDigital,
      @NonNull MultiStateView stateView, @NonNull RelativeLayout statusBottom,
      @NonNull PixSwipeRefreshLayout swipeRefreshLayout, @NonNull LinearLayout titleContainer,
      @NonNull TextView titleContainerNum, @NonNull TextView titleContainerTitle,
      @NonNull FrameLayout userPowerContainer) {
    this.rootView = rootView;
    this.actionDesc = actionDesc;
    this.actionText = actionText;
    this.appbarLayout = appbarLayout;
    this.arrowIcon = arrowIcon;
    this.backBtn = backBtn;
    this.bannerViewDigital = bannerViewDigital;
    this.digitalListHeader = digitalListHeader;
    this.discoverTitleMsg = discoverTitleMsg;
    this.recyclerDigital = recyclerDigital;
    this.stateView = stateView;
    this.statusBottom = statusBottom;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleContainer = titleContainer;
    this.titleContainerNum = titleContainerNum;
    this.titleContainerTitle = titleContainerTitle;
    this.userPowerContainer = userPowerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDigitalListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment; the returned root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigitalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the LinearLayout root itself and uses parent
    // only for layout params. When attachToParent is true, parent must be non-null because it is
    // then given the root through addView.
    View root = inflater.inflate(R.layout.fragment_digital_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDigitalListBinding bind(@NonNull View rootView) {
    // Each step writes its id here before calling findViewById. After a break, it therefore holds
    // the id of the first missing view in lookup order, starting from action_desc and ending at
    // user_power_container.
    int id;
    missingId: {
      id = R.id.action_desc;
      // findViewById searches rootView and its descendants and returns null when nothing has this
      // id, which sends control to the throw below.
      TextView actionDesc = rootView.findViewById(id);
      if (actionDesc == null) {
        break missingId;
      }

      id = R.id.action_text;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      ImageView arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      // The back button id is taken from a different R class than most ids in this method. It only
      // matches if the inflated layout uses that same int value.
      id = com.valvarel.pixbe.R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.banner_view_digital;
      MZBannerView bannerViewDigital = rootView.findViewById(id);
      if (bannerViewDigital == null) {
        break missingId;
      }

      id = R.id.digital_list_header;
      RelativeLayout digitalListHeader = rootView.findViewById(id);
      if (digitalListHeader == null) {
        break missingId;
      }

      id = R.id.discover_title_msg;
      TitleMsgView discoverTitleMsg = rootView.findViewById(id);
      if (discoverTitleMsg == null) {
        break missingId;
      }

      id = R.id.recycler_digital;
      RecyclerView recyclerDigital = rootView.findViewById(id);
      if (recyclerDigital == null) {
        break missingId;
      }

      // The state_view id is also taken from the other R class, and the same matching rule
      // applies.
      id = com.valvarel.pixbe.R.id.state_view;
      MultiStateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.status_bottom;
      RelativeLayout statusBottom = rootView.findViewById(id);
      if (statusBottom == null) {
        break missingId;
      }

      // The swipeRefreshLayout id uses the same other R class as back_btn and state_view.
      id = com.valvarel.pixbe.R.id.swipeRefreshLayout;
      PixSwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title_container_num;
      TextView titleContainerNum = rootView.findViewById(id);
      if (titleContainerNum == null) {
        break missingId;
      }

      id = R.id.title_container_title;
      TextView titleContainerTitle = rootView.findViewById(id);
      if (titleContainerTitle == null) {
        break missingId;
      }

      id = R.id.user_power_container;
      FrameLayout userPowerContainer = rootView.findViewById(id);
      if (userPowerContainer == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the cast throws ClassCastException if the root
      // view is not a LinearLayout.
      return new FragmentDigitalListBinding((LinearLayout) rootView, actionDesc, actionText,
          appbarLayout, arrowIcon, backBtn, bannerViewDigital, digitalListHeader, discoverTitleMsg,
          recyclerDigital, stateView, statusBottom, swipeRefreshLayout, titleContainer,
          titleContainerNum, titleContainerTitle, userPowerContainer);
    }
    // Maps the numeric id back to its package:type/entry resource name so the message is readable.
    // For example, if only recycler_digital is absent, the message ends with recycler_digital.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
