/*
 * ViewModel with no members of its own; all behaviour comes from BaseViewModel.
 */
package com.caldebex.photon.ui.aigenerator.viewmodel

import android.app.Application
import com.caldebex.photon.ui.nft.base.BaseViewModel

class AiSolitaireViewModel(application: Application) : BaseViewModel(application) {
}
