/*
 * Declares an empty public class with no fields or methods.
 */
package com.caldebex.photon.model.bean;

public class NftBlockChain_$$ExternalSynthetic0 {
}
