/*
 * Holds a sign-in day cell from the item_sign_day layout: two text views, a plain View and an
 * ImageView under a LinearLayout root. inflate builds the cell and passes the root to bind. bind
 * resolves coin_num, date, left_line and sign_icon in that order. It returns the holder once all
 * four are found, or throws naming the first id that was missing.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemSignDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coinNum;

  @NonNull
  public final TextView date;

  @NonNull
  public final View leftLine;

  @NonNull
  public final ImageView signIcon;

  private ItemSignDayBinding(@NonNull LinearLayout rootView, @NonNull TextView coinNum,
      @NonNull TextView date, @NonNull View leftLine, @NonNull ImageView signIcon) {
    this.rootView = rootView;
    this.coinNum = coinNum;
    this.date = date;
    this.leftLine = leftLine;
    this.signIcon = signIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the cell rather than parent, so bind gets the
    // LinearLayout.
    View root = inflater.inflate(R.layout.item_sign_day, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignDayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.coin_num;
      TextView coinNum = rootView.findViewById(id);
      if (coinNum == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.left_line;
      // Declared as View, so any widget type at left_line is accepted. The other three lookups
      // throw ClassCastException if their view has a different type.
      View leftLine = rootView.findViewById(id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.sign_icon;
      ImageView signIcon = rootView.findViewById(id);
      if (signIcon == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a LinearLayout.
      return new ItemSignDayBinding((LinearLayout) rootView, coinNum, date, leftLine, signIcon);
    }
    // For example, with coin_num and date present but left_line absent, id holds left_line and
    // sign_icon is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
