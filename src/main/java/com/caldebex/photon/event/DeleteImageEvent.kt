/*
 * Holds one mutable, nullable Uri for the image concerned.
 */
package com.caldebex.photon.event

import android.net.Uri

class DeleteImageEvent(var uri: Uri?)
