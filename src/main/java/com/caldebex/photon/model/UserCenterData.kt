/*
 * Builds the item lists for the user center grid, the settings screen and the profile screen as
 * fresh MutableList<MultiItemEntity> values for a multi-type adapter, tagging each item with one
 * of the integer ids declared here. Which settings and profile rows appear depends on Session:
 * whether a session is open, and the cached user info, whose permissions, trusteeship state,
 * vibration flag and contest flag pick rows and texts. Stored flags from SPUtils and
 * SharePreferenceUtils are read at build time, so a list reflects them only when it is rebuilt.
 * getIndex finds an Entrance by id inside a built list so a caller can update one cell.
 */
package com.caldebex.photon.model

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldebex.photon.R
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.model.bean.CommonSetting
import com.caldebex.photon.model.bean.CommonSwitch
import com.caldebex.photon.model.bean.UserInfoDetail
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.account.GenderEnum
import com.caldebex.photon.ui.adapter.provider.Entrance
import com.caldebex.photon.ui.adapter.provider.SelectionBean
import com.caldebex.photon.ui.config.ConfigManager
import com.caldebex.photon.utils.FormatUtils
import com.caldebex.photon.utils.PixgramUtils
import com.caldebex.photon.utils.SharePreferenceUtils

/**
 * Entrance and setting ids shared by the user center grid, the settings list and the profile list.
 * Click handlers match on these values, so each must stay unique and unchanged.
 */
object UserCenterData {
    const val ID_CONTRIBUTOR: Int = 1 // contributor
    const val ID_WALLPAPER: Int = 2 // wallpaper
    const val ID_ASSETS: Int = 3 // assets and incomes
    const val ID_MESSAGE: Int = 4 // messages
    const val ID_GROUP: Int = 5 // groups
    const val ID_INVITE: Int = 6 // invite friends
    const val ID_TASK: Int = 7 // tasks
    const val ID_PRODUCT_BRIGHT: Int = 8 // product bright
    const val ID_QR: Int = 9 // qrcode
    const val ID_SCAN: Int = 10 // scan
    const val ID_CONVENTION: Int = 11 // convention
    const val ID_FAQ: Int = 12 // faq
    const val ID_DOWNLOAD: Int = 13 // download wallpaper
    const val ID_SETTING_USER_INFO: Int = 14 // user profile
    const val ID_SETTING_MODIFY_PWD: Int = 15 // change password
    const val ID_SETTING_KEYSTORE: Int = 16 // Keystore
    const val ID_SETTING_POWER: Int = 17 // Trustworthy list
    const val ID_SETTING_PUSH: Int = 18 // push setting
    const val ID_SETTING_VIBRATE: Int = 19 // vibration
    const val ID_SETTING_VIDEO: Int = 20 // automatic video playback
    const val ID_SETTING_ABOUT: Int = 21 // about pixbe
    const val ID_SETTING_FEED: Int = 22 // feedback
    const val ID_SETTING_CLEAR: Int = 23 // clear cache
    const val ID_SETTING_LOGOUT: Int = 24 // log out

    // user profile page
    const val ID_USER_AVATAR: Int = 25 // avatar
    const val ID_USER_NICK_NAME: Int = 26 // nickname
    const val ID_USER_ACCOUNT: Int = 27 // account
    const val ID_USER_GENDER: Int = 28 // gender
    const val ID_USER_ADDRESS: Int = 29 //region
    const val ID_USER_BRIEF: Int = 30 // brief
    const val ID_USER_IDCARD: Int = 31 // real name authentication
    const val ID_USER_PHONE: Int = 32 // phone
    const val ID_USER_EMAIL: Int = 33// email
    const val ID_USER_WECHAT: Int = 34// wechat
    const val ID_USER_WEIBO: Int = 35 // weibo
    const val ID_USER_TAG: Int = 36 // user interest tags
    const val ID_MY_CONTEST = 37 // my contest
    const val ID_PRIVACY = 38 // privacy
    const val ID_ACCOUNT_MANAGE = 39 // account and security
    const val ID_NFT = 40 // NFT
    const val ID_VIP = 41 // vip
    const val ID_PIXT = 42 // pixt

