/*
 * Binds the discover_tags_view layout, a FrameLayout root holding one TextView, through the usual
 * inflate and bind pair; bind throws with the missing id's name when tvTag cannot be found.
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

public final class DiscoverTagsViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set only in the constructor; never null on a binding returned by bind.
   */
  @NonNull
  public final TextView tvTag;

  private DiscoverTagsViewBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverTagsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverTagsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.discover_tags_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverTagsViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The id is taken from com.valvarel.pixbe.R; it must match the id used in this layout, or
      // the lookup returns null and binding throws.
      id = com.valvarel.pixbe.R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // The root type must be FrameLayout or the cast throws ClassCastException.
      return new DiscoverTagsViewBinding((FrameLayout) rootView, tvTag);
    }
    // Reports the full resource name, including package, of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
