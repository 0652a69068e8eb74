/*
 * Feeds a mixed list to `RecyclerView`. A `RecommendChangeItem` becomes a header with a "change"
 * button, and every other item becomes a platform user row built by `RecommendUserPlatFormHolder`.
 * Follow taps reach the `FollowListener` through each user holder, while change taps reach the
 * `RecommendChangeListener` through this adapter's field. `convert` binds only user rows; the
 * header sets its text once, when it is created.
 */
package com.caldebex.photon.ui.account.recommend;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.R;
import com.caldebex.photon.utils.FollowListener;

/**
 * Adapter for platform recommended users, with a "change" header item.
 */

public class RecommendUserPlatFormAdapter extends BaseQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View-type ids returned by `getDefItemViewType` and checked in `onCreateDefViewHolder`.
     */
    private final int ITEM_TYPE_CHANGE = 0;
    private final int ITEM_TYPE_RECOMMEND = 1;

    private FollowListener mFollowListener;
    private RecommendChangeListener mChangeListener;
    private RequestOptions mUserOptions;

    /**
     * Starts with no data. Avatars use the default avatar drawable both as placeholder and on
     * error.
     */
    public RecommendUserPlatFormAdapter() {
        super(null);
        mUserOptions = new RequestOptions()
                .error(R.drawable.default_avatar)
                .placeholder(R.drawable.default_avatar);
    }

    /**
     * The listener is copied into each user holder when that holder is created. It must therefore
     * be set before rows are created, or existing holders keep the old value.
     */
    public void setFollowListener(FollowListener followListener) {
        mFollowListener = followListener;
    }

    /**
     * Unlike the follow listener, this field is read at click time, so it can be set at any point.
     */
    public void setChangeListener(RecommendChangeListener changeListener) {
        mChangeListener = changeListener;
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position) instanceof RecommendChangeItem ? ITEM_TYPE_CHANGE : ITEM_TYPE_RECOMMEND;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_CHANGE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_change_layout, parent, false);
            return new RecommendUserChangeHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_follow_user_layout_platform, parent, false);
            RecommendUserPlatFormHolder holder = new RecommendUserPlatFormHolder(view, mContext, mUserOptions);
            // This hands over the listener value current at creation time; later calls to
            // `setFollowListener` do not reach this holder.
            holder.setFollowListener(mFollowListener);
            return holder;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The change header has nothing to bind per item, so only user rows are updated.
        if (helper instanceof RecommendUserPlatFormHolder) {
            ((RecommendUserPlatFormHolder)helper).update(item);
        }
    }


    /**
     * An inner (non-static) class, so its click handler reads the adapter's current
     * `mChangeListener`. A null listener makes the tap a no-op.
     */
    private class RecommendUserChangeHolder extends BaseViewHolder {

        public RecommendUserChangeHolder(View view) {
            super(view);
            TextView changeDes = (TextView) getView(R.id.change_des);
            changeDes.setText(R.string.string_recommend_user);
            getView(R.id.change_btn).setOnClickListener((v) -> {
                if (mChangeListener != null) {
                    mChangeListener.onChangeBtnClick();
                }
            });
        }
    }
}
