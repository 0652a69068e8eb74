/*
 * Binds the views of the fragment_transfer_detail layout to typed final fields, so a fragment can
 * reach each one without doing its own lookups. The one-argument inflate delegates to the
 * three-argument one, which inflates the layout and hands the root to bind. bind can also be
 * called on its own with a view inflated elsewhere. It looks up eleven child views in a fixed
 * order and stops at the first one not found with a NullPointerException naming that id, so any
 * binding it returns has every field non-null.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.kennyc.view.MultiStateView;

/**
 * Every field is final and set once in the private constructor, so a binding stays tied to the
 * view tree it was built from, and re-inflating needs a new binding.
 */
public final class FragmentTransferDetailBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete NestedScrollView type, the same type
   * bind casts the root view to.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MultiStateView detailStateView;

  @NonNull
  public final View emptyLine;

  @NonNull
  public final TextView transferAccount;

  @NonNull
  public final TextView transferDesc;

  @NonNull
  public final LinearLayout transferDescLayout;

  @NonNull
  public final TextView transferDetailMoney;

  @NonNull
  public final TextView transferDetailMoneyTitle;

  @NonNull
  public final TextView transferOrder;

  @NonNull
  public final TextView transferPlatform;

  @NonNull
  public final TextView transferStatus;

  @NonNull
  public final TextView transferTime;

  private FragmentTransferDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull MultiStateView detailStateView, @NonNull View emptyLine,
      @NonNull TextView transferAccount, @NonNull TextView transferDesc,
      @NonNull LinearLayout transferDescLayout, @NonNull TextView transferDetailMoney,
      @NonNull TextView transferDetailMoneyTitle, @NonNull TextView transferOrder,
      @NonNull TextView transferPlatform, @NonNull TextView transferStatus,
      @NonNull TextView transferTime) {
    this.rootView = rootView;
    this.detailStateView = detailStateView;
    this.emptyLine = emptyLine;
    this.transferAccount = transferAccount;
    this.transferDesc = transferDesc;
    this.transferDescLayout = transferDescLayout;
    this.transferDetailMoney = transferDetailMoney;
    this.transferDetailMoneyTitle = transferDetailMoneyTitle;
    this.transferOrder = transferOrder;
    this.transferPlatform = transferPlatform;
    this.transferStatus = transferStatus;
    this.transferTime = transferTime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false returns the root detached, with no layout params from a
    // parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so a given parent still
    // supplies layout params while the root stays in hand for bind and is added on the next lines.
    View root = inflater.inflate(R.layout.fragment_transfer_detail, parent, false);
    if (attachToParent) {
      // The root is added to the parent before bind runs, so it is already in the parent even if
      // bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each lookup stores its id before searching, and a null result breaks out of this block to
    // the throw below with that id still set. Only the first missing view is reported: if
    // transfer_account and transfer_time are both absent, the message names transfer_account.
    missingId: {
      id = R.id.detail_state_view;
      MultiStateView detailStateView = rootView.findViewById(id);
      if (detailStateView == null) {
        break missingId;
      }

      id = R.id.empty_line;
      View emptyLine = rootView.findViewById(id);
      if (emptyLine == null) {
        break missingId;
      }

      id = R.id.transfer_account;
      TextView transferAccount = rootView.findViewById(id);
      if (transferAccount == null) {
        break missingId;
      }

      id = R.id.transfer_desc;
      TextView transferDesc = rootView.findViewById(id);
      if (transferDesc == null) {
        break missingId;
      }

      id = R.id.transfer_desc_layout;
      LinearLayout transferDescLayout = rootView.findViewById(id);
      if (transferDescLayout == null) {
        break missingId;
      }

      id = R.id.transfer_detail_money;
      TextView transferDetailMoney = rootView.findViewById(id);
      if (transferDetailMoney == null) {
        break missingId;
      }

      id = R.id.transfer_detail_money_title;
      TextView transferDetailMoneyTitle = rootView.findViewById(id);
      if (transferDetailMoneyTitle == null) {
        break missingId;
      }

      id = R.id.transfer_order;
      TextView transferOrder = rootView.findViewById(id);
      if (transferOrder == null) {
        break missingId;
      }

      id = R.id.transfer_platform;
      TextView transferPlatform = rootView.findViewById(id);
      if (transferPlatform == null) {
        break missingId;
      }

      id = R.id.transfer_status;
      TextView transferStatus = rootView.findViewById(id);
      if (transferStatus == null) {
        break missingId;
      }

      id = R.id.transfer_time;
      TextView transferTime = rootView.findViewById(id);
      if (transferTime == null) {
        break missingId;
      }

      // This line is reached only when all eleven lookups succeed. The cast expects the layout
      // root to be a NestedScrollView and throws ClassCastException if bind gets a root of another
      // type.
      return new FragmentTransferDetailBinding((NestedScrollView) rootView, detailStateView,
          emptyLine, transferAccount, transferDesc, transferDescLayout, transferDetailMoney,
          transferDetailMoneyTitle, transferOrder, transferPlatform, transferStatus, transferTime);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
