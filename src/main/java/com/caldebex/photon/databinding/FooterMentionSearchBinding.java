/*
 * Holds the inflated footer_mention_search view tree: a FrameLayout root and one text view,
 * tvUpdateNotice. inflate builds the tree and hands it to bind. bind returns the binding if that
 * view exists and otherwise throws a NullPointerException carrying its resource name.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class FooterMentionSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvUpdateNotice;

  private FooterMentionSearchBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvUpdateNotice) {
    this.rootView = rootView;
    this.tvUpdateNotice = tvUpdateNotice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterMentionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterMentionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout's FrameLayout; attaching to parent is done
    // separately below.
    View root = inflater.inflate(R.layout.footer_mention_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterMentionSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labelled block lets the single failed check break straight to the throw without a nested
    // else.
    missingId: {
      id = R.id.tv_update_notice;
      TextView tvUpdateNotice = rootView.findViewById(R.id.tv_update_notice);
      if (tvUpdateNotice == null) {
        break missingId;
      }

      // The bound root must be a FrameLayout, or the cast throws a ClassCastException.
      return new FooterMentionSearchBinding((FrameLayout) rootView, tvUpdateNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
