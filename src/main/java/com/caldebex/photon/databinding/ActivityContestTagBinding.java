/*
 * Binds the activity_contest_tag layout, a LinearLayout root with a tag-count TextView and an
 * FOTagEditor, into final fields. Both inflate overloads funnel into bind, which resolves
 * tag_count and then tag_editor, and throws a NullPointerException naming the first id it does not
 * find.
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
import com.caldebex.photon.widget.tagview.FOTagEditor;

public final class ActivityContestTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tagCount;

  /**
   * The view behind tag_editor must be an FOTagEditor or a subclass. findViewById's generic result
   * is cast on assignment in bind, so a mismatch there surfaces as a ClassCastException.
   */
  @NonNull
  public final FOTagEditor tagEditor;

  private ActivityContestTagBinding(@NonNull LinearLayout rootView, @NonNull TextView tagCount,
      @NonNull FOTagEditor tagEditor) {
    this.rootView = rootView;
    this.tagCount = tagCount;
    this.tagEditor = tagEditor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContestTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContestTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root rather than the parent. A
    // true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_contest_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContestTagBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The block is left early only by break, so falling past it means a lookup returned null and
    // id still holds that lookup's id.
    missingId: {
      id = com.valvarel.pixbe.R.id.tag_count;
      TextView tagCount = rootView.findViewById(id);
      if (tagCount == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tag_editor;
      FOTagEditor tagEditor = rootView.findViewById(id);
      if (tagEditor == null) {
        break missingId;
      }

      return new ActivityContestTagBinding((LinearLayout) rootView, tagCount, tagEditor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
