/*
 * Wraps the view_reward layout, a FrameLayout root with two TextViews, and gives direct typed
 * access to them. inflate builds the view tree, and bind resolves coin_num and then receive by ID.
 * A caller therefore gets either a complete binding or an exception naming the absent view.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ViewRewardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView coinNum;

  @NonNull
  public final TextView receive;

  private ViewRewardBinding(@NonNull FrameLayout rootView, @NonNull TextView coinNum,
      @NonNull TextView receive) {
    this.rootView = rootView;
    this.coinNum = coinNum;
    this.receive = receive;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRewardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, so if both views are missing only coin_num is reported.
    missingId: {
      id = R.id.coin_num;
      TextView coinNum = rootView.findViewById(id);
      if (coinNum == null) {
        break missingId;
      }

      id = R.id.receive;
      TextView receive = rootView.findViewById(id);
      if (receive == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new ViewRewardBinding((FrameLayout) rootView, coinNum, receive);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the message. This
    // line is reached only by a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
