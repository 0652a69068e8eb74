/*
 * Medal view: setNewData takes a whole MedalResult while addData takes only a MedalItem list.
 */
package com.caldebex.photon.contract

import com.weldera.ccomponent.BaseView
import com.caldebex.photon.model.bean.MedalResult

interface MedalContract {

    interface View: BaseView {

        fun loadFailed(errorCode: String)

        fun setNewData(medal : MedalResult)

        fun addData(data : List<MedalResult.MedalItem>)

    }

}
