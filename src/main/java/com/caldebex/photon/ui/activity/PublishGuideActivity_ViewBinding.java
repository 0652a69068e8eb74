/*
 * Binds PublishGuideActivity's publish button and terms checkbox from a root view, writing them
 * into the activity's fields. Button clicks go through a debouncing listener to the activity's
 * onClick. unbind reverses these steps and may run only once.
 */
package com.caldebex.photon.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.LinkCheckBox;

public class PublishGuideActivity_ViewBinding implements Unbinder {
  private PublishGuideActivity target;

  private View btnPublishWorkView;

  public PublishGuideActivity_ViewBinding(PublishGuideActivity target) {
    // The one-argument form uses the window's decor view as the root that is searched for both
    // ids.
    this(target, target.getWindow().getDecorView());
  }

  public PublishGuideActivity_ViewBinding(final PublishGuideActivity target, View source) {
    this.target = target;

    View view;
    // If btn_publish_frist_work is missing, findRequiredView throws an error that quotes this
    // description.
    view = Utils.findRequiredView(source, R.id.btn_publish_frist_work, "field 'btnPublishWork' and method 'onClick'");
    target.btnPublishWork = Utils.castView(view, R.id.btn_publish_frist_work, "field 'btnPublishWork'", Button.class);
    btnPublishWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", LinkCheckBox.class);
  }

  @Override
  public void unbind() {
    PublishGuideActivity target = this.target;
    // target is cleared before anything else, so a second unbind call fails here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPublishWork = null;
    target.cbProtocol = null;

    // The anonymous listener captures target, so removing it stops the button from keeping the
    // activity reachable.
    btnPublishWorkView.setOnClickListener(null);
    btnPublishWorkView = null;
  }
}
