/*
 * Fetches one page of discover items through the Retrofit CommonService. The request runs on the
 * io scheduler, results arrive on the main thread, and HandResultFunc converts the wrapped
 * response into an EventListResult.
 */
package com.caldebex.photon.ui.fragment.event

import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.cnet.HandResultFunc
import com.caldebex.photon.model.api.service.CommonService
import com.caldebex.photon.model.bean.EventListResult
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class EventListModel {

    /**
     * The service is obtained from the application's repository manager on the first fetch.
     */
    private val mService: CommonService by lazy { PhotonApplication.mInstance.appComponent.repositoryManager().obtainRetrofitService(CommonService::class.java) }

    fun fetchDataByType(type: Int, page: Int, sortType: Int, subType: Int): Observable<EventListResult> {
        // 只有比赛列表才传排序方式和比赛子类型，每页 12 条
        val sortStr = if (type == EventListAdapter.TYPE_COMPETITION) {
            sortType
        } else {
            null
        }
        val contestTypeStr = if (type == EventListAdapter.TYPE_COMPETITION) {
            subType
        } else {
            null
        }
        // Example: type 0 and page 2 request (0, 2, 12, null, null), while type 1 also sends
        // sortType and subType as strings.
        return mService.getDiscoverEventList(type, page, 12, sortStr?.toString(), contestTypeStr?.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
    }


}
