/*
 * Subclasses EventListBean without adding members, giving it a separate type.
 */
package com.caldebex.photon.model.bean

import com.caldebex.photon.ui.fragment.event.EventListBean

class NftNewsBean : EventListBean()
