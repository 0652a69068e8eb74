/*
 * Wraps the views of the income detail layout so callers reach each child through a typed final
 * field instead of repeated lookups. The inflate methods build the view tree from the layout
 * resource and hand its root to bind. bind finds every required child by ID, in a fixed order, and
 * passes them all to the private constructor. If any child is absent, no binding is made and bind
 * throws a NullPointerException naming the first missing ID. Callers then use getRoot as the
 * content view and the public fields to fill in texts, images and the state view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.DynamicHeightImageView;
import com.kennyc.view.MultiStateView;

/**
 * Holds one reference per required child plus the root. Every field is final and set once by the
 * constructor, so a binding always reflects the tree it was bound to.
 */
public final class ActivityIncomeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView blockDetail;

  @NonNull
  public final ConstraintLayout blockLayout;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView divideMoney;

  @NonNull
  public final TextView endtime;

  @NonNull
  public final ConstraintLayout endtimeLayout;

  @NonNull
  public final DynamicHeightImageView image;

  @NonNull
  public final ImageView ivFaq;

  @NonNull
  public final ImageView ivThirdPartyFaq;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView norms;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final ConstraintLayout packagelayouy;

  @NonNull
  public final TextView packagetype;

  @NonNull
  public final TextView protocolType;

  @NonNull
  public final TextView serviceMoney;

  @NonNull
  public final ConstraintLayout specLayout;

  @NonNull
  public final MultiStateView stateview;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView taxMoney;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvStatusTitle;

  /**
   * Private so that instances come only from bind, which has already checked that each argument
   * was found. The parameter order must match the argument order in bind's return statement, since
   * many parameters share the type TextView and a swap would still compile.
   */
  private ActivityIncomeDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView blockDetail,
      @NonNull ConstraintLayout blockLayout, @NonNull TextView createTime,
      @NonNull TextView divideMoney, @NonNull TextView endtime,
      @NonNull ConstraintLayout endtimeLayout, @NonNull DynamicHeightImageView image,
      @NonNull ImageView ivFaq, @NonNull ImageView ivThirdPartyFaq, @NonNull TextView money,
      @NonNull TextView norms, @NonNull TextView orderNum, @NonNull ConstraintLayout packagelayouy,
      @NonNull TextView packagetype, @NonNull TextView protocolType, @NonNull TextView serviceMoney,
      @NonNull ConstraintLayout specLayout, @NonNull MultiStateView stateview,
      @NonNull TextView status, @NonNull TextView taxMoney, @NonNull TextView tvMoney,
      @NonNull TextView tvStatusTitle) {
    this.rootView = rootView;
    this.blockDetail = blockDetail;
    this.blockLayout = blockLayout;
    this.createTime = createTime;
    this.divideMoney = divideMoney;
    this.endtime = endtime;
    this.endtimeLayout = endtimeLayout;
    this.image = image;
    this.ivFaq = ivFaq;
    this.ivThirdPartyFaq = ivThirdPartyFaq;
    this.money = money;
    this.norms = norms;
    this.orderNum = orderNum;
    this.packagelayouy = packagelayouy;
    this.packagetype = packagetype;
    this.protocolType = protocolType;
    this.serviceMoney = serviceMoney;
    this.specLayout = specLayout;
    this.stateview = stateview;
    this.status = status;
    this.taxMoney = taxMoney;
    this.tvMoney = tvMoney;
    this.tvStatusTitle = tvStatusTitle;
  }

  /**
   * Returns the LinearLayout that bind received, the top of the inflated layout; a caller passes
   * this to setContentView or adds it to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent, so the root's layout parameters are not resolved
   * against any container and nothing is attached.
   */
  @NonNull
  public static ActivityIncomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent is used only to generate
    // layout parameters and attaching is done explicitly by addView. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_income_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomeDetailBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup returned null, which the message below reports.
    int id;
    // Each step stores the ID, looks up the view and breaks out of this block on null; only
    // reaching the end of the block returns a binding. For example, if block_detail and
    // block_layout are found but create_time is not, the break leaves id equal to the create_time
    // ID and the later lookups never run.
    missingId: {
      id = com.valvarel.pixbe.R.id.block_detail;
      TextView blockDetail = rootView.findViewById(id);
      if (blockDetail == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.block_layout;
      ConstraintLayout blockLayout = rootView.findViewById(id);
      if (blockLayout == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.create_time;
      TextView createTime = rootView.findViewById(id);
      if (createTime == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.divide_money;
      TextView divideMoney = rootView.findViewById(id);
      if (divideMoney == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.endtime;
      TextView endtime = rootView.findViewById(id);
      if (endtime == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.endtime_layout;
      ConstraintLayout endtimeLayout = rootView.findViewById(id);
      if (endtimeLayout == null) {
        break missingId;
      }

      // The image ID is taken from a different R class than its neighbours; the lookup succeeds
      // only if that ID is the one assigned to the image view in this layout.
      id = com.jess.arms.R.id.image;
      DynamicHeightImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.iv_faq;
      ImageView ivFaq = rootView.findViewById(id);
      if (ivFaq == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.iv_third_party_faq;
      ImageView ivThirdPartyFaq = rootView.findViewById(id);
      if (ivThirdPartyFaq == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.norms;
      TextView norms = rootView.findViewById(id);
      if (norms == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.order_num;
      TextView orderNum = rootView.findViewById(id);
      if (orderNum == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.packagelayouy;
      ConstraintLayout packagelayouy = rootView.findViewById(id);
      if (packagelayouy == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.packagetype;
      TextView packagetype = rootView.findViewById(id);
      if (packagetype == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.protocol_type;
      TextView protocolType = rootView.findViewById(id);
      if (protocolType == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.service_money;
      TextView serviceMoney = rootView.findViewById(id);
      if (serviceMoney == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.spec_layout;
      ConstraintLayout specLayout = rootView.findViewById(id);
      if (specLayout == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.stateview;
      MultiStateView stateview = rootView.findViewById(id);
      if (stateview == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tax_money;
      TextView taxMoney = rootView.findViewById(id);
      if (taxMoney == null) {
        break missingId;
      }

      // These last two IDs come from the local R class while the others use com.valvarel.pixbe.R;
      // both must name the IDs in the inflated layout.
      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_status_title;
      TextView tvStatusTitle = rootView.findViewById(id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; a root of another type
      // raises ClassCastException here even after every child was found.
      return new ActivityIncomeDetailBinding((LinearLayout) rootView, blockDetail, blockLayout,
          createTime, divideMoney, endtime, endtimeLayout, image, ivFaq, ivThirdPartyFaq, money,
          norms, orderNum, packagelayouy, packagetype, protocolType, serviceMoney, specLayout,
          stateview, status, taxMoney, tvMoney, tvStatusTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form, so a missing status view is reported by its resource name rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
