/*
 * Builds ShareParams for each kind of share (web images, links, works, courses, digital
 * collections and AI creations), filling titles, descriptions, URLs, thumbnails and the
 * weiboContent text. Most builders get that text from parseWeiboContent, which maps a share-type
 * string to a string resource. Card and work builders turn "share_type_unknown" into owner or
 * other by comparing the logged-in user's nickname with the author. Fallback thumbnails come from
 * a bundled icon, compressed with a 5 * 1024 byte limit. shareVideoPost runs asynchronously: it
 * fetches a link on the io scheduler, then on the main thread loads the post thumbnail with Glide
 * into VideoPostTarget.
 */
package com.caldebex.photon.ui.account.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.caldebex.photon.R
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.cnet.HandResultFunc
import com.caldebex.photon.digitalcollection.model.pojo.DigitalBean
import com.caldebex.photon.digitalcollection.model.pojo.DigitalDetail
import com.caldebex.photon.model.api.service.HomeService
import com.caldebex.photon.model.bean.DiscoverHotspot
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.utils.BitmapDecodeUtils
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.PixgramUtils
import com.caldebex.photon.utils.TrackUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.jvm.JvmStatic

object ShareParamUtils {
    fun genShareWebImage(context: Context, url: String?, filepath: String, type: String): ShareParams {
        // Passes an empty author, so the weibo text has no author name to format in.
        return genShareWebImage(context, url, filepath, type, "")
    }

    fun genShareWebImage(context: Context, url: String? = "", filepath: String, type: String, author: String? = ""): ShareParams {
        val shareParams = ShareParams()
        shareParams.title = context.getString(R.string.string_share_description)
        shareParams.description = shareParams.title
        shareParams.weiboUrl = url
        shareParams.author = author
        var shareType = type
        // If Session returns no user info, the safe call gives null, so the owner type is picked
        // only when author is also null.
        if ("share_type_unknown" == type) {
            val userInfoDetail = Session.tryToGetUserInfo()
            shareType = if (userInfoDetail?.nickname == author) "share_type_card_owner" else "share_type_card_other"
        }
        shareParams.weiboContent = parseWeiboContent(shareType, author)
        shareParams.sharePath = filepath
        // Asks BitmapDecodeUtils for a 150 by 150 decode of the file URI before compressing.
        var source = BitmapDecodeUtils.decode(context, Uri.parse(filepath), 150, 150)
        source = ImageUtils.bytes2Bitmap(ImageUtils.compressByQuality(source, 5 * 1024.toLong(), false))
        // Re-encoding as JPEG at quality 100 means the final thumbData size is not bound by the
        // 5120-byte limit above.
        shareParams.thumbData = ImageUtils.bitmap2Bytes(source, Bitmap.CompressFormat.JPEG, 100)
        return shareParams
    }

    fun genShareLinkParam(shareUrl: String? = "", title: String? = "", des: String? = "", thumb: ByteArray? = null): ShareParams {
        val shareParams = ShareParams()
        shareParams.description = des
        shareParams.title = title
        // The URL is localized first and the track code is appended to the localized result.
        shareParams.shareUrl = TrackUtil.getInstance().getAppendTrackCodeUrl(PixgramUtils.urlLocalizable(shareUrl))
        // A caller-supplied thumb is used unchanged; only the fallback icon goes through
        // compression.
        shareParams.thumbData = thumb ?: ImageUtils.compressByQuality(BitmapFactory.decodeResource(PhotonApplication.mInstance.resources, R.drawable.icon_share_thumb), 5 * 1024.toLong(), false)
        shareParams.weiboContent = parseWeiboContent("share_type_unknown")
        return shareParams
    }

    /**
     * JvmStatic lets Java callers call this on the object's class; weiboShareType picks the weibo
     * text instead of the fixed unknown type.
     */
    @JvmStatic
    fun genShareLinkParam(shareUrl: String? = "", title: String? = "", des: String? = "", thumb: ByteArray? = null, weiboShareType: String = "share_type_unknown"): ShareParams {
        val shareParams = ShareParams()
        shareParams.description = des
        shareParams.title = title
        shareParams.shareUrl = TrackUtil.getInstance().getAppendTrackCodeUrl(PixgramUtils.urlLocalizable(shareUrl))
        shareParams.thumbData = thumb ?: ImageUtils.compressByQuality(BitmapFactory.decodeResource(PhotonApplication.mInstance.resources, R.drawable.icon_share_thumb), 5 * 1024.toLong(), false)
        shareParams.weiboContent = parseWeiboContent(weiboShareType)
        return shareParams
    }

    /**
     * Same as genShareLinkParam, except the URL is stored as given, with no localization and no
     * track code.
     */
    fun genShareLinkParamNotTrack(shareUrl: String? = "", title: String? = "", des: String? = "", thumb: ByteArray? = null): ShareParams {
        val shareParams = ShareParams()
        shareParams.description = des
        shareParams.title = title
        shareParams.shareUrl = shareUrl
        shareParams.thumbData = thumb ?: ImageUtils.compressByQuality(BitmapFactory.decodeResource(PhotonApplication.mInstance.resources, R.drawable.icon_share_thumb), 5 * 1024.toLong(), false)
        shareParams.weiboContent = parseWeiboContent("share_type_unknown")
        return shareParams
    }

