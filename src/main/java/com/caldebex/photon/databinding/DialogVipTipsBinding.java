/*
 * Gives typed access to the dialog_vip_tips layout: a cancel image, a content text, the
 * dialog_vip_iv image and a know button. inflate builds the tree and passes its root to bind. bind
 * resolves the views in that order and throws a NullPointerException naming the first missing id.
 * A returned binding has all four fields non-null.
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
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class DialogVipTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView dialogVipIv;

  @NonNull
  public final Button know;

  /**
   * Private; bind is the only caller, after all four lookups succeeded.
   */
  private DialogVipTipsBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
      @NonNull TextView content, @NonNull ImageView dialogVipIv, @NonNull Button know) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.dialogVipIv = dialogVipIv;
    this.know = know;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither attached nor given parent layout params, because no parent is passed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's LinearLayout root, and bind depends on
    // that for its cast.
    View root = inflater.inflate(R.layout.dialog_vip_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The ids cancel, content and dialog_vip_iv are also looked up in dialog_renew_vip. Each
      // bind searches only the tree it is given, so the two layouts do not clash.
      id = R.id.cancel;
      ImageView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dialog_vip_iv;
      ImageView dialogVipIv = rootView.findViewById(id);
      if (dialogVipIv == null) {
        break missingId;
      }

      id = R.id.know;
      Button know = rootView.findViewById(id);
      if (know == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException when rootView is not this layout's root.
      return new DialogVipTipsBinding((LinearLayout) rootView, cancel, content, dialogVipIv, know);
    }
    // For example, a tree lacking only the know button breaks out with id set to R.id.know, and
    // the message ends in id/know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
