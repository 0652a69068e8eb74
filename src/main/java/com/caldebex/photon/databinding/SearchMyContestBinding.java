/*
 * Binds the search_my_contest layout, whose root is a RelativeLayout, to five typed children: a
 * FrameLayout, a plain View, two TextViews and a RecyclerView. Both inflate overloads end in bind.
 * bind resolves the children in a fixed order and stops at the first one not found, throwing a
 * NullPointerException that carries that id's resource name.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class SearchMyContestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fmMore;

  @NonNull
  public final View line;

  @NonNull
  public final TextView more;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private SearchMyContestBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout fmMore,
      @NonNull View line, @NonNull TextView more, @NonNull RecyclerView recyclerView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.fmMore = fmMore;
    this.line = line;
    this.more = more;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMyContestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMyContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. A true attachToParent needs a non-null parent,
    // and the root is added after inflation so bind sees the layout root itself.
    View root = inflater.inflate(R.layout.search_my_contest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMyContestBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so a jump out of the block names exactly the child that
    // failed. For example, if fm_more and line resolve but more does not, the error reports the
    // more id.
    int id;
    missingId: {
      id = R.id.fm_more;
      FrameLayout fmMore = rootView.findViewById(id);
      if (fmMore == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The ids for more, recycler_view and title come from R classes of other packages.
      // findViewById matches by integer value, so these values must equal the ids the inflated
      // layout actually assigns.
      id = com.valvarel.pixbe.R.id.more;
      TextView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = androidx.room.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new SearchMyContestBinding((RelativeLayout) rootView, fmMore, line, more, recyclerView,
          title);
    }
    // getResourceName turns the integer id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
