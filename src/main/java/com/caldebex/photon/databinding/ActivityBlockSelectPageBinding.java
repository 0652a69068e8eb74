/*
 * Binds the activity_block_select_page layout to typed fields: two FrameLayout containers and four
 * text views under a LinearLayout root. The inflate methods feed into bind, which resolves the six
 * children in order and either returns a fully populated binding or throws, naming the first
 * missing ID.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ActivityBlockSelectPageBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fmBlock;

  @NonNull
  public final FrameLayout fmNft;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvCheckBlock;

  @NonNull
  public final TextView tvCheckNft;

  @NonNull
  public final TextView tvNft;

  private ActivityBlockSelectPageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fmBlock, @NonNull FrameLayout fmNft, @NonNull TextView tvBlock,
      @NonNull TextView tvCheckBlock, @NonNull TextView tvCheckNft, @NonNull TextView tvNft) {
    this.rootView = rootView;
    this.fmBlock = fmBlock;
    this.fmNft = fmNft;
    this.tvBlock = tvBlock;
    this.tvCheckBlock = tvCheckBlock;
    this.tvCheckNft = tvCheckNft;
    this.tvNft = tvNft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockSelectPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockSelectPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent fixed to false and then adding the view manually gives the
    // same result as attaching in one call, but parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_block_select_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockSelectPageBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup; if tv_check_block is missing, id equals
    // R.id.tv_check_block when the break fires, and that name ends up in the exception message.
    missingId: {
      id = com.valvarel.pixbe.R.id.fm_block;
      FrameLayout fmBlock = rootView.findViewById(id);
      if (fmBlock == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.fm_nft;
      FrameLayout fmNft = rootView.findViewById(id);
      if (fmNft == null) {
        break missingId;
      }

      id = R.id.tv_block;
      TextView tvBlock = rootView.findViewById(id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tv_check_block;
      TextView tvCheckBlock = rootView.findViewById(id);
      if (tvCheckBlock == null) {
        break missingId;
      }

      id = R.id.tv_check_nft;
      TextView tvCheckNft = rootView.findViewById(id);
      if (tvCheckNft == null) {
        break missingId;
      }

      id = R.id.tv_nft;
      TextView tvNft = rootView.findViewById(id);
      if (tvNft == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, and only after all
      // six lookups have succeeded.
      return new ActivityBlockSelectPageBinding((LinearLayout) rootView, fmBlock, fmNft, tvBlock,
          tvCheckBlock, tvCheckNft, tvNft);
    }
    // Built only after a break, so the resource name always belongs to a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
