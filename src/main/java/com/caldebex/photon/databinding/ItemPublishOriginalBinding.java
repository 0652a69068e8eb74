/*
 * Holds the views of the item_publish_original layout: a settingLine1 view, a SwitchCompat and two
 * TextViews under a ConstraintLayout root. The inflate overloads produce the view tree and pass it
 * to bind. bind resolves all four children in a fixed order and constructs the binding only when
 * none is missing. Otherwise it throws a NullPointerException carrying the resource name of the
 * first absent ID.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemPublishOriginalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View settingLine1;

  /**
   * A SwitchCompat, so the layout must use that class or a subclass under this ID, or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final SwitchCompat switchOriginalPicture;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvOriginalPicture;

  private ItemPublishOriginalBinding(@NonNull ConstraintLayout rootView,
      @NonNull View settingLine1, @NonNull SwitchCompat switchOriginalPicture,
      @NonNull TextView textView7, @NonNull TextView tvOriginalPicture) {
    this.rootView = rootView;
    this.settingLine1 = settingLine1;
    this.switchOriginalPicture = switchOriginalPicture;
    this.textView7 = textView7;
    this.tvOriginalPicture = tvOriginalPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishOriginalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; the result of inflate stays the layout root that
    // bind expects.
    View root = inflater.inflate(R.layout.item_publish_original, parent, false);
    // Callers passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishOriginalBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.setting_line1;
      View settingLine1 = rootView.findViewById(id);
      if (settingLine1 == null) {
        break missingId;
      }

      id = R.id.switch_original_picture;
      // The generic findViewById result is cast at this assignment, so a wrong view class under
      // this ID throws before the null check.
      SwitchCompat switchOriginalPicture = rootView.findViewById(id);
      if (switchOriginalPicture == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv_original_picture;
      TextView tvOriginalPicture = rootView.findViewById(id);
      if (tvOriginalPicture == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout for this cast.
      return new ItemPublishOriginalBinding((ConstraintLayout) rootView, settingLine1,
          switchOriginalPicture, textView7, tvOriginalPicture);
    }
    // Checks go settingLine1, switch, textView7, tvOriginalPicture. With the switch and textView7
    // both missing, only the switch ID appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
