/*
 * Asset size levels; FxEffectFilter treats only ORIGINAL as hi-res.
 */
package com.caldebex.photon.plugins.filter;

public enum AssetsLevel {
    ORIGINAL, MEDIUM, SMALL
}
