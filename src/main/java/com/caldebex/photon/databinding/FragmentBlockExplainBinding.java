/*
 * Binds the fragment_block_explain layout, whose root is a ConstraintLayout, so its ten required
 * children can be used as typed fields. inflate inflates the layout and delegates to bind. bind
 * resolves every ID from the photon R class in a fixed order and builds the instance only when all
 * ten lookups succeed. Otherwise it throws a NullPointerException naming the first missing view.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.UnderLineTextView;

public final class FragmentBlockExplainBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView blockChainBlockHash;

  @NonNull
  public final TextView blockChainBlockHashDetail;

  @NonNull
  public final ImageView blockChainClose;

  /**
   * Kept as the UnderLineTextView widget type, so callers get its own methods without a cast.
   */
  @NonNull
  public final UnderLineTextView blockChainHeight;

  @NonNull
  public final TextView blockChainHeightDetail;

  @NonNull
  public final TextView blockChainImageHash;

  @NonNull
  public final TextView blockChainImageHashDetail;

  @NonNull
  public final TextView blockChainTransactionHash;

  @NonNull
  public final TextView blockChainTransactionHashDetail;

  /**
   * A ConstraintLayout found by ID, held separately from rootView even though the types match.
   */
  @NonNull
  public final ConstraintLayout nomalContainer;

  private FragmentBlockExplainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView blockChainBlockHash, @NonNull TextView blockChainBlockHashDetail,
      @NonNull ImageView blockChainClose, @NonNull UnderLineTextView blockChainHeight,
      @NonNull TextView blockChainHeightDetail, @NonNull TextView blockChainImageHash,
      @NonNull TextView blockChainImageHashDetail, @NonNull TextView blockChainTransactionHash,
      @NonNull TextView blockChainTransactionHashDetail,
      @NonNull ConstraintLayout nomalContainer) {
    this.rootView = rootView;
    this.blockChainBlockHash = blockChainBlockHash;
    this.blockChainBlockHashDetail = blockChainBlockHashDetail;
    this.blockChainClose = blockChainClose;
    this.blockChainHeight = blockChainHeight;
    this.blockChainHeightDetail = blockChainHeightDetail;
    this.blockChainImageHash = blockChainImageHash;
    this.blockChainImageHashDetail = blockChainImageHashDetail;
    this.blockChainTransactionHash = blockChainTransactionHash;
    this.blockChainTransactionHashDetail = blockChainTransactionHashDetail;
    this.nomalContainer = nomalContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlockExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlockExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed, inflate returns the inflated root rather than parent, which bind
    // then searches.
    View root = inflater.inflate(R.layout.fragment_block_explain, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlockExplainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Each of the ten IDs in this block comes from the photon R class.
      id = R.id.block_chain_block_hash;
      TextView blockChainBlockHash = rootView.findViewById(id);
      if (blockChainBlockHash == null) {
        break missingId;
      }

      id = R.id.block_chain_block_hash_detail;
      TextView blockChainBlockHashDetail = rootView.findViewById(id);
      if (blockChainBlockHashDetail == null) {
        break missingId;
      }

      id = R.id.block_chain_close;
      ImageView blockChainClose = rootView.findViewById(id);
      if (blockChainClose == null) {
        break missingId;
      }

      id = R.id.block_chain_height;
      // The lookup's result is assigned to an UnderLineTextView, so a view of another class under
      // this ID fails with ClassCastException rather than being reported as missing.
      UnderLineTextView blockChainHeight = rootView.findViewById(id);
      if (blockChainHeight == null) {
        break missingId;
      }

      id = R.id.block_chain_height_detail;
      TextView blockChainHeightDetail = rootView.findViewById(id);
      if (blockChainHeightDetail == null) {
        break missingId;
      }

      id = R.id.block_chain_image_hash;
      TextView blockChainImageHash = rootView.findViewById(id);
      if (blockChainImageHash == null) {
        break missingId;
      }

      id = R.id.block_chain_image_hash_detail;
      TextView blockChainImageHashDetail = rootView.findViewById(id);
      if (blockChainImageHashDetail == null) {
        break missingId;
      }

      id = R.id.block_chain_transaction_hash;
      TextView blockChainTransactionHash = rootView.findViewById(id);
      if (blockChainTransactionHash == null) {
        break missingId;
      }

      id = R.id.block_chain_transaction_hash_detail;
      TextView blockChainTransactionHashDetail = rootView.findViewById(id);
      if (blockChainTransactionHashDetail == null) {
        break missingId;
      }

      id = R.id.nomal_container;
      ConstraintLayout nomalContainer = rootView.findViewById(id);
      if (nomalContainer == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentBlockExplainBinding((ConstraintLayout) rootView,
          blockChainBlockHash, blockChainBlockHashDetail, blockChainClose, blockChainHeight,
          blockChainHeightDetail, blockChainImageHash, blockChainImageHashDetail,
          blockChainTransactionHash, blockChainTransactionHashDetail, nomalContainer);
    }
    // Example: if only nomal_container is absent, the first nine lookups succeed, the tenth
    // returns null, and the message ends with the resource name for nomal_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
