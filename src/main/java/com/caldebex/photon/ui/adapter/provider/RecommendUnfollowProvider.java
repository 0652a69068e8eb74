/*
 * Binds a recommended-friend row for view type 0, showing a user who can be followed. Like the
 * followed rows, it shows the avatar, nickname, Weibo nickname and a status-dependent indicator,
 * but it has two click targets: the follow view reports to a FollowListener and the root view to
 * an ItemClickListener. Both listeners are set through chainable setters.
 */
package com.caldebex.photon.ui.adapter.provider;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.WeiBoFriendsInfo;
import com.caldebex.photon.ui.fragment.recommend.ItemClickListener;
import com.caldebex.photon.utils.FollowListener;
import com.caldebex.photon.widget.shapeview.MultiImageView;

public class RecommendUnfollowProvider extends BaseItemProvider<WeiBoFriendsInfo, BaseViewHolder> {

    private ItemClickListener mItemClickListener;
    /**
     * Optional: the follow click checks it for null and does nothing when it is unset, unlike
     * mItemClickListener, which must be set before a row is tapped.
     */
    private FollowListener mListener;
    private RequestOptions mOptions = new RequestOptions()
            .placeholder(R.drawable.default_avatar)
            .error(R.drawable.default_avatar);

    public RecommendUnfollowProvider setItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
        return this;
    }

    public RecommendUnfollowProvider setListener(FollowListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public void convert(final BaseViewHolder helper, final WeiBoFriendsInfo item, final int position) {
        MultiImageView mAvatarWeibo;
        mAvatarWeibo = helper.getView(R.id.avatar_followed_weibo);
        mAvatarWeibo.showAvatarByUrl(item.getHeaderUrl(), item.getHeaderDcSn());

        helper.setText(R.id.name, item.getNickname());
        helper.setText(R.id.weiboname, mContext.getString(R.string.weibo_nickname,
                TextUtils.isEmpty(item.getWeiboNickname()) ? mContext.getString(R.string.weibo_no_nickname) : item.getWeiboNickname()));
        // Status 1 shows the followed marker; otherwise the follow view is visible and, through
        // the handler below, can be tapped.
        if (item.getFollowStatus() == 1) {
            helper.setVisible(R.id.state_view_followed, true);
            helper.setVisible(com.valvarel.pixbe.R.id.state_view, false);
        } else {
            helper.setVisible(R.id.state_view_followed, false);
            helper.setVisible(com.valvarel.pixbe.R.id.state_view, true);
        }

        // Each bind replaces the follow handler, so a recycled view reports the current item and
        // its bind-time position.
        helper.setOnClickListener(com.valvarel.pixbe.R.id.state_view, new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (mListener != null) {
                    mListener.onFollowUserClick(item, position);
                }
            }
        });
        // Row taps here go through root_view, not the itemview id that the followed rows use.
        helper.setOnClickListener(com.valvarel.pixbe.R.id.root_view, v ->
                mItemClickListener.click(position, item)
        );
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.item_weiborecommend_unfollow;
    }
}
