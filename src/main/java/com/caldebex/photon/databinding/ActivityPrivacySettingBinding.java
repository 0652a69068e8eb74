/*
 * Holds typed references to the views of the activity_privacy_setting layout, so callers reach
 * them without their own findViewById calls. Callers either use an inflate method, which builds
 * the view tree and passes its root to bind, or call bind on a tree they already have. bind looks
 * up each required view in a fixed order. It either builds the object in a single constructor call
 * or throws on the first missing ID. All fields are final and set once, so a binding stays tied to
 * the tree it was built from.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.textviewfix.QMUISpanTouchFixTextView;

public final class ActivityPrivacySettingBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is kept private and handed out only through getRoot, which
   * narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only field typed as QMUISpanTouchFixTextView rather than a plain TextView. If the
   * view found under its ID is another class, the assignment in bind throws ClassCastException
   * instead of taking the missing-view path.
   */
  @NonNull
  public final QMUISpanTouchFixTextView cameraDes;

  @NonNull
  public final TextView cameraTitle;

  @NonNull
  public final TextView contactDes;

  @NonNull
  public final TextView contactGoSetting;

  @NonNull
  public final TextView contactTitle;

  @NonNull
  public final TextView dataDes;

  @NonNull
  public final TextView dataGoSetting;

  @NonNull
  public final TextView dataTitle;

  @NonNull
  public final TextView fileDes;

  @NonNull
  public final TextView fileGoSetting;

  @NonNull
  public final TextView fileTitle;

  @NonNull
  public final TextView goSetting;

  @NonNull
  public final TextView locationDes;

  @NonNull
  public final TextView locationGoSetting;

  @NonNull
  public final TextView locationTitle;

  @NonNull
  public final TextView more;

  /**
   * The five RelativeLayout fields are looked up with com.valvarel.pixbe.R IDs, while the five
   * ImageView fields below all use the local R.
   */
  @NonNull
  public final RelativeLayout relaCamera;

  @NonNull
  public final RelativeLayout relaContact;

  @NonNull
  public final RelativeLayout relaData;

  @NonNull
  public final RelativeLayout relaFile;

  @NonNull
  public final RelativeLayout relaLocation;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final ImageView rightArrowContact;

  @NonNull
  public final ImageView rightArrowData;

  @NonNull
  public final ImageView rightArrowLocation;

  @NonNull
  public final ImageView rightArrowPhone;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself only stores references.
   */
  private ActivityPrivacySettingBinding(@NonNull LinearLayout rootView,
      @NonNull QMUISpanTouchFixTextView cameraDes, @NonNull TextView cameraTitle,
      @NonNull TextView contactDes, @NonNull TextView contactGoSetting,
      @NonNull TextView contactTitle, @NonNull TextView dataDes, @NonNull TextView dataGoSetting,
      @NonNull TextView dataTitle, @NonNull TextView fileDes, @NonNull TextView fileGoSetting,
      @NonNull TextView fileTitle, @NonNull TextView goSetting, @NonNull TextView locationDes,
      @NonNull TextView locationGoSetting, @NonNull TextView locationTitle, @NonNull TextView more,
      @NonNull RelativeLayout relaCamera, @NonNull RelativeLayout relaContact,
      @NonNull RelativeLayout relaData, @NonNull RelativeLayout relaFile,
      @NonNull RelativeLayout relaLocation, @NonNull ImageView rightArrow,
      @NonNull ImageView rightArrowContact, @NonNull ImageView rightArrowData,
      @NonNull ImageView rightArrowLocation, @NonNull ImageView rightArrowPhone) {
    this.rootView = rootView;
    this.cameraDes = cameraDes;
    this.cameraTitle = cameraTitle;
    this.contactDes = contactDes;
    this.contactGoSetting = contactGoSetting;
    this.contactTitle = contactTitle;
    this.dataDes = dataDes;
    this.dataGoSetting = dataGoSetting;
    this.dataTitle = dataTitle;
    this.fileDes = fileDes;
    this.fileGoSetting = fileGoSetting;
    this.fileTitle = fileTitle;
    this.goSetting = goSetting;
    this.locationDes = locationDes;
    this.locationGoSetting = locationGoSetting;
    this.locationTitle = locationTitle;
    this.more = more;
    this.relaCamera = relaCamera;
    this.relaContact = relaContact;
    this.relaData = relaData;
    this.relaFile = relaFile;
    this.relaLocation = relaLocation;
    this.rightArrow = rightArrow;
    this.rightArrowContact = rightArrowContact;
    this.rightArrowData = rightArrowData;
    this.rightArrowLocation = rightArrowLocation;
    this.rightArrowPhone = rightArrowPhone;
  }

  /**
   * Returns the object that was passed to bind, already cast to LinearLayout, so callers need no
   * further cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached; the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent is used only to generate layout parameters for the
    // root, and attaching happens separately below, so the View returned here is always the layout
    // root and not the parent.
    View root = inflater.inflate(R.layout.activity_privacy_setting, parent, false);
    // With attachToParent true the parent must be non-null; a null parent makes addView throw
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown while the root
    // is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives one exit for every failed lookup. Each step stores its ID in id
    // before searching, so when a break leaves the block, id still names the view that was not
    // found. For example, if camera_des is found but camera_title is not, the break at the title
    // check leaves id equal to R.id.camera_title, and the exception names that resource.
    missingId: {
      // Some IDs come from com.valvarel.pixbe.R and others from the local R; each lookup has to
      // use the class that defines the ID in the inflated layout, or findViewById returns null.
      id = com.valvarel.pixbe.R.id.camera_des;
      // findViewById searches rootView and its descendants. The assignment casts the result, so a
      // view with this ID but another class throws ClassCastException rather than breaking out.
      QMUISpanTouchFixTextView cameraDes = rootView.findViewById(id);
      if (cameraDes == null) {
        break missingId;
      }

      id = R.id.camera_title;
      TextView cameraTitle = rootView.findViewById(id);
      if (cameraTitle == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.contact_des;
      TextView contactDes = rootView.findViewById(id);
      if (contactDes == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.contact_go_setting;
      TextView contactGoSetting = rootView.findViewById(id);
      if (contactGoSetting == null) {
        break missingId;
      }

      id = R.id.contact_title;
      TextView contactTitle = rootView.findViewById(id);
      if (contactTitle == null) {
        break missingId;
      }

      id = R.id.data_des;
      TextView dataDes = rootView.findViewById(id);
      if (dataDes == null) {
        break missingId;
      }

      id = R.id.data_go_setting;
      TextView dataGoSetting = rootView.findViewById(id);
      if (dataGoSetting == null) {
        break missingId;
      }

      id = R.id.data_title;
      TextView dataTitle = rootView.findViewById(id);
      if (dataTitle == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.file_des;
      TextView fileDes = rootView.findViewById(id);
      if (fileDes == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.file_go_setting;
      TextView fileGoSetting = rootView.findViewById(id);
      if (fileGoSetting == null) {
        break missingId;
      }

      id = R.id.file_title;
      TextView fileTitle = rootView.findViewById(id);
      if (fileTitle == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.go_setting;
      TextView goSetting = rootView.findViewById(id);
      if (goSetting == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.location_des;
      TextView locationDes = rootView.findViewById(id);
      if (locationDes == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.location_go_setting;
      TextView locationGoSetting = rootView.findViewById(id);
      if (locationGoSetting == null) {
        break missingId;
      }

      id = R.id.location_title;
      TextView locationTitle = rootView.findViewById(id);
      if (locationTitle == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.more;
      TextView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.rela_camera;
      RelativeLayout relaCamera = rootView.findViewById(id);
      if (relaCamera == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.rela_contact;
      RelativeLayout relaContact = rootView.findViewById(id);
      if (relaContact == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.rela_data;
      RelativeLayout relaData = rootView.findViewById(id);
      if (relaData == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.rela_file;
      RelativeLayout relaFile = rootView.findViewById(id);
      if (relaFile == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.rela_location;
      RelativeLayout relaLocation = rootView.findViewById(id);
      if (relaLocation == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.right_arrow_contact;
      ImageView rightArrowContact = rootView.findViewById(id);
      if (rightArrowContact == null) {
        break missingId;
      }

      id = R.id.right_arrow_data;
      ImageView rightArrowData = rootView.findViewById(id);
      if (rightArrowData == null) {
        break missingId;
      }

      id = R.id.right_arrow_location;
      ImageView rightArrowLocation = rootView.findViewById(id);
      if (rightArrowLocation == null) {
        break missingId;
      }

      id = R.id.right_arrow_phone;
      ImageView rightArrowPhone = rootView.findViewById(id);
      if (rightArrowPhone == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null. The cast throws ClassCastException if
      // the view passed to bind is not a LinearLayout.
      return new ActivityPrivacySettingBinding((LinearLayout) rootView, cameraDes, cameraTitle,
          contactDes, contactGoSetting, contactTitle, dataDes, dataGoSetting, dataTitle, fileDes,
          fileGoSetting, fileTitle, goSetting, locationDes, locationGoSetting, locationTitle, more,
          relaCamera, relaContact, relaData, relaFile, relaLocation, rightArrow, rightArrowContact,
          rightArrowData, rightArrowLocation, rightArrowPhone);
    }
    // Turns the numeric ID left in id into its full resource name for the message; getResourceName
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported, because the lookups after it never
    // run; the message names one view even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
