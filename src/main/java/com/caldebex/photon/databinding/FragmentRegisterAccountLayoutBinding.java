/*
 * Wraps the register-account layout, whose root is a LinearLayout holding one required button.
 * Callers either inflate the layout through one of the two inflate methods, which both end in
 * bind, or hand an already inflated view to bind. bind looks up the button and throws a
 * NullPointerException naming the id if it is missing; otherwise it builds a holder with final
 * fields whose getRoot returns the root view.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class FragmentRegisterAccountLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button nextBtn;

  private FragmentRegisterAccountLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button nextBtn) {
    this.rootView = rootView;
    this.nextBtn = nextBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly: the parent only supplies layout parameters, and attaching
    // happens through addView afterwards, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_register_account_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterAccountLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The id comes from the com.valvarel.pixbe R class, not the imported one, so the layout
      // must carry the id of that class.
      Button nextBtn = rootView.findViewById(com.valvarel.pixbe.R.id.next_btn);
      if (nextBtn == null) {
        id = com.valvarel.pixbe.R.id.next_btn;
        break missingId;
      }
      return new FragmentRegisterAccountLayoutBinding((LinearLayout) rootView, nextBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
