package com.caldebex.photon.event

/**
 * The new posts of a group were read.
 */
class NewGroupPostReadedEvent(val groupName: String?)
