/*
 * Gives typed access to the dialog_ai_tool layout: a LinearLayout root with three TextViews and
 * two ImageViews. Both inflate overloads build the view tree and pass its root to bind. bind looks
 * the children up in a fixed order, btnConfirm, close, content, title, then topImage. It stops at
 * the first one absent and throws a NullPointerException naming that id; otherwise it returns a
 * binding holding all of them.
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

public final class DialogAiToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topImage;

  private DialogAiToolBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull ImageView close, @NonNull TextView content, @NonNull TextView title,
      @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.close = close;
    this.content = content;
    this.title = title;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching is done separately
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ai_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiToolBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so leaving the block early leaves id on the view
    // that was not found, and the message names it.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // This id constant comes from the com.valvarel.pixbe R class rather than this app's, so the
      // lookup succeeds only if that constant equals the id the layout gave the close view.
      id = com.valvarel.pixbe.R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // Likewise this id is read from the androidx.room R class, and the title lookup depends on
      // it matching the layout's id.
      id = androidx.room.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_image;
      ImageView topImage = rootView.findViewById(id);
      if (topImage == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a LinearLayout throws ClassCastException after all
      // five lookups have passed.
      return new DialogAiToolBinding((LinearLayout) rootView, btnConfirm, close, content, title,
          topImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
