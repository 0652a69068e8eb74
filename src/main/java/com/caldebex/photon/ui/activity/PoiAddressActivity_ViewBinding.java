/*
 * Assigns PoiAddressActivity's seven view fields from a root view when constructed and clears them
 * again in unbind. The two constructors differ only in which root is searched.
 */
package com.caldebex.photon.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Written by hand in the shape ButterKnife 10 generates (no annotation processing runs): binds
 * PoiAddressActivity's fields.
 */
public class PoiAddressActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are bound; unbind sets this to null, which marks the binding as cleared.
   */
  private PoiAddressActivity target;

  @UiThread
  public PoiAddressActivity_ViewBinding(PoiAddressActivity target) {
    // Searches the whole window through the decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoiAddressActivity_ViewBinding(PoiAddressActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is missing or the view has
    // another type, so a layout mismatch fails here at bind time.
    target.mToolbar = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mEtKeyword = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.et_keyword, "field 'mEtKeyword'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPbSearch = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.pb_search, "field 'mPbSearch'", ProgressBar.class);
    target.mTvNextStep = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.btn_next_step, "field 'mTvNextStep'", TextView.class);
    target.mTvNoContent = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.tv_no_content, "field 'mTvNoContent'", TextView.class);
  }

  @Override
  public void unbind() {
    PoiAddressActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mToolbar = null;
    target.toolbarTitle = null;
    target.mEtKeyword = null;
    target.mRecyclerView = null;
    target.mPbSearch = null;
    target.mTvNextStep = null;
    target.mTvNoContent = null;
  }
}
