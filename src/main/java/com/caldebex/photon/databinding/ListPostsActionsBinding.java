/*
 * Binds the list_posts_actions layout. It inflates that layout or accepts an already inflated
 * view, looks up the two arrow ImageViews and the RecyclerView by ID, and holds them in final
 * fields beside the LinearLayout root. Both inflate overloads end in bind, so every instance is
 * built through the same lookups. bind throws a NullPointerException naming the first ID it cannot
 * find.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ListPostsActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowDownBtn;

  @NonNull
  public final ImageView arrowUpBtn;

  @NonNull
  public final RecyclerView rvPostsActions;

  private ListPostsActionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowDownBtn, @NonNull ImageView arrowUpBtn,
      @NonNull RecyclerView rvPostsActions) {
    this.rootView = rootView;
    this.arrowDownBtn = arrowDownBtn;
    this.arrowUpBtn = arrowUpBtn;
    this.rvPostsActions = rvPostsActions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPostsActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPostsActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so it only supplies layout
    // parameters for the root. Attaching is done separately on the next lines, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_posts_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPostsActionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.arrow_down_btn;
      ImageView arrowDownBtn = rootView.findViewById(id);
      if (arrowDownBtn == null) {
        break missingId;
      }

      id = R.id.arrow_up_btn;
      ImageView arrowUpBtn = rootView.findViewById(id);
      if (arrowUpBtn == null) {
        break missingId;
      }

      id = R.id.rv_posts_actions;
      RecyclerView rvPostsActions = rootView.findViewById(id);
      if (rvPostsActions == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; a root of any other view type throws
      // ClassCastException here.
      return new ListPostsActionsBinding((LinearLayout) rootView, arrowDownBtn, arrowUpBtn,
          rvPostsActions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
