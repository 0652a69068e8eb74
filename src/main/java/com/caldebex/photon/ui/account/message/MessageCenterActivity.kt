package com.caldebex.photon.ui.account.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.weldera.ccomponent.BasePresenter
import com.caldebex.photon.R
import com.caldebex.photon.databinding.ActivityMessageCenterBinding
import com.caldebex.photon.ui.PBaseActivity

/**
 * The message center: one page per message category (interactive, community, gallery, digital
 * collection, AI creation), opened on the page of the given type.
 */
class MessageCenterActivity : PBaseActivity<BasePresenter>() {

    companion object {
        private const val EXTRA_TYPE = "type"
        private val TYPES = intArrayOf(0, 1, 5, 14, 15)
        private val TITLES = arrayOf("互动", "社区", "图库", "数字藏品", "AI创作")

        @JvmStatic
        fun genIntent(context: Context, type: Int): Intent {
            val intent = Intent(context, MessageCenterActivity::class.java)
            intent.putExtra(EXTRA_TYPE, type)
            return intent
        }

        /**
         * From a notification: the activity starts in a new task when opened outside one.
         */
        @JvmStatic
        fun genIntentByPush(context: Context, type: Int): Intent {
            val intent = genIntent(context, type)
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            return intent
        }
    }

    private lateinit var mBinding: ActivityMessageCenterBinding

    override fun createPresenter(): BasePresenter? = null

    override fun setContentViewId(): Int = R.layout.activity_message_center

    override fun initView() {
        mBinding = ActivityMessageCenterBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        mBinding.toolbar.setNavigationIcon(R.drawable.back_icon)
        mBinding.toolbar.title = ""
        mBinding.toolbar.setNavigationOnClickListener { onBackPressed() }

        val fragments = TYPES.map { type -> createFragment(type) }
        mBinding.vpMessageCenter.adapter = object : FragmentPagerAdapter(supportFragmentManager,
                BEHAVIOR_SET_USER_VISIBLE_HINT) {
            override fun getItem(position: Int): Fragment = fragments[position]
            override fun getCount(): Int = fragments.size
            override fun getPageTitle(position: Int): CharSequence = TITLES[position]
        }
        mBinding.vpMessageCenter.offscreenPageLimit = fragments.size
        mBinding.tlMessageCenter.setViewPager(mBinding.vpMessageCenter)
        val index = TYPES.indexOf(intent.getIntExtra(EXTRA_TYPE, 0))
        mBinding.vpMessageCenter.currentItem = if (index < 0) 0 else index

        // The tip asks to allow notifications while they are off.
        mBinding.messageCenterTipLayout.visibility =
                if (NotificationManagerCompat.from(this).areNotificationsEnabled()) View.GONE else View.VISIBLE
        mBinding.messageCenterTipClose.setOnClickListener { mBinding.messageCenterTipLayout.visibility = View.GONE }
        mBinding.messageCenterTipBtn.setOnClickListener {
            val settings = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            settings.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            startActivity(settings)
        }
    }

    private fun createFragment(type: Int): Fragment {
        val fragment: Fragment = when (type) {
            1 -> CommunityMsgFragment()
            5 -> GalleryMessageFragment()
            14 -> DigitalMessageFragment()
            15 -> AiCreativeMessageFragment()
            else -> InteractiveMsgFragment()
        }
        val args = Bundle()
        args.putBoolean("hasNew", MessageHelper.getMessageCountByType(type) > 0)
        fragment.arguments = args
        return fragment
    }
}
