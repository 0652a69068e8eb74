/*
 * Renders the example list with three registered providers, choosing one by each item's itemType.
 * A title/description row uses provider type 1 and an image uses type 2; a null item maps to -1.
 * Both image states open the item's targetUrl through JumpUtils when tapped.
 */
package com.caldebex.photon.ui.account.earning.reward

import android.app.Activity
import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView

import androidx.room.R

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.caldebex.photon.jump.JumpUtils
import com.caldebex.photon.ui.account.earning.reward.entity.ExampleImage
import com.caldebex.photon.ui.account.earning.reward.entity.ExampleTitleDesc
import com.caldebex.photon.ui.vip.adapterprovider.EmptyProvider
import com.jess.arms.http.imageloader.glide.GlideArms

class WithDrawExampleAdapter: MultipleItemRvAdapter<MultiItemEntity, BaseViewHolder>(null) {
    
    init {
        // The library's multiple-item adapter registers its providers in finishInitialize, so it
        // is called from init.
        finishInitialize()
    }
    
    override fun registerItemProvider() {
        mProviderDelegate.registerProvider(EmptyProvider());
        mProviderDelegate.registerProvider(TitleDescProvider());
        mProviderDelegate.registerProvider(ExampleImgProvider());
    }
    
    /**
     * A null item maps to view type -1.
     */
    override fun getViewType(t: MultiItemEntity?): Int {
        return t?.itemType ?: -1
    }
    
    
    class TitleDescProvider : BaseItemProvider<ExampleTitleDesc, BaseViewHolder>(){
        override fun layout(): Int {
            return com.caldebex.photon.R.layout.item_example_title
        }
    
        override fun viewType(): Int {
            return 1
        }
    
        /**
         * Styles a row only when exactly one of title or desc is non-empty: a title gets normal
         * style with color_1e1e1e, and a desc gets bold style with color_323232. When both or
         * neither are set, nothing is written to the view.
         */
        override fun convert(helper: BaseViewHolder, data: ExampleTitleDesc, position: Int) {
            val text: TextView = helper.getView<TextView>(R.id.title)
            if (data.desc.isNullOrEmpty() == true && data.title.isNullOrEmpty() == false) {
                text.text = data.title
                text.setTextColor(mContext.resources.getColor(com.caldebex.photon.R.color.color_1e1e1e))
                text.typeface = Typeface.defaultFromStyle(0)
            }else if (data.desc.isNullOrEmpty() == false  && data.title.isNullOrEmpty() == true) {
                text.text = data.desc
                text.setTextColor(mContext.resources.getColor(com.caldebex.photon.R.color.color_323232))
                text.typeface = Typeface.defaultFromStyle(1)
            }
        }


    }

    class ExampleImgProvider : BaseItemProvider<ExampleImage, BaseViewHolder>(){
        override fun layout(): Int {
            return com.caldebex.photon.R.layout.item_example_image
        }

        override fun viewType(): Int {
            return 2
        }

        override fun convert(helper: BaseViewHolder, data: ExampleImage?, position: Int) {
            val img: ImageView = helper.getView<ImageView>(com.jess.arms.R.id.image)
            // A value of 1, which postDeleted sets, shows the example_delete drawable instead of
            // loading the remote image.
            if (data?.isDelete == 1) {
                img.setImageResource(com.caldebex.photon.R.drawable.example_delete)
                img.setOnClickListener {
                    JumpUtils.jumpToTarget(mContext as Activity,data?.targetUrl)
                }
            }else {
                // The same background is used as both the placeholder and the error image.
                GlideArms.with(mContext).load(data?.imgUrl).placeholder(com.caldebex.photon.R.drawable.shape_pic_load_bg).error(com.caldebex.photon.R.drawable.shape_pic_load_bg).into(img)
                // The tap target is the same in both states, and mContext is cast to Activity for
                // JumpUtils.
                img.setOnClickListener {
                    JumpUtils.jumpToTarget(mContext as Activity,data?.targetUrl)
                }
            }

        }
    }


}
