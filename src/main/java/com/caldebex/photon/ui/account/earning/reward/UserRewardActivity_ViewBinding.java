/*
 * Binds UserRewardActivity's toolbar and title views on top of the bindings made by
 * BaseRewardActivity_ViewBinding, and clears them again in unbind.
 */
package com.caldebex.photon.ui.account.earning.reward;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.internal.Utils;
import com.caldebex.photon.R;

/**
 * Written by hand in the shape ButterKnife 10 generates (no annotation processing runs): binds
 * UserRewardActivity's fields.
 */
public class UserRewardActivity_ViewBinding extends BaseRewardActivity_ViewBinding {
  private UserRewardActivity target;

  @UiThread
  public UserRewardActivity_ViewBinding(UserRewardActivity target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserRewardActivity_ViewBinding(UserRewardActivity target, View source) {
    // The base binding runs first, so its fields are bound before this class's.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    UserRewardActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.toolbarTitle = null;

    // This class clears its own fields before the base clears its fields, the reverse of the
    // binding order.
    super.unbind();
  }
}
