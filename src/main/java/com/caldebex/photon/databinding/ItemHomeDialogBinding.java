/*
 * Inflates or wraps item_home_dialog, a LinearLayout with two TextViews and two plain Views. bind
 * resolves description, line, title and top_line in that order and returns the holder. If a view
 * is missing, it stops at the first one and throws with that view's resource name. Both inflate
 * overloads end in bind.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemHomeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * line and topLine are typed as View, so bind accepts any view type under those ids.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topLine;

  private ItemHomeDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull View line, @NonNull TextView title, @NonNull View topLine) {
    this.rootView = rootView;
    this.description = description;
    this.line = line;
    this.title = title;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that the returned root is this item. When
    // attachToParent is true, the item is then added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The title lookup uses the id constant from androidx.room's R class rather than the app's
      // own, so the title view in the layout must carry that id.
      id = androidx.room.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      return new ItemHomeDialogBinding((LinearLayout) rootView, description, line, title, topLine);
    }
    // Reached only via a break, and the message names the id held at that moment; for example,
    // top_line when the first three views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
