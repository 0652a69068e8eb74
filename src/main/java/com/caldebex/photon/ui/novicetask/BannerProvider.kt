/*
 * Shows the task-center banner carousel as one row of a multi-type list. convert takes the
 * MZBannerView from the row holder, sets timing, indicator drawables and a bottom margin, and
 * turns looping on only when there is more than one banner. It then passes the list to the
 * carousel with MZVH as the page factory and starts it. Each MZVH page shows a rounded image and,
 * when tapped, logs an event and opens the banner's target.
 */
package com.caldebex.photon.ui.novicetask

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.jump.JumpUtils
import com.caldebex.photon.model.bean.Banner
import com.caldebex.photon.widget.RoundCornerImageView
import com.zhouwei.mzbanner.MZBannerView
import com.zhouwei.mzbanner.holder.MZViewHolder

class BannerProvider : BaseItemProvider<TaskBanner, BaseViewHolder>() {
    override fun convert(helper: BaseViewHolder?, data: TaskBanner, position: Int) {
        val mzBannerView = helper?.getView<MZBannerView>(R.id.task_banner_view)

        // Pages advance every 5000 ms, and each slide animation lasts 1000 ms.
        mzBannerView?.setDelayedTime(5000)
        mzBannerView?.setDuration(1000)
        mzBannerView?.setIndicatorRes(R.drawable.banner_unselected, R.drawable.banner_selected)

        // Raises the indicator 1 dp above the bottom by changing its parent's layout params, then
        // assigning them back so the change takes effect.
        val params =
            (mzBannerView?.indicatorContainer?.parent as RelativeLayout).layoutParams as RelativeLayout.LayoutParams
        params.setMargins(0, 0, 0, SizeUtils.dp2px(1f))
        (mzBannerView.indicatorContainer.parent as RelativeLayout).layoutParams = params
        // With zero or one banner the dots and looping are off, so a single page stays still; two
        // or more pages show dots and wrap around.
        if (!data.list.isNullOrEmpty() && data.list.size > 1) {
            mzBannerView?.setIndicatorVisible(true)
            mzBannerView?.setCanLoop(true)
        } else {
            mzBannerView?.setIndicatorVisible(false)
            mzBannerView?.setCanLoop(false)
        }
        mzBannerView?.setPages(data.list) {
            MZVH()
        }

        mzBannerView.start()
    }

    override fun layout(): Int {
        return R.layout.item_task_banner
    }

    override fun viewType(): Int {
        // The adapter sends entries with item type 2 to this provider.
        return 2
    }

    class MZVH : MZViewHolder<Banner> {
        /**
         * Set in createView, which must run before onBind uses it.
         */
        lateinit var mImageView: RoundCornerImageView

        override fun createView(context: Context?): View {
            // 返回页面布局文件
            val view = LayoutInflater.from(context).inflate(R.layout.banner_item, null)
            mImageView = view.findViewById(R.id.banner_image_view)
            mImageView.setCornerRadius(SizeUtils.dp2px(8f))
            return view
        }

        override fun onBind(context: Context, pos: Int, banner: Banner) {
            // 数据绑定
            Glide.with(context)
                .asBitmap()
                .load(banner.getImgUri())
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.banner_item_back)
                        .error(R.drawable.banner_item_back)
                )
                .into(mImageView)
            //触发广告点击事件
            mImageView.setOnClickListener {
                // The label wraps the banner id in brackets; id 7 gives "banner__[7]".
                AnalyticsUtils.getInstance().logEvent("TaskCenter_ClickAction", "Action", "banner__[${banner.id}]")
                // Casts the context to Activity, so pages must be bound with an Activity context.
                JumpUtils.jumpToTarget((context as Activity), banner.imageJumpUri)
            }
        }
    }
}
