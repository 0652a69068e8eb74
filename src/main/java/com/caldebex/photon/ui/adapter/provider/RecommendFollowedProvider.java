/*
 * Binds a recommended-friend row for view type 1 from a WeiBoFriendsInfo: avatar, nickname, linked
 * Weibo nickname and a followed or follow indicator, with row taps passed to an ItemClickListener.
 * Its layout and binding steps are the same as RecommendEachOtherFollowedProvider's; only the view
 * type differs.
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

public class RecommendFollowedProvider extends BaseItemProvider<WeiBoFriendsInfo, BaseViewHolder> {

    private ItemClickListener mItemClickListener;
    private final RequestOptions mOptions = new RequestOptions()
            .placeholder(R.drawable.default_avatar)
            .error(R.drawable.default_avatar);

    /**
     * Chainable setter. Set it before rows can be tapped, since the click handler calls the
     * listener without checking for null.
     */
    public RecommendFollowedProvider setItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
        return this;
    }

    @Override
    public void convert(final BaseViewHolder helper, final WeiBoFriendsInfo item, final int position) {
        MultiImageView mAvatarWeibo;
        mAvatarWeibo = helper.getView(R.id.avatar_followed_weibo);
        mAvatarWeibo.showAvatarByUrl(item.getHeaderUrl(), item.getHeaderDcSn());

        helper.setText(R.id.name, item.getNickname());
        // The Weibo nickname falls back to a placeholder string when it is empty or null, and
        // either one then goes through the same format resource.
        helper.setText(R.id.weiboname, mContext.getString(R.string.weibo_nickname,
                TextUtils.isEmpty(item.getWeiboNickname()) ? mContext.getString(R.string.weibo_no_nickname) : item.getWeiboNickname()));
        // Status 1 shows the followed marker and hides the follow view; any other status does the
        // reverse, so a recycled row never shows both.
        if (item.getFollowStatus() == 1) {
            helper.setVisible(R.id.state_view_followed, true);
            helper.setVisible(com.valvarel.pixbe.R.id.state_view, false);
        } else {
            helper.setVisible(R.id.state_view_followed, false);
            helper.setVisible(com.valvarel.pixbe.R.id.state_view, true);
        }


        // Reports the item together with the position it had when this row was bound.
        helper.setOnClickListener(R.id.itemview, v ->
            mItemClickListener.click(position, item)
        );
    }

    @Override
    public int viewType() {
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.item_weiborecommend_followed;
    }
}
