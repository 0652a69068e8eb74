/*
 * A works list for the group's marked tab, of type 1. It gets its first page through
 * setNewListData and more pages through setLoadMoreData, which adds only new DiscoverHotspot
 * items. It follows upload changes by posting a RefreshTabEvent. After a mark change,
 * notifyMarkChange inserts a copy of the post at the top or removes it, then resets the mark start
 * time and scrolls to the top.
 */
package com.caldebex.photon.ui.groups;

import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.caldebex.photon.event.RefreshTabEvent;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.PostGroup;
import com.caldebex.photon.ui.photo.IPhotoItem;
import com.caldebex.photon.upload.UploadManager1;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class GroupMarkWorksFragment extends GroupWorksFragment {

    /**
     * Stays false until the first full page is set, so a mark change can't insert a post into a
     * list that has not loaded yet.
     */
    private boolean hasLoad = false;

    @Override
    public void setNewListData(List<IPhotoItem> newData) {
        super.setNewListData(newData);
        hasLoad = true;
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        if (mAdapter != null) {
            mAdapter.setUploadListener(this);
            UploadManager1.INSTANCE.registerUploadCallBack(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistration happens in both onDestroyView and onDestroy, so the upload callback is
        // cleared as soon as the view goes away.
        if (mAdapter != null) {
            mAdapter.setUploadListener(null);
            UploadManager1.INSTANCE.unRegisterUploadCallBack(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mAdapter != null) {
            mAdapter.setUploadListener(null);
            UploadManager1.INSTANCE.unRegisterUploadCallBack(this);
        }
    }

    @Override
    int getType() {
        return 1;
    }

    @Override
    public void onUploadDataChanged(List<IPhotoItem> iPhotoItems) {
        // The refresh event is posted only when the fragment is prepared, attached and visible to
        // the user; uploads that change while it is hidden are ignored.
        if (!isPrepared || !isVisible() || !getUserVisibleHint()) {
            return;
        }
        RefreshTabEvent event = new RefreshTabEvent(RefreshTabEvent.TYPE_SWITCH);
        event.pageType = 0;
        EventBus.getDefault().post(event);
    }

    @Override
    public void onProgressChanged(IPhotoItem iPhotoItem, int progress) {

    }

    @Override
    public void onFailed(IPhotoItem iPhotoItem, String message) {

    }

    @Override
    public void onComplete(IPhotoItem iPhotoItem) {

    }

    @Override
    public void onCancel(IPhotoItem iPhotoItem) {

    }

    @Override
    public void setLoadMoreData(ArrayList<IPhotoItem> resultData) {
        if (resultData == null) {
            return;
        }
        if (mAdapter == null) {
            return;
        }
        for (IPhotoItem item : resultData) {
            // Load-more pages skip items that are not DiscoverHotspot and items already in the
            // adapter, so overlapping pages don't duplicate posts.
            if (item instanceof DiscoverHotspot && !mAdapter.getData().contains(item)) {
                mAdapter.addData(item);
            }
        }
    }

    /**
     * 更新精选或取消精选后数据变化
     *
     * @param post
     */
    @Override
    protected void notifyMarkChange(DiscoverHotspot post) {
        if (post == null) {
            return;
        }
        if (mAdapter == null) {
            return;
        }
        List<PostGroup> postGroups = post.getGroups();
        // This defaults to true, so a post with no entry for this group counts as marked. When
        // several entries match mGroupName, the last one wins: for [A mark 0] with group A, the
        // post is removed.
        boolean isSetMark = true;
        PostGroup postGroup;
        for (int i = 0; i < postGroups.size(); i++) {
            postGroup = postGroups.get(i);
            if (postGroup != null && postGroup.getGroup().equals(mGroupName)) {
                isSetMark = postGroup.getGroupMark() == 1;
            }
        }
        if (isSetMark) {
            //添加到精选
            if (mAdapter.getData() != null && !mAdapter.getData().contains(post) && hasLoad) {
                DiscoverHotspot hs = null;
                try {
                    // A clone is inserted so that setting the new flag does not change the
                    // caller's post.
                    hs = (DiscoverHotspot) post.clone();
                    hs.setNewInspire(true);
                    mAdapter.addData(0, hs);
                    mAdapter.notifyDataSetChanged();
                    needStop = true;

                    Log.d("GroupWorksFragment", "notifyMarkChange() called with: post = [" + post + "], isSetMark = []");
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }

            }
        } else {
            //从精选移除
            int index = getPostIndex(post);
            if (index > -1 && index < mAdapter.getData().size()) {
                mAdapter.remove(index);
                // After a removal, video playback is reloaded right away if the fragment is
                // visible, and otherwise it is flagged to stop through needStop.
                if (mVideoPresenter.getFragmentVisible()) {
                    mVideoPresenter.loadOrRefresh(recyclerView);
                } else {
                    needStop = true;
                }
            } else {
                LogUtils.e("mark fragment，更新精选 index 未找到。 index = " + index);
            }
        }
        //更新List头尾时间
        if (mAdapter.getData().size() > 0) {
            // The mark start time comes from the createdTime of the last item in the list, which
            // follows both insertion and removal.
            Object object = mAdapter.getData().get(mAdapter.getData().size() - 1);
            if (object instanceof DiscoverHotspot) {
                mPresenter.setMarkStartTime(((DiscoverHotspot) object).getCreatedTime());
            }
        }
        scrollToTop();
    }

}
