/*
 * Binds the item_publish_share layout, giving typed access to a settingLine1 view and two share
 * ImageViews under a LinearLayout root. Either inflate overload inflates the layout and passes the
 * root to bind. bind resolves each ID in order and either constructs the binding or throws a
 * NullPointerException that names the first missing ID.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemPublishShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as plain View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View settingLine1;

  @NonNull
  public final ImageView shareWechat;

  @NonNull
  public final ImageView shareWeibo;

  private ItemPublishShareBinding(@NonNull LinearLayout rootView, @NonNull View settingLine1,
      @NonNull ImageView shareWechat, @NonNull ImageView shareWeibo) {
    this.rootView = rootView;
    this.settingLine1 = settingLine1;
    this.shareWechat = shareWechat;
    this.shareWeibo = shareWeibo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishShareBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives parent-matched layout params, and the
    // return value stays the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_publish_share, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishShareBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.setting_line1;
      View settingLine1 = rootView.findViewById(id);
      if (settingLine1 == null) {
        break missingId;
      }

      id = R.id.share_wechat;
      ImageView shareWechat = rootView.findViewById(id);
      if (shareWechat == null) {
        break missingId;
      }

      id = R.id.share_weibo;
      ImageView shareWeibo = rootView.findViewById(id);
      if (shareWeibo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemPublishShareBinding((LinearLayout) rootView, settingLine1, shareWechat,
          shareWeibo);
    }
    // Lookup order is settingLine1, shareWechat, shareWeibo. If both share views are missing, only
    // shareWechat's ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
