/*
 * Binds the views of the group-building screen into fields of GroupsBuildActivity and routes
 * clicks from the commit button and the picture layout to the activity's onClick. The constructor
 * looks up each view by id. Butterknife's required-view lookups throw when an id is absent or the
 * view has the wrong type, so a layout change that drops a view fails here rather than later. The
 * two clickable views are also kept in this object so that unbind can detach their listeners after
 * it clears the activity's fields.
 */
package com.caldebex.photon.ui.groups;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valvarel.pixbe.R;

public class GroupsBuildActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private GroupsBuildActivity target;

  /**
   * Picture-layout view, kept only so unbind can remove its click listener; the activity has no
   * field for it.
   */
  private View view1015;

  /**
   * Commit-button view, kept so unbind can remove its click listener in addition to nulling the
   * activity's field.
   */
  private View view1009;

  public GroupsBuildActivity_ViewBinding(GroupsBuildActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public GroupsBuildActivity_ViewBinding(final GroupsBuildActivity target, View source) {
    this.target = target;

    View view;
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ImageView.class);
    target.etInputName = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.interest_groups_build_name, "field 'etInputName'", EditText.class);
    target.tvInputNameNumber = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.interest_groups_build_name_number, "field 'tvInputNameNumber'", TextView.class);
    target.etInputBrief = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.interest_groups_build_brief, "field 'etInputBrief'", EditText.class);
    // Fetched as a plain View first because it serves as both the field and the click source;
    // castView then checks that it is a Button.
    view = Utils.findRequiredView(source, com.caldebex.photon.R.id.interest_groups_build_commit, "field 'btCommitGroupsBuild' and method 'onClick'");
    target.btCommitGroupsBuild = Utils.castView(view, com.caldebex.photon.R.id.interest_groups_build_commit, "field 'btCommitGroupsBuild'", Button.class);
    view1009 = view;
    // The debouncing listener suppresses rapid repeat clicks, so the activity's onClick is not
    // called several times for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivGroupsAvatar = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.setting_groups_build_avatar, "field 'ivGroupsAvatar'", RoundedImageView.class);
    target.viewGroupsObscuration = Utils.findRequiredView(source, com.caldebex.photon.R.id.setting_groups_build_obscuration, "field 'viewGroupsObscuration'");
    target.mTvBuildInfo = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.setting_groups_build_tv, "field 'mTvBuildInfo'", TextView.class);
    target.mIvGroupIcon = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.setting_groups_build_add, "field 'mIvGroupIcon'", ImageView.class);
    target.mBriefLimit = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.groups_brief_limit, "field 'mBriefLimit'", TextView.class);
    target.etInputReason = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.interest_groups_build_reason, "field 'etInputReason'", EditText.class);
    target.tvInputReasonNumber = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.groups_reason_limit, "field 'tvInputReasonNumber'", TextView.class);
    // Bound only for its click; the activity has no field for it, so only view1015 keeps a
    // reference.
    view = Utils.findRequiredView(source, com.caldebex.photon.R.id.pictureLayout, "method 'onClick'");
    view1015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupsBuildActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.etInputName = null;
    target.tvInputNameNumber = null;
    target.etInputBrief = null;
    target.btCommitGroupsBuild = null;
    target.ivGroupsAvatar = null;
    target.viewGroupsObscuration = null;
    target.mTvBuildInfo = null;
    target.mIvGroupIcon = null;
    target.mBriefLimit = null;
    target.etInputReason = null;
    target.tvInputReasonNumber = null;

    // Listeners are removed because the anonymous listeners capture the activity; a view that
    // outlives the binding would otherwise keep it reachable.
    view1009.setOnClickListener(null);
    view1009 = null;
    view1015.setOnClickListener(null);
    view1015 = null;
  }
}
