/*
 * Shows the VIP privileges as one row of the VIP home list by nesting a RecyclerView inside it.
 * Each bind builds a fresh PrivilegeAdapter over data.vipPrivileges, and PrivilegeAdapter draws
 * each privilege's icon, title and subtitle. Tapping a privilege whose popUps is 1 opens
 * VipPrivilegeDialog with the whole list and the tapped index.
 */
package com.caldebex.photon.ui.vip.adapterprovider

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.caldebex.photon.ui.vip.VIPHOMELAYOUT__PRIVILEGE
import com.caldebex.photon.ui.vip.VipPrivilegeDialog
import com.caldebex.photon.ui.vip.bean.VipPrivilege
import com.caldebex.photon.ui.vip.bean.VipPrivilegeList
import com.jess.arms.http.imageloader.glide.GlideArms
import com.valvarel.pixbe.R

class PrivilegeListProvider : BaseItemProvider<VipPrivilegeList, BaseViewHolder>() {
    override fun viewType(): Int {
        return VIPHOMELAYOUT__PRIVILEGE
    }

    override fun layout(): Int {
        return R.layout.provider_viphome_privilegelist
    }

    class VH(view: View) : BaseViewHolder(view)

    override fun convert(helper: BaseViewHolder, data: VipPrivilegeList?, position: Int) {
        val recycler_view = helper.getView<RecyclerView>(R.id.recycler_view)
        /**
         * Vertical scrolling is turned off on the inner list, so it does not scroll on its own
         * inside the outer list.
         */
        recycler_view.layoutManager = object : LinearLayoutManager(mContext, VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        /**
         * A new adapter is created on every bind. A null data or a null vipPrivileges list is
         * passed to setNewData as it is.
         */
        var privilegeAdapter = PrivilegeAdapter()
        recycler_view.adapter = privilegeAdapter
        privilegeAdapter.setNewData(data?.vipPrivileges)

        privilegeAdapter.setOnItemClickListener { adapter, view, position ->

            var vipPrivilege = data?.vipPrivileges?.get(position)//当前点击项

            // The dialog opens only for items whose popUps equals 1. mContext must be a
            // FragmentActivity, or the cast used to reach supportFragmentManager fails.
            if (data != null && vipPrivilege != null && vipPrivilege.popUps == 1) {
                //数据跟项都不为空，并且有弹框

                VipPrivilegeDialog.newInstance(data, position).show((mContext as FragmentActivity).supportFragmentManager,
                        PrivilegeListProvider::class.java.simpleName)
            }

        }

    }


    class PrivilegeAdapter : BaseQuickAdapter<VipPrivilege, BaseViewHolder>(R.layout.item_privilege) {
        override fun convert(helper: BaseViewHolder, item: VipPrivilege?) {

            val image_icon = helper.getView<ImageView>(R.id.image_icon)
            val title = helper.getView<TextView>(R.id.title)
            val subtitle = helper.getView<TextView>(R.id.subtitle)

            // The same drawable serves as the placeholder while the icon loads and as the image
            // shown when loading fails.
            GlideArms.with(mContext).load(item?.icon)
                    .error(R.drawable.shape_pic_load_bg)
                    .placeholder(R.drawable.shape_pic_load_bg)
                    .into(image_icon)
            title.text = item?.title
            subtitle.text = item?.subTitle
            // The subtitle is hidden when it is null or empty, so an item without one shows only
            // its icon and title.
            if (item?.subTitle.isNullOrEmpty()) {
                subtitle.visibility = View.GONE
            } else {
                subtitle.visibility = View.VISIBLE
            }


        }
    }


}
