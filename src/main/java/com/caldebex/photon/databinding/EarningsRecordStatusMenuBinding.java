/*
 * Holds typed references to the views of the earnings_record_status_menu layout: a LinearLayout
 * root and six TextViews found by id. Either inflate overload builds the view tree and passes its
 * root to bind, and callers holding an already inflated tree can call bind directly. bind looks up
 * the children in a fixed order and stops at the first one that is absent, throwing with that id's
 * resource name. Once built, the instance holds only final references, so every field stays tied
 * to the tree it was bound from.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class EarningsRecordStatusMenuBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout and handed out through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView recordAllBtn;

  @NonNull
  public final TextView recordGroupConsumptionBtn;

  @NonNull
  public final TextView recordRecordSettledBtn;

  @NonNull
  public final TextView recordSettlingBtn;

  @NonNull
  public final TextView recordWithdrawBtn;

  private EarningsRecordStatusMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView recordAllBtn,
      @NonNull TextView recordGroupConsumptionBtn, @NonNull TextView recordRecordSettledBtn,
      @NonNull TextView recordSettlingBtn, @NonNull TextView recordWithdrawBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.recordAllBtn = recordAllBtn;
    this.recordGroupConsumptionBtn = recordGroupConsumptionBtn;
    this.recordRecordSettledBtn = recordRecordSettledBtn;
    this.recordSettlingBtn = recordSettlingBtn;
    this.recordWithdrawBtn = recordWithdrawBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EarningsRecordStatusMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EarningsRecordStatusMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here and done below with addView, so inflate returns the layout's
    // own root rather than the parent it returns when attaching, and bind always gets the right
    // view.
    View root = inflater.inflate(R.layout.earnings_record_status_menu, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarningsRecordStatusMenuBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return and reaching the
    // throw with id still set to that lookup; if record_settling_btn is absent, the first four
    // lookups pass and the message names record_settling_btn.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.record_all_btn;
      TextView recordAllBtn = rootView.findViewById(id);
      if (recordAllBtn == null) {
        break missingId;
      }

      id = R.id.record_group_consumption_btn;
      TextView recordGroupConsumptionBtn = rootView.findViewById(id);
      if (recordGroupConsumptionBtn == null) {
        break missingId;
      }

      id = R.id.record_record_settled_btn;
      TextView recordRecordSettledBtn = rootView.findViewById(id);
      if (recordRecordSettledBtn == null) {
        break missingId;
      }

      id = R.id.record_settling_btn;
      TextView recordSettlingBtn = rootView.findViewById(id);
      if (recordSettlingBtn == null) {
        break missingId;
      }

      id = R.id.record_withdraw_btn;
      TextView recordWithdrawBtn = rootView.findViewById(id);
      if (recordWithdrawBtn == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; a root that is not a LinearLayout makes
      // the cast throw ClassCastException.
      return new EarningsRecordStatusMenuBinding((LinearLayout) rootView, cancelBtn, recordAllBtn,
          recordGroupConsumptionBtn, recordRecordSettledBtn, recordSettlingBtn, recordWithdrawBtn);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
