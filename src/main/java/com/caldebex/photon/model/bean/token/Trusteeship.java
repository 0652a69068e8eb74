/*
 * Holds one trusteeship flag for an account, read and written through a plain getter and setter.
 */
package com.caldebex.photon.model.bean.token;

import com.caldebex.photon.utils.INonProguard;

/**
 * 托管状态
 */
public class Trusteeship implements INonProguard {

    private boolean isTrusteeship;//是否托管

    public boolean isTrusteeship() {
        return isTrusteeship;
    }

    public void setTrusteeship(boolean trusteeship) {
        isTrusteeship = trusteeship;
    }
}
