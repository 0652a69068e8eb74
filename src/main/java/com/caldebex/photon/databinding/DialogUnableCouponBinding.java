/*
 * Wraps the dialog_unable_coupon layout in typed fields for its close image, content text, title
 * text and coupon icon. inflate builds the view tree and passes its root to bind. bind looks up
 * each view by id, in declared order, and throws a NullPointerException naming the first id it
 * cannot find. A binding exists only after all four lookups succeed.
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
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class DialogUnableCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView unableCouponIcon;

  /**
   * Private, so instances come only from bind, where each argument was checked for null first.
   */
  private DialogUnableCouponBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView content, @NonNull TextView title, @NonNull ImageView unableCouponIcon) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.title = title;
    this.unableCouponIcon = unableCouponIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnableCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; with no parent, the root's layout attributes produce no layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnableCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root itself, which bind later casts. With true,
    // it would return parent instead.
    View root = inflater.inflate(R.layout.dialog_unable_coupon, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnableCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // content and title are generic ids, and findViewById returns the first match in the tree.
      // Any id shared by two views in this layout binds only one of them.
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unable_coupon_icon;
      ImageView unableCouponIcon = rootView.findViewById(id);
      if (unableCouponIcon == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException when bind is handed a view that is not
      // this layout's root.
      return new DialogUnableCouponBinding((LinearLayout) rootView, close, content, title,
          unableCouponIcon);
    }
    // For example, if title is missing, id holds R.id.title, and the message ends in id/title.
    // unable_coupon_icon is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
