/*
 * Binds layout_my_qrcode, whose root is itself the only view. The binding therefore holds that one
 * TextView twice, as the root and as btnMyQrcode. inflate passes the tree to bind, which does no
 * id lookups.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class LayoutMyQrcodeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView btnMyQrcode;

  private LayoutMyQrcodeBinding(@NonNull TextView rootView, @NonNull TextView btnMyQrcode) {
    this.rootView = rootView;
    this.btnMyQrcode = btnMyQrcode;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_my_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyQrcodeBinding bind(@NonNull View rootView) {
    // Fails fast with the message "rootView" when a caller passes null despite the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no findViewById here because the button is the root. A root that is not a TextView
    // fails on this cast with ClassCastException.
    TextView btnMyQrcode = (TextView) rootView;

    return new LayoutMyQrcodeBinding((TextView) rootView, btnMyQrcode);
  }
}
