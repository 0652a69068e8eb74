/*
 * Wraps the item_example_title layout, whose root is a FrameLayout, in an object holding one typed
 * reference to its title TextView. inflate creates the tree and passes its root to bind, which
 * resolves the title by ID or throws a NullPointerException naming the missing ID.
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

public final class ItemExampleTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind once the title lookup has succeeded, so title is never null.
   */
  private ItemExampleTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExampleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExampleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so a non-null parent only sets layout params. addView needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_example_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExampleTitleBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup; a null result breaks out of this block, and id still holds the title ID for
    // the error message.
    missingId: {
      id = androidx.room.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Needs the layout's root to be a FrameLayout; any other root type throws ClassCastException
      // here.
      return new ItemExampleTitleBinding((FrameLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
