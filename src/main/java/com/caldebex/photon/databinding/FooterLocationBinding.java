/*
 * Holds the inflated footer_location view tree: the root plus six children, including a
 * FrameLayout, an ImageView, two text views and two plain views. The inflate overloads inflate the
 * layout and forward its root to bind. bind resolves bottom_line, city, city_name, city_selected,
 * geolocation and top_line in that order and builds the binding only after all six are found. The
 * first missing one stops the search and is named in the thrown exception.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class FooterLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final FrameLayout city;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final ImageView citySelected;

  @NonNull
  public final TextView geolocation;

  @NonNull
  public final View topLine;

  private FooterLocationBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull FrameLayout city, @NonNull TextView cityName, @NonNull ImageView citySelected,
      @NonNull TextView geolocation, @NonNull View topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.city = city;
    this.cityName = cityName;
    this.citySelected = citySelected;
    this.geolocation = geolocation;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root and only borrows parent
    // for layout parameters; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.footer_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any break skips to the throw. For example, with city_name absent, bottom_line and city pass,
    // the third check breaks, and the message names city_name.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(R.id.bottom_line);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.city;
      FrameLayout city = rootView.findViewById(R.id.city);
      if (city == null) {
        break missingId;
      }

      id = R.id.city_name;
      // findViewById searches rootView and all its descendants, so city_name may sit inside the
      // city frame or elsewhere in the tree.
      TextView cityName = rootView.findViewById(R.id.city_name);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.city_selected;
      ImageView citySelected = rootView.findViewById(R.id.city_selected);
      if (citySelected == null) {
        break missingId;
      }

      id = R.id.geolocation;
      TextView geolocation = rootView.findViewById(R.id.geolocation);
      if (geolocation == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = rootView.findViewById(R.id.top_line);
      if (topLine == null) {
        break missingId;
      }

      // The cast still needs the root to be a ConstraintLayout; otherwise it throws a
      // ClassCastException after all six lookups succeed.
      return new FooterLocationBinding((ConstraintLayout) rootView, bottomLine, city, cityName,
          citySelected, geolocation, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
