/*
 * Looks up CreateGroupsNameActivity's views in a root view, stores them in its fields and fails at
 * once if one is missing. It also sends the commit button's clicks to the activity's onClick.
 * unbind clears those fields and the click listener, and it can succeed only once because it nulls
 * the stored target.
 */
package com.caldebex.photon.ui.groups;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.caldebex.photon.R;
import com.caldebex.photon.widget.XEditText;

/**
 * Written by hand in the shape ButterKnife 10 generates (no annotation processing runs):
 * binds CreateGroupsNameActivity's view fields by id and routes the clicks of R.id.setting_groups_name_commit to onClick.
 */
public class CreateGroupsNameActivity_ViewBinding implements Unbinder {
  private CreateGroupsNameActivity target;

  /**
   * Kept so that unbind can remove the click listener after the activity's mNextBtn field has been
   * nulled.
   */
  private View settingGroupsNameCommitView;

  @UiThread
  public CreateGroupsNameActivity_ViewBinding(CreateGroupsNameActivity target) {
    // With no explicit root, views are searched in the window's decor view, so this must run after
    // the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateGroupsNameActivity_ViewBinding(final CreateGroupsNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mGroupsNameTips = Utils.findRequiredViewAsType(source, R.id.setting_groups_name_tips, "field 'mGroupsNameTips'", TextView.class);
    // One lookup serves both the field and the click binding, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.setting_groups_name_commit, "field 'mNextBtn' and method 'onClick'");
    target.mNextBtn = Utils.castView(view, R.id.setting_groups_name_commit, "field 'mNextBtn'", Button.class);
    settingGroupsNameCommitView = view;
    // DebouncingOnClickListener ignores further clicks until a posted reset runs on the main
    // thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etInputName = Utils.findRequiredViewAsType(source, R.id.setting_groups_name_edittext, "field 'etInputName'", XEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateGroupsNameActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.recyclerView = null;
    target.mToolbar = null;
    target.mGroupsNameTips = null;
    target.mNextBtn = null;
    target.etInputName = null;

    // Removing the listener releases the anonymous listener, which holds the activity as target.
    settingGroupsNameCommitView.setOnClickListener(null);
    settingGroupsNameCommitView = null;
  }
}
