/*
 * Shows the receiving account for a pass-on transfer and lets the user confirm it. The fragment
 * shares PassOnViewModel with its host activity. onCreateView inflates the layout and wires the
 * clicks. onViewCreated then reads the stored lookup result from transFerUserObser once and fills
 * in the avatar, nickname and account name. A failed response code shows an error and disables the
 * next button, while a success shows the follow option. Pressing next writes the follow choice
 * back to the view model and posts step 3 to stepObserver.
 */
package com.caldebex.photon.digitalcollection.view.passon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.request.RequestOptions
import com.caldebex.photon.R
import com.caldebex.photon.databinding.FragmentPassOnShowAccountBinding
import com.caldebex.photon.digitalcollection.viewmodel.PassOnViewModel
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.ui.BaseMvvmFragment
import com.jess.arms.http.imageloader.glide.GlideArms

class PassOnShowUserFragment : BaseMvvmFragment<PassOnViewModel>() {
    companion object {
        const val TAG = "PassOnShowUserFragment"
    }

    var mBinding: FragmentPassOnShowAccountBinding? = null

    override fun createViewModel(): PassOnViewModel? {
        // The view model is scoped to the activity, so sibling fragments see the same transfer
        // state; this returns null when the fragment is not attached.
        return ViewModelProviders.of(activity ?: return null)?.get(PassOnViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentPassOnShowAccountBinding.inflate(layoutInflater)
        initView()
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
        initData()
    }

    private fun initData() {
        mViewModel?.let {
            // Only the current value is read, with no observer, so the screen shows whatever was
            // stored before this fragment was created; a null value leaves every view unfilled.
            it.transFerUserObser?.value?.let {
                mBinding?.apply {
                    val user = it.second
                    GlideArms.with(this@PassOnShowUserFragment)
                            .asBitmap()
                            .load(user?.headerUrl)
                            .apply(RequestOptions().placeholder(R.drawable.default_avatar))
                            .into(mBinding?.accountAvatar!!)
                    nickName.text = user?.nickname
                    account.text = user?.name
                    // In the pair, first is the response code of the lookup and second is the
                    // user, which may be null.
                    if (!ResponseCode.isRequestSuccess(it.first)) {
                        errorInfo.visibility = View.VISIBLE
                        followLayout.visibility = View.GONE
                        val msgId = ResponseCode.getStringResIdByCode(activity, it.first)
                        // Only a positive resource id replaces the text, so an unknown code keeps
                        // the layout's default message.
                        if (msgId > 0) {
                            errorInfo.setText(msgId)
                        }
                        nextBtn.isEnabled = false
                    } else {
                        errorInfo.visibility = View.GONE
                        nextBtn.isEnabled = true
                        followLayout.visibility = View.VISIBLE
                        mBinding?.tvBuildNotice?.text = "转赠完成后同时关注 " + user?.nickname
                    }

                }

            }
        }
    }

    private fun initView() {
        // Swallow clicks on the root
        mBinding?.root?.setOnClickListener {

        }
        // Following is ticked by default, and the image's selected state is the only record of the
        // choice until next is pressed.
        mBinding?.imageProtocol?.isSelected = true
        mBinding?.apply {
            imageProtocol.setOnClickListener {
                imageProtocol.isSelected = !imageProtocol.isSelected
            }

            nextBtn.setOnClickListener {
                // needFollowUser takes the option's state each time, so unticking clears an
                // earlier true.
                mViewModel?.needFollowUser = imageProtocol.isSelected
                mViewModel?.stepObserver?.postValue(3)
            }
        }
    }

    private fun initObserver() {

    }


}