    const val NFT_DOT_READED = "nftdotread"

    /**
     * Returns eight entrances in this order: message, group, vip, download, invite, product
     * bright, convention, faq, so index 2 is the vip entry. Every entry uses the same positional
     * Entrance form: id, drawable, two nulls, title string, 0, a color resource or 0, and false.
     */
    fun getUserCenterEntrance(): MutableList<MultiItemEntity> {
        val list = arrayListOf<MultiItemEntity>()
        val contributor =
            Entrance(ID_CONTRIBUTOR, R.drawable.usercenter_contributor, null, null, R.string.contributor_center, 0, R.color.color_ff4444, false)
        val contest = getContestEntrance()
        val showWallpaperDot = SPUtils.getInstance().getBoolean("showWallpaperDot", false)
        val nft =
            Entrance(ID_NFT, R.drawable.icon_usercenter_nft, null, null, R.string.nft_user_center_button, 0, R.color.color_ff4444, false)
        val assets =
            Entrance(ID_ASSETS, R.drawable.user_center_assets, null, null, R.string.user_earnings_title, 0, R.color.color_a0a0a0, false)
        val message = Entrance(ID_MESSAGE, R.drawable.user_center_message, null, null, R.string.setting_message, 0, 0, false)
        val group = Entrance(ID_GROUP, R.drawable.user_center_circle, null, null, R.string.user_setting_interest_groups, 0, 0, false)
        val reward = Entrance(ID_INVITE, R.drawable.user_center_rewards, null, null, R.string.setting_award, 0, R.color.color_ff4444, false)
        val proBright = Entrance(ID_PRODUCT_BRIGHT, R.drawable.user_center_product_highlights, null, null, R.string.string_product_bright, 0, 0, false)
        val convention =
            Entrance(ID_CONVENTION, R.drawable.user_center_community_convention, null, null, R.string.user_setting_convention, 0, 0, false)
        val faq = Entrance(ID_FAQ, R.drawable.user_center_community, null, null, R.string.string_question, 0, 0, false)
        list.add(message)
        list.add(group)

        val vip =
            Entrance(ID_VIP, R.drawable.user_center_vip_icon, null, null, R.string.vip_user_center_button, 0, 0, false)
        val downloadMy =
            Entrance(ID_DOWNLOAD, R.drawable.user_center_wallpaper_icon, null, null, R.string.string_user_center_wallpaper, 0, 0, false)
        list.add(vip)
        list.add(downloadMy)
        list.add(reward)
        list.add(proBright)
        list.add(convention)
        list.add(faq)
        return list
    }

    /**
     * Reads "showWallpaperDot" from SPUtils on each call, defaulting to false when the key is
     * absent, and passes it as the last Entrance argument, the slot the grid entries above always
     * fill with false.
     */
    fun getWallpaperEntrance(): Entrance {
        val showWallpaperDot = SPUtils.getInstance().getBoolean("showWallpaperDot", false)
        return Entrance(ID_WALLPAPER, R.drawable.icon_usercenter_wallpaper, null, null, R.string.income_sell_works, 0, 0, showWallpaperDot)
    }

    fun getContestEntrance(): Entrance {
        return Entrance(ID_MY_CONTEST, R.drawable.user_center_contest, null, null, R.string.setting_usercenter_my_contest, 0, 0, false)
    }

    /**
     * Scans from index 0 and returns the first Entrance whose id matches, skipping other item
     * types such as SelectionBean spacers. An empty list gives the range 0..-1, which runs no
     * iterations, so the result is -1, as it is when nothing matches. Example: getIndex(ID_VIP,
     * getUserCenterEntrance()) returns 2.
     */
    fun getIndex(id: Int, data: MutableList<MultiItemEntity>): Int {
        for (i in 0..data.lastIndex) {
            val item = data[i]
            if (item is Entrance && item.id == id) {
                return i
            }
        }
        return -1
    }

