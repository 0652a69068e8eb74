/*
 * Bundles a list of AiCreativeItem objects into a single event object.
 */
package com.caldebex.photon.ui.aigenerator.model

import com.caldebex.photon.ui.aigenerator.model.pojo.AiCreativeItem

data class AiGeneratorSubmitEvent(val aiCreatives: List<AiCreativeItem>)
