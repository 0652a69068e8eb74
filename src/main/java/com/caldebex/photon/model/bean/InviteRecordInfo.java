package com.caldebex.photon.model.bean;

/**
 * One invited friend of the invite record list.
 */
public class InviteRecordInfo {
}
