/*
 * Binds the gallery earnings record layout: a LinearLayout root with six text views, an image
 * view, a swipe-refresh layout, two relative layouts and a MultiStateView. inflate() builds the
 * tree and passes its root to bind(), which checks eleven ids in a fixed order and stops at the
 * first missing one with a NullPointerException that names it. Nothing is constructed until every
 * lookup succeeds, so a binding either holds all eleven views or is not created.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.DynamicHeightImageView;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;
import com.kennyc.view.MultiStateView;

public final class ActivityGalleryEarningRecordBinding implements ViewBinding {
  /**
   * The LinearLayout returned by getRoot(); bind() casts the passed root to this type, so a
   * different top element throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView galleryDesc;

  @NonNull
  public final TextView galleryEarn;

  @NonNull
  public final TextView gallerytitle;

  /**
   * Its id comes from the com.jess.arms R class, and the view found under that id must be a
   * DynamicHeightImageView or the assignment from findViewById throws ClassCastException.
   */
  @NonNull
  public final DynamicHeightImageView image;

  @NonNull
  public final TextView pixtDesc;

  @NonNull
  public final TextView pixtEarn;

  @NonNull
  public final TextView pixttitle;

  @NonNull
  public final PixSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relaGallery;

  @NonNull
  public final RelativeLayout relaPixt;

  @NonNull
  public final MultiStateView stateView;

  private ActivityGalleryEarningRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView galleryDesc, @NonNull TextView galleryEarn, @NonNull TextView gallerytitle,
      @NonNull DynamicHeightImageView image, @NonNull TextView pixtDesc,
      @NonNull TextView pixtEarn, @NonNull TextView pixttitle,
      @NonNull PixSwipeRefreshLayout refreshLayout, @NonNull RelativeLayout relaGallery,
      @NonNull RelativeLayout relaPixt, @NonNull MultiStateView stateView) {
    this.rootView = rootView;
    this.galleryDesc = galleryDesc;
    this.galleryEarn = galleryEarn;
    this.gallerytitle = gallerytitle;
    this.image = image;
    this.pixtDesc = pixtDesc;
    this.pixtEarn = pixtEarn;
    this.pixttitle = pixttitle;
    this.refreshLayout = refreshLayout;
    this.relaGallery = relaGallery;
    this.relaPixt = relaPixt;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryEarningRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryEarningRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params for it; adding to
    // it happens only afterwards when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gallery_earning_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryEarningRecordBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // Ids mix three R classes, this package's, com.valvarel.pixbe and com.jess.arms; each must
      // match the id in the layout.
      id = com.valvarel.pixbe.R.id.gallery_desc;
      TextView galleryDesc = rootView.findViewById(id);
      if (galleryDesc == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.galleryEarn;
      TextView galleryEarn = rootView.findViewById(id);
      if (galleryEarn == null) {
        break missingId;
      }

      id = R.id.gallerytitle;
      TextView gallerytitle = rootView.findViewById(id);
      if (gallerytitle == null) {
        break missingId;
      }

      // The lookup order decides which id is reported when several are absent: if both image and
      // stateView are missing, the message names image because its lookup comes first.
      id = com.jess.arms.R.id.image;
      DynamicHeightImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.pixt_desc;
      TextView pixtDesc = rootView.findViewById(id);
      if (pixtDesc == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.pixtEarn;
      TextView pixtEarn = rootView.findViewById(id);
      if (pixtEarn == null) {
        break missingId;
      }

      id = R.id.pixttitle;
      TextView pixttitle = rootView.findViewById(id);
      if (pixttitle == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.refreshLayout;
      PixSwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.rela_gallery;
      RelativeLayout relaGallery = rootView.findViewById(id);
      if (relaGallery == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.rela_pixt;
      RelativeLayout relaPixt = rootView.findViewById(id);
      if (relaPixt == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.stateView;
      MultiStateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      // Every argument here has passed its null check above, and the constructor is private and
      // called only from bind(), so the @NonNull view fields are never null.
      return new ActivityGalleryEarningRecordBinding((LinearLayout) rootView, galleryDesc,
          galleryEarn, gallerytitle, image, pixtDesc, pixtEarn, pixttitle, refreshLayout,
          relaGallery, relaPixt, stateView);
    }
    // getResourceName gives the package-qualified name of whichever id was last assigned, which is
    // the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
