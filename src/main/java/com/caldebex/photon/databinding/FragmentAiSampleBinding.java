/*
 * Binds the fragment_ai_sample layout, whose only required child is a RecyclerView, to a typed
 * holder. inflate inflates the layout and delegates to bind, which looks up that one ID, casts the
 * root to LinearLayout, and returns the instance or throws with the missing ID's resource name.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class FragmentAiSampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView aiSampleRecyclerView;

  private FragmentAiSampleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView aiSampleRecyclerView) {
    this.rootView = rootView;
    this.aiSampleRecyclerView = aiSampleRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiSampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the root itself, rather than the parent, lets bind search from the layout's own
    // top view.
    View root = inflater.inflate(R.layout.fragment_ai_sample, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiSampleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The one lookup here uses the ID from the second R class, not from the photon R imported
      // above.
      id = com.valvarel.pixbe.R.id.ai_sample_recycler_view;
      RecyclerView aiSampleRecyclerView = rootView.findViewById(id);
      if (aiSampleRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentAiSampleBinding((LinearLayout) rootView, aiSampleRecyclerView);
    }
    // id is the recycler view's ID here, since this block contains only one lookup that can break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
