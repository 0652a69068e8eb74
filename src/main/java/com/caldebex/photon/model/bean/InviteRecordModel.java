/*
 * Specialises BaseResponseBean with a PageInfo of InviteRecordInfo and adds no members.
 */
package com.caldebex.photon.model.bean;

import com.caldebex.photon.model.api.PageInfo;

public class InviteRecordModel extends BaseResponseBean<PageInfo<InviteRecordInfo>> {
}
