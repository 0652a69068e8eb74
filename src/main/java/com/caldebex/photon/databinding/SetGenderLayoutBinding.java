/*
 * Wraps the set_gender_layout tree, whose root is itself a RecyclerView, so getRoot() and
 * setGenderRecycler return the same view. No child lookup is done: bind only checks for null and
 * casts.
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

public final class SetGenderLayoutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView setGenderRecycler;

  private SetGenderLayoutBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView setGenderRecycler) {
    this.rootView = rootView;
    this.setGenderRecycler = setGenderRecycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SetGenderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetGenderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.set_gender_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetGenderLayoutBinding bind(@NonNull View rootView) {
    // This explicit check throws a NullPointerException naming rootView rather than letting the
    // cast pass null through into a binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and recycler are the same object, and a root that is not a RecyclerView throws
    // ClassCastException here.
    RecyclerView setGenderRecycler = (RecyclerView) rootView;

    return new SetGenderLayoutBinding((RecyclerView) rootView, setGenderRecycler);
  }
}
