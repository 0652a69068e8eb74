/*
 * Gives typed access to the dialog_force_update layout: an update button, a close image, content
 * text and the ScrollView around it. Both inflate variants inflate that layout and hand the root
 * to bind, which must find all four views by id before the constructor is reached. If one is not
 * found, bind throws a NullPointerException naming it, so callers never receive a binding with a
 * null view field.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class DialogForceUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogUpdateBtn;

  @NonNull
  public final ImageView dialogUpdateClose;

  @NonNull
  public final TextView dialogUpdateContent;

  @NonNull
  public final ScrollView dialogUpdateScroll;

  private DialogForceUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogUpdateBtn, @NonNull ImageView dialogUpdateClose,
      @NonNull TextView dialogUpdateContent, @NonNull ScrollView dialogUpdateScroll) {
    this.rootView = rootView;
    this.dialogUpdateBtn = dialogUpdateBtn;
    this.dialogUpdateClose = dialogUpdateClose;
    this.dialogUpdateContent = dialogUpdateContent;
    this.dialogUpdateScroll = dialogUpdateScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout parameters and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the inflater from attaching; the flag is applied by addView
    // below, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_force_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForceUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups go dialog_update_btn, dialog_update_close, dialog_update_content,
    // dialog_update_scroll; only the first absent view is reported, as id then holds its value.
    missingId: {
      id = R.id.dialog_update_btn;
      Button dialogUpdateBtn = rootView.findViewById(id);
      if (dialogUpdateBtn == null) {
        break missingId;
      }

      id = R.id.dialog_update_close;
      ImageView dialogUpdateClose = rootView.findViewById(id);
      if (dialogUpdateClose == null) {
        break missingId;
      }

      id = R.id.dialog_update_content;
      TextView dialogUpdateContent = rootView.findViewById(id);
      if (dialogUpdateContent == null) {
        break missingId;
      }

      id = R.id.dialog_update_scroll;
      ScrollView dialogUpdateScroll = rootView.findViewById(id);
      if (dialogUpdateScroll == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and throws ClassCastException if the inflated layout has
      // a different root type.
      return new DialogForceUpdateBinding((LinearLayout) rootView, dialogUpdateBtn,
          dialogUpdateClose, dialogUpdateContent, dialogUpdateScroll);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, which is what
    // ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
