/*
 * Binds one InviteRecordInfo per row of the invite_record_item layout. BaseQuickAdapter calls
 * convert for each visible row, and the context given at construction formats the coin text.
 */
package com.caldebex.photon.ui.account.invite;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.InviteRecordInfo;
import com.caldebex.photon.widget.shapeview.MultiImageView;

/**
 * Rows of the invite record list: avatar, account, earned coins and description of each invited
 * friend.
 */
class InviteRecordAdapter extends BaseQuickAdapter<InviteRecordInfo, BaseViewHolder> {
    InviteRecordAdapter(Context context) {
        super(R.layout.invite_record_item);
        // convert reads mContext for getString, so the context must be set before any row binds.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteRecordInfo item) {
        helper.setText(R.id.invite_account_view, item.getAccount());
        // The coin value is passed as the format argument of invite_record_coin, so the string
        // resource decides how the number is shown.
        helper.setText(R.id.invite_coin_view, mContext.getString(R.string.invite_record_coin, item.getCoin()));
        helper.setText(R.id.invite_des_view, item.getDes());
        MultiImageView avatar = helper.getView(R.id.user_avatar_view);
        avatar.showAvatarByUrl(item.getAvatar(), null);
    }
}
