/*
 * Shows the management screen for one contest and lets a manager act on it. The contest fields
 * arrive as intent extras written by launch and are read back in initView, which also asks the
 * presenter for statistics. The presenter answers through loadMananageSuccess or loadManageFailed.
 * Success fills in the totals and shows the award, tags and password rows according to the
 * permission bits or role 2. The status label depends on status and publicTime and is redrawn
 * after each load and when an end-of-contest event arrives. The EventBus registration made in
 * initView is released in onDestroy.
 */
package com.caldebex.photon.ui.contest

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.Button
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.KeyboardUtils
import com.caldebex.photon.R
import com.caldebex.photon.contract.MyContestContract
import com.caldebex.photon.event.ContestChangeEvent
import com.caldebex.photon.presenter.MyContestPresenter
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.contest.bean.ContestManageBean
import com.caldebex.photon.ui.contest.bean.ManageSetPermissionUtil
import com.caldebex.photon.utils.FastClickUtils
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.widget.PixSwipeRefreshLayout
import com.kennyc.view.MultiStateView
import kotlinx.android.synthetic.main.activity_contest_manage.*
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class ContestManageAct : PBaseActivity<MyContestPresenter>(), MyContestContract.View {

    companion object {

        /**
         * Request code for the tag editor. onActivityResult only reacts to this code and only
         * updates the local tags value.
         */
        private const val REQ_SETTINGS = 0x100

        @JvmStatic
        fun launch(context: Context, id: String, role: Int, status: Int, privacy: Int, pass: String?, publicTime: Long, tags: String?) {
            val intent = Intent(context, ContestManageAct::class.java)
            intent.putExtra("id", id)
            intent.putExtra("role", role)
            intent.putExtra("status", status)
            intent.putExtra("private", privacy)
            intent.putExtra("pass", pass)
            intent.putExtra("tags", tags)
            intent.putExtra("publicTime", publicTime)
            context.startActivity(intent)
        }
    }

    var id: String? = ""
    var tags: String? = ""

    var role: Int = 0
    /**
     * Java callers see accessors named getPrivate and setPrivate, matching the "private" extra
     * key.
     */
    @get:JvmName("getPrivate")
    @set:JvmName("setPrivate")
    var privacy: Int = 0
    var publicTime = 0L
    var pass: String? = ""
    /**
     * The default of 1 makes setStatusText show the in-progress text when no status extra is
     * given.
     */
    var status: Int = 1


    override fun createPresenter(): MyContestPresenter {
        return MyContestPresenter(this)
    }

    override fun setContentViewId(): Int {
        return R.layout.activity_contest_manage
    }

    override fun initView() {
        title_view.text = getString(R.string.contest_manage_title)
        back_button.setOnClickListener { if (FastClickUtils.safeClick()) finish() }
        // Registration lets contestChanged receive ContestChangeEvent; onDestroy unregisters it so
        // the finished activity stops receiving events.
        EventBus.getDefault().register(this)
        id = intent.getStringExtra("id")
        tags = intent.getStringExtra("tags")
        role = intent.getIntExtra("role", 0)
        privacy = intent.getIntExtra("private", 0)
        publicTime = intent.getLongExtra("publicTime", 0)
        status = intent.getIntExtra("status", 1)
        pass = intent.getStringExtra("pass")
        // A missing id extra is sent to the presenter as an empty string rather than null.
        mPresenter?.loadManageData(id ?: "")

        // The resign button appears only for role 1, and the manage row (below) only for role 2,
        // so the two never show together.
        cancel_manage.visibility = if (role == 1) View.VISIBLE else View.GONE
        setStatusText()
        rela_privacy.setOnClickListener {
            ChangeContestPassAct.launch(this, id ?: "", privacy, pass ?: "")
        }

        rela_manage.setOnClickListener {
            ContestManageSetAct.launch(this, id ?: "", privacy)
        }

        rela_prize.setOnClickListener {
            // The award screen opens only for status 0 or 2. Status 1 or any other value shows the
            // in-progress toast instead.
            if (status == 0 || status == 2) {
                ContestAwardAct.launch(this, id ?: "")
            } else {
                PixbeToastUtils.showShort(getString(R.string.contest_manege_process))
            }

        }

        swipeRefreshLayout.setOnRefreshListener {
            mPresenter?.loadManageData(id ?: "")
        }

        rela_manage.visibility = if (role == 2) View.VISIBLE else View.GONE
        cancel_manage.setOnClickListener {
            // Confirming calls resignManager. If it succeeds, the presenter calls
            // resignManageSuccess, which broadcasts the change and closes the screen.
            MaterialDialog.Builder(this)
                    .content(getString(R.string.dialog_contest_manage_outgoing))
                    .positiveText(getString(R.string.string_outgoing))
                    .negativeText(R.string.action_cancel)
                    .onPositive { dialog, which ->
                        mPresenter?.resignManager(id)
                        dialog.dismiss()
                    }
                    .onNegative { dialog, which -> dialog.dismiss() }
                    .build()
                    .show()
        }

        rela_tags.setOnClickListener {
            // The tag editor is started for a result so that edited tags come back through
            // onActivityResult.
            startActivityForResult(ContestTagAct.genIntent(this, tags, true, id), REQ_SETTINGS)
        }
    }

    /**
     * Maps status to a label and color. For example, status 2 with publicTime an hour ahead gives
     * the award hint, and with publicTime already past gives the end text. Every status except 1
     * hides the two "today" counters, and nothing in this class makes them visible again.
     */
    private fun setStatusText() {
        if (status == 1) {
            tv_status.text = getString(R.string.contest_manege_process)
            tv_status.setTextColor(Color.RED)
        } else if (status == 0) {
            tv_status.text = getString(R.string.contestmanage_complete)
            user_new.visibility = View.GONE
            contributor_new.visibility = View.GONE
            tv_status.setTextColor(resources.getColor(R.color.color_ffc627))
        } else if (status == 2) {
            // publicTime is compared with currentTimeMillis, so it is read as epoch milliseconds.
            if (publicTime > System.currentTimeMillis()) {
                tv_status.text = getString(R.string.contest_manage_award_hint)
                user_new.visibility = View.GONE
                contributor_new.visibility = View.GONE
                tv_status.setTextColor(resources.getColor(R.color.color_ffc627))
            } else {
                tv_status.text = getString(R.string.contestmanage_end)
                user_new.visibility = View.GONE
                contributor_new.visibility = View.GONE
                tv_status.setTextColor(resources.getColor(R.color.color_ffc627))
            }
        } else {
            tv_status.text = getString(R.string.contestmanage_end)
            user_new.visibility = View.GONE
            contributor_new.visibility = View.GONE
            tv_status.setTextColor(resources.getColor(R.color.color_ffc627))
        }

    }


    override fun loadManageFailed() {
        stateview.viewState = MultiStateView.VIEW_STATE_ERROR
        // If the error layout or its button cannot be found, the screen stays in the error state
        // with no retry handler.
        var errorView = stateview.getView(MultiStateView.VIEW_STATE_ERROR) ?: return
        var retryButton = errorView.findViewById<Button?>(com.valvarel.pixbe.R.id.no_follow_discover) ?: return
        retryButton.setOnClickListener {
            mPresenter?.loadManageData(id ?: "")
        }
    }

    override fun loadMananageSuccess(it: ContestManageBean?) {
        stateview.viewState = MultiStateView.VIEW_STATE_CONTENT
        user_total.text = (it?.userTotal).toString()
        contributor_total.text = (it?.workTotal).toString()
        user_new.text = getString(R.string.contest_manage_people_today, (it?.newUserTotal).toString())
        contributor_new.text = getString(R.string.contest_manage_people_today, (it?.newWorkTotal).toString())
        // A null bean or null privileges gives 0, so only role 2 then shows the permission-gated
        // rows.
        var helper = ManageSetPermissionUtil(it?.privileges ?: 0)
        // permission ids: 1 award, 4 tags, 2 password; role 2 always has them
        if (helper.hasPermissionById(1) || this@ContestManageAct.role == 2) {
            rela_prize.visibility = View.VISIBLE
        } else {
            rela_prize.visibility = View.GONE
        }

        if (helper.hasPermissionById(4) || this@ContestManageAct.role == 2) {
            rela_tags.visibility = View.VISIBLE
        } else {
            rela_tags.visibility = View.GONE
        }


        // The password row also requires a private contest (privacy 1), whatever the permissions.
        if (privacy == 1 && (helper.hasPermissionById(2) || role == 2)) {
            rela_privacy.visibility = View.VISIBLE
        } else {
            rela_privacy.visibility = View.GONE
        }

        // Redrawn here because the status may have changed since initView through contestChanged.
        setStatusText()
    }

    override fun showLoading() {
        swipeRefreshLayout?.isRefreshing = true
    }

    override fun dismissLoading() {
        swipeRefreshLayout?.isRefreshing = false
    }


    @Subscriber
    fun contestChanged(event: ContestChangeEvent) {
        // Only the end event is handled. It sets status 0, so the label switches to the completed
        // text and the award row becomes usable.
        if (event.type == ContestChangeEvent.TYPE_END) {
            status = 0
            setStatusText()
        }
    }

    override fun loginOk() {
        // Reloads the statistics after a login so the data matches the current user.
        mPresenter?.loadManageData(id ?: "")
    }

    override fun resignManageSuccess() {
        // A non-numeric or null id is sent as 0 in the event.
        EventBus.getDefault().post(ContestChangeEvent(id?.toLongOrNull() ?: 0L, ContestChangeEvent.TYPE_RESIGNMANAGE))
        finish()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the tag editor updates tags; the statistics are not
        // reloaded.
        if (requestCode == REQ_SETTINGS && resultCode == Activity.RESULT_OK)
            // If the result carries no intent, tags becomes null.
            tags = data?.getStringExtra("tags")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the screens opened here, so no soft
        // keyboard is left showing.
        KeyboardUtils.hideSoftInput(this)
    }


}
