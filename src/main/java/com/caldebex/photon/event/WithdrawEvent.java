/*
 * Carries a change detail for a withdrawal; it is stored as given and can be replaced through
 * setDetail.
 */
package com.caldebex.photon.event;

import com.caldebex.photon.model.bean.ChangeDetail;

public class WithdrawEvent {
    private ChangeDetail detail;
    public WithdrawEvent(ChangeDetail detail){
        this.detail = detail;
    }

    public ChangeDetail getDetail() {
        return detail;
    }

    public void setDetail(ChangeDetail detail) {
        this.detail = detail;
    }
}
