/*
 * Lets a bean supply its display text, which may be null.
 */
package com.caldebex.photon.model.bean

interface ITextBean {
    fun getShowText(): String?
}
