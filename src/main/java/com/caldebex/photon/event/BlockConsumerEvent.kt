/*
 * Marker class with no fields or behaviour, so only its type carries meaning.
 */
package com.caldebex.photon.event

class BlockConsumerEvent
