/*
 * Shows a share screen: a ViewPager of share-preview fragments picked from the "_extra_type"
 * integer in the launch intent, with one button per share channel below it. The companion
 * launchers pack ShareParams and the optional post, group, user, tag, contest or image data into a
 * Bundle under fixed "_extra_*" keys. checkType turns the type into fragmentlist, whose order is
 * the page order, and hands it to the adapter. Each channel button forwards a channel code and
 * shareClass to the fragment on the current page. Weibo results come back through onActivityResult
 * or onNewIntent and surface as toasts through the WbShareCallback methods.
 */
package com.caldebex.photon.ui.account.share

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.transition.Slide
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SizeUtils
import com.weldera.ccomponent.BasePresenter
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.model.bean.CompetitionInfo
import com.caldebex.photon.model.bean.DiscoverHotspot
import com.caldebex.photon.model.bean.ImageInfo
import com.caldebex.photon.model.bean.InterestGroups
import com.caldebex.photon.model.bean.UserInfoDetail
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.config.ConfigManager
import com.caldebex.photon.ui.photo.IPhotoType
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.widget.PageZoomTransformer
import com.caldebex.photon.widget.video.PIxVideoPlayer
import com.sina.weibo.sdk.share.WbShareCallback
import kotlinx.android.synthetic.main.activity_share.*

class ShareActivity : PBaseActivity<BasePresenter>(), WbShareCallback {

    // Starts true; the page listener sets it to false the first time a LinkShareFragment page is
    // selected, so "PostPhotoLink" is logged at most once per screen.
    var isFirstIn: Boolean = true
    // Indexed with viewpager_share.currentItem by every channel button, so its order must match
    // the adapter's page order.
    private val fragmentlist = ArrayList<BaseShareFragment>()

    // Set by checkType to "video" or "picture" only for post types and left empty for all others;
    // it is appended to the analytics value and passed to goShare.
    private var shareClass = ""


