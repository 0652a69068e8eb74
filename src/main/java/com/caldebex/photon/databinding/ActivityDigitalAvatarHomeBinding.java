/*
 * Gives typed access to the digital avatar home screen: a toolbar binding, blurred background and
 * header images, name labels, a multi-state view, the detail link and two spacer views. bind walks
 * ten ids in a fixed order and stops at the first one that rootView's subtree lacks, throwing with
 * that id's resource name. Otherwise it returns an instance holding every view. Both inflate
 * overloads go through bind, so every binding passes the same checks.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.kennyc.view.MultiStateView;

public final class ActivityDigitalAvatarHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ToolbarLayoutNoShadowBinding appbarLayoutNoShadow;

  @NonNull
  public final ImageView backgroundBlurImage;

  /**
   * Typed only as View, so callers get no widget-specific methods from it; the same holds for
   * topMargin.
   */
  @NonNull
  public final View bottomSpace;

  @NonNull
  public final TextView goDetail;

  @NonNull
  public final FrameLayout idLayout;

  @NonNull
  public final ImageView imageHeader;

  @NonNull
  public final TextView issuerName;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final MultiStateView stateview;

  @NonNull
  public final View topMargin;

  /**
   * The parameters follow the lookup order in bind. Each field is assigned once here and never
   * changes afterwards.
   */
  private ActivityDigitalAvatarHomeBinding(@NonNull FrameLayout rootView,
      @NonNull ToolbarLayoutNoShadowBinding appbarLayoutNoShadow,
      @NonNull ImageView backgroundBlurImage, @NonNull View bottomSpace, @NonNull TextView goDetail,
      @NonNull FrameLayout idLayout, @NonNull ImageView imageHeader, @NonNull TextView issuerName,
      @NonNull TextView itemName, @NonNull MultiStateView stateview, @NonNull View topMargin) {
    this.rootView = rootView;
    this.appbarLayoutNoShadow = appbarLayoutNoShadow;
    this.backgroundBlurImage = backgroundBlurImage;
    this.bottomSpace = bottomSpace;
    this.goDetail = goDetail;
    this.idLayout = idLayout;
    this.imageHeader = imageHeader;
    this.issuerName = issuerName;
    this.itemName = itemName;
    this.stateview = stateview;
    this.topMargin = topMargin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDigitalAvatarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false this returns a detached root, which the caller must add to a
   * container itself.
   */
  @NonNull
  public static ActivityDigitalAvatarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_digital_avatar_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDigitalAvatarHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The label lets any failed lookup jump straight to the error path with a single break, with
    // no separate flag.
    missingId: {
      id = com.valvarel.pixbe.R.id.appbarLayout_noShadow;
      View appbarLayoutNoShadow = rootView.findViewById(id);
      if (appbarLayoutNoShadow == null) {
        break missingId;
      }
      // The toolbar binding is made as soon as its view is found, so it exists before the later
      // image and text views are checked.
      ToolbarLayoutNoShadowBinding binding_appbarLayoutNoShadow = ToolbarLayoutNoShadowBinding.bind(appbarLayoutNoShadow);

      id = R.id.background_blur_image;
      ImageView backgroundBlurImage = rootView.findViewById(id);
      if (backgroundBlurImage == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      View bottomSpace = rootView.findViewById(id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.go_detail;
      TextView goDetail = rootView.findViewById(id);
      if (goDetail == null) {
        break missingId;
      }

      id = R.id.id_layout;
      FrameLayout idLayout = rootView.findViewById(id);
      if (idLayout == null) {
        break missingId;
      }

      id = R.id.image_header;
      ImageView imageHeader = rootView.findViewById(id);
      if (imageHeader == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.issuer_name;
      TextView issuerName = rootView.findViewById(id);
      if (issuerName == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.item_name;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.stateview;
      MultiStateView stateview = rootView.findViewById(id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.top_margin;
      View topMargin = rootView.findViewById(id);
      if (topMargin == null) {
        break missingId;
      }

      // Arguments must reach the constructor in the same order as its parameters. Swapping two of
      // the same type, such as issuerName and itemName, would still compile but bind the wrong
      // views.
      return new ActivityDigitalAvatarHomeBinding((FrameLayout) rootView,
          binding_appbarLayoutNoShadow, backgroundBlurImage, bottomSpace, goDetail, idLayout,
          imageHeader, issuerName, itemName, stateview, topMargin);
    }
    // For example, if top_margin is the only missing view, all nine earlier lookups succeed and
    // the message ends with top_margin's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
