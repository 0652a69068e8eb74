/*
 * Shows the signed-in user's own works and merges in-progress local uploads into the list.
 * mServerDatas keeps the works in display order and mTopList keeps the pinned ones in pin order;
 * both change on refresh, load-more, upload completion, deletion and pin events. Upload callbacks
 * from UploadManager1 are moved to the main thread through mDisposable before they touch the
 * adapter or view holders. Pin events keep at most maxTop works pinned by unpinning the oldest.
 * The fragment registers for upload callbacks in initData and unregisters in onDestroy, which also
 * disposes any pending main-thread work.
 */
package com.caldebex.photon.ui.account.homepage;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.event.DeletePictureEvent;
import com.caldebex.photon.event.HotspotDetailEvent;
import com.caldebex.photon.event.TopEvent;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.activity.HomeUserDetailActivity;
import com.caldebex.photon.ui.config.ConfigManager;
import com.caldebex.photon.ui.photo.IPhotoItem;
import com.caldebex.photon.ui.photo.IPhotoType;
import com.caldebex.photon.ui.photo.upload.WaterFallsViewHolder;
import com.caldebex.photon.upload.ReUploadListener;
import com.caldebex.photon.upload.UploadManager;
import com.caldebex.photon.upload.UploadManager1;
import com.caldebex.photon.upload.entity.UploadWorkInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MyWorksFragment extends IWorksFragment implements ReUploadListener, UploadManager.UploadCallBack {

    /**
     * Queue of pinned works with the oldest pin first. topStatusChanged adds at the tail and
     * removes from the head, and the detail screen receives its size.
     */
    public LinkedList<IPhotoItem> mTopList = new LinkedList<>();
    private CompositeDisposable mDisposable = new CompositeDisposable();
    /**
     * The fetched works in display order, plus completed uploads that onComplete inserts.
     * onUploadDataChanged merges uploads into a copy of this list and never changes it.
     */
    private List<IPhotoItem> mServerDatas;//记录所有的数据

    /**
     * Default pin limit. It is replaced by account_top_count when the config and its VIP section
     * are both present.
     */
    private int maxTop = 2;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (ConfigManager.getInstance(getActivity()).getConfigInfo() != null && ConfigManager.getInstance(getActivity()).getConfigInfo().getVipConfig() != null) {
            maxTop = ConfigManager.getInstance(getActivity()).getConfigInfo().getVipConfig().getAccount_top_count();
        }
        mEmptyImageView.setImageResource(R.drawable.circle_detail_no_content);
        mEmptyTextView.setText(R.string.empty_user_upload);
        mEmptyBtn.setVisibility(View.GONE);
        switchState(STATE_LOADING);
        // This load's reply is posted to the main thread, so it reaches afterLoadData only after
        // this method has created mServerDatas below.
        beforeLoadData(true);
        mUserDataAdapter.setReUploadListener(this);
        UploadManager1.INSTANCE.registerUploadCallBack(this);
        mServerDatas = new ArrayList<>();
    }

    @Override
    void beforeLoadData(final boolean isRefresh) {
        SessionHelper.isSessionOpened(getActivity(), () -> loadData(isRefresh));
    }

    @Override
    String getAccount() {
        return Session.isSessionOpend() ? Session.getActiveSession().getUserInfoDetail().getName() : "";
    }

    @Override
    void afterLoadData(List<DiscoverHotspot> data, boolean isRefresh) {
        if (isRefresh) {
            // A refresh rebuilds both lists. The adapter shows the result of mergeData, and the
            // pinned works are collected from that result in its order.
            mServerDatas.clear();
            mTopList.clear();
            mServerDatas.addAll(data);
            List<IPhotoItem> localMergeTopList = UploadManager1.INSTANCE.mergeData(data, 2, "");
            for (IPhotoItem info : localMergeTopList) {
                if (info instanceof DiscoverHotspot && ((DiscoverHotspot) info).getIsTop() == 1) {
                    mTopList.add(info);
                }
            }
            mUserDataAdapter.replaceData(localMergeTopList);
        } else {
            if (null != mRecyclerView) {
                mRecyclerView.stopScroll();
            }
            mServerDatas.addAll(data);
            // Load-more appends the same page to mServerDatas and to the adapter, keeping both in
            // server order.
            mUserDataAdapter.addData(data);
        }
    }

    /**
     * 上传完成或者网络上传完成
     *
     * @param iPhotoItem 作品信息
     */
    @Override
    public void onComplete(final IPhotoItem iPhotoItem) {
        mDisposable.add(Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    final DiscoverHotspot discoverHotspot = (DiscoverHotspot) iPhotoItem;
                    // The view holder is found by upload id before replaceData swaps in the
                    // completed item's data.
                    final WaterFallsViewHolder itemViewHolder = (WaterFallsViewHolder) mUserDataAdapter.findWaterFallViewHolderByUploadId(discoverHotspot.getUploadId());
                    mUserDataAdapter.replaceData(discoverHotspot);//由于更新本地数据中已经有数据此处不需要insert
                    // 完成的作品插入到置顶作品之后
                    List<IPhotoItem> merged = new ArrayList<>();
                    int size = mServerDatas.size();
                    boolean add = false;
                    for (int i = 0; i < size; i++) {
                        IPhotoItem item = mServerDatas.get(i);
                        if (item instanceof DiscoverHotspot) {
                            if (((DiscoverHotspot) item).getIsTop() == 1) {
                                merged.add(item);
                            } else {
                                if (!add) {
                                    merged.add(iPhotoItem);
                                    merged.add(item);
                                    add = true;
                                } else {
                                    merged.add(item);
                                }
                            }
                        }
                    }
                    if (!add) {
                        merged.add(iPhotoItem);
                    }
                    mServerDatas.clear();
                    mServerDatas.addAll(merged);
                    if (itemViewHolder != null) {
                        itemViewHolder.onComplete();
                    }
                    LogUtils.e("upload", "个人主页，收到完成回调");
                }));
    }

    /**
     * 上传失败，或者网络上传失败 这里只处理上传失败的回调
     *
     * @param iPhotoItem 作品信息
     * @param msg        上传的错误信息
     */
    @Override
    public void onFailed(final IPhotoItem iPhotoItem, final String msg) {
        LogUtils.e("upload", "MyWorksFragment 失败");
        mDisposable.add(Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    UploadWorkInfo workInfo = (UploadWorkInfo) iPhotoItem;
                    // A duplicate-upload reply triggers a full refresh instead of marking the row
                    // as failed.
                    if (ResponseCode.isUploadRepet(msg)) { //上传重复,
                        loadData(true);
                    } else {
                        if (ResponseCode.isInValidToken(msg)) {
                            SessionHelper.tokenExpired(getActivity(), null);
                        }
                        // Only a row currently bound to a view holder shows the error here.
                        WaterFallsViewHolder firstViewHolder = (WaterFallsViewHolder) mUserDataAdapter.findWaterFallViewHolderByUploadId(workInfo.getUploadId());
                        if (firstViewHolder != null) {
                            firstViewHolder.onError((UploadWorkInfo) iPhotoItem, msg);
                        }
                    }
                }));
    }

    /**
     * 当网络上传的时候，更改数据状态
     */
    private void changeStateByUploadId(String uploadId) {
        // Sets status 3 on every local upload whose upload id matches, and skips items of other
        // view types.
        List<IPhotoItem> datas = UploadManager1.INSTANCE.getLocalUploadInfos();
        if (datas != null && datas.size() > 0) {
            for (IPhotoItem data : datas) {
                if (IPhotoType.TYPE_LOCAL_UPLOAD_ITEM == data.getViewType()) {
                    UploadWorkInfo workInfo = (UploadWorkInfo) data;
                    if (TextUtils.equals(uploadId, workInfo.getUploadId())) {
                        workInfo.setUploadStatus(3);
                    }
                }
            }
        }
    }

    /**
     * 上传进度的改变
     *
     * @param iPhotoItem 作品信息
     * @param progress   进度百分比
     */
    @Override
    public void onProgressChanged(final IPhotoItem iPhotoItem, final int progress) {
        // The cast runs on the calling thread, while the view holder lookup and progress update
        // wait for the main thread.
        final UploadWorkInfo workInfo = (UploadWorkInfo) iPhotoItem;
        mDisposable.add(Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    WaterFallsViewHolder itemView = (WaterFallsViewHolder) mUserDataAdapter.findWaterFallViewHolderByUploadId(workInfo.getUploadId());
                    LogUtils.e("upload", "个人主页，收到进度回调， uploadId = " + workInfo.getUploadId());
                    if (itemView != null) {
                        itemView.onUpload(progress);
                        LogUtils.e("upload", "找到了对应的itemView position = ，"
                                + itemView.getAdapterPosition() + "更新进度 = " + progress);
                    }
                }));
    }

    /**
     * 监听上传数据的改变
     *
     * @param iPhotoItems 上传作品信息集合
     */
    @Override
    public void onUploadDataChanged(final List<IPhotoItem> iPhotoItems) {
        // Builds the displayed list from mServerDatas, with the uploads placed as one block before
        // the first unpinned work. For example, [A pinned, B, C] with uploads [u1, u2] gives [A,
        // u1, u2, B, C]. When there is no unpinned work, the uploads go first, ahead of any pinned
        // works.
        List<IPhotoItem> mergedItems = new ArrayList<>();
        int size = mServerDatas.size();
        boolean add = false;
        for (int i = 0; i < size; i++) {
            IPhotoItem item = mServerDatas.get(i);
            if (item instanceof DiscoverHotspot) {
                if (((DiscoverHotspot) item).getIsTop() == 1) {
                    mergedItems.add(item);
                } else {
                    if (!add) {
                        mergedItems.addAll(iPhotoItems);
                        mergedItems.add(item);
                        add = true;
                    } else {
                        mergedItems.add(item);
                    }
                }
            }
        }

        if (!add) {
            mergedItems.addAll(0, iPhotoItems);
        }

        mUserDataAdapter.replaceData(mergedItems);
        switchState(STATE_NORMAL);
    }


    /**
     * 重新上传
     *
     * @param workInfo 作品信息
     */
    @Override
    public void reUpload(UploadWorkInfo workInfo) {
        UploadManager1.INSTANCE.retryUpload(workInfo);
    }

    @Override
    public void onCancel(IPhotoItem iPhotoItem) {
        cancel((UploadWorkInfo) iPhotoItem);
    }

    @Override
    public void cancel(UploadWorkInfo workInfo) {
        // Cancels the upload in UploadManager1 first. It then removes every local-upload row with
        // the same upload id straight from the adapter's list, which is why notifyDataSetChanged
        // follows.
        UploadManager1.INSTANCE.cancelUpload(workInfo);
        List<IPhotoItem> datas = mUserDataAdapter.getData();
        if (datas.size() > 0) {
            for (Iterator<IPhotoItem> iterator = datas.iterator(); iterator.hasNext(); ) {
                IPhotoItem data = iterator.next();
                if (IPhotoType.TYPE_LOCAL_UPLOAD_ITEM == data.getViewType()) {
                    UploadWorkInfo info = (UploadWorkInfo) data;
                    if (TextUtils.equals(info.getUploadId(), workInfo.getUploadId())) {
                        iterator.remove();
                    }
                }
            }
        }

        mUserDataAdapter.notifyDataSetChanged();
        List<IPhotoItem> currentItems = mUserDataAdapter.getData();
        // The state is chosen from what remains after removal, so cancelling the last row shows
        // the empty view.
        if (currentItems != null && currentItems.size() > 0) {
            switchState(STATE_NORMAL);
        } else {
            switchState(STATE_EMPTY);
        }
        if (mTipsListener != null) {
            mTipsListener.listenWorks(false);
        }
    }

    void scrollTop() {
        if (null != mRecyclerView) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Subscriber
    public void deleteWorks(DeletePictureEvent pictureEvent) {
        // Finds the first work in mServerDatas with the same author, permlink and blog. Only that
        // work is removed, from mServerDatas and from mTopList.
        int index = -1;
        for (int i = 0; i < mServerDatas.size(); i++) {
            IPhotoItem item = mServerDatas.get(i);
            if (item instanceof DiscoverHotspot) {
                DiscoverHotspot data = (DiscoverHotspot) item;
                if (TextUtils.equals(data.getAuthor(), pictureEvent.getAuthor()) &&
                        TextUtils.equals(pictureEvent.getPermlink(), data.getPermlink())
                        && TextUtils.equals(data.getBlog(), pictureEvent.getBlog())) {
                    index = i;
                    break;
                }
            }
        }

        if (index != -1) {
            IPhotoItem remove = mServerDatas.remove(index);
            mTopList.remove(remove);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UploadManager1.INSTANCE.unRegisterUploadCallBack(this);
        // Disposing drops any upload callback still waiting for the main thread.
        if (null != mDisposable && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    @Override
    void onUserClick(String author, String headerUrl, String nickName) {
        Session.isOwnerUser(author);
    }

    @Override
    void onItemClick(DiscoverHotspot data) {

        List<IPhotoItem> datas = new ArrayList<>();
        List<IPhotoItem> needData = mUserDataAdapter.getData();
        for (IPhotoItem item : needData) {
            if (item instanceof DiscoverHotspot) {
                datas.add(item);
            }
        }
        // The index is counted among DiscoverHotspot rows only, and is -1 when data is absent.
        int index = datas.indexOf(data);

        startActivity(HomeUserDetailActivity.genIntent(getContext(), getAccount(), false,
                !pageableData.isLastPage(), index, "PersonalMine", getNickName(),
                mTopList.size(), mFilterUtils.getFilterType()));
        EventBus.getDefault().postSticky(new HotspotDetailEvent(datas));
    }

    public String getNickName() {
        if (Session.tryToGetUserInfo() != null) {
            return Session.tryToGetUserInfo().getNickname();
        }
        return "";
    }

    @Subscriber
    public void topStatusChanged(TopEvent topEvent) {
        Log.d(TAG, "作品置顶状态变化 called with: topEvent = [" + topEvent + "]");
        // Events flagged as transmit are ignored by this fragment.
        if (topEvent.isTransmit()) {
            return;
        }
        IPhotoItem post = topEvent.getPost();
        if (post instanceof DiscoverHotspot) {
            if (topEvent.isTop()) {
                // A pin joins the tail of the queue and is pinned. If the queue then exceeds
                // maxTop, the head, which is the oldest pin, is unpinned. For example, with maxTop
                // 2 and pins [A, B], a new pin C leaves [B, C] and unpins A.
                mTopList.offer(post);
                changeTop(post, true);
                if (mTopList.size() > maxTop) {
                    changeTop(mTopList.pop(), false);
                }
            } else {
                // An unpin event removes the event's post from the queue and unpins it.
                mTopList.remove(post);
                changeTop(post, false);
            }
        }

    }

    public void changeTop(IPhotoItem data, boolean top) {
        // Only an item found in the adapter's list is changed. Its isTop flag becomes 1 or 0, and
        // setData updates that row.
        int indexOf = mUserDataAdapter.getData().indexOf(data);
        if (indexOf >= 0 && data instanceof DiscoverHotspot) {
            LogUtils.d("作品置顶状态变化---" + top + "data=" + data);
            ((DiscoverHotspot) data).setIsTop(top ? 1 : 0);
            mUserDataAdapter.setData(indexOf, data);
        }
    }

    @Override
    public String getAnalyticsKey() {
        return "PersonalMine_Works";
    }

}
