/*
 * Binds the fragment_album layout, a RelativeLayout root with twelve required children, to one
 * holder with a typed field per child. inflate inflates the layout and passes its root to bind.
 * bind looks up each child in declaration order, stops at the first null result, and reports that
 * view's resource name in a NullPointerException; otherwise it casts the root and calls the
 * private constructor. The fields are final, so an instance always refers to the views found at
 * bind time.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class FragmentAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout albumContainer;

  @NonNull
  public final LinearLayout albumPermissionContainer;

  /**
   * Declared as a TextView, so callers get TextView methods on this view rather than those of a
   * button class.
   */
  @NonNull
  public final TextView btnAlbumPermission;

  @NonNull
  public final ImageView btnLastPage;

  @NonNull
  public final TextView btnNextStep;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final FrameLayout noDataContainer;

  @NonNull
  public final TextView selectedAlbum;

  @NonNull
  public final FrameLayout topToolbar;

  @NonNull
  public final TextView vipguideNow;

  /**
   * A RelativeLayout found by its own ID, so it is a separate field from rootView even though both
   * have the same type.
   */
  @NonNull
  public final RelativeLayout viplayout;

  @NonNull
  public final TextView viptext;

  private FragmentAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout albumContainer, @NonNull LinearLayout albumPermissionContainer,
      @NonNull TextView btnAlbumPermission, @NonNull ImageView btnLastPage,
      @NonNull TextView btnNextStep, @NonNull LinearLayout llContainer,
      @NonNull FrameLayout noDataContainer, @NonNull TextView selectedAlbum,
      @NonNull FrameLayout topToolbar, @NonNull TextView vipguideNow,
      @NonNull RelativeLayout viplayout, @NonNull TextView viptext) {
    this.rootView = rootView;
    this.albumContainer = albumContainer;
    this.albumPermissionContainer = albumPermissionContainer;
    this.btnAlbumPermission = btnAlbumPermission;
    this.btnLastPage = btnLastPage;
    this.btnNextStep = btnNextStep;
    this.llContainer = llContainer;
    this.noDataContainer = noDataContainer;
    this.selectedAlbum = selectedAlbum;
    this.topToolbar = topToolbar;
    this.vipguideNow = vipguideNow;
    this.viplayout = viplayout;
    this.viptext = viptext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's root rather than parent, while parent, if given,
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_album, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters, and only the first missing
      // one is reported.
      id = R.id.album_container;
      FrameLayout albumContainer = rootView.findViewById(id);
      if (albumContainer == null) {
        break missingId;
      }

      id = R.id.album_permission_container;
      LinearLayout albumPermissionContainer = rootView.findViewById(id);
      if (albumPermissionContainer == null) {
        break missingId;
      }

      id = R.id.btn_album_permission;
      TextView btnAlbumPermission = rootView.findViewById(id);
      if (btnAlbumPermission == null) {
        break missingId;
      }

      id = R.id.btn_last_page;
      ImageView btnLastPage = rootView.findViewById(id);
      if (btnLastPage == null) {
        break missingId;
      }

      // This single ID comes from the com.valvarel.pixbe R class, while the rest use the photon
      // one.
      id = com.valvarel.pixbe.R.id.btn_next_step;
      TextView btnNextStep = rootView.findViewById(id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.no_data_container;
      FrameLayout noDataContainer = rootView.findViewById(id);
      if (noDataContainer == null) {
        break missingId;
      }

      id = R.id.selected_album;
      TextView selectedAlbum = rootView.findViewById(id);
      if (selectedAlbum == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      FrameLayout topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.vipguide_now;
      TextView vipguideNow = rootView.findViewById(id);
      if (vipguideNow == null) {
        break missingId;
      }

      id = R.id.viplayout;
      RelativeLayout viplayout = rootView.findViewById(id);
      if (viplayout == null) {
        break missingId;
      }

      id = R.id.viptext;
      TextView viptext = rootView.findViewById(id);
      if (viptext == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a RelativeLayout.
      return new FragmentAlbumBinding((RelativeLayout) rootView, albumContainer,
          albumPermissionContainer, btnAlbumPermission, btnLastPage, btnNextStep, llContainer,
          noDataContainer, selectedAlbum, topToolbar, vipguideNow, viplayout, viptext);
    }
    // Example: if both viplayout and viptext are absent, the viplayout lookup breaks first, so
    // only viplayout's resource name appears in the message, and viptext is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
