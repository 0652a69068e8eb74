/*
 * Sets AboutPixbeActivity's toolbar, title and list fields from the layout; unbind sets them back
 * to null and may run only once.
 */
package com.caldebex.photon.ui.about;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.caldebex.photon.R;

/**
 * Written by hand in the shape ButterKnife 10 generates (no annotation processing runs): binds
 * AboutPixbeActivity's fields.
 */
public class AboutPixbeActivity_ViewBinding implements Unbinder {
  private AboutPixbeActivity target;

  @UiThread
  public AboutPixbeActivity_ViewBinding(AboutPixbeActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run before
    // this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutPixbeActivity_ViewBinding(AboutPixbeActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws IllegalStateException naming the field, so
    // layout mismatches show at bind time.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AboutPixbeActivity target = this.target;
    // Clearing target before the fields marks the binding as used, so a second unbind throws
    // instead of doing the work twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.toolbarTitle = null;
    target.mRecyclerView = null;
  }
}
