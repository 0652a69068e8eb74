/*
 * Decides whether the signed-in user may use a VIP-only feature. When the user may not, it shows
 * an open or renew dialog chosen by the stored VIP status and logs an analytics event for that
 * feature. One shared instance comes from getInstance, which also records the latest
 * FragmentActivity passed in. Every other method uses that static context for strings, dialogs,
 * config and saving, so a FragmentActivity should be passed before any call that shows a dialog.
 * The open and renewal callbacks mark the user as VIP, grant quotas from config and post a
 * VipChangedEvent. Server error codes can turn a stored VIP into an expired one and re-run the
 * check.
 */
package com.caldebex.photon.ui.vip

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.event.BlockConsumerEvent
import com.caldebex.photon.event.VipChangedEvent
import com.caldebex.photon.helper.LoginHelper
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.account.power.UserPowerManager
import com.caldebex.photon.ui.config.ConfigManager
import com.caldebex.photon.widget.dialog.OpenVipDialog
import com.caldebex.photon.widget.dialog.RenewalVipDialog

import org.simple.eventbus.EventBus

/**
 * Vip 状态管理工具
 */
class VipManager private constructor() : OpenVipDialog.OpenVipListener, RenewalVipDialog.RenewalListener {

    /**
     * needOpenVipType
     */
    enum class VipCheckType {
        /**
         * Each feature maps to its own prompt string and analytics tag in invaildateVipStatus;
         * BLOCK_CAMERA and BLOCK_CAMERA_ALBUM share the prompt text but have different tags.
         */
        MODIFY_NICKNAME,
        TOP_POST,
        PUBLISH_GROUP,
        POWER,
        BLOCK_CAMERA,
        BLOCK_CAMERA_ALBUM,
        CHANGE_HOME_BACKGROUND
    }

    // 当校验没有通过，需要跳起VIP弹窗

