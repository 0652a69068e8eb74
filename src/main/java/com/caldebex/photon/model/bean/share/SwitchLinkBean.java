/*
 * Carries a single public url string and has no behavior.
 */
package com.caldebex.photon.model.bean.share;

public class SwitchLinkBean {
    public String url;
}
