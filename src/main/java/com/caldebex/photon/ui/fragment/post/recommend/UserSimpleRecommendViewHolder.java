/*
 * Shows a compact row of up to three recommended users' avatars, with the whole row as one click
 * target. bindData hides all three image views, then shows them according to how many users the
 * container holds and which are non-null. The holder also implements IPhotoItem itself, reporting
 * item and view type 20 and no photo URL to cache.
 */
package com.caldebex.photon.ui.fragment.post.recommend;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.RecommendSimpleContainerUser;
import com.caldebex.photon.model.bean.RecommendSimpleUser;
import com.caldebex.photon.ui.adapter.posts.ListBaseViewHolder;
import com.caldebex.photon.ui.photo.IPhotoItem;

public class UserSimpleRecommendViewHolder extends ListBaseViewHolder implements IPhotoItem {

    private LinearLayout ll_recommend_user;
    private ImageView iv_recommend_one, iv_recommend_two, iv_recommend_three;
    private View.OnClickListener mItemListener;

    private RequestOptions mOptions;

    public UserSimpleRecommendViewHolder(Activity context, int type, View itemView, int headViewCount) {
        super(context, type, itemView, headViewCount);
        ll_recommend_user = (LinearLayout) itemView.findViewById(R.id.ll_recommend_user);
        iv_recommend_three = (ImageView) itemView.findViewById(R.id.iv_recommend_three);
        iv_recommend_two = (ImageView) itemView.findViewById(R.id.iv_recommend_two);
        iv_recommend_one = (ImageView) itemView.findViewById(R.id.iv_recommend_one);
        // Avatars fall back to the default avatar while loading and on error, and are
        // center-cropped.
        mOptions = new RequestOptions().placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar).centerCrop();
    }

    /**
     * The listener is only attached in bindData, so it must be set before binding to take effect.
     */
    public void setItemListener(View.OnClickListener listener) {
        this.mItemListener = listener;
    }

    @Override
    public void bindData(IPhotoItem data) {
        if (data instanceof RecommendSimpleContainerUser) {
            RecommendSimpleContainerUser user = (RecommendSimpleContainerUser) data;
            // All three avatars start hidden so a recycled holder never keeps a previous user's
            // images.
            iv_recommend_one.setVisibility(View.GONE);
            iv_recommend_two.setVisibility(View.GONE);
            iv_recommend_three.setVisibility(View.GONE);
            if (null != user.getDatas() && user.getDatas().size() > 0) {
                int size = user.getDatas().size();
                // Only lists of one to three users are drawn. Any other size, such as four, leaves
                // all three views hidden.
                if (size == 1) {
                    RecommendSimpleUser recommendSimpleUser1 = user.getDatas().get(0);
                    if (recommendSimpleUser1 != null) {
                        Glide.with(mContext).load(recommendSimpleUser1.getHeaderUrl()).apply(mOptions).into(iv_recommend_one);
                        iv_recommend_one.setVisibility(View.VISIBLE);
                    }
                } else if (size == 2) {
                    RecommendSimpleUser recommendSimpleUser1 = user.getDatas().get(0);
                    RecommendSimpleUser recommendSimpleUser2 = user.getDatas().get(1);
                    // The first avatar appears only when both users are non-null, while the second
                    // needs only itself.
                    if (recommendSimpleUser1 != null && recommendSimpleUser2 != null) {
                        Glide.with(mContext).load(recommendSimpleUser1.getHeaderUrl()).apply(mOptions).into(iv_recommend_one);
                        iv_recommend_one.setVisibility(View.VISIBLE);
                    }
                    if (recommendSimpleUser2 != null) {
                        Glide.with(mContext).load(recommendSimpleUser2.getHeaderUrl()).apply(mOptions).into(iv_recommend_two);
                        iv_recommend_two.setVisibility(View.VISIBLE);
                    }
                } else if (size == 3) {
                    RecommendSimpleUser recommendSimpleUser1 = user.getDatas().get(0);
                    RecommendSimpleUser recommendSimpleUser2 = user.getDatas().get(1);
                    RecommendSimpleUser recommendSimpleUser3 = user.getDatas().get(2);
                    // The first avatar requires all three users non-null. For example, with the
                    // second entry null, the first and second views stay hidden and only the third
                    // is shown.
                    if (recommendSimpleUser1 != null && recommendSimpleUser2 != null && recommendSimpleUser3 != null) {
                        Glide.with(mContext).load(recommendSimpleUser1.getHeaderUrl()).apply(mOptions).into(iv_recommend_one);
                        iv_recommend_one.setVisibility(View.VISIBLE);
                    }
                    if (recommendSimpleUser2 != null) {
                        Glide.with(mContext).load(recommendSimpleUser2.getHeaderUrl()).apply(mOptions).into(iv_recommend_two);
                        iv_recommend_two.setVisibility(View.VISIBLE);
                    }
                    if (recommendSimpleUser3 != null) {
                        Glide.with(mContext).load(recommendSimpleUser3.getHeaderUrl()).apply(mOptions).into(iv_recommend_three);
                        iv_recommend_three.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // Runs even when the data is not a RecommendSimpleContainerUser. When the listener is
        // null, any listener set earlier stays on the row.
        if (mItemListener != null) {
            ll_recommend_user.setOnClickListener(mItemListener);
        }
    }

    /**
     * Item type and view type are both 20.
     */
    @Override
    public int getItemType() {
        return 20;
    }

    @Override
    public int getViewType() {
        return 20;
    }

    /**
     * Has no photo of its own to cache, so it returns null.
     */
    @Override
    public String getCachePhotoUrl() {
        return null;
    }

}
