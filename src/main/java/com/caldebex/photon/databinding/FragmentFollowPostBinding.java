/*
 * Gives typed access to the views of the fragment_follow_post layout. Its CoordinatorLayout root
 * holds a keyboard input view, an intercepting frame, and two RecyclerViews, each paired with a
 * swipe-refresh layout. Both inflate overloads lead into bind, which finds the six children by id
 * in a fixed order and builds the binding only when all are present. If any is absent, bind throws
 * a NullPointerException carrying the resource name of the first missing id.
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

public final class FragmentFollowPostBinding implements ViewBinding {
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

  private FragmentFollowPostBinding(@NonNull CoordinatorLayout rootView,
      @NonNull KeyboardInputView keyboardInputView, @NonNull InterceptFrameLayout keyboardInterceptor,
      @NonNull RecyclerView postRecyclerView, @NonNull PixSwipeRefreshLayout postRefreshView,
      @NonNull RecyclerView recommendRecyclerView,
      @NonNull PixSwipeRefreshLayout recommendRefreshView) {
    this.rootView = rootView;
    this.keyboardInputView = keyboardInputView;
    this.keyboardInterceptor = keyboardInterceptor;
    this.postRecyclerView = postRecyclerView;
    this.postRefreshView = postRefreshView;
    this.recommendRecyclerView = recommendRecyclerView;
    this.recommendRefreshView = recommendRefreshView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout detached: the parent is null and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach. When attachToParent is true, the root is added
    // by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_follow_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowPostBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks out with id still holding that view's id. For
    // example, if keyboard_interceptor is missing, only keyboard_input_view was found before the
    // exit, and the message names keyboard_interceptor.
    missingId: {
      id = R.id.keyboard_input_view;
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

      // This id comes from a fully qualified R class rather than the imported one, but it is
      // checked and reported the same way.
      id = com.valvarel.pixbe.R.id.post_refresh_view;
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

      // The cast needs a CoordinatorLayout root. A different root type fails with
      // ClassCastException even after every lookup passed.
      return new FragmentFollowPostBinding((CoordinatorLayout) rootView, keyboardInputView,
          keyboardInterceptor, postRecyclerView, postRefreshView, recommendRecyclerView,
          recommendRefreshView);
    }
    // Reached only through a break, so id always holds the failing view's id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
