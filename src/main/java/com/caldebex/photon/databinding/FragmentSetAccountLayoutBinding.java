/*
 * Binds the first set-account layout, a LinearLayout root holding an account button, a container
 * for gender selection and a text input. The inflate overloads inflate without attaching,
 * optionally add the root to a parent, and delegate to bind. bind finds the three views in order
 * and throws a NullPointerException naming the first id it cannot find; otherwise it returns a
 * holder with final references to them.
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
import com.caldebex.photon.widget.XEditText;

public final class FragmentSetAccountLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button accountDownBtn;

  /**
   * Only the container is bound; any view inside it has no field here and must be reached through
   * this view.
   */
  @NonNull
  public final LinearLayout genderSelectorContainer;

  @NonNull
  public final XEditText setAccountInput;

  private FragmentSetAccountLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button accountDownBtn, @NonNull LinearLayout genderSelectorContainer,
      @NonNull XEditText setAccountInput) {
    this.rootView = rootView;
    this.accountDownBtn = accountDownBtn;
    this.genderSelectorContainer = genderSelectorContainer;
    this.setAccountInput = setAccountInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that attaching is controlled only by attachToParent below.
    View root = inflater.inflate(R.layout.fragment_set_account_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetAccountLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      Button accountDownBtn = rootView.findViewById(R.id.account_down_btn);
      if (accountDownBtn == null) {
        id = R.id.account_down_btn;
        break missingId;
      }
      LinearLayout genderSelectorContainer = rootView.findViewById(R.id.gender_selector_container);
      if (genderSelectorContainer == null) {
        id = R.id.gender_selector_container;
        break missingId;
      }
      // Looked up only after the button and the container are found, so a layout missing all three
      // reports account_down_btn.
      XEditText setAccountInput = rootView.findViewById(R.id.set_account_input);
      if (setAccountInput == null) {
        id = R.id.set_account_input;
        break missingId;
      }
      return new FragmentSetAccountLayoutBinding((LinearLayout) rootView, accountDownBtn,
          genderSelectorContainer, setAccountInput);
    }
    // id is assigned on every break path, so the lookup always receives the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
