/*
 * Holds typed references to the views of the fragment_webview_layout layout: two Buttons, a
 * MultiStateView named statusView and a WebView, all under a LinearLayout root. Both inflate
 * overloads inflate the layout detached, attach it if asked, and pass the root to bind. bind
 * resolves the four children in alphabetical ID order. It returns the holder, or throws naming the
 * first missing ID.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.kennyc.view.MultiStateView;

public final class FragmentWebviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button attendClass;

  @NonNull
  public final MultiStateView statusView;

  @NonNull
  public final Button targetActionBtn;

  /**
   * Bound through R.id.web_view; the lookup casts whatever view has that ID to WebView.
   */
  @NonNull
  public final WebView webView;

  private FragmentWebviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button attendClass, @NonNull MultiStateView statusView,
      @NonNull Button targetActionBtn, @NonNull WebView webView) {
    this.rootView = rootView;
    this.attendClass = attendClass;
    this.statusView = statusView;
    this.targetActionBtn = targetActionBtn;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false means the returned View is this layout's LinearLayout root rather
    // than the parent, which the later cast in bind relies on.
    View root = inflater.inflate(R.layout.fragment_webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.attend_class;
      Button attendClass = rootView.findViewById(id);
      if (attendClass == null) {
        break missingId;
      }

      id = R.id.status_view;
      MultiStateView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.target_action_btn;
      Button targetActionBtn = rootView.findViewById(id);
      if (targetActionBtn == null) {
        break missingId;
      }

      id = R.id.web_view;
      // Searched last, so its absence is reported only when attend_class, status_view and
      // target_action_btn were all found.
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // All four fields are non-null at this point, because any null lookup has already broken out
      // of the block.
      return new FragmentWebviewLayoutBinding((LinearLayout) rootView, attendClass, statusView,
          targetActionBtn, webView);
    }
    // The resource name comes from the root's Resources, so it carries the package and the id type
    // before the entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
