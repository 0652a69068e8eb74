package com.caldebex.photon.ui.aigenerator.model.pojo

/**
 * A chosen theme tag as submitted: its theme type (superId) and its own id.
 */
class AiGeneratorSubmitTag(var superId: String?, var id: String?)
