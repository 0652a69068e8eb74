/*
 * Binds VideoEditorActivity's view pager, tab layout and GL surface view from a source view, and
 * sends clicks on the next-step and back buttons to the activity's onClick. unbind undoes all of
 * it. The one-argument constructor uses the activity window's decor view as the source. unbind may
 * run only once: it clears target first, so a second call throws.
 */
package com.caldebex.photon.ui.media.video.editor;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldebex.photon.R;
import com.caldebex.photon.ui.media.SquareGLSurfaceView;
import com.caldebex.photon.widget.MediaOperateViewPager;
import com.google.android.material.tabs.TabLayout;

public class VideoEditorActivity_ViewBinding implements Unbinder {
    private VideoEditorActivity target;
    /**
     * Button views are kept so unbind can detach their listeners.
     */
    private View nextStepView;
    private View backBtnView;

    public VideoEditorActivity_ViewBinding(VideoEditorActivity target) {
        // The decor view covers the whole window, so the content view must already be set before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public VideoEditorActivity_ViewBinding(final VideoEditorActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_video_editor, "field 'mViewPager'", MediaOperateViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.bottom_video_editor, "field 'mTabLayout'", TabLayout.class);
        target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.sv_video_editor, "field 'mSurfaceView'", SquareGLSurfaceView.class);
        View view = Utils.findRequiredView(source, com.valvarel.pixbe.R.id.btn_next_step, "method 'onClick'");
        this.nextStepView = view;
        // The debouncing listener makes a rapid double tap reach target.onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.valvarel.pixbe.R.id.back_btn, "method 'onClick'");
        this.backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    public void unbind() {
        VideoEditorActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mViewPager = null;
            target.mTabLayout = null;
            target.mSurfaceView = null;
            // Removing the listeners drops the anonymous classes' references to the activity.
            this.nextStepView.setOnClickListener(null);
            this.nextStepView = null;
            this.backBtnView.setOnClickListener(null);
            this.backBtnView = null;
        }
    }
}
