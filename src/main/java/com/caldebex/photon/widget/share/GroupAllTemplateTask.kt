/*
 * Group card task variant that returns source type 2 and 1 from getIsHaveDescription, inheriting
 * everything else.
 */
package com.caldebex.photon.widget.share

import android.content.Context

class GroupAllTemplateTask(context: Context, groupName: String) : GroupTemplateTask(context, groupName) {
    override fun getFromType(): Int {
        return 2
    }

    override fun getIsHaveDescription(): Int {
        return 1
    }
}
