package com.caldebex.photon.ui.activity;

import android.view.View;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.caldebex.photon.R;

/**
 * Written by hand in the shape ButterKnife 10 generates (no annotation processing runs): routes the
 * clicks of com.valvarel.pixbe.R.id.btn_next_step to oncClick.
 */
public class LocationCityActivity_ViewBinding implements Unbinder {
  private LocationCityActivity target;

  private View btnNextStepView;

  @UiThread
  public LocationCityActivity_ViewBinding(LocationCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationCityActivity_ViewBinding(final LocationCityActivity target, View source) {
    this.target = target;

    View view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
  }
}
