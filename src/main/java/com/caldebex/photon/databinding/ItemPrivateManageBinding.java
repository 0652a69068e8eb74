/*
 * Binds item_private_manage: a FrameLayout root with three TextView labels, two
 * QMUISpanTouchFixTextView fields and a SwitchCompat. Both inflate overloads create the layout and
 * pass its root to bind. bind looks up the six ids in declaration order and calls the private
 * constructor only when all of them resolve. After construction, every field refers to the same
 * view object for the life of the binding.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.textviewfix.QMUISpanTouchFixTextView;

public final class ItemPrivateManageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addressLabel;

  /**
   * Declared as QMUISpanTouchFixTextView, so a plain TextView under addressText in the layout
   * fails the cast in bind.
   */
  @NonNull
  public final QMUISpanTouchFixTextView addressText;

  /**
   * Typed as the androidx SwitchCompat, so the layout must use that class or a subclass here; a
   * framework Switch would throw ClassCastException on assignment.
   */
  @NonNull
  public final SwitchCompat keySwitch;

  @NonNull
  public final TextView privateKeyLabel;

  @NonNull
  public final QMUISpanTouchFixTextView privateKeyText;

  @NonNull
  public final TextView titleLabel;

  private ItemPrivateManageBinding(@NonNull FrameLayout rootView, @NonNull TextView addressLabel,
      @NonNull QMUISpanTouchFixTextView addressText, @NonNull SwitchCompat keySwitch,
      @NonNull TextView privateKeyLabel, @NonNull QMUISpanTouchFixTextView privateKeyText,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.addressLabel = addressLabel;
    this.addressText = addressText;
    this.keySwitch = keySwitch;
    this.privateKeyLabel = privateKeyLabel;
    this.privateKeyText = privateKeyText;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivateManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivateManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because it is dereferenced directly
    // below.
    View root = inflater.inflate(R.layout.item_private_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivateManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // For example, with keySwitch absent, addressLabel and addressText are found, id becomes
    // R.id.keySwitch, and the message names keySwitch without checking the last three views.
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

      id = R.id.keySwitch;
      SwitchCompat keySwitch = rootView.findViewById(id);
      if (keySwitch == null) {
        break missingId;
      }

      id = R.id.privateKeyLabel;
      TextView privateKeyLabel = rootView.findViewById(id);
      if (privateKeyLabel == null) {
        break missingId;
      }

      id = R.id.privateKeyText;
      QMUISpanTouchFixTextView privateKeyText = rootView.findViewById(id);
      if (privateKeyText == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = rootView.findViewById(id);
      if (titleLabel == null) {
        break missingId;
      }

      // The TextView and QMUISpanTouchFixTextView arguments alternate by type. Since
      // QMUISpanTouchFixTextView is passed where a TextView is expected in the declared imports'
      // sense only by name here, argument order must match the constructor exactly.
      return new ItemPrivateManageBinding((FrameLayout) rootView, addressLabel, addressText,
          keySwitch, privateKeyLabel, privateKeyText, titleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
