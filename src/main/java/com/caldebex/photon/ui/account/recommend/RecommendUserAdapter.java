/*
 * Adapter for the recommend list that draws three kinds of row: a change row with a button, a
 * compact row of up to three avatars, and a full user row with a follow button. The entity's class
 * picks the view type, the matching holder is created, and the holder's update method binds each
 * item. The follow and compact-row listeners are copied into holders when they are created, so set
 * them before rows appear; the change listener is read at tap time.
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
import com.caldebex.photon.model.bean.RecommendSimpleContainerUser;
import com.caldebex.photon.utils.FollowListener;

import java.util.List;

public class RecommendUserAdapter extends BaseQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private FollowListener mFollowListener;

    public void setFollowListener(FollowListener followListener) {
        this.mFollowListener = followListener;
    }

    private RecommendChangeListener mChangeListener;

    public void setChangeListener(RecommendChangeListener changeListener) {
        this.mChangeListener = changeListener;
    }

    private RecommendSimpleUserListener mSimpleUserListener;

    public void setSimpleUserListener(RecommendSimpleUserListener simpleUserListener) {
        this.mSimpleUserListener = simpleUserListener;
    }

    /**
     * Shared by every user holder, with the default avatar as both placeholder and error image.
     */
    private RequestOptions mUserOptions;

    /**
     * These view types are local to this adapter; RecommendChangeItem's own getItemType is not
     * consulted here.
     */
    private final int ITEM_TYPE_CHANGE = 0;
    private final int ITEM_TYPE_RECOMMEND = 1;
    private final int ITEM_TYPE_SIMPLE_RECOMMEND = 2;

    @Override
    protected int getDefItemViewType(int position) {
        // The type comes from the class, not from getItemType: anything that is neither a change
        // item nor a simple container, UserInfo included, becomes a full user row.
        MultiItemEntity entity = mData.get(position);
        if (entity instanceof RecommendChangeItem) {
            return ITEM_TYPE_CHANGE;
        } else if (entity instanceof RecommendSimpleContainerUser) {
            return ITEM_TYPE_SIMPLE_RECOMMEND;
        }
        return ITEM_TYPE_RECOMMEND;
    }

    /**
     * Starts with no data; the cast selects the list-taking constructor.
     */
    public RecommendUserAdapter() {
        super((List<MultiItemEntity>) null);
        mUserOptions = new RequestOptions()
                .error(R.drawable.default_avatar)
                .placeholder(R.drawable.default_avatar);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Full user rows receive the follow listener and compact rows receive the row listener as
        // they are at this moment; later setter calls do not reach holders already created.
        if (viewType == ITEM_TYPE_CHANGE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_change_layout, parent, false);
            return new RecommendUserChangeHolder(view);
        } else if (viewType == ITEM_TYPE_SIMPLE_RECOMMEND) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_simple_user, parent, false);
            RecommendSimpleUserHolder recommendSimpleUserHolder = new RecommendSimpleUserHolder(view, mContext, mUserOptions);
            recommendSimpleUserHolder.setSimpleUserListener(mSimpleUserListener);
            return recommendSimpleUserHolder;
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_follow_user_layout, parent, false);
            RecommendUserHolder userHolder = new RecommendUserHolder(view, mContext, mUserOptions);
            userHolder.setFollowListener(mFollowListener);
            return userHolder;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The change row is fully set up in its constructor, so it needs nothing here.
        if (helper instanceof RecommendUserHolder) {
            ((RecommendUserHolder) helper).update(item);

        } else if (helper instanceof RecommendSimpleUserHolder) {
            ((RecommendSimpleUserHolder) helper).update(item);
        }
    }

    /**
     * An inner class so the click handler reads the adapter's mChangeListener at tap time; with a
     * null listener the button does nothing.
     */
    private class RecommendUserChangeHolder extends BaseViewHolder {

        public RecommendUserChangeHolder(View view) {
            super(view);
            TextView changeDes = getView(R.id.change_des);
            changeDes.setText(R.string.string_recommend_user);
            getView(R.id.change_btn).setOnClickListener(v -> {
                if (mChangeListener != null) {
                    mChangeListener.onChangeBtnClick();
                }
            });
        }
    }
}
