/*
 * Binds the web view screen's layout, which has a LinearLayout root, to its one required child, a
 * FrameLayout container. inflate builds activity_webview, can add it to a parent, and passes the
 * root to bind. bind finds the container by id or throws an exception naming that id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout webViewContent;

  private ActivityWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout webViewContent) {
    this.rootView = rootView;
    this.webViewContent = webViewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView does the attaching and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With a single lookup, web_view_content is the only id that can reach the throw.
    missingId: {
      id = R.id.web_view_content;
      FrameLayout webViewContent = rootView.findViewById(id);
      if (webViewContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the container is found; a root of another type
      // throws ClassCastException here.
      return new ActivityWebviewBinding((LinearLayout) rootView, webViewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
