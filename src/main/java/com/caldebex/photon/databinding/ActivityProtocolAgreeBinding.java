/*
 * Gives typed access to the activity_protocol_agree layout: two buttons, a NestedScrollView and
 * three text views. Every view ID here comes from com.valvarel.pixbe.R, while the layout itself is
 * inflated through the local R. bind resolves the six views in order and either returns one
 * binding or throws, naming the first missing ID.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ActivityProtocolAgreeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button agreeBtn;

  @NonNull
  public final Button disagreeBtn;

  @NonNull
  public final TextView protocol;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  /**
   * Private; its only caller is bind, after all six lookups have succeeded.
   */
  private ActivityProtocolAgreeBinding(@NonNull FrameLayout rootView, @NonNull Button agreeBtn,
      @NonNull Button disagreeBtn, @NonNull TextView protocol,
      @NonNull NestedScrollView scrollview, @NonNull TextView tv3, @NonNull TextView tv4) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.disagreeBtn = disagreeBtn;
    this.protocol = protocol;
    this.scrollview = scrollview;
    this.tv3 = tv3;
    this.tv4 = tv4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProtocolAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProtocolAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the root is added to the
    // parent by hand, so the parent must not be null.
    View root = inflater.inflate(R.layout.activity_protocol_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProtocolAgreeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the absent view. For
    // example, a missing tv_4 after five successful lookups gives a message naming that ID.
    missingId: {
      id = com.valvarel.pixbe.R.id.agree_btn;
      Button agreeBtn = rootView.findViewById(id);
      if (agreeBtn == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.disagree_btn;
      Button disagreeBtn = rootView.findViewById(id);
      if (disagreeBtn == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.protocol;
      TextView protocol = rootView.findViewById(id);
      if (protocol == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.scrollview;
      NestedScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tv_3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tv_4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      // Cast to FrameLayout: the view passed to bind must be of that class, or ClassCastException
      // is thrown.
      return new ActivityProtocolAgreeBinding((FrameLayout) rootView, agreeBtn, disagreeBtn,
          protocol, scrollview, tv3, tv4);
    }
    // The numeric ID is turned into a resource name only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
