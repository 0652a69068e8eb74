/*
 * Wraps the insufficient-energy layout by finding its four child views by id once and holding them
 * in final fields, so callers skip repeated lookups. Both inflate overloads end in bind, which
 * checks each id in a fixed order. bind then either builds the holder or throws with the resource
 * name of the first id it could not find. Each instance only holds references to views of one
 * inflated tree.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class FragmentInsufficientEnergyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView powerDes;

  @NonNull
  public final Button powerViewBtn;

  @NonNull
  public final TextView textVipOpenOrRenew;

  private FragmentInsufficientEnergyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeBtn, @NonNull TextView powerDes, @NonNull Button powerViewBtn,
      @NonNull TextView textVipOpenOrRenew) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.powerDes = powerDes;
    this.powerViewBtn = powerViewBtn;
    this.textVipOpenOrRenew = textVipOpenOrRenew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsufficientEnergyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsufficientEnergyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout params and attaching happens
    // below; with attachToParent true a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_insufficient_energy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsufficientEnergyLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.power_des;
      TextView powerDes = rootView.findViewById(id);
      if (powerDes == null) {
        break missingId;
      }

      id = R.id.power_view_btn;
      Button powerViewBtn = rootView.findViewById(id);
      if (powerViewBtn == null) {
        break missingId;
      }

      id = R.id.text_vip_open_or_renew;
      TextView textVipOpenOrRenew = rootView.findViewById(id);
      if (textVipOpenOrRenew == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the cast throws ClassCastException
      // if the root of the tree is not a LinearLayout.
      return new FragmentInsufficientEnergyLayoutBinding((LinearLayout) rootView, closeBtn,
          powerDes, powerViewBtn, textVipOpenOrRenew);
    }
    // Any break lands here with id still set to the failed lookup, e.g. close_btn found but
    // power_des absent gives a message naming power_des.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
