/*
 * Gives typed access to the views of the staggered_ads_item layout, whose root must be a CardView.
 * Both inflate methods end in bind, which looks up the five child views by id in a fixed order and
 * builds the binding only if every one is found. If one is missing, bind throws a
 * NullPointerException that names the first missing id, and no object is created. All view
 * references are final, set once by the private constructor and never reassigned.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.DynamicHeightImageView;

public final class StaggeredAdsItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final DynamicHeightImageView photoImageView;

  @NonNull
  public final TextView staggeredAdsItemDesc;

  @NonNull
  public final LinearLayout staggeredAdsItemLl;

  @NonNull
  public final TextView staggeredAdsItemSymbol;

  @NonNull
  public final TextView staggeredAdsItemTitle;

  /**
   * Private, so every instance passes through bind, which has already checked that each argument
   * is non-null.
   */
  private StaggeredAdsItemBinding(@NonNull CardView rootView,
      @NonNull DynamicHeightImageView photoImageView, @NonNull TextView staggeredAdsItemDesc,
      @NonNull LinearLayout staggeredAdsItemLl, @NonNull TextView staggeredAdsItemSymbol,
      @NonNull TextView staggeredAdsItemTitle) {
    this.rootView = rootView;
    this.photoImageView = photoImageView;
    this.staggeredAdsItemDesc = staggeredAdsItemDesc;
    this.staggeredAdsItemLl = staggeredAdsItemLl;
    this.staggeredAdsItemSymbol = staggeredAdsItemSymbol;
    this.staggeredAdsItemTitle = staggeredAdsItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StaggeredAdsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaggeredAdsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater. The parent only supplies layout params, and
    // attaching is done by addView below. A true attachToParent with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.staggered_ads_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaggeredAdsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.photo_image_view;
      // findViewById checks the root itself and then its descendants. The result is cast to the
      // declared type at this assignment, so a view of another class under this id throws
      // ClassCastException.
      DynamicHeightImageView photoImageView = rootView.findViewById(id);
      if (photoImageView == null) {
        break missingId;
      }

      id = R.id.staggered_ads_item_desc;
      TextView staggeredAdsItemDesc = rootView.findViewById(id);
      if (staggeredAdsItemDesc == null) {
        break missingId;
      }

      id = R.id.staggered_ads_item_ll;
      LinearLayout staggeredAdsItemLl = rootView.findViewById(id);
      if (staggeredAdsItemLl == null) {
        break missingId;
      }

      id = R.id.staggered_ads_item_symbol;
      TextView staggeredAdsItemSymbol = rootView.findViewById(id);
      if (staggeredAdsItemSymbol == null) {
        break missingId;
      }

      id = R.id.staggered_ads_item_title;
      TextView staggeredAdsItemTitle = rootView.findViewById(id);
      if (staggeredAdsItemTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view. The cast throws ClassCastException if
      // the view passed to bind is not a CardView.
      return new StaggeredAdsItemBinding((CardView) rootView, photoImageView, staggeredAdsItemDesc,
          staggeredAdsItemLl, staggeredAdsItemSymbol, staggeredAdsItemTitle);
    }
    // id still holds the lookup that failed, and later ids are never tried. For example, if
    // photo_image_view is found but staggered_ads_item_desc is not, the message ends in the full
    // resource name of staggered_ads_item_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
