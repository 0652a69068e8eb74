/*
 * ButterKnife binding for UserCenterNoLoginFragment. The constructor finds three views by id in
 * source, the list, the setting notice and the scan icon, and assigns them to the target's fields.
 * setUpViews in the fragment depends on those fields being set. unbind clears the fields and the
 * target.
 */
package com.caldebex.photon.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldebex.photon.R;

public class UserCenterNoLoginFragment_ViewBinding implements Unbinder {
  private UserCenterNoLoginFragment target;

  public UserCenterNoLoginFragment_ViewBinding(UserCenterNoLoginFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.user_center_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // Bound as a plain View, since only its visibility is changed.
    target.mSettingNotice = Utils.findRequiredView(source, R.id.user_setting_notice, "field 'mSettingNotice'");
    target.scanView = Utils.findRequiredViewAsType(source, R.id.user_center_scan, "field 'scanView'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserCenterNoLoginFragment target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSettingNotice = null;
    target.scanView = null;
  }
}
