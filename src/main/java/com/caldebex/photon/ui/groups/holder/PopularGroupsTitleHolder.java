/*
 * Shows the popular-groups title with a fixed description. bindView connects its change button to
 * GroupsListener.onChangePopularBtnClick.
 */
package com.caldebex.photon.ui.groups.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.caldebex.photon.R;
import com.caldebex.photon.ui.groups.GroupsListener;

public class PopularGroupsTitleHolder extends BaseViewHolder {

    private GroupsListener mGroupsListener;
    public PopularGroupsTitleHolder(View view) {
        super(view);
        // The description never changes, so it is set once, when the holder is created.
        TextView descTextView = (TextView) getView(R.id.change_des);
        descTextView.setText(R.string.interest_groups_hot);
    }

    public void setGroupsListener(GroupsListener groupsListener) {
        mGroupsListener = groupsListener;
    }

    public void bindView() {
        // The listener is read when the click happens, so setGroupsListener works whether it is
        // called before or after bindView.
        getView(R.id.change_btn).setOnClickListener(v -> {
            if (mGroupsListener != null) {
                mGroupsListener.onChangePopularBtnClick();
            }
        });
    }
}
