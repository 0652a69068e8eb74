/*
 * Holds typed references to a layout with a FrameLayout root and two TextViews. The inflate
 * overloads inflate the layout and hand the root to bind. bind looks up both TextViews and either
 * returns the holder or throws with the name of the first missing id. The two ids come from
 * different R classes.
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

public final class HeaderCompetitionAwardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView headerCompetitionAwardTitle;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so instances exist only once bind has found both TextViews.
   */
  private HeaderCompetitionAwardBinding(@NonNull FrameLayout rootView,
      @NonNull TextView headerCompetitionAwardTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.headerCompetitionAwardTitle = headerCompetitionAwardTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCompetitionAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCompetitionAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. With attachToParent true, parent must
    // be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.header_competition_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCompetitionAwardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If the first lookup fails, the second is skipped, and the message names
    // R.id.header_competition_award_title.
    missingId: {
      id = R.id.header_competition_award_title;
      TextView headerCompetitionAwardTitle = rootView.findViewById(id);
      if (headerCompetitionAwardTitle == null) {
        break missingId;
      }

      // This id is read from androidx.room.R, not from the package R. The lookup finds the view
      // only if the layout's title view carries that same id value.
      id = androidx.room.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new HeaderCompetitionAwardBinding((FrameLayout) rootView, headerCompetitionAwardTitle,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
