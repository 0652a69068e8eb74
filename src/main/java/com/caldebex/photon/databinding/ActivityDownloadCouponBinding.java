/*
 * Maps the activity_download_coupon layout onto fifteen final view fields and a LinearLayout root.
 * Construction goes one way only: inflate creates the tree, bind resolves every id in declaration
 * order, and the private constructor receives the results. Callers therefore cannot build a partly
 * filled binding. A missing id stops bind at that point and is reported by resource name, and
 * later ids are not examined.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;

public final class ActivityDownloadCouponBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView couponProtocol;

  @NonNull
  public final ImageView faqDownloadcoupon;

  @NonNull
  public final ImageView faqVipCoupon;

  @NonNull
  public final LinearLayout llNormalOld;

  @NonNull
  public final LinearLayout llNormalTicket;

  @NonNull
  public final LinearLayout llPayAlipay;

  @NonNull
  public final LinearLayout llPayWechat;

  @NonNull
  public final LinearLayout llVipCoupon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PixSwipeRefreshLayout refreshlayout;

  @NonNull
  public final TextView tipsCoupon;

  @NonNull
  public final TextView totalTicket;

  @NonNull
  public final TextView totalTicketNormal;

  @NonNull
  public final TextView totalVipTicket;

  @NonNull
  public final TextView unableCount;

  /**
   * Private, so instances come only from bind, after all fifteen lookups have returned non-null
   * views.
   */
  private ActivityDownloadCouponBinding(@NonNull LinearLayout rootView,
      @NonNull TextView couponProtocol, @NonNull ImageView faqDownloadcoupon,
      @NonNull ImageView faqVipCoupon, @NonNull LinearLayout llNormalOld,
      @NonNull LinearLayout llNormalTicket, @NonNull LinearLayout llPayAlipay,
      @NonNull LinearLayout llPayWechat, @NonNull LinearLayout llVipCoupon,
      @NonNull RecyclerView recyclerView, @NonNull PixSwipeRefreshLayout refreshlayout,
      @NonNull TextView tipsCoupon, @NonNull TextView totalTicket,
      @NonNull TextView totalTicketNormal, @NonNull TextView totalVipTicket,
      @NonNull TextView unableCount) {
    this.rootView = rootView;
    this.couponProtocol = couponProtocol;
    this.faqDownloadcoupon = faqDownloadcoupon;
    this.faqVipCoupon = faqVipCoupon;
    this.llNormalOld = llNormalOld;
    this.llNormalTicket = llNormalTicket;
    this.llPayAlipay = llPayAlipay;
    this.llPayWechat = llPayWechat;
    this.llVipCoupon = llVipCoupon;
    this.recyclerView = recyclerView;
    this.refreshlayout = refreshlayout;
    this.tipsCoupon = tipsCoupon;
    this.totalTicket = totalTicket;
    this.totalTicketNormal = totalTicketNormal;
    this.totalVipTicket = totalVipTicket;
    this.unableCount = unableCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params for the root, so the
    // root's layout_ attributes do not apply until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout root itself rather than the
    // parent. Bind needs that root as its starting view.
    View root = inflater.inflate(R.layout.activity_download_coupon, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadCouponBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Trace: with coupon_protocol and both faq icons present but ll_normal_old missing, the fourth
    // check breaks out with id set to R.id.ll_normal_old. The remaining eleven lookups never run.
    missingId: {
      id = com.valvarel.pixbe.R.id.coupon_protocol;
      TextView couponProtocol = rootView.findViewById(id);
      if (couponProtocol == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.faq_downloadcoupon;
      ImageView faqDownloadcoupon = rootView.findViewById(id);
      if (faqDownloadcoupon == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.faq_vip_coupon;
      ImageView faqVipCoupon = rootView.findViewById(id);
      if (faqVipCoupon == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.ll_normal_old;
      LinearLayout llNormalOld = rootView.findViewById(id);
      if (llNormalOld == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.ll_normal_ticket;
      LinearLayout llNormalTicket = rootView.findViewById(id);
      if (llNormalTicket == null) {
        break missingId;
      }

      // If an id occurs more than once in the tree, findViewById returns the first match it meets
      // in its traversal.
      id = com.valvarel.pixbe.R.id.ll_pay_alipay;
      LinearLayout llPayAlipay = rootView.findViewById(id);
      if (llPayAlipay == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.ll_pay_wechat;
      LinearLayout llPayWechat = rootView.findViewById(id);
      if (llPayWechat == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.ll_vip_coupon;
      LinearLayout llVipCoupon = rootView.findViewById(id);
      if (llVipCoupon == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.refreshlayout;
      // A view of another class under this id fails with ClassCastException at this assignment and
      // never reaches the missing-view path.
      PixSwipeRefreshLayout refreshlayout = rootView.findViewById(id);
      if (refreshlayout == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tips_coupon;
      TextView tipsCoupon = rootView.findViewById(id);
      if (tipsCoupon == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.total_ticket;
      TextView totalTicket = rootView.findViewById(id);
      if (totalTicket == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.total_ticket_normal;
      TextView totalTicketNormal = rootView.findViewById(id);
      if (totalTicketNormal == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.total_vip_ticket;
      TextView totalVipTicket = rootView.findViewById(id);
      if (totalVipTicket == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.unable_count;
      TextView unableCount = rootView.findViewById(id);
      if (unableCount == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order.
      // Swapping two views of the same type here would still compile but would bind the wrong
      // widgets.
      return new ActivityDownloadCouponBinding((LinearLayout) rootView, couponProtocol,
          faqDownloadcoupon, faqVipCoupon, llNormalOld, llNormalTicket, llPayAlipay, llPayWechat,
          llVipCoupon, recyclerView, refreshlayout, tipsCoupon, totalTicket, totalTicketNormal,
          totalVipTicket, unableCount);
    }
    // The name is resolved through the root's Resources, so the id must belong to resources
    // reachable from that view's context, or getResourceName throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
