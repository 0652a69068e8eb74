/*
 * Defines the screen callbacks that PicturePortraitPresenter drives, beyond the list contract it
 * extends.
 */
package com.caldebex.photon.ui.gallery

import com.caldebex.photon.contract.SimpleListContract
import com.caldebex.photon.model.bean.PortraitProtocol

interface PicturePortraitView : SimpleListContract.View<PortraitProtocol> {
    fun removeAddIcon()
    fun addOneAddIcon()
    /**
     * enough is true when the submitted id count equalled the work's portrait count.
     */
    fun exit(enough: Boolean)
    fun getPortraitProtocolIds(): ArrayList<String>?
    fun setFailMessage(msg: String)
}
