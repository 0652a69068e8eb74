/*
 * Binds the activity_record_detail layout: a ConstraintLayout holding a nested toolbar layout, a
 * comment RecyclerView, a MultiStateView, a KeyboardInputView, an InterceptFrameLayout and a
 * PixSwipeRefreshLayout. inflate builds the tree and passes its root to bind, which locates each
 * child in declaration order and throws on the first one missing. The appbarLayout entry differs
 * from the others: its view is wrapped by ToolbarLayoutBinding.bind. Callers therefore reach the
 * toolbar's own children through that nested binding rather than through a raw view.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.InterceptFrameLayout;
import com.caldebex.photon.widget.KeyboardInputView;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;
import com.kennyc.view.MultiStateView;

public final class ActivityRecordDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a view; it is produced from the appbarLayout child during bind.
   */
  @NonNull
  public final ToolbarLayoutBinding appbarLayout;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final KeyboardInputView postsDetailInputView;

  @NonNull
  public final InterceptFrameLayout postsDetailKeyboardInterceptor;

  @NonNull
  public final PixSwipeRefreshLayout swipeRefreshLayout;

  private ActivityRecordDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarLayoutBinding appbarLayout, @NonNull RecyclerView commentList,
      @NonNull MultiStateView multiStateView, @NonNull KeyboardInputView postsDetailInputView,
      @NonNull InterceptFrameLayout postsDetailKeyboardInterceptor,
      @NonNull PixSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.commentList = commentList;
    this.multiStateView = multiStateView;
    this.postsDetailInputView = postsDetailInputView;
    this.postsDetailKeyboardInterceptor = postsDetailKeyboardInterceptor;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params made for that
    // parent, and attachToParent then decides separately whether to add it. A true value with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordDetailBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    missingId: {
      id = com.valvarel.pixbe.R.id.appbarLayout;
      // Found as a plain View because it is only handed to the nested binding, which works on its
      // own subtree.
      View appbarLayout = rootView.findViewById(com.valvarel.pixbe.R.id.appbarLayout);
      if (appbarLayout == null) {
        break missingId;
      }
      // This runs before commentList and the rest are searched, so any exception from the nested
      // bind surfaces first and the remaining lookups do not happen.
      ToolbarLayoutBinding binding_appbarLayout = ToolbarLayoutBinding.bind(appbarLayout);

      id = R.id.commentList;
      RecyclerView commentList = rootView.findViewById(R.id.commentList);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.multiStateView;
      MultiStateView multiStateView = rootView.findViewById(R.id.multiStateView);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.posts_detail_input_view;
      KeyboardInputView postsDetailInputView = rootView.findViewById(R.id.posts_detail_input_view);
      if (postsDetailInputView == null) {
        break missingId;
      }

      id = R.id.posts_detail_keyboard_interceptor;
      InterceptFrameLayout postsDetailKeyboardInterceptor = rootView.findViewById(R.id.posts_detail_keyboard_interceptor);
      if (postsDetailKeyboardInterceptor == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.swipeRefreshLayout;
      PixSwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(com.valvarel.pixbe.R.id.swipeRefreshLayout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root, and the nested binding is stored in place of the
      // raw appbar view.
      return new ActivityRecordDetailBinding((ConstraintLayout) rootView, binding_appbarLayout,
          commentList, multiStateView, postsDetailInputView, postsDetailKeyboardInterceptor,
          swipeRefreshLayout);
    }
    // Any of the six direct lookups can reach this path, and the message names the first one
    // absent as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
