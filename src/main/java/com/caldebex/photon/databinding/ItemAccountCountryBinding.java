/*
 * Wraps one inflated item_account_country layout whose ConstraintLayout root is exposed twice,
 * through getRoot and as clItemLayout, plus a TextView for the country name. inflate creates the
 * tree and passes its root to bind, which resolves the single child by id and constructs the
 * instance.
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

public final class ItemAccountCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItemLayout;

  @NonNull
  public final TextView tvCountryName;

  private ItemAccountCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemLayout, @NonNull TextView tvCountryName) {
    this.rootView = rootView;
    this.clItemLayout = clItemLayout;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_account_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountCountryBinding bind(@NonNull View rootView) {
    // The root view doubles as the item layout; the remaining children are looked up by id.
    ConstraintLayout clItemLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_country_name;
      TextView tvCountryName = rootView.findViewById(id);
      if (tvCountryName == null) {
        break missingId;
      }

      return new ItemAccountCountryBinding((ConstraintLayout) rootView, clItemLayout, tvCountryName
          );
    }
    // The break leaves id at R.id.tv_country_name, the only id checked here, so that name is the
    // one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
