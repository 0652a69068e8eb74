/*
 * Binds the gallery editor layout, a LinearLayout holding an EditText and a FOTagEditor. inflate()
 * builds the tree from this package's layout and passes its root to bind(), which looks both views
 * up and returns a binding holding them.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.tagview.FOTagEditor;

public final class ActivityGalleryEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBrief;

  @NonNull
  public final FOTagEditor tagEditor;

  private ActivityGalleryEditorBinding(@NonNull LinearLayout rootView, @NonNull EditText etBrief,
      @NonNull FOTagEditor tagEditor) {
    this.rootView = rootView;
    this.etBrief = etBrief;
    this.tagEditor = tagEditor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching happens via addView below when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_gallery_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryEditorBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Both ids come from the com.valvarel.pixbe R class; a missing one ends bind() with a
    // NullPointerException naming it.
    missingId: {
      // et_brief is checked first, so if both views are absent the exception names et_brief, not
      // tag_editor.
      id = com.valvarel.pixbe.R.id.et_brief;
      EditText etBrief = rootView.findViewById(id);
      if (etBrief == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tag_editor;
      FOTagEditor tagEditor = rootView.findViewById(id);
      if (tagEditor == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException instead of the missing-view message.
      return new ActivityGalleryEditorBinding((LinearLayout) rootView, etBrief, tagEditor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
