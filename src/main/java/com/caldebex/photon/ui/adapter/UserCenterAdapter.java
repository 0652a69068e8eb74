/*
 * Lists user centre menu rows: items of type 0 are titled entries with a left icon, and any other
 * type is a separator row inflated from a different layout. Both types use UserCenterViewHolder,
 * but convert binds only type 0 rows, so separator rows keep their layout as inflated.
 */
package com.caldebex.photon.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldebex.photon.R;
import com.caldebex.photon.model.UserCenterModel;

public class UserCenterAdapter extends BaseQuickAdapter<UserCenterModel, BaseViewHolder> {

    public UserCenterAdapter() {
        super(null);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCenterModel item) {
        if (item.getItemType() == 0) {
            UserCenterViewHolder userCenterViewHolder = (UserCenterViewHolder) helper;

            // The adapter position is shifted down by one before the comparison, so rows at
            // adapter positions 2 and 5 hide their divider and all other rows show it.
            int pos = helper.getAdapterPosition() - 1;
            boolean isVisible = pos == 1 || pos == (4);
            userCenterViewHolder.bindView(item, isVisible);
        }
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_user_item, parent, false);
            return new UserCenterViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_user_line, parent, false);
            return new UserCenterViewHolder(view);
        }
    }

    public static class UserCenterViewHolder extends BaseViewHolder {

        public UserCenterViewHolder(View view) {
            super(view);
        }

        public void bindView(UserCenterModel item, boolean isVisible) {
            TextView itemTitle = (TextView) getView(R.id.user_center_item_title);
            itemTitle.setText(item.title);
            // The icon resource is drawn left of the title at its intrinsic size, and a resource
            // id of 0 draws nothing.
            itemTitle.setCompoundDrawablesWithIntrinsicBounds(item.getImageSource(), 0, 0, 0);
            // When isVisible is true, the divider is hidden.
            getView(R.id.user_center_line).setVisibility(isVisible ? View.GONE : View.VISIBLE);
        }
    }

}
