/*
 * Gives typed access to the identity-success screen: a completion button and three text views.
 * Both inflate overloads end in bind, which checks btn_identity_complete, tv_identity,
 * tv_identity_name and tv_identity_number in that order. It stops at the first one missing, so
 * only that one is reported in the thrown NullPointerException. The root view must be a
 * LinearLayout, because bind casts it.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class FragmentIdentitySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnIdentityComplete;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvIdentityName;

  @NonNull
  public final TextView tvIdentityNumber;

  private FragmentIdentitySuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnIdentityComplete, @NonNull TextView tvIdentity,
      @NonNull TextView tvIdentityName, @NonNull TextView tvIdentityNumber) {
    this.rootView = rootView;
    this.btnIdentityComplete = btnIdentityComplete;
    this.tvIdentity = tvIdentity;
    this.tvIdentityName = tvIdentityName;
    this.tvIdentityNumber = tvIdentityNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdentitySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdentitySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the result even when a parent is
    // given. attachToParent then adds it explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_identity_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdentitySuccessBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup so the error path can name whichever view was absent.
    int id;
    missingId: {
      id = R.id.btn_identity_complete;
      Button btnIdentityComplete = rootView.findViewById(id);
      if (btnIdentityComplete == null) {
        break missingId;
      }

      id = R.id.tv_identity;
      TextView tvIdentity = rootView.findViewById(id);
      if (tvIdentity == null) {
        break missingId;
      }

      id = R.id.tv_identity_name;
      TextView tvIdentityName = rootView.findViewById(id);
      if (tvIdentityName == null) {
        break missingId;
      }

      id = R.id.tv_identity_number;
      TextView tvIdentityNumber = rootView.findViewById(id);
      if (tvIdentityNumber == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root of another type makes the cast fail
      // with ClassCastException.
      return new FragmentIdentitySuccessBinding((LinearLayout) rootView, btnIdentityComplete,
          tvIdentity, tvIdentityName, tvIdentityNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
