/*
 * Binds the relationship screen layout, whose root is a PixSwipeRefreshLayout holding a
 * RecyclerView and a MultiStateView. Both inflate paths inflate without attaching, optionally add
 * the root to a parent, and end in bind. bind resolves the two child views by id and treats the
 * root itself as the refresh view. It then either returns the holder or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;
import com.kennyc.view.MultiStateView;

public final class FragmentRelationShipBinding implements ViewBinding {
  @NonNull
  private final PixSwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView relationShipRecyclerView;

  /**
   * Always the same object as rootView; bind takes it from the root rather than by id lookup.
   */
  @NonNull
  public final PixSwipeRefreshLayout relationShipRefreshView;

  @NonNull
  public final MultiStateView relationShipStateView;

  private FragmentRelationShipBinding(@NonNull PixSwipeRefreshLayout rootView,
      @NonNull RecyclerView relationShipRecyclerView,
      @NonNull PixSwipeRefreshLayout relationShipRefreshView,
      @NonNull MultiStateView relationShipStateView) {
    this.rootView = rootView;
    this.relationShipRecyclerView = relationShipRecyclerView;
    this.relationShipRefreshView = relationShipRefreshView;
    this.relationShipStateView = relationShipStateView;
  }

  @Override
  @NonNull
  public PixSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRelationShipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelationShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_relation_ship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRelationShipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first miss breaks out of this block with its id, so a
    // layout missing both children reports only the recycler view id.
    missingId: {
      RecyclerView relationShipRecyclerView = rootView.findViewById(R.id.relation_ship_recycler_view);
      if (relationShipRecyclerView == null) {
        id = R.id.relation_ship_recycler_view;
        break missingId;
      }
      // There is no null check here: the cast throws ClassCastException if the root of the
      // inflated or supplied view is not a PixSwipeRefreshLayout.
      PixSwipeRefreshLayout relationShipRefreshView = (PixSwipeRefreshLayout) rootView;

      MultiStateView relationShipStateView = rootView.findViewById(R.id.relation_ship_state_view);
      if (relationShipStateView == null) {
        id = R.id.relation_ship_state_view;
        break missingId;
      }
      return new FragmentRelationShipBinding((PixSwipeRefreshLayout) rootView,
          relationShipRecyclerView, relationShipRefreshView, relationShipStateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
