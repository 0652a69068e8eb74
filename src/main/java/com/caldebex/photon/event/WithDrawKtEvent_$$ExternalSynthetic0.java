/*
 * Declares an empty public class with no fields or declared methods.
 */
package com.caldebex.photon.event;

public class WithDrawKtEvent_$$ExternalSynthetic0 {
}
