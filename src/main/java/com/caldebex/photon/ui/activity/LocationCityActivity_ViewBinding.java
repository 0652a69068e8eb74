/*
 * Binds LocationCityActivity's toolbar, title, next-step button and list into its fields and
 * forwards clicks on that button to oncClick. unbind clears the fields and the click listener.
 */
package com.caldebex.photon.ui.activity;

import android.view.View;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.caldebex.photon.R;

/**
 * Written by hand in the shape ButterKnife 10 generates (no annotation processing runs): binds its fields and routes the
 * clicks of com.valvarel.pixbe.R.id.btn_next_step to oncClick.
 */
public class LocationCityActivity_ViewBinding implements Unbinder {
  private LocationCityActivity target;

  private View btnNextStepView;

  @UiThread
  public LocationCityActivity_ViewBinding(LocationCityActivity target) {
    // Looks the views up in the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationCityActivity_ViewBinding(final LocationCityActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.toolbar, "field 'mToolbar'", androidx.appcompat.widget.Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.toolbar_title, "field 'toolbarTitle'", android.widget.TextView.class);
    // The same btn_next_step view is both the nextStep field and the click source, so unbind
    // releases it twice: once as a field and once as btnNextStepView.
    target.nextStep = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.btn_next_step, "field 'nextStep'", android.widget.TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.recyclerview, "field 'recyclerview'", androidx.recyclerview.widget.RecyclerView.class);
    view = Utils.findRequiredView(source, com.valvarel.pixbe.R.id.btn_next_step, "method 'oncClick'");
    btnNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocationCityActivity target = this.target;
    // Calling unbind twice throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.toolbarTitle = null;
    target.nextStep = null;
    target.recyclerview = null;

    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
  }
}
