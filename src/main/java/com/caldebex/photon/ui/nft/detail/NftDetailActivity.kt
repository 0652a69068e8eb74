/*
 * Shows one NFT post: it asks NftDetailPresenter for the post by author and permlink, and the
 * presenter answers through the View callbacks for loading, success, deleted and network error. On
 * success the post is stored in the detail field, and refreshData fills a preview image, the
 * creator, owner, contract, token and hash rows, and the tags, name and brief. Each address or id
 * row is a spannable string with touchable spans that open a web view or copy the value.
 * refreshToken and refreshContact read the stored field rather than a parameter, so it must be set
 * before they run. Tapping the image opens a full-screen video or an image gallery, depending on
 * the post type.
 */
package com.caldebex.photon.ui.nft.detail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.app.glide.UploadImageLoader
import com.caldebex.photon.imagepreview.GPreviewBuilder
import com.caldebex.photon.jump.JumpUtils
import com.caldebex.photon.model.NftPostDetail
import com.caldebex.photon.model.bean.PreViewInfo
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.account.share.ShareActivity
import com.caldebex.photon.ui.account.share.ShareParams
import com.caldebex.photon.ui.activity.FullScreenVideoActivity
import com.caldebex.photon.widget.dialog.NftDetailUserInfoDialog
import com.caldebex.photon.widget.textviewfix.QMUITouchableSpan
import com.caldebex.photon.widget.video.PIxVideoPlayer
import kotlinx.android.synthetic.main.activity_nft_detail.*
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class NftDetailActivity : PBaseActivity<NftDetailPresenter>(), NftDetailPresenter.View {
    override fun createPresenter(): NftDetailPresenter {
        return NftDetailPresenter(this)
    }

    /**
     * Holds the last post passed to showLoadSuccess; it stays null until the first successful
     * load, and showPreview does nothing while it is null.
     */
    private var detail: NftPostDetail? = null

    /**
     * Each state callback sets all five state views, so only one state shows at a time whatever
     * state came before.
     */
    override fun showLoadingProgress() {
        nestedScrollView.visibility = View.GONE
        loadingProgress.visibility = View.VISIBLE
        noDataImageView.visibility = View.GONE
        messageLabel.visibility = View.GONE
        retryButton.visibility = View.GONE
    }

    override fun showLoadSuccess(detail: NftPostDetail) {
        nestedScrollView.visibility = View.VISIBLE
        loadingProgress.visibility = View.GONE
        noDataImageView.visibility = View.GONE
        messageLabel.visibility = View.GONE
        retryButton.visibility = View.GONE
        // The field is assigned before the post so that refreshToken and refreshContact, which
        // read it, see this post when refreshData runs.
        this.detail = detail
        // refreshData runs later from nameText's message queue, not inside this callback.
        nameText.post {
            refreshData(detail)
        }
    }

    /**
     * Unlike the other states, this one also hides both share buttons. The dialog it opens cannot
     * be dismissed except by its button, which closes the activity.
     */
    override fun showContentDeleted() {
        nestedScrollView.visibility = View.GONE

        loadingProgress.visibility = View.GONE
        noDataImageView.visibility = View.GONE
        messageLabel.visibility = View.GONE
        retryButton.visibility = View.GONE

        shareButton.visibility = View.GONE
        shareBottomButton.visibility = View.GONE

        showDeletedDialog()
    }

    private fun showDeletedDialog() {
        AlertDialog.Builder(this).apply {
            setTitle("提示")
            // The message says the work has been deleted in the app and that its NFT information
            // can still be viewed from a third-party wallet.
            setMessage("作品已在像素蜜蜂删除，您可从第三方钱包查看此作品的NFT信息")
            setCancelable(false)
            setPositiveButton(android.R.string.ok) { _, _ -> finish() }
            show()
        }
    }

    /**
     * Only the message and the retry button show here, so the user's way forward is retryButton,
     * which calls retry again.
     */
    override fun showNetErrorMsg(throwable: Throwable) {
        nestedScrollView.visibility = View.GONE
        loadingProgress.visibility = View.GONE
        noDataImageView.visibility = View.GONE
        messageLabel.visibility = View.VISIBLE
        retryButton.visibility = View.VISIBLE
        messageLabel.setText(R.string.general_no_network)
    }

    override fun onShare(type: Int, param: ShareParams, analyticsValue: String) {
        ShareActivity.launchActivity(this, type, param, analyticsValue)
    }

    override fun initView() {
        toolbar.setNavigationOnClickListener { finish() }
        imageView.setOnClickListener {
            showPreview()
        }
        // Both share buttons start invisible and disabled, so sharing is not possible until
        // refreshData has run for a loaded post.
        shareButton.visibility = View.INVISIBLE
        shareButton.isEnabled = false
        shareButton.setOnClickListener {
            mPresenter?.share(this@NftDetailActivity)
        }
        shareBottomButton.visibility = View.INVISIBLE
        shareBottomButton.isEnabled = false
        shareBottomButton.setOnClickListener {
            mPresenter?.share(this@NftDetailActivity)
        }
        retryButton.setOnClickListener { retry() }
        // The first load starts as soon as the views are set up; retry is also reused by the retry
        // button and by loginOk.
        retry()
    }

    private fun retry() {
        // The author comes from the intent extra; if it is absent, the signed-in user's name is
        // used, and if there is no user, an empty string is used. A missing permlink also becomes
        // an empty string.
        val author = intent.getStringExtra(EXTRA_AUTHOR) ?: Session.tryToGetUserInfo()?.name ?: ""
        val permlink = intent.getStringExtra(EXTRA_PERMLINK) ?: ""
        mPresenter?.loadNftPostDetail(author, permlink)
    }

    private fun refreshData(detail: NftPostDetail) {
        shareButton.visibility = View.VISIBLE
        shareButton.isEnabled = true

        shareBottomButton.visibility = View.VISIBLE
        shareBottomButton.isEnabled = true

        // The share buttons are enabled before this return, so a post with no images can still be
        // shared, but nothing below this line is filled in.
        val image = detail.images?.getOrNull(0) ?: return

        var ratio = 1.0

        // Keep the preview height between MIN_RATIO and MAX_RATIO of its width
        try {
            // The ratio is height over width, clamped into [0.5, 4/3]. For example, a 3000×1000
            // photo gives 0.333, which becomes 0.5, and a 1000×2000 photo gives 2.0, which becomes
            // about 1.333. Any exception resets the ratio to 1.0.
            ratio = (image.photoHeight * 1.0 / image.photoWidth)
            when {
                ratio < MIN_RATIO -> ratio = MIN_RATIO
                ratio > MAX_RATIO -> ratio = MAX_RATIO
            }
        } catch (e: Exception) {
            ratio = 1.0
        }
        imageView.setLimitHeight(false)
        imageView.setHeightRatio(ratio)

        val options = RequestOptions().run {
            centerCrop()
            dontTransform()
            placeholder(R.drawable.staggered_item_image_back)
            error(R.drawable.staggered_item_image_back)
        }
        Glide.with(this)
            .asBitmap()
            .load(image.photoSmallUrl)
            .apply(options)
            .into(imageView)

        // A postsType of 1 shows the video badge. Other posts show the group badge only when there
        // is more than one image.
        if (detail.postsType == 1) {
            post_type_video.visibility = View.VISIBLE
            type_group_image.visibility = View.GONE
        } else {
            if ((detail.images?.size ?: 0) > 1) {
                post_type_video.visibility = View.GONE
                type_group_image.visibility = View.VISIBLE
            } else {
                post_type_video.visibility = View.GONE
                type_group_image.visibility = View.GONE
            }
        }

        // The row is built as creator text, then three spaces, then an optional "img" placeholder.
        // For creator "0xAB" (length 4), the text is touchable on 0..4, and the copy icon replaces
        // the last space at 6..7. If creatorId is set, the user icon covers 7..10.
        val nameText = SpannableStringBuilder()
        val creator = detail.creator ?: ""
        nameText.append(creator)
        val color = Color.parseColor("#459CFC")
        nameText.setSpan(object : QMUITouchableSpan(color, color, 0, 0) {
            override fun onSpanClick(widget: View?) {
                JumpUtils.jumpToTarget(
                    this@NftDetailActivity,
                    "pixbe://webview?url=${detail.scanUrl}/address/${detail.creator}"
                )
            }
        }, 0, creator.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        nameText.append("   ")

        // The image span and the touchable span share the same one-character range, so tapping the
        // icon copies the creator.
        nameText.setSpan(
            ImageSpan(this, R.drawable.icon_nft_copy2),
            nameText.length - 1,
            nameText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        nameText.setSpan(object : QMUITouchableSpan(color, color, 0, 0) {
            override fun onSpanClick(widget: View?) {
                copyText(detail.creator)
            }
        }, nameText.length - 1, nameText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The user icon and its dialog are added only when the post has a creator id; the dialog
        // is told this is the creator (true).
        if (!detail.creatorId.isNullOrEmpty()) {
            nameText.append("img")
            nameText.setSpan(
                ImageSpan(this, R.drawable.icon_nft_pixbee_user2),
                nameText.length - 3,
                nameText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            nameText.setSpan(object : QMUITouchableSpan(color, color, 0, 0) {
                override fun onSpanClick(widget: View?) {
                    showNftDetailUserDialog(detail.creatorName, true)
                }
            }, nameText.length - 3, nameText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        this.nameText.text = nameText
        // setMovementMethodDefault is needed for the touchable spans to receive taps.
        this.nameText.setMovementMethodDefault()

        // Built the same way as the creator row. The user-icon dialog gets the owner name and
        // false instead of true.
        val ownerText = SpannableStringBuilder()
        val owner = detail.owner ?: ""
        ownerText.append(owner)
        ownerText.setSpan(object : QMUITouchableSpan(color, color, 0, 0) {
            override fun onSpanClick(widget: View?) {
                JumpUtils.jumpToTarget(
                    this@NftDetailActivity,
                    "pixbe://webview?url=${detail.scanUrl}/address/${detail.owner}"
                )
            }
        }, 0, owner.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ownerText.append("   ")

        ownerText.setSpan(
            ImageSpan(this, R.drawable.icon_nft_copy2),
            ownerText.length - 1,
            ownerText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ownerText.setSpan(object : QMUITouchableSpan(color, color, 0, 0) {
            override fun onSpanClick(widget: View?) {
                copyText(detail.owner)
            }
        }, ownerText.length - 1, ownerText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (!detail.ownerId.isNullOrEmpty()) {
            ownerText.append("img")
            ownerText.setSpan(
                ImageSpan(this, R.drawable.icon_nft_pixbee_user2),
                ownerText.length - 3,
                ownerText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ownerText.setSpan(object : QMUITouchableSpan(color, color, 0, 0) {
                override fun onSpanClick(widget: View?) {
                    showNftDetailUserDialog(detail.ownerName, false)
                }
            }, ownerText.length - 3, ownerText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        this.ownerText.text = ownerText
        this.ownerText.setMovementMethodDefault()

        platformText.text = detail.mintPlatform

        // createTime is read as epoch milliseconds and formatted in UTC, with a UTC suffix; a null
        // value falls back to 0.
        val format = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
        format.timeZone = TimeZone.getTimeZone("UTC")
        dateText.text = format.format(Date(detail.createTime ?: 0L)) + "（UTC）"

        // Both helpers read the detail field, which showLoadSuccess has already set to this post.
        refreshToken()
        refreshContact()

        // Two spaces and a three-character placeholder follow the hash. For hash "abc", the text
        // is "abc  img" (length 8). The copy icon covers 5..8 and the touchable span covers 3..8,
        // so the hash text itself is not tappable.
        val hash = SpannableString("${detail.contentHash}  img")
        hash.setSpan(
            ImageSpan(this, R.drawable.icon_nft_copy2),
            hash.length - 3,
            hash.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val normalColor = ContextCompat.getColor(this, R.color.color_1e1e1e)
        hash.setSpan(object : QMUITouchableSpan(normalColor, normalColor, 0, 0) {
            override fun onSpanClick(widget: View?) {
                copyText(detail.contentHash)
            }
        }, detail.contentHash.length, hash.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        hashText.text = hash
        hashText.setMovementMethodDefault()

        blockChainNameText.text = detail.blockchainName

        if (detail.tags.isNullOrEmpty()) {
            tagsText.text = ""
            tagsText.visibility = View.GONE
        } else {
            val builder = StringBuilder()
            // Each tag becomes "#tag " and the final space is cut. For example, tags [a, b] give
            // "#a #b". The list is known to be non-empty here, so the cut never goes below 0.
            for (tag in detail.tags) {
                builder.append("#").append(tag).append(" ")
            }
            val text = builder.subSequence(0, builder.length - 1)
            tagsText.text = text
            tagsText.visibility = View.VISIBLE
        }
        if (detail.nftName.isNullOrEmpty()) {
            nftNameText.visibility = View.GONE
        } else {
            nftNameText.visibility = View.VISIBLE
            nftNameText.text = detail.nftName
        }
        if (detail.brief.isNullOrEmpty()) {
            briefText.visibility = View.GONE
        } else {
            briefText.visibility = View.VISIBLE
            briefText.text = detail.brief
        }
    }

    /**
     * Passes the name and the creator/owner flag to NftDetailUserInfoDialog through its arguments
     * bundle, under the keys "name" and "create".
     */
    private fun showNftDetailUserDialog(author: String?, create: Boolean) {
        LogUtils.d("showNftDetailUserDialog() called with: author = $author")
        val dialog = NftDetailUserInfoDialog()
        val bundle = Bundle().apply {
            putString("name", author)
            putBoolean("create", create)
        }
        dialog.arguments = bundle

        dialog.show(supportFragmentManager, "NftDetailUserInfoDialog")

    }

    private fun showPreview() {
        val detail = detail ?: return
        // The video path returns early when there is no first image. The gallery path does not
        // need one and uses whatever images are present.
        val image = detail.images?.getOrNull(0)
        if (detail.postsType == 1) {
            image ?: return
            // The full-screen activity gets the shared player instance after it has been given
            // this post and paused.
            val mPixVideoView = PIxVideoPlayer.getInstance().mPixVideoView
            // Before launching, the shared player is told to hide its play button, record its play
            // state and pause.
            mPixVideoView.setData(detail)
            PIxVideoPlayer.getInstance().mPixVideoView.setNeedshowPlayBtn(false)
            PIxVideoPlayer.getInstance().recordPlayState(true)
            PIxVideoPlayer.getInstance().mPixVideoView.pause()
            FullScreenVideoActivity.launch(imageView, this, detail)
        } else {
            val previewInfos =
                ArrayList<PreViewInfo>()
            if (detail.images != null) {
                // Every gallery entry gets the same bounds, the on-screen rectangle of the single
                // preview image, so each entry uses that same rectangle as its on-screen origin.
                for (media in detail.images) {
                    val previewInfo =
                        PreViewInfo(media?.photoMiddlelUrl)
                    previewInfo.setAuthor(Session.tryToGetAccount())
                    // The path returned by UploadImageLoader is preferred, and the middle-size URL
                    // is used when that path is null or empty.
                    var filePath = UploadImageLoader.getUrl(media?.photoMiddlelUrl)
                    if (filePath.isNullOrEmpty()) {
                        filePath = media?.photoMiddlelUrl
                    }
                    previewInfo.setFilePath(filePath)
                    val rect = Rect()
                    imageView.getGlobalVisibleRect(rect)
                    previewInfo.setBounds(rect)
                    previewInfo.setExifInfo(media?.exifInfo)
                    previewInfos.add(previewInfo)
                }
            }
            // The gallery always opens at the first image, with a dot indicator, and each EXIF tap
            // logs an "EXIF_Click" event.
            GPreviewBuilder
                .from(this)
                .setData(previewInfos)
                .setCurrentIndex(0)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .setExifShowListener {
                    AnalyticsUtils.getInstance().logEvent("EXIF_Click")
                }
                .setSingleShowType(false)
                .setSingleFling(true)
                .start()
        }
    }

    /**
     * After a login, the post is loaded again with the same extras.
     */
    override fun loginOk() {
        retry()
    }

    /**
     * A null text is copied as an empty string, and a short toast confirms the copy either way.
     */
    private fun copyText(text: String?) {
        val manager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(
            ClipData.newPlainText(
                "label",
                text ?: ""
            )
        )
        ToastUtils.showShort("复制成功")
    }

    override fun setContentViewId(): Int {
        return R.layout.activity_nft_detail
    }

    /**
     * Reused by every refreshContact call; it is cleared at the start of each call so that a later
     * load does not append to the previous text.
     */
    private val builder = SpannableStringBuilder()

    private fun refreshContact() {
        val data = detail
        // With no loaded post, the contract row is set to empty text.
        if (data == null) {
            builder.clear()
            contractText.text = builder
            return
        }
        builder.clear()

        val contractAddress = data.contractAddress ?: ""
        // The contract address is followed by three spaces, and the last space becomes the copy
        // icon. The address text opens the explorer page, built from scanUrl plus "/address/" plus
        // the address.
        builder.append(contractAddress).append("   ")

        builder.setSpan(
            ImageSpan(this, R.drawable.icon_nft_copy2),
            builder.length - 1,
            builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val color = Color.parseColor("#459CFC")

        builder.setSpan(object : QMUITouchableSpan(color, color, 0, 0) {
            override fun onSpanClick(widget: View?) {
                JumpUtils.jumpToTarget(
                    this@NftDetailActivity,
                    "pixbe://webview?url=${data.scanUrl}/address/${data.contractAddress}"
                )
            }
        }, 0, contractAddress.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(object : QMUITouchableSpan(color, color, 0, 0) {
            override fun onSpanClick(widget: View?) {
                // This copy span reads the detail field when tapped, while the link above uses the
                // value captured when the row was built.
                copyText(detail?.contractAddress)
            }
        }, builder.length - 1, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        contractText.setMovementMethodDefault()
        contractText.text = builder
    }

    /**
     * Reused across refreshToken calls and cleared each time, like builder is for the contract
     * row.
     */
    private val tokenBuilder = SpannableStringBuilder()
    private fun refreshToken() {
        val data = detail
        if (data == null) {
            tokenBuilder.clear()
            tokenText.text = tokenBuilder
            return
        }
        tokenBuilder.clear()
        val tokenId = data.tokenId ?: ""
        // The token row has the same text layout as the contract row, but the token text has no
        // link; only the trailing icon is tappable, and it copies the token id.
        tokenBuilder.append(tokenId).append("   ")
        tokenBuilder.setSpan(
            ImageSpan(this, R.drawable.icon_nft_copy3),
            tokenBuilder.length - 1,
            tokenBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val color = ContextCompat.getColor(this, R.color.color_1e1e1e)

        tokenBuilder.setSpan(object : QMUITouchableSpan(color, color, 0, 0) {
            override fun onSpanClick(widget: View?) {
                copyText(data.tokenId)
            }
        }, tokenBuilder.length - 1, tokenBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tokenText.setMovementMethodDefault()
        tokenText.text = tokenBuilder
    }

    companion object {
        /**
         * Intent extra keys read by retry and written by launch and genIntent.
         */
        const val EXTRA_PERMLINK = "permlink"
        const val EXTRA_AUTHOR = "author"

        private const val MIN_RATIO = 0.5
        /**
         * Writing 1.0 * 4 / 3 keeps the division in floating point, giving about 1.333; 4 / 3
         * alone would be integer division and give 1.
         */
        private const val MAX_RATIO = 1.0 * 4 / 3

        @JvmStatic
        fun launch(context: Context, author: String?, permlink: String) {
            val intent = Intent(context, NftDetailActivity::class.java)
            intent.putExtra(EXTRA_PERMLINK, permlink)
            intent.putExtra(EXTRA_AUTHOR, author)
            context.startActivity(intent)
        }

        fun genIntent(context: Context, author: String?, permlink: String?): Intent {
            val intent = Intent(context, NftDetailActivity::class.java)
            intent.putExtra(EXTRA_PERMLINK, permlink)
            intent.putExtra(EXTRA_AUTHOR, author)
            return intent
        }
    }
}
