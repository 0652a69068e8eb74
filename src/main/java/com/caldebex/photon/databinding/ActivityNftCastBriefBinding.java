/*
 * Binds the activity_nft_cast_brief layout, whose root must be a LinearLayout, to seven public
 * view fields, including two EditTexts and an FOTagEditor. inflate inflates the layout and passes
 * its root to bind. bind resolves each id in turn and throws a NullPointerException that names the
 * first missing one. Two of the seven ids are resolved through a different R class than the rest,
 * so bind succeeds only when the inflated tree uses those ids.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.tagview.FOTagEditor;

public final class ActivityNftCastBriefBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descTitle;

  @NonNull
  public final EditText etDescKey;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView inputDescCancel;

  @NonNull
  public final LinearLayout llInputDesc;

  @NonNull
  public final TextView submitDesc;

  /**
   * This must be the exact FOTagEditor type or a subclass of it, because bind casts the found view
   * to it.
   */
  @NonNull
  public final FOTagEditor tagEditor;

  private ActivityNftCastBriefBinding(@NonNull LinearLayout rootView, @NonNull TextView descTitle,
      @NonNull EditText etDescKey, @NonNull EditText etName, @NonNull TextView inputDescCancel,
      @NonNull LinearLayout llInputDesc, @NonNull TextView submitDesc,
      @NonNull FOTagEditor tagEditor) {
    this.rootView = rootView;
    this.descTitle = descTitle;
    this.etDescKey = etDescKey;
    this.etName = etName;
    this.inputDescCancel = inputDescCancel;
    this.llInputDesc = llInputDesc;
    this.submitDesc = submitDesc;
    this.tagEditor = tagEditor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNftCastBriefBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for a detached inflate: the root gets no parent and no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNftCastBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false, so root is the layout root that bind expects and
    // never the parent.
    View root = inflater.inflate(R.layout.activity_nft_cast_brief, parent, false);
    // Attaching requires a non-null parent. Otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNftCastBriefBinding bind(@NonNull View rootView) {
    // After any break, id still holds the id whose lookup returned null, and the message below
    // reports that id.
    int id;
    missingId: {
      id = R.id.desc_title;
      // Lookups run top to bottom, so when several views are absent only the first, desc_title
      // here, is reported.
      TextView descTitle = (TextView) rootView.findViewById(id);
      if (descTitle == null) {
        break missingId;
      }

      id = R.id.et_desc_key;
      EditText etDescKey = (EditText) rootView.findViewById(id);
      if (etDescKey == null) {
        break missingId;
      }

      // This id comes from the com.valvarel.pixbe R class rather than the photon one, so the
      // lookup depends on that resource set containing et_name.
      id = com.valvarel.pixbe.R.id.et_name;
      EditText etName = (EditText) rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.input_desc_cancel;
      TextView inputDescCancel = (TextView) rootView.findViewById(id);
      if (inputDescCancel == null) {
        break missingId;
      }

      id = R.id.ll_input_desc;
      LinearLayout llInputDesc = (LinearLayout) rootView.findViewById(id);
      if (llInputDesc == null) {
        break missingId;
      }

      id = R.id.submit_desc;
      TextView submitDesc = (TextView) rootView.findViewById(id);
      if (submitDesc == null) {
        break missingId;
      }

      // tag_editor is also taken from the com.valvarel.pixbe R class, and the found view must be
      // an FOTagEditor or the cast throws.
      id = com.valvarel.pixbe.R.id.tag_editor;
      FOTagEditor tagEditor = (FOTagEditor) rootView.findViewById(id);
      if (tagEditor == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout. This
      // check comes only after all seven lookups have succeeded.
      return new ActivityNftCastBriefBinding((LinearLayout) rootView, descTitle, etDescKey, etName,
          inputDescCancel, llInputDesc, submitDesc, tagEditor);
    }
    // The name resolves through the root's Resources, so an id from either R class is reported by
    // its own package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
