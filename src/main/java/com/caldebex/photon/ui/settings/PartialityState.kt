/*
 * Names the step of the interest picker and travels between screens as an intent extra.
 */
package com.caldebex.photon.ui.settings

/**
 * Steps of the interest picker: TAG → USER → GROUP after registering, ONLY_TAG when only the tags
 * are asked again, SETTING from the settings screen.
 */
enum class PartialityState {
    TAG, ONLY_TAG, USER, GROUP, SETTING
}
