/*
 * A plain holder for one variation option; all three fields are nullable and start null.
 */
package com.caldebex.photon.ui.aigenerator.model.pojo

/**
 * A variation a solitaire work can be made with (title and sample image).
 */
class AiSolitaireChangeDegree {
    var id: String? = null
    var title: String? = null
    var imageUrl: String? = null
}
