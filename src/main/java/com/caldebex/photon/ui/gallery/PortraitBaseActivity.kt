/*
 * When login is cancelled, finishes PortraitRightManageAct and ContributorCenterActivity through
 * ActivityManagerUtils and returns true to the base activity.
 */
package com.caldebex.photon.ui.gallery

import com.weldera.ccomponent.BasePresenter
import com.caldebex.photon.ui.PBaseActivity
import com.zhihu.matisse.internal.utils.ActivityManagerUtils

abstract class PortraitBaseActivity<P : BasePresenter> : PBaseActivity<P>() {

    override fun loginCancelNeedClose(): Boolean {
        ActivityManagerUtils.getInstance().finishActivityclass(PortraitRightManageAct::class.java)
        ActivityManagerUtils.getInstance().finishActivityclass(ContributorCenterActivity::class.java)
        return true
    }
}
