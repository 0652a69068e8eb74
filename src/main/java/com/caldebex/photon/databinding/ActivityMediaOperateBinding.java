/*
 * Binds the activity_media_operate layout, exposing its ConstraintLayout root, a TabLayout and a
 * MediaOperateViewPager as typed fields. inflate creates the tree, and bind looks up the two
 * children by id, throwing with the id's resource name if either is absent.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.MediaOperateViewPager;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMediaOperateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tbBottomAlbum;

  @NonNull
  public final MediaOperateViewPager vpMediaOperate;

  private ActivityMediaOperateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tbBottomAlbum, @NonNull MediaOperateViewPager vpMediaOperate) {
    this.rootView = rootView;
    this.tbBottomAlbum = tbBottomAlbum;
    this.vpMediaOperate = vpMediaOperate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root without attaching it. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_media_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaOperateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The tab bar is looked up first, then the pager. If both are missing, only tb_bottom_album
      // is reported, because the first break ends the block.
      id = R.id.tb_bottom_album;
      TabLayout tbBottomAlbum = rootView.findViewById(id);
      if (tbBottomAlbum == null) {
        break missingId;
      }

      id = R.id.vp_media_operate;
      MediaOperateViewPager vpMediaOperate = rootView.findViewById(id);
      if (vpMediaOperate == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type throws ClassCastException
      // here.
      return new ActivityMediaOperateBinding((ConstraintLayout) rootView, tbBottomAlbum,
          vpMediaOperate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
