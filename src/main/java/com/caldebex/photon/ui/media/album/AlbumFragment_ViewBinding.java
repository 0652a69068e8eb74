/*
 * Connects AlbumFragment's view fields to views in the inflated layout and forwards clicks on the
 * next-step, permission and back buttons to the fragment's onClick. The constructor fills the
 * fields and attaches the listeners, and unbind reverses both. unbind may run only once per
 * binding.
 */
package com.caldebex.photon.ui.media.album;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldebex.photon.R;

public class AlbumFragment_ViewBinding implements Unbinder {
  private AlbumFragment target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View btnNextStepView;
  private View btnAlbumPermissionView;
  private View btnLastPageView;

  @UiThread
  public AlbumFragment_ViewBinding(final AlbumFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is absent from the
    // layout or the view has the wrong type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'mToolbar'", FrameLayout.class);
    target.mTvSelectedAlbum = Utils.findRequiredViewAsType(source, R.id.selected_album, "field 'mTvSelectedAlbum'", TextView.class);
    target.mNoDataContainer = Utils.findRequiredViewAsType(source, R.id.no_data_container, "field 'mNoDataContainer'", FrameLayout.class);
    target.mAlbumContainer = Utils.findRequiredViewAsType(source, R.id.album_container, "field 'mAlbumContainer'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, com.valvarel.pixbe.R.id.btn_next_step, "field 'mBtnNextStep' and method 'onClick'");
    target.mBtnNextStep = Utils.castView(view, com.valvarel.pixbe.R.id.btn_next_step, "field 'mBtnNextStep'", TextView.class);
    btnNextStepView = view;
    // DebouncingOnClickListener drops clicks that arrive right after another one, so a quick
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPermissionContainer = Utils.findRequiredViewAsType(source, R.id.album_permission_container, "field 'mPermissionContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_album_permission, "field 'mBtnAlbumPermission' and method 'onClick'");
    target.mBtnAlbumPermission = Utils.castView(view, R.id.btn_album_permission, "field 'mBtnAlbumPermission'", TextView.class);
    btnAlbumPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field and is looked up only to bind its click.
    view = Utils.findRequiredView(source, R.id.btn_last_page, "method 'onClick'");
    btnLastPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumFragment target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvSelectedAlbum = null;
    target.mNoDataContainer = null;
    target.mAlbumContainer = null;
    target.mBtnNextStep = null;
    target.mPermissionContainer = null;
    target.mBtnAlbumPermission = null;

    // The listeners are removed so that the views stop holding a reference to the fragment after
    // unbinding.
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
    btnAlbumPermissionView.setOnClickListener(null);
    btnAlbumPermissionView = null;
    btnLastPageView.setOnClickListener(null);
    btnLastPageView = null;
  }
}