    /**
     * With no open session the result has five items: video auto play, a spacer, about, privacy
     * and clear cache. With a session open and cached user info, but no NFT, wallpaper or contest
     * rights, it has twenty items ending with a spacer and log out; each of those three rights
     * adds one row. totalPixt is used only as the formatted text of the pixt row.
     */
    fun getSettingEntrance(context: Context, totalPixt: String?): MutableList<MultiItemEntity> {
        val list = arrayListOf<MultiItemEntity>()
        val color = ContextCompat.getColor(context, R.color.color_1e1e1e)

        // The user info row is the only settings row built with the full positional form, ending
        // in the icon_setting_qr drawable that the profile QR row also uses.
        val userInfo = CommonSetting(
            ID_SETTING_USER_INFO,
            context.getString(R.string.user_setting_title),
            null,
            null,
            false,
            color,
            false, 0, false, false, R.drawable.icon_setting_qr
        )
        val password = CommonSetting(
            ID_SETTING_MODIFY_PWD,
            context.getString(R.string.user_setting_password),
            null,
            null,
            false,
            color,
            false
        )
        // Defaults used when Session has no cached user: the vibration switch off, and the
        // keystore row showing the string_un_trusteeship text in the normal title color.
        var isChecked = false
        var safeKeyDescColor = ContextCompat.getColor(context, R.color.color_1e1e1e)
        var safeStr = context.getString(R.string.string_un_trusteeship)
        val userBean = Session.tryToGetUserInfo()
        userBean?.let {
            // Only a vibration value of exactly 1 turns the switch on.
            isChecked = it.vibration == 1
            // A trusteeship user gets the string_is_trusteeship text drawn in colorAccent instead.
            if (it.isTrusteeship) {
                safeStr = context.getString(R.string.string_is_trusteeship)
                safeKeyDescColor = ContextCompat.getColor(context, R.color.colorAccent);
            } else {
                safeStr = context.getString(R.string.string_un_trusteeship);
            }
        }
        // The keystore row passes the trusteeship text as its description and the color computed
        // above as descColor.
        val safeKey = CommonSetting(
            ID_SETTING_KEYSTORE,
            context.getString(R.string.user_setting_keystore),
            safeStr,
            null,
            false,
            color, descColor = safeKeyDescColor
        )
        val safePool =
            CommonSetting(ID_SETTING_POWER, context.getString(R.string.user_power_title), null, null, false, color)
        val scan: CommonSetting =
            CommonSetting(ID_SCAN, context.getString(R.string.string_scan), null, null, false, color)
        val contributor: CommonSetting =
            CommonSetting(ID_CONTRIBUTOR, context.getString(R.string.contributor_center), null, null, false, color)
        val wallPaper: CommonSetting =
            CommonSetting(ID_WALLPAPER, context.getString(R.string.income_sell_works), null, null, false, color)
        val userTags: CommonSetting =
            CommonSetting(ID_USER_TAG, context.getString(R.string.string_user_tag), context.getString(R.string.interest_new), null, false, color, descColor = -1)

        val push = CommonSetting(
            ID_SETTING_PUSH,
            context.getString(R.string.setting_push_message),
            null,
            null,
            false,
            color
        )
        // The fourth argument is the negation of SharePreferenceUtils.getLikeVarbTip, so it stays
        // true until that stored value becomes true.
        val vibrate = CommonSwitch(
            ID_SETTING_VIBRATE,
            R.string.vibration_like,
            isChecked,
            !SharePreferenceUtils.getLikeVarbTip(context),
            false
        )

        // Auto play counts as on when "key_auto_play_video" has never been stored.
        val videoPlay = CommonSwitch(
            ID_SETTING_VIDEO,
            R.string.user_setting_video_auto_play,
            SPUtils.getInstance().getBoolean("key_auto_play_video", true),
            false,
            false
        )

        // The about row shows a dot whenever PixgramUtils.hasNewAppVersion() returns true.
        val about = CommonSetting(
            ID_SETTING_ABOUT,
            context.getString(R.string.setting_about_pixbe),
            null,
            null,
            false,
            titleColor = color,
            showDot = PixgramUtils.hasNewAppVersion()
        )
        val privacySetting = CommonSetting(
            ID_PRIVACY,
            context.getString(R.string.privacy_setting),
            null,
            null,
            false,
            titleColor = color,
            showDot = false,
        )
        val feedback = CommonSetting(
            ID_SETTING_FEED,
            context.getString(R.string.feedback),
            null,
            null,
            false,
            titleColor = color,
        )
        val clear = CommonSetting(
            ID_SETTING_CLEAR,
            context.getString(R.string.clear_cache),
            null,
            null,
            false,
            titleColor = color
        )

        // Log out is the only row whose title uses color_ff4444 instead of color_1e1e1e.
        val logout = CommonSetting(
            ID_SETTING_LOGOUT,
            context.getString(R.string.user_setting_logout),
            null,
            null,
            false,
            ContextCompat.getColor(context, R.color.color_ff4444)
        )

        // Account rows need an open session; the same check is repeated below for feedback and for
        // the log out block.
        if (Session.isSessionOpend()) {
            list.add(userInfo)
            list.add(password)
            list.add(safeKey)
            list.add(safePool)
            list.add(scan)
            // SelectionBean("") with height 8 is the spacer placed between groups, and the same
            // spacer recurs below.
            list.add(SelectionBean("").apply { height = 8 })

            // If the session is open but no user info is cached, the method returns here with only
            // the six items added so far, so video auto play, about, privacy, clear cache and log
            // out are all left out.
            val userBean = Session.tryToGetUserInfo() ?: return list
            //pixt
            val settingPixt =
                CommonSetting(
                    ID_PIXT,
                    context.getString(R.string.pixbe_pixt_unit),
                    FormatUtils.formatNoPIXT(totalPixt),
                    null,
                    false,
                    color,
                    descColor = Color.parseColor("#ffd712")
                )
            // totalPixt, which may be null, goes through FormatUtils.formatNoPIXT and is drawn in
            // the fixed color #ffd712.
            list.add(settingPixt)
            // The NFT and wallpaper rows each depend on a permission check on the user, while the
            // contributor row is always added for a logged-in user.
            if (userBean.hasNftPermission()) {
                list.add(
                    CommonSetting(
                        ID_NFT,
                        context.getString(R.string.nft_user_center_button),
                        null,
                        null,
                        false,
                        color
                    )
                )
            }
            list.add(contributor)
            if (userBean.hasWallpaperSellPermission()) {
                list.add(wallPaper)
            }

            // The contest row needs both the config flag, read through PhotonApplication.mInstance
            // rather than the passed context, and contestCreation equal to 1.
            if (ConfigManager.getInstance(PhotonApplication.mInstance).hasContestDisplay() && userBean.contestCreation == 1)
                list.add(
                    CommonSetting(
                        ID_MY_CONTEST,
                        context.getString(R.string.setting_usercenter_my_contest),
                        null,
                        null,
                        false,
                        color
                    )
                )
            list.add(SelectionBean("").apply { height = 8 })
            list.add(userTags)
            list.add(push)
            list.add(vibrate)
        }

        // Rows from here on, except feedback and the log out block, appear whether or not a
        // session is open.
        list.add(videoPlay)
        list.add(SelectionBean("").apply { height = 8 })
        list.add(about)
        list.add(privacySetting)

        if (Session.isSessionOpend()) {
            list.add(feedback)
        }

        list.add(clear)

        if (Session.isSessionOpend()) {
            list.add(SelectionBean("").apply { height = 8 })
            list.add(logout)
        }

        return list
    }

