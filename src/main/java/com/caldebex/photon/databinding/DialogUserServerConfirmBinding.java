/*
 * Binds the dialog_user_server_confirm layout to a typed object holding its no button, yes button
 * and title. inflate builds the tree and passes the root to bind. bind finds each view by id and
 * stops at the first one missing, throwing a NullPointerException with that id's resource name.
 * Every field is final and set once, in the private constructor.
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
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class DialogUserServerConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button userServerConfirmBtnNo;

  @NonNull
  public final Button userServerConfirmBtnYes;

  @NonNull
  public final TextView userServerConfirmTitle;

  /**
   * Only bind constructs this, and only with views that have already passed their null checks.
   */
  private DialogUserServerConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull Button userServerConfirmBtnNo, @NonNull Button userServerConfirmBtnYes,
      @NonNull TextView userServerConfirmTitle) {
    this.rootView = rootView;
    this.userServerConfirmBtnNo = userServerConfirmBtnNo;
    this.userServerConfirmBtnYes = userServerConfirmBtnYes;
    this.userServerConfirmTitle = userServerConfirmTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserServerConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the root stays detached and gets no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserServerConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's root rather than parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.dialog_user_server_confirm, parent, false);
    if (attachToParent) {
      // Here the root is added to parent after inflating. This line throws NullPointerException
      // when parent is null and attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserServerConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // findViewById checks rootView itself and then its descendants, and returns null when
      // nothing carries the id.
      id = R.id.user_server_confirm_btn_no;
      Button userServerConfirmBtnNo = rootView.findViewById(id);
      if (userServerConfirmBtnNo == null) {
        break missingId;
      }

      id = R.id.user_server_confirm_btn_yes;
      Button userServerConfirmBtnYes = rootView.findViewById(id);
      if (userServerConfirmBtnYes == null) {
        break missingId;
      }

      id = R.id.user_server_confirm_title;
      TextView userServerConfirmTitle = rootView.findViewById(id);
      if (userServerConfirmTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new DialogUserServerConfirmBinding((LinearLayout) rootView, userServerConfirmBtnNo,
          userServerConfirmBtnYes, userServerConfirmTitle);
    }
    // Since id is reassigned before each lookup, it holds the failing one. A missing yes button
    // reports id/user_server_confirm_btn_yes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
