package com.caldebex.photon.model.bean;

/**
 * Answer of the invitation code check (nothing in it is read).
 */
public class InvitationCode {
}
