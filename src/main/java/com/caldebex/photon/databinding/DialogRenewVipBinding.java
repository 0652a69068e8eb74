/*
 * Gives typed access to the dialog_renew_vip layout. inflate creates the tree and passes its root
 * to bind. bind resolves the cancel image, the content text, the dialog_vip_iv image and the open
 * button, in that order. A failed lookup stops bind with a NullPointerException naming the id, so
 * callers never receive a binding with a null field.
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

public final class DialogRenewVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView dialogVipIv;

  @NonNull
  public final Button open;

  /**
   * Reached only from bind, after each of the four lookups returned a view.
   */
  private DialogRenewVipBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
      @NonNull TextView content, @NonNull ImageView dialogVipIv, @NonNull Button open) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.dialogVipIv = dialogVipIv;
    this.open = open;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenewVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller decides where the root goes. The
    // root's layout attributes get no parent layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenewVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout's LinearLayout root, not parent, and that
    // root is what bind casts.
    View root = inflater.inflate(R.layout.dialog_renew_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenewVipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The order of these lookups decides which id is named when several are missing. For
      // example, a tree lacking both cancel and open reports cancel.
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

      id = R.id.open;
      Button open = rootView.findViewById(id);
      if (open == null) {
        break missingId;
      }

      // rootView must be this layout's LinearLayout root; a root of any other type fails the cast
      // with ClassCastException.
      return new DialogRenewVipBinding((LinearLayout) rootView, cancel, content, dialogVipIv, open);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
