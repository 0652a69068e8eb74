/*
 * Specialises BaseResponseBean with InviteIntroduceInfo as its type argument and adds no members.
 */
package com.caldebex.photon.model.bean;

public class InviteIntroduceModel extends BaseResponseBean<InviteIntroduceInfo> {
}
