/*
 * Binds four views from the fragment's layout into BaseHomePostFragment fields, and clears them
 * again on unbind. findRequiredViewAsType throws if an id is missing or its view has the wrong
 * type; the quoted field name appears in that error message. Subclasses such as
 * FollowPostFragment_ViewBinding call this constructor before binding their own views, and call
 * this unbind after clearing them.
 */
package com.caldebex.photon.ui.fragment.post;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldebex.photon.widget.InterceptFrameLayout;
import com.caldebex.photon.widget.KeyboardInputView;
import com.valvarel.pixbe.R;

public class BaseHomePostFragment_ViewBinding implements Unbinder {
  private BaseHomePostFragment target;

  public BaseHomePostFragment_ViewBinding(BaseHomePostFragment target, View source) {
    this.target = target;

    // This id comes from the imported com.valvarel.pixbe.R. The three below are qualified with
    // com.caldebex.photon.R.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.post_refresh_view, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.post_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.interceptFrameLayout = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.keyboard_interceptor, "field 'interceptFrameLayout'", InterceptFrameLayout.class);
    target.keyboardInputView = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.keyboard_input_view, "field 'keyboardInputView'", KeyboardInputView.class);
  }

  @Override
  public void unbind() {
    BaseHomePostFragment target = this.target;
    if (target == null) {
      // A second unbind throws, because target was nulled by the first one.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the reference first keeps the fragment from being reachable through this binding.
    this.target = null;

    target.swipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.interceptFrameLayout = null;
    target.keyboardInputView = null;
  }
}
