/*
 * Shows the blind-box opening dialog and drives it from a (state, detail) pair held in
 * blindboxStateObserver of the activity-scoped DigitalMyViewModel. show() stores the detail and
 * makes the dialog non-cancelable. initView() then registers the observer, wires the buttons and
 * posts state_none. Tapping openBox posts state_loading. This file never posts state_success or
 * state_failed, but it renders them when they arrive through the shared view model. loading(),
 * success() and failed() each rewrite the visibility of the same set of views, so whichever state
 * was observed last decides what the dialog shows.
 */
package com.caldebex.photon.digitalcollection.view.user

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.caldebex.photon.R
import com.caldebex.photon.databinding.DialogBlindboxViewBinding
import com.caldebex.photon.digitalcollection.model.pojo.DigitalDetail
import com.caldebex.photon.digitalcollection.viewmodel.DigitalMyViewModel
import com.caldebex.photon.ui.fragment.dialog.BaseDialogFragment

class BlindBoxDialog : BaseDialogFragment() {

    lateinit var mBinding: DialogBlindboxViewBinding
    var mData : DigitalDetail?= null

    companion object{

        /**
         * State codes are compared with the pair's first value; state_none matches no branch in
         * the observer, so it leaves the views as they are.
         */
        val state_none = 0
        val state_loading= 1
        val state_success = 2
        val state_failed = 3

        @JvmStatic
        fun getInstance(): BlindBoxDialog {
            return BlindBoxDialog()
        }
    }

    override fun initView(): View {
        val activity  = getActivity()!!
        val viewModel = ViewModelProviders.of(activity).get(DigitalMyViewModel::class.java)
        // The observer is bound to this fragment's lifecycle, while the LiveData belongs to the
        // activity and keeps its value after this dialog is gone.
        viewModel.blindboxStateObserver.observe(this, Observer {
            LogUtils.d("blindboxStateObserver() called is " + it)
            if (it.first == state_loading){
                loading()
            }else if (it.first == state_success){
                success(it.second)
            }else if (it.first == state_failed){
                failed()
            }
        })
        mBinding = DialogBlindboxViewBinding.inflate(LayoutInflater.from(context))
        mBinding.closeView.setOnClickListener {
            dismiss()
        }
        mBinding.openBox.setOnClickListener {
            // After success the button reads as a take-the-item action, so a tap closes the
            // dialog. In the none or failed state the same tap posts state_loading, which makes it
            // work as retry after a failure.
            if(viewModel.blindboxStateObserver.value?.first == state_success){
                dismiss()
            }else {
                viewModel.blindboxStateObserver.postValue(Pair(state_loading, null))
            }
        }
        // Replaces whatever value an earlier dialog left in the shared view model, so this dialog
        // starts from state_none rather than a stale success or failure.
        viewModel.blindboxStateObserver.postValue(Pair(state_none, null))
        // mData is assigned by show() before the view is built; the safe calls let a null detail
        // through without throwing.
        val title = mData?.digitalCollectionBlindBox?.blindBoxName
        mBinding.title.text = title
        val issuerName = mData?.digitalCollectionBlindBox?.issuerName
        mBinding.digitalId.text = "发行方：$issuerName"
        return mBinding.root
    }

    /**
     * mData is set before super.show() so initView() can read it. Disabling cancel leaves
     * closeView and openBox as the only ways to dismiss.
     */
    fun show(
        manager: FragmentManager,
        tag: String?,
        data: DigitalDetail?
    ) {
        mData = data
        setCancelable(false)
        super.show(manager, tag)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dialog = dialog
        val layoutParams =
            dialog?.window?.attributes
        // Attributes are read once the dialog's window exists, which onActivityCreated guarantees
        // for a shown dialog.
        layoutParams?.windowAnimations = R.style.picker_view_scale_anim
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val metrics = DisplayMetrics()
            getActivity()!!.windowManager.defaultDisplay.getMetrics(metrics)
            // Width is 75% of the screen: a 1080 px display gives (1080 * 0.75).toInt() = 810 px,
            // and height wraps content.
            val widthScale = 0.75
            dialog.window!!.setLayout((metrics.widthPixels * widthScale).toInt(), LinearLayout.LayoutParams.WRAP_CONTENT)
        }
    }

    fun failed(){
        // State posts can come in after the dialog has been removed. Those updates are dropped
        // rather than written to the views.
        if (!isAdded){
            return
        }
        // Stops the animation, brings back the cover and close button, and turns openBox into a
        // retry button with the failure message in the digitalId field.
        mBinding.lottieview.cancelAnimation()
        mBinding.lottieview.visibility = View.GONE
        mBinding.cover.visibility = View.VISIBLE
        mBinding.openBox.visibility = View.VISIBLE
        mBinding.closeView.visibility = View.VISIBLE
        mBinding.openingText.visibility = View.GONE
        mBinding.openBox.text = "重试"
        mBinding.digitalId.text = "盲盒开启失败，请重试"
        mBinding.title.visibility = View.VISIBLE
        mBinding.digitalId.visibility = View.VISIBLE
        mBinding.openBox.visibility = View.VISIBLE

    }

    fun loading(){
        // Unlike success() and failed(), which check isAdded, this needs the fragment to be
        // resumed, so a loading post that arrives before onResume is ignored.
        if (!isResumed){
            return
        }
        mBinding.lottieview.visibility = View.VISIBLE
        mBinding.cover.visibility = View.INVISIBLE
        mBinding.lottieview.playAnimation()
        mBinding.openBox.visibility = View.GONE
        // INVISIBLE rather than GONE keeps the close button's space, so the layout does not shift
        // while the box opens.
        mBinding.closeView.visibility = View.INVISIBLE
        mBinding.openingText.visibility = View.VISIBLE
        mBinding.title.visibility = View.GONE
        mBinding.digitalId.visibility = View.GONE
        mBinding.openBox.visibility = View.GONE

    }

    /**
     * digitalDetail is the pair's second value. The title embeds the item name, digitalId shows
     * the item's id, and Glide loads the cover with a placeholder, tied to the root view's
     * lifecycle.
     */
    fun success(digitalDetail: DigitalDetail? = null){
        if (!isAdded){
            return
        }
        mBinding.openingText.visibility = View.GONE
        mBinding.title.visibility = View.VISIBLE
        mBinding.digitalId.visibility = View.VISIBLE
        mBinding.openBox.visibility = View.VISIBLE
        mBinding.digitalId.text = digitalDetail?.digitalId
        mBinding.title.text = "恭喜，获得藏品“${digitalDetail?.digitalCollectionInfo?.itemName}”"
        mBinding.openBox.text = "收下藏品"
        mBinding.lottieview.cancelAnimation()
        mBinding.lottieview.visibility = View.GONE
        mBinding.cover.visibility = View.VISIBLE
        Glide.with(mBinding.root).load(digitalDetail?.digitalCollectionInfo?.itemInfoCoverImg).apply(RequestOptions().placeholder(R.drawable.shape_pic_load_bg)).into(mBinding.cover)
    }


}
