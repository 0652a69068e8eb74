/*
 * Binds the views of the group-creation result screen into the fields of GroupsCreateDoneActivity
 * and clears them again on unbind. Each required lookup throws if its id is missing or the view
 * has the wrong type. No click listeners are set here, because the activity attaches its own in
 * initData.
 */
package com.caldebex.photon.ui.groups;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvarel.pixbe.R;

public class GroupsCreateDoneActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards, which makes a repeated unbind throw.
   */
  private GroupsCreateDoneActivity target;

  public GroupsCreateDoneActivity_ViewBinding(GroupsCreateDoneActivity target) {
    // Searches the whole window by using the decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public GroupsCreateDoneActivity_ViewBinding(GroupsCreateDoneActivity target, View source) {
    this.target = target;

    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ImageView.class);
    target.flowTextView1 = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.initiate_withdraw_title, "field 'flowTextView1'", TextView.class);
    target.flowTextView2 = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.review_withdraw_title, "field 'flowTextView2'", TextView.class);
    target.flowTextView3 = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.complete_withdraw_title, "field 'flowTextView3'", TextView.class);
    target.dateTitle = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.date_title, "field 'dateTitle'", TextView.class);
    target.mGroupNameView = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.group_name, "field 'mGroupNameView'", TextView.class);
    target.mConsumePixtView = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.consume_pixt_number, "field 'mConsumePixtView'", TextView.class);
    target.mGroupCreateTimeView = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.create_group_time, "field 'mGroupCreateTimeView'", TextView.class);
    target.mDownBtn = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.done_btn, "field 'mDownBtn'", Button.class);
  }

  @Override
  public void unbind() {
    GroupsCreateDoneActivity target = this.target;
    // Guards against a double unbind, which would otherwise go unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so the activity no longer holds its layout after
    // teardown.
    target.backButton = null;
    target.flowTextView1 = null;
    target.flowTextView2 = null;
    target.flowTextView3 = null;
    target.dateTitle = null;
    target.mGroupNameView = null;
    target.mConsumePixtView = null;
    target.mGroupCreateTimeView = null;
    target.mDownBtn = null;
  }
}
