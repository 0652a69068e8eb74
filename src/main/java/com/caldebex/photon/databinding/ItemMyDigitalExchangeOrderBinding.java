/*
 * Gives typed access to the item_my_digital_exchange_order layout: a RelativeLayout root and five
 * child views, held in final fields. Both inflate overloads end in bind, which finds each child by
 * id and builds the object through the private constructor. bind can also be called directly on a
 * view that is already inflated. If any of the five ids is absent, bind throws instead of
 * returning a partly filled binding.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMyDigitalExchangeOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView exchangeType;

  @NonNull
  public final View line;

  @NonNull
  public final TextView title;

  private ItemMyDigitalExchangeOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView cover, @NonNull TextView desc, @NonNull TextView exchangeType,
      @NonNull View line, @NonNull TextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.desc = desc;
    this.exchangeType = exchangeType;
    this.line = line;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyDigitalExchangeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container until something adds
    // it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDigitalExchangeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params here. When attachToParent
    // is true, parent must be non-null, because the addView call below dereferences it.
    View root = inflater.inflate(R.layout.item_my_digital_exchange_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDigitalExchangeOrderBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when a lookup returns null and breaks out of this
    // block, id still holds the missing view's id. Lookups run top to bottom, so only the first
    // gap is reported.
    missingId: {
      id = R.id.cover;
      RoundedImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.exchange_type;
      TextView exchangeType = rootView.findViewById(id);
      if (exchangeType == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // even when every child was found.
      return new ItemMyDigitalExchangeOrderBinding((RelativeLayout) rootView, cover, desc,
          exchangeType, line, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
