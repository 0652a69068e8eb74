/*
 * Binds the phone_input_widget_layout views. inflate creates the tree without attaching it and
 * passes it to bind. bind finds the country selector text and the XEditText input by id and wraps
 * them together with the LinearLayout root. bind is the only path that builds an instance: it
 * either returns with every field non-null or throws naming the first id not found.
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
import com.caldebex.photon.widget.XEditText;

public final class PhoneInputWidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView phoneCountrySelector;

  @NonNull
  public final XEditText phoneInputView;

  private PhoneInputWidgetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView phoneCountrySelector, @NonNull XEditText phoneInputView) {
    this.rootView = rootView;
    this.phoneCountrySelector = phoneCountrySelector;
    this.phoneInputView = phoneInputView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneInputWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneInputWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from photon R while bind searches with the other R's ids. A mismatch
    // therefore shows up as a missing-view exception in bind, not during inflation.
    View root = inflater.inflate(R.layout.phone_input_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneInputWidgetLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // These ids come from com.valvarel.pixbe.R, not the photon R used for the layout, so both
      // must resolve to the same ids.
      id = com.valvarel.pixbe.R.id.phone_country_selector;
      TextView phoneCountrySelector = rootView.findViewById(id);
      if (phoneCountrySelector == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.phone_input_view;
      XEditText phoneInputView = rootView.findViewById(id);
      if (phoneInputView == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other type throws ClassCastException here, after both
      // lookups have already succeeded.
      return new PhoneInputWidgetLayoutBinding((LinearLayout) rootView, phoneCountrySelector,
          phoneInputView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
