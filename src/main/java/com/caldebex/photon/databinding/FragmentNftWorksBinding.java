/*
 * Binds the fragment_nft_works layout, a LinearLayout root holding a filter LinearLayout, a
 * RecyclerView and a MultiStateView, to typed fields. The inflate overloads build the tree and
 * hand it to bind. bind checks the three children in declaration order and throws on the first one
 * that is absent, so a returned binding never has a null field.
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

public final class FragmentNftWorksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final RecyclerView recyclerNftWorks;

  @NonNull
  public final MultiStateView stateView;

  private FragmentNftWorksBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout filterContainer, @NonNull RecyclerView recyclerNftWorks,
      @NonNull MultiStateView stateView) {
    this.rootView = rootView;
    this.filterContainer = filterContainer;
    this.recyclerNftWorks = recyclerNftWorks;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNftWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNftWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches afterwards by hand, so bind always gets the layout's root;
    // passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_nft_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNftWorksBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = com.valvarel.pixbe.R.id.filter_container;
      LinearLayout filterContainer = rootView.findViewById(id);
      if (filterContainer == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.recycler_nft_works;
      RecyclerView recyclerNftWorks = rootView.findViewById(id);
      if (recyclerNftWorks == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.state_view;
      MultiStateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException before the
      // binding is created.
      return new FragmentNftWorksBinding((LinearLayout) rootView, filterContainer,
          recyclerNftWorks, stateView);
    }
    // Turns the failing int id into its full resource name so the message is readable; for
    // example, a failed lookup of recycler_nft_works reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
