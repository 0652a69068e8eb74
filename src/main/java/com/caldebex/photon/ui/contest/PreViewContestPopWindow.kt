/*
 * Shows a full-screen, bottom-anchored popup that previews a contest: its brief, its submission,
 * award and announcement dates, and a vertical list of example images. The constructor builds all
 * content from the given AccountContestReq once, so later changes to that object are not shown.
 * Callers open it with show(), which dims the host window, and the dismiss listener undoes that
 * dimming. Example images are loaded as bitmaps through Glide and scaled to the screen width minus
 * 32dp, keeping their aspect ratio.
 */
package com.caldebex.photon.ui.contest

import android.content.Context
import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.ui.contest.bean.AccountContestReq
import com.caldebex.photon.ui.settings.PartialityDialogActivity
import com.caldebex.photon.utils.BitmapUtils
import com.caldebex.photon.widget.RatioFrameLayout
import com.jess.arms.http.imageloader.glide.GlideArms

import java.text.SimpleDateFormat
import java.util.Date

/**
 * The window passed in must be the host activity's window, because show() and the dismiss listener
 * both change its attributes.
 */
class PreViewContestPopWindow(var context: Context, var window: Window, private val accountContestReq: AccountContestReq) : PopupWindow(context) {

    init {
        animationStyle = R.style.PopCompetitionStyle
        // With no background and MATCH_PARENT size, the inflated root fills the screen, so a tap
        // on the area around the panel reaches the root's dismissing listener set in setView().
        setBackgroundDrawable(null)
        width = LinearLayout.LayoutParams.MATCH_PARENT
        height = LinearLayout.LayoutParams.MATCH_PARENT
        isOutsideTouchable = true
        setView()
        setOnDismissListener {
            setBackgroundDrawable(null)
            //设置其他背景恢复正常
            val lp = window.attributes
            val topActivity = ActivityUtils.getTopActivity()
            // When the top activity is a PartialityDialogActivity, the host window's alpha and dim
            // flag are left unchanged. Otherwise they are reset from the values show() applied.
            if (topActivity is PartialityDialogActivity) {

            } else {
                lp.alpha = 1.0f
                window.attributes = lp
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
    }


    private fun setView() {
        val contentView = View.inflate(context, R.layout.pop_contest_preview, null);

        setContentView(contentView)
        // The empty listener consumes taps on the panel itself, so they do not fall through to the
        // root's listener, which dismisses the popup.
        contentView.findViewById<LinearLayout>(R.id.contentview).setOnClickListener { }
        val format = SimpleDateFormat("yyyy.MM.dd")
        contentView.setOnClickListener { dismiss() }

        val brief = contentView.findViewById<TextView>(R.id.brief)
        val award_time = contentView.findViewById<TextView>(R.id.award_time)
        val contest_time = contentView.findViewById<TextView>(R.id.contest_time)
        val publish_time = contentView.findViewById<TextView>(R.id.publish_time)
        val exampleTitle = contentView.findViewById<TextView>(R.id.title_example)

        val close = contentView.findViewById<ImageView>(R.id.close)
        val recycler = contentView.findViewById<RecyclerView>(R.id.recycler_example)
        close.setOnClickListener { dismiss() }
        brief.text = accountContestReq.brief
        // A null start or end time falls back to 0 and formats as the epoch date rather than being
        // hidden. Each line shows a start-end range in yyyy.MM.dd form.
        contest_time.text = "征稿：${format.format(Date(accountContestReq.startTime?:0))}-${format.format(Date(accountContestReq.endTime?:0))}"
        award_time.text = "评奖：${format.format(Date(accountContestReq.awardStartTime?:0))}-${format.format(Date(accountContestReq.awardEndTime?:0))}"
        publish_time.text = "公示：${format.format(Date(accountContestReq.publicTime?:0))}"
        val adapter = ExampleAdapter()
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = adapter
        val exampleImage = accountContestReq.exampleImage
        // A null list becomes an empty one so the adapter always gets data. The example heading is
        // hidden for both a null list and an empty one.
        adapter.replaceData(exampleImage ?: arrayListOf())
        if (exampleImage.isNullOrEmpty()) {
            exampleTitle.visibility = View.GONE
        }
    }

    fun show() {
        showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
        // Sets the dim flag and alpha 0.8 on the host window after the popup is shown. The dismiss
        // listener later restores alpha 1.0 and clears the flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        val lp = window.getAttributes()
        lp.alpha = 0.8f
        window.setAttributes(lp)
    }


    /**
     *展示示例图片的adapter
     */
    class ExampleAdapter : BaseQuickAdapter<AccountContestReq.ExampleImage, BaseViewHolder>(R.layout.item_pop_contest_example) {
        override fun convert(helper: BaseViewHolder?, item: AccountContestReq.ExampleImage?) {
            val imageView = helper?.getView<ImageView>(R.id.image)
            val fm: RatioFrameLayout? = helper?.getView(R.id.fm_view)
            // Each ImageView keeps its last Glide target in its tag. When a recycled row is
            // rebound, that target is cleared and the placeholder is shown, so an earlier load
            // cannot land on this row.
            val previous = imageView?.tag as? SimpleTarget<*>
            if (previous != null) {
                imageView.setImageResource(R.drawable.shape_pic_load_bg)
                GlideArms.with(mContext).clear(previous)
            }
            val target = GlideArms.with(mContext)
                    .asBitmap()
                    .load(item?.url)
                    .error(R.drawable.shape_pic_load_bg)
                    .placeholder(R.drawable.shape_pic_load_bg)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // For a 1000x500 bitmap, ratio is 0.5 and the frame ratio becomes 2.
                            // On a 1080px-wide screen where 32dp is 96px, the image is resized to
                            // 984x492.
                            var ratio = resource.height * 1f / resource.width
                            fm?.setRatio(1 / ratio)
                            var w = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32F)
                            var h = (ratio * w).toInt()
                            val bitmap = BitmapUtils.resizeBitmap(resource, w, h, BitmapUtils.ResizeMode.NONE)
                            imageView?.setImageBitmap(bitmap)
                        }

                    })
            imageView?.tag = target
        }
    }
}
