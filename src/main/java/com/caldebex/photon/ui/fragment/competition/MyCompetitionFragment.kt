/*
 * Shows the signed-in user's own competition posts and blends in-progress uploads from
 * UploadManager1 into that list. A session receiver and refresh switch a separate login state view
 * between a sign-in prompt and content, and load data only when an account exists. After a refresh
 * load, DiscoverHotspot items are merged with pending uploads for this competition before reaching
 * the adapter. Upload callbacks registered in initView hop to the main thread through the shared
 * CompositeDisposable and then update, replace, prepend or remove adapter items; onDestroyView
 * unregisters them and disposes that container.
 */
package com.caldebex.photon.ui.fragment.competition

import android.text.TextUtils
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.weldera.ccomponent.TokenException
import com.caldebex.photon.R
import com.caldebex.photon.app.session.SessionChangedReceiver
import com.caldebex.photon.helper.LoginHelper
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.bean.DiscoverHotspot
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.photo.IPhotoItem
import com.caldebex.photon.upload.ReUploadListener
import com.caldebex.photon.upload.UploadManager
import com.caldebex.photon.upload.UploadManager1
import com.caldebex.photon.upload.entity.UploadWorkInfo
import com.kennyc.view.MultiStateView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class MyCompetitionFragment : BaseCompetitionPostFragment(), UploadManager.UploadCallBack, ReUploadListener {

    /**
     * Holds the main-thread hops made by the upload callbacks; onDestroyView disposes it and sets
     * it to null, and initView creates a new one.
     */
    var disposable: CompositeDisposable?= CompositeDisposable()

    // The login prompt lives in the empty-state slot of state_login_view.
    private val reciver = object:SessionChangedReceiver(){
        override fun onSessionChanged(session: Session, changeType: Int) {
            when(changeType){
                // signed in
                0->{
                    view?.findViewById<MultiStateView>(R.id.state_login_view)?.viewState= MultiStateView.VIEW_STATE_CONTENT
                    // Loads the new account's posts right after sign-in.
                    refresh()
                }
                // signed out
                1->{
                    view?.findViewById<MultiStateView>(R.id.state_login_view)?.viewState= MultiStateView.VIEW_STATE_EMPTY
                }
            }
        }
    }

    override fun provideStateView(): MultiStateView {
        return requireView().findViewById(R.id.state_view)
    }

    override fun initView() {
        super.initView()
        // The sign-in button sits inside the empty-state view of state_login_view, so it is
        // reached through getView rather than the fragment root.
        requireView().findViewById<MultiStateView>(R.id.state_login_view).getView( MultiStateView.VIEW_STATE_EMPTY)?.findViewById<TextView>(R.id.login)?.setOnClickListener {
            LoginHelper.launchSignIn(activity)
        }
        // Recreates the container when the view comes back after onDestroyView set it to null.
        if (disposable == null) disposable = CompositeDisposable()
        // This registration is paired with the unregister call in onDestroyView.
        UploadManager1.registerUploadCallBack(this)
        adapter.setReUploadListener(this)

        requireView().findViewById<MultiStateView>(R.id.state_view).getView(MultiStateView.VIEW_STATE_EMPTY)?.findViewById<TextView>(
            com.valvarel.pixbe.R.id.empty_content)?.text = getString(R.string.contest_my_no_post)
    }

    override fun onFirstUserVisible() {
       super.onFirstUserVisible()
       // With no stored account, the sign-in prompt covers the list on first visibility.
       if(Session.tryToGetAccount().isNullOrEmpty()){
           requireView().findViewById<MultiStateView>(R.id.state_login_view).viewState = MultiStateView.VIEW_STATE_EMPTY
       }
   }

    override fun refresh() {
        // A null or empty account skips loading and shows the prompt, so only signed-in users
        // reach the base refresh.
        if(Session.tryToGetAccount().isNullOrEmpty()){
            requireView().findViewById<MultiStateView>(R.id.state_login_view).viewState = MultiStateView.VIEW_STATE_EMPTY
        }else{
            super.refresh()
        }
    }

    override fun provideRecyclerView(): RecyclerView {
        return requireView().findViewById(R.id.recycler_view)
    }

    override fun setFragmentView(): Int {
        return R.layout.fragment_competition_my
    }

    override fun getType(): String {
        return "my"
    }

    override fun getPicListTitle(): String {
        return getString(R.string.contest_post_my)
    }

    override fun loadDataSuccess(isRefresh: Boolean, data: MutableList<out IPhotoItem>?) {
        // Only a refresh merges uploads, so load-more pages reach the base class unchanged.
        if(isRefresh){
            // Items other than DiscoverHotspot are dropped before merging. For example, a page of
            // 5 items holding 4 hotspots passes 4 items to mergeData.
            val result = kotlin.run {
                val discoverHotspots = arrayListOf<DiscoverHotspot>()
                (data?: emptyList()).forEach {
                    if(it is DiscoverHotspot){
                        discoverHotspots.add(it)
                    }
                }
                // 6 is the competition upload type
                UploadManager1.mergeData(discoverHotspots, 6, arguments?.getInt("id").toString())
            }
            LogUtils.d("mergeData data=${data}- data.size=${data?.size}--${result} mergedatasize=${result.size}")
            // The list returned by mergeData replaces the raw page, so its size can differ from
            // data.size.
            super.loadDataSuccess(isRefresh, result.toMutableList())
        }else{
            super.loadDataSuccess(isRefresh, data)
        }
    }

    override fun sessionReciverProvider(): SessionChangedReceiver {
        return reciver
    }

    override fun onDestroyView() {
        UploadManager1.unRegisterUploadCallBack(this)
        // After this, disposable is null until the view is recreated, and callbacks in between are silently not scheduled.
        disposable?.apply {
            takeIf { !isDisposed }?.let {
                disposable?.dispose()
                disposable = null
            }
        }
        super.onDestroyView()
    }

    override fun onComplete(iPhotoItem: IPhotoItem?) {
        // Each upload callback runs its work in Observable.just(1) observed on the main thread,
        // because the adapter and view holders are touched there. While disposable is null, the
        // update is dropped.
        disposable?.add(
            Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(
                Consumer {
                    // The completed item is expected to be a DiscoverHotspot. Its uploadId finds
                    // the placeholder's holder before the data is replaced.
                    val discoverHotspot = iPhotoItem as DiscoverHotspot
                    val viewHolder = adapter.findWaterFallViewHolderByUploadId(discoverHotspot.uploadId)
                    LogUtils.e("upload", "更新进度viewHolder=${viewHolder}")
                    LogUtils.d("比赛上传完成 holder=${viewHolder}${adapter.getData()}")
                    LogUtils.d("mergeData data=${adapter.getData()}- data.size=${adapter.getData()?.size}")
                    // An AI creative result is prepended as a new item instead of replacing a
                    // placeholder. The state view is forced to content because the list may have
                    // been empty.
                    if(discoverHotspot.isAiCreative){
                       if(adapter.getData() == null){
                           adapter.setNewData(arrayListOf<IPhotoItem>(discoverHotspot))
                       }else{
                           adapter.addData(0,discoverHotspot)
                           adapter.notifyDataSetChanged()
                       }
                       stateView?.viewState = MultiStateView.VIEW_STATE_CONTENT
                   }else {
                        // Otherwise the matching placeholder is replaced, and its holder, if still
                        // bound, finishes its progress display.
                        adapter.replaceData(discoverHotspot)
                        viewHolder?.onComplete()
                    }
                    LogUtils.e("upload", "比赛，收到完成回调")
                }
            )
        )
    }

    override fun onFailed(iPhotoItem: IPhotoItem?, error: String?) {
        disposable?.add(
            Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(
                Consumer {
                    val uploadWorkInfo = iPhotoItem as UploadWorkInfo
                    when {
                       // A repeated upload reloads the list instead of marking the item as failed.
                       ResponseCode.isUploadRepet(error)-> {
                           loadData(true)
                        }
                        else -> {
                           // An invalid token goes to token handling, and the item is still marked
                           // as failed below.
                           if (ResponseCode.isInValidToken(error)) {
                               handleTokenExp(TokenException(error))
                           }
                           val viewHolder = adapter.findWaterFallViewHolderByUploadId(uploadWorkInfo.uploadId)
                           viewHolder?.onError(uploadWorkInfo, error)
                        }
                    }
                }
            )
        )
    }

    override fun onProgressChanged(
        iPhotoItem: IPhotoItem?,
        progress: Int
    ) {
        // The cast happens before scheduling, so the lambda can read uploadId through a smart
        // cast.
        iPhotoItem as UploadWorkInfo
        disposable?.add(
            Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(
                Consumer {
                    val viewHolder =
                        adapter.findWaterFallViewHolderByUploadId(iPhotoItem.uploadId)
                    LogUtils.d("比赛上传进度更新${viewHolder}")
                    LogUtils.e("upload", "比赛我的，收到进度回调， uploadId = ${iPhotoItem.uploadId}")
                    // No holder is found for an item that is not bound, so its progress is not
                    // drawn.
                    viewHolder?.let {
                        it.onUpload(progress)
                        LogUtils.e("upload", "找到了对应的itemView position = ，${viewHolder.adapterPosition}更新进度 = $progress")
                    }
                }
            )
        )
    }

    override fun onUploadDataChanged(iPhotoItems: MutableList<IPhotoItem?>) {
        LogUtils.e("upload", "比赛我的，收到进度回调， onUploadDataChanged = $iPhotoItems")
        LogUtils.d("比赛上传开始数据变更前${adapter.getData()}")
        val alldata: ArrayList<IPhotoItem> = arrayListOf()
        // Upload items go first, then the adapter's current data.
        alldata.addAll(iPhotoItems as List<IPhotoItem>)
        alldata.addAll(adapter.getData())
        // LinkedHashSet drops duplicates by equals while keeping first-seen order. For example,
        // uploads [A, B] plus adapter [B, C] gives [A, B, C].
        val arrayList = ArrayList(LinkedHashSet(alldata))
        LogUtils.d("mergeData data=${adapter.getData()}- data.size=${adapter.getData()?.size}--alldatasize=${alldata?.size} alldatasize=${alldata} arrayListsize=${arrayList.size} arrayList=${arrayList} ")
        adapter.setNewData(arrayList)
        LogUtils.d("比赛上传开始数据变更后${adapter.getData()}")
        stateView?.viewState = MultiStateView.VIEW_STATE_CONTENT
    }

    override fun onCancel(iPhotoItem: IPhotoItem) {
        // A cancel reported by the upload manager takes the same path as a user cancel.
        cancel(iPhotoItem as UploadWorkInfo)
    }

    override fun reUpload(uploadWorkInfo: UploadWorkInfo) {
        UploadManager1.retryUpload(uploadWorkInfo)
    }

    override fun cancel(uploadWorkInfo: UploadWorkInfo) {
        // The manager is told first. Matching placeholders are then removed through the iterator,
        // which allows removal while looping.
        UploadManager1.cancelUpload(uploadWorkInfo)
        val data = adapter.getData()
        if (!data.isEmpty()) {
            val it = data.iterator()
            while (it.hasNext()) {
                val item = it.next()
                // 3 is the view type of an item still uploading
                if (3 == item.viewType) {
                    // Only items of view type 3 are cast to UploadWorkInfo, and every one whose
                    // uploadId matches is removed.
                    if (TextUtils.equals(
                            (item as UploadWorkInfo).uploadId,
                            uploadWorkInfo.uploadId
                        )
                    ) {
                        it.remove()
                    }
                }
            }
        }
        adapter.notifyDataSetChanged()
        // The state view follows what remains: empty after the last item is removed, content
        // otherwise.
        if(adapter.getData().isEmpty()){
            stateView?.viewState = MultiStateView.VIEW_STATE_EMPTY
        }else{
            stateView?.viewState = MultiStateView.VIEW_STATE_CONTENT
        }
    }

}
