/*
 * Binds TagGalleryActivity's layout views into its fields, sends taps on the upload button to its
 * OnClick method, and undoes all of it in unbind.
 */
package com.caldebex.photon.ui.tags;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.valvarel.pixbe.R;

public class TagGalleryActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which uses its null state to detect a second call.
     */
    private TagGalleryActivity target;
    private View tagUploadBtnView;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be
     * set.
     */
    public TagGalleryActivity_ViewBinding(TagGalleryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the view is missing or of the wrong type; the quoted field name only
     * appears in that error message.
     */
    public TagGalleryActivity_ViewBinding(final TagGalleryActivity target, View source) {
        this.target = target;
        target.mBackBtn = Utils.findRequiredView(source, R.id.back_btn, "field 'mBackBtn'");
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.toolbar_layout, "field 'mToolbar'", Toolbar.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mTagNameView = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.tag_gallery_name, "field 'mTagNameView'", TextView.class);
        target.mBtnShare = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.back_share, "field 'mBtnShare'", ImageView.class);
        target.mWorkView = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.tag_gallery_work, "field 'mWorkView'", TextView.class);
        target.mDescView = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.tag_gallery_desc, "field 'mDescView'", TextView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.tag_gallery_view_pager, "field 'mViewPager'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.tag_gallery_tab_layout, "field 'mTabLayout'", TabLayout.class);
        // Kept in a field so unbind can remove its listener.
        View view = Utils.findRequiredView(source, com.caldebex.photon.R.id.tag_upload_btn, "method 'OnClick'");
        this.tagUploadBtnView = view;
        // Debounced, so a rapid second tap is dropped instead of calling OnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    /**
     * A second call throws; otherwise all bound fields are nulled and the click listener is
     * removed, so the view no longer holds this binding or the activity.
     */
    public void unbind() {
        TagGalleryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mBackBtn = null;
            target.mToolbarTitle = null;
            target.mToolbar = null;
            target.mSwipeRefreshLayout = null;
            target.mTagNameView = null;
            target.mBtnShare = null;
            target.mWorkView = null;
            target.mDescView = null;
            target.appBarLayout = null;
            target.mViewPager = null;
            target.mTabLayout = null;
            this.tagUploadBtnView.setOnClickListener(null);
            this.tagUploadBtnView = null;
        }
    }
}
