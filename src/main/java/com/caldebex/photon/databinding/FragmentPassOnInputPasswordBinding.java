/*
 * Binds the fragment_pass_on_input_password layout: a LinearLayout root with two AppCompatEditText
 * inputs, a Button, an ImageView and three TextViews. The inflate overloads inflate the layout
 * detached, optionally add it to a parent, and delegate to bind. bind resolves the seven children
 * in field order and returns only when all seven are present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first absent id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class FragmentPassOnInputPasswordBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the LinearLayout type so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText edittextCode;

  @NonNull
  public final AppCompatEditText edittextPassword;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final ImageView passOnIcon;

  @NonNull
  public final TextView privateKey;

  @NonNull
  public final TextView sendCodeBtn;

  @NonNull
  public final TextView textViewAccountName;

  /**
   * Called only from bind, after every lookup has succeeded.
   */
  private FragmentPassOnInputPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText edittextCode, @NonNull AppCompatEditText edittextPassword,
      @NonNull Button nextBtn, @NonNull ImageView passOnIcon, @NonNull TextView privateKey,
      @NonNull TextView sendCodeBtn, @NonNull TextView textViewAccountName) {
    this.rootView = rootView;
    this.edittextCode = edittextCode;
    this.edittextPassword = edittextPassword;
    this.nextBtn = nextBtn;
    this.passOnIcon = passOnIcon;
    this.privateKey = privateKey;
    this.sendCodeBtn = sendCodeBtn;
    this.textViewAccountName = textViewAccountName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassOnInputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassOnInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is done here so that bind gets the layout root in both
    // cases. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pass_on_input_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassOnInputPasswordBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // This lookup and the ones below mix ids from the app's R class and from
      // com.valvarel.pixbe.R; each must match a view in this tree for bind to succeed.
      id = R.id.edittext_code;
      AppCompatEditText edittextCode = rootView.findViewById(id);
      if (edittextCode == null) {
        break missingId;
      }

      id = R.id.edittext_password;
      AppCompatEditText edittextPassword = rootView.findViewById(id);
      if (edittextPassword == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.next_btn;
      Button nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.pass_on_icon;
      ImageView passOnIcon = rootView.findViewById(id);
      if (passOnIcon == null) {
        break missingId;
      }

      id = R.id.private_key;
      TextView privateKey = rootView.findViewById(id);
      if (privateKey == null) {
        break missingId;
      }

      id = R.id.send_code_btn;
      TextView sendCodeBtn = rootView.findViewById(id);
      if (sendCodeBtn == null) {
        break missingId;
      }

      id = R.id.textView_account_name;
      TextView textViewAccountName = rootView.findViewById(id);
      if (textViewAccountName == null) {
        break missingId;
      }

      // Parameters of the same type sit next to each other, so the order here must follow the
      // constructor exactly or views land in the wrong fields without a compile error.
      return new FragmentPassOnInputPasswordBinding((LinearLayout) rootView, edittextCode,
          edittextPassword, nextBtn, passOnIcon, privateKey, sendCodeBtn, textViewAccountName);
    }
    // For example, a tree that has every view except send_code_btn passes five lookups, and the
    // message names send_code_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
