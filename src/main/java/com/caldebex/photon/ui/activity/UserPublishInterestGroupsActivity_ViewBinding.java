package com.caldebex.photon.ui.activity;

import android.view.View;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.caldebex.photon.R;

/**
 * Written by hand in the shape ButterKnife 10 generates (no annotation processing runs): routes the
 * clicks of R.id.done to onClick.
 */
public class UserPublishInterestGroupsActivity_ViewBinding implements Unbinder {
  private UserPublishInterestGroupsActivity target;

  private View doneView;

  @UiThread
  public UserPublishInterestGroupsActivity_ViewBinding(UserPublishInterestGroupsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPublishInterestGroupsActivity_ViewBinding(final UserPublishInterestGroupsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.done, "method 'onClick'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserPublishInterestGroupsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    doneView.setOnClickListener(null);
    doneView = null;
  }
}
