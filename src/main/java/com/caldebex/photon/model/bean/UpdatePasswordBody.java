/*
 * Carries the fields of a password change request: the old and new password together with
 * privateKey, through plain getters and setters with no checks, so any field may be null.
 */
package com.caldebex.photon.model.bean;

/**
 * Request body of a password change.
 */
public class UpdatePasswordBody {
    private String oldPassword;
    private String newPassword;
    /**
     * Nothing here ties privateKey to the passwords or checks it; it is sent along as set.
     */
    private String privateKey;

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }
}
