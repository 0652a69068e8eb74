/*
 * Adds callbacks for a finished deletion and the total count to the base list view.
 */
package com.caldebex.photon.ui.gallery

import com.caldebex.photon.contract.SimpleListContract
import com.caldebex.photon.model.bean.PortraitProtocol

interface PortraitProtocolListView : SimpleListContract.View<PortraitProtocol> {

    fun deleteSuccess(position: Int)

    fun setTotalCount(total: Int)
}
