/*
 * Inflates or wraps the empty_user_comment layout and exposes its ConstraintLayout root, a text
 * view and a button. Both inflate overloads pass the new root to bind, which finds the two
 * children by id and only returns a binding when both exist. Otherwise it throws, naming the first
 * missing id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class EmptyUserCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyContent;

  @NonNull
  public final Button noFollowDiscover;

  private EmptyUserCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyContent, @NonNull Button noFollowDiscover) {
    this.rootView = rootView;
    this.emptyContent = emptyContent;
    this.noFollowDiscover = noFollowDiscover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyUserCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyUserCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind gets its own root; attaching is a separate addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_user_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyUserCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The block exits at the first null lookup, with id still holding that view's id. For example,
    // when only no_follow_discover is absent, id equals that id at the throw.
    missingId: {
      // Both ids in this bind come from com.valvarel.pixbe.R, so the layout's views must carry
      // those ids.
      id = com.valvarel.pixbe.R.id.empty_content;
      TextView emptyContent = rootView.findViewById(com.valvarel.pixbe.R.id.empty_content);
      if (emptyContent == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.no_follow_discover;
      Button noFollowDiscover = rootView.findViewById(com.valvarel.pixbe.R.id.no_follow_discover);
      if (noFollowDiscover == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new EmptyUserCommentBinding((ConstraintLayout) rootView, emptyContent,
          noFollowDiscover);
    }
    // The recorded id is turned into its resource name so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
