/*
 * Binds the activity_contest_search_composite layout into one holder of final fields. Its
 * LinearLayout root holds a search input, a cancel label, a RecyclerView and a MultiStateView.
 * Callers go through inflate, which builds the view tree and passes its root to bind, or they call
 * bind directly on a tree that is already inflated. bind looks up the five children in declaration
 * order and stops at the first absent one, throwing with its resource name.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.XEditText;
import com.kennyc.view.MultiStateView;

public final class ActivityContestSearchCompositeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XEditText etSearchInput;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final MultiStateView stateview;

  @NonNull
  public final TextView tvSearchCancel;

  private ActivityContestSearchCompositeBinding(@NonNull LinearLayout rootView,
      @NonNull XEditText etSearchInput, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout searchLayout, @NonNull MultiStateView stateview,
      @NonNull TextView tvSearchCancel) {
    this.rootView = rootView;
    this.etSearchInput = etSearchInput;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
    this.stateview = stateview;
    this.tvSearchCancel = tvSearchCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContestSearchCompositeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContestSearchCompositeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. With attachToRoot false the inflater returns
    // the new root, which bind needs, rather than the parent. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_contest_search_composite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContestSearchCompositeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup. For example, if only stateview is missing, the first
    // three lookups pass and the exception names stateview.
    missingId: {
      id = com.valvarel.pixbe.R.id.et_search_input;
      XEditText etSearchInput = rootView.findViewById(id);
      if (etSearchInput == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.stateview;
      MultiStateView stateview = rootView.findViewById(id);
      if (stateview == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tv_search_cancel;
      TextView tvSearchCancel = rootView.findViewById(id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      // Every reference passed here has been checked for null, so the @NonNull fields hold for the
      // life of the holder.
      return new ActivityContestSearchCompositeBinding((LinearLayout) rootView, etSearchInput,
          recyclerView, searchLayout, stateview, tvSearchCancel);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