    companion object {


        /**
         * 打开分享页，分享数据通过 bundle 传入
         * @param type 分享类型
         */
        @JvmStatic
        fun launchActivity(
                context: Activity,
                type: Int = -1,
                data: DiscoverHotspot? = null,
                group: InterestGroups? = null,
                userInfo: UserInfoDetail? = null,
                param: ShareParams,
                images: ArrayList<ImageInfo>? = null,
                analyticsValue: String,
                tagParams: TagShareMiniProgramParams? = null,
                imgUrl: String? = "") {

            // shareType is written before param is parceled, so analyTics later reads the same
            // type from the "_extra_param" copy.
            param.shareType = type
            val intent = Intent(context, ShareActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("_extra_type", type)
            bundle.putParcelable("_extra_post", data)
            bundle.putParcelable("_extra_group", group)
            bundle.putParcelable("_extra_user", userInfo)
            bundle.putParcelable("_extra_param", param)
            bundle.putParcelable("_extra_tag_params", tagParams)
            bundle.putString("_extra_analytics", analyticsValue)
            bundle.putString("_extra_img_url", imgUrl)
            bundle.putParcelableArrayList("_extra_images", images)
            intent.putExtras(bundle)
            context.startActivity(intent)
            // Called right after startActivity so the custom enter and exit animations apply to
            // this transition.
            context.overridePendingTransition(R.anim.activity_action_in, R.anim.activity_action_out)
        }

        /**
         * 分享赛事
         */
        @JvmStatic
        fun launchByContest(
                context: Activity,
                param: ShareParams,
                contest: CompetitionInfo,
                type: Int = -1
        ) {
            // This path stores only type, param and the Serializable contest, so analyTics finds
            // no "_extra_analytics" value and falls back to an empty string.
            param.shareType = type
            val intent = Intent(context, ShareActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("_extra_type", type)
            bundle.putParcelable("_extra_param", param)
            bundle.putSerializable("_extra_contest_info", contest)
            intent.putExtras(bundle)
            // Scene-transition animation needs API 21 or later; older devices get the plain start
            // with the same slide animations as launchActivity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val pair: ActivityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(context)
                context.startActivity(intent, pair.toBundle())
            } else {
                context.startActivity(intent)
                context.overridePendingTransition(R.anim.activity_action_in, R.anim.activity_action_out)
            }
        }

        @JvmStatic
        fun launchActivity(
                context: Activity,
                type: Int,
                param: ShareParams,
                analyticsValue: String) {
            // With five positional arguments and a null third one, this resolves to the
            // DiscoverHotspot overload below, which shares with no post.
            launchActivity(context, type, null, param, analyticsValue)
        }

        @JvmStatic
        fun launchActivityByGroupCard(
                context: Activity,
                type: Int,
                param: ShareParams,
                analyticsValue: String,
                group: InterestGroups? = null) {
            // Shares an interest group card; the group reaches the fragments under "_extra_group".
            launchActivity(context = context, type = type, data = null, group = group, param = param, analyticsValue = analyticsValue)
        }

        @JvmStatic
        fun launchActivityByTag(
                context: Activity,
                type: Int,
                param: ShareParams,
                analyticsValue: String,
                tagParams: TagShareMiniProgramParams? = null) {
            // tagParams travels under "_extra_tag_params" and is left null when not given.
            launchActivity(context = context, type = type, param = param, analyticsValue = analyticsValue, tagParams = tagParams)
        }

        @JvmStatic
        fun launchActivityByUserCard(
                context: Activity,
                type: Int,
                param: ShareParams,
                analyticsValue: String,
                userInfo: UserInfoDetail? = null) {
            // Shares a user card; userInfo is stored under "_extra_user".
            launchActivity(context = context, type = type, data = null, userInfo = userInfo, param = param, analyticsValue = analyticsValue)
        }

        @JvmStatic
        fun launchActivityByEventLink(
                context: Activity,
                type: Int,
                param: ShareParams,
                analyticsValue: String,
                imgUrl: String?) {
            // imgUrl is stored under "_extra_img_url" for the web share page.
            ShareActivity.launchActivity(context = context, type = type, param = param, analyticsValue = analyticsValue, imgUrl = imgUrl)
        }

        @JvmStatic
        fun launchActivity(
                context: Activity,
                type: Int,
                data: DiscoverHotspot? = null,
                param: ShareParams,
                analyticsValue: String) {
            // Explicitly passes a null group so the call reaches the full launcher instead of this
            // overload.
            launchActivity(context = context, type = type, data = data, group = null, param = param, analyticsValue = analyticsValue)
        }

        /**
         * 分享图集
         */
        @JvmStatic
        fun launchActivity(
                context: Activity,
                type: Int,
                group: InterestGroups? = null,
                imageinfos: ArrayList<ImageInfo>?,
                param: ShareParams,
                analyticsValue: String) {
            // The image list is stored with putParcelableArrayList under "_extra_images".
            launchActivity(context = context, type = type, group = group, images = imageinfos, param = param, analyticsValue = analyticsValue)
        }

        @JvmStatic
        fun launchActivity(
                context: Activity,
                type: Int,
                userInfo: UserInfoDetail? = null,
                imageinfos: ArrayList<ImageInfo>?,
                param: ShareParams,
                analyticsValue: String) {
            // Same as the group image overload but attaches a user instead of a group.
            launchActivity(context = context, type = type, userInfo = userInfo, images = imageinfos, param = param, analyticsValue = analyticsValue)
        }
    }

    // No presenter is created for this screen.
    override fun createPresenter(): BasePresenter? = null

    override fun setContentViewId(): Int {
        return R.layout.activity_share
    }

    override fun initView() {
        // Runs first because it fills fragmentlist and sets shareClass, which the click handlers
        // and analyTics read.
        checkType()
        // Registers this screen with WeiboManager before any Weibo share can be started.
        WeiboManager.getInstance(this).register(this)
        share_close.setOnClickListener { onBackPressed() }
        ll_wechat.setOnClickListener {
            // Each button passes its own code (wechat 1, mini program 5, timeline 2, weibo 4, more
            // 3) to the visible fragment; every button also sets wechatShare on the video player
            // singleton.
            fragmentlist[viewpager_share.currentItem].goShare(1, shareClass)
            PIxVideoPlayer.getInstance().wechatShare = true
        }
        ll_wechat_mini.setOnClickListener {
            fragmentlist[viewpager_share.currentItem].goShare(5, shareClass)
            PIxVideoPlayer.getInstance().wechatShare = true
        }
        ll_timeline.setOnClickListener {
            fragmentlist[viewpager_share.currentItem].goShare(2, shareClass)
            PIxVideoPlayer.getInstance().wechatShare = true
        }
        ll_weibo.setOnClickListener {
            fragmentlist[viewpager_share.currentItem].goShare(4, shareClass)
            PIxVideoPlayer.getInstance().wechatShare = true
        }
        ll_more.setOnClickListener {
            fragmentlist[viewpager_share.currentItem].goShare(3, shareClass)
            PIxVideoPlayer.getInstance().wechatShare = true
        }
        analyTics()
    }

    // Builds the "Share_Show" value as analytics extra, then "_" plus shareClass if set, then "_"
    // plus an id picked by shareType; e.g. "Home", "picture", type 1 with postPremlink "abc" gives
    // "Home_picture_abc".
    private fun analyTics() {
        val intent: Intent? = intent
        var values: String? = null
        if (intent != null && intent.extras != null) {
            // The empty-string default covers launches that stored no analytics value, such as
            // launchByContest.
            values = intent.extras!!.getString("_extra_analytics", "")
        }
        if (!TextUtils.isEmpty(shareClass)) {
            values = values + "_" + shareClass
        }

        val param = intent?.run {
            extras?.getParcelable<ShareParams?>("_extra_param")
        }
        param?.run {
            // Types 1 and 2 use postPremlink, 8 and 9 use author, 10, 13 and 20 use bannerId, and
            // any other type gives "UnKnow".
            val id = when (shareType) {
                1, 2 -> postPremlink
                13 -> bannerId
                20 -> {
                    // Type 20 discards the value built so far, giving for example
                    // "CourseWebPoster_42" for bannerId 42.
                    values = "CourseWebPoster"
                    bannerId
                }
                8, 9 -> author
                10 -> bannerId
                else -> "UnKnow"
            }
            values = values + "_" + id
        }

        AnalyticsUtils.getInstance().logEvent("Share_Show", "Type", values)
        // The second event fires only when the final value is exactly one of these two strings.
        if ("Otherpage" == values || "CirclePage" == values) {
            AnalyticsUtils.getInstance().logEvent("Share_Show", "Type_FromMessage", values)
        }
    }


    private fun checkType() {
        // Falls back to -1 when no type was passed; a type matched by no branch below leaves
        // fragmentlist empty.
        val type = intent.getIntExtra("_extra_type", -1)

        when (type) {
            // All of these link-style types share one WebShareFragment page that receives the
            // whole launch bundle.
            ShareConstant.TYPE_NONE, ShareConstant.TYPE_BLOCK_CHAIN, ShareConstant.TYPE_HONOR_CERTIFICATE, ShareConstant.TYPE_USER_CARD, ShareConstant.TYPE_GROUP_CARD, ShareConstant.TYPE_EVENT_LINK, ShareConstant.TYPE_EVENT_IMG, ShareConstant.TYPE_INVITE_FRIEND, ShareConstant.TYPE_SELECTED_WORKS, ShareConstant.TYPE_TAG, ShareConstant.TYPE_AWARD_CERTIFICATE, ShareConstant.TYPE_MEDAL, ShareConstant.TYPE_PORTRAIT_PROTOCOL, ShareConstant.TYPE_COMPETITION_LINK -> {
                val webFragment = WebShareFragment()
                webFragment.arguments = intent.extras
                fragmentlist.add(webFragment)
            }
            // 分享照片、视频
            ShareConstant.TYPE_POST, ShareConstant.TYPE_POST_LINK -> {
                val linkFragment = LinkShareFragment()
                linkFragment.arguments = intent.extras
                // A video post gets only the link page; any other post, including a missing one,
                // gets an AI creative or image card page first, then the link page.
                val discoverHotspot = intent.getParcelableExtra<DiscoverHotspot?>("_extra_post")
                if (discoverHotspot?.viewType == IPhotoType.TYPE_VIDEO_ITEM) {
                    shareClass = "video"
                } else {
                    if (discoverHotspot != null && discoverHotspot.isAiCreative) {
                        val fragment = AiCreativeShareFragment()
                        fragment.arguments = intent.extras
                        this.fragmentlist.add(fragment)
                    } else {
                        val cardFragment = ImageCardShareFragment()
                        cardFragment.arguments = intent.extras
                        fragmentlist.add(cardFragment)
                    }
                    shareClass = "picture"
                }
                // Added last so it is page 2 for pictures and the only page for videos.
                fragmentlist.add(linkFragment)
            }
            ShareConstant.TYPE_USER_POST, ShareConstant.TYPE_GROUP_POST, ShareConstant.TYPE_GROUP_MARK -> {
                val cardFragment = ImageCardShareFragment()
                cardFragment.arguments = intent.extras
                fragmentlist.add(cardFragment)
            }
            ShareConstant.TYPE_BLOCK_CAMERA -> {
                val cardFragment = ImageCardShareFragment()
                cardFragment.arguments = intent.extras
                fragmentlist.add(cardFragment)
            }
            ShareConstant.TYPE_COURSE -> {
                // Course, contest, digital post and AI model types each get an image page first
                // and a link page second, both with the full launch bundle.
                val imageFragment = CourseShareFragment()
                val linkFragment = CourseLinkShareFragment()
                linkFragment.arguments = intent.extras
                imageFragment.arguments = intent.extras
                fragmentlist.add(imageFragment)
                fragmentlist.add(linkFragment)
            }
            ShareConstant.TYPE_CONTEST_IMAGE, ShareConstant.TYPE_CONTEST_LINK -> {//赛事
                val imageFragment = ContestShareFragment()
                val linkFragment = ContestLinkShareFragment()
                imageFragment.arguments = intent.extras
                linkFragment.arguments = intent.extras
                fragmentlist.add(imageFragment)
                fragmentlist.add(linkFragment)
            }
            ShareConstant.TYPE_DIGITAL_DETAIL, ShareConstant.TYPE_DIGITAL_MINE_DETAIL, ShareConstant.TYPE_DIGITAL_DETAIL_COMMUNITY -> {//作品
                val imageFragment = DigitalPostShareFragment()
                val linkFragment = DigitalPostLinkShareFragment()
                linkFragment.arguments = intent.extras
                imageFragment.arguments = intent.extras
                fragmentlist.add(imageFragment)
                fragmentlist.add(linkFragment)
            }
            ShareConstant.TYPE_PERSON_DIGITAL_LIST -> {//AI模特
                val imageFragment = DigitalPersonShareFragment()
                val linkFragment = DigitalPersonLinkShareFragment()
                linkFragment.arguments = intent.extras
                imageFragment.arguments = intent.extras
                fragmentlist.add(imageFragment)
                fragmentlist.add(linkFragment)
            }
            ShareConstant.TYPE_AI_CREATIVE_POSTER -> {//AI工作间
                val imageFragment = AiCreativeShareFragment()
                imageFragment.arguments = intent.extras
                fragmentlist.add(imageFragment)
            }
        }
        // Only these types can offer the mini program channel.
        val showMini = when (type) {
            ShareConstant.TYPE_POST, ShareConstant.TYPE_POST_LINK, ShareConstant.TYPE_USER_CARD, ShareConstant.TYPE_GROUP_CARD, ShareConstant.TYPE_TAG, ShareConstant.TYPE_CONTEST_IMAGE, ShareConstant.TYPE_CONTEST_LINK -> true
            else -> false
        }
        val mAppConfigInfo = ConfigManager.getInstance(this@ShareActivity).configInfo
        // appletsSwitch is read through null-safe calls and defaults to 0 when the config or
        // appConfigVo is missing.
        val showMiniProgram = mAppConfigInfo?.run { appConfigVo?.run { appletsSwitch } ?: 0 } ?: 0
        // The mini program button shows only when the type allows it and the switch is exactly 1.
        if (showMini && showMiniProgram == 1) {
            ll_wechat_mini.visibility = View.VISIBLE
        } else {
            ll_wechat_mini.visibility = View.GONE
        }
        // A limit of 2 keeps every page alive, since no branch above adds more than two fragments.
        viewpager_share.offscreenPageLimit = 2
        // A negative margin of 85dp pulls neighbouring pages under the current one so they peek in
        // beside it.
        viewpager_share.pageMargin = SizeUtils.dp2px(-85f)
        // The first argument true asks ViewPager to draw pages in reverse order while the zoom
        // transformer scales them.
        viewpager_share.setPageTransformer(true, PageZoomTransformer())
        viewpager_share.adapter = ShareWorkViewPagerAdapter(supportFragmentManager, fragmentlist)

        viewpager_share.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Logs when a link page becomes selected, keyed on the fragment class at that
                // position.
                if (fragmentlist[position] is LinkShareFragment && isFirstIn) {
                    isFirstIn = false
                    AnalyticsUtils.getInstance().logEvent("Share_Show", "Type", "PostPhotoLink")
                }
                if (fragmentlist[position] is CourseLinkShareFragment && isFirstIn) {
                    val params = intent?.run { extras?.getParcelable<ShareParams>("_extra_param") }
                    // Builds a value such as "[CourseWebLink]_[42]" from the bannerId in the
                    // launch params, or "[CourseWebLink]_[null]" if none.
                    AnalyticsUtils.getInstance().logEvent("Share_Show", "Type", "[CourseWebLink]_[${params?.bannerId}]")
                }
            }
        })
    }

    override fun onBackPressed() {
        // super.onBackPressed finishes the activity; on API 21 or later a Slide exit transition is
        // set, below that finish is called.
        super.onBackPressed()
        if (Build.VERSION.SDK_INT >= 21) {
            window.exitTransition = Slide()
        } else {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Hands the result data to WeiboManager so it can report the share outcome to this
        // screen's WbShareCallback methods before normal handling.
        WeiboManager.getInstance(this).registerShareCallBack(data, this)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A Weibo result can also arrive as a new intent, so it is forwarded the same way.
        WeiboManager.getInstance(this).registerShareCallBack(intent, this)
    }

    override fun onWbShareFail() {
        // Each Weibo outcome shows a short toast with the matching string resource.
        PixbeToastUtils.showShort(getString(R.string.string_failed))
    }

    override fun onWbShareCancel() {
        PixbeToastUtils.showShort(getString(R.string.dialog_cancle))
    }

    override fun onWbShareSuccess() {
        PixbeToastUtils.showShort(getString(R.string.string_success))
    }
}
