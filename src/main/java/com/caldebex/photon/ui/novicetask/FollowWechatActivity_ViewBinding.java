/*
 * Populates FollowWechatActivity's button, toolbar and title view from a root view and clears them
 * in unbind. The one-argument form searches the activity window's decor view. The activity's
 * initData and callbacks use all three fields, so binding must run before them. A missing id or
 * wrong view type makes the lookup throw, and a second unbind throws.
 */
package com.caldebex.photon.ui.novicetask;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldebex.photon.R;

public class FollowWechatActivity_ViewBinding implements Unbinder {
    private FollowWechatActivity target;

    public FollowWechatActivity_ViewBinding(FollowWechatActivity target) {
        // The decor view includes the layout returned by initView, so all three ids must exist
        // somewhere in that window.
        this(target, target.getWindow().getDecorView());
    }

    public FollowWechatActivity_ViewBinding(FollowWechatActivity target, View source) {
        this.target = target;
        target.mGotoWeChatBtn = Utils.findRequiredViewAsType(source, R.id.goto_wechat_btn, "field 'mGotoWeChatBtn'", Button.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    }

    public void unbind() {
        FollowWechatActivity target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mGotoWeChatBtn = null;
            target.mToolbar = null;
            target.toolbarTitle = null;
        }
    }
}
