/*
 * Inflates or wraps the empty_user_message layout and exposes its ConstraintLayout root and a
 * single text view. Both inflate overloads pass the root to bind. bind finds tvEmptyMsg by id and
 * returns a binding only if it exists, otherwise throwing with that id's name.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class EmptyUserMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEmptyMsg;

  private EmptyUserMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvEmptyMsg) {
    this.rootView = rootView;
    this.tvEmptyMsg = tvEmptyMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyUserMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyUserMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.empty_user_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyUserMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // With one lookup, the only way to the throw is a missing tvEmptyMsg, so id always names it
    // there.
    missingId: {
      id = R.id.tvEmptyMsg;
      TextView tvEmptyMsg = rootView.findViewById(R.id.tvEmptyMsg);
      if (tvEmptyMsg == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new EmptyUserMessageBinding((ConstraintLayout) rootView, tvEmptyMsg);
    }
    // getResourceName gives the full resource name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
