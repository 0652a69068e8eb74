/*
 * Binds a list row to typed final fields: a LinearLayout root with an arrow ImageView, a
 * description TextView and a title TextView. Both inflate overloads inflate the layout and end in
 * bind. bind checks the three ids in order and throws naming the first one it cannot find.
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

public final class KeystoreNormalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final TextView desView;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so instances come only from bind, after all three views are found.
   */
  private KeystoreNormalItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowView,
      @NonNull TextView desView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.desView = desView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeystoreNormalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeystoreNormalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is explicit below, and attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.keystore_normal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeystoreNormalItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.arrow_view;
      // The lookup order decides which id is reported when several are missing; for example, if
      // des_view and title_view are both absent, the message names des_view.
      ImageView arrowView = rootView.findViewById(id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.des_view;
      TextView desView = rootView.findViewById(id);
      if (desView == null) {
        break missingId;
      }

      // title_view comes from the com.valvarel.pixbe R class, unlike the other two ids, so that
      // resource set must define it.
      id = com.valvarel.pixbe.R.id.title_view;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, only after all three
      // lookups succeed.
      return new KeystoreNormalItemBinding((LinearLayout) rootView, arrowView, desView, titleView);
    }
    // id still holds the id of the lookup that returned null, and getResourceName turns it into
    // the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
