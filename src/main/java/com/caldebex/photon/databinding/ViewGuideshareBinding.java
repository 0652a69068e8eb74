/*
 * Binds the view_guideshare layout. inflate builds the FrameLayout tree, and bind fetches the coin
 * hint, coin count, coin icon, two share rows, title and coin text by id, then hands them with the
 * root to the private constructor. Lookups run in field order and stop at the first absent view,
 * whose resource name goes into a NullPointerException message. A returned binding therefore holds
 * seven non-null child references plus the root.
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
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

/**
 * Binds view_guideshare; lookups mix ids from this package's R, com.valvarel.pixbe.R and
 * androidx.room.R.
 */
public final class ViewGuideshareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView coinHint;

  @NonNull
  public final TextView coinNum;

  @NonNull
  public final ImageView guideCoinIcon;

  /**
   * Held as a LinearLayout, the view type bind requires under share_timeline.
   */
  @NonNull
  public final LinearLayout shareTimeline;

  /**
   * Held as a LinearLayout, the view type bind requires under share_wechat.
   */
  @NonNull
  public final LinearLayout shareWechat;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCoin;

  private ViewGuideshareBinding(@NonNull FrameLayout rootView, @NonNull TextView coinHint,
      @NonNull TextView coinNum, @NonNull ImageView guideCoinIcon,
      @NonNull LinearLayout shareTimeline, @NonNull LinearLayout shareWechat,
      @NonNull TextView title, @NonNull TextView tvCoin) {
    this.rootView = rootView;
    this.coinHint = coinHint;
    this.coinNum = coinNum;
    this.guideCoinIcon = guideCoinIcon;
    this.shareTimeline = shareTimeline;
    this.shareWechat = shareWechat;
    this.title = title;
    this.tvCoin = tvCoin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideshareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideshareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives the root matching layout params. attachToParent true adds the root
    // below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_guideshare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideshareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id comes from com.valvarel.pixbe.R while coin_num and guide_coin_icon come from this
      // package's R; all must resolve to ids used in the layout.
      id = com.valvarel.pixbe.R.id.coin_hint;
      TextView coinHint = (TextView) rootView.findViewById(id);
      if (coinHint == null) {
        break missingId;
      }

      id = R.id.coin_num;
      TextView coinNum = (TextView) rootView.findViewById(id);
      if (coinNum == null) {
        break missingId;
      }

      id = R.id.guide_coin_icon;
      ImageView guideCoinIcon = (ImageView) rootView.findViewById(id);
      if (guideCoinIcon == null) {
        break missingId;
      }

      // Both share rows are also looked up with ids from com.valvarel.pixbe.R, so the layout must
      // use those id values for them.
      id = com.valvarel.pixbe.R.id.share_timeline;
      LinearLayout shareTimeline = (LinearLayout) rootView.findViewById(id);
      if (shareTimeline == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.share_wechat;
      LinearLayout shareWechat = (LinearLayout) rootView.findViewById(id);
      if (shareWechat == null) {
        break missingId;
      }

      // title uses the id from androidx.room.R, the same source UserMineItemBinding uses for its
      // title.
      id = androidx.room.R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // tv_coin is the last lookup; if it alone is missing, the message names tv_coin after the
      // six earlier views were found.
      id = R.id.tv_coin;
      TextView tvCoin = (TextView) rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      return new ViewGuideshareBinding((FrameLayout) rootView, coinHint, coinNum, guideCoinIcon,
          shareTimeline, shareWechat, title, tvCoin);
    }
    // For example, with share_wechat absent, id still holds com.valvarel.pixbe.R.id.share_wechat
    // here, so its resource name in package:id/entry form is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
