/*
 * Binds TelBookFragment's five view fields by id from the inflated root and clears them again on
 * unbind.
 */
package com.caldebex.photon.ui.account.recommend;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldebex.photon.R;
import com.kennyc.view.MultiStateView;

public class TelBookFragment_ViewBinding implements Unbinder {
    private TelBookFragment target;

    @UiThread
    public TelBookFragment_ViewBinding(TelBookFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
        // another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'mRecyclerView'", RecyclerView.class);
        target.mStatusView = Utils.findRequiredViewAsType(source, R.id.recommend_state_view, "field 'mStatusView'", MultiStateView.class);
        target.mEmptyViewPermission = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyViewPermission'", LinearLayout.class);
        target.mTvPermissionOpen = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.permission_open, "field 'mTvPermissionOpen'", TextView.class);
        target.mServerDataLocalEmpty = Utils.findRequiredViewAsType(source, R.id.server_data_local_empty_layout, "field 'mServerDataLocalEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TelBookFragment target = this.target;
        // A second unbind throws because target has already been cleared; the fragment fields are
        // nulled so views aren't held after unbinding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mStatusView = null;
        target.mEmptyViewPermission = null;
        target.mTvPermissionOpen = null;
        target.mServerDataLocalEmpty = null;
    }
}
