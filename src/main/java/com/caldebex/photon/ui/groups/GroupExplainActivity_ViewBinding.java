package com.caldebex.photon.ui.groups;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvarel.pixbe.R;

/**
 * Binds the group explain screen's views and two click handlers. The activity constructor uses the
 * window's decor view as the root.
 */
public class GroupExplainActivity_ViewBinding implements Unbinder {
    private GroupExplainActivity target;

    private View view2131296425;

    private View view2131297010;

    @UiThread
    public GroupExplainActivity_ViewBinding(GroupExplainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupExplainActivity_ViewBinding(final GroupExplainActivity target, View source) {
        this.target = target;

        View view;
        target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ImageView.class);
        // These ids come from a different R class than back_button. All of them must exist in the
        // inflated layout, or findRequiredView throws.
        target.titleView = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.tv_title, "field 'titleView'", TextView.class);
        target.mExplainContainer = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.fl_create_explain, "field 'mExplainContainer'", FrameLayout.class);
        // The create button is both a field and a click target, so it is found once and then cast.
        // The error label names both uses.
        view = Utils.findRequiredView(source, com.caldebex.photon.R.id.btn_create_group, "field 'mBtnCreateGroup' and method 'onClick'");
        target.mBtnCreateGroup = Utils.castView(view, com.caldebex.photon.R.id.btn_create_group, "field 'mBtnCreateGroup'", Button.class);
        view2131296425 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvBuildNotice = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.tv_build_notice, "field 'mTvBuildNotice'", TextView.class);
        // Same pattern as the create button. The view is kept so that unbind can detach its
        // listener.
        view = Utils.findRequiredView(source, com.caldebex.photon.R.id.image_protocol, "field 'imageProtocol' and method 'onClick'");
        target.imageProtocol = Utils.castView(view, com.caldebex.photon.R.id.image_protocol, "field 'imageProtocol'", ImageView.class);
        view2131297010 = view;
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
        GroupExplainActivity target = this.target;
        // Throws on a second unbind. this.target is nulled before the fields so that any reentry
        // fails too.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backButton = null;
        target.titleView = null;
        target.mExplainContainer = null;
        target.mBtnCreateGroup = null;
        target.mTvBuildNotice = null;
        target.imageProtocol = null;

        // The listeners are removed as well as the fields being cleared, because the anonymous
        // listeners hold a reference to the activity.
        view2131296425.setOnClickListener(null);
        view2131296425 = null;
        view2131297010.setOnClickListener(null);
        view2131297010 = null;
    }
}
