/*
 * Binds the avatar-cropping screen's layout to typed fields: a toolbar binding, the crop view, an
 * image container, a multi-state view and a list. The inflate overloads inflate
 * activity_crop_digital_avatar and pass the tree to bind. bind finds each view by id in a fixed
 * order and builds the instance only when all five are present; otherwise it throws, naming the
 * first id it could not find. The included toolbar is wrapped in its own binding class rather than
 * stored as a raw view.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.digitalcollection.view.avatar.AvatarDigitalCropView;
import com.kennyc.view.MultiStateView;

public final class ActivityCropDigitalAvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Binding for the included toolbar, built by ToolbarLayoutNoShadowBinding.bind from the view
   * found under appbarLayout_noShadow.
   */
  @NonNull
  public final ToolbarLayoutNoShadowBinding appbarLayoutNoShadow;

  @NonNull
  public final AvatarDigitalCropView cropView;

  @NonNull
  public final LinearLayout imagesContainer;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityCropDigitalAvatarBinding(@NonNull FrameLayout rootView,
      @NonNull ToolbarLayoutNoShadowBinding appbarLayoutNoShadow,
      @NonNull AvatarDigitalCropView cropView, @NonNull LinearLayout imagesContainer,
      @NonNull MultiStateView multiStateView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appbarLayoutNoShadow = appbarLayoutNoShadow;
    this.cropView = cropView;
    this.imagesContainer = imagesContainer;
    this.multiStateView = multiStateView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropDigitalAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true but parent is null, parent.addView throws. The inflater itself is
   * told not to attach, so the root is attached at most once.
   */
  @NonNull
  public static ActivityCropDigitalAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crop_digital_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropDigitalAvatarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = com.valvarel.pixbe.R.id.appbarLayout_noShadow;
      View appbarLayoutNoShadow = rootView.findViewById(id);
      if (appbarLayoutNoShadow == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything this call throws stops bind before cropView
      // is looked up.
      ToolbarLayoutNoShadowBinding binding_appbarLayoutNoShadow = ToolbarLayoutNoShadowBinding.bind(appbarLayoutNoShadow);

      id = R.id.crop_view;
      AvatarDigitalCropView cropView = rootView.findViewById(id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.images_container;
      LinearLayout imagesContainer = rootView.findViewById(id);
      if (imagesContainer == null) {
        break missingId;
      }

      id = R.id.multiStateView;
      MultiStateView multiStateView = rootView.findViewById(id);
      if (multiStateView == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast to FrameLayout requires the layout's top element to be a FrameLayout; nothing
      // else checks rootView's own type.
      return new ActivityCropDigitalAvatarBinding((FrameLayout) rootView,
          binding_appbarLayoutNoShadow, cropView, imagesContainer, multiStateView, recyclerView);
    }
    // id holds whichever lookup ran last and failed. For example, if the crop view and image
    // container were found but multiStateView was not, id is multiStateView's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
