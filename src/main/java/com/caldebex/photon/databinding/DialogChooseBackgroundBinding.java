/*
 * Gives typed access to the dialog_choose_background layout, whose LinearLayout root holds three
 * TextViews. Both inflate overloads pass the inflated root to bind. bind finds default_background,
 * tv_cancel and tv_change_background by id. It also exposes the root a second time as popRootLy. A
 * missing child ends in a NullPointerException naming its id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class DialogChooseBackgroundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView defaultBackground;

  @NonNull
  public final LinearLayout popRootLy;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChangeBackground;

  private DialogChooseBackgroundBinding(@NonNull LinearLayout rootView,
      @NonNull TextView defaultBackground, @NonNull LinearLayout popRootLy,
      @NonNull TextView tvCancel, @NonNull TextView tvChangeBackground) {
    this.rootView = rootView;
    this.defaultBackground = defaultBackground;
    this.popRootLy = popRootLy;
    this.tvCancel = tvCancel;
    this.tvChangeBackground = tvChangeBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; a true attachToParent adds the root by hand, so the
    // parent cannot be null in that case.
    View root = inflater.inflate(R.layout.dialog_choose_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseBackgroundBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the missing view for the message below.
    missingId: {
      id = R.id.default_background;
      TextView defaultBackground = rootView.findViewById(id);
      if (defaultBackground == null) {
        break missingId;
      }

      // popRootLy is the root cast, not a child lookup, so it never triggers the missing-id path
      // and id keeps its last value.
      LinearLayout popRootLy = (LinearLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_change_background;
      TextView tvChangeBackground = rootView.findViewById(id);
      if (tvChangeBackground == null) {
        break missingId;
      }

      // rootView and popRootLy are passed the same object, so either field reaches the dialog's
      // root.
      return new DialogChooseBackgroundBinding((LinearLayout) rootView, defaultBackground,
          popRootLy, tvCancel, tvChangeBackground);
    }
    // Runs only after a break, when id names the child that was not found, e.g. R.id.tv_cancel if
    // the cancel text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
