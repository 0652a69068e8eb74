/*
 * Callbacks a presenter receives when its view is created and destroyed.
 */
package com.weldera.ccomponent

import android.os.Bundle

interface BasePresenter {
    /**
     * 当前所对应的View被创建
     */
    fun onAttach(bundle: Bundle?)

    /**
     * 当前所对应的View被销毁
     */
    fun onDestroy()
}
