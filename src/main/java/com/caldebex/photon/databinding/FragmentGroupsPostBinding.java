/*
 * Binds the fragment_groups_post layout to typed fields. inflate builds the view tree and passes
 * its root to bind. bind looks up five required child views by id and stores them, with the
 * LinearLayout root, in a new instance whose fields are all final and never change afterwards. If
 * any lookup fails, bind throws rather than returning a partial binding, and names the first id it
 * could not find.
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
import com.caldebex.photon.widget.InterceptFrameLayout;
import com.caldebex.photon.widget.KeyboardInputView;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;
import com.kennyc.view.MultiStateView;

public final class FragmentGroupsPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiStateView groupsPostStatusView;

  @NonNull
  public final KeyboardInputView keyboardInputView;

  @NonNull
  public final InterceptFrameLayout keyboardInterceptor;

  @NonNull
  public final RecyclerView postRecyclerView;

  @NonNull
  public final PixSwipeRefreshLayout postRefreshView;

  private FragmentGroupsPostBinding(@NonNull LinearLayout rootView,
      @NonNull MultiStateView groupsPostStatusView, @NonNull KeyboardInputView keyboardInputView,
      @NonNull InterceptFrameLayout keyboardInterceptor, @NonNull RecyclerView postRecyclerView,
      @NonNull PixSwipeRefreshLayout postRefreshView) {
    this.rootView = rootView;
    this.groupsPostStatusView = groupsPostStatusView;
    this.keyboardInputView = keyboardInputView;
    this.keyboardInterceptor = keyboardInterceptor;
    this.postRecyclerView = postRecyclerView;
    this.postRefreshView = postRefreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupsPostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupsPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params, and attach is always
    // false because attaching happens below through addView. When attachToParent is true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_groups_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupsPostBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception.
    int id;
    // Lookups run in a fixed order and stop at the first null. Each break skips the return and
    // falls through to the throw with id still set to the failed lookup. For example, if
    // keyboard_input_view is absent, the message names it even though groups_post_status_view was
    // found.
    missingId: {
      id = R.id.groups_post_status_view;
      MultiStateView groupsPostStatusView = rootView.findViewById(id);
      if (groupsPostStatusView == null) {
        break missingId;
      }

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

      // This id comes from the com.valvarel.pixbe R class, not this package's R, so the layout
      // must carry a view with that id.
      id = com.valvarel.pixbe.R.id.post_refresh_view;
      PixSwipeRefreshLayout postRefreshView = rootView.findViewById(id);
      if (postRefreshView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentGroupsPostBinding((LinearLayout) rootView, groupsPostStatusView,
          keyboardInputView, keyboardInterceptor, postRecyclerView, postRefreshView);
    }
    // getResourceName turns the int id into its package:type/name form, so the message shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