    /**
     * Sets only the author and the weibo text, with no title, URL or thumbnail.
     */
    fun genShareWorkParam(shareType: String, author: String? = ""): ShareParams {
        val shareParams = ShareParams()
        shareParams.author = author
        var shareType = shareType
        if ("share_type_unknown" == shareType) {
            val userInfoDetail = Session.tryToGetUserInfo()
            shareType = if (userInfoDetail?.nickname == author) "share_type_work_owner" else "share_type_work_other"
        }
        shareParams.weiboContent = parseWeiboContent(shareType, author)
        return shareParams
    }

    /**
     * Unmatched types, including "share_type_unknown" and "share_type_medal", return an empty
     * string; for example, "share_type_work_other" with author a formats post_work_weibo_other
     * with a.
     */
    private fun parseWeiboContent(shareType: String, author: String? = ""): String {
        var res = ""
        // Uses the application instance, so callers need no Context of their own.
        val context = PhotonApplication.mInstance
        when (shareType) {
            "share_type_work_other" -> {
                res = context.getString(R.string.post_work_weibo_other, author)
            }
            "share_type_work_owner" -> {
                res = context.getString(R.string.post_work_weibo_my)
            }
            "share_type_card_other" -> {
                res = context.getString(R.string.share_card_weibo_otherqr, author)
            }
            "share_type_card_owner" -> {
                res = context.getString(R.string.share_card_weibo_myqr)
            }
            "share_type_works_other" -> {
                res = context.getString(R.string.share_works_other, author)
            }
            "share_type_works_owner" -> {
                res = context.getString(R.string.share_works_owner)
            }
            "share_type_block_camera" -> {
                res = context.getString(R.string.block_camera_weibo_share)
            }
            "share_type_camera" -> {
                res = context.getString(R.string.share_content_weibo_blockchina_camera)
            }
            "share_type_blockchain" -> {
                res = context.getString(R.string.share_content_weibo_blockchina_cer)
            }
            "share_type_medal" -> {
                // medal shares carry no weibo text
            }
            "share_type_groupcard_master" -> {
                res = context.getString(R.string.share_content_weibo_group_master)
            }
            "share_type_groupcard_member" -> {
                res = context.getString(R.string.share_content_weibo_group)
            }
            "share_type_groupwork_feature" -> {
                res = context.getString(R.string.share_weibo_content_work)
            }
            "share_type_groupwork_all" -> {
                res = context.getString(R.string.share_group_work_weibo_all)
            }
            "share_type_contest_award" -> {
                res = context.getString(R.string.string_share_description)
            }
        }
        return res
    }

    fun shareVideoPost(context: Context, post: DiscoverHotspot, platform: Int, runnable: Runnable? = null) {
        // Requests switchQrLink with 0 and the post's share URL; HandResultFunc maps the raw
        // result before the subscriber sees it.
        PhotonApplication.mInstance.getAppComponent().repositoryManager()
                .obtainRetrofitService(HomeService::class.java)
                .switchQrLink(0, PixgramUtils.getPostShareUrl(post))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
                .subscribe(
                        {
                            // A post with no images gives an empty URL, which is still handed to
                            // Glide.
                            val url = post.getImages()?.firstOrNull()?.photoThumbnailUrl ?: ""
                            val glide = Glide.with(context).asBitmap().load(url)
                            // VideoPostTarget gets the link from the response, along with the post
                            // and platform.
                            glide.into(VideoPostTarget(context, post, it.url, platform))
                            // The runnable runs right after the image load starts, not after it
                            // finishes, and it does not run on the error path.
                            runnable?.run()
                        },
                        {
                            it.printStackTrace()
                            // On any failure the user sees the network error toast.
                            PixbeToastUtils.showShort(R.string.network_error_load_again)
                        })

    }

    fun genContestShare(context: Context?): ShareParams {
        return ShareParams()
    }

    /**
     * 课程分享
     */
    fun genCourseShare(context: Context?, posturl: String?, linkImageUrl: String?, url: String?, title: String?, courseId: String?): ShareParams {
        // The description is null when context is null, and weiboContent copies whatever
        // description holds.
        val shareParams = ShareParams()
        shareParams.shareUrl = url
        shareParams.sharePath = posturl
        shareParams.courseLinkImagePath = linkImageUrl
        shareParams.title = title
        shareParams.bannerId = courseId
        shareParams.description = context?.getString(R.string.course_share_des)
        shareParams.weiboContent = shareParams.description
        return shareParams
    }


