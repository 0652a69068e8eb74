/*
 * Latest tab of the tag gallery, using sort key "latest", type code 4 and analytics prefix
 * "newest". It keeps the server items in mData, separate from the adapter, because the adapter
 * also shows local upload items supplied by UploadManager1. Upload callbacks run their UI work on
 * the main thread through one-item Observables, whose disposables are collected in mDisposable and
 * disposed in onDestroyView. onUploadDataChanged rebuilds the adapter list as this tag's pending
 * uploads followed by mData.
 */
package com.caldebex.photon.ui.tags;

import android.os.Bundle;
import android.text.TextUtils;

import com.caldebex.photon.R;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.bean.DiscoverHotspot;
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
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LatestTagGalleryFragment extends BaseTagGalleryFragment implements UploadManager.UploadCallBack, ReUploadListener {

	/**
	 * Server items only, in display order; every element is a DiscoverHotspot, which is why
	 * deletePicture can cast without checking.
	 */
	private List<IPhotoItem> mData;
	/**
	 * Disposed and set to null in onDestroyView, so initData creates a new one when the view is
	 * recreated.
	 */
	private CompositeDisposable mDisposable;

	public LatestTagGalleryFragment() {
		mData = new ArrayList<>();
		mDisposable = new CompositeDisposable();
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		if (mDisposable == null || mDisposable.isDisposed()) {
			mDisposable = new CompositeDisposable();
		}
		mAdapter.setReUploadListener(this);
		// Registered here and unregistered in onDestroyView, matching the lifetime of the view.
		UploadManager1.INSTANCE.registerUploadCallBack(this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (mDisposable != null && !mDisposable.isDisposed()) {
			mDisposable.dispose();
			mDisposable = null;
		}
		UploadManager1.INSTANCE.unRegisterUploadCallBack(this);
	}

	/**
	 * A refresh replaces mData and shows it merged with this tag's uploads; a load-more appends
	 * the page to both mData and the adapter.
	 */
	@Override
	void afterLoadTags(boolean isRefresh, List<DiscoverHotspot> list) {
		if (isRefresh) {
			mData.clear();
			mData.addAll(list);
			List<IPhotoItem> data = UploadManager1.INSTANCE.mergeData(list, 3, mTagKeyWord);
			mAdapter.replaceData(data);
		} else {
			mRecyclerView.stopScroll();
			mAdapter.addData(list);
			mData.addAll(list);
		}
	}

	/**
	 * Removes only the first server item matching author and permlink; the adapter rows are
	 * removed by the base class.
	 */
	@Override
	void deletePicture(String author, String permlink) {
		for (Iterator<IPhotoItem> it = mData.iterator(); it.hasNext(); ) {
			DiscoverHotspot bean = (DiscoverHotspot) it.next();
			if (TextUtils.equals(bean.getAuthor(), author) && TextUtils.equals(bean.getPermlink(), permlink)) {
				it.remove();
				break;
			}
		}
	}

	@Override
	int getType() {
		return 4;
	}

	@Override
	int getPageTitle() {
		return R.string.tag_gallery_tab_latest_title;
	}

	@Override
	protected String getAnalyType() {
		return "newest";
	}

	@Override
	String getSortType() {
		return "latest";
	}

	@Override
	public void onComplete(IPhotoItem uploadInfo) {
		// The holder is looked up by upload id before replaceData, and the finished work is then
		// put at the front of mData as the newest server item.
		Disposable disposable = io.reactivex.Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe((aLong) -> {
			DiscoverHotspot work = (DiscoverHotspot) uploadInfo;
			WaterFallsViewHolder viewHolder = mAdapter.findWaterFallViewHolderByUploadId(work.getUploadId());
			mAdapter.replaceData(work);
			mData.add(0, work);
			if (viewHolder != null) {
				viewHolder.onComplete();
			}

		});
		mDisposable.add(disposable);
	}

	@Override
	public void onCancel(IPhotoItem uploadInfo) {
		cancel((UploadWorkInfo) uploadInfo);
	}

	@Override
	public void onFailed(IPhotoItem uploadInfo, String errorCode) {

		// A duplicate-upload code triggers a full reload from page 1; any other code marks the
		// upload's row with the error, after starting the token-expired flow if the token is
		// invalid.
		Disposable disposable = io.reactivex.Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe((aLong) -> {
			UploadWorkInfo work = (UploadWorkInfo) uploadInfo;
			if (ResponseCode.isUploadRepet(errorCode)) {
				loadTagGalleryList(true);
			} else {
				if (ResponseCode.isInValidToken(errorCode)) {
					SessionHelper.tokenExpired(getActivity(), null);
				}
				WaterFallsViewHolder viewHolder = mAdapter.findWaterFallViewHolderByUploadId(work.getUploadId());
				if (viewHolder != null) {
					viewHolder.onError(work, errorCode);
				}

			}
		});
		mDisposable.add(disposable);
	}

	/**
	 * Sets status 3 on every local upload item whose id matches; other view types are skipped.
	 */
	private void changeStateByUploadId(String uploadId) {
		List<IPhotoItem> uploadDatas = UploadManager1.INSTANCE.getLocalUploadInfos();
		if (uploadDatas != null && uploadDatas.size() > 0) {
			for (IPhotoItem data : uploadDatas) {
				if (IPhotoType.TYPE_LOCAL_UPLOAD_ITEM == data.getViewType()) {
					UploadWorkInfo work = (UploadWorkInfo) data;
					if (TextUtils.equals(uploadId, work.getUploadId())) {
						work.setUploadStatus(3);
					}
				}
			}
		}
	}

	@Override
	public void onProgressChanged(IPhotoItem uploadInfo, int progress) {
		UploadWorkInfo work = (UploadWorkInfo) uploadInfo;
		// Updates only the row that is bound now; if no view holder exists for the id, this
		// progress value is not shown.
		Disposable disposable = io.reactivex.Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe((aLong) -> {
			WaterFallsViewHolder viewHolder = mAdapter.findWaterFallViewHolderByUploadId(work.getUploadId());
			if (viewHolder != null) {
				viewHolder.onUpload(progress);
			}
		});
		mDisposable.add(disposable);
	}

	/**
	 * Keeps the uploads whose primary tag equals the keyword and leaves out those with an empty
	 * tag. For example, uploads [A "cat", B "dog"] with keyword "cat" and mData [X, Y] give [A, X,
	 * Y].
	 */
	@Override
	public void onUploadDataChanged(List<IPhotoItem> localUploadInfos) {
		List<IPhotoItem> oldUploadInfoList = new ArrayList<>();
		if (localUploadInfos != null && localUploadInfos.size() > 0) {
			for (IPhotoItem photoItem : localUploadInfos) {
				UploadWorkInfo uploadInfo = (UploadWorkInfo) photoItem;
				String primaryTags = uploadInfo.getPrimaryTag();
				if (!TextUtils.isEmpty(primaryTags) && primaryTags.equals(mTagKeyWord)) {
					oldUploadInfoList.add(photoItem);
				}
			}
		}
		List<IPhotoItem> data = new ArrayList<>();
		data.addAll(oldUploadInfoList);
		data.addAll(mData);
		mAdapter.replaceData(data);
	}

	@Override
	public void reUpload(UploadWorkInfo uploadInfo) {
		UploadManager1.INSTANCE.retryUpload(uploadInfo);
	}

	/**
	 * Does nothing before the adapter exists; otherwise it cancels the upload and removes every
	 * entry with the same upload id from the manager's local list and from the adapter's data.
	 */
	@Override
	public void cancel(UploadWorkInfo uploadInfo) {
		if (mAdapter != null) {
			UploadManager1.INSTANCE.cancelUpload(uploadInfo);
			List<IPhotoItem> uploadDatas = UploadManager1.INSTANCE.getLocalUploadInfos();
			if (uploadDatas != null && uploadDatas.size() > 0) {
				Iterator<IPhotoItem> iterator = uploadDatas.iterator();
				while (iterator.hasNext()) {
					UploadWorkInfo data = (UploadWorkInfo) iterator.next();
					// Upload ids are compared by their text content.
					if (TextUtils.equals(data.getUploadId(), uploadInfo.getUploadId())) {
						iterator.remove();
					}
				}
			}
			List<IPhotoItem> allData = mAdapter.getData();
			if (allData.size() > 0) {
				Iterator<IPhotoItem> iterators = allData.iterator();
				while (iterators.hasNext()) {
					IPhotoItem uploadItem = iterators.next();
					if (IPhotoType.TYPE_LOCAL_UPLOAD_ITEM == uploadItem.getViewType()) {
						UploadWorkInfo work = (UploadWorkInfo) uploadItem;
						if (TextUtils.equals(work.getUploadId(), uploadInfo.getUploadId())) {
							iterators.remove();
						}
					}
				}
			}
			// Items were removed from the list returned by getData rather than through adapter
			// calls, so the whole list is redrawn.
			mAdapter.notifyDataSetChanged();

		}
	}
}
