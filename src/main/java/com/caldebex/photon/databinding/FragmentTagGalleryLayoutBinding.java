/*
 * Binds the fragment_tag_gallery_layout, whose root is a MultiStateView wrapping one RecyclerView.
 * inflate inflates detached, adds the view to the parent on request and passes the root to bind.
 * bind finds the RecyclerView, then reuses the root as the status view. getRoot and
 * tagGalleryStatusView therefore return the same object.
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
import com.kennyc.view.MultiStateView;

public final class FragmentTagGalleryLayoutBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final RecyclerView tagGalleryRecyclerView;

  @NonNull
  public final MultiStateView tagGalleryStatusView;

  private FragmentTagGalleryLayoutBinding(@NonNull MultiStateView rootView,
      @NonNull RecyclerView tagGalleryRecyclerView,
      @NonNull MultiStateView tagGalleryStatusView) {
    this.rootView = rootView;
    this.tagGalleryRecyclerView = tagGalleryRecyclerView;
    this.tagGalleryStatusView = tagGalleryStatusView;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTagGalleryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagGalleryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the returned view is the layout root. With
    // attachToParent true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_tag_gallery_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagGalleryLayoutBinding bind(@NonNull View rootView) {
    // Only one child needs a lookup, so the check throws directly instead of using a labeled block
    // and a break.
    int id = R.id.tag_gallery_recycler_view;
    RecyclerView tagGalleryRecyclerView = rootView.findViewById(id);
    if (tagGalleryRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The status view is the root cast to MultiStateView, not a looked-up child. A root of any
    // other type throws a ClassCastException here.
    MultiStateView tagGalleryStatusView = (MultiStateView) rootView;

    return new FragmentTagGalleryLayoutBinding((MultiStateView) rootView, tagGalleryRecyclerView,
        tagGalleryStatusView);
  }
}
