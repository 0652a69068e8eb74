/*
 * Callback a host implements to learn that a withdrawal succeeded, with its details and amounts,
 * and that the done button was pressed.
 */
package com.caldebex.photon.ui.account.earning;

import com.caldebex.photon.model.bean.ChangeDetail;

interface WithdrawListener {

    void onConfirmWithDrawBtnClick(ChangeDetail bean, String withdrawAccount, int withdrawPhoton, float withdrawMoney);

    void onDoneBtnClick();
}
