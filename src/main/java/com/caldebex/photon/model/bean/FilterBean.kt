/*
 * Pairs an int value with a nullable title and a mutable checked flag.
 */
package com.caldebex.photon.model.bean

class FilterBean(
    val value: Int,
    val title: CharSequence?,
    var checked: Boolean = false
)
