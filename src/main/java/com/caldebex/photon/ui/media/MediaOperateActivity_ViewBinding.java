/*
 * Binds MediaOperateActivity's tab layout and view pager, from the window's decor view or a given
 * root, into the activity's fields. Binding throws at once if either id is missing or has another
 * type.
 */
package com.caldebex.photon.ui.media;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.MediaOperateViewPager;
import com.google.android.material.tabs.TabLayout;

public class MediaOperateActivity_ViewBinding implements Unbinder {
    private MediaOperateActivity target;

    public MediaOperateActivity_ViewBinding(MediaOperateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MediaOperateActivity_ViewBinding(MediaOperateActivity target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tb_bottom_album, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_media_operate, "field 'mViewPager'", MediaOperateViewPager.class);
    }

    @Override
    public void unbind() {
        MediaOperateActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a second unbind throw at the check above instead of clearing
        // the fields again.
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
