/*
 * Binds the views of a message-settings screen to fields of a SettingMessageActivity and routes
 * their events back to it. The constructor looks up each required view under a root view, casts it
 * to the field's widget type and stores it on the target. Every switch gets a checked-change
 * listener that forwards to the target's single onCheckedChanged handler, and two views forward
 * debounced clicks to its OnClick. Each view that carries a listener is also kept in a field of
 * this binder so that unbind, which may run only once per binding, can detach the listener after
 * the target's fields are cleared.
 */
package com.caldebex.photon.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldebex.photon.R;
import com.kennyc.view.MultiStateView;

/**
 * Holds two kinds of state, the bound activity and every view it attached a listener to; both are
 * dropped by unbind.
 */
public class SettingMessageActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses a null value here to detect a second
     * call.
     */
    private SettingMessageActivity target;

    /**
     * Views that received a listener are kept here rather than read back from the target, because
     * unbind nulls the target's fields before it detaches the listeners.
     */
    private View view7f090b1c;
    private View view7f090b1d;
    private View view7f090b16;
    private View view7f090b21;
    private View view7f090b13;
    private View view7f090b1b;
    private View view7f090b1e;
    private View view7f090b12;
    private View view7f09083e;
    private View view7f090b15;
    private View view7f090b1a;
    private View view7f090b19;
    private View view7f090b17;
    private View view7f090b18;
    private View view7f0909c7;

    /**
     * Searches the whole window hierarchy from the decor view, so the activity's layout must
     * already be in its window, or the first required lookup fails.
     */
    public SettingMessageActivity_ViewBinding(SettingMessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each listener-bearing view is looked up once, cast and stored on the target, remembered in
     * this binder, then given its listener; plain views are looked up and cast in one call.
     */
    public SettingMessageActivity_ViewBinding(final SettingMessageActivity target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredView throws when the id is not under source, and the quoted text names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.switch_like_comment, "field 'mSwitchLikeComment' and method 'onCheckedChanged'");
        // castView throws if the found view is not a SwitchCompat, so the layout must use that
        // widget for this id.
        target.mSwitchLikeComment = Utils.castView(view, R.id.switch_like_comment, "field 'mSwitchLikeComment'", SwitchCompat.class);
        view7f090b1c = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // Only the button is passed on and the new checked state is dropped, so the target
                // must tell the switches apart by view and read isChecked itself.
                target.onCheckedChanged(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_new_fans, "field 'mSwitchNewFans' and method 'onCheckedChanged'");
        target.mSwitchNewFans = Utils.castView(view, R.id.switch_new_fans, "field 'mSwitchNewFans'", SwitchCompat.class);
        view7f090b1d = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_follow, "field 'mSwitchFollow' and method 'onCheckedChanged'");
        target.mSwitchFollow = Utils.castView(view, R.id.switch_follow, "field 'mSwitchFollow'", SwitchCompat.class);
        view7f090b16 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_recept, "field 'mSwitchRecept' and method 'onCheckedChanged'");
        target.mSwitchRecept = Utils.castView(view, R.id.switch_recept, "field 'mSwitchRecept'", SwitchCompat.class);
        view7f090b21 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_at_message, "field 'mSwitchAt' and method 'onCheckedChanged'");
        target.mSwitchAt = Utils.castView(view, R.id.switch_at_message, "field 'mSwitchAt'", SwitchCompat.class);
        view7f090b13 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0);
            }
        });
        // MultiStateView gets no listener, so it is only set on the target and not remembered
        // here.
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
        view = Utils.findRequiredView(source, R.id.switch_join_my_group, "field 'mSwitchGroups' and method 'onCheckedChanged'");
        target.mSwitchGroups = Utils.castView(view, R.id.switch_join_my_group, "field 'mSwitchGroups'", SwitchCompat.class);
        view7f090b1b = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_no_disturb, "field 'mSwitchNoDisturb' and method 'onCheckedChanged'");
        target.mSwitchNoDisturb = Utils.castView(view, R.id.switch_no_disturb, "field 'mSwitchNoDisturb'", SwitchCompat.class);
        view7f090b1e = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0);
            }
        });
        // These two toolbar lookups use ids from com.valvarel.pixbe.R rather than the app's own R
        // class, so those ids must resolve to views inside this screen's layout.
        target.mToolbar = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.toolbar_title, "field 'mTvTitle'", TextView.class);
        target.mRlAppNotification = Utils.findRequiredViewAsType(source, R.id.ll_app_notification, "field 'mRlAppNotification'", RelativeLayout.class);
        target.mLLAppNotice = Utils.findRequiredViewAsType(source, R.id.ll_app_notice, "field 'mLLAppNotice'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.switch_app_notification, "field 'scAppNotify' and method 'onCheckedChanged'");
        target.scAppNotify = Utils.castView(view, R.id.switch_app_notification, "field 'scAppNotify'", SwitchCompat.class);
        view7f090b12 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0);
            }
        });
        target.mLLNetworkError = Utils.findRequiredViewAsType(source, R.id.network_error_layout, "field 'mLLNetworkError'", LinearLayout.class);
        // The reload button uses the same com.valvarel.pixbe.R id source as the toolbar and feeds
        // the target's shared OnClick handler.
        view = Utils.findRequiredView(source, com.valvarel.pixbe.R.id.no_follow_discover, "field 'mBtnReLoad' and method 'OnClick'");
        target.mBtnReLoad = Utils.castView(view, com.valvarel.pixbe.R.id.no_follow_discover, "field 'mBtnReLoad'", Button.class);
        view7f09083e = view;
        // DebouncingOnClickListener ignores further debounced clicks until the main thread
        // re-enables them, so a fast double tap calls OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_collection_work_msg, "field 'mCollectionWorkView' and method 'onCheckedChanged'");
        target.mCollectionWorkView = Utils.castView(view, R.id.switch_collection_work_msg, "field 'mCollectionWorkView'", SwitchCompat.class);
        view7f090b15 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_group_mark_re_post, "field 'mGropMarkRePost' and method 'onCheckedChanged'");
        target.mGropMarkRePost = Utils.castView(view, R.id.switch_group_mark_re_post, "field 'mGropMarkRePost'", SwitchCompat.class);
        view7f090b1a = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_gallery_up_or_down, "field 'mGalleryUpDown' and method 'onCheckedChanged'");
        target.mGalleryUpDown = Utils.castView(view, R.id.switch_gallery_up_or_down, "field 'mGalleryUpDown'", SwitchCompat.class);
        view7f090b19 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_gallery_picture_portrait, "field 'mGalleryPicturePortrait' and method 'onCheckedChanged'");
        target.mGalleryPicturePortrait = Utils.castView(view, R.id.switch_gallery_picture_portrait, "field 'mGalleryPicturePortrait'", SwitchCompat.class);
        view7f090b17 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_gallery_portrait, "field 'mGalleryPortrait' and method 'onCheckedChanged'");
        target.mGalleryPortrait = Utils.castView(view, R.id.switch_gallery_portrait, "field 'mGalleryPortrait'", SwitchCompat.class);
        view7f090b18 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0);
            }
        });
        target.mTvNoDisturb = Utils.findRequiredViewAsType(source, R.id.tv_no_disturb, "field 'mTvNoDisturb'", TextView.class);
        target.mNoDisturbLayout = Utils.findRequiredViewAsType(source, R.id.switch_no_disturb_ll, "field 'mNoDisturbLayout'", LinearLayout.class);
        // mSettingPush is a RelativeLayout row that shares OnClick with the reload button, so
        // OnClick must branch on the clicked view.
        view = Utils.findRequiredView(source, R.id.rela_setting_push, "field 'mSettingPush' and method 'OnClick'");
        target.mSettingPush = Utils.castView(view, R.id.rela_setting_push, "field 'mSettingPush'", RelativeLayout.class);
        view7f0909c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    /**
     * Clears the activity's view fields, then removes every listener this binder attached, so the
     * views no longer call into the activity.
     */
    @Override
    public void unbind() {
        // Copying to a local before nulling the field lets the rest of the method work on the
        // activity while any second call sees null and throws.
        SettingMessageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Target fields are nulled first; the listeners are detached after this through this
        // binder's own view fields, since the target's references are already gone.
        target.mSwitchLikeComment = null;
        target.mSwitchNewFans = null;
        target.mSwitchFollow = null;
        target.mSwitchRecept = null;
        target.mSwitchAt = null;
        target.multiStateView = null;
        target.mSwitchGroups = null;
        target.mSwitchNoDisturb = null;
        target.mToolbar = null;
        target.mTvTitle = null;
        target.mRlAppNotification = null;
        target.mLLAppNotice = null;
        target.scAppNotify = null;
        target.mLLNetworkError = null;
        target.mBtnReLoad = null;
        target.mCollectionWorkView = null;
        target.mGropMarkRePost = null;
        target.mGalleryUpDown = null;
        target.mGalleryPicturePortrait = null;
        target.mGalleryPortrait = null;
        target.mTvNoDisturb = null;
        target.mNoDisturbLayout = null;
        target.mSettingPush = null;

        ((CompoundButton) view7f090b1c).setOnCheckedChangeListener(null);
        view7f090b1c = null;
        ((CompoundButton) view7f090b1d).setOnCheckedChangeListener(null);
        view7f090b1d = null;
        ((CompoundButton) view7f090b16).setOnCheckedChangeListener(null);
        view7f090b16 = null;
        ((CompoundButton) view7f090b21).setOnCheckedChangeListener(null);
        view7f090b21 = null;
        ((CompoundButton) view7f090b13).setOnCheckedChangeListener(null);
        view7f090b13 = null;
        ((CompoundButton) view7f090b1b).setOnCheckedChangeListener(null);
        view7f090b1b = null;
        ((CompoundButton) view7f090b1e).setOnCheckedChangeListener(null);
        view7f090b1e = null;
        ((CompoundButton) view7f090b12).setOnCheckedChangeListener(null);
        view7f090b12 = null;
        // The click views were stored as plain View and got listeners through
        // View.setOnClickListener, so no CompoundButton cast is needed to clear them.
        view7f09083e.setOnClickListener(null);
        view7f09083e = null;
        ((CompoundButton) view7f090b15).setOnCheckedChangeListener(null);
        view7f090b15 = null;
        ((CompoundButton) view7f090b1a).setOnCheckedChangeListener(null);
        view7f090b1a = null;
        ((CompoundButton) view7f090b19).setOnCheckedChangeListener(null);
        view7f090b19 = null;
        ((CompoundButton) view7f090b17).setOnCheckedChangeListener(null);
        view7f090b17 = null;
        ((CompoundButton) view7f090b18).setOnCheckedChangeListener(null);
        view7f090b18 = null;
        view7f0909c7.setOnClickListener(null);
        view7f0909c7 = null;
    }
}
