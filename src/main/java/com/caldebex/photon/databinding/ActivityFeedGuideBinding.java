/*
 * Binds the feed guide layout, a ConstraintLayout with a home-page button and a
 * FixedTextureVideoView. inflate() creates the tree and passes the root to bind(), which looks up
 * both children by id from this package's R class and either returns a binding holding them or
 * throws a NullPointerException naming the missing id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.FixedTextureVideoView;

public final class ActivityFeedGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button goHomePage;

  @NonNull
  public final FixedTextureVideoView videoView;

  private ActivityFeedGuideBinding(@NonNull ConstraintLayout rootView, @NonNull Button goHomePage,
      @NonNull FixedTextureVideoView videoView) {
    this.rootView = rootView;
    this.goHomePage = goHomePage;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView rather than by the inflater, so parent must be
    // non-null whenever it is true.
    View root = inflater.inflate(R.layout.activity_feed_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedGuideBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Code after this block runs only via break, with id set to the lookup that returned null; for
    // example, a missing video view leaves id equal to R.id.video_view, and that name goes into
    // the message.
    missingId: {
      id = R.id.go_home_page;
      Button goHomePage = rootView.findViewById(id);
      if (goHomePage == null) {
        break missingId;
      }

      id = R.id.video_view;
      FixedTextureVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityFeedGuideBinding((ConstraintLayout) rootView, goHomePage, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
