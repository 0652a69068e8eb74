package com.caldebex.photon.ui.adapter

import android.view.View
import android.widget.CompoundButton
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Holder that forwards switch toggles from its row to the adapter's shared switch listener.
 */
class CommonSettingViewHolder(view: View) : BaseViewHolder(view) {

    private var mAdapter: CommonSettingAdapter? = null

    /**
     * Without this constructor the adapter stays null and toggles are ignored.
     */
    constructor(view: View, adapter: CommonSettingAdapter) : this(view) {
        mAdapter = adapter
    }

    fun addOnCheckedChangeListener(button: CompoundButton) {
        button.setOnCheckedChangeListener { buttonView, isChecked ->
            mAdapter?.let { adapter ->
                adapter.getSwitchListener()?.let { onCheckedChangeListener ->
                    val position = layoutPosition - adapter.headerLayoutCount
                    onCheckedChangeListener.invoke(buttonView, isChecked, position)
                }
            }
        }
    }
}
