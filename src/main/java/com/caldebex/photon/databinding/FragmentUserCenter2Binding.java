/*
 * Binds the fragment_user_center2 layout, a LinearLayout root holding a RecyclerView list and a
 * PixSwipeRefreshLayout, to typed fields. inflate builds the view tree and passes it to bind. bind
 * finds user_center_list and then user_center_refresh, and throws a NullPointerException naming
 * the first id it cannot find.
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
import com.caldebex.photon.widget.PixSwipeRefreshLayout;

public final class FragmentUserCenter2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView userCenterList;

  @NonNull
  public final PixSwipeRefreshLayout userCenterRefresh;

  private FragmentUserCenter2Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView userCenterList, @NonNull PixSwipeRefreshLayout userCenterRefresh) {
    this.rootView = rootView;
    this.userCenterList = userCenterList;
    this.userCenterRefresh = userCenterRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserCenter2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root comes back detached, with no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserCenter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, so a parent only supplies layout params; the optional add follows.
    View root = inflater.inflate(R.layout.fragment_user_center2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserCenter2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A break leaves id set to the lookup that failed, for example user_center_refresh when only
    // the list was found.
    missingId: {
      id = R.id.user_center_list;
      RecyclerView userCenterList = rootView.findViewById(id);
      if (userCenterList == null) {
        break missingId;
      }

      id = R.id.user_center_refresh;
      PixSwipeRefreshLayout userCenterRefresh = rootView.findViewById(id);
      if (userCenterRefresh == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout and throws
      // ClassCastException otherwise.
      return new FragmentUserCenter2Binding((LinearLayout) rootView, userCenterList,
          userCenterRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
