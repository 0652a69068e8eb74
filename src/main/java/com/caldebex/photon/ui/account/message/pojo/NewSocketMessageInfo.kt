/*
 * Holds the latest socket message for each of five message categories; each one is nullable and
 * stays null until it is set.
 */
package com.caldebex.photon.ui.account.message.pojo

class NewSocketMessageInfo {
    var interactiveMsg: SocketMessageEntity? = null//互动消息
    var communityMsg: SocketMessageEntity? = null
    var galleryMsg: SocketMessageEntity? = null
    var digitalCollectionMsg: SocketMessageEntity? = null
    var aiGeneratorMsg: SocketMessageEntity? = null
}
