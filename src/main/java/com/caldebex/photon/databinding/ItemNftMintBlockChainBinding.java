/*
 * Gives typed, final access to the seven child views of the item_nft_mint_block_chain layout,
 * including a check box, three text labels and a round image. Both inflate methods build the view
 * tree and pass its root to bind, which looks up every child by id and hands them to the private
 * constructor. Either every field ends up set or bind throws, so callers never see a partly filled
 * binding.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.CircleImageView;

public final class ItemNftMintBlockChainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final TextView couponLabel;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final View divider;

  @NonNull
  public final CircleImageView imageView;

  @NonNull
  public final TextView nameLabel;

  private ItemNftMintBlockChainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull CheckBox check, @NonNull TextView couponLabel,
      @NonNull TextView descriptionLabel, @NonNull View divider,
      @NonNull CircleImageView imageView, @NonNull TextView nameLabel) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.check = check;
    this.couponLabel = couponLabel;
    this.descriptionLabel = descriptionLabel;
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
  public static ItemNftMintBlockChainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNftMintBlockChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it; attaching is always
    // left to the step below. Calling with attachToParent true and a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.item_nft_mint_block_chain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNftMintBlockChainBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so a break out of this block leaves id holding the
    // first view not found; views after it are never searched. With barrier present but check
    // absent, for example, the break comes at the check step and the error below names the check
    // id.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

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

      id = R.id.descriptionLabel;
      TextView descriptionLabel = rootView.findViewById(id);
      if (descriptionLabel == null) {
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

      // Assumes the layout's top element is a ConstraintLayout; any other root type throws
      // ClassCastException at this cast.
      return new ItemNftMintBlockChainBinding((ConstraintLayout) rootView, barrier, check,
          couponLabel, descriptionLabel, divider, imageView, nameLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
