package com.caldebex.photon.ui.account.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Written by hand in the shape ButterKnife 10 generates (no annotation processing runs): binds
 * RegistRecommendActivity's fields and the back button's click.
 */
public class RegistRecommendActivity_ViewBinding implements Unbinder {
  private RegistRecommendActivity target;

  private View btnBackView;

  @UiThread
  public RegistRecommendActivity_ViewBinding(RegistRecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistRecommendActivity_ViewBinding(final RegistRecommendActivity target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, com.valvarel.pixbe.R.id.btn_back, "field 'mBtnBack' and method 'onClick'");
    target.mBtnBack = Utils.castView(view, com.valvarel.pixbe.R.id.btn_back, "field 'mBtnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBtnChange = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.btn_change, "field 'mBtnChange'", TextView.class);
  }

  @Override
  public void unbind() {
    RegistRecommendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBack = null;
    target.mBtnChange = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
