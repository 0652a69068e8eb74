/*
 * Binds the activity_search layout, a LinearLayout root with a matching-results RecyclerView, a
 * cancel text view, a content pager, an XEditText input, an inner LinearLayout and a tab strip, to
 * typed fields. inflate creates the view tree and passes it to bind, which finds the six required
 * views in a fixed order and throws on the first one missing. searchLayout is a LinearLayout
 * nested in the root and distinct from the root returned by getRoot.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.XEditText;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSearchMatching;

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

  private ActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSearchMatching, @NonNull TextView searchCancel,
      @NonNull ViewPager searchContent, @NonNull XEditText searchInput,
      @NonNull LinearLayout searchLayout, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.rvSearchMatching = rvSearchMatching;
    this.searchCancel = searchCancel;
    this.searchContent = searchContent;
    this.searchInput = searchInput;
    this.searchLayout = searchLayout;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outer LinearLayout, which is a different object from the searchLayout field.
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for the root without attaching it.
    // Attaching happens only through the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // Each id is stored before its search, so a break leaves id naming the first missing view. For
    // example, if search_input and tab_layout are both absent, the error reports search_input and
    // tab_layout is never searched.
    missingId: {
      id = R.id.rv_search_matching;
      RecyclerView rvSearchMatching = rootView.findViewById(R.id.rv_search_matching);
      if (rvSearchMatching == null) {
        break missingId;
      }

      id = R.id.search_cancel;
      TextView searchCancel = rootView.findViewById(R.id.search_cancel);
      if (searchCancel == null) {
        break missingId;
      }

      id = R.id.search_content;
      ViewPager searchContent = rootView.findViewById(R.id.search_content);
      if (searchContent == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.search_input;
      XEditText searchInput = rootView.findViewById(com.valvarel.pixbe.R.id.search_input);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = rootView.findViewById(R.id.search_layout);
      if (searchLayout == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(com.valvarel.pixbe.R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups return views; the cast requires the root to be a
      // LinearLayout.
      return new ActivitySearchBinding((LinearLayout) rootView, rvSearchMatching, searchCancel,
          searchContent, searchInput, searchLayout, tabLayout);
    }
    // The resource name in the message, such as package:id/search_cancel, shows which layout entry
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
