/*
 * Shows and edits the settings of one interest group, starting from the InterestGroups object
 * passed in the "groupData" extra. initView keeps that object as mGroupInfo, builds the settings
 * rows from its manage permissions, and builds the exit dialog. Tapping a row either opens an
 * editor activity for a result or, for the background row, asks for storage permissions and picks
 * an image to upload. Every edit result comes back through onActivityResult into notifyData, which
 * updates mGroupInfo and the matching row, redraws the list and posts a RefreshTabEvent. Network
 * and permission subscriptions are added under netKey and cleared in onDestroy.
 */
package com.caldebex.photon.ui.groups

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.RxNetLife
import com.caldebex.photon.R
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.cnet.HandResultFunc
import com.caldebex.photon.event.RefreshTabEvent
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.model.GroupDetailModel
import com.caldebex.photon.model.InterestGroupsBuildModel
import com.caldebex.photon.model.bean.CommonSetting
import com.caldebex.photon.model.bean.GroupLabelBean
import com.caldebex.photon.model.bean.InterestGroups
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.adapter.CommonSettingAdapter
import com.caldebex.photon.ui.adapter.provider.SelectionBean
import com.caldebex.photon.ui.settings.ModifyUserInfoActivity
import com.caldebex.photon.utils.MatisseUtils
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.PixgramUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.android.synthetic.main.activity_group_setting.*
import kotlinx.android.synthetic.main.toolbar_layout.*
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.simple.eventbus.EventBus
import retrofit2.HttpException

class GroupSettingAct : PBaseActivity<BasePresenter>() {

    companion object {
        /**
         * The group is stored under "groupData", the same key initView reads with
         * getParcelableExtra, so InterestGroups must be Parcelable.
         */
        fun getIntent(context: Context, groupData: InterestGroups) =
            Intent(context, GroupSettingAct::class.java).apply {
                putExtra("groupData", groupData)
            }
    }

    /**
     * Created in initView and used only by updateBg for the storage permission request.
     */
    private var rxPermissions: RxPermissions? = null
    private var mAdapter: CommonSettingAdapter? = null
    /**
     * Built in initView only when the "groupData" extra is present, so the exit row's click does
     * nothing while it is null.
     */
    private var exitGroupDialog: MaterialDialog? = null

    /**
     * Set in initView to the same instance that initList's click listener captures as groupData,
     * so notifyData's setters are also seen by later clicks, such as the name row's review and
     * count checks.
     */
    private var mGroupInfo: InterestGroups? = null

    /**
     * The name, brief and bulletin codes share one branch in onActivityResult and are told apart
     * inside it; the background and label codes have their own branches.
     */
    private val requestCodeEditName = 100
    private val requestCodeEditBrief = 101
    private val requestCodeEditBulletin = 102
    private val requestCodeBg = 200

    private val requestCodeLabel = 300

    /**
     * Used only by modifyAccountAvatar to upload a new group header image.
     */
    private var mGroupService =
        InterestGroupsBuildModel(PhotonApplication.mInstance.appComponent.repositoryManager(), null, null)
    /**
     * Used by the exit dialog to leave the group and remove its stored bulletin.
     */
    private val groupModel = GroupDetailModel()

