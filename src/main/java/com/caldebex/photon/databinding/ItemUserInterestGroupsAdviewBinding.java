/*
 * Binds the item_user_interest_groups_adview layout and exposes its two text views as fields, so
 * adapters can fill them without calling findViewById each time. Inflation and binding follow one
 * path: inflate builds the tree detached and optionally adds it to the parent. Then bind looks up
 * each required view and throws if one is absent.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemUserInterestGroupsAdviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentAd;

  @NonNull
  public final TextView moreAd;

  private ItemUserInterestGroupsAdviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentAd, @NonNull TextView moreAd) {
    this.rootView = rootView;
    this.contentAd = contentAd;
    this.moreAd = moreAd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInterestGroupsAdviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInterestGroupsAdviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. It must be non-null when attachToParent is
    // true, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_user_interest_groups_adview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInterestGroupsAdviewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding that view's ID.
    int id;
    // Lookups run in field order, so if both views are absent the exception names content_ad, the
    // first one checked.
    missingId: {
      id = R.id.content_ad;
      TextView contentAd = rootView.findViewById(id);
      if (contentAd == null) {
        break missingId;
      }

      id = R.id.more_ad;
      TextView moreAd = rootView.findViewById(id);
      if (moreAd == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new ItemUserInterestGroupsAdviewBinding((RelativeLayout) rootView, contentAd, moreAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
