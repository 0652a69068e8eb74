/*
 * Connects an image upload view, which shows upload progress, receives the local path and remote
 * URL and supplies an sn, with a presenter that uploads, sets or deletes the image and then sends
 * the final path and URL to the server.
 */
package com.caldebex.photon.contract

import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.BaseView

/**
 * 不含水印设置
 */
interface WaterMarkContract {
    interface View : BaseView {
        fun hidUploadProgress()

        /**
         * Progress is passed to the view as an Int.
         */
        fun setUploadProgerss(progerss: Int)

        fun upLoadImageSuccess(path: String, url: String)

        fun showImage(path: String)

        /**
         * Returns the sn as a Long.
         */
        fun getSn():Long
    }

    interface Presenter : BasePresenter {
        fun uploadAWSImage()

        //此方法适用于本地图片需要改变时，直接设置本地图片
        fun setLocalImage(realFilePath :String?)

        fun deleteImage()

        //如果本地图片不再发生变化时，请求后台
        fun requestServerNoWaterMark(realFilePath:String?,url: String?)
    }
}
