/*
 * Shows the detail page for one collection item, reusing the base detail screen but hiding its
 * price and buy areas and adding owner-only actions: set the item as avatar, transfer it, and
 * flaunt or share it. Data comes from mViewModel.loadPersonDetailData(mSnId), which initData
 * starts on first load, after login and after a PassOnDoneEvent; each result goes through
 * setDataToView, which fills mMyData-driven views. The observers and the API error handler change
 * mMyData's avatar, setHeadNow and isFlaunt fields in place, so the next click on transfer or
 * flaunt sees the new state without a reload. setPageContent reads the llPassOn visibility that
 * setDataToView set, so bottomLayout shows only when the transfer row is shown.
 */
package com.caldebex.photon.digitalcollection.view.passon

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.kennyc.view.MultiStateView
import com.weldera.ccomponent.ApiException
import com.caldebex.photon.R
import com.caldebex.photon.digitalcollection.DigitalAttributeAdapter
import com.caldebex.photon.digitalcollection.model.pojo.DigitalBean
import com.caldebex.photon.digitalcollection.model.pojo.DigitalDetail
import com.caldebex.photon.digitalcollection.view.DigitalDetailActivity
import com.caldebex.photon.digitalcollection.view.avatar.AvatarCropActivity
import com.caldebex.photon.digitalcollection.view.user.DigitalDetailTipsDialog
import com.caldebex.photon.event.PassOnDoneEvent
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.adapter.posts.actions.PostsActionsSpinner
import com.caldebex.photon.ui.adapter.posts.actions.ShareAction
import com.caldebex.photon.ui.adapter.posts.actions.TransmitAction
import com.caldebex.photon.utils.MatisseUtils
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.widget.dialog.CommonTipsDialog
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.simple.eventbus.Subscriber
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.ceil

class PersonDigitalDetailActivity : DigitalDetailActivity() {
    /**
     * Read from the "extra_from_avatar" intent extra on every bind; when true the info row loses
     * its click handler and the set-avatar button is not wired.
     */
    var fromAvatar = false
    var mAttributeAdapter: DigitalAttributeAdapter? = null

    override fun initView() {
        super.initView()
        mBinding.bottomLayout.visibility = View.GONE
        mBinding.layoutPrice.visibility = View.GONE
        mBinding.buyLayout.visibility = View.GONE
        mBinding.bottomLayout.setBackgroundColor(0)
        // The margins are zeroed so the refresh layout fills the space the base screen keeps for
        // its hidden bottom bar.
        val layoutParams =
            mBinding.swipeRefreshLayout.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(0, 0, 0, 0)

        mBinding.attributRecyclerview.run {
            mAttributeAdapter = DigitalAttributeAdapter()
            // Three columns per row; setDataToView sizes the list height from this same column
            // count.
            layoutManager = GridLayoutManager(this@PersonDigitalDetailActivity, 3)
            adapter = mAttributeAdapter
        }
    }

