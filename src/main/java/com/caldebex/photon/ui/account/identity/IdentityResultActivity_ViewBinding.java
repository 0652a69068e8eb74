/*
 * Binds the result activity's views by id into its fields and routes reverify button clicks to its
 * OnClick method; unbind clears those fields and the listener. The two-argument constructor does
 * the work, while the one-argument form uses the window's decor view, so the content view must
 * already be set. Each lookup throws when its id is absent from the layout or the view has another
 * type, and the field description passed in each call becomes that failure's message.
 */
package com.caldebex.photon.ui.account.identity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldebex.photon.R;

public class IdentityResultActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind call sees this and throws.
   */
  private IdentityResultActivity target;

  /**
   * Kept so unbind can remove the click listener installed on it.
   */
  private View btnReverifyView;

  @UiThread
  public IdentityResultActivity_ViewBinding(IdentityResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityResultActivity_ViewBinding(final IdentityResultActivity target, View source) {
    this.target = target;

    View view;
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.iv_btn_back, "field 'mBtnBack'", ImageView.class);
    target.mLLIdentitySuccess = Utils.findRequiredViewAsType(source, R.id.ll_identity_success, "field 'mLLIdentitySuccess'", LinearLayout.class);
    target.mLLIdentityVerifing = Utils.findRequiredViewAsType(source, R.id.ll_identity_verifing, "field 'mLLIdentityVerifing'", LinearLayout.class);
    target.mLLIdentityFailed = Utils.findRequiredViewAsType(source, R.id.ll_identity_failed, "field 'mLLIdentityFailed'", LinearLayout.class);
    target.mLLNetWorkError = Utils.findRequiredViewAsType(source, R.id.ll_net_work_error, "field 'mLLNetWorkError'", LinearLayout.class);
    target.mTvIdentityName = Utils.findRequiredViewAsType(source, R.id.tv_identity_name, "field 'mTvIdentityName'", TextView.class);
    target.mTvIdentityNumber = Utils.findRequiredViewAsType(source, R.id.tv_identity_number, "field 'mTvIdentityNumber'", TextView.class);
    target.mTvIdentityDes = Utils.findRequiredViewAsType(source, R.id.tv_identity_des, "field 'mTvIdentityDes'", TextView.class);
    // Looked up as a plain View first, because the same view is both cast into the field and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.btn_reverify, "field 'mBtnReverify' and method 'OnClick'");
    target.mBtnReverify = Utils.castView(view, R.id.btn_reverify, "field 'mBtnReverify'", Button.class);
    btnReverifyView = view;
    // The debouncing listener ignores further clicks briefly after one is accepted, so a quick
    // double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // This id comes from the com.valvarel.pixbe resources, not the app's R like the rest.
    target.mBtnReLoad = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.no_follow_discover, "field 'mBtnReLoad'", Button.class);
    target.mBtnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'mBtnComplete'", Button.class);
    target.mBtnIdentityComplete = Utils.findRequiredViewAsType(source, R.id.btn_identity_complete, "field 'mBtnIdentityComplete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentityResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBack = null;
    target.mLLIdentitySuccess = null;
    target.mLLIdentityVerifing = null;
    target.mLLIdentityFailed = null;
    target.mLLNetWorkError = null;
    target.mTvIdentityName = null;
    target.mTvIdentityNumber = null;
    target.mTvIdentityDes = null;
    target.mBtnReverify = null;
    target.mBtnReLoad = null;
    target.mBtnComplete = null;
    target.mBtnIdentityComplete = null;

    // Clearing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    btnReverifyView.setOnClickListener(null);
    btnReverifyView = null;
  }
}
