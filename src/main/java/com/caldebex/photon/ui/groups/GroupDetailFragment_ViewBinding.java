/*
 * Wires GroupDetailFragment's view fields to the views of its inflated layout and later clears
 * them. The constructor looks up each id in the source view and assigns the match straight into a
 * package-visible field of the fragment. The required lookups throw if a view is missing or has
 * the wrong type, so the layout must contain every id listed. unbind must run once per binding: it
 * nulls every field and the stored target, and a second call throws IllegalStateException.
 */
package com.caldebex.photon.ui.groups;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.RoundCornerImageView;
import com.kennyc.view.MultiStateView;

public class GroupDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses it to detect a repeated call.
   */
  private GroupDetailFragment target;

  @UiThread
  public GroupDetailFragment_ViewBinding(GroupDetailFragment target, View source) {
    this.target = target;

    // The fields in GroupDetailFragment must not be private, because they are assigned here from
    // outside the class.
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.detail_state_view, "field 'mStateView'", MultiStateView.class);
    target.mRetryBtn = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.no_follow_discover, "field 'mRetryBtn'", Button.class);
    target.mGroupCoverView = Utils.findRequiredViewAsType(source, R.id.group_cover_view, "field 'mGroupCoverView'", RoundCornerImageView.class);
    target.mGroupNameView = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'mGroupNameView'", TextView.class);
    target.mGroupTypeView = Utils.findRequiredViewAsType(source, R.id.group_type, "field 'mGroupTypeView'", TextView.class);
    target.mGroupStatusView = Utils.findRequiredViewAsType(source, R.id.group_status, "field 'mGroupStatusView'", TextView.class);
    target.mGroupCauseLayout = Utils.findRequiredView(source, R.id.group_cause_layout, "field 'mGroupCauseLayout'");
    target.mGroupCauseView = Utils.findRequiredViewAsType(source, R.id.group_error_cause, "field 'mGroupCauseView'", TextView.class);
    target.mGroupSimilarLayout = Utils.findRequiredView(source, R.id.similar_group_layout, "field 'mGroupSimilarLayout'");
    target.mGroupSimilarView = Utils.findRequiredViewAsType(source, R.id.similar_group, "field 'mGroupSimilarView'", TextView.class);
    target.mConsumePixtView = Utils.findRequiredViewAsType(source, R.id.consume_pixt_number, "field 'mConsumePixtView'", TextView.class);
    target.mGroupCreateTimeView = Utils.findRequiredViewAsType(source, R.id.create_group_time, "field 'mGroupCreateTimeView'", TextView.class);
    target.mGroupReSubmit = Utils.findRequiredViewAsType(source, R.id.tbn_resubmit, "field 'mGroupReSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any later unbind call fails fast
    // instead of nulling them again.
    this.target = null;

    // Nulling the view references keeps the fragment from holding a destroyed view tree; fragment
    // code that runs after this point and reads these fields gets null.
    target.mStateView = null;
    target.mRetryBtn = null;
    target.mGroupCoverView = null;
    target.mGroupNameView = null;
    target.mGroupTypeView = null;
    target.mGroupStatusView = null;
    target.mGroupCauseLayout = null;
    target.mGroupCauseView = null;
    target.mGroupSimilarLayout = null;
    target.mGroupSimilarView = null;
    target.mConsumePixtView = null;
    target.mGroupCreateTimeView = null;
    target.mGroupReSubmit = null;
  }
}
