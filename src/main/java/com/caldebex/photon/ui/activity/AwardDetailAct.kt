/*
 * Shows the details of one award loaded by AwardDetailPresenter: amount, time, type label,
 * work-type icon and an image sized to a clamped aspect ratio. initView reads the "id" extra and
 * asks the presenter to load it. The presenter answers through loadDataSuccess or loadDataFailed,
 * and showLoading sets the loading state. The retry button in the error layout repeats loadData
 * with the same id, and tapping the image opens RecordDetailActivity.
 */
package com.caldebex.photon.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.Button
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.caldebex.photon.R
import com.caldebex.photon.contract.AwardDetailsContract
import com.caldebex.photon.model.bean.AwardDetail
import com.caldebex.photon.presenter.AwardDetailPresenter
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.utils.FormatUtils
import com.kennyc.view.MultiStateView
import kotlinx.android.synthetic.main.activity_award_detail.*
import java.text.SimpleDateFormat
import java.util.Locale

class AwardDetailAct : PBaseActivity<AwardDetailPresenter>(), AwardDetailsContract.View {
    override fun createPresenter(): AwardDetailPresenter = AwardDetailPresenter(this)
    override fun setContentViewId() = R.layout.activity_award_detail

    /**
     * Read from the "id" extra and kept so the retry button can request the same award again.
     */
    var transId: String? = ""

    /**
     * The image's height-to-width ratio is clamped to the range MIN_RATIO to MAX_RATIO.
     */
    private val MIN_RATIO = 0.5
    private val MAX_RATIO = 4.0 / 3.0

    override fun showLoading() {
        state_view.viewState = MultiStateView.VIEW_STATE_LOADING
    }

    override fun initView() {
        title_view.text = getString(R.string.award_detail)
        back_button.setOnClickListener { onBackPressed() }
        transId = intent.getStringExtra("id")
        mPresenter?.loadData(transId)
        state_view.getView(MultiStateView.VIEW_STATE_ERROR)?.findViewById<Button>(R.id.no_follow_discover)?.setOnClickListener {
            mPresenter?.loadData(transId)
        }
    }

    override fun loadDataSuccess(data: AwardDetail) {
        state_view.viewState = MultiStateView.VIEW_STATE_CONTENT
        amount_money.text = FormatUtils.formatPIXT(this, data?.reward.toString())
        // A null createTime falls back to 0, the epoch, formatted with the device's default
        // locale.
        reward_time.text = TimeUtils.millis2String(data?.createTime ?: 0, SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()))
        // Type 0 gives the hot label and 1 the editor's choice label; any other value or null
        // leaves the text empty.
        reward_des.text = when(data?.type) {
            0 -> getString(R.string.award_detail_hot)
            1 -> getString(R.string.award_detail_editorchoice)
            else -> ""
        }
        // Work type 1 shows the photo icon and 2 the video icon; any other value hides the icon.
        when(data?.workType) {
            1 -> { post_type.visibility = View.VISIBLE;post_type.setImageResource(R.drawable.post_type_photos_icon)}
            2 -> { post_type.visibility = View.VISIBLE;post_type.setImageResource(R.drawable.post_type_video_icon) }
            else -> post_type.visibility = View.GONE
        }

        // Shows a placeholder drawable until Glide delivers the bitmap.
        image.setImageResource(R.drawable.shape_pic_load_bg)
        Glide.with(this).asBitmap().load(data?.imgUrl).into(object :SimpleTarget<Bitmap>(){
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                var ratio = 1.0
                try {
                    // For example, 1000 wide by 400 high gives 0.4, raised to 0.5; 1000 wide by
                    // 2000 high gives 2.0, lowered to 4/3 (about 1.33).
                    ratio = resource.height * 1.0 / resource.width
                    if (ratio < MIN_RATIO) {
                        ratio = MIN_RATIO
                    } else if (ratio > MAX_RATIO) {
                        ratio = MAX_RATIO
                    }
                } catch (e:java.lang.Exception) { }
                image.setLimitHeight(false)
                // The ratio is set before the bitmap so the view is sized by the clamped ratio
                // rather than the raw image shape.
                image.setHeightRatio(ratio)
                image.setImageBitmap(resource)
            }
        })

        image.setOnClickListener {
            // Opens the awarded post using the account and permlink carried by the award.
            startActivity(Intent(this, RecordDetailActivity::class.java).apply {
                putExtra("author", data?.account)
                putExtra("permlink", data?.permlink)
            })

        }
    }

    override fun loadDataFailed() {
        // The error layout holds the retry button wired in initView.
        state_view.viewState = MultiStateView.VIEW_STATE_ERROR
    }

}
