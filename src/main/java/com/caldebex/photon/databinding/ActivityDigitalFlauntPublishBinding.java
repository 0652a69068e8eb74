/*
 * Binds the views of the flaunt-publish layout, including an included toolbar that gets its own
 * nested binding. inflate creates the view tree and calls bind, which looks up each child by id in
 * a fixed order and builds the toolbar binding from its root view. A lookup that returns null
 * breaks out of the labelled block with its id still held, and that id's resource name ends up in
 * a NullPointerException. Otherwise the views go to the private constructor together with the
 * root, cast to LinearLayoutCompat.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.digitalcollection.view.DigitalRecordView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityDigitalFlauntPublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds a binding object rather than a view, so the toolbar's own children are reached through
   * it.
   */
  @NonNull
  public final ToolbarLayoutNoShadowBinding appbarLayoutNoShadow;

  @NonNull
  public final Button btnFlaunt;

  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final DigitalRecordView coverMusic;

  @NonNull
  public final TextView creater;

  @NonNull
  public final TextView digitalId;

  @NonNull
  public final ImageView iconType;

  @NonNull
  public final EditText inputBreif;

  @NonNull
  public final TextView name;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView textNumber;

  /**
   * Takes the already-built toolbar binding and plain views; no checks here, since bind rejects
   * missing views first.
   */
  private ActivityDigitalFlauntPublishBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ToolbarLayoutNoShadowBinding appbarLayoutNoShadow, @NonNull Button btnFlaunt,
      @NonNull RoundedImageView cover, @NonNull DigitalRecordView coverMusic,
      @NonNull TextView creater, @NonNull TextView digitalId, @NonNull ImageView iconType,
      @NonNull EditText inputBreif, @NonNull TextView name, @NonNull Space space,
      @NonNull TextView textNumber) {
    this.rootView = rootView;
    this.appbarLayoutNoShadow = appbarLayoutNoShadow;
    this.btnFlaunt = btnFlaunt;
    this.cover = cover;
    this.coverMusic = coverMusic;
    this.creater = creater;
    this.digitalId = digitalId;
    this.iconType = iconType;
    this.inputBreif = inputBreif;
    this.name = name;
    this.space = space;
    this.textNumber = textNumber;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDigitalFlauntPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityDigitalFlauntPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens below so that bind
    // receives the layout root, not the parent the inflater would return when attaching.
    View root = inflater.inflate(R.layout.activity_digital_flaunt_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayoutCompat, or the cast before the return throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityDigitalFlauntPublishBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = com.valvarel.pixbe.R.id.appbarLayout_noShadow;
      // Found as a plain View because it is handed straight to the toolbar binding rather than
      // stored.
      View appbarLayoutNoShadow = rootView.findViewById(id);
      if (appbarLayoutNoShadow == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the remaining lookups; a
      // later missing view still discards the whole result through the throw.
      ToolbarLayoutNoShadowBinding binding_appbarLayoutNoShadow = ToolbarLayoutNoShadowBinding.bind(appbarLayoutNoShadow);

      id = R.id.btn_flaunt;
      Button btnFlaunt = rootView.findViewById(id);
      if (btnFlaunt == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.cover;
      RoundedImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.cover_music;
      DigitalRecordView coverMusic = rootView.findViewById(id);
      if (coverMusic == null) {
        break missingId;
      }

      id = R.id.creater;
      TextView creater = rootView.findViewById(id);
      if (creater == null) {
        break missingId;
      }

      id = R.id.digital_id;
      TextView digitalId = rootView.findViewById(id);
      if (digitalId == null) {
        break missingId;
      }

      id = R.id.icon_type;
      ImageView iconType = rootView.findViewById(id);
      if (iconType == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.input_breif;
      EditText inputBreif = rootView.findViewById(id);
      if (inputBreif == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.text_number;
      TextView textNumber = rootView.findViewById(id);
      if (textNumber == null) {
        break missingId;
      }

      // Reached only when the toolbar root and all ten other lookups succeeded.
      return new ActivityDigitalFlauntPublishBinding((LinearLayoutCompat) rootView,
          binding_appbarLayoutNoShadow, btnFlaunt, cover, coverMusic, creater, digitalId, iconType,
          inputBreif, name, space, textNumber);
    }
    // id still holds the lookup that failed; for example, a missing btn_flaunt leaves id on
    // btn_flaunt even though the toolbar lookup before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
