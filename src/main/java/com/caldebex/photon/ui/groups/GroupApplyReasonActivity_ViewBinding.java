/*
 * Looks up GroupApplyReasonActivity's views by id under the given root, the window's decor view by
 * default, and stores them in the activity's fields; ButterKnife throws if a required view is
 * missing or of the wrong type. unbind clears those fields and may run only once, since target is
 * set to null first and a second call throws IllegalStateException.
 */
package com.caldebex.photon.ui.groups;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvarel.pixbe.R;

public class GroupApplyReasonActivity_ViewBinding implements Unbinder {
  private GroupApplyReasonActivity target;

  public GroupApplyReasonActivity_ViewBinding(GroupApplyReasonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupApplyReasonActivity_ViewBinding(GroupApplyReasonActivity target, View source) {
    this.target = target;

    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ImageView.class);
    target.etInputReason = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.interest_groups_apply_reason, "field 'etInputReason'", EditText.class);
    target.tvInputReasonNumber = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.groups_reason_limit, "field 'tvInputReasonNumber'", TextView.class);
    target.commitButton = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.interest_groups_apply_commit, "field 'commitButton'", Button.class);
  }

  @Override
  public void unbind() {
    GroupApplyReasonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.etInputReason = null;
    target.tvInputReasonNumber = null;
    target.commitButton = null;
  }
}
