/*
 * Binds one selectable row of a mention picker: the user's name, an avatar and a check mark whose
 * selected state mirrors the item's isSelect flag.
 */
package com.caldebex.photon.ui.adapter.provider;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.MentionBean;
import com.jess.arms.http.imageloader.glide.GlideArms;

public class MentionUserProvider extends BaseItemProvider<MentionBean, BaseViewHolder> {


    @Override
    public void convert(final BaseViewHolder helper, final MentionBean item, final int position) {
        TextView userName = helper.getView(R.id.item_mention_nickname);
        // With a remark, the text is the nickname followed by the remark in full-width
        // parentheses, e.g. "Tom" and "Tommy" give "Tom（ Tommy ）"; without one, only the nickname
        // shows.
        userName.setText((TextUtils.isEmpty(item.getFollowingRemake()) ?
                item.getNickName() : item.getNickName() + "（ " + item.getFollowingRemake() + " ）"));
        ImageView userAvatar = helper.getView(R.id.item_mention_avatar);
        // An empty URL sets the default avatar directly instead of starting a Glide load.
        // Otherwise Glide loads a circle-cropped image, with the default as both placeholder and
        // error image.
        if (TextUtils.isEmpty(item.getHeaderUrl())) {
            userAvatar.setImageResource(R.drawable.default_avatar);
        } else {
            GlideArms.with(mContext)
                    .load(item.getHeaderUrl())
                    .placeholder(R.drawable.default_avatar)
                    .error(R.drawable.default_avatar)
                    .optionalCircleCrop()
                    .into(userAvatar);
        }

        ImageView ckb = helper.getView(R.id.item_mention_ckb);
        ckb.setSelected(item.isSelect());
    }

    @Override
    public int viewType() {
        return 872;
    }

    @Override
    public int layout() {
        return R.layout.item_mention_user;
    }
}
