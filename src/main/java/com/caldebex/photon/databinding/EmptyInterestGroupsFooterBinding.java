/*
 * Holds typed references to the empty_interest_groups_footer layout: a LinearLayout root with a
 * Button, a TextView and an ImageView. inflate builds the tree and hands its root to bind. bind
 * checks the button, text and image in that order, mixing resource classes for the text id, and
 * throws on the first one missing with its resource name.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class EmptyInterestGroupsFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button emptyAddGroup;

  @NonNull
  public final TextView emptyContent;

  @NonNull
  public final ImageView emptyImage;

  private EmptyInterestGroupsFooterBinding(@NonNull LinearLayout rootView,
      @NonNull Button emptyAddGroup, @NonNull TextView emptyContent,
      @NonNull ImageView emptyImage) {
    this.rootView = rootView;
    this.emptyAddGroup = emptyAddGroup;
    this.emptyContent = emptyContent;
    this.emptyImage = emptyImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyInterestGroupsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyInterestGroupsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the footer root because attach is false; attaching, when asked, uses addView
    // below.
    View root = inflater.inflate(R.layout.empty_interest_groups_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyInterestGroupsFooterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    // The button is checked first, so when it and the text view are both absent the error names
    // empty_add_group.
    missingId: {
      id = R.id.empty_add_group;
      Button emptyAddGroup = rootView.findViewById(id);
      if (emptyAddGroup == null) {
        break missingId;
      }

      // This id comes from com.valvarel.pixbe.R, unlike its neighbours, so it must be present in
      // that resource class.
      id = com.valvarel.pixbe.R.id.empty_content;
      TextView emptyContent = rootView.findViewById(id);
      if (emptyContent == null) {
        break missingId;
      }

      // Checked last; a missing image is reported only after the button and text have been found.
      id = R.id.empty_image;
      ImageView emptyImage = rootView.findViewById(id);
      if (emptyImage == null) {
        break missingId;
      }

      // All three views are present here; the root must be a LinearLayout for the cast to succeed.
      return new EmptyInterestGroupsFooterBinding((LinearLayout) rootView, emptyAddGroup,
          emptyContent, emptyImage);
    }
    // The resource name of the missing id is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
