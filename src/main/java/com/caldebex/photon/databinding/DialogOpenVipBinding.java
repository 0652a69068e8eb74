/*
 * Binds the open-membership dialog layout: a cancel image, content text, an illustration image and
 * an open button. inflate builds the tree from the layout and hands it to bind. bind resolves the
 * four children in order and throws NullPointerException naming the first missing one. The binding
 * sets no listeners or text; callers work on the public fields.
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

public final class DialogOpenVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView, not a button; the binding attaches no click handling to it or to open.
   */
  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView dialogVipIv;

  @NonNull
  public final Button open;

  private DialogOpenVipBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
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
  public static DialogOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching waits for the explicit
    // addView below.
    View root = inflater.inflate(R.layout.dialog_open_vip, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenVipBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.cancel;
      ImageView cancel = rootView.findViewById(id);
      if (cancel == null) {
        // Each miss breaks out at once, so if both cancel and content are absent only cancel is
        // named.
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

      // Reached only when all four lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new DialogOpenVipBinding((LinearLayout) rootView, cancel, content, dialogVipIv, open);
    }
    // getResourceName maps the id left by the failed lookup to its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
