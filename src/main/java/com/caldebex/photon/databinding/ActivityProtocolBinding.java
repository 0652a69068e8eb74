/*
 * Gives typed access to the activity_protocol layout, which holds a nested toolbar binding and a
 * WebView. bind looks up the toolbar first and the WebView second, and returns a binding only when
 * both are present.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ActivityProtocolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the view found under appbarLayout; its own lookups happen inside
   * ToolbarLayoutBinding.bind, before the WebView is searched for.
   */
  @NonNull
  public final ToolbarLayoutBinding appbarLayout;

  @NonNull
  public final WebView wbProtocol;

  private ActivityProtocolBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarLayoutBinding appbarLayout, @NonNull WebView wbProtocol) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.wbProtocol = wbProtocol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProtocolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The toolbar ID comes from com.valvarel.pixbe.R while wb_protocol below uses the local R.
      id = com.valvarel.pixbe.R.id.appbarLayout;
      View appbarLayout = rootView.findViewById(id);
      // A null toolbar view skips past the block instead of breaking out, which leaves id at
      // appbarLayout so the exception below names it.
      if (appbarLayout != null) {
        ToolbarLayoutBinding binding_appbarLayout = ToolbarLayoutBinding.bind(appbarLayout);

        id = R.id.wb_protocol;
        WebView wbProtocol = rootView.findViewById(id);
        if (wbProtocol == null) {
          break missingId;
        }

        // The root is cast to ConstraintLayout; any other root class throws ClassCastException.
        return new ActivityProtocolBinding((ConstraintLayout) rootView, binding_appbarLayout,
            wbProtocol);
      }
    }
    // Reached when either the toolbar or the WebView is missing; the value left in id tells which
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
