/*
 * Fixes BaseResponseBean's type parameter to NoviceResp and adds no members.
 */
package com.caldebex.photon.model.bean;

public class NoviceTaskModel extends BaseResponseBean<NoviceResp> {
}
