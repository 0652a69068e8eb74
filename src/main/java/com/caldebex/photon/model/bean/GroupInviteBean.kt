/*
 * A contact who can be invited to a topic group, displayed by nickname and compared by name alone.
 */
package com.caldebex.photon.model.bean

import android.text.TextUtils

data class GroupInviteBean(var id: Int = 0) : ChooseBean(), ITextBean {
    override fun getShowText(): String {
        return nickname
    }

    var joinGroup = 0// 是否已经加入该话题
    var account = "" //	string	账号
    var followNikeName = ""//	string	分组名称（首字母）
    var group = ""//	string	分组名称
    var headerUrl = ""//	string	头像链接
    var name = ""//	string	账号
    var nickname = ""//	string	昵称


    /**
     * Beans with equal names match even if id or nickname differ, so sets and list lookups see one
     * contact.
     */
    override fun equals(other: Any?): Boolean {

        if (other == null) {
            return false
        }

        if (other !is GroupInviteBean) {
            return false
        }

        return TextUtils.equals(other.name, this.name)
    }

    /**
     * Hashes name only, matching equals.
     */
    override fun hashCode(): Int {
        return name.hashCode()
    }

}
