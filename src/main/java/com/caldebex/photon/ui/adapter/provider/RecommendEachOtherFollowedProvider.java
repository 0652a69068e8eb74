/*
 * Binds a recommended-friend row for view type 2. It uses the same layout as
 * RecommendFollowedProvider but a different type, so the adapter can hold both kinds of row. It
 * shows the avatar, nickname and linked Weibo nickname, switches between a followed marker and a
 * follow view by follow status, and reports row taps to an ItemClickListener.
 */
package com.caldebex.photon.ui.adapter.provider;

import android.text.TextUtils;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.WeiBoFriendsInfo;
import com.caldebex.photon.ui.fragment.recommend.ItemClickListener;
import com.caldebex.photon.widget.shapeview.MultiImageView;

public class RecommendEachOtherFollowedProvider extends BaseItemProvider<WeiBoFriendsInfo, BaseViewHolder> {

    private ItemClickListener mItemClickListener;
    private final RequestOptions mOptions = new RequestOptions()
            .placeholder(R.drawable.default_avatar)
            .error(R.drawable.default_avatar);

    /**
     * Returns this so it can be chained when the provider is registered. It must be called before
     * any row is tapped, because the click lambda calls the listener without a null check.
     */
    public RecommendEachOtherFollowedProvider setItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
        return this;
    }

    @Override
    public void convert(final BaseViewHolder helper, final WeiBoFriendsInfo item, final int position) {
        MultiImageView mAvatarWeibo;
        mAvatarWeibo = helper.getView(R.id.avatar_followed_weibo);
        mAvatarWeibo.showAvatarByUrl(item.getHeaderUrl(), item.getHeaderDcSn());

        helper.setText(R.id.name, item.getNickname());
        // A missing Weibo nickname is replaced by a placeholder string before it is formatted into
        // the label.
        helper.setText(R.id.weiboname, mContext.getString(R.string.weibo_nickname,
                TextUtils.isEmpty(item.getWeiboNickname()) ? mContext.getString(R.string.weibo_no_nickname) : item.getWeiboNickname()));
        // Only status 1 counts as followed; every other value shows the follow view.
        if (item.getFollowStatus() == 1) {
            helper.setVisible(R.id.state_view_followed, true);
            helper.setVisible(com.valvarel.pixbe.R.id.state_view, false);
        } else {
            helper.setVisible(R.id.state_view_followed, false);
            helper.setVisible(com.valvarel.pixbe.R.id.state_view, true);
        }


        // The lambda captures the position given at bind time and replaces any listener left from
        // an earlier bind of a recycled view.
        helper.setOnClickListener(R.id.itemview, v ->
            mItemClickListener.click(position, item)
        );
    }

    @Override
    public int viewType() {
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.item_weiborecommend_followed;
    }
}
