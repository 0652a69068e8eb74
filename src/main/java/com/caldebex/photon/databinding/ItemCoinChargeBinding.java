/*
 * Binds the item_coin_charge row, a RelativeLayout root holding four text views and one ImageView.
 * Each inflate overload creates the row and delegates to bind, which checks content, date, image,
 * time and title in that order. Only when all five are present does the private constructor store
 * them with the root for getRoot. The first missing one is reported by name in a
 * NullPointerException.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemCoinChargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private ItemCoinChargeBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull TextView date, @NonNull ImageView image, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.date = date;
    this.image = image;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the row gets no container layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coin_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinChargeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      // findViewById casts to the declared type on assignment, so a view with id image that is not
      // an ImageView throws ClassCastException here rather than breaking out.
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemCoinChargeBinding((RelativeLayout) rootView, content, date, image, time,
          title);
    }
    // For example, if content and date exist but image does not, id is image and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
