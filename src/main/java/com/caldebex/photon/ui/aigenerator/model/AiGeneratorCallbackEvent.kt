/*
 * Wraps a single AiGeneratorMessage so it can travel as one event object.
 */
package com.caldebex.photon.ui.aigenerator.model

import com.caldebex.photon.ui.aigenerator.model.pojo.AiGeneratorMessage

data class AiGeneratorCallbackEvent(val message: AiGeneratorMessage)
