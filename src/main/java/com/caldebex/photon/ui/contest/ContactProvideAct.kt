/*
 * Shows a contest winner the organizer's request for their contact details and lets them agree to
 * share it. initView reads the "id" extra, wires the buttons and asks the presenter for the
 * request data. The presenter answers through contactInfoSuccess or contactInfoFailed, which
 * switch the MultiStateView between content and error. The error view's retry button reloads the
 * data and shows loading. The agree button sends agreeContactInfo, and agreeContactSuccess then
 * locks the button.
 */
package com.caldebex.photon.ui.contest

import android.graphics.Bitmap
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.widget.Button

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.caldebex.photon.R
import com.caldebex.photon.contract.MyContestContract
import com.caldebex.photon.presenter.MyContestPresenter
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.contest.bean.ContactInfoResult
import com.caldebex.photon.widget.RatioFrameLayout
import com.kennyc.view.MultiStateView
import com.makeramen.roundedimageview.RoundedImageView
import kotlinx.android.synthetic.main.activity_provide_contact.*

class ContactProvideAct : PBaseActivity<MyContestPresenter>(), MyContestContract.View {
    // The bounds on an image's height/width ratio: 0.5 and about 1.333. Images outside this range
    // are clamped to it.
    private val MIN_RATIO: Double = 1 / 2f.toDouble()
    private val MAX_RATIO: Double = 4 / 3f.toDouble()
    var id: String? = ""

    override fun createPresenter(): MyContestPresenter {
        return MyContestPresenter(this)
    }

    override fun initView() {
        title_view.text = getString(R.string.title_contact_provide)
        id = intent.getStringExtra("id")
        back_button.setOnClickListener { onBackPressed() }
        stateview.getView(MultiStateView.VIEW_STATE_ERROR)
                ?.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)?.setOnClickListener {
            mPresenter?.contactInfo(id)
            stateview.viewState = MultiStateView.VIEW_STATE_LOADING
        }
        btn_agree.setOnClickListener {
            mPresenter?.agreeContactInfo(id)
        }

        // This is the first load. The view state is not changed here, only on retry.
        mPresenter?.contactInfo(id)


    }

    override fun contactInfoSuccess(it: ContactInfoResult) {
        // Status 1 gives the same locked button and label that agreeContactSuccess sets. Any other
        // status leaves agreeing possible.
        if (it.status == 1) {
            btn_agree.isEnabled = false
            btn_agree.text = getString(R.string.contact_provide)
        } else {
            btn_agree.isEnabled = true
            btn_agree.text = getString(R.string.contest_contact_agree)
        }
        Glide.with(this).asBitmap().load(it.imgUrl).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // Worked example: a 1000×300 bitmap gives 0.3, which is clamped to 0.5. setRatio
                // then receives 1/0.5 = 2.
                var ratio: Float = resource.height * 1f / resource.width
                if (ratio < MIN_RATIO) {
                    ratio = MIN_RATIO.toFloat()
                } else if (ratio > MAX_RATIO) {
                    ratio = MAX_RATIO.toFloat()
                }

                findViewById<RatioFrameLayout>(R.id.ratioFramLayout).setmBaseWidth(true)
                findViewById<RatioFrameLayout>(R.id.ratioFramLayout).setRatio(1f / ratio)
                findViewById<RoundedImageView>(R.id.image).setImageBitmap(resource)
            }
        })
        var str = "恭喜您在比赛“${it.title}”中获奖，该比赛的发起者，希望获得您的联系方式。\n\n" +
                "若您选择“同意”，像素蜜蜂将向其提供您当前账号，在注册时所使用的手机号码。"
        val span = SpannableString(str)

        // When the title is null, an empty string is searched and indexOf returns 0. So the check
        // below also requires a non-empty title before bolding.
        val titleStart = str.indexOf(it.title ?: "", 0, false)

        if (titleStart > -1 && it.title.isNullOrEmpty().not()) {
            // The bold span covers exactly the title's characters inside the message.
            span.setSpan(StyleSpan(Typeface.BOLD), titleStart, titleStart + (it.title?.length ?: 0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        tv_des.text = span

        // Content is revealed only after the button, image request and text have all been set.
        stateview.viewState = MultiStateView.VIEW_STATE_CONTENT
    }

    override fun contactInfoFailed() {
        stateview.viewState = MultiStateView.VIEW_STATE_ERROR
    }

    override fun agreeContactSuccess() {
        btn_agree.isEnabled = false
        btn_agree.text = getString(R.string.contact_provide)
    }

    override fun setContentViewId(): Int = R.layout.activity_provide_contact

}
