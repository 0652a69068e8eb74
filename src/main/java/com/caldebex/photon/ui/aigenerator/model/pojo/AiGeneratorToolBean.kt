/*
 * Groups the gift counts, option lists and account info that configure the AI generator tool.
 * Every list and the account info stay null until assigned, while both gift counts start at 0.
 */
package com.caldebex.photon.ui.aigenerator.model.pojo

class AiGeneratorToolBean {
    var numberOfFreeGifts: Int? = 0
    var numberOfVipGifts: Int? = 0
    var aiChannels: List<AiGeneratorToolChannel>? = null
    var pictureRatios: List<AiGeneratorToolRatio>? = null
    var recommendTags: List<AiGeneratorToolTheme>? = null
    var recommendPictureTypes: List<AiGeneratorToolType>? = null
    var recommendDemos: List<AiGeneratorToolRecommend>? = null
    var aiVariations: List<AiSolitaireChangeDegree>? = null
    var accountInfo: AiAccountInfo? = null
}
