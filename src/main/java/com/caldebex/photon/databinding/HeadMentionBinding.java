/*
 * Holds typed references to a layout with a LinearLayout root and a single RecyclerView child.
 * Both inflate overloads inflate the layout and call bind. bind either returns the holder or
 * throws, naming R.id.head_mention_recent_list when that view is absent.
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

public final class HeadMentionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the list view is exposed; its adapter and layout manager are not set by this class.
   */
  @NonNull
  public final RecyclerView headMentionRecentList;

  private HeadMentionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView headMentionRecentList) {
    this.rootView = rootView;
    this.headMentionRecentList = headMentionRecentList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadMentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadMentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params. Passing attachToParent true
    // with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.head_mention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadMentionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.head_mention_recent_list;
      // With a single lookup, a failure here is the only way to reach the throw, so the message
      // always names this id.
      RecyclerView headMentionRecentList = rootView.findViewById(id);
      if (headMentionRecentList == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
      return new HeadMentionBinding((LinearLayout) rootView, headMentionRecentList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
