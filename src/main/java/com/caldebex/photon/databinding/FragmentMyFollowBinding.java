/*
 * Binds the follow layout: a LinearLayout root holding a search row container, a further view and
 * a text input. inflate builds the tree and passes it to bind. bind finds the three ids in a fixed
 * order and throws with the resource name of the first one missing.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class FragmentMyFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout relationSearch;

  /**
   * Typed as a plain View, so callers need a cast to reach any widget-specific methods.
   */
  @NonNull
  public final View relationSearchView;

  @NonNull
  public final EditText searchInput;

  private FragmentMyFollowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout relationSearch, @NonNull View relationSearchView,
      @NonNull EditText searchInput) {
    this.rootView = rootView;
    this.relationSearch = relationSearch;
    this.relationSearchView = relationSearchView;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, and a null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_my_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyFollowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.relation_search_;
      LinearLayout relationSearch = rootView.findViewById(id);
      if (relationSearch == null) {
        break missingId;
      }

      id = R.id.relation_search_view;
      View relationSearchView = rootView.findViewById(id);
      if (relationSearchView == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.search_input;
      EditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      // All three lookups succeeded; the root cast throws ClassCastException if the tree's root is
      // not a LinearLayout.
      return new FragmentMyFollowBinding((LinearLayout) rootView, relationSearch,
          relationSearchView, searchInput);
    }
    // The lookup order decides the message, e.g. with relation_search_ present and
    // relation_search_view absent, the error names relation_search_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
