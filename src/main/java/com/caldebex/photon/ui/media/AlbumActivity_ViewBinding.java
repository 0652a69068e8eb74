/*
 * Connects an AlbumActivity to its layout. Each view is looked up by id under a root view, cast,
 * and stored in the activity's fields, and four views forward their clicks to the activity's
 * onClick. unbind undoes every field and listener, and it may run only once per binding object.
 */
package com.caldebex.photon.ui.media;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldebex.photon.R;

public class AlbumActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private AlbumActivity target;

    /**
     * These four views are kept only so unbind can detach their click listeners. The last-page
     * button has no field on the activity, so this is the only reference to it.
     */
    private View mBtnNextStepView;
    private View mBtnAlbumPermissionView;
    private View mVipLayoutView;
    private View mBtnLastPageView;

    public AlbumActivity_ViewBinding(AlbumActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public AlbumActivity_ViewBinding(final AlbumActivity target, View source) {
        this.target = target;

        // Each required lookup throws an IllegalStateException, naming the field string, when the
        // id is missing or the view has another type. A layout change therefore fails at bind time
        // instead of leaving a null field.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'mToolbar'", FrameLayout.class);
        target.mTvSelectedAlbum = Utils.findRequiredViewAsType(source, R.id.selected_album, "field 'mTvSelectedAlbum'", TextView.class);
        target.mNoDataContainer = Utils.findRequiredViewAsType(source, R.id.no_data_container, "field 'mNoDataContainer'", FrameLayout.class);
        target.mAlbumContainer = Utils.findRequiredViewAsType(source, R.id.album_container, "field 'mAlbumContainer'", FrameLayout.class);
        View view = Utils.findRequiredView(source, com.valvarel.pixbe.R.id.btn_next_step, "field 'mBtnNextStep' and method 'onClick'");
        target.mBtnNextStep = Utils.castView(view, com.valvarel.pixbe.R.id.btn_next_step, "field 'mBtnNextStep'", TextView.class);
        mBtnNextStepView = view;
        // The debouncing listener drops a click that arrives before the previous click's re-enable
        // has run on the main thread. All four listeners pass the clicked view, so onClick must
        // tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mPermissionContainer = Utils.findRequiredViewAsType(source, R.id.album_permission_container, "field 'mPermissionContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_album_permission, "field 'mBtnAlbumPermission' and method 'onClick'");
        target.mBtnAlbumPermission = Utils.castView(view, R.id.btn_album_permission, "field 'mBtnAlbumPermission'", TextView.class);
        mBtnAlbumPermissionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.viplayout, "field 'vipLayout' and method 'onClick'");
        target.vipLayout = view;
        mVipLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mVipGuideText = Utils.findRequiredViewAsType(source, R.id.viptext, "field 'mVipGuideText'", TextView.class);
        target.mOpenVipText = Utils.findRequiredViewAsType(source, R.id.vipguide_now, "field 'mOpenVipText'", TextView.class);
        // This view only needs a click handler, so no activity field is set for it.
        view = Utils.findRequiredView(source, R.id.btn_last_page, "method 'onClick'");
        mBtnLastPageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AlbumActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes a second unbind fail at the check above instead
        // of touching the activity again.
        this.target = null;

        target.mToolbar = null;
        target.mTvSelectedAlbum = null;
        target.mNoDataContainer = null;
        target.mAlbumContainer = null;
        target.mBtnNextStep = null;
        target.mPermissionContainer = null;
        target.mBtnAlbumPermission = null;
        target.vipLayout = null;
        target.mVipGuideText = null;
        target.mOpenVipText = null;

        // Removing the listeners drops the anonymous classes' hold on the activity in case a view
        // outlives it.
        mBtnNextStepView.setOnClickListener(null);
        mBtnNextStepView = null;
        mBtnAlbumPermissionView.setOnClickListener(null);
        mBtnAlbumPermissionView = null;
        mVipLayoutView.setOnClickListener(null);
        mVipLayoutView = null;
        mBtnLastPageView.setOnClickListener(null);
        mBtnLastPageView = null;
    }
}
