/*
 * Binds the activity_block_chain_album layout, a LinearLayout root holding a RecyclerView and a
 * MultiStateView, to typed fields. Both inflate paths go through bind, which finds the two
 * children by ID and builds the binding only when both exist; otherwise it throws with the
 * resource name of the missing ID.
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
import com.kennyc.view.MultiStateView;

public final class ActivityBlockChainAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MultiStateView stateView;

  private ActivityBlockChainAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull MultiStateView stateView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockChainAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockChainAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_block_chain_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockChainAlbumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // recycler_view is checked before state_view, so if both are absent the error names
      // recycler_view.
      id = com.valvarel.pixbe.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.state_view;
      MultiStateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      return new ActivityBlockChainAlbumBinding((LinearLayout) rootView, recyclerView, stateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
