/*
 * Binds item_private_manage_unabled, which shares addressLabel, addressText and titleLabel with
 * item_private_manage but has no switch or private key views, adding unableLabel instead. The
 * inflate overloads inflate the FrameLayout root and pass it to bind. bind looks up the four ids
 * and either builds the binding or throws for the first one missing.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.textviewfix.QMUISpanTouchFixTextView;

public final class ItemPrivateManageUnabledBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final QMUISpanTouchFixTextView addressText;

  @NonNull
  public final TextView titleLabel;

  /**
   * unableLabel is a plain TextView and exists only in this layout, not in item_private_manage.
   */
  @NonNull
  public final TextView unableLabel;

  private ItemPrivateManageUnabledBinding(@NonNull FrameLayout rootView,
      @NonNull TextView addressLabel, @NonNull QMUISpanTouchFixTextView addressText,
      @NonNull TextView titleLabel, @NonNull TextView unableLabel) {
    this.rootView = rootView;
    this.addressLabel = addressLabel;
    this.addressText = addressText;
    this.titleLabel = titleLabel;
    this.unableLabel = unableLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivateManageUnabledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivateManageUnabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, and the root is added to parent only when
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.item_private_manage_unabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivateManageUnabledBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // If addressLabel is missing, the block exits on the first check, id keeps R.id.addressLabel,
    // and the message names it. The remaining three views are not looked up.
    missingId: {
      id = R.id.addressLabel;
      TextView addressLabel = rootView.findViewById(id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.addressText;
      QMUISpanTouchFixTextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = rootView.findViewById(id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.unableLabel;
      TextView unableLabel = rootView.findViewById(id);
      if (unableLabel == null) {
        break missingId;
      }

      // addressLabel, titleLabel and unableLabel are all TextViews, so their positions in this
      // call are not checked by the compiler and must follow the constructor's parameter order.
      return new ItemPrivateManageUnabledBinding((FrameLayout) rootView, addressLabel, addressText,
          titleLabel, unableLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
