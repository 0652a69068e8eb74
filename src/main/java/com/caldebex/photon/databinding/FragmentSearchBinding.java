/*
 * Binds the search screen layout, a LinearLayout root holding a FrameLayout found under
 * search_content. inflate produces the view tree and hands it to bind, which checks for the one
 * required child. bind then either returns the holder or throws a NullPointerException with the
 * resource name of the missing id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container view within the root, assigned from a lookup by id, so whatever view the layout
   * places under this id must be a FrameLayout or the assignment throws ClassCastException.
   */
  @NonNull
  public final FrameLayout searchContent;

  private FragmentSearchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout searchContent) {
    this.rootView = rootView;
    this.searchContent = searchContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      FrameLayout searchContent = rootView.findViewById(R.id.search_content);
      if (searchContent == null) {
        id = R.id.search_content;
        break missingId;
      }
      // The unchecked cast requires the layout root to be a LinearLayout.
      return new FragmentSearchBinding((LinearLayout) rootView, searchContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
