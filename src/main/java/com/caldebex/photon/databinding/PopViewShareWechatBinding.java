/*
 * Turns the pop_view_share_wechat layout into typed references, with a CardView root, two
 * TextViews, an ImageView and a LinearLayout. inflate builds the tree, adds it to a parent only on
 * request, and ends in bind. bind checks four ids in order and builds the instance only if all are
 * found, otherwise it throws with the first missing id's resource name.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class PopViewShareWechatBinding implements ViewBinding {
  /**
   * Filled by casting the bound view, so the layout's top element must be a CardView. The cast
   * runs only after all four children are found.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView des;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout shareWechat;

  @NonNull
  public final TextView title;

  private PopViewShareWechatBinding(@NonNull CardView rootView, @NonNull TextView des,
      @NonNull ImageView icon, @NonNull LinearLayout shareWechat, @NonNull TextView title) {
    this.rootView = rootView;
    this.des = des;
    this.icon = icon;
    this.shareWechat = shareWechat;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopViewShareWechatBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopViewShareWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.pop_view_share_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopViewShareWechatBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // The four constants come from three different R classes, com.valvarel.pixbe.R, the photon R
    // and androidx.room.R. findViewById compares only the integer, so each constant must equal the
    // id set in this layout for the lookup to succeed.
    missingId: {
      id = com.valvarel.pixbe.R.id.des;
      // The assignment casts the found view, so an id match of another class throws
      // ClassCastException instead of being reported as missing.
      TextView des = rootView.findViewById(id);
      if (des == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.share_wechat;
      LinearLayout shareWechat = rootView.findViewById(id);
      if (shareWechat == null) {
        break missingId;
      }

      id = androidx.room.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when des, icon, shareWechat and title are all non-null.
      return new PopViewShareWechatBinding((CardView) rootView, des, icon, shareWechat, title);
    }
    // Converts whichever id was tried last into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
