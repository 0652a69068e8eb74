/*
 * Binds the activity_nft_cast_input_key layout, with a LinearLayout root, to six public view
 * fields: an EditText, four TextViews and a LinearLayout. These six use the same ids and types as
 * six of the fields in ActivityNftCastBinding. inflate inflates the layout detached and passes its
 * root to bind, attaching it to a parent only on request. bind resolves the ids in a fixed order
 * and throws NullPointerException naming the first one that is absent.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ActivityNftCastInputKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only editable field here. The other five are TextViews or a LinearLayout
   * container.
   */
  @NonNull
  public final EditText etPrivateKey;

  @NonNull
  public final TextView inputPrivatekeyCancel;

  @NonNull
  public final TextView keyContent;

  @NonNull
  public final TextView keyTitle;

  @NonNull
  public final LinearLayout llInputKey;

  @NonNull
  public final TextView submitKey;

  private ActivityNftCastInputKeyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPrivateKey, @NonNull TextView inputPrivatekeyCancel,
      @NonNull TextView keyContent, @NonNull TextView keyTitle, @NonNull LinearLayout llInputKey,
      @NonNull TextView submitKey) {
    this.rootView = rootView;
    this.etPrivateKey = etPrivateKey;
    this.inputPrivatekeyCancel = inputPrivatekeyCancel;
    this.keyContent = keyContent;
    this.keyTitle = keyTitle;
    this.llInputKey = llInputKey;
    this.submitKey = submitKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNftCastInputKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent and false, so the returned root is unattached and has no
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNftCastInputKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is always the layout root, because the inflater is told never to attach. bind relies on
    // that to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.activity_nft_cast_input_key, parent, false);
    // With true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNftCastInputKeyBinding bind(@NonNull View rootView) {
    // This is reassigned before each lookup, so on a break it identifies exactly the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.et_private_key;
      // A view under this id that is not an EditText makes the cast throw ClassCastException
      // before the null check.
      EditText etPrivateKey = (EditText) rootView.findViewById(id);
      if (etPrivateKey == null) {
        break missingId;
      }

      id = R.id.input_privatekey_cancel;
      TextView inputPrivatekeyCancel = (TextView) rootView.findViewById(id);
      if (inputPrivatekeyCancel == null) {
        break missingId;
      }

      id = R.id.key_content;
      TextView keyContent = (TextView) rootView.findViewById(id);
      if (keyContent == null) {
        break missingId;
      }

      id = R.id.key_title;
      TextView keyTitle = (TextView) rootView.findViewById(id);
      if (keyTitle == null) {
        break missingId;
      }

      id = R.id.ll_input_key;
      LinearLayout llInputKey = (LinearLayout) rootView.findViewById(id);
      if (llInputKey == null) {
        break missingId;
      }

      id = R.id.submit_key;
      TextView submitKey = (TextView) rootView.findViewById(id);
      if (submitKey == null) {
        break missingId;
      }

      // The final cast fails with ClassCastException when bind receives a root other than a
      // LinearLayout, even if all six children were found.
      return new ActivityNftCastInputKeyBinding((LinearLayout) rootView, etPrivateKey,
          inputPrivatekeyCancel, keyContent, keyTitle, llInputKey, submitKey);
    }
    // For example, when ll_input_key is missing, id still holds R.id.ll_input_key, and the message
    // shows its package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
