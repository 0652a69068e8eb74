/*
 * Binds the fragment_ai_select_theme layout so callers reach its FlowLayout child as a typed
 * field. inflate builds the view tree and passes its root to bind. bind finds the flow layout by
 * ID, casts the root to LinearLayout, and either returns the instance or throws a
 * NullPointerException naming the missing resource.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.nex3z.flowlayout.FlowLayout;

public final class FragmentAiSelectThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout aiSelectThemeFlowLayout;

  private FragmentAiSelectThemeBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout aiSelectThemeFlowLayout) {
    this.rootView = rootView;
    this.aiSelectThemeFlowLayout = aiSelectThemeFlowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiSelectThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiSelectThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the return value is the inflated root rather than parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_ai_select_theme, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiSelectThemeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The ID is taken from the com.valvarel.pixbe R class and must match the one in this
      // layout.
      id = com.valvarel.pixbe.R.id.ai_select_theme_flow_layout;
      FlowLayout aiSelectThemeFlowLayout = rootView.findViewById(id);
      if (aiSelectThemeFlowLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentAiSelectThemeBinding((LinearLayout) rootView, aiSelectThemeFlowLayout);
    }
    // After a break, id still holds the flow layout's ID, so its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
