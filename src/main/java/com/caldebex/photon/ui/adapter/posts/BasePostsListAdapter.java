/*
 * Base RecyclerView adapter for post feeds that builds each kind of row holder: uploading posts,
 * image, digital and video posts, and full and simple user recommendations. All of them share one
 * set of listeners, one tips controller and one spacing decoration. Subclasses call the create
 * methods, and each method copies the current listener references into the new holder, so the set
 * methods need to run before rows are created. Attach, detach and recycle callbacks are forwarded
 * to video rows. The find methods locate an on-screen holder by upload id or permlink by walking
 * the layout manager's current children, so callers can update a visible row in place.
 */
package com.caldebex.photon.ui.adapter.posts;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.ui.adapter.viewholder.DigitalPostViewHolder;
import com.caldebex.photon.ui.fragment.post.HListItemDecoration;
import com.caldebex.photon.ui.fragment.post.recommend.DigitalRecommendAdapter;
import com.caldebex.photon.ui.fragment.post.recommend.DigitalRecommendViewHolder;
import com.caldebex.photon.ui.fragment.post.recommend.IRecommendActionListener;
import com.caldebex.photon.ui.fragment.post.recommend.UserRecommendViewHolder;
import com.caldebex.photon.ui.fragment.post.recommend.UserSimpleRecommendViewHolder;
import com.caldebex.photon.ui.photo.upload.WaterFallsViewHolder;
import com.caldebex.photon.ui.tips.TipsController;
import com.caldebex.photon.upload.ReUploadListener;
import com.caldebex.photon.widget.video.PixVideoViewListener;

