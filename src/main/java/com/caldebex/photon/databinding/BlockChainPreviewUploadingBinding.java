/*
 * Binds the block-chain preview uploading layout, a ConstraintLayout root with one TextView. bind
 * throws NullPointerException with the resource name when that view is missing, and otherwise
 * wraps the cast root and the text view.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

/**
 * BlockChainPreviewUploadingBinding
 */
public final class BlockChainPreviewUploadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvUploading;

  private BlockChainPreviewUploadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvUploading) {
    this.rootView = rootView;
    this.tvUploading = tvUploading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockChainPreviewUploadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockChainPreviewUploadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.block_chain_preview_uploading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockChainPreviewUploadingBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // The id comes from the com.valvarel.pixbe R class rather than this module's R, and the
      // search still runs only inside rootView.
      id = com.valvarel.pixbe.R.id.tv_uploading;
      TextView tvUploading = rootView.findViewById(id);
      if (tvUploading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new BlockChainPreviewUploadingBinding((ConstraintLayout) rootView, tvUploading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
