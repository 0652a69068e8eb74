/*
 * Binds the share_layout_card_template layout, a RelativeLayout root, to six children: three
 * TextViews, a FrameLayout, a LinearLayout and an ImageView. Callers either inflate through one of
 * the two inflate methods or wrap an existing tree with bind, and every path ends in bind. bind
 * resolves each child by id in a fixed order. The first missing child aborts the lookup and raises
 * a NullPointerException naming that id, so every field of a returned binding is set.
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

public final class ShareLayoutCardTemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView shareTemplateBottom;

  @NonNull
  public final TextView shareTemplateDesc;

  @NonNull
  public final FrameLayout shareTemplateDescLl;

  @NonNull
  public final LinearLayout shareTemplateLl;

  @NonNull
  public final ImageView shareTemplateQr;

  @NonNull
  public final TextView shareTemplateTitle;

  private ShareLayoutCardTemplateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView shareTemplateBottom, @NonNull TextView shareTemplateDesc,
      @NonNull FrameLayout shareTemplateDescLl, @NonNull LinearLayout shareTemplateLl,
      @NonNull ImageView shareTemplateQr, @NonNull TextView shareTemplateTitle) {
    this.rootView = rootView;
    this.shareTemplateBottom = shareTemplateBottom;
    this.shareTemplateDesc = shareTemplateDesc;
    this.shareTemplateDescLl = shareTemplateDescLl;
    this.shareTemplateLl = shareTemplateLl;
    this.shareTemplateQr = shareTemplateQr;
    this.shareTemplateTitle = shareTemplateTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was bound. When attachToParent was false, this is the
    // view a caller must add to a container.
    return rootView;
  }

  @NonNull
  public static ShareLayoutCardTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareLayoutCardTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added by hand afterwards so bind
    // always receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.share_layout_card_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareLayoutCardTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bottom, desc, desc_ll, ll, qr, title. If desc_ll is absent, id
    // holds share_template_desc_ll when the block exits, and ll, qr and title are never searched.
    missingId: {
      id = R.id.share_template_bottom;
      TextView shareTemplateBottom = rootView.findViewById(id);
      if (shareTemplateBottom == null) {
        break missingId;
      }

      id = R.id.share_template_desc;
      TextView shareTemplateDesc = rootView.findViewById(id);
      if (shareTemplateDesc == null) {
        break missingId;
      }

      id = R.id.share_template_desc_ll;
      FrameLayout shareTemplateDescLl = rootView.findViewById(id);
      if (shareTemplateDescLl == null) {
        break missingId;
      }

      id = R.id.share_template_ll;
      LinearLayout shareTemplateLl = rootView.findViewById(id);
      if (shareTemplateLl == null) {
        break missingId;
      }

      id = R.id.share_template_qr;
      ImageView shareTemplateQr = rootView.findViewById(id);
      if (shareTemplateQr == null) {
        break missingId;
      }

      id = R.id.share_template_title;
      TextView shareTemplateTitle = rootView.findViewById(id);
      if (shareTemplateTitle == null) {
        break missingId;
      }

      return new ShareLayoutCardTemplateBinding((RelativeLayout) rootView, shareTemplateBottom,
          shareTemplateDesc, shareTemplateDescLl, shareTemplateLl, shareTemplateQr,
          shareTemplateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
