/*
 * Holds typed references to the views of the fragment_video_post layout: two RecyclerView and
 * PixSwipeRefreshLayout pairs, a keyboard input view, the InterceptFrameLayout around it and a
 * MultiStateView. inflate creates the tree without attaching it, optionally adds it to the parent,
 * and then calls bind. bind resolves all seven children in a fixed order before building the
 * holder. If any one is absent, no holder is built and the error names the first missing ID.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.InterceptFrameLayout;
import com.caldebex.photon.widget.KeyboardInputView;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;
import com.kennyc.view.MultiStateView;

public final class FragmentVideoPostBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final KeyboardInputView keyboardInputView;

  @NonNull
  public final InterceptFrameLayout keyboardInterceptor;

  @NonNull
  public final RecyclerView postRecyclerView;

  @NonNull
  public final PixSwipeRefreshLayout postRefreshView;

  @NonNull
  public final RecyclerView recommendRecyclerView;

  @NonNull
  public final PixSwipeRefreshLayout recommendRefreshView;

  @NonNull
  public final MultiStateView stateView;

  private FragmentVideoPostBinding(@NonNull CoordinatorLayout rootView,
      @NonNull KeyboardInputView keyboardInputView,
      @NonNull InterceptFrameLayout keyboardInterceptor,
      @NonNull RecyclerView postRecyclerView, @NonNull PixSwipeRefreshLayout postRefreshView,
      @NonNull RecyclerView recommendRecyclerView,
      @NonNull PixSwipeRefreshLayout recommendRefreshView, @NonNull MultiStateView stateView) {
    this.rootView = rootView;
    this.keyboardInputView = keyboardInputView;
    this.keyboardInterceptor = keyboardInterceptor;
    this.postRecyclerView = postRecyclerView;
    this.postRefreshView = postRefreshView;
    this.recommendRecyclerView = recommendRecyclerView;
    this.recommendRefreshView = recommendRefreshView;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned View is this layout's CoordinatorLayout root,
    // which bind needs for its cast; the parent only shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_video_post, parent, false);
    if (attachToParent) {
      // This branch assumes a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPostBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the ID names, and each failure breaks out at once, so
      // later views are never searched. For example, if both post_refresh_view and state_view are
      // missing, only post_refresh_view is reported.
      id = R.id.keyboard_input_view;
      // findViewById is generic, so a view that has this ID but is of another type throws
      // ClassCastException at this assignment rather than returning null.
      KeyboardInputView keyboardInputView = rootView.findViewById(id);
      if (keyboardInputView == null) {
        break missingId;
      }

      id = R.id.keyboard_interceptor;
      InterceptFrameLayout keyboardInterceptor = rootView.findViewById(id);
      if (keyboardInterceptor == null) {
        break missingId;
      }

      id = R.id.post_recycler_view;
      RecyclerView postRecyclerView = rootView.findViewById(id);
      if (postRecyclerView == null) {
        break missingId;
      }

      id = R.id.post_refresh_view;
      PixSwipeRefreshLayout postRefreshView = rootView.findViewById(id);
      if (postRefreshView == null) {
        break missingId;
      }

      id = R.id.recommend_recycler_view;
      RecyclerView recommendRecyclerView = rootView.findViewById(id);
      if (recommendRecyclerView == null) {
        break missingId;
      }

      id = R.id.recommend_refresh_view;
      PixSwipeRefreshLayout recommendRefreshView = rootView.findViewById(id);
      if (recommendRefreshView == null) {
        break missingId;
      }

      id = R.id.state_view;
      MultiStateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups returned non-null views, which keeps
      // every @NonNull field non-null.
      return new FragmentVideoPostBinding((CoordinatorLayout) rootView, keyboardInputView,
          keyboardInterceptor, postRecyclerView, postRefreshView, recommendRecyclerView,
          recommendRefreshView, stateView);
    }
    // id keeps the value assigned just before the failed lookup, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
