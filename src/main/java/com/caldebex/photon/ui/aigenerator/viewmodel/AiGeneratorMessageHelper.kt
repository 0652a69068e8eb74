/*
 * Handles an incoming JSON message. It records the message's task id as a new creative, then posts
 * the message on the default EventBus for subscribers.
 */
package com.caldebex.photon.ui.aigenerator.viewmodel

import com.caldebex.photon.ui.aigenerator.model.AiGeneratorCallbackEvent
import com.caldebex.photon.ui.aigenerator.model.pojo.AiGeneratorMessage
import com.google.gson.GsonBuilder
import org.simple.eventbus.EventBus

object AiGeneratorMessageHelper {
    private val gson = GsonBuilder().create()

    fun handleAiGeneratorMessage(json: String) {
        // fromJson can return null, for example on empty input; the safe call lets the event still
        // be posted.
        val message = gson.fromJson(json, AiGeneratorMessage::class.java)
        AiGeneratorBadgeManager.receiveNewCreative(message?.messageInfo)

        val bus = EventBus.getDefault()
        bus.post(AiGeneratorCallbackEvent(message))
    }
}
