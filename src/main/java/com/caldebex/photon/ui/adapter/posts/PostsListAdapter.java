/*
 * Chooses and builds a view holder for each item type in the posts feed, then binds items through
 * whichever holder interface the holder implements. getDefItemViewType turns list types into
 * staggered types when browseModeList is false. onCreateDefViewHolder builds the matching holder
 * and hands it the listeners and settings stored by the constructors and setters, such as the
 * group flag and name, the AI-works flag and the digital actions listener. convert dispatches
 * binding by holder kind, and replaceData swaps the local upload item whose upload id matches a
 * DiscoverHotspot for that hotspot.
 */
package com.caldebex.photon.ui.adapter.posts;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.ui.fragment.post.recommend.DigitalRecommendViewHolder;
import com.caldebex.photon.ui.fragment.post.recommend.IRecommendDigitalActionListener;
import com.caldebex.photon.ui.photo.IBaseViewHolder;
import com.caldebex.photon.ui.photo.IPhotoItem;
import com.caldebex.photon.ui.photo.IPhotoType;
import com.caldebex.photon.ui.photo.StaggeredPhotoHolder;
import com.caldebex.photon.ui.photo.upload.INomalBaseViewHolder;
import com.caldebex.photon.ui.photo.upload.WaterFallsViewHolder;
import com.caldebex.photon.upload.entity.UploadWorkInfo;

public class PostsListAdapter extends BasePostsListAdapter<IPhotoItem> {

    /**
     * Read only when a digital recommend holder is created, so setting it later does not reach
     * holders that already exist.
     */
    private IRecommendDigitalActionListener<DiscoverHotspot> mDigitalActionsListener;
    /**
     * Set only by the group constructor and passed to both the image and video holders.
     */
    private boolean isGroup = false;
    /**
     * True means the list layout; false makes getDefItemViewType report staggered types for
     * uploads, images and videos. A change affects only view types computed after it.
     */
    private boolean browseModeList = true;
    private boolean isAiWorks = false;
    private Fragment mFragment;
    private String groupName;

    public PostsListAdapter(Activity activity, int sourceType) {
        super(activity, sourceType);
    }

    /**
     * ai  作品列表
     * @param activity
     * @param sourceType
     * @param isAiWorks
     */
    public PostsListAdapter(Activity activity, int sourceType, boolean isAiWorks) {
        super(activity, sourceType);
        this.isAiWorks = isAiWorks;
    }

    /**
     * group 作品列表
     * @param activity
     * @param sourceType
     * @param isGroup
     * @param fragment
     * @param group
     */
    public PostsListAdapter(Activity activity, int sourceType, boolean isGroup, Fragment fragment, String group) {
        super(activity, sourceType);
        this.isGroup = isGroup;
        mFragment = fragment;
        this.groupName = group;
    }

    public boolean isBrowseModeList() {
        return browseModeList;
    }

