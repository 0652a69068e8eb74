/*
 * Shows a dialog with a swipeable pager of VIP privilege cards, built from the list and start
 * index passed through newInstance. initView keeps only privileges whose popUps is 1, converts the
 * start index from the full list to the filtered one and applies a cover-style page transformer.
 * onStart widens the window to nearly the full screen width. Each page's close button dismisses
 * the whole dialog.
 */
package com.caldebex.photon.ui.vip

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.caldebex.photon.R
import com.caldebex.photon.ui.fragment.dialog.BaseDialogFragment
import com.caldebex.photon.ui.vip.bean.VipPrivilege
import com.caldebex.photon.ui.vip.bean.VipPrivilegeList
import com.jess.arms.http.imageloader.glide.GlideArms
import com.zhouwei.mzbanner.transformer.CoverModeTransformer

class VipPrivilegeDialog : BaseDialogFragment() {

    companion object {

        /**
         * The list and start index are stored in the arguments Bundle under data and position, so
         * they come back when the fragment is recreated.
         */
        fun newInstance(data: VipPrivilegeList?, position: Int): VipPrivilegeDialog {
            val dialog = VipPrivilegeDialog()
            val bundle = Bundle()
            bundle.putParcelable("data", data)
            bundle.putInt("position", position)
            dialog.arguments = bundle
            return dialog
        }
    }

    var viewpager: ViewPager? = null

    override fun initView(): View {
        val vipPrivileges: List<VipPrivilege>?
        val rootView = LayoutInflater.from(context).inflate(R.layout.dialog_vip_privilege, null)
        val data = arguments?.getParcelable<VipPrivilegeList>("data")
        viewpager = rootView.findViewById(R.id.viewpager)
        // Null when data or its list is missing; the adapter then reports zero pages.
        vipPrivileges = data?.vipPrivileges?.filter { it.popUps == 1 }
        val adapter = MyAdapter(vipPrivileges, this)
        viewpager?.adapter = adapter
        var position = arguments?.getInt("position") ?: 0
        // 将原始列表中的位置换算为只含弹窗项的列表中的位置
        if (position >= 0) {
            // Example: popUps [1,0,1,1] with position 2. Index 1 is not a popup, so position
            // becomes 1, the second card of the filtered list, which is item 2 of the full list.
            for (index in 0..position) {
                val vipPrivilege = data?.vipPrivileges?.get(index)
                if (vipPrivilege?.popUps != 1) {
                    position--
                }
            }
        }
        // If the chosen item and every item before it are not popups, the count goes negative,
        // e.g. [0,1] with position 0 gives -1, which is clamped to the first page.
        if (position < 0) position = 0
        viewpager?.setCurrentItem(position, false)
        // The page limit comes from the unfiltered list size, or 3 when data is missing.
        viewpager?.offscreenPageLimit = data?.vipPrivileges?.size ?: 3
        viewpager?.setPageTransformer(false, object : CoverModeTransformer(viewpager) {})

        return rootView
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val dm = DisplayMetrics()
            activity!!.windowManager.defaultDisplay.getMetrics(dm)
            val window = dialog.window
            if (window != null) {
                // Width is 99% of the display width, e.g. 1080 px gives 1069 px; height wraps the
                // content.
                window.setLayout((dm.widthPixels * 0.99).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    /**
     * The adapter keeps the dialog so any page's close button can dismiss it.
     */
    class MyAdapter(var privileges: List<VipPrivilege>?, var dialog: VipPrivilegeDialog) : PagerAdapter() {

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val privilege = privileges?.get(position)
            val convertView = View.inflate(container.context, R.layout.fragment_vip_privilege, null)
            val iv = convertView.findViewById<ImageView>(R.id.image)
            val title = convertView.findViewById<TextView>(R.id.title)
            val des = convertView.findViewById<TextView>(R.id.des)
            val close = convertView.findViewById<ImageView>(R.id.close)

            title.text = privilege?.title
            des.text = privilege?.desc

            // The description view is hidden when its text is null or empty.
            if (privilege?.desc.isNullOrEmpty()) {
                des.visibility = View.GONE
            } else {
                des.visibility = View.VISIBLE
            }
            close.setOnClickListener {
                dialog.dismiss()
            }
            GlideArms.with(container.context).load(privilege?.image ?: "")
                    .into(iv)
            container.addView(convertView)
            return convertView
        }

        /**
         * Each page is identified by the inflated view itself, which instantiateItem returns as
         * its key.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeViewAt(position)
        }

        /**
         * Zero pages when the filtered list is null.
         */
        override fun getCount(): Int {
            return privileges?.size ?: 0
        }
    }
}
