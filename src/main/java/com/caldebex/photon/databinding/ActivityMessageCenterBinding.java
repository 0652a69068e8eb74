/*
 * Binds the activity_message_center layout to typed fields. These cover a tip row with a button
 * and an image button, a DiscoverTabLayout, a ViewPager, a toolbar with its title, and a plain
 * view. inflate only builds the tree and defers to bind. bind looks up the eight children in order
 * and throws on the first missing id, naming it. The fields are final references into that tree.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.caldebex.photon.R;
import com.caldebex.photon.ui.fragment.square.DiscoverTabLayout;

public final class ActivityMessageCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button messageCenterTipBtn;

  @NonNull
  public final ImageButton messageCenterTipClose;

  @NonNull
  public final LinearLayoutCompat messageCenterTipLayout;

  @NonNull
  public final DiscoverTabLayout tlMessageCenter;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ViewPager vpMessageCenter;

  /**
   * Typed as a plain View, so any widget class under x_line passes bind.
   */
  @NonNull
  public final View xLine;

  private ActivityMessageCenterBinding(@NonNull LinearLayout rootView,
      @NonNull Button messageCenterTipBtn, @NonNull ImageButton messageCenterTipClose,
      @NonNull LinearLayoutCompat messageCenterTipLayout, @NonNull DiscoverTabLayout tlMessageCenter,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull ViewPager vpMessageCenter,
      @NonNull View xLine) {
    this.rootView = rootView;
    this.messageCenterTipBtn = messageCenterTipBtn;
    this.messageCenterTipClose = messageCenterTipClose;
    this.messageCenterTipLayout = messageCenterTipLayout;
    this.tlMessageCenter = tlMessageCenter;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.vpMessageCenter = vpMessageCenter;
    this.xLine = xLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater derive the root's layout params without attaching it. A true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is assigned before its lookup. On a null result, break leaves id holding the
      // missing view's id for the exception below.
      id = R.id.message_center_tip_btn;
      Button messageCenterTipBtn = rootView.findViewById(id);
      if (messageCenterTipBtn == null) {
        break missingId;
      }

      id = R.id.message_center_tip_close;
      ImageButton messageCenterTipClose = rootView.findViewById(id);
      if (messageCenterTipClose == null) {
        break missingId;
      }

      id = R.id.message_center_tip_layout;
      LinearLayoutCompat messageCenterTipLayout = rootView.findViewById(id);
      if (messageCenterTipLayout == null) {
        break missingId;
      }

      // Declared as DiscoverTabLayout, so the view at tl_message_center must be that class or a
      // subclass. Otherwise the assignment fails with ClassCastException instead of a missing-view
      // report.
      id = R.id.tl_message_center;
      DiscoverTabLayout tlMessageCenter = rootView.findViewById(id);
      if (tlMessageCenter == null) {
        break missingId;
      }

      // toolbar and toolbar_title come from the com.valvarel.pixbe R class; the other ids come
      // from com.caldebex.photon.R.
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

      id = R.id.vp_message_center;
      ViewPager vpMessageCenter = rootView.findViewById(id);
      if (vpMessageCenter == null) {
        break missingId;
      }

      id = R.id.x_line;
      View xLine = rootView.findViewById(id);
      if (xLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityMessageCenterBinding((LinearLayout) rootView, messageCenterTipBtn,
          messageCenterTipClose, messageCenterTipLayout, tlMessageCenter, toolbar, toolbarTitle,
          vpMessageCenter, xLine);
    }
    // Example: if the four tip and tab views and the toolbar are found but toolbar_title is
    // missing, id holds the toolbar_title id and the message ends in "id/toolbar_title".
    // vp_message_center and x_line are then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
