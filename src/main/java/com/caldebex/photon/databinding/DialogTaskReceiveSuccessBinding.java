/*
 * Binds the one-button dialog_task_receive_success layout to a typed object. inflate creates the
 * tree and hands its root to bind. bind looks up the button and throws if it is absent. The button
 * and the root are final and set together.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class DialogTaskReceiveSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogTaskReceiveSuccess;

  private DialogTaskReceiveSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogTaskReceiveSuccess) {
    this.rootView = rootView;
    this.dialogTaskReceiveSuccess = dialogTaskReceiveSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskReceiveSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskReceiveSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_task_receive_success, parent, false);
    if (attachToParent) {
      // Attaching only after inflating lets bind receive the layout's own root instead of parent.
      // A null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskReceiveSuccessBinding bind(@NonNull View rootView) {
    // With a single view there is no labelled block, so the id constant is used directly in both
    // the lookup and the error message.
    Button dialogTaskReceiveSuccess = rootView.findViewById(R.id.dialog_task_receive_success);
    if (dialogTaskReceiveSuccess == null) {
      // The message ends in id/dialog_task_receive_success, which is the resource name that
      // getResourceName returns for this id.
      String missingId = rootView.getResources().getResourceName(R.id.dialog_task_receive_success);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if rootView is not a LinearLayout, such as when bind is given some
    // other view.
    return new DialogTaskReceiveSuccessBinding((LinearLayout) rootView, dialogTaskReceiveSuccess);
  }
}
