/*
 * Binds the fragment_verify layout to typed fields, including a nested binding built from the view
 * under layout_input_phonenum. inflate produces the tree and passes the root to bind, which looks
 * up eleven ids in a fixed order. bind stops at the first id not found with a NullPointerException
 * naming it. Ten of the ids come from another package's R class and one from this app's R, so the
 * layout must carry both sets. A returned binding has every field non-null.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.XEditText;

public final class FragmentVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentHint;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final TextView countdowntext;

  @NonNull
  public final XEditText inputCode;

  @NonNull
  public final XEditText inputPass;

  /**
   * Holds a binding object rather than a view. It is built by passing the view found under
   * layout_input_phonenum to PhoneInputWidgetLayoutBinding.bind, and its own fields reach the
   * phone-input children.
   */
  @NonNull
  public final PhoneInputWidgetLayoutBinding layoutInputPhonenum;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final RelativeLayout realCode;

  @NonNull
  public final TextView tvChangeType;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvPhonenum;

  private FragmentVerifyBinding(@NonNull LinearLayout rootView, @NonNull TextView contentHint,
      @NonNull TextView contentTitle, @NonNull TextView countdowntext, @NonNull XEditText inputCode,
      @NonNull XEditText inputPass, @NonNull PhoneInputWidgetLayoutBinding layoutInputPhonenum,
      @NonNull Button nextBtn, @NonNull RelativeLayout realCode, @NonNull TextView tvChangeType,
      @NonNull TextView tvCode, @NonNull TextView tvPhonenum) {
    this.rootView = rootView;
    this.contentHint = contentHint;
    this.contentTitle = contentTitle;
    this.countdowntext = countdowntext;
    this.inputCode = inputCode;
    this.inputPass = inputPass;
    this.layoutInputPhonenum = layoutInputPhonenum;
    this.nextBtn = nextBtn;
    this.realCode = realCode;
    this.tvChangeType = tvChangeType;
    this.tvCode = tvCode;
    this.tvPhonenum = tvPhonenum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so bind receives this root and any parent only provides layout params.
    View root = inflater.inflate(R.layout.fragment_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Most ids come from com.valvarel.pixbe.R and countdowntext from this app's R; both must
    // resolve in the inflated layout.
    missingId: {
      id = com.valvarel.pixbe.R.id.content_hint;
      TextView contentHint = rootView.findViewById(id);
      if (contentHint == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.content_title;
      TextView contentTitle = rootView.findViewById(id);
      if (contentTitle == null) {
        break missingId;
      }

      // This is the only id taken from this app's R; if the layout lacks it, the message names
      // countdowntext as resolved through the app's resources.
      id = R.id.countdowntext;
      TextView countdowntext = rootView.findViewById(id);
      if (countdowntext == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.input_code;
      XEditText inputCode = rootView.findViewById(id);
      if (inputCode == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.input_pass;
      XEditText inputPass = rootView.findViewById(id);
      if (inputPass == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.layout_input_phonenum;
      // Looked up as a plain View, because only the nested binding built from it is kept.
      View layoutInputPhonenum = rootView.findViewById(id);
      if (layoutInputPhonenum == null) {
        break missingId;
      }
      // The nested lookups are handed to the other binding's bind. If that call throws, next_btn
      // and the later ids are not searched.
      PhoneInputWidgetLayoutBinding binding_layoutInputPhonenum = PhoneInputWidgetLayoutBinding.bind(layoutInputPhonenum);

      id = com.valvarel.pixbe.R.id.next_btn;
      Button nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.real_code;
      RelativeLayout realCode = rootView.findViewById(id);
      if (realCode == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tv_change_type;
      TextView tvChangeType = rootView.findViewById(id);
      if (tvChangeType == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tv_phonenum;
      TextView tvPhonenum = rootView.findViewById(id);
      if (tvPhonenum == null) {
        break missingId;
      }

      // The nested binding, not the raw view, is stored in layoutInputPhonenum. The LinearLayout
      // cast throws ClassCastException for a root of another type.
      return new FragmentVerifyBinding((LinearLayout) rootView, contentHint, contentTitle,
          countdowntext, inputCode, inputPass, binding_layoutInputPhonenum, nextBtn, realCode,
          tvChangeType, tvCode, tvPhonenum);
    }
    // The failed id may belong to either R class, and getResourceName resolves both kinds to
    // "package:type/entry" names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
