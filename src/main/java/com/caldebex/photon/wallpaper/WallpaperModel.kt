/*
 * Exposes the wallpaper endpoints as RxJava Observables built on one Retrofit service held by this
 * singleton. Each method passes its arguments to the matching service call, subscribes on the IO
 * scheduler, switches delivery to the Android main thread, and maps the response through
 * HandResultFunc. Callers then receive the declared payload type.
 */
package com.caldebex.photon.wallpaper

import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.cnet.HandResultFunc
import com.caldebex.photon.model.api.service.WallpaperApiService
import com.caldebex.photon.model.bean.BasePageListBean
import com.caldebex.photon.model.bean.DiscoverHotspot
import com.caldebex.photon.model.bean.PreSignBean
import com.caldebex.photon.model.bean.WallpaperStateBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

object WallpaperModel {
    /**
     * Resolved when WallpaperModel is first accessed, so PhotonApplication.mInstance and its
     * appComponent must be set up before any method here is called.
     */
    private val mService: WallpaperApiService = PhotonApplication.mInstance.appComponent.repositoryManager()
            .obtainRetrofitService(WallpaperApiService::class.java)

    fun getWallpaperState(author: String, permLink: String, picId: String): Observable<WallpaperStateBean> {
        // Because observeOn comes before map, HandResultFunc runs on the main thread while only
        // the request itself runs on IO.
        return mService.getWallpaperState(author, permLink, picId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
    }

    fun sendUserOpenWallpaper(author: String): Observable<String> {
        return mService.sendUserWallpaper(author)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
    }

    fun switchWallpaper(isChecked: Boolean): Observable<String> {
        // The boolean is sent as an integer flag: true sends 1, false sends 0.
        val status = if (isChecked) 1 else 0
        return mService.switchWallpaper(status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
    }

    fun getWallPaperList(page: Int): Observable<BasePageListBean<DiscoverHotspot>> {
        return mService.getWallpaperList(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
    }

    fun buyWallpaper(author: String, permLink: String, picId: String): Observable<String> {
        // Sent as a map body; picId goes under the key "photoUrl" and permLink under "permlink".
        val map = HashMap<String, Any>()
        map["author"] = author
        map["permlink"] = permLink
        map["photoUrl"] = picId
        return mService.buyWallpaper(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
    }

    fun getDownloadUrl(picId: String, type: Int): Observable<PreSignBean> {
        return mService.getDownloadUrl(picId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
    }
}
