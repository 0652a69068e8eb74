/*
 * Links the activity's back button field to the ImageView with id back_btn and clears it on
 * unbind. The one-argument constructor searches the window's decor view, so the content view must
 * already be set when it runs.
 */
package com.caldebex.photon.ui.account.invite;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvarel.pixbe.R;

public class InviteIntroductionActivity_ViewBinding implements Unbinder {
  private InviteIntroductionActivity target;

  @UiThread
  public InviteIntroductionActivity_ViewBinding(InviteIntroductionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteIntroductionActivity_ViewBinding(InviteIntroductionActivity target, View source) {
    this.target = target;

    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'mBackBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteIntroductionActivity target = this.target;
    // Because target is nulled on the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackBtn = null;
  }
}
