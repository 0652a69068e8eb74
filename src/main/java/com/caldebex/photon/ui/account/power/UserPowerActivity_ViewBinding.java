/*
 * Attaches the views of UserPowerActivity's layout to that activity's fields and wires three click
 * handlers, then undoes all of it in unbind. The constructor looks up each view by id under the
 * source view and casts it to the field's type, taking ids from two different R classes. The
 * record button, charge button and VIP layout each get a debouncing listener that forwards to
 * target.oncClick. unbind clears every field and those three listeners, and it may run only once
 * per binding.
 */
package com.caldebex.photon.ui.account.power;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.valvarel.pixbe.R;

public class UserPowerActivity_ViewBinding implements Unbinder {
  private UserPowerActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's own field has already been
   * nulled; the same holds for the two fields below.
   */
  private View recordBtnView;

  private View chargeBtnView;

  private View vipLayoutView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public UserPowerActivity_ViewBinding(UserPowerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserPowerActivity_ViewBinding(final UserPowerActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws an IllegalStateException mentioning the quoted
    // description when the id is missing from the layout.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'toolbarTitle'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back'", ImageView.class);
    // Ids here come from com.caldebex.photon.R while others come from the imported
    // com.valvarel.pixbe R, so both resource sets must be present in the inflated layout.
    target.powerPercent = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.user_power_percent, "field 'powerPercent'", TextView.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.current_time, "field 'tvCurrentTime'", TextView.class);
    target.pbCurrentPower = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.user_power_progress, "field 'pbCurrentPower'", ImageView.class);
    // The view is fetched once and reused for the typed field, the saved listener target and the
    // click listener, so all three refer to the same instance.
    View view = Utils.findRequiredView(source, R.id.btn_right, "field 'mConsumeRecordBtn' and method 'oncClick'");
    target.mConsumeRecordBtn = Utils.castView(view, R.id.btn_right, "field 'mConsumeRecordBtn'", TextView.class);
    recordBtnView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed its
    // reset, so a rapid double tap calls oncClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncClick(p0);
      }
    });
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbarLayout_noShadow, "field 'mAppBarLayout'", FrameLayout.class);
    target.mRelaTicket = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.rela_ticket, "field 'mRelaTicket'", LinearLayout.class);
    target.mVoucherCountText = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.voucher_count_text, "field 'mVoucherCountText'", TextView.class);
    target.mVoucherPoweCountText = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.voucher_power_count, "field 'mVoucherPoweCountText'", TextView.class);
    view = Utils.findRequiredView(source, com.caldebex.photon.R.id.charge_power, "field 'mChargeButton' and method 'oncClick'");
    target.mChargeButton = Utils.castView(view, com.caldebex.photon.R.id.charge_power, "field 'mChargeButton'", Button.class);
    chargeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncClick(p0);
      }
    });
    target.mStateView = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.status_view, "field 'mStateView'", MultiStateView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mRetryBtn = Utils.findRequiredViewAsType(source, R.id.no_follow_discover, "field 'mRetryBtn'", Button.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", NestedScrollView.class);
    // Kept as a plain View, with no cast, because the field only needs the base type.
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
    view = Utils.findRequiredView(source, com.caldebex.photon.R.id.viplayout, "field 'mVipLayout' and method 'oncClick'");
    target.mVipLayout = Utils.castView(view, com.caldebex.photon.R.id.viplayout, "field 'mVipLayout'", RelativeLayout.class);
    vipLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncClick(p0);
      }
    });
    target.mVipTitle = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.vip_title, "field 'mVipTitle'", TextView.class);
    target.mVipSubTitle = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.vip_sub_text, "field 'mVipSubTitle'", TextView.class);
    target.mOpenTextView = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.open_now_text, "field 'mOpenTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    UserPowerActivity target = this.target;
    // The target is nulled below, so a second call reaches this guard and fails instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.back = null;
    target.powerPercent = null;
    target.tvCurrentTime = null;
    target.pbCurrentPower = null;
    target.mConsumeRecordBtn = null;
    target.mAppBarLayout = null;
    target.mRelaTicket = null;
    target.mVoucherCountText = null;
    target.mVoucherPoweCountText = null;
    target.mChargeButton = null;
    target.mStateView = null;
    target.mWebView = null;
    target.mRetryBtn = null;
    target.mScrollView = null;
    target.mDivider = null;
    target.mVipLayout = null;
    target.mVipTitle = null;
    target.mVipSubTitle = null;
    target.mOpenTextView = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the activity.
    recordBtnView.setOnClickListener(null);
    recordBtnView = null;
    chargeBtnView.setOnClickListener(null);
    chargeBtnView = null;
    vipLayoutView.setOnClickListener(null);
    vipLayoutView = null;
  }
}