    /**
     * Like genShareLinkParamNotTrack, but weiboContent is left unset.
     */
    fun genCourseLinkParam(shareUrl: String? = "", title: String? = "", des: String? = "", thumb: ByteArray? = null): ShareParams {
        val shareParams = ShareParams()
        shareParams.description = des
        shareParams.title = title
        shareParams.shareUrl = shareUrl
        shareParams.thumbData = thumb ?: ImageUtils.compressByQuality(BitmapFactory.decodeResource(PhotonApplication.mInstance.resources, R.drawable.icon_share_thumb), 5 * 1024.toLong(), false)
        return shareParams
    }

    fun getThumbByte(resource: Bitmap?): ByteArray? {
        if (resource == null)
            return null
        // Scales to exactly 150 by 150 with filtering, whatever the source aspect ratio.
        val thumbData = Bitmap.createScaledBitmap(resource, 150, 150, true)
        return ImageUtils.bitmap2Bytes(thumbData, Bitmap.CompressFormat.JPEG, 100)
    }


    fun genDigitalShare(digital: DigitalBean?, isMint: Boolean = false, post: DiscoverHotspot? = null): ShareParams {
        val shareParams = ShareParams()
        // isMint chooses between the two texts, and the weibo text repeats the chosen one.
        shareParams.description = if (isMint) "这里有一款超棒的数字藏品正在发售，快来看看！" else "这里有一款超棒的数字藏品，快来看看！"
        shareParams.weiboContent = shareParams.description
        shareParams.digitalBean = digital
        shareParams.isMint = isMint
        shareParams.discoverHotspot = post
        if (post != null) {
            shareParams.postPremlink = post.getPermlink()
            shareParams.author = post.getAuthor()
            // For a post that is not a mint, the item serial, digital id and transaction id on
            // shareParams.digitalBean are overwritten from the post's account collection.
            if (!post.isDigitalMint) {
                shareParams.digitalBean.itemSn = post.accountDigitalCollectionVo.itemSn
                shareParams.digitalBean.digitalId = post.accountDigitalCollectionVo.digitalId
                shareParams.digitalBean.transactionId = post.accountDigitalCollectionVo.transactionId
            }
        }
        return shareParams
    }

    fun genPersonDigitalListShare(context: Context, digitals: List<DigitalDetail>, nickname: String?, account: String?): ShareParams {
        // Names longer than 10 characters are cut to 10 plus "..."; a null nickname is kept as
        // null.
        val name = if ((nickname?.length ?: 0) > 10) nickname?.substring(0, 10) + "..." else nickname
        var title = "您的好友向你推荐了 $name 收藏的数字藏品"
        // The default title stays when there is no open session or no user info.
        if (Session.isSessionOpend() && Session.tryToGetUserInfo() != null) {
            // When the viewer's own account matches, the title uses a pronoun from gender: 1 gives
            // 他, 2 gives 她, and any other value gives Ta.
            title = if (Session.tryToGetAccount().equals(account)) {
                val gender = if (Session.tryToGetUserInfo().gender == 1) "他" else if (Session.tryToGetUserInfo().gender == 2) "她" else "Ta"
                "$name 向你推荐了${gender}收藏的数字藏品"
            } else {
                var userName: String? = Session.tryToGetUserInfo().nickname
                // The viewer's nickname gets the same 10-character cut as the listed name.
                if ((userName?.length ?: 0) > 10)
                    userName = userName?.substring(0, 10) + "..."
                "$userName 向你推荐了 $name 收藏的数字藏品"
            }
        }
        val imageList = ArrayList<String>()
        // Each blind box adds the placeholder "blind_box", and items without info or a cover image
        // are skipped; for example, three items made of one blind box, one null cover and one
        // cover give ["blind_box", cover].
        for (bean in digitals) {
            if (bean.isBlindBox()) {
                imageList.add("blind_box")
                continue
            }
            val info = bean.digitalCollectionInfo ?: continue
            imageList.add(info.itemInfoCoverImg ?: continue)
        }
        val shareParams = ShareParams()
        shareParams.title = title
        shareParams.description = context.getString(R.string.string_share_description)
        // weiboContent takes the title, not the description.
        shareParams.weiboContent = shareParams.title
        // The account goes into the query string as is, so a null account becomes the text "null";
        // weiboUrl reuses the same URL.
        shareParams.shareUrl = "https://www.sharehost.example/mobile/collection-digital/user-list?account=$account"
        shareParams.weiboUrl = shareParams.shareUrl
        shareParams.digitalImages = imageList
        return shareParams
    }

    fun genAiCreativeShare(url: String?, nickname: String?, content: String?, avatarUrl: String?, ratio: String?): ShareParams {
        val shareParams = ShareParams()
        shareParams.title = nickname
        shareParams.description = content
        shareParams.weiboContent = shareParams.description
        shareParams.shareUrl = "https://www.sharehost.example/download"
        shareParams.weiboUrl = shareParams.shareUrl
        // The image list always holds exactly one entry, url, even when url is null.
        shareParams.digitalImages = arrayListOf(url)
        shareParams.avatarUrl = avatarUrl
        shareParams.ratio = ratio
        return shareParams
    }
}
