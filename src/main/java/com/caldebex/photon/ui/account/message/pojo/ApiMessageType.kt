/*
 * Holds integer codes for message types as constants, and builds a shared list of six of them
 * once, when the companion object is first loaded.
 */
package com.caldebex.photon.ui.account.message.pojo

class ApiMessageType {
    companion object {
        const val type_transfer = 20 //转接消息

        private const val comment = 1 //评论
        private const val replies = 2 //回复
        private const val at = 6

        private const val createGroup = 11//创建小组
        private const val groupInfoEdit = 18
        const val followPostPicture: Int = 33

        private const val editGroupDetail = 41// 小组成员编辑小组详情

        /**
         * This list holds only the six private codes added in init, so type_transfer and
         * followPostPicture are not in it.
         */
        val list: ArrayList<Int> = ArrayList()

        init {
            list.add(comment)
            list.add(replies)
            list.add(at)
            list.add(createGroup)
            list.add(groupInfoEdit)
            list.add(editGroupDetail)
        }
    }
}
