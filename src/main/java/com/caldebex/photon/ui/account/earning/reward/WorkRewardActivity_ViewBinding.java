/*
 * Binds WorkRewardActivity's views. The base binding runs first, then each view is found by id in
 * the source view, the window decor view by default, and set on the activity's fields. unbind
 * clears those fields before the base ones.
 */
package com.caldebex.photon.ui.account.earning.reward;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.valvarel.pixbe.R;

public class WorkRewardActivity_ViewBinding extends BaseRewardActivity_ViewBinding {
  private WorkRewardActivity target;

  @UiThread
  public WorkRewardActivity_ViewBinding(WorkRewardActivity target) {
    // Without an explicit source, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkRewardActivity_ViewBinding(WorkRewardActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required, so a layout without one of these ids fails during binding instead
    // of leaving a null field.
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'mBackBtn'", ImageView.class);
    target.mLineView = Utils.findRequiredView(source, com.caldebex.photon.R.id.line_view, "field 'mLineView'");
    target.mActionBarLayout = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.actionbar_layout, "field 'mActionBarLayout'", RelativeLayout.class);
    target.mRaiders = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.works_earnings_raiders, "field 'mRaiders'", TextView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkRewardActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackBtn = null;
    target.mLineView = null;
    target.mActionBarLayout = null;
    target.mRaiders = null;
    target.toolbar_title = null;

    super.unbind();
  }
}
