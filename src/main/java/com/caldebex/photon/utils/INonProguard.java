package com.caldebex.photon.utils;

/**
 * Marker interface for types that are kept out of obfuscation.
 */

public interface INonProguard {
}
