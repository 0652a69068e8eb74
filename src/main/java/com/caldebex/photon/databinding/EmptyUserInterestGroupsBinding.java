/*
 * Inflates or wraps the empty_user_interest_groups layout and exposes its ConstraintLayout root
 * plus a button, a text view and an image view. Both inflate overloads end in bind. bind looks up
 * the button first, then the text, then the image, and builds a binding only when all three are
 * present. Otherwise it throws, naming the first missing id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class EmptyUserInterestGroupsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button emptyAddGroup;

  @NonNull
  public final TextView emptyContent;

  @NonNull
  public final ImageView emptyImage;

  private EmptyUserInterestGroupsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button emptyAddGroup, @NonNull TextView emptyContent, @NonNull ImageView emptyImage) {
    this.rootView = rootView;
    this.emptyAddGroup = emptyAddGroup;
    this.emptyContent = emptyContent;
    this.emptyImage = emptyImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyUserInterestGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyUserInterestGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root for bind; the optional attach is a separate
    // addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_user_interest_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyUserInterestGroupsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each null lookup breaks out with id already pointing at that view. If both the button and
    // the image are absent, only empty_add_group is reported, because the button is checked first.
    missingId: {
      id = R.id.empty_add_group;
      Button emptyAddGroup = rootView.findViewById(R.id.empty_add_group);
      if (emptyAddGroup == null) {
        break missingId;
      }

      // This id comes from com.valvarel.pixbe.R, unlike the button and image ids from this
      // package's R.
      id = com.valvarel.pixbe.R.id.empty_content;
      TextView emptyContent = rootView.findViewById(com.valvarel.pixbe.R.id.empty_content);
      if (emptyContent == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = rootView.findViewById(R.id.empty_image);
      if (emptyImage == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new EmptyUserInterestGroupsBinding((ConstraintLayout) rootView, emptyAddGroup,
          emptyContent, emptyImage);
    }
    // The recorded id becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