    override fun setDataToView(isInit: Boolean) {
        super.setDataToView(isInit)
        intent.run {
            fromAvatar = getBooleanExtra("extra_from_avatar", false)
        }
        Glide.with(this).load(mMyData?.avatar)
            .apply(RequestOptions().placeholder(R.drawable.default_avatar))
            .into(mBinding.collectAvatar)
        mBinding.personalFunction.visibility = View.VISIBLE
        // Clearing the listener drops whatever click behaviour the base class gave the info row.
        if (fromAvatar) {
            mBinding.layoutInfo.setOnClickListener(null)
        }

        // Owner branch: avatar, transfer and flaunt controls are set up only when the signed-in
        // account owns the item; otherwise those buttons are hidden.
        if (Session.isOwnerUser(mMyData?.account)) {
            if (!fromAvatar) {
                mMyData?.digitalCollectionInfo?.let {
                    if (it.whetherSetHead == 1) {
                        //头像显示
                        mBinding.setAvatar.visibility = View.VISIBLE
                        // The handler uses mMyData!!. It is only attached inside the let on
                        // non-null digitalCollectionInfo, so the data was non-null when the
                        // handler was set.
                        mBinding.setAvatar.setOnClickListener {
                            AvatarCropActivity.launch(this@PersonDigitalDetailActivity, mMyData!!)
                        }
                    }
                }
            }
            mBinding.flauntCollection.visibility = View.GONE
            //当前账号拥有


            val isTransfer = mMyData?.give ?: false
            //未转赠状态显示时间
            mBinding.passOnDate.run {
                // giveTime is epoch millis, formatted as "yyyy.MM.dd HH:mm:ss" in the default
                // locale and inserted into the template; with no giveTime the in-chain text is
                // shown instead.
                text = if (mMyData?.giveTime != null) {
                    val template = getString(R.string.format_digital_transfer_date_in_digital_detail)
                    mMyData?.giveTime?.let {
                        val date = TimeUtils.millis2String(
                            it,
                            SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault())
                        )
                        java.lang.String.format(template, date)
                    }
                } else {
                    getString(R.string.digital_transfer_in_chain)
                }
                // The date row is shown only when give is false.
                visibility = if (isTransfer) View.GONE else View.VISIBLE
            }
            mBinding.passOn.setTextColor(
                resources.getColor(if (isTransfer) R.color.color_1e1e1e else R.color.color_50_percent_white)
            )
            mBinding.passOn
                .text = getString(R.string.transfer_in_digital_detail)
            // The selected state is the negation of give, and the click handler below uses it: a
            // selected row only shows a toast and goes no further.
            mBinding.llPassOn.isSelected = !isTransfer
            mBinding.llPassOn.visibility = View.VISIBLE
            mBinding.llPassOn.setOnClickListener {
                if (it.isSelected) {
                    PixbeToastUtils.showShort(R.string.digital_can_not_transfer_now)
                    return@setOnClickListener
                }
                // Checked before isFlaunt, so an item that is both the current avatar and flaunted
                // shows the avatar message.
                if (mMyData?.setHeadNow == 1) {
                    //当前正在设为头像的藏品不可转赠，请更换头像后进行转赠
                    showDigitalFlauntingDialog("藏品已被设为头像，请替换后再试")
                    return@setOnClickListener
                }

                if (mMyData?.isFlaunt == 1) {
                    //当前正展出的藏品不可转赠，请取消展出后进行转赠
                    showDigitalFlauntingDialog()
                } else {
                    showDigitalTipsDialog()
                }
            }
            mBinding.flauntCollection.setOnClickListener {
                onFlauntBtnClick(mBinding.flauntCollection)
            }
            mBinding.bottomLayout
                .setBackgroundColor(resources.getColor(R.color.transparent))
        } else {
            mBinding.bottomLayout
                .setBackgroundColor(resources.getColor(R.color.color_1e1e1e))
            mBinding.flauntCollection.visibility = View.GONE
            mBinding.setAvatar.visibility = View.GONE
            mBinding.llPassOn.visibility = View.GONE
        }
        mBinding.rlTransferRecords.visibility = View.VISIBLE
        // bottomMargin follows llPassOn, so the spacer exists only on the owner branch.
        mBinding.bottomMargin.visibility =
            if (mBinding.llPassOn.visibility == View.VISIBLE) View.VISIBLE else View.GONE

