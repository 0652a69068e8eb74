/*
 * Binds the login-account layout, which has a LinearLayout root, a text view used as a key-login
 * control and a next button. Both inflate paths end in bind. bind looks up the two ids in order
 * and throws with the resource name of whichever one is missing first.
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

public final class FragmentLoginAccountLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loginByKeyBtn;

  @NonNull
  public final Button nextBtn;

  private FragmentLoginAccountLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loginByKeyBtn, @NonNull Button nextBtn) {
    this.rootView = rootView;
    this.loginByKeyBtn = loginByKeyBtn;
    this.nextBtn = nextBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below; a null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_login_account_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginAccountLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.login_by_key_btn;
      TextView loginByKeyBtn = rootView.findViewById(id);
      if (loginByKeyBtn == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.next_btn;
      Button nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      // Both lookups succeeded; the root cast throws ClassCastException if the tree's root is not
      // a LinearLayout.
      return new FragmentLoginAccountLayoutBinding((LinearLayout) rootView, loginByKeyBtn, nextBtn);
    }
    // Because the first failure breaks out at once, id is login_by_key_btn if that lookup failed
    // and next_btn otherwise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
