/*
 * Binds the activity_keystore_close layout to typed final fields: a ConstraintLayout root holding
 * a back button, title, name, key and two description labels, a submit view and a Layer. inflate
 * parses the layout and delegates to bind. bind resolves eight ids in a fixed order and builds the
 * instance only when all eight are found. The first id not found is turned into its resource name
 * and thrown in a NullPointerException.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.textviewfix.QMUISpanTouchFixTextView;

public final class ActivityKeystoreCloseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView description1Label;

  @NonNull
  public final TextView description2Label;

  /**
   * A ConstraintLayout Layer helper, held and looked up like any other view here.
   */
  @NonNull
  public final Layer infoBackground;

  /**
   * Typed as QMUISpanTouchFixTextView, so the layout must declare that class, or a subclass, under
   * keyLabel, or the cast in bind fails.
   */
  @NonNull
  public final QMUISpanTouchFixTextView keyLabel;

  @NonNull
  public final TextView nameLabel;

  /**
   * Declared as a TextView even though its id is submitButton; the cast in bind matches that type.
   */
  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView titleLabel;

  private ActivityKeystoreCloseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView description1Label,
      @NonNull TextView description2Label, @NonNull Layer infoBackground,
      @NonNull QMUISpanTouchFixTextView keyLabel, @NonNull TextView nameLabel,
      @NonNull TextView submitButton, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.description1Label = description1Label;
    this.description2Label = description2Label;
    this.infoBackground = infoBackground;
    this.keyLabel = keyLabel;
    this.nameLabel = nameLabel;
    this.submitButton = submitButton;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeystoreCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeystoreCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the root itself, leaving the flag below to
    // decide, while a non-null parent still supplies layout params. A true flag needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.activity_keystore_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeystoreCloseBinding bind(@NonNull View rootView) {
    // id carries the last id tried out of the labelled block. It is set before every findViewById
    // so the error below names the right view.
    int id;
    missingId: {
      // backButton and submitButton come from com.valvarel.pixbe.R; the remaining ids come from
      // com.caldebex.photon.R.
      id = com.valvarel.pixbe.R.id.backButton;
      ImageView backButton = (ImageView) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.description1Label;
      TextView description1Label = (TextView) rootView.findViewById(id);
      if (description1Label == null) {
        break missingId;
      }

      id = R.id.description2Label;
      TextView description2Label = (TextView) rootView.findViewById(id);
      if (description2Label == null) {
        break missingId;
      }

      id = R.id.infoBackground;
      // A null here breaks out just as for a missing label; a view of another class under
      // infoBackground fails the cast instead.
      Layer infoBackground = (Layer) rootView.findViewById(id);
      if (infoBackground == null) {
        break missingId;
      }

      id = R.id.keyLabel;
      QMUISpanTouchFixTextView keyLabel = (QMUISpanTouchFixTextView) rootView.findViewById(id);
      if (keyLabel == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = (TextView) rootView.findViewById(id);
      if (nameLabel == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.submitButton;
      TextView submitButton = (TextView) rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = (TextView) rootView.findViewById(id);
      if (titleLabel == null) {
        break missingId;
      }

      // Only reached when all eight lookups returned non-null, which is what lets every field be
      // marked @NonNull. The root itself must be a ConstraintLayout for this cast.
      return new ActivityKeystoreCloseBinding((ConstraintLayout) rootView, backButton,
          description1Label, description2Label, infoBackground, keyLabel, nameLabel, submitButton,
          titleLabel);
    }
    // For example, if titleLabel is the only id missing, seven lookups succeed, id still holds
    // R.id.titleLabel, and the message ends with id/titleLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
