/*
 * Binds the latest_tip_ad_head layout, whose root is a LinearLayoutCompat, and keeps its one
 * required TextView. The inflate overloads inflate the layout and delegate to bind, which looks up
 * latest_tip_ad_tv and throws a NullPointerException naming that id when it is absent.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class LatestTipAdHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView latestTipAdTv;

  private LatestTipAdHeadBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView latestTipAdTv) {
    this.rootView = rootView;
    this.latestTipAdTv = latestTipAdTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LatestTipAdHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LatestTipAdHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent; a non-null
    // parent still supplies its layout parameters, and the root is added by hand only when asked.
    View root = inflater.inflate(R.layout.latest_tip_ad_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LatestTipAdHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.latest_tip_ad_tv;
      TextView latestTipAdTv = rootView.findViewById(id);
      if (latestTipAdTv == null) {
        break missingId;
      }

      return new LatestTipAdHeadBinding((LinearLayoutCompat) rootView, latestTipAdTv);
    }
    // Reached only through the break, so id still holds the failed lookup; getResourceName renders
    // it as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
