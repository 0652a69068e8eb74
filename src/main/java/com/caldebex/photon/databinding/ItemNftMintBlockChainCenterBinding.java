/*
 * Wraps the item_nft_mint_block_chain_center layout, exposing its check box, two labels, divider
 * and round image as final fields. Calls flow from inflate to bind to the private constructor, and
 * bind either returns a binding with all five views set or throws.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.CircleImageView;

public final class ItemNftMintBlockChainCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final TextView couponLabel;

  @NonNull
  public final View divider;

  @NonNull
  public final CircleImageView imageView;

  @NonNull
  public final TextView nameLabel;

  private ItemNftMintBlockChainCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox check, @NonNull TextView couponLabel, @NonNull View divider,
      @NonNull CircleImageView imageView, @NonNull TextView nameLabel) {
    this.rootView = rootView;
    this.check = check;
    this.couponLabel = couponLabel;
    this.divider = divider;
    this.imageView = imageView;
    this.nameLabel = nameLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNftMintBlockChainCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout parameters from,
    // so the layout_ width and height of the root element are not applied until the caller adds
    // the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNftMintBlockChainCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_nft_mint_block_chain_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNftMintBlockChainCenterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null: if couponLabel is missing, the break
    // happens with id set to the couponLabel id, and divider, imageView and nameLabel are not
    // searched. The labelled block lets one throw statement below serve every failed lookup.
    missingId: {
      id = R.id.check;
      CheckBox check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.couponLabel;
      TextView couponLabel = rootView.findViewById(id);
      if (couponLabel == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.imageView;
      CircleImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = rootView.findViewById(id);
      if (nameLabel == null) {
        break missingId;
      }

      return new ItemNftMintBlockChainCenterBinding((ConstraintLayout) rootView, check, couponLabel,
          divider, imageView, nameLabel);
    }
    // getResourceName turns the numeric id into the package:type/entry name used in the message,
    // and would itself throw Resources.NotFoundException if the id were unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
