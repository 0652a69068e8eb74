/*
 * Wraps the activity_search_result layout, giving typed access to its root LinearLayout and five
 * children: a cancel TextView, a ViewPager, an XEditText, an inner LinearLayout and a TabLayout.
 * inflate inflates the layout unattached, adds it to the parent if asked, then hands the root to
 * bind. bind looks up the five ids in field order and throws a NullPointerException naming the
 * first one that is absent.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.XEditText;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchCancel;

  @NonNull
  public final ViewPager searchContent;

  @NonNull
  public final XEditText searchInput;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private, so bind is the only path to an instance and every field is already known to be
   * non-null.
   */
  private ActivitySearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchCancel, @NonNull ViewPager searchContent,
      @NonNull XEditText searchInput, @NonNull LinearLayout searchLayout,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.searchCancel = searchCancel;
    this.searchContent = searchContent;
    this.searchInput = searchInput;
    this.searchLayout = searchLayout;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the inflater returns the layout root; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by its id.
    int id;
    // Any break lands on the throw below with id holding the failed lookup; for example, if
    // search_cancel and search_content resolve but search_input does not, the message names the
    // pixbe search_input id.
    missingId: {
      id = R.id.search_cancel;
      TextView searchCancel = rootView.findViewById(id);
      if (searchCancel == null) {
        break missingId;
      }

      id = R.id.search_content;
      ViewPager searchContent = rootView.findViewById(id);
      if (searchContent == null) {
        break missingId;
      }

      // search_input and tab_layout come from the com.valvarel.pixbe R class while the rest use
      // com.caldebex.photon.R.
      id = com.valvarel.pixbe.R.id.search_input;
      XEditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Only reached after all five lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ActivitySearchResultBinding((LinearLayout) rootView, searchCancel, searchContent,
          searchInput, searchLayout, tabLayout);
    }
    // Converts the numeric id into its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