public abstract class BasePostsListAdapter<T extends MultiItemEntity> extends BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * Given to every image, digital and video post holder when it is created; replacing it later
     * does not reach holders that already exist.
     */
    protected IPostsActionsListener mActionsListener;
    protected PixVideoViewListener mVideoViewListener;
    /**
     * Handed only to full user recommendation holders, at creation time.
     */
    protected IRecommendActionListener mRecommendActionListener;
    /**
     * 简版推荐
     * */
    private View.OnClickListener mRecommendSimpleListener;
    /**
     * Set only on upload holders, and like the other listeners it is read once when the holder is
     * created.
     */
    protected ReUploadListener mUploadListener;
    protected Activity mActivity;
    /**
     * Passed unchanged to the constructor of every holder this adapter creates.
     */
    protected int mSourceType;
    /**
     * One controller shared by all image, digital and video post holders; notifyPrepareTips
     * prepares it and then rebinds the whole list.
     */
    protected TipsController mTipsController;

    /**
     * Shared by all user recommendation holders rather than made per row.
     */
    protected HListItemDecoration mItemDecoration;
    /**
     * Starts with no data (null list); stable ids are turned on, so getItemId gives each item a
     * stable id.
     */
    public BasePostsListAdapter(final Activity context, int source) {
        super(null);
        setHasStableIds(true);
        mActivity = context;
        mSourceType = source;
        mTipsController = new TipsController(context);

        // Converted to pixels once here from dimension resources: design_14dp becomes the item
        // spacing and design_8dp the header spacing of the decoration.
        int itemSpace = mActivity.getResources().getDimensionPixelSize(R.dimen.design_14dp);
        int headerSpace = mActivity.getResources().getDimensionPixelSize(R.dimen.design_8dp);

        mItemDecoration = new HListItemDecoration(itemSpace, headerSpace);
    }

    /**
     * An item (a post, a recommend card, a group ...) keeps the id of its own object; the header,
     * empty and load-more rows keep their positions.
     */
    @Override
    public long getItemId(int position) {
        // Example: with one header, position 0 looks up data index -1, gets null and returns 0,
        // while position 1 returns the identity hash of the first data item.
        T item = getItem(position - getHeaderLayoutCount());
        return item == null ? position : System.identityHashCode(item);
    }

    public void setUploadListener(ReUploadListener listener) {
        mUploadListener = listener;
    }

    public void setActionsListener(IPostsActionsListener listener){
        mActionsListener = listener;
    }

    public void setVideoViewListener(PixVideoViewListener listener) {
        mVideoViewListener = listener;
    }

    public void setRecommendActionListener(IRecommendActionListener listener) {
        this.mRecommendActionListener = listener;
    }

    public void setRecommendSimpleListener(View.OnClickListener recommendSimpleListener) {
        mRecommendSimpleListener = recommendSimpleListener;
    }

    /**
     * Image, digital, upload and video rows all inflate posts_list_item; they differ only in the
     * holder class and what is wired into it.
     */
    protected ListUploadPostsViewHolder createUploadPostsViewHolder(ViewGroup parent){
        View view = LayoutInflater.from(mContext).inflate(R.layout.posts_list_item, parent, false);
        // The header count is read now and passed as a plain int, so the holder keeps the value it
        // had at creation.
        ListUploadPostsViewHolder holder = new ListUploadPostsViewHolder(mActivity,mSourceType,view, getHeaderLayoutCount());

        // Upload holders get only the re-upload listener, not the actions listener or the tips
        // controller.
        holder.setReUploadListener(mUploadListener);

        return holder;
    }

    protected ListPostsViewHolder createImagePostsViewHolder(ViewGroup parent){
        View view = LayoutInflater.from(mContext).inflate(R.layout.posts_list_item, parent, false);
        ListPostsViewHolder holder = new ListPostsImageViewHolder(mActivity,mSourceType,view, getHeaderLayoutCount());
        holder.setTipsController(mTipsController);
        holder.setItemListener(mActionsListener);
        return holder;
    }

    protected ListPostsViewHolder createDigitalPostViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.posts_list_item, parent, false);
        ListPostsViewHolder holder = new DigitalPostViewHolder(mActivity, mSourceType, view, getHeaderLayoutCount());
        holder.setTipsController(mTipsController);
        holder.setItemListener(mActionsListener);
        return holder;
    }

    protected UserRecommendViewHolder createUserRecommendViewHolder(ViewGroup parent){
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_user, parent, false);
        UserRecommendViewHolder holder = new UserRecommendViewHolder(mActivity, mSourceType, view, getHeaderLayoutCount());
        holder.setItemDecoration(mItemDecoration);
        holder.setItemListener(mRecommendActionListener);
        return holder;
    }

    protected UserSimpleRecommendViewHolder createSimpleUserRecommendViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_simple_user, parent, false);
        UserSimpleRecommendViewHolder holder = new UserSimpleRecommendViewHolder(mActivity, mSourceType, view, getHeaderLayoutCount());
        // Simple recommendation rows take the plain click listener instead of
        // mRecommendActionListener.
        holder.setItemListener(mRecommendSimpleListener);
        return holder;
    }

    protected ListPostsViewHolder createVideoPostsViewHolder(ViewGroup parent){
        View view = LayoutInflater.from(mContext).inflate(R.layout.posts_list_item, parent, false);
        // Unlike the other holders, this one receives the adapter itself instead of the header
        // count.
        ListPostsVideoViewHolder holder = new ListPostsVideoViewHolder(mActivity,mSourceType,view,this);
        holder.setTipsController(mTipsController);
        holder.setItemListener(mActionsListener);
        holder.setVideoViewListener(mVideoViewListener);
        return holder;
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Video rows are told after the adapter's own detach handling; on attach below they are
        // told before it.
        if (holder instanceof ListPostsVideoViewHolder){
            ((ListPostsVideoViewHolder)holder).onViewDetached();
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        if (holder instanceof ListPostsVideoViewHolder){
            ((ListPostsVideoViewHolder)holder).onViewatached();
        }
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        // Only video rows get a recycle hook here; other holders get no handling.
        if (holder instanceof ListPostsVideoViewHolder){
            ((ListPostsVideoViewHolder)holder).onViewRecycled();
        }
    }

    public void notifyPrepareTips(){
        mTipsController.prepareTips();
        // Full rebind so every visible post holder, which all share mTipsController, redraws with
        // the prepared tips.
        notifyDataSetChanged();
    }

    public ListUploadPostsViewHolder findUploadHolderByUploadId(String workuploadId){  //查找当前界面中是否有特定的上传posts
        // Returns null when the adapter holds no data or is not attached to a RecyclerView.
        if(mData == null || mData.size() == 0 || getRecyclerView() == null){
            return null;
        }
        // Only children currently laid out by the layout manager are scanned, so an upload whose
        // row is off screen or recycled is not found; the first match wins.
        int child = getRecyclerView().getLayoutManager().getChildCount();
        for(int index=0;index<child;index++){
            View view = getRecyclerView().getLayoutManager().getChildAt(index);
            if(view == null){
                continue;
            }
            BaseViewHolder baseViewHolder = (BaseViewHolder)getRecyclerView().getChildViewHolder(view);

            if(baseViewHolder instanceof  ListUploadPostsViewHolder){

                ListUploadPostsViewHolder holder = (ListUploadPostsViewHolder)baseViewHolder;

                // Holders whose mImgInfo is still null are skipped.
                if(holder.mImgInfo != null && workuploadId.equals(holder.mImgInfo.getUploadId())){
                    return holder;
                }
            }
        }

        return null;
    }

    public WaterFallsViewHolder findWaterFallsViewHolder(String workuploadId) {  //查找当前界面中是否有特定的上传posts
        if (mData == null || mData.size() == 0 || getRecyclerView() == null) {
            return null;
        }
        // Same visible-children scan as findUploadHolderByUploadId, but it matches waterfall
        // holders by the upload id in mUploadWorkInfo.
        int child = getRecyclerView().getLayoutManager().getChildCount();
        for (int index = 0; index < child; index++) {
            View view = getRecyclerView().getLayoutManager().getChildAt(index);
            if (view == null) {
                continue;
            }
            BaseViewHolder baseViewHolder = (BaseViewHolder) getRecyclerView().getChildViewHolder(view);

            if (baseViewHolder instanceof WaterFallsViewHolder) {

                WaterFallsViewHolder holder = (WaterFallsViewHolder) baseViewHolder;

                if (holder.mUploadWorkInfo != null && workuploadId.equals(holder.mUploadWorkInfo.getUploadId())) {
                    return holder;
                }
            }
        }

        return null;
    }

    public ListPostsViewHolder findListPostViewHolder(String premLink) {
        if (mData == null || mData.size() == 0 || getRecyclerView() == null) {
            return null;
        }
        RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
        final int count = layoutManager.getChildCount();

        for (int i = 0; i < count; i++) {
            View view = layoutManager.getChildAt(i);
            if (view == null) {
                continue;
            }

            RecyclerView.ViewHolder baseViewHolder = getRecyclerView().getChildViewHolder(view);
            // Image, digital and video post holders all extend ListPostsViewHolder, so any of them
            // can match here.
            if (baseViewHolder != null && baseViewHolder instanceof ListPostsViewHolder) {
                ListPostsViewHolder listPostsHolder = (ListPostsViewHolder) baseViewHolder;
                DiscoverHotspot postData = listPostsHolder.mData;
                // TextUtils.equals treats two nulls as equal, so a null premLink matches a bound
                // post whose permlink is null.
                if (postData != null && TextUtils.equals(postData.getPermlink(), premLink)) {
                    return listPostsHolder;
                }
            }
        }

        return null;
    }

    public DigitalRecommendAdapter.DigitalViewHolder findDigitalPostViewHolder(String premLink) {
        if (mData == null || mData.size() == 0 || getRecyclerView() == null) {
            return null;
        }
        RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
        final int count = layoutManager.getChildCount();

        for (int i = 0; i < count; i++) {
            View view = layoutManager.getChildAt(i);
            if (view == null) {
                continue;
            }

            RecyclerView.ViewHolder baseViewHolder = getRecyclerView().getChildViewHolder(view);
            // Digital posts are looked up inside recommend card rows: each visible card is asked
            // through findDigitalViewHolder, and the first card that returns a holder wins.
            if (baseViewHolder != null && baseViewHolder instanceof DigitalRecommendViewHolder) {
                DigitalRecommendViewHolder digitalHolder = (DigitalRecommendViewHolder) baseViewHolder;
                DigitalRecommendAdapter.DigitalViewHolder digitalViewHolder = digitalHolder.findDigitalViewHolder(premLink);
                if (digitalViewHolder != null) {
                    return digitalViewHolder;
                }
            }
        }

        return null;
    }

}
