/*
 * Wraps the view_portrait_filter layout, whose root is a LinearLayout holding done and reset
 * buttons and a RecyclerView, in an object with typed references to each. Both inflate overloads
 * create the view tree and pass its root to bind. bind looks up every required child by ID and
 * throws with the resource name of the first one it cannot find. bind can also be called on a root
 * inflated elsewhere, and a returned binding never changes afterwards.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ViewPortraitFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button filterBtnDone;

  @NonNull
  public final Button filterBtnReset;

  @NonNull
  public final LinearLayout filterLl;

  @NonNull
  public final RecyclerView filterRecycler;

  private ViewPortraitFilterBinding(@NonNull LinearLayout rootView, @NonNull Button filterBtnDone,
      @NonNull Button filterBtnReset, @NonNull LinearLayout filterLl,
      @NonNull RecyclerView filterRecycler) {
    this.rootView = rootView;
    this.filterBtnDone = filterBtnDone;
    this.filterBtnReset = filterBtnReset;
    this.filterLl = filterLl;
    this.filterRecycler = filterRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPortraitFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPortraitFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params, and
    // attaching is done separately below. A true flag therefore needs a non-null parent, or
    // addView fails on null.
    View root = inflater.inflate(R.layout.view_portrait_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPortraitFilterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the ID that was being searched for.
    missingId: {
      id = R.id.filter_btn_done;
      Button filterBtnDone = rootView.findViewById(id);
      if (filterBtnDone == null) {
        break missingId;
      }

      id = R.id.filter_btn_reset;
      Button filterBtnReset = rootView.findViewById(id);
      if (filterBtnReset == null) {
        break missingId;
      }

      // filterLl is the root itself rather than a looked-up child, so it and getRoot return the
      // same object. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout filterLl = (LinearLayout) rootView;

      id = R.id.filter_recycler;
      RecyclerView filterRecycler = rootView.findViewById(id);
      if (filterRecycler == null) {
        break missingId;
      }

      return new ViewPortraitFilterBinding((LinearLayout) rootView, filterBtnDone, filterBtnReset,
          filterLl, filterRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
