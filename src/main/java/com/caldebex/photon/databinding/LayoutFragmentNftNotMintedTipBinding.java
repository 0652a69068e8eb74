/*
 * Wraps the layout_fragment_nft_not_minted_tip layout, exposing an ImageView and a TextView under
 * a FrameLayout root. inflate builds the tree, optionally attaches it and delegates to bind. bind
 * resolves both children in a fixed order before building the holder through the private
 * constructor.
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

public final class LayoutFragmentNftNotMintedTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView tipsIcon;

  @NonNull
  public final TextView tipsLabel;

  private LayoutFragmentNftNotMintedTipBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView tipsIcon, @NonNull TextView tipsLabel) {
    this.rootView = rootView;
    this.tipsIcon = tipsIcon;
    this.tipsLabel = tipsLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentNftNotMintedTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentNftNotMintedTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation so that one path serves both cases. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_fragment_nft_not_minted_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentNftNotMintedTipBinding bind(@NonNull View rootView) {
    // A missing view records its id and breaks out to the error below.
    int id;
    missingId: {
      // The icon is looked up first, then the label. If both are absent, only tipsIcon is named in
      // the exception, because the block exits on the first null.
      ImageView tipsIcon = rootView.findViewById(R.id.tipsIcon);
      if (tipsIcon == null) {
        id = R.id.tipsIcon;
        break missingId;
      }
      TextView tipsLabel = rootView.findViewById(R.id.tipsLabel);
      if (tipsLabel == null) {
        id = R.id.tipsLabel;
        break missingId;
      }
      // Reaching this point means both lookups returned non-null views, which is what lets both
      // public fields be declared @NonNull.
      return new LayoutFragmentNftNotMintedTipBinding((FrameLayout) rootView, tipsIcon, tipsLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
