/*
 * Groups task info, banners and sign-in data, each null until assigned.
 */
package com.caldebex.photon.model.bean

import com.caldebex.photon.ui.novicetask.SignInBean

class TaskCenterResult {
        var taskInfo: TaskInfo? = null
        var bannerList: List<Banner>? = null
        var attendanceVo: SignInBean? = null
    }
