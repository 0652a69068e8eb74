/*
 * Binds the activity_privacy_second layout, whose LinearLayout root holds a TextView and two
 * SwitchCompat toggles, to typed fields. Inflation goes through bind, which checks the three ids
 * in order (more, then switch_allow_1, then switch_allow_2) and throws a NullPointerException
 * naming the first missing one. All three ids come from com.valvarel.pixbe.R, while the layout
 * comes from com.caldebex.photon.R.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ActivityPrivacySecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView more;

  /**
   * These are the two toggles, bound under ids switch_allow_1 and switch_allow_2 and kept in that
   * order.
   */
  @NonNull
  public final SwitchCompat switchAllow1;

  @NonNull
  public final SwitchCompat switchAllow2;

  private ActivityPrivacySecondBinding(@NonNull LinearLayout rootView, @NonNull TextView more,
      @NonNull SwitchCompat switchAllow1, @NonNull SwitchCompat switchAllow2) {
    this.rootView = rootView;
    this.more = more;
    this.switchAllow1 = switchAllow1;
    this.switchAllow2 = switchAllow2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacySecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacySecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is the layout root; attaching is done below
    // only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_privacy_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacySecondBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // For example, if only switch_allow_2 is absent, the first two checks pass, id is set at the
      // third, and the message ends with id/switch_allow_2.
      TextView more = rootView.findViewById(com.valvarel.pixbe.R.id.more);
      if (more == null) {
        id = com.valvarel.pixbe.R.id.more;
        break missingId;
      }

      SwitchCompat switchAllow1 = rootView.findViewById(com.valvarel.pixbe.R.id.switch_allow_1);
      if (switchAllow1 == null) {
        id = com.valvarel.pixbe.R.id.switch_allow_1;
        break missingId;
      }

      SwitchCompat switchAllow2 = rootView.findViewById(com.valvarel.pixbe.R.id.switch_allow_2);
      if (switchAllow2 == null) {
        id = com.valvarel.pixbe.R.id.switch_allow_2;
        break missingId;
      }

      // Reached only when all three views were found; the cast requires the root to be a
      // LinearLayout.
      return new ActivityPrivacySecondBinding((LinearLayout) rootView, more, switchAllow1,
          switchAllow2);
    }
    // getResourceName resolves the id against the root view's resources; an id unknown there
    // throws Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