        //拥有者且有发放次数时，显示抢购信息
        if (mMyData != null && Session.isOwnerUser(mMyData?.account)) {
            // Only an owner with a positive total issue count sees the preempt section; non-owners
            // and a total of zero hide it.
            if (mMyData!!.allIssuePurchaseNumber > 0) {
                showPreemptiveView()
                mBinding.preemptCount.text =
                    "合计发放次数: ${mMyData!!.allIssuePurchaseNumber}" +
                            "     已发放: ${mMyData!!.alreadyIssuePurchaseNumber}" +
                            "     待发放: ${mMyData!!.notIssuePurchaseNumber}"
            } else {
                hidePreemptiveView()
            }
        } else {
            hidePreemptiveView()
        }
        //属性显示
        val isHaveAttr =
            (mMyData?.digitalCollectionInfo?.metadata?.attributes?.size?:0)>0
        mBinding.llDigitalAttribut.visibility = if (isHaveAttr) View.VISIBLE else View.GONE
        if(isHaveAttr){
           mAttributeAdapter?.setNewData(mMyData?.digitalCollectionInfo?.metadata?.attributes)
            val x = mMyData?.digitalCollectionInfo?.metadata?.attributes?.size?:0
            // Rows are rounded up, e.g. 7 attributes give ceil(7/3.0) = 3 rows, so the height is 3
            // × dp2px(93) + dp2px(5); the list is sized by hand to show every row at once.
            val value = ceil(x / 3.0)
            mBinding.attributRecyclerview.run {
                val param =layoutParams
                val margin = SizeUtils.dp2px(5f)
                val item = SizeUtils.dp2px(93f)
                param.height = (value*item+margin).toInt()
                layoutParams = param
            }

        }
    }

    override fun loginOk() {
        initData()
    }

    override fun initData() {
        // When there is already content to keep (passed data, or a previous load), only the
        // pull-to-refresh spinner is shown; a cold load by id switches the whole page to the
        // loading state.
        if (initType == "type_person" || mMyData != null) {
            mBinding.swipeRefreshLayout.isRefreshing = true
        } else {
            setPageLoading()
        }
        mViewModel?.loadPersonDetailData(mSnId)
    }

    override fun setPageLoading() {
        // Hides the image, top item and bottom bar until setPageContent restores them.
        mBinding.bottomLayout.visibility = View.GONE
        mBinding.imageIcon.visibility = View.GONE
        mBinding.topItem.visibility = View.GONE
        mBinding.stateView.setViewState(MultiStateView.VIEW_STATE_LOADING)
    }

    override fun setPageContent() {
        mBinding.swipeRefreshLayout.isRefreshing = false
        mBinding.imageIcon.visibility = View.VISIBLE
        mBinding.topItem.visibility = View.VISIBLE
        // Depends on setDataToView having already set llPassOn, so setPageContent must run after
        // the data is bound.
        mBinding.bottomLayout.visibility =
            if (mBinding.llPassOn.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        mBinding.shareButton.visibility = View.VISIBLE
        mBinding.stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any cancelled or failed result is ignored, whatever the request code.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == 22120) {
            val path = data?.getStringExtra("extra_result_selection_path")
            if (!TextUtils.isEmpty(path)) {
                // A null or empty path skips the upload; the file is sent as an "avatar" multipart
                // part named from the current time by MatisseUtils.getFileName.
                val body = RequestBody.create(MediaType.parse("image/*"), File(path!!))
                val avatar = MultipartBody.Part.createFormData(
                    "avatar",
                    MatisseUtils.getFileName(System.currentTimeMillis()), body
                )
                // The "item_id" extra from the same result is passed along with the image.
                mViewModel?.modifyAccountAvatar(avatar, true, data?.getStringExtra("item_id"))
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        // After an avatar change the session user info is replaced and mMyData is patched; setting
        // setHeadNow to 1 makes the transfer click show the avatar message until the data changes
        // again.
        mViewModel?.modifyAvatarObserver?.observe(this@PersonDigitalDetailActivity, {
            Session.setUserInfoDetail(this@PersonDigitalDetailActivity, it)
            mMyData?.avatar = it.headerUrl
            mMyData?.headerDcSn = it.headerDcSn
            mMyData?.setHeadNow = 1
            mBinding.collectAvatar.showAvatarByUrl(mMyData?.avatar, mMyData?.headerDcSn)
        })
        mViewModel?.flauntCollectionObserver?.observe(this@PersonDigitalDetailActivity, {
            // Only the value 1 means the item is now flaunted; null or any other value is treated
            // as cancelled and shows the cancel toast.
            if (it != null && it == 1) {
                DigitalDetailTipsDialog.newInstance()
                    .show(supportFragmentManager, "flaunt")
                mMyData?.isFlaunt = 1
            } else {
                PixbeToastUtils.showShort(getString(R.string.cancel_flaunt_collection))
                mMyData?.isFlaunt = 0
            }
        })
    }

    override fun handleApiExp(apiException: ApiException) {
        // Error code "296" is handled here: a toast is shown and the item is marked flaunted
        // locally, so the next menu toggle calls cancel; all other codes go to the base handler.
        if (apiException.code == "296") {
            PixbeToastUtils.showShort(getString(R.string.collection_flaunted))
            mMyData?.isFlaunt = 1
        } else {
            super.handleApiExp(apiException)
        }
    }

    override fun onShareBtnClick(data: DigitalBean) {
        super.onShareBtnClick(data)
    }

    private fun showDigitalTipsDialog() {
        // The tag lookup keeps repeated taps from stacking a second copy of the dialog.
        if (supportFragmentManager.findFragmentByTag("showDigitalTipsDialog") == null) {
            val title = getString(R.string.digital_is_transfer_tips_title)
            val message = getString(R.string.digital_is_transfer_tips_content)
            val button = getString(R.string.digital_is_transfer_tips_button)
            val dialog = CommonTipsDialog.newInstance(title, message, button)
            dialog.clickListener = object : CommonTipsDialog.TipDialogOnClickListener {
                // Confirming opens the transfer screen with the current mMyData, which may be
                // null.
                override fun onOkClick() {
                    //进入转赠页面
                    PassOnActivity.start(
                        this@PersonDigitalDetailActivity, mMyData
                    )
                }

                override fun onCloseClick() {
                }
            }
            dialog.show(supportFragmentManager, "showDigitalTipsDialog")
        }
    }

    /**
     * A null or empty content falls back to the default flaunting text; a non-empty content
     * replaces it.
     */
    private fun showDigitalFlauntingDialog(content: String? = "") {
        if (supportFragmentManager.findFragmentByTag("showDigitalFlauntingDialog") == null) {
            val title = getString(R.string.digital_is_flaunting_title)
            val message =
                if (content.isNullOrEmpty()) getString(R.string.digital_is_flaunting_content) else content
            val button = getString(R.string.digital_is_flaunting_button)
            // Both button callbacks are empty, so the dialog only informs.
            val dialog = CommonTipsDialog.newInstance(title, message, button, false)
            dialog.clickListener = object : CommonTipsDialog.TipDialogOnClickListener {
                override fun onOkClick() {
                }

                override fun onCloseClick() {
                }
            }
            dialog.show(supportFragmentManager, "showDigitalFlauntingDialog")
        }
    }

    fun onFlauntBtnClick(view: View) {
        // The popup is as wide as the screen minus 28dp, in the dark digital style.
        val spinner = PostsActionsSpinner(
            this, PostsActionsSpinner.NHSpinnerModel.MODEL_DIGITAL_DARK,
            ScreenUtils.getScreenWidth() - SizeUtils.dp2px(28f),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The popup is built from the current isFlaunt, so the toggle action reflects the latest
        // flaunt state.
        spinner.setPostsActionsWindow(mMyData?.isFlaunt == 1)
        spinner.show(view)
        spinner.setOnActionItemClickListener {
            spinner.dismiss()
            // Share does nothing when digitalCollectionInfo is null; the toggle action flips the
            // flaunt state through the view model.
            if (it is ShareAction) {
                mMyData?.digitalCollectionInfo?.let { i ->
                    onShare(i)
                }
            } else if (it is TransmitAction) {
                flauntOrCancelCollection()
            }
        }
    }

    fun flauntOrCancelCollection() {
        // Chooses the call from the local isFlaunt, which the flaunt observer and handleApiExp
        // keep up to date.
        if (mMyData?.isFlaunt == 1) {
            mViewModel?.cancelFlauntCollection(mSnId)
        } else {
            mViewModel?.flauntCollection(mSnId)
        }
    }

    override fun loginCancelNeedClose(): Boolean {
        return true
    }

    @Subscriber
    fun onPassOnEvent(event: PassOnDoneEvent) {
        // A finished transfer reloads the page so give, giveTime and the controls match the
        // server.
        initData()
    }

    companion object {
        @JvmStatic
        fun launchPersonDetail(context: Context, id: String?) {
            val intent = Intent(
                context,
                PersonDigitalDetailActivity::class.java
            )
            intent.putExtra(
                "extra_id",
                if (id.isNullOrEmpty()) "" else id
            )
            intent.putExtra(
                "extra_type",
                "type_person_id"
            )
            context.startActivity(intent)
        }

        @JvmStatic
        fun launchPersonDetail(context: Context, data: DigitalDetail?, fromAvatar: Boolean = false) {
            val intent = Intent(
                context,
                PersonDigitalDetailActivity::class.java
            )
            intent.putExtra("extra_data", data)
            intent.putExtra(
                "extra_type",
                "type_person"
            )
            intent.putExtra("extra_from_avatar", fromAvatar)
            context.startActivity(intent)
        }
    }
}
