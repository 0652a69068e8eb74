/*
 * ButterKnife binding that lets the base class bind its fields first, then looks up the state view
 * and the retry button in the source view. unbind clears both fields before the base fields, and
 * calling it twice throws.
 */
package com.caldebex.photon.ui.fragment.post;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.caldebex.photon.R;
import com.kennyc.view.MultiStateView;

public class GroupsPostFragment_ViewBinding extends BaseHomePostFragment_ViewBinding {
  private GroupsPostFragment target;

  public GroupsPostFragment_ViewBinding(GroupsPostFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mStateView = Utils.findRequiredViewAsType(source, R.id.groups_post_status_view, "field 'mStateView'", MultiStateView.class);
    // The retry button's id comes from a different R class than the state view's id.
    target.mRetryBtn = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.no_follow_discover, "field 'mRetryBtn'", Button.class);
  }

  @Override
  public void unbind() {
    GroupsPostFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateView = null;
    target.mRetryBtn = null;

    super.unbind();
  }
}
