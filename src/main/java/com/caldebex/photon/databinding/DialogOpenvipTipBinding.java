/*
 * Binds the membership tip dialog layout: an avatar of type MultiImageView, a close button,
 * description and nickname texts, and a done button. inflate creates the tree and calls bind. bind
 * looks up the five children in a fixed order and throws NullPointerException naming the first one
 * absent. Every field is non-null in a returned binding, and the root is a LinearLayout.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.shapeview.MultiImageView;

public final class DialogOpenvipTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's MultiImageView; the lookup result is cast to that class, so another view
   * type at the avatar id makes bind throw ClassCastException.
   */
  @NonNull
  public final MultiImageView avatar;

  /**
   * Held as AppCompatImageButton, so the close view in this layout must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatImageButton close;

  @NonNull
  public final TextView desc;

  @NonNull
  public final Button done;

  @NonNull
  public final TextView nickname;

  private DialogOpenvipTipBinding(@NonNull LinearLayout rootView, @NonNull MultiImageView avatar,
      @NonNull AppCompatImageButton close, @NonNull TextView desc, @NonNull Button done,
      @NonNull TextView nickname) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.close = close;
    this.desc = desc;
    this.done = done;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenvipTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenvipTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a non-null parent only provides layout params for
    // the root.
    View root = inflater.inflate(R.layout.dialog_openvip_tip, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, else NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenvipTipBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = com.valvarel.pixbe.R.id.avatar;
      MultiImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        // Stops at the first miss with id still holding avatar's id, so the exception below names
        // avatar rather than any later view.
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.close;
      AppCompatImageButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.done;
      Button done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind received something other than a
      // LinearLayout.
      return new DialogOpenvipTipBinding((LinearLayout) rootView, avatar, close, desc, done,
          nickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