    fun invaildateVipStatus(c: Context?, type: VipCheckType): Boolean {
        // Only a FragmentActivity replaces the shared context; null or any other Context keeps the
        // previous one, so the dialog may appear on an earlier activity.
        if (c != null && c is FragmentActivity) {
            context = c
        }
        // With no user info, the method sends the user to sign-in and returns false without
        // showing any dialog.
        val userInfo = Session.tryToGetUserInfo()
        return if (userInfo != null) {
            var content: String? = null
            val isVip = userInfo.isVip
            var analytTag = ""
            //根据不同的功能显示不同的文案，和用户行为embed tag
            when (type) {
                VipCheckType.MODIFY_NICKNAME -> {
                    content = context?.getString(R.string.vip_privilege_nickname)
                    analytTag = "nickname"
                }
                VipCheckType.TOP_POST -> {
                    content = context?.getString(R.string.vip_privilege_top)
                    analytTag = "work_top"
                }
                VipCheckType.PUBLISH_GROUP -> {
                    content = context?.getString(R.string.vip_privilege_groups)
                    analytTag = "group_list"
                }
                VipCheckType.POWER -> {
                    content = context?.getString(R.string.vip_privileg_energy)
                    analytTag = "energy_shortage_alert"
                }
                VipCheckType.BLOCK_CAMERA, VipCheckType.BLOCK_CAMERA_ALBUM -> {
                    content = context?.getString(R.string.vip_privilege_blockcamera)
                    analytTag = if (type == VipCheckType.BLOCK_CAMERA) {
                        "camera_shooting"
                    } else {
                        "blockchain_album"
                    }
                }
                VipCheckType.CHANGE_HOME_BACKGROUND -> {
                    content = context?.getString(R.string.vip_privilege_changebackground)
                    analytTag = "replace_cover"
                }
            }
            // Status 0 shows the open dialog and status 2 the renewal dialog; status 1 returns
            // true, and any other value falls through to false with no dialog.
            if (isVip == VIP_UNUSED) {
                //首先判断用户有没有VIP
                val dialog = OpenVipDialog()
                dialog.listener = this
                // Any exception while showing the dialog is caught, and the analytics event below
                // is still logged either way.
                try {
                    //显示开通Vip对话
                    dialog.show(context!!.supportFragmentManager,
                            context?.javaClass?.name,
                            context?.getString(R.string.vip_subscribe) + content,
                            analytTag)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The label ends in _[0] for the open prompt and _[1] for the renewal prompt, e.g.
                // [nickname]_[0].
                AnalyticsUtils.getInstance().logEvent("Vip_Guide_Alert", "Show", "[" + analytTag + "]_[0]")
            } else if (isVip == VIP_EXPIRED) {
                val dialog = RenewalVipDialog()
                dialog.listener = this
                try {
                    dialog.show(context!!.supportFragmentManager,
                            context?.javaClass?.name,
                            context?.getString(R.string.vip_renew) + content,
                            analytTag)
                } catch (e: Exception) {
                }
                AnalyticsUtils.getInstance().logEvent("Vip_Guide_Alert", "Show", "[" + analytTag + "]_[1]")
            } else if (isVip == VIP_USING) {
                return true
            }
            // Reached after either dialog is shown, because the feature cannot be used yet.
            false
        } else {
            LoginHelper.launchSignIn(context)
            false
        }
    }

    /**
     * Vip引荐页面
     * @param context
     */
    fun launchVipHome(context: Context?) {
        VipHomeactivity.launchActivity(context)
    }

    /**
     * Vip引荐页面
     * @param context
     */
    fun launchVipHomeForResult(context: Context?, requestCode: Int) {
        VipHomeactivity.launchActivityForResult(context, requestCode)
    }

    /**
     * 是否是VIP
     */
    fun checkVipstatus(): Boolean {
        // True only for status 1; a missing user counts as not VIP.
        val userInfo = Session.tryToGetUserInfo()
        return if (userInfo != null) {
            userInfo!!.getIsVip() == VIP_USING
        } else {
            false
        }
    }

    /**
     * Returns the raw stored status, or 0 when there is no user info.
     */
    fun getVipStatus(): Int {
        val userInfo = Session.tryToGetUserInfo()
        return if (userInfo != null) {
            userInfo!!.getIsVip()
        } else {
            VIP_UNUSED
        }
    }

    /**
     * Returns true when errcode matches neither VIP error code, meaning the caller may go on. For
     * either code, a stored status of 1 becomes expired, the cover is cleared and the user info is
     * saved. The dialog for type is then shown (the renewal one for a user just marked expired),
     * and a VipChangedEvent is posted. The method returns false even when there is no user info.
     */
    fun checkVipExpired(errcode: String, type: VipCheckType): Boolean {
        if (CODE_VIP_EXPIRED == errcode || CODE_MODIFYNICKNAME_ERR == errcode) {
            //VIP过期了
            val userInfo = Session.tryToGetUserInfo()
            if (userInfo != null) {
                if (userInfo!!.getIsVip() == 1) {
                    userInfo!!.setVip(VIP_EXPIRED)
                }
                userInfo!!.setCover(null)
                val blockChainCameraCount = ConfigManager.getInstance(context).getConfigInfo()?.getVipConfig()?.getBlockChainCameraCount()
                //保存Userinfo
                Session.setUserInfoDetail(context, userInfo)
                invaildateVipStatus(context, type)
                EventBus.getDefault().post(VipChangedEvent())
            }
            return false
        }
        return true
    }

    companion object {

        // 服务端返回的 VIP 相关错误码
        private val CODE_VIP_EXPIRED = "267"
        private val CODE_MODIFYNICKNAME_ERR = "264"

        private val VIP_UNUSED = 0 //未购买
        private val VIP_USING = 1 //vip使用中
        /**
         * VIP_EXPIRED is the only status constant visible outside the class.
         */
        val VIP_EXPIRED = 2   //过期了
        var context: FragmentActivity? = null
        private var vipManager: VipManager? = null

        /**
         * Every call may replace the shared context, so later work uses the most recent
         * FragmentActivity passed to any VipManager entry point.
         */
        @JvmStatic
        fun getInstance(c: Context?): VipManager {
            if (c != null && c is FragmentActivity) {
                context = c
            }
            if (vipManager == null) {
                vipManager = VipManager()
            }
            return vipManager!!
        }
    }

    /**
     * Called by OpenVipDialog, and by RenewalVipDialog through renewalSuccess. It sets status 1
     * and sets the camera count from VIP config, or 100 when the config or value is missing, then
     * saves. It raises the app video limit, adds the VIP energy voucher to the power info,
     * requests power info from UserPowerManager and posts VipChangedEvent.
     */
    override fun openSuccess() {
        //开通VIP成功
        val userInfo = Session.tryToGetUserInfo()
        userInfo.setVip(1)
        //取到权益卷份数
        val blockChainCameraCount = ConfigManager.getInstance(context).getConfigInfo()?.getVipConfig()?.getBlock_chain_camera_count()
                ?: 100
        userInfo.setBlockChainCameraCount(blockChainCameraCount)
        Session.setUserInfoDetail(context, userInfo)

        //将vip权益视频最大时长与普通视频最大时长比较，设较长的视频为普通视频时长
        val vipConfig = ConfigManager.getInstance(context).getConfigInfo().getVipConfig()
        // Takes the larger of the two limits, e.g. current 60 and VIP 300 gives 300, so this step
        // never lowers the limit.
        ConfigManager.getInstance(context).getConfigInfo().getAppConfigVo().setVideoMaxTime(Math.max(ConfigManager.getInstance(context).getConfigInfo().getAppConfigVo().getVideoMaxTime(), vipConfig.getVideo_max_time()))
        //给用户增加权益点
        val powerInfo = UserPowerManager.getInstance(context).getPowerInfo()
        powerInfo.setEnergyVoucher(powerInfo.getEnergyVoucher() + vipConfig.getEnergy_voucher())
        UserPowerManager.getInstance(context).getUserPowerInfo()
        //更新VIP状态
        EventBus.getDefault().post(VipChangedEvent())
    }

    /**
     * Returns 0 when no user is signed in.
     */
    fun getBlockCameraCount(): Int {
        val userInfo = Session.tryToGetUserInfo()
        if (userInfo != null) {
            return userInfo.getBlockChainCameraCount()
        }
        return 0
    }

    /**
     * Subtracts one from the user's count and posts BlockConsumerEvent; returns false only when
     * there is no user info.
     */
    fun consumerBlockCameraCount(): Boolean {
        val userInfo = Session.tryToGetUserInfo()
        if (userInfo != null) {
            userInfo.setBlockChainCameraCount(userInfo.getBlockChainCameraCount() - 1)
            EventBus.getDefault().post(BlockConsumerEvent())
            return true
        }
        return false
    }

    /**
     * Failure callbacks from both dialogs do nothing.
     */
    override fun failed() {

    }

    /**
     * A renewal grants the same status, quotas and event as a first purchase.
     */
    override fun renewalSuccess() {
        openSuccess()
    }

    override fun renewalfailed() {

    }

}
