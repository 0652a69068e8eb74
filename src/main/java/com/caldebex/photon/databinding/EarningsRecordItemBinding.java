/*
 * Binds eight child views of the earnings_record_item layout under a RelativeLayout root. inflate
 * builds the tree from the layout and passes its root to bind, which looks up each child in a
 * fixed order: createTime first, then the other seven from this package's R. It constructs the
 * binding only when every lookup succeeds. The first id that cannot be found stops the lookups and
 * is named in a NullPointerException.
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
import com.caldebex.photon.widget.RoundCornerImageView;

public final class EarningsRecordItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView earningCoinView;

  @NonNull
  public final FrameLayout earningImageContainer;

  /**
   * Must be a RoundCornerImageView from the com.caldebex.photon.widget package; findViewById's
   * result is cast on assignment, so another type at earnings_image_view throws
   * ClassCastException.
   */
  @NonNull
  public final RoundCornerImageView earningsImageView;

  @NonNull
  public final TextView earningsTitle;

  @NonNull
  public final LinearLayout rightContent;

  @NonNull
  public final TextView settlementStatus;

  @NonNull
  public final ImageView videoMarkView;

  private EarningsRecordItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView createTime, @NonNull TextView earningCoinView,
      @NonNull FrameLayout earningImageContainer,
      @NonNull RoundCornerImageView earningsImageView, @NonNull TextView earningsTitle,
      @NonNull LinearLayout rightContent, @NonNull TextView settlementStatus,
      @NonNull ImageView videoMarkView) {
    this.rootView = rootView;
    this.createTime = createTime;
    this.earningCoinView = earningCoinView;
    this.earningImageContainer = earningImageContainer;
    this.earningsImageView = earningsImageView;
    this.earningsTitle = earningsTitle;
    this.rightContent = rightContent;
    this.settlementStatus = settlementStatus;
    this.videoMarkView = videoMarkView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EarningsRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EarningsRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned; with attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.earnings_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarningsRecordItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is overwritten before every lookup, so after a break it holds the failing lookup's id;
    // the views found before it are dropped.
    missingId: {
      // The create_time id comes from com.valvarel.pixbe.R, unlike the other ids, and must
      // resolve within this layout.
      id = com.valvarel.pixbe.R.id.create_time;
      TextView createTime = rootView.findViewById(id);
      if (createTime == null) {
        break missingId;
      }

      // Reached only when createTime was found; from here on the ids come from this package's R.
      id = R.id.earning_coin_view;
      TextView earningCoinView = rootView.findViewById(id);
      if (earningCoinView == null) {
        break missingId;
      }

      id = R.id.earning_image_container;
      FrameLayout earningImageContainer = rootView.findViewById(id);
      if (earningImageContainer == null) {
        break missingId;
      }

      id = R.id.earnings_image_view;
      RoundCornerImageView earningsImageView = rootView.findViewById(id);
      if (earningsImageView == null) {
        break missingId;
      }

      id = R.id.earnings_title;
      TextView earningsTitle = rootView.findViewById(id);
      if (earningsTitle == null) {
        break missingId;
      }

      id = R.id.right_content;
      LinearLayout rightContent = rootView.findViewById(id);
      if (rightContent == null) {
        break missingId;
      }

      id = R.id.settlement_status;
      TextView settlementStatus = rootView.findViewById(id);
      if (settlementStatus == null) {
        break missingId;
      }

      id = R.id.video_mark_view;
      ImageView videoMarkView = rootView.findViewById(id);
      if (videoMarkView == null) {
        break missingId;
      }

      // All eight views exist at this point; the root must be a RelativeLayout or the cast throws
      // ClassCastException.
      return new EarningsRecordItemBinding((RelativeLayout) rootView, createTime, earningCoinView,
          earningImageContainer, earningsImageView, earningsTitle, rightContent, settlementStatus,
          videoMarkView);
    }
    // Builds the message from the full resource name of the failing id; if these resources do not
    // know the id, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
