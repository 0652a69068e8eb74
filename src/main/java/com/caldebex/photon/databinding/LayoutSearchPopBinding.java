/*
 * Binds layout_search_pop, a FrameLayout holding a RecyclerView and an included empty-state
 * layout. The included part is wrapped in its own EmptyUserSearchBinding, not exposed as a raw
 * view. bind finds the include's root, binds it, then finds the list, and throws naming the first
 * id not found.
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

public final class LayoutSearchPopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding, so callers reach the empty-state views through it rather than through
   * findViewById.
   */
  @NonNull
  public final EmptyUserSearchBinding popSearchEmpty;

  @NonNull
  public final RecyclerView popSearchList;

  private LayoutSearchPopBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyUserSearchBinding popSearchEmpty, @NonNull RecyclerView popSearchList) {
    this.rootView = rootView;
    this.popSearchEmpty = popSearchEmpty;
    this.popSearchList = popSearchList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchPopBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and so gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. addView attaches the root
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pop_search_empty;
      View popSearchEmpty = rootView.findViewById(id);
      if (popSearchEmpty == null) {
        break missingId;
      }
      // The nested bind runs before pop_search_list is looked up. Any exception it raises
      // propagates from here, and a missing pop_search_list is then never reported.
      EmptyUserSearchBinding binding_popSearchEmpty = EmptyUserSearchBinding.bind(popSearchEmpty);

      id = R.id.pop_search_list;
      RecyclerView popSearchList = rootView.findViewById(id);
      if (popSearchList == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new LayoutSearchPopBinding((FrameLayout) rootView, binding_popSearchEmpty,
          popSearchList);
    }
    // id names pop_search_empty or pop_search_list, whichever null lookup caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
