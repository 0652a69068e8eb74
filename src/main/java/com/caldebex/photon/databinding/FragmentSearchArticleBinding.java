/*
 * Binds the article search layout: a FrameLayout root that must contain a RecyclerView and a
 * MultiStateView. The inflate overloads inflate without attaching, optionally add the root to the
 * parent, and delegate to bind. bind resolves both views in order and throws a
 * NullPointerException naming the first missing id, so a caller gets either a complete holder or
 * none.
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
import com.kennyc.view.MultiStateView;

public final class FragmentSearchArticleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MultiStateView stateView;

  private FragmentSearchArticleBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull MultiStateView stateView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the parent only provides layout parameters; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_search_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchArticleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Both ids come from com.valvarel.pixbe.R, so renaming them in the layout must match that
      // class.
      RecyclerView recyclerView = rootView.findViewById(com.valvarel.pixbe.R.id.recycler_view);
      if (recyclerView == null) {
        id = com.valvarel.pixbe.R.id.recycler_view;
        break missingId;
      }
      MultiStateView stateView = rootView.findViewById(com.valvarel.pixbe.R.id.state_view);
      if (stateView == null) {
        id = com.valvarel.pixbe.R.id.state_view;
        break missingId;
      }
      return new FragmentSearchArticleBinding((FrameLayout) rootView, recyclerView, stateView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message
    // names the view; for example, a missing state view reports its state_view entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
