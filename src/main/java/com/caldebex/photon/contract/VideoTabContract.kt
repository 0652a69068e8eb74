/*
 * Extends the PostActionContract model and view for a video tab. The model adds a paged video
 * query returned as an RxJava Observable, and the view adds list updates, refresh state and the
 * lab id it shows.
 */
package com.caldebex.photon.contract

import com.caldebex.photon.model.bean.HomeDiscoverBean
import com.caldebex.photon.ui.photo.IPhotoItem
import io.reactivex.Observable

interface VideoTabContract {

    interface Model : PostActionContract.Model{
        /**
         * pageSize is nullable while queryId, queryPage and id are not.
         */
        fun videoData(queryId: Int, pageSize: Int?, queryPage: Int, id: Int): Observable<HomeDiscoverBean>
    }

    interface View : PostActionContract.View {
        /**
         * 刷新完成
         * @param success true:成功
         * @param lastPage true:最后一页
         */
        fun loadComplete(success: Boolean, lastPage: Boolean)

        fun addData(list: List<IPhotoItem>)

        fun setNewData(list: List<IPhotoItem>)

        fun setRefresh(refresh: Boolean)

        /**
         * Supplies the view's lab id as an Int.
         */
        fun getLabId(): Int

    }

}
