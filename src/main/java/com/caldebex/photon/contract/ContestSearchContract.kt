/*
 * Specializes the shared simple-list contract for contest search, with ContestBean as the item
 * type.
 */
package com.caldebex.photon.contract

import com.caldebex.photon.ui.contest.bean.ContestBean

interface ContestSearchContract {
    interface Presenter: SimpleListContract.Presenter

    interface View: SimpleListContract.View<ContestBean>
}
