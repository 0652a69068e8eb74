/*
 * Drives a settings list built from several row kinds, each drawn by a provider picked by the
 * entity's itemType. Holders are created with a reference back to this adapter so that toggling a
 * switch row reaches one shared switch listener with the row's data position. The find methods let
 * callers look up a setting or switch entity by id to update it.
 */
package com.caldebex.photon.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldebex.photon.model.bean.CommonSetting
import com.caldebex.photon.model.bean.CommonSwitch
import com.caldebex.photon.ui.adapter.provider.CommonSettingProvider
import com.caldebex.photon.ui.adapter.provider.CommonSwitchProvider
import com.caldebex.photon.ui.adapter.provider.EntranceProvider
import com.caldebex.photon.ui.adapter.provider.SelectionProvider

class CommonSettingAdapter(data: MutableList<MultiItemEntity>) : MultipleItemRvAdapter<MultiItemEntity, CommonSettingViewHolder>(data) {

    /**
     * Single listener shared by all switch rows; holders read it when a toggle fires, so it can be
     * set after rows are bound.
     */
    private var mCheckListener: ((buttonView: CompoundButton, isChecked: Boolean, position: Int) -> Unit)? = null

    init {
        // finishInitialize sets up the provider delegate and calls registerItemProvider, so it has
        // to run before the adapter is used.
        finishInitialize()
    }

    /**
     * The registered providers must cover every itemType the data holds, since getViewType returns
     * itemType unchanged.
     */
    override fun registerItemProvider() {
        mProviderDelegate.registerProvider(CommonSettingProvider())
        mProviderDelegate.registerProvider(SelectionProvider())
        mProviderDelegate.registerProvider(CommonSwitchProvider())
        mProviderDelegate.registerProvider(EntranceProvider())
    }

    override fun getViewType(t: MultiItemEntity): Int {
        return t.itemType
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): CommonSettingViewHolder {
        val multiTypeDelegate = multiTypeDelegate
        // Inflates the provider's layout for this type and passes the adapter in, so switch rows
        // can find the listener.
        return if (multiTypeDelegate != null) {
            val layoutId = multiTypeDelegate.getLayoutId(viewType)
            val view = getItemView(layoutId, parent)
            CommonSettingViewHolder(view, this)
        } else {
            super.onCreateDefViewHolder(parent, viewType) as CommonSettingViewHolder
        }
    }

    /**
     * Linear scan returning the first CommonSetting with this id; other entity types never match,
     * and a null list or no hit gives null.
     */
    fun findSettingById(id: Int): CommonSetting? {
        mData?.forEach { setting ->
            if (setting is CommonSetting && setting.id == id) {
                return setting
            }
        }
        return null
    }

    /**
     * Same scan for CommonSwitch, so a setting and a switch may share an id without clashing.
     */
    fun findSwitchById(id: Int): CommonSwitch? {
        mData?.forEach { setting ->
            if (setting is CommonSwitch && setting.id == id) {
                return setting
            }
        }
        return null
    }

    fun setSwitchListener(listener: (buttonView: CompoundButton, isChecked: Boolean, position: Int) -> Unit) {
        mCheckListener = listener
    }

    fun getSwitchListener(): ((buttonView: CompoundButton, isChecked: Boolean, position: Int) -> Unit)? {
        return mCheckListener
    }
}
