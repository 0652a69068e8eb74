/*
 * Binds the comment reply screen's views into CommentReplyActivity's fields and forwards clicks on
 * the next-step button to its onClick; unbind later releases them. The one-argument constructor
 * searches the whole window's decor view, so the activity's content must be set before
 * construction. The button is kept in btnNextStepView so that unbind can remove its listener.
 */
package com.caldebex.photon.ui.activity;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.caldebex.photon.R;
import com.caldebex.photon.widget.InterceptFrameLayout;
import com.caldebex.photon.widget.KeyboardInputView;

/**
 * Written by hand in the shape ButterKnife 10 generates (no annotation processing runs): binds
 * CommentReplyActivity's fields and routes the clicks of com.valvarel.pixbe.R.id.btn_next_step to
 * onClick.
 */
public class CommentReplyActivity_ViewBinding implements Unbinder {
  private CommentReplyActivity target;

  private View btnNextStepView;

  @UiThread
  public CommentReplyActivity_ViewBinding(CommentReplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentReplyActivity_ViewBinding(final CommentReplyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class, with the quoted field name in the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.view_toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.viewPost = Utils.findRequiredViewAsType(source, R.id.tv_view_post, "field 'viewPost'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_comment_list, "field 'recyclerView'", RecyclerView.class);
    target.keyboardInputView = Utils.findRequiredViewAsType(source, R.id.fl_keyboard, "field 'keyboardInputView'", KeyboardInputView.class);
    target.interceptFrameLayout = Utils.findRequiredViewAsType(source, R.id.flInterceptFrameLayout, "field 'interceptFrameLayout'", InterceptFrameLayout.class);
    // This id comes from com.valvarel.pixbe.R, while the lookups above use com.caldebex.photon.R.
    view = Utils.findRequiredView(source, com.valvarel.pixbe.R.id.btn_next_step, "method 'onClick'");
    btnNextStepView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommentReplyActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.toolbarTitle = null;
    target.viewPost = null;
    target.recyclerView = null;
    target.keyboardInputView = null;
    target.interceptFrameLayout = null;

    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
  }
}
