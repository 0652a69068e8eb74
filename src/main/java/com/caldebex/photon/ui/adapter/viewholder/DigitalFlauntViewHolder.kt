/*
 * Shows a feed post that displays a user's digital collectible. displayMediaContent inflates a
 * fresh content layout into the media container from ListPostsViewHolder and keeps it in mBinding.
 * bindData then fills in the name, id and issuer, and shows either a music player or a cover
 * image. It also sends taps on the content to the collectible detail screen and taps on the share
 * icon to shareClick. Every write through mBinding uses a null-safe call, so nothing is filled in
 * or wired until displayMediaContent has run.
 */
package com.caldebex.photon.ui.adapter.viewholder

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.bumptech.glide.request.RequestOptions
import com.caldebex.photon.R
import com.caldebex.photon.databinding.ItemPostListFlauntViewBinding
import com.caldebex.photon.digitalcollection.model.pojo.DigitalBean
import com.caldebex.photon.digitalcollection.view.passon.PersonDigitalDetailActivity
import com.caldebex.photon.model.bean.DiscoverHotspot
import com.caldebex.photon.ui.account.share.ShareActivity
import com.caldebex.photon.ui.account.share.ShareConstant
import com.caldebex.photon.ui.account.share.ShareParamUtils
import com.caldebex.photon.ui.adapter.posts.ListPostsViewHolder
import com.caldebex.photon.ui.config.ConfigManager
import com.caldebex.photon.ui.photo.IPhotoItem
import com.caldebex.photon.utils.PixbeToastUtils
import com.jess.arms.http.imageloader.glide.GlideArms

/**
 * 首页数藏页面分享样式
 */
class DigitalFlauntViewHolder(context: Activity, sourceType: Int, view: View, headerSize: Int) :
    ListPostsViewHolder(context, sourceType, view, headerSize) {

    /**
     * 数藏内容界面
     */
    var mBinding: ItemPostListFlauntViewBinding? = null

    /**
     * Clears the container so rebinding never stacks old content. The binding is inflated with
     * attachToRoot false, and its root is then added to the container here.
     */
    override fun displayMediaContent(item: DiscoverHotspot?, container: FrameLayout?) {
        container?.removeAllViews()
        mBinding = ItemPostListFlauntViewBinding.inflate(mContext.layoutInflater, container, false)
        mBinding?.root?.let { container?.addView(it) }
    }

    /**
     * Only DiscoverHotspot items flagged isDigitalDetail get the collectible fields and click
     * handlers. Any other item keeps only what super.bindData set.
     */
    override fun bindData(data: IPhotoItem?) {
        super.bindData(data)
        if (data is DiscoverHotspot && data.isDigitalDetail) {
            // The share icon is wired here, so it routes to this class's shareClick only for
            // digital detail items.
            transmitClick()
            val amount = data.accountDigitalCollectionVo
            // With no account collection record, or no digitalCollectionInfo inside it, the text
            // and media views are left as they were.
            if (amount != null) {
                mBinding?.apply {
                    val mint = amount.digitalCollectionInfo
                    if (mint != null) {
                        itemName.text = mint.itemName
                        digitalIdTextView.text = amount.digitalId
                        itemPublisher.text = mContext.getString(R.string.digital_issuer_tetx, mint.issuerName)
                        // The post's first image wins over the collectible cover. For example, a
                        // post with images uses images[0].photoMiddlelUrl, while a post with a
                        // null or empty image list falls back to itemInfoCoverImg.
                        val previewUrl = if (mData.images.isNullOrEmpty()) mint.itemInfoCoverImg else mData.images[0].photoMiddlelUrl
                        if (mint.isMusic()) {
                            musicView.initMusicData(mint, false, previewUrl, true)
                            musicView.visibility = View.VISIBLE
                        } else {
                            GlideArms.with(mContext)
                                .asBitmap()
                                .load(previewUrl)
                                .apply(RequestOptions.placeholderOf(R.drawable.shape_pic_load_bg))
                                .into(coverImageView)
                            coverImageView.visibility = View.VISIBLE
                        }
                    }
                }
            }
            //跳转到个人藏品详情页面
            mBinding?.root?.setOnClickListener {
                // The record is read from mData when the tap happens, not captured at bind time.
                PersonDigitalDetailActivity.launchPersonDetail(
                    mContext,
                    mData.accountDigitalCollectionVo
                )
            }
        }
    }

    /**
     * 点击分享数藏
     */
    fun transmitClick() {
        val transmitStatusView: ImageView = this.getView(R.id.follow_transmit_status)
        transmitStatusView.setOnClickListener {
            shareClick()
        }
    }

    override fun shareClick() {
        // This check runs first, so a disabled share shows a long toast and opens no screen.
        if (ConfigManager.getInstance(mContext).forbiddenShare()) {
            PixbeToastUtils.showForbiddenShareLong()
            return
        }
        // Mint-page items carry the collectible in digitalMint. All other items take it from the
        // account record. Either may be null and is handed as is to genDigitalShare.
        val mint: DigitalBean? = if (mData.isDigitalMint) {
            mData.digitalMint //铸造页面获取数据
        } else {
            mData.accountDigitalCollectionVo?.digitalCollectionInfo
        }
        val shareParams =
            ShareParamUtils.genDigitalShare(mint, mData.isDigitalMint, mData)
        // When the post has images, both cover fields of the share card are overwritten with the
        // first image's middle-size URL.
        if (!mData.images.isNullOrEmpty()) {
            shareParams.digitalBean.itemCoverImg = mData.images[0].photoMiddlelUrl
            shareParams.digitalBean.itemInfoCoverImg = mData.images[0].photoMiddlelUrl
        }

        ShareActivity.launchActivity(
            mContext,
            ShareConstant.TYPE_DIGITAL_DETAIL_COMMUNITY,
            shareParams,
            "from_course"
        )
    }
}
