/*
 * A record whose fields are all val and cannot change; unlike the other beans here, it implements
 * no MultiItemEntity item type.
 */
package com.caldebex.photon.ui.vip.bean

data class GiveHistory(val brief: String?,
                       val createTime: Long,
                       val headerUrl: String?,
                       val name: String?,
                       val nickname: String?,
                       val vipId: Int,
                       val vipTile: String?)
