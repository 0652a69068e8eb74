/*
 * Binds one row of a multi-layout list whose two text views each open WebViewActivity on a page.
 * The adapter reads viewType() and layout() to pick this provider and inflate its layout. Then
 * convert() wires both click handlers on every bind, replacing any handlers left on a recycled
 * holder. Neither handler uses the FAQ data or the position.
 */
package com.caldebex.photon.ui.vip.adapterprovider

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.caldebex.photon.R
import com.caldebex.photon.ui.vip.VIPHOMELAYOUT__OPEN
import com.caldebex.photon.ui.vip.VipHomeAdapter
import com.caldebex.photon.ui.vip.bean.FAQ
import com.caldebex.photon.utils.PixgramUtils
import com.caldebex.photon.webview.WebViewActivity

/**
 * Summary:协议provider
 */
class FAQProvider : BaseItemProvider<FAQ, BaseViewHolder>() {
    var listener: VipHomeAdapter.VipListener? = null

    override fun viewType(): Int {
        return VIPHOMELAYOUT__OPEN
    }

    override fun layout(): Int {
        return R.layout.provider_viphome_open
    }

    override fun convert(helper: BaseViewHolder, data: FAQ?, position: Int) {
        val clickTextView = helper.getView<TextView>(R.id.vip_protocol)
        val clickTextView2 = helper.getView<TextView>(R.id.faq)
        // Both handlers build the intent from the clicked view's context. They pass the page
        // address through PixgramUtils.urlLocalizable and put the result under the extra_link_url
        // key, which WebViewActivity receives.
        clickTextView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                var intent = Intent(v.context, WebViewActivity::class.java)
                intent.putExtra("extra_link_url", PixgramUtils.urlLocalizable("https://www.vipclub.example/member-rule"))
                v.context.startActivity(intent)
            }
        })
        clickTextView2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                var intent = Intent(v.context, WebViewActivity::class.java)
                intent.putExtra("extra_link_url", PixgramUtils.urlLocalizable("https://www.vipclub.example/member-faq"))
                v.context.startActivity(intent)
            }
        })
    }

    class VH(view: View) : BaseViewHolder(view)
}
