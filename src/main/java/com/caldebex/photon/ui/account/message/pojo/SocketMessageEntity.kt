/*
 * Defaults mean no unread messages and no id yet.
 */
package com.caldebex.photon.ui.account.message.pojo

/**
 * Unread messages of one message-center category: how many, and the id the list loads from.
 */
class SocketMessageEntity {
    var count: Int = 0
    var id: Long = -1
}
