/*
 * Shows a user's medals in a RecyclerView with two row kinds picked by each item's type: type 0
 * rows are medal cells drawn by MedalProvider, and type -1 rows use the item_medal_more layout
 * from MedalMoreProvider. Both providers share one ItemClickListener and read the editing flag on
 * each MedalItem, so the caller switches modes by setting that flag on the data and rebinding. In
 * editing mode a tap toggles the item's selected and wear flags in place, with a cap checked by
 * counting over the adapter's whole data list, and reports through selectItemChanged. Outside
 * editing a tap goes to itemClick.
 */
package com.caldebex.photon.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.caldebex.photon.R
import com.caldebex.photon.model.bean.MedalResult.MedalItem
import com.caldebex.photon.utils.PixbeToastUtils

class MedalAdapter : MultipleItemRvAdapter<MedalItem, BaseViewHolder>(null) {

    private val medalProvider: MedalProvider
    private val medalMoreProvider: MedalMoreProvider

    /**
     * Both providers must exist before finishInitialize, because that call runs
     * registerItemProvider, which hands them to mProviderDelegate. MedalProvider keeps this
     * adapter so it can count selections across its data.
     */
    init {
        medalProvider = MedalProvider(this)
        medalMoreProvider= MedalMoreProvider()
        finishInitialize()
    }

    interface ItemClickListener{
        public fun itemClick(data: MedalItem)
        public fun selectItemChanged(data: MedalItem?)
    }

    /**
     * Call this after construction: both providers start with no listener, and taps are silently
     * dropped until one is set.
     */
    fun setItemClickListener(listener: ItemClickListener){
        medalProvider.itemclickListener=listener;
        medalMoreProvider.itemClickListener=listener
    }

    override fun registerItemProvider() {
        mProviderDelegate.registerProvider(medalProvider)
        mProviderDelegate.registerProvider(medalMoreProvider)
    }

    /**
     * The item's type is used directly as the row kind, so it must be 0 or -1 to match a
     * registered provider.
     */
    override fun getViewType(t: MedalItem): Int {
        return t.type
    }


    class MedalProvider(var medalAdapter: MedalAdapter) : BaseItemProvider<MedalItem, BaseViewHolder>() {
        var itemclickListener: ItemClickListener? = null
        override fun viewType(): Int {
            return 0;
        }

        override fun layout(): Int {
            return R.layout.item_medal_normal
        }

        override fun convert(helper: BaseViewHolder, data: MedalItem, position: Int) {
            val medal = helper.getView<ImageView>(R.id.medal)
            val medalName = helper.getView<TextView>(R.id.medal_name)
            val medalState = helper.getView<TextView>(R.id.medal_state)
            val medalSelect = helper.getView<ImageView>(R.id.medal_select)
            val rootview=helper.getView<RelativeLayout>(R.id.rootview);
            medalSelect.setSelected(data.selected)
            // While editing, only medals whose status equals STATUS_LIGHT stay visible with the
            // select mark, and all others are hidden. Outside editing every medal shows, without
            // the select mark.
            if (data.editing) {
                if (data.status==data.STATUS_LIGHT) {
                    helper.itemView.visibility=View.VISIBLE
                    medalSelect.visibility = View.VISIBLE
                }else{
                    helper.itemView.visibility=View.GONE
                    medalSelect.visibility = View.GONE
                }
            } else {
                    helper.itemView.visibility=View.VISIBLE
                    medalSelect.visibility = View.GONE
            }

            Glide.with(mContext)
                    .load(data.badgesUri)
                    .into(medal)
            medalName.text = data.title

            // Statuses 0, 1 and 2 each set the background, text colour and label; any other status
            // leaves these views as the recycled holder last had them.
            when (data.status) {
                0 -> {
                    rootview.background=medalState.getResources().getDrawable(R.drawable.shape_white_12)
                    medalState.setTextColor(Color.BLACK)
                    medalState.text = medalState.getContext().getString(R.string.medal_status_not_achieved)
                }
                1 -> {
                    rootview.background=medalState.getResources().getDrawable(R.drawable.shape_yello_12)
                    medalState.setTextColor(medalState.getResources().getColor(R.color.color_f5a623))
                    medalState.text = medalState.getContext().getString(R.string.badges_status_wait_light)
                }
                2 -> {
                    medalState.setTextColor(Color.BLACK)
                    rootview.background=medalState.getResources().getDrawable(R.drawable.shape_white_12)
                    medalState.text = medalState.getContext().getString(R.string.badges_status_light)
                }
            }

            // This runs after the status branch, so a worn medal (wear == 1) shows the displayed
            // label whatever its status.
            if(data.wear==1){
                medalState.text=medalState.getContext().getString(R.string.medal_displayed)
            }


        }



        /**
         * In editing mode a tap flips selected and mirrors it into wear (1 when selected, 0 when
         * not). It updates the select mark directly rather than rebinding the row, then calls
         * selectItemChanged.
         */
        override fun onClick(helper: BaseViewHolder?, data: MedalItem, position: Int) {
            if (data.editing) { //编辑状态
                val selected=!data.selected;
                if(selected){//选中徽章
                    // The count is taken before this item is marked, which caps selection at
                    // three: with three medals already selected, a fourth tap shows the limit hint
                    // and changes no flags.
                    val selectList: List<MedalItem> = medalAdapter.data.filter { it.selected }
                    if(selectList.size>2){
                        PixbeToastUtils.showShort(mContext.getString(R.string.medal_wear_max_hint))
                        return;
                    }
                    data.wear = 1;
                }else{//取消选中徽章
                    data.wear = 0;
                }
                data.selected=selected;
                helper?.let {
                    val medalSelect = helper.getView<ImageView>(R.id.medal_select)
                    medalSelect.setSelected(selected)
                }
                itemclickListener?.selectItemChanged(data)
            } else {
                itemclickListener?.itemClick(data)
            }
        }

    }

    /**
     * Rows of type -1 are hidden while editing and shown otherwise; no item data is bound into
     * them.
     */
    class MedalMoreProvider : BaseItemProvider<MedalItem, BaseViewHolder>(){
        var itemClickListener: ItemClickListener? = null
        override fun viewType(): Int {
            return -1
        }

        override fun layout(): Int {
            return R.layout.item_medal_more
        }

        override fun convert(helper: BaseViewHolder, data: MedalItem, position: Int) {
            if (data.editing) {
                helper.itemView.visibility=View.GONE
            }else{
                helper.itemView.visibility=View.VISIBLE
            }
        }

    }
}