    public void setBrowseModeList(boolean browseModeList) {
        this.browseModeList = browseModeList;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == IPhotoType.TYPE_LOCAL_UPLOAD_ITEM_STAG) {
            //  瀑布流style 上传 界面
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_upload_staggered_photo, parent, false);
            WaterFallsViewHolder viewHolder = new WaterFallsViewHolder(mContext, view);
            viewHolder.setReUploadListener(mUploadListener);
            return viewHolder;
        } else if (viewType == IPhotoType.TYPE_IMAGE_ITEM_STAG
                || viewType == IPhotoType.TYPE_VIDEO_ITEM_STAG) {
            //  瀑布流style 图片 界面
            View view = LayoutInflater.from(mContext).inflate(R.layout.staggered_photo_item, parent, false);
            return new StaggeredPhotoHolder(mContext, view);

        } else if (viewType == IPhotoType.TYPE_LOCAL_UPLOAD_ITEM) {
            //  上传视图holder
            return createUploadPostsViewHolder(parent);
        } else if (viewType == IPhotoType.TYPE_IMAGE_ITEM) {
            //  图片列表Holder
            return createImagePostsViewHolder(parent);
        } else if (viewType == IPhotoType.TYPE_USER_RECOMMEND) {
            return createUserRecommendViewHolder(parent);

        } else if (viewType == IPhotoType.TYPE_USER_THREE_RECOMMEND) {
            return createSimpleUserRecommendViewHolder(parent);
        } else if (viewType == IPhotoType.TYPE_VIDEO_ITEM) {
            // 视频帖
            return createVideoPostsViewHolder(parent);
        } else if (viewType == IPhotoType.TYPE_DIGITAL_MINT || viewType == IPhotoType.TYPE_DIGITAL_FLAUNT) {
            return createDigitalPostViewHolder(parent);
        } else if (viewType == IPhotoType.TYPE_FOLLOW_LIST_DIGITAL) {
            return createDigitalRecommendViewHolder(parent);
        } else {
            // 未知的布局
            LogUtils.e("\u672a\u5339\u914d\u5230\u7684\u7c7b\u578b viewtype=" + viewType);
            return createImagePostsViewHolder(parent);
        }
    }

    private DigitalRecommendViewHolder createDigitalRecommendViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_follow_digital, parent, false);
        DigitalRecommendViewHolder holder =
                new DigitalRecommendViewHolder(mActivity, mSourceType, view, getHeaderLayoutCount());
        holder.setItemDecoration(mItemDecoration);
        holder.setItemListener(mDigitalActionsListener);
        return holder;
    }

    public void setDigitalActionsListener(IRecommendDigitalActionListener<DiscoverHotspot> digitalActionsListener) {
        this.mDigitalActionsListener = digitalActionsListener;
    }

    @Override
    protected int getDefItemViewType(int position) {
        // In staggered mode only the three list types are remapped; every other type, such as
        // recommend or digital items, keeps its own type.
        if (!browseModeList) {
            if (mData.get(position).getViewType() == IPhotoType.TYPE_LOCAL_UPLOAD_ITEM) {
                return IPhotoType.TYPE_LOCAL_UPLOAD_ITEM_STAG;
            } else if (mData.get(position).getViewType() == IPhotoType.TYPE_IMAGE_ITEM) {
                return IPhotoType.TYPE_IMAGE_ITEM_STAG;
            } else if (mData.get(position).getViewType() == IPhotoType.TYPE_VIDEO_ITEM) {
                return IPhotoType.TYPE_VIDEO_ITEM_STAG;
            }

        }
        // A null item gets type 20 here instead of a type read from the item.
        return mData.get(position) != null ? mData.get(position).getViewType() : 20;
    }

    @Override
    protected void convert(BaseViewHolder helper, IPhotoItem item) {
        // Checked in this order, so a holder that implements several of these types is bound as a
        // ListBaseViewHolder first. A holder that matches none is left unbound.
        if (helper instanceof ListBaseViewHolder) {
            ((ListBaseViewHolder) helper).bindData(item);
        } else if (helper instanceof IBaseViewHolder) {
            ((IBaseViewHolder) helper).bindView(item);
        } else if (helper instanceof INomalBaseViewHolder) {
            ((INomalBaseViewHolder) helper).bindView(helper, item);
        }
    }

    /**
     * Scans for the first local upload item whose upload id equals the hotspot's and replaces it
     * at that index with setData. It returns right away, so the loop never continues over the
     * changed list. Null or empty data, or no match, changes nothing.
     */
    public void replaceData(DiscoverHotspot discoverHotspot) {
        if (mData == null || mData.size() <= 0) {
            return;
        }
        for (IPhotoItem data : mData) {
            if (IPhotoType.TYPE_LOCAL_UPLOAD_ITEM == data.getViewType()) {
                UploadWorkInfo workInfo = (UploadWorkInfo) data;
                int index = mData.indexOf(workInfo);
                // The stored item's upload id is dereferenced, so every upload item reached before
                // a match must have a non-null id.
                if (workInfo.getUploadId().equals(discoverHotspot.getUploadId())) {
                    setData(index, discoverHotspot);
                    return;
                }
            }
        }
    }

    @Override
    protected ListPostsViewHolder createImagePostsViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.posts_list_item, parent, false);
        // Image holders get the group and AI-works flags, plus the tips controller, group name and
        // item listener, from this adapter and its base class.
        ListPostsViewHolder viewHolder = new ListPostsImageViewHolder(mActivity, mSourceType, view, getHeaderLayoutCount(), isGroup, isAiWorks);
        viewHolder.setTipsController(mTipsController);
        viewHolder.setGroupName(groupName);
        viewHolder.setItemListener(mActionsListener);
        return viewHolder;
    }

    @Override
    protected ListPostsViewHolder createVideoPostsViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.posts_list_item, parent, false);
        ListPostsVideoViewHolder viewHolder =
                new ListPostsVideoViewHolder(mActivity, mSourceType, view, this, isGroup);
        viewHolder.setTipsController(mTipsController);
        viewHolder.setItemListener(mActionsListener);
        viewHolder.setGroupName(groupName);
        viewHolder.setVideoViewListener(mVideoViewListener);
        return viewHolder;
    }
}
