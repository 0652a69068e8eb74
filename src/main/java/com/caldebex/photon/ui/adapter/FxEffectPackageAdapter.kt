/*
 * Lists effect packages by name with a VIP badge. The selected row's name uses color_ffd712 and
 * the others are white. Callers replace the selection index and the data from outside, and each
 * change is followed by a full refresh.
 */
package com.caldebex.photon.ui.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.model.bean.EffectPackInfo

class FxEffectPackageAdapter :BaseQuickAdapter<EffectPackInfo,FxEffectPackageAdapter.VH>(R.layout.item_effect_package){

    class VH(var view:View):BaseViewHolder(view){
    }
    var selectPosition = 0

    override fun convert(helper: VH, item: EffectPackInfo?) {
        helper.setText(R.id.name,item?.packName)
        // A null item or a null isvip hides the badge; setVisible makes it invisible, so it keeps
        // its space.
        helper.setVisible(R.id.vip_resouce,item?.isvip?:false)
        if(selectPosition == helper.adapterPosition){
            helper.setTextColor(R.id.name, mContext.resources.getColor(R.color.color_ffd712))
        }else{
            helper.setTextColor(R.id.name,Color.WHITE)
        }
    }

    fun upDataSelectPosition( position: Int) {
        selectPosition = position;
        notifyDataSetChanged()
    }

    /**
     * Refills mData in place instead of swapping the list, then redraws every row, including the
     * selection colour.
     */
    fun setAllData( datas: List<EffectPackInfo>) {
        mData.clear()
        mData.addAll(datas)
        notifyDataSetChanged()
    }
}
