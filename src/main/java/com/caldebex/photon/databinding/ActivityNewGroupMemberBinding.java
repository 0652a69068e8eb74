/*
 * Holds typed references to the five views of the activity_new_group_member layout, whose root is
 * a LinearLayout. inflate builds the tree and passes it to bind, which looks up each child in turn
 * and throws a NullPointerException naming the first id that is not found. Once constructed, the
 * binding's fields never change, and getRoot returns the root that bind received.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;
import com.kennyc.view.MultiStateView;

public final class ActivityNewGroupMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView gmmList;

  @NonNull
  public final MultiStateView gmmMsv;

  @NonNull
  public final PixSwipeRefreshLayout gmmRefresh;

  @NonNull
  public final AppCompatEditText gmmSearch;

  /**
   * Typed as plain View, so a view of any class with this id is accepted and no narrower cast can
   * fail.
   */
  @NonNull
  public final View gmmSearchPop;

  private ActivityNewGroupMemberBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView gmmList, @NonNull MultiStateView gmmMsv,
      @NonNull PixSwipeRefreshLayout gmmRefresh, @NonNull AppCompatEditText gmmSearch,
      @NonNull View gmmSearchPop) {
    this.rootView = rootView;
    this.gmmList = gmmList;
    this.gmmMsv = gmmMsv;
    this.gmmRefresh = gmmRefresh;
    this.gmmSearch = gmmSearch;
    this.gmmSearchPop = gmmSearchPop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewGroupMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // All five ids come from com.valvarel.pixbe.R, while the layout itself is inflated through
    // com.caldebex.photon.R.
    missingId: {
      id = com.valvarel.pixbe.R.id.gmm_list;
      RecyclerView gmmList = rootView.findViewById(id);
      if (gmmList == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.gmm_msv;
      MultiStateView gmmMsv = rootView.findViewById(id);
      if (gmmMsv == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.gmm_refresh;
      // Declared as PixSwipeRefreshLayout, so the view with this id must be that class or a
      // subclass, or the implicit cast throws ClassCastException.
      PixSwipeRefreshLayout gmmRefresh = rootView.findViewById(id);
      if (gmmRefresh == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.gmm_search;
      AppCompatEditText gmmSearch = rootView.findViewById(id);
      if (gmmSearch == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.gmm_search_pop;
      View gmmSearchPop = rootView.findViewById(id);
      if (gmmSearchPop == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast is reached only after all five lookups succeed.
      return new ActivityNewGroupMemberBinding((LinearLayout) rootView, gmmList, gmmMsv, gmmRefresh,
          gmmSearch, gmmSearchPop);
    }
    // For example, if gmm_search is absent, the lookups for gmm_list, gmm_msv and gmm_refresh
    // succeed, id is left holding gmm_search's value, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
