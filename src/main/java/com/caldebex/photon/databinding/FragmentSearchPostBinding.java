/*
 * Binds the post search layout, a FrameLayout root that must contain a RecyclerView and a
 * MultiStateView. The inflate overloads inflate without attaching, optionally add the root to the
 * given parent, and delegate to bind. bind checks the two views in order and throws a
 * NullPointerException naming the first missing id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.kennyc.view.MultiStateView;

public final class FragmentSearchPostBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MultiStateView stateview;

  private FragmentSearchPostBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull MultiStateView stateview) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout parameters here; adding to it happens separately, so a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_search_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchPostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Uses the camel-case ids recyclerView and stateview from com.valvarel.pixbe.R, not
      // recycler_view as in the article binding.
      RecyclerView recyclerView = rootView.findViewById(com.valvarel.pixbe.R.id.recyclerView);
      if (recyclerView == null) {
        id = com.valvarel.pixbe.R.id.recyclerView;
        break missingId;
      }
      // Reached only when the recycler view was found, so a layout missing both views reports the
      // recycler view id.
      MultiStateView stateview = rootView.findViewById(com.valvarel.pixbe.R.id.stateview);
      if (stateview == null) {
        id = com.valvarel.pixbe.R.id.stateview;
        break missingId;
      }
      // Casting the root requires the layout root to be a FrameLayout; any other root throws
      // ClassCastException rather than the missing-id error.
      return new FragmentSearchPostBinding((FrameLayout) rootView, recyclerView, stateview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
