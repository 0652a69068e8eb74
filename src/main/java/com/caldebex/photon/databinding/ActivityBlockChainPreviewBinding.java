/*
 * Binds the activity_block_chain_preview layout, a FrameLayout root holding a ViewPager, two image
 * views, a LinearLayout and a set of text views, to typed fields. bind looks up each required
 * child by ID in a fixed order and jumps to a shared error path at the first one not found; only
 * when all are present does it build an instance. The root fills two roles: getRoot returns it,
 * and it is also stored as prewLayout, so both refer to the same FrameLayout.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.caldebex.photon.R;

public final class ActivityBlockChainPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView altitude;

  @NonNull
  public final TextView blockCertificate;

  @NonNull
  public final TextView blockTextInfo;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final LinearLayout exiflayout;

  @NonNull
  public final ImageView iconPackup;

  @NonNull
  public final TextView latlong;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView make;

  @NonNull
  public final TextView person;

  /**
   * The same object as the root view, not a separate child, so changes made through it affect the
   * view that getRoot returns.
   */
  @NonNull
  public final FrameLayout prewLayout;

  @NonNull
  public final TextView product;

  @NonNull
  public final TextView time;

  @NonNull
  public final ViewPager viewpager;

  private ActivityBlockChainPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView altitude, @NonNull TextView blockCertificate,
      @NonNull TextView blockTextInfo, @NonNull ImageView delete, @NonNull LinearLayout exiflayout,
      @NonNull ImageView iconPackup, @NonNull TextView latlong, @NonNull TextView location,
      @NonNull TextView make, @NonNull TextView person, @NonNull FrameLayout prewLayout,
      @NonNull TextView product, @NonNull TextView time, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.altitude = altitude;
    this.blockCertificate = blockCertificate;
    this.blockTextInfo = blockTextInfo;
    this.delete = delete;
    this.exiflayout = exiflayout;
    this.iconPackup = iconPackup;
    this.latlong = latlong;
    this.location = location;
    this.make = make;
    this.person = person;
    this.prewLayout = prewLayout;
    this.product = product;
    this.time = time;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockChainPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockChainPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the view is not attached twice; the manual addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_block_chain_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockChainPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first overwrites id, which keeps the ID of the failing lookup available after a
    // break out of this block.
    missingId: {
      id = com.valvarel.pixbe.R.id.altitude;
      TextView altitude = rootView.findViewById(id);
      if (altitude == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.block_certificate;
      TextView blockCertificate = rootView.findViewById(id);
      if (blockCertificate == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.block_text_info;
      TextView blockTextInfo = rootView.findViewById(id);
      if (blockTextInfo == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.delete;
      ImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.exiflayout;
      LinearLayout exiflayout = rootView.findViewById(id);
      if (exiflayout == null) {
        break missingId;
      }

      id = R.id.icon_packup;
      ImageView iconPackup = rootView.findViewById(id);
      if (iconPackup == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.latlong;
      TextView latlong = rootView.findViewById(id);
      if (latlong == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.make;
      TextView make = rootView.findViewById(id);
      if (make == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.person;
      TextView person = rootView.findViewById(id);
      if (person == null) {
        break missingId;
      }

      // No lookup is done here: the root is cast and reused, so prewLayout can never be missing
      // and sets no id. Because this cast comes before the later lookups, a root that is not a
      // FrameLayout fails here with ClassCastException even if product or viewpager is also
      // missing.
      FrameLayout prewLayout = (FrameLayout) rootView;

      id = com.valvarel.pixbe.R.id.product;
      TextView product = rootView.findViewById(id);
      if (product == null) {
        break missingId;
      }

      id = androidx.room.R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root cast repeats the one above, so by this point it cannot fail; the constructor just
      // stores the fifteen references.
      return new ActivityBlockChainPreviewBinding((FrameLayout) rootView, altitude,
          blockCertificate, blockTextInfo, delete, exiflayout, iconPackup, latlong, location, make,
          person, prewLayout, product, time, viewpager);
    }
    // id holds the last ID assigned, which is the one whose lookup just failed. For example, if
    // person is missing, the message names person even though product and the later views were
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
