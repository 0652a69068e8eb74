/*
 * Wraps one inflated item_about_nomal layout, a LinearLayout root holding two TextViews, and
 * exposes those views as final fields. Callers get an instance either from inflate, which inflates
 * the layout and then hands the root to bind, or from bind directly on a view inflated elsewhere.
 * bind does all the id lookups and is the only caller of the private constructor.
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

public final class ItemAboutNomalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNomalContent;

  @NonNull
  public final TextView tvNomalName;

  private ItemAboutNomalBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNomalContent,
      @NonNull TextView tvNomalName) {
    this.rootView = rootView;
    this.tvNomalContent = tvNomalContent;
    this.tvNomalName = tvNomalName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutNomalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutNomalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent without adding the view, so the addView below is the only attach; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_about_nomal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutNomalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.tv_nomal_content;
      TextView tvNomalContent = rootView.findViewById(id);
      if (tvNomalContent == null) {
        break missingId;
      }

      id = R.id.tv_nomal_name;
      TextView tvNomalName = rootView.findViewById(id);
      if (tvNomalName == null) {
        break missingId;
      }

      return new ItemAboutNomalBinding((LinearLayout) rootView, tvNomalContent, tvNomalName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