    // user profile page items
    fun getUserSettingEntrance(context: Context): MutableList<MultiItemEntity> {
        val list = arrayListOf<MultiItemEntity>()
        // Returns an empty list when no user info is cached, so the profile page then has no rows.
        val user: UserInfoDetail = Session.tryToGetUserInfo() ?: return list

        val color = ContextCompat.getColor(context, R.color.color_1e1e1e)
        // A null header URL becomes an empty string; the URL goes in the fourth argument, and
        // needCircleIcon asks for a round image.
        val avatar = CommonSetting(
            ID_USER_AVATAR,
            context.getString(R.string.user_setting_avatar),
            null,
            user.headerUrl ?: "",
            false,
            color,
            needCircleIcon = true
        )
        // Nickname, region, brief and email rows likewise replace a null field with an empty
        // string, while the account row passes user.name unchanged.
        val nickname = CommonSetting(
            ID_USER_NICK_NAME,
            context.getString(R.string.user_setting_nickname),
            user.nickname ?: "",
            null,
            false,
            color
        )
        val account = CommonSetting(
            ID_USER_ACCOUNT,
            context.getString(R.string.user_setting_name),
            user.name,
            null,
            false,
            color
        )
        val gender = CommonSetting(
            ID_USER_GENDER,
            context.getString(R.string.user_setting_gender),
            GenderEnum.getGenderResId(context, user.gender),
            null,
            false,
            color
        )
        val regin = CommonSetting(
            ID_USER_ADDRESS,
            context.getString(R.string.user_setting_location),
            user.location ?: "",
            null,
            false,
            color
        )
        val brief = CommonSetting(
            ID_USER_BRIEF,
            context.getString(R.string.user_setting_intro),
            user.brief ?: "",
            null,
            false,
            color
        )
        val qr = CommonSetting(
            ID_QR, context.getString(R.string.setting_qrcode), null, null, false, color, false, 0, false, false, R.drawable.icon_setting_qr
        )

        val selection: MultiItemEntity = SelectionBean("").apply { height = 8 }

        val realName =
            CommonSetting(
                ID_USER_IDCARD,
                context.getString(R.string.setting_real_authentication),
                null,
                null,
                false,
                color
            )

        // stored phone has the form "<prefix>:<number>"
        val phone = CommonSetting(
            ID_USER_PHONE,
            context.getString(R.string.user_setting_phone),
            user.phone?.split(":")?.getOrNull(1) ?: "",
            null,
            false,
            color
        )
        val email =
            CommonSetting(
                ID_USER_EMAIL,
                context.getString(R.string.user_setting_email),
                user.email ?: "",
                null,
                false,
                color
            )
        val wechat = CommonSetting(
            ID_USER_WECHAT,
            context.getString(R.string.user_setting_weixin),
            if (TextUtils.isEmpty(user.wechatNickName)) context.getString(R.string.go_bind)
            else user.wechatNickName,
            null,
            false,
            color
        )
        val weibo = CommonSetting(
            ID_USER_WEIBO,
            context.getString(R.string.user_settings_weibo),
            if (TextUtils.isEmpty(user.weiboId)) context.getString(R.string.go_bind)
            else user.weiboNickName ?: "",
            null,
            false,
            color
        )


        // No title color is passed, so this row takes CommonSetting's default instead of
        // color_1e1e1e.
        val accountAndSecurity =
            CommonSetting(
                ID_ACCOUNT_MANAGE,
                context.getString(R.string.account_manage),
                null,
                null,
                false
            )


        // The page gets eleven rows in this order: avatar, nickname, account, gender, region,
        // brief, email, QR code, a spacer, real name, and account and security.
        list.add(avatar)
        list.add(nickname)
        list.add(account)
        list.add(gender)
        list.add(regin)
        list.add(brief)
        list.add(email)
        list.add(qr)
        list.add(selection)
        list.add(realName)
        list.add(accountAndSecurity)

        return list
    }
}
