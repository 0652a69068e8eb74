/*
 * Adds selection, error and enabled flags to text beans, and new instances start unchosen,
 * error-free and enabled.
 */
package com.caldebex.photon.model.bean

abstract class ChooseBean : ITextBean {

    var isChoosed: Boolean = false
    var isError: Boolean = false
    var isEnable: Boolean = true


}