    override fun initView() {
        toolbar.setNavigationIcon(R.drawable.back_icon)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener {
            // The back arrow ends the screen with RESULT_CANCELED, whatever edits were made.
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        toolbar_title.text = getString(R.string.string_group_setting_title)

        rxPermissions = RxPermissions(this)

        // If the extra is missing, no list is built and exitGroupDialog stays null.
        intent.getParcelableExtra<InterestGroups>("groupData")?.run {
            mGroupInfo = this
            initList(this)
            // Inside run these calls go to the InterestGroups receiver, so the dialog uses the
            // same permission value and creator as initList.
            var permission = getCurrentManagePermissions()
            var creator = getCreater()
            initExitDialog(permission, creator)
        }
    }

    /**
     * Builds the rows in display order, each CommonSetting carrying an id that handleClick
     * switches on: 0 background, 1 name, 2 brief, 3 bulletin, 4 members, 5 labels, 7 manager
     * settings, then 6 exit after a separator.
     */
    private fun initList(groupData: InterestGroups) {
        val currentManagePermissions = groupData.getCurrentManagePermissions()
        val mUtil = GroupPermissionUtil(currentManagePermissions)

        val groupList = mutableListOf<MultiItemEntity>()
        // The background, brief, bulletin and label rows each appear only when GroupPermissionUtil
        // grants the matching id from the current manage permissions.
        if (mUtil.hasPermissionById(GroupPermissionUtil.idBg)) {
            //群聊背景
            groupList.add(
                CommonSetting(
                    0,
                    getString(R.string.group_setting_bg),
                    "",
                    groupData.getGroupHeaderUrl() ?: ""
                )
            )
        }

        val creator = groupData.getCreater()
        val isCreator = mUtil.isCreator(creator)
        // The creator sees the name through getGroupNameDesc, which reads mGroupInfo; initView
        // sets that field before calling initList.
        val groupNickname = if (isCreator) {
            this.getGroupNameDesc()
        } else {
            groupData.getGroupNickname()
        }
        //群名字
        groupList.add(
            CommonSetting(
                1,
                getString(R.string.group_setting_name),
                groupNickname ?: "",
                showArrow = isCreator,
                isClickable = isCreator
            )
        )
        if (mUtil.hasPermissionById(GroupPermissionUtil.idBrief)) {
            //群简介
            groupList.add(
                CommonSetting(
                    2,
                    getString(R.string.group_setting_brief),
                    groupData.getBrief() ?: ""
                )
            )
        }

        if (mUtil.hasPermissionById(GroupPermissionUtil.idBulletin)) {
            //群公告
            groupList.add(
                CommonSetting(
                    3,
                    getString(R.string.group_setting_bulletin),
                    groupData.getAnnouncement() ?: ""
                )
            )
        }

        //成员
        groupList.add(
            CommonSetting(
                4,
                getString(R.string.group_setting_member)
            )
        )

        if (mUtil.hasPermissionById(GroupPermissionUtil.idLabel)) {
            //群标签
            groupList.add(
                CommonSetting(
                    5,
                    getString(R.string.group_setting_label)
                )
            )
        }

        // The manager settings row, id 7, is shown only to the creator.
        if (isCreator) {
            //管理设置
            groupList.add(
                CommonSetting(
                    7,
                    getString(R.string.group_setting_set_manager_permission)
                )
            )
        }

        // This separator is a SelectionBean, not a CommonSetting, so the click listener ignores
        // taps on it.
        groupList.add(SelectionBean(""))

        // The red exit row is added only when isManager is true, and its label depends on whether
        // the user is the creator.
        if (mUtil.isManager()) {
            //退出群组
            val key =
                if (isCreator) R.string.group_setting_exit else R.string.group_setting_exit_letter
            groupList.add(
                CommonSetting(
                    6,
                    getString(key),
                    showArrow = false,
                    titleColor = ContextCompat.getColor(this, R.color.color_ff4343)
                )
            )
        }
        mAdapter = CommonSettingAdapter(groupList)

        val layoutManager = LinearLayoutManager(this)
        var divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        var dividerDrawable = ContextCompat.getDrawable(this, R.drawable.item_decoration)
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        if (null != dividerDrawable) {
            divider.run {
                setDrawable(dividerDrawable)
            }
        }

        group_setting_list.run {
            this.layoutManager = layoutManager
            addItemDecoration(divider)
            adapter = mAdapter
        }
        mAdapter?.run {
            setOnItemClickListener { adapter, view, position ->
                val setting = mAdapter?.getItem(position)
                // A tap acts only on a CommonSetting whose isClickable is true, and its id selects
                // the branch in handleClick.
                if (setting is CommonSetting && setting.isClickable) {
                    handleClick(setting.id, groupData.getGroupName(), groupData)
                }
            }
        }
    }

    /**
     * Returns the plain nickname when no name is under review. Otherwise it returns the review
     * name followed by the review suffix string, with the suffix in the accent color. For example,
     * a review name "Cats" gives start = 4, and the span runs from 4 to the end of the suffix.
     */
    private fun getGroupNameDesc(): CharSequence? {
        if (TextUtils.isEmpty(mGroupInfo?.getReviewNickName())) {
            return mGroupInfo?.getGroupNickname()
        } else {
            val ssb = SpannableStringBuilder()
            ssb.append(mGroupInfo?.getReviewNickName())
            val start = ssb.length
            ssb.append(getString(R.string.string_name_review))
            ssb.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)),
                start,
                ssb.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            return ssb
        }
    }

    /**
     * id : settingId
     */
    @SuppressLint("CheckResult")
    private fun handleClick(id: Int, groupName: String, groupData: InterestGroups) {
        // Ids without a branch do nothing.
        when (id) {
            0 -> {
                //群聊背景
                updateBg()
            }
            2 -> {
                //群简介
                startActivityForResult(
                    ModifyUserInfoActivity.getGroupBriefIntent(
                        this,
                        groupName,
                        groupData.getBrief() ?: ""
                    ), requestCodeEditBrief
                )
            }
            3 -> {
                //群公告
                startActivityForResult(
                    ModifyUserInfoActivity.getGroupBulletinIntent(
                        this,
                        groupName,
                        groupData.getAnnouncement() ?: ""
                    ), requestCodeEditBulletin
                )
            }
            4 -> {
                //成员
                startActivity(NewGroupMemberAct.getIntent(this, groupName, groupData.getCreater()))
            }
            5 -> {
                //群标签
                startActivityForResult(GroupLabelEditAct.getIntent(this, groupData), requestCodeLabel)
            }
            7 -> {
                //管理设置
                startActivity(GroupManagerPermissionAct.getIntent(this, groupData.getGroupName(), "1"))
            }
            // A name change is refused while a previous name is still under review, and also when
            // no edits remain. Otherwise the editor receives the current nickname and the number
            // of edits left.
            1 -> {
                //群名字
                if (!TextUtils.isEmpty(groupData.getReviewNickName())) {
                    PixbeToastUtils.showShort(getString(R.string.group_setting_tip_name))
                    return
                }

                if (groupData.getLastEditNickNameNum() < 1) {
                    PixbeToastUtils.showShort(getString(R.string.group_modify_name_no_count))
                } else {
                    startActivityForResult(
                        ModifyUserInfoActivity.getGroupNameIntent(
                            this,
                            groupName,
                            groupData.getGroupNickname() ?: "",
                            groupData.getLastEditNickNameNum()
                        ), requestCodeEditName
                    )
                }

            }
            6 -> {
                //退出群组
                exitGroupDialog?.run {
                    show()
                }
            }
        }
    }

    /**
     * 更新背景图
     */
    @SuppressLint("CheckResult")
    private fun updateBg() {
        // RxPermissions emits a single true only when both storage permissions are granted, and
        // the image picker opens only in that case.
        val subscribe = rxPermissions?.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)?.subscribe { isGranted: Boolean? ->
            if (isGranted!!) {
                MatisseUtils.initAvatarMatisse(this, requestCodeBg, 1f, true)
            }
        }
        // The subscription is added under netKey so onDestroy clears it with the other requests.
        RxNetLife.add(netKey, subscribe)
    }

    /**
     * Each argument is applied only when it is non-empty, or non-null for label, so the defaults
     * mean "unchanged". An empty string from an editor is therefore treated as no change.
     */
    private fun notifyData(
        headUrl: String = "",
        reviewName: String = "",
        brief: String = "",
        bulletin: String = "",
        lastEditNickNameNum: Int = 0,
        label: List<GroupLabelBean>? = null
    ) {
        // The new review name and remaining edit count are saved before the description is
        // rebuilt, so the name row shows the review suffix.
        if (reviewName.length > 0) {
            mGroupInfo?.setReviewNickName(reviewName)
            mGroupInfo?.setLastEditNickNameNum(lastEditNickNameNum)
            notifyDataSetDesc(1, this.getGroupNameDesc() ?: "")
        }

        if (brief.length > 0) {
            mGroupInfo?.setBrief(brief)
            notifyDataSetDesc(2, brief)
        }

        // Only row 0's icon URL is updated, and only when it differs. If the row was hidden for
        // lack of permission, only mGroupInfo changes.
        if (headUrl.length > 0) {
            mGroupInfo?.setGroupHeaderUrl(headUrl)
            val findSettingById =
                mAdapter?.findSettingById(0)
            if (findSettingById != null && !TextUtils.equals(findSettingById.rightIconUrl, headUrl)) {
                findSettingById.rightIconUrl = headUrl
            }
        }

        if (bulletin.length > 0) {
            mGroupInfo?.setAnnouncement(bulletin)
            notifyDataSetDesc(3, bulletin)
        }

        // Labels are stored on mGroupInfo only; no row text shows them.
        if (label != null) {
            mGroupInfo?.setCustomLabels(label)
        }

        //修改数据，需要重新加载列表
        mAdapter?.notifyDataSetChanged()

        //修改完成之后通知群聊主页和群聊列表
        val dataSetEvent = RefreshTabEvent(RefreshTabEvent.TYPE_REFRESH_GROUP)
        // The event carries the updated mGroupInfo so its receivers get the new values.
        dataSetEvent.groupData = mGroupInfo
        EventBus.getDefault().post(dataSetEvent)
    }

    /**
     * Does nothing when the row with this id was not added, for example the brief row when
     * permission is missing.
     */
    private fun notifyDataSetDesc(id: Int, desc: CharSequence) {
        val findSettingById = mAdapter?.findSettingById(id)
        if (findSettingById != null) {
            findSettingById.desc = desc
        }
    }

    @SuppressLint("RxSubscribeOnError", "CheckResult")
    private fun initExitDialog(permission: Int, creator: String) {
        val mUtil = GroupPermissionUtil(permission)
        val content =
            if (mUtil.isCreator(creator)) R.string.stirng_resign_group_founder_content else R.string.stirng_resign_group_manager_content
        exitGroupDialog = MaterialDialog.Builder(this)
            .title(R.string.general_tips)
            .content(content)
            .positiveText(R.string.group_setting_exit_group)
            .onPositive { dialog, which ->
                dialog.dismiss()
                // The exit request is started inside the callback given to
                // SessionHelper.isSessionOpened, after the dialog is dismissed.
                SessionHelper.isSessionOpened(this, {
                    showLoading()
                    val disposable = groupModel.exitCreator(mGroupInfo?.getGroupName() ?: "")
                        .subscribe({
                            dismissLoading()
                            val dataSetEvent = RefreshTabEvent(RefreshTabEvent.TYPE_REFRESH_GROUP)
                            EventBus.getDefault().post(dataSetEvent)
                            groupModel.deleteBulletin(this, mGroupInfo?.getGroupName() ?: "")

                            GroupApplyDotHelper.handExit(mGroupInfo?.getGroupName() ?: "")
                            finish()
                        }, {
                            dismissLoading()
                            handError(it)
                        })
                    RxNetLife.add(netKey, disposable)
                })
            }
            .negativeText(R.string.user_change_withdraw_cancel)
            .onNegative { dialog, which -> dialog.dismiss() }
            .canceledOnTouchOutside(false).build()

        // Applied to the dialog once, right after it is built.
        PixgramUtils.setDialogAllCaps(exitGroupDialog)
    }

    @SuppressLint("CheckResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            requestCodeEditName, requestCodeEditBrief, requestCodeEditBulletin -> {
                // Results that are not RESULT_OK, or that have no data, are ignored.
                if (Activity.RESULT_OK == resultCode && data != null) {
                    // This val hides the Intent parameter, so below it "data" is the returned
                    // InterestGroups, or null, in which case nothing happens.
                    val data = data.getParcelableExtra<InterestGroups>("data")
                    data?.run {
                        when (requestCode) {
                            requestCodeEditName -> {
                                val reviewNickName = data.getReviewNickName()
                                val lastEditNickNameNum = data.getLastEditNickNameNum()
                                // The editor returns the name under review and the new remaining
                                // count, not a confirmed nickname.
                                notifyData(reviewName = reviewNickName, lastEditNickNameNum = lastEditNickNameNum)
                            }
                            requestCodeEditBrief -> {
                                val brief = data.getBrief()
                                notifyData(brief = brief)
                            }
                            requestCodeEditBulletin -> {
                                val bulletin = data.getAnnouncement()
                                notifyData(bulletin = bulletin)
                            }
                        }

                    }
                }
            }
            requestCodeBg -> {
                if (Activity.RESULT_OK == resultCode && data != null) {
                    // The picker's selected file path is read from the
                    // "extra_result_selection_path" extra.
                    val sharePath: String? = data.getStringExtra("extra_result_selection_path")
                    val path = sharePath
                    if (!TextUtils.isEmpty(path)) {
                        // The image is sent as the "avatar" form part, with a file name made from
                        // the current time in milliseconds.
                        val reqImageFile = RequestBody.create(MediaType.parse("image/*"), File(path!!))
                        val avatar = MultipartBody.Part.createFormData(
                            "avatar",
                            MatisseUtils.getFileName(System.currentTimeMillis()),
                            reqImageFile
                        )
                        modifyAccountAvatar(avatar)
                    }
                }
            }
            requestCodeLabel -> {
                if (Activity.RESULT_OK == resultCode && data != null) {
                    data.getParcelableExtra<InterestGroups>("data")?.also {
                        // Only the returned custom labels are passed on, so notifyData leaves the
                        // other fields as they are.
                        notifyData(label = it.getCustomLabels())
                    }
                }

            }
        }
    }

    @SuppressLint("CheckResult")
    private fun modifyAccountAvatar(avatar: MultipartBody.Part) {
        SessionHelper.isSessionOpened(this, {
            showLoading()
            // The upload runs on the io scheduler with the result on the main thread. The mapped
            // result supplies the new header URL for row 0.
            val modifyGroupInfoDisposable =
                mGroupService.modifyGroupInfo(mGroupInfo?.getGroupName() ?: "", avatar, null, null, null)
                    .map(HandResultFunc())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer {
                        dismissLoading()
                        //通知adaper刷新 数据
                        notifyData(headUrl = it.getGroupHeaderUrl())
                    }, Consumer {
                        // The failure path leaves hiding the loading view to handError, which
                        // dismisses it first.
                        handError(it)
                    })
            RxNetLife.add(netKey, modifyGroupInfoDisposable)
        })
    }

    /**
     * HttpException and unknown errors both go to showNetErrorMsg, while ApiException goes to
     * handleApiExp.
     */
    private fun handError(it: Throwable) {
        dismissLoading()
        it.printStackTrace()
        when (it) {
            is HttpException -> showNetErrorMsg(it)
            is ApiException -> handleApiExp(it)
            else -> showNetErrorMsg(it)
        }
    }

    override fun setContentViewId(): Int {
        return R.layout.activity_group_setting
    }

    override fun createPresenter(): BasePresenter? {
        // No presenter is used; all requests are made directly through the models.
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears everything added under netKey: the permission request, the exit request and the
        // avatar upload.
        RxNetLife.clear(netKey)
    }
}
