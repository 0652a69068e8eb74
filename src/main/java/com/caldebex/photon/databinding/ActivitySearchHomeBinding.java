/*
 * Wraps the activity_search_home layout so callers get typed references to its root RelativeLayout
 * and fourteen child views without doing their own lookups. Both inflate overloads end in bind:
 * the one-argument form passes a null parent and false, and the three-argument form inflates the
 * layout unattached, adds it to the parent if asked, then binds the result. bind looks up each id
 * in field order and builds the binding only when every view is present. Otherwise it throws a
 * NullPointerException that names the first id it could not find.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.XEditText;
import com.kennyc.view.MultiStateView;
import com.nex3z.flowlayout.FlowLayout;

/**
 * Holds one final reference per required view, all set once in the private constructor, so a
 * returned instance never has a null field.
 */
public final class ActivitySearchHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCleanHistory;

  @NonNull
  public final XEditText etSearchInput;

  @NonNull
  public final FlowLayout flHotSearch;

  @NonNull
  public final FlowLayout flSearchHistory;

  @NonNull
  public final View hotLine;

  @NonNull
  public final LinearLayout hotSearchContainer;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView rvMatching;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final LinearLayout searchHistoryContainer;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LinearLayout searchMatchingContainer;

  @NonNull
  public final TextView tvHotSearch;

  @NonNull
  public final TextView tvSearchCancel;

  /**
   * Private, so instances come only from bind and only after all fourteen lookups have succeeded.
   */
  private ActivitySearchHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCleanHistory, @NonNull XEditText etSearchInput,
      @NonNull FlowLayout flHotSearch, @NonNull FlowLayout flSearchHistory, @NonNull View hotLine,
      @NonNull LinearLayout hotSearchContainer, @NonNull MultiStateView multiStateView,
      @NonNull RecyclerView rvMatching, @NonNull LinearLayout searchContainer,
      @NonNull LinearLayout searchHistoryContainer, @NonNull LinearLayout searchLayout,
      @NonNull LinearLayout searchMatchingContainer, @NonNull TextView tvHotSearch,
      @NonNull TextView tvSearchCancel) {
    this.rootView = rootView;
    this.btnCleanHistory = btnCleanHistory;
    this.etSearchInput = etSearchInput;
    this.flHotSearch = flHotSearch;
    this.flSearchHistory = flSearchHistory;
    this.hotLine = hotLine;
    this.hotSearchContainer = hotSearchContainer;
    this.multiStateView = multiStateView;
    this.rvMatching = rvMatching;
    this.searchContainer = searchContainer;
    this.searchHistoryContainer = searchHistoryContainer;
    this.searchLayout = searchLayout;
    this.searchMatchingContainer = searchMatchingContainer;
    this.tvHotSearch = tvHotSearch;
    this.tvSearchCancel = tvSearchCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attach set it returns the parent
    // instead of the layout root, and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.activity_search_home, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchHomeBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by its id.
    int id;
    // A break from this labeled block skips the return and falls through to the throw, with id
    // still holding the last id tried; for example, if btn_clean_history is found but
    // et_search_input is not, id is the pixbe et_search_input id and the message names it.
    missingId: {
      id = R.id.btn_clean_history;
      TextView btnCleanHistory = rootView.findViewById(id);
      if (btnCleanHistory == null) {
        break missingId;
      }

      // This id and a few others come from the com.valvarel.pixbe R class, not
      // com.caldebex.photon; both must resolve to the ids used in the inflated layout or the
      // lookup returns null.
      id = com.valvarel.pixbe.R.id.et_search_input;
      XEditText etSearchInput = rootView.findViewById(id);
      if (etSearchInput == null) {
        break missingId;
      }

      id = R.id.fl_hot_search;
      FlowLayout flHotSearch = rootView.findViewById(id);
      if (flHotSearch == null) {
        break missingId;
      }

      id = R.id.fl_search_history;
      FlowLayout flSearchHistory = rootView.findViewById(id);
      if (flSearchHistory == null) {
        break missingId;
      }

      id = R.id.hot_line;
      View hotLine = rootView.findViewById(id);
      if (hotLine == null) {
        break missingId;
      }

      id = R.id.hot_search_container;
      LinearLayout hotSearchContainer = rootView.findViewById(id);
      if (hotSearchContainer == null) {
        break missingId;
      }

      id = R.id.multi_State_View;
      MultiStateView multiStateView = rootView.findViewById(id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.rv_matching;
      RecyclerView rvMatching = rootView.findViewById(id);
      if (rvMatching == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.search_container;
      LinearLayout searchContainer = rootView.findViewById(id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_history_container;
      LinearLayout searchHistoryContainer = rootView.findViewById(id);
      if (searchHistoryContainer == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_matching_container;
      LinearLayout searchMatchingContainer = rootView.findViewById(id);
      if (searchMatchingContainer == null) {
        break missingId;
      }

      id = R.id.tv_hot_search;
      TextView tvHotSearch = rootView.findViewById(id);
      if (tvHotSearch == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tv_search_cancel;
      TextView tvSearchCancel = rootView.findViewById(id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      // Reached only when all fourteen views were found; the root must actually be a
      // RelativeLayout or this cast throws ClassCastException.
      return new ActivitySearchHomeBinding((RelativeLayout) rootView, btnCleanHistory, etSearchInput,
          flHotSearch, flSearchHistory, hotLine, hotSearchContainer, multiStateView, rvMatching,
          searchContainer, searchHistoryContainer, searchLayout, searchMatchingContainer,
          tvHotSearch, tvSearchCancel);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces here as an exception at bind time, rather than as a null field that
    // would only fail later on use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
