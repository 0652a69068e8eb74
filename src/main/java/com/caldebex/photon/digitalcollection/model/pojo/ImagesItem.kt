/*
 * Mutable holder pairing an image url and size with a load flag and a drawable.
 */
package com.caldebex.photon.digitalcollection.model.pojo

import android.graphics.drawable.Drawable

class ImagesItem(var url: String?, var size: String?, var load: Boolean, var bitmap: Drawable?)
