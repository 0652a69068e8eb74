/*
 * Gives typed access to the dialog_user_server layout, with its no button, yes button and title.
 * inflate inflates the layout without attaching and hands the root to bind. bind resolves the
 * three views in order. A missing view ends bind with a NullPointerException that names its id, so
 * each returned binding has all three fields set.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class DialogUserServerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button userServerBtnNo;

  @NonNull
  public final Button userServerBtnYes;

  @NonNull
  public final TextView userServerTitle;

  /**
   * Called only by bind, once every lookup has returned a non-null view.
   */
  private DialogUserServerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button userServerBtnNo, @NonNull Button userServerBtnYes,
      @NonNull TextView userServerTitle) {
    this.rootView = rootView;
    this.userServerBtnNo = userServerBtnNo;
    this.userServerBtnYes = userServerBtnYes;
    this.userServerTitle = userServerTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserServerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the LinearLayoutCompat root that bind casts, while
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_user_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserServerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The no button is checked first, so it is the one reported when both buttons are missing.
      id = R.id.user_server_btn_no;
      Button userServerBtnNo = rootView.findViewById(id);
      if (userServerBtnNo == null) {
        break missingId;
      }

      id = R.id.user_server_btn_yes;
      Button userServerBtnYes = rootView.findViewById(id);
      if (userServerBtnYes == null) {
        break missingId;
      }

      id = R.id.user_server_title;
      TextView userServerTitle = rootView.findViewById(id);
      if (userServerTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayoutCompat; a plain LinearLayout root fails this cast with
      // ClassCastException.
      return new DialogUserServerBinding((LinearLayoutCompat) rootView, userServerBtnNo,
          userServerBtnYes, userServerTitle);
    }
    // Example: a tree with both buttons but no user_server_title breaks out with id set to that
    // title, and the message ends in id/user_server_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
