/*
 * Shows a non-cancelable two-button dialog whose title, body, button label and click listener are
 * stored by configData and applied to the inflated layout in initView, so configData must be
 * called before the view is built. Both the close view and the action button send their own
 * clicked view to the same listener and then dismiss, so callers tell them apart by view id. A
 * "dialog_normal_white" tag switches the text to black on a white background.
 */
package com.caldebex.photon.digitalcollection.view.user

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.caldebex.photon.R
import com.caldebex.photon.ui.fragment.dialog.BaseDialogFragment

class DigitalDialogNormal: BaseDialogFragment() {
    var mView: View? = null
    var mTitle: String? = null
    var mContent: String? = null
    var mBtnTitle: String? = null
    var mCallback: View.OnClickListener? = null
    var showCancelBtn: Boolean = true

    companion object {
        const val TAG = "dialog_normal"
        const val TAG_WHITE = "dialog_normal_white"

        @JvmStatic
        fun newInstance() = DigitalDialogNormal()

    }

    override fun initView(): View {
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_digital_normal, null)
        val close = mView?.findViewById<View>(R.id.close)
        close?.setOnClickListener {
            mCallback?.onClick(it)
            dismiss()
        }
        mView?.findViewById<TextView>(R.id.title)?.text = mTitle
        mView?.findViewById<TextView>(R.id.desc)?.text = mContent
        val action = mView?.findViewById<TextView>(R.id.action)
        action?.text = mBtnTitle
        action?.setOnClickListener {
            mCallback?.onClick(it)
            dismiss()
        }
        // GONE rather than INVISIBLE, so a hidden close view takes up no layout space.
        close?.setVisibility(if (showCancelBtn) View.VISIBLE else View.GONE)
        setTagView()
        return mView!!
    }

    fun configData(title: String, content: String, btnTitle: String, callback: View.OnClickListener?) {
        mTitle = title
        mContent = content
        mBtnTitle = btnTitle
        mCallback = callback
    }

    /**
     * mView may still be null right after super.show, in which case setTagView does nothing and
     * the call made from initView applies the colors instead.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        setTagView()
    }

    /**
     * Null-safe, so calling it from both show and initView is harmless; any tag other than
     * TAG_WHITE leaves the layout's own colors in place.
     */
    fun setTagView(){
        if(TAG_WHITE == tag){
            mView?.findViewById<TextView>(R.id.title)?.setTextColor(Color.BLACK)
            mView?.findViewById<TextView>(R.id.desc)?.setTextColor(Color.BLACK)
            mView?.findViewById<View>(R.id.digital_normal_layout)?.setBackground(ColorDrawable(Color.WHITE))
        }
    }

    override fun onStart() {
        super.onStart()
        // Blocks back-press and outside-touch dismissal, so only the close view or the action
        // button closes the dialog.
        setCancelable(false)
    }

}
