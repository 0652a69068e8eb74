/*
 * Error logging with a default tag that is suppressed in release builds.
 */
package com.weldera.ccomponent

import android.util.Log

class CSimpleLog {
    companion object {
        fun e(tag: String = "ccomponent", msg: String) {
            if (BuildConfig.DEBUG) {
                Log.e(tag, msg)
            }
        }
    }
}
