/*
 * Gives typed access to the views of the fragment_event_list layout, a LinearLayout whose children
 * include a RecyclerView, a MultiStateView, a swipe-refresh layout and several TextViews. The
 * inflate overloads create the layout and pass its root to bind. bind finds every required child
 * by id and stops at the first one that is absent, throwing a NullPointerException that names it.
 * If all are found, it returns a binding that holds them. The binding keeps only these references,
 * so its views are the ones found when bind ran.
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
import com.caldebex.photon.widget.PixSwipeRefreshLayout;
import com.kennyc.view.MultiStateView;

public final class FragmentEventListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView eventListList;

  @NonNull
  public final MultiStateView eventListMsv;

  @NonNull
  public final PixSwipeRefreshLayout eventListRefresh;

  @NonNull
  public final TextView filterCollection;

  @NonNull
  public final TextView filterPrivate;

  @NonNull
  public final TextView filterPub;

  @NonNull
  public final RelativeLayout layoutFilter;

  @NonNull
  public final TextView sortTv;

  private FragmentEventListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView eventListList, @NonNull MultiStateView eventListMsv,
      @NonNull PixSwipeRefreshLayout eventListRefresh, @NonNull TextView filterCollection,
      @NonNull TextView filterPrivate, @NonNull TextView filterPub,
      @NonNull RelativeLayout layoutFilter, @NonNull TextView sortTv) {
    this.rootView = rootView;
    this.eventListList = eventListList;
    this.eventListMsv = eventListMsv;
    this.eventListRefresh = eventListRefresh;
    this.filterCollection = filterCollection;
    this.filterPrivate = filterPrivate;
    this.filterPub = filterPub;
    this.layoutFilter = layoutFilter;
    this.sortTv = sortTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: with no parent, the inflated root gets no layout params from a
    // container and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, and the root is added only by the addView
    // below. A true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_event_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Labelled block: each lookup sets id before it searches, so breaking out leaves id naming the
    // first missing view. For example, if filter_private is absent, the error names it, and
    // filter_pub, layout_filter and sortTv are never searched.
    missingId: {
      id = com.valvarel.pixbe.R.id.event_list_list;
      RecyclerView eventListList = rootView.findViewById(id);
      if (eventListList == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.event_list_msv;
      MultiStateView eventListMsv = rootView.findViewById(id);
      if (eventListMsv == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.event_list_refresh;
      PixSwipeRefreshLayout eventListRefresh = rootView.findViewById(id);
      if (eventListRefresh == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.filter_collection;
      TextView filterCollection = rootView.findViewById(id);
      if (filterCollection == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.filter_private;
      TextView filterPrivate = rootView.findViewById(id);
      if (filterPrivate == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.filter_pub;
      TextView filterPub = rootView.findViewById(id);
      if (filterPub == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.layout_filter;
      RelativeLayout layoutFilter = rootView.findViewById(id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.sortTv;
      TextView sortTv = rootView.findViewById(id);
      if (sortTv == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast requires the layout root to be a
      // LinearLayout.
      return new FragmentEventListBinding((LinearLayout) rootView, eventListList, eventListMsv,
          eventListRefresh, filterCollection, filterPrivate, filterPub, layoutFilter, sortTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
