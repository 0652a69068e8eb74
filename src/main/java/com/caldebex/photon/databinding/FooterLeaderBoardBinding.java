/*
 * Holds the inflated footer_leader_board view tree: a RelativeLayout root with one text view,
 * tvUpdateNotice. inflate builds the tree and passes it to bind. bind builds the binding when that
 * text view is present and otherwise throws a NullPointerException naming its id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class FooterLeaderBoardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvUpdateNotice;

  private FooterLeaderBoardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvUpdateNotice) {
    this.rootView = rootView;
    this.tvUpdateNotice = tvUpdateNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means root is the layout's RelativeLayout rather than parent,
    // which bind needs for its cast.
    View root = inflater.inflate(R.layout.footer_leader_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterLeaderBoardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // With one lookup, the only way to reach the throw is a missing tv_update_notice.
    missingId: {
      id = R.id.tv_update_notice;
      TextView tvUpdateNotice = rootView.findViewById(R.id.tv_update_notice);
      if (tvUpdateNotice == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws a ClassCastException here.
      return new FooterLeaderBoardBinding((RelativeLayout) rootView, tvUpdateNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
