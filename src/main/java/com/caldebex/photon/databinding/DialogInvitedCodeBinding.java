/*
 * Binds the invitation-code dialog layout: a header layout, a code input of type XEditText, an
 * InterceptFrameLayout, two image views, a content text and a go button. inflate builds the tree
 * and delegates to bind. bind checks seven child views in a fixed order and throws a
 * NullPointerException at the first absent one. The root is itself a ConstraintLayout, held apart
 * from clHead, which is looked up by its own id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.InterceptFrameLayout;
import com.caldebex.photon.widget.XEditText;

public final class DialogInvitedCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGoImmediately;

  @NonNull
  public final ConstraintLayout clHead;

  /**
   * Typed as the app's XEditText; the lookup result is cast to this class, so a plain EditText at
   * et_invitation_code makes bind throw ClassCastException.
   */
  @NonNull
  public final XEditText etInvitationCode;

  @NonNull
  public final ImageView imageView;

  /**
   * Held only as a reference; the binding calls nothing on it, so any behaviour comes from the
   * InterceptFrameLayout class itself.
   */
  @NonNull
  public final InterceptFrameLayout interceptInvited;

  @NonNull
  public final ImageView ivInvitationClose;

  @NonNull
  public final TextView tvInvitationContent;

  private DialogInvitedCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGoImmediately, @NonNull ConstraintLayout clHead,
      @NonNull XEditText etInvitationCode, @NonNull ImageView imageView,
      @NonNull InterceptFrameLayout interceptInvited, @NonNull ImageView ivInvitationClose,
      @NonNull TextView tvInvitationContent) {
    this.rootView = rootView;
    this.btnGoImmediately = btnGoImmediately;
    this.clHead = clHead;
    this.etInvitationCode = etInvitationCode;
    this.imageView = imageView;
    this.interceptInvited = interceptInvited;
    this.ivInvitationClose = ivInvitationClose;
    this.tvInvitationContent = tvInvitationContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvitedCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvitedCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching is done by the explicit addView below
    // when requested.
    View root = inflater.inflate(R.layout.dialog_invited_code, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvitedCodeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_go_immediately;
      Button btnGoImmediately = rootView.findViewById(id);
      if (btnGoImmediately == null) {
        // Breaks with id still set to the failed lookup, which the code after the block uses to
        // build the error message.
        break missingId;
      }

      id = R.id.cl_head;
      ConstraintLayout clHead = rootView.findViewById(id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.et_invitation_code;
      XEditText etInvitationCode = rootView.findViewById(id);
      if (etInvitationCode == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.intercept_invited;
      InterceptFrameLayout interceptInvited = rootView.findViewById(id);
      if (interceptInvited == null) {
        break missingId;
      }

      id = R.id.iv_invitation_close;
      ImageView ivInvitationClose = rootView.findViewById(id);
      if (ivInvitationClose == null) {
        break missingId;
      }

      id = R.id.tv_invitation_content;
      TextView tvInvitationContent = rootView.findViewById(id);
      if (tvInvitationContent == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // ConstraintLayout.
      return new DialogInvitedCodeBinding((ConstraintLayout) rootView, btnGoImmediately, clHead,
          etInvitationCode, imageView, interceptInvited, ivInvitationClose, tvInvitationContent);
    }
    // If the first five lookups pass and iv_invitation_close is missing, id holds that view's id
    // here, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
