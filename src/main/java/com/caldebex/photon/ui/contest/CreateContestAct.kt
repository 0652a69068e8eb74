/*
 * Runs the screen where a user fills in a contest form: title, sponsor, brief, tags, privacy,
 * dates, cover and up to six example images, all kept in one AccountContestReq. The request comes
 * in as the "data" extra and is shown in the fields. The activity then changes it in place from
 * text watchers, from the calendar popup callback (contestSelect), from sub-screen results in
 * onActivityResult and from EventBus events. exampleList backs the example grid and normally ends
 * with an "add" tile. goSubmit checks the fields in a fixed order, rebuilds exampleImage from
 * exampleList and opens the preview with the finished request.
 */
package com.caldebex.photon.ui.contest

import android.Manifest
import android.content.Intent
import android.graphics.Rect
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.weldera.ccomponent.BasePresenter
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.event.ContestChangeEvent
import com.caldebex.photon.event.ReselectEvent
import com.caldebex.photon.imagepreview.GPreviewBuilder
import com.caldebex.photon.model.bean.PreViewInfo
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.activity.CompetitionDetailAct
import com.caldebex.photon.ui.config.ConfigManager
import com.caldebex.photon.ui.contest.bean.AccountContestReq
import com.caldebex.photon.ui.contest.bean.ExampleBean
import com.caldebex.photon.ui.media.AlbumActivity
import com.caldebex.photon.utils.BitmapUtils
import com.caldebex.photon.utils.MatisseUtils
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.PixgramUtils
import com.caldebex.photon.utils.SimpleTextWatcher
import com.caldebex.photon.utils.SpaceFilter
import com.caldebex.photon.webview.WebViewActivity
import com.jess.arms.http.imageloader.glide.GlideArms
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zhihu.matisse.internal.entity.Item
import com.zhihu.matisse.internal.entity.SelectionSpec
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.android.synthetic.main.activity_create_contest.*
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * Serves as the calendar popup's SelectListener, the Matisse callback and the example grid's
 * DeleteListener, so those components call straight back into this form.
 */
class CreateContestAct : PBaseActivity<BasePresenter>(), CalendarAdapter.SelectListener, MatisseUtils.OnMatisseCallback,
    ExampleAdapter.DeleteListener {
    /**
     * Held as a field so onBackPressed can close an open popup before it leaves the screen.
     */
    var calendarPopWindow: CalendarPopWindow? = null
    /**
     * The one form model. It is set from the intent in handleIntent and swapped for a new object
     * when the privacy screen returns, so code that reads it must not keep an old reference.
     */
    var accountContestReq: AccountContestReq? = null
    /**
     * Reset to false at the end of handleIntent. checkDoneEnable sets it to true, and every later
     * edit calls that, so back press asks for confirmation once anything has changed.
     */
    var needBackTip = false
    /**
     * Defaults to 7 and is replaced by the request's processTime in initView when that value is
     * present.
     */
    var processTime=7
    var exampleAdapter:ExampleAdapter?=null
    /**
     * Holds the chosen example images and, while fewer than six are present, a trailing isAdd
     * tile. selectImage trims it to six entries.
     */
    var exampleList = mutableListOf<ExampleBean>()
    override  fun createPresenter(): BasePresenter? {
        return null
    }

    override  fun setContentViewId(): Int {
        return R.layout.activity_create_contest
    }

    /**
     * The order matters. handleIntent fills accountContestReq and exampleList before initRecycler
     * appends the add tile, and the listeners come after handleIntent, so its setText calls
     * trigger no text watcher.
     */
    override fun initView() {
        handleIntent()
        EventBus.getDefault().register(this)
        initListener()
        initRecycler()
        setPrivate()
        processTime=accountContestReq?.processTime?:7
        // Uses the configured WeChat service id when it is non-empty, and otherwise the default
        // string resource, then formats it into the hint text.
        var wechatCustomService: String?
        if(TextUtils.isEmpty(ConfigManager.getInstance(this).configInfo?.appConfigVo?.wechatCustomService)){
            wechatCustomService=getString(R.string.default_wechat_customservice)
        }else{
            wechatCustomService=ConfigManager.getInstance(this).configInfo?.appConfigVo?.wechatCustomService
        }
        create_contest_more_hint.text = getString(R.string.create_contest_more_hint,wechatCustomService)
    }

    /**
     * Reads the request with a non-null cast, so a missing or wrong "data" extra fails right here.
     */
    fun handleIntent() {
        accountContestReq = intent.getSerializableExtra("data") as AccountContestReq
        // A recreated contest keeps its content but loses all five date fields, so the user has to
        // pick new dates before goSubmit will pass.
        if (accountContestReq!!.isRecreate) {
            accountContestReq?.startTime = null
            accountContestReq?.endTime = null
            accountContestReq?.publicTime = null
            accountContestReq?.awardStartTime = null
            accountContestReq?.awardEndTime = null

        }
        setPrivate()
        setTags()
        setDetail()
        input_theme.setText(accountContestReq?.title)
        input_sponsor.setText(accountContestReq?.sponsor)
        input_breif.text=accountContestReq?.brief
        // The cover counts as present only when coverImageKey is set. In that case the remote
        // coverImage is loaded and the add icon is hidden.
        if (accountContestReq?.coverImageKey.isNullOrEmpty()){
            iv_add_cover.visibility=View.VISIBLE
        }else{
            iv_add_cover.visibility=View.GONE
            GlideArms.with(this).load(accountContestReq?.coverImage).error(R.drawable.shape_pic_load_bg).placeholder(R.drawable.shape_pic_load_bg).into(iv_cover)
        }
        if (accountContestReq?.exampleImage==null||accountContestReq?.exampleImage!!.isEmpty()){
            exampleList.clear()
        }else{
            // A null key becomes "". Each entry keeps its url as originalPicture, which later
            // marks it as remote in goSubmit and in the preview.
            accountContestReq?.exampleImage?.forEach {
                exampleList.add(ExampleBean(it.url,if (it.key.isNullOrEmpty())"" else it.key))
            }
        }
        exampleAdapter?.notifyDataSetChanged()
        // checkDoneEnable sets needBackTip, so the next line is what leaves a freshly loaded form
        // with no back prompt.
        checkDoneEnable()
        needBackTip=false
    }

    private fun initListener() {
        // SpaceFilter comes first, so its output is length-checked next: the theme is capped at 36
        // characters and the sponsor at 100.
        input_theme.filters = arrayOf<InputFilter>(
            SpaceFilter(), InputFilter.LengthFilter(36)
        )
        input_sponsor.filters = arrayOf<InputFilter>(
            SpaceFilter(), InputFilter.LengthFilter(100)
        )
        back_button.setOnClickListener { onBackPressed() }
        contest_time.setOnClickListener { showChoiceTimePop(1) }
        // The award time range can only be picked after the contest start and end exist, because
        // the popup in type 2 gets those as its limits through setTime.
        select_time.setOnClickListener {
            if (accountContestReq != null&&accountContestReq?.startTime!=null&&accountContestReq?.endTime!=null){
                showChoiceTimePop(2)
            }else{
                PixbeToastUtils.showShort(getString(R.string.toast_create_unset_starttime))
            }
        }
        // The public time has no picker of its own and is set through contestSelect, so tapping it
        // only shows a hint.
        end_time.setOnClickListener {
            PixbeToastUtils.showShort(getString(R.string.toast_create_contest_awardtime))
        }
        submit.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            goSubmit()
        }
        fm_cover.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            val rxPermission = RxPermissions(this)
            // The storage permissions are asked for every time. When onNext gets true, the cover
            // picker opens with REQUEST_CODE_COVER and 0.5625, which is 1 / 1.777778, the
            // proportion set in goSubmit.
            rxPermission.request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).subscribe(object : Observer<Boolean> {
                override fun onComplete() {
                }

                override fun onError(e: Throwable) {

                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(aBoolean: Boolean) {
                    if (aBoolean) {
                        MatisseUtils.initAvatarMatisse(this@CreateContestAct,REQUEST_CODE_COVER,0.5625f, false)
                    } else {
                        PixbeToastUtils.showShort(getString(R.string.string_not_open_write_read_premission))
                    }
                }
            })
        }
        tv_public.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            var intent= Intent(this, ContestPrivacySetAct::class.java)
            // The whole request is passed along, and the privacy screen's result replaces
            // accountContestReq in onActivityResult.
            intent.putExtra("data",accountContestReq)
            startActivityForResult(intent,REQUEST_CODE_PUBLIC)
        }
        create_float_btn.setOnClickListener {
            val intent = Intent(this@CreateContestAct, WebViewActivity::class.java)
            intent.putExtra(
                "extra_link_url",
                PixgramUtils.urlLocalizable("https://www.sample-host.example/contest-guide")
            )
            startActivity(intent)
        }
         input_breif.setOnClickListener {
             KeyboardUtils.hideSoftInput(this)
             var intent= Intent(this,ContestBriefAct::class.java)
             intent.putExtra("data",accountContestReq?.brief)
             startActivityForResult(intent,REQUEST_CODE_RULES)
        }
        contest_tags.setOnClickListener {
            // The current comma-joined tags string is passed in, and the edited string comes back
            // under "tags".
            startActivityForResult(ContestTagAct.genIntent(this,accountContestReq?.tags),REQUEST_CODE_TAGS)
        }
        input_theme.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The trimmed text is stored, so input made only of spaces counts as empty in
                // goSubmit.
                accountContestReq?.title=s.toString().trim()
                checkDoneEnable()
            }
        })
        input_sponsor.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                accountContestReq?.sponsor=s.toString().trim()
                checkDoneEnable()
            }
        })
        // While the sponsor field can scroll either way, the parent is told not to steal the
        // gesture, so the text scrolls inside the field. Returning false leaves normal EditText
        // handling in place.
        input_sponsor.setOnTouchListener { v, event ->
            if (v.canScrollVertically(1) || v.canScrollVertically(-1)) {
                v.parent.requestDisallowInterceptTouchEvent(true)
            }
            return@setOnTouchListener false
        }
        input_sponsor.setOnFocusChangeListener { view, hasFocus ->   LogUtils.d("setOnFocusChangeListener  input_sponsor $hasFocus")
        }
        input_theme.setOnFocusChangeListener { view, hasFocus ->  LogUtils.d("setOnFocusChangeListener  input_theme $hasFocus")
        }
    }

    /**
     * Checks run in a fixed order, and only the first failure is shown: title, sponsor, brief,
     * contest range, award range, public time, cover. The cover passes with either a local
     * coverImagePath or a remote coverImage.
     */
    private fun goSubmit() {
        if (accountContestReq != null) {
            if (TextUtils.isEmpty(accountContestReq!!.title)) {
                PixbeToastUtils.showShort(getString(R.string.toast_create_contest_title))
                return
            }else if (TextUtils.isEmpty(accountContestReq!!.sponsor)){
                PixbeToastUtils.showShort(getString(R.string.toast_contest_sponsor))
                return
            }else if(TextUtils.isEmpty(accountContestReq!!.brief)){
                PixbeToastUtils.showShort(getString(R.string.toast_contest_brief))
                return
            } else if (accountContestReq?.startTime == null || accountContestReq?.endTime == null) {
                PixbeToastUtils.showShort(getString(R.string.toast_create_contest_time))
                return
            } else if (accountContestReq?.awardStartTime == null || accountContestReq?.awardEndTime == null) {
                PixbeToastUtils.showShort(getString(R.string.toast_create_contest_time))
                return
            }else if (accountContestReq?.publicTime== null) {
                PixbeToastUtils.showShort(getString(R.string.toast_create_contest_time))
                return
            }else if(accountContestReq?.coverImagePath.isNullOrEmpty()&&accountContestReq?.coverImage.isNullOrEmpty()){
                PixbeToastUtils.showShort(getString(R.string.toast_create_cover))
                return
            }
        }
        // exampleImage is rebuilt from scratch on every submit, so images deleted from the grid
        // never reach the request.
        if (accountContestReq!=null&&accountContestReq!!.exampleImage==null){
            accountContestReq!!.exampleImage= mutableListOf()
        }
        accountContestReq?.exampleImage?.clear()
        exampleList.forEach {
            // The add tile is skipped. Remote items keep their url and key, while local picks send
            // only the resolved file path as url.
            if (!it.isAdd){
                var bean=AccountContestReq.ExampleImage()
                if (!it.originalPicture.isNullOrEmpty()){
                    bean.url= it.originalPicture
                    bean.key= it.key
                }else{
                    bean.url=BitmapUtils.getRealFilePath(this,it.path)
                }
                accountContestReq?.exampleImage?.add(bean)
            }
        }
        accountContestReq?.setImgProportion(1.777778f)
        // Submitting only opens the preview with the request. This screen closes later, when
        // contestCreated gets an add or recreate event.
        CompetitionDetailAct.createContestPreView(this, accountContestReq!!)
        AnalyticsUtils.getInstance().logEvent("Apply_Create_Event_Flow", "Click", "Scan")
    }

    private fun initRecycler() {
        // A 3-column grid, so six examples fill two rows.
        example_recyclerview.layoutManager=GridLayoutManager(this,3)
        exampleAdapter= ExampleAdapter()
        exampleAdapter?.deleteListener = this
        example_recyclerview.adapter=exampleAdapter
        // The add tile is appended only when fewer than six examples were loaded. With six from
        // the intent, the grid shows no add tile.
        if (exampleList.isEmpty()||exampleList.size<6){
            exampleList.add(ExampleBean(true))
        }
        exampleAdapter?.replaceData(exampleList)
        exampleAdapter?.setOnItemClickListener { adapter, view, position ->
            if (exampleList[position].isAdd){
                var rxPermission= RxPermissions(this)
                rxPermission.request(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(object :Observer<Boolean>{
                    override fun onComplete() {
                    }

                    override fun onError(e: Throwable) {

                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(aBoolean: Boolean) {
                        if (aBoolean) {
                            var creator= MatisseUtils.initMatisseToUpload(this@CreateContestAct,false)
                            // The slots left are six minus the images already there, with the add
                            // tile excluded. For example, two images plus the tile gives size 3,
                            // so 6-(3-1)=4 more can be picked.
                            SelectionSpec.getInstance().maxSelectable=6-(exampleList.size-1)
                            SelectionSpec.getInstance().capture=false
                            creator.setOnNextStepListener(null)
                            creator.startActivityForResult(ArrayList(), AlbumActivity::class.java,324)
                            // isContest is set after the picker starts and cleared again in
                            // selectImage when the picked items arrive.
                            SelectionSpec.getInstance().isContest =true
                        } else {
                            PixbeToastUtils.showShort(getString(R.string.string_not_open_write_read_premission))
                        }
                    }
                })
            }else{
                // Remote items preview from originalPicture. Local items use their content path
                // turned into a real file path, and that path is also passed to setFilePath, which
                // gets "" for remote ones.
                var info=PreViewInfo(if (!TextUtils.isEmpty(exampleList[position].originalPicture)) exampleList[position].originalPicture else BitmapUtils.getRealFilePath(
                    this,
                    exampleList[position].path
                ))
                info.author = Session.tryToGetAccount()
                info.setFilePath(if (TextUtils.isEmpty(exampleList[position].originalPicture)) BitmapUtils.getRealFilePath(
                    this,
                    exampleList[position].path
                ) else "")
                val bounds = Rect()
                // The tapped cell's on-screen bounds are handed to the preview, which uses them as
                // the starting area of the view.
                view.getGlobalVisibleRect(bounds)
                info.bounds = bounds
                GPreviewBuilder.from(this)
                    .setData(mutableListOf(info))
                    .setCurrentIndex(0)
                    .setType(GPreviewBuilder.IndicatorType.Dot)
                     .setExifShowListener {
                        AnalyticsUtils.getInstance().logEvent("EXIF_Click")
                     }.setSingleShowType(false).setSingleFling(true)
                    .start() //必须：Start!!
            }
        }
    }

    /**
     *显示日期选择窗口
     */
    private fun showChoiceTimePop(type: Int) {
        KeyboardUtils.hideSoftInput(this)
        // type 1 picks the contest range and type 2 the award range. Every time fields from the
        // request are loaded into the popup after show, and this activity gets the result through
        // contestSelect.
        calendarPopWindow = CalendarPopWindow(this, window,type)
        calendarPopWindow?.show()
        if (accountContestReq != null) {
            //设置时间
            calendarPopWindow?.setTime(accountContestReq!!.startTime,accountContestReq!!.endTime,accountContestReq!!.awardStartTime,accountContestReq!!.awardEndTime,accountContestReq!!.publicTime,accountContestReq!!.processTime,accountContestReq!!.selectionTime,accountContestReq!!.fillingTime)
        }
        calendarPopWindow?.setListener(this)
    }

    /**
     * A back press first only closes an open calendar popup. Otherwise, if the form was changed, a
     * confirm dialog finishes only on the positive button.
     */
    override fun onBackPressed() {
        if (calendarPopWindow != null && calendarPopWindow!!.isShowing) {
            calendarPopWindow?.dismiss()
            return
        }
        if (needBackTip){
            MaterialDialog.Builder(this)
                .positiveText(R.string.string_stop)
                .content(getString(R.string.create_contest_back_dialog))
                .onPositive { dialog, which ->
                    dialog.dismiss()
                    finish()
                }
                .onNegative { dialog, which -> dialog.dismiss() }
                .negativeText(R.string.action_cancel)
                .build()
                .show()
        }else{
            finish()
        }
        KeyboardUtils.hideSoftInput(this)
    }

    override fun onResume() {
        super.onResume()
        // Focus is cleared and the keyboard hidden after returning from any sub-screen, so no
        // field grabs input by itself.
        input_theme.clearFocus()
        input_sponsor.clearFocus()
        KeyboardUtils.hideSoftInput(this)
    }

    /**
     * Overwrites all five time fields with the popup's values, nulls included, and then redraws
     * the three labels. Filled labels use the dark color and labels still unset use the grey one.
     */
    override fun contestSelect(
        contestStartTime: Long?,
        contestEndTime: Long?,
        selectStartTime: Long?,
        selectEndTime: Long?,
        endTime: Long?
    ) {
        if (accountContestReq != null) {
            accountContestReq!!.startTime = contestStartTime
            accountContestReq!!.endTime= contestEndTime
            accountContestReq!!.awardStartTime= selectStartTime
            accountContestReq!!.awardEndTime = selectEndTime
            accountContestReq!!.publicTime = endTime
            if (accountContestReq!!.startTime!=null&&accountContestReq!!.endTime!=null){
                contest_time.text=getString(R.string.create_ontest_starttime)+"："+formatTime(accountContestReq!!.startTime)+"-"+formatTime(accountContestReq!!.endTime)
                contest_time.setTextColor(resources.getColor(R.color.color_1e1e1e))
            }else{
                contest_time.text=getString(R.string.create_ontest_starttime)
                contest_time.setTextColor(resources.getColor(R.color.color_a0a0a0))
            }
            if (accountContestReq!!.awardEndTime!=null&&accountContestReq!!.awardStartTime!=null){
                select_time.text=getString(R.string.create_contest_awardtime)+"："+formatTime(accountContestReq!!.awardStartTime)+"-"+formatTime(accountContestReq!!.awardEndTime)
                select_time.setTextColor(resources.getColor(R.color.color_1e1e1e))
            }else if (accountContestReq!!.awardStartTime != null){
                select_time.text=getString(R.string.create_contest_awardtime)+"："+formatTime(accountContestReq!!.awardStartTime)+"-"+getString(R.string.contest_award_time_unset)
                select_time.setTextColor(resources.getColor(R.color.color_a0a0a0))
            } else {
                select_time.text=getString(R.string.create_contest_awardtime)
                select_time.setTextColor(resources.getColor(R.color.color_a0a0a0))
            }
            if (accountContestReq!!.publicTime!=null){
                end_time.setTextColor(resources.getColor(R.color.color_1e1e1e))
                end_time.text=getString(R.string.create_contest_publictime)+"："+formatTime(accountContestReq!!.publicTime)
            }else{
                end_time.text=getString(R.string.create_contest_publictime)
                end_time.setTextColor(resources.getColor(R.color.color_a0a0a0))
            }
        }
        checkDoneEnable()
    }

    /**
     * Formats with the pattern yyyy.MM.dd in the device's default time zone and locale. A null
     * time gives null, which concatenates as "null".
     */
    private fun formatTime(timeMills: Long?): CharSequence? {
        if (timeMills == null) {
            return null
        }
        return SimpleDateFormat("yyyy.MM.dd").format(Date(timeMills))
    }

    override fun onNextStep(items: ArrayList<Item>?, publishFrom: String?, groupName: String?, tagName: String?, groupNickName: String?) {
        LogUtils.d("onNextStep---$items")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled or failed results are ignored, so each field keeps its previous value.
        if (resultCode == RESULT_OK){
            when (requestCode) {
                REQUEST_CODE_PUBLIC -> {
                    // The returned object replaces the request as a whole, so any change made
                    // elsewhere to the old object while the privacy screen was open is lost.
                    accountContestReq = data!!.getSerializableExtra("data") as AccountContestReq
                    setPrivate()
                }
                REQUEST_CODE_COVER -> {
                    // The chosen local path is kept in coverImagePath, which satisfies the cover
                    // check in goSubmit.
                    accountContestReq?.coverImagePath=data?.getStringExtra("extra_result_selection_path")
                    iv_add_cover.visibility=View.GONE
                    GlideArms.with(this).load(accountContestReq?.coverImagePath).into(iv_cover)
                }
                REQUEST_CODE_RULES -> {
                    accountContestReq?.brief=data?.getStringExtra("data")
                    setDetail()
                }
                REQUEST_CODE_TAGS -> {
                    accountContestReq?.tags=data?.getStringExtra("tags")
                    setTags()
                }
            }
            checkDoneEnable()
        }
    }

    private fun setTags(){
        // Splits the stored tags on commas and shows them as hashtags. For example, "a,b" becomes
        // "#a #b". An empty string splits to [""], fails takeIf, and shows the unset text.
        var tags=accountContestReq?.tags?.split(",")?.takeIf {
            it.isNotEmpty()&&it[0].isNotEmpty()
        }?.joinToString(prefix = "#",separator = " #")
        if (!tags.isNullOrEmpty()){
            contest_tags.text=tags
            contest_tags.setTextColor(resources.getColor(R.color.color_1e1e1e))
        }else{
            contest_tags.text=getString(R.string.create_contest_tag_unset)
            contest_tags.setTextColor(resources.getColor(R.color.color_a0a0a0))
        }
    }

    private fun setPrivate(){
        // isPrivate is an Int; only 1 means private, any other value shows public.
        tv_public.text=if (accountContestReq?.isPrivate==1)getString(R.string.create_contest_private)else getString(R.string.create_contest_public )
    }

    /**
     * An empty brief shows the grey "rules unset" text in its place. Because that text goes into
     * input_breif, the brief itself is read from accountContestReq and never from the view.
     */
    private fun setDetail(){
        if (accountContestReq?.brief.isNullOrEmpty()){
            input_breif.text=resources.getString(R.string.create_contest_rules_unset)
            input_breif.setTextColor(resources.getColor(R.color.color_a0a0a0))
        }else{
            input_breif.text=accountContestReq?.brief
            input_breif.setTextColor(resources.getColor(R.color.color_1e1e1e))
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscriber
    fun selectImage(event: ReselectEvent){
        // Runs when picked images come back. It clears the isContest flag set in the picker launch
        // and closes the album screen if it is still on top.
        SelectionSpec.getInstance().isContest =false
        var list=event.datas
        if (list.isNullOrEmpty())return
        if (ActivityUtils.getTopActivity() is AlbumActivity)ActivityUtils.getTopActivity().finish()
        // Each item goes in just before the last entry, the add tile. For example, [a,b,c,d,e,+]
        // plus f becomes [a,b,c,d,e,f,+], which is longer than 6, so index 6 (the tile) is removed
        // and six images remain.
        list.forEach {its->
            exampleList.add(exampleList.size-1, ExampleBean(its.contentUri))
            if (exampleList.size>6){
                exampleList.removeAt(6)
            }
        }
        exampleAdapter?.replaceData(exampleList)
    }
    @Subscriber
    fun contestCreated(event: ContestChangeEvent){
        if (event.type==ContestChangeEvent.TYPE_ADD||event.type==ContestChangeEvent.TYPE_RECREATE){
            finish()
        }
    }

    private fun checkDoneEnable() {
        needBackTip=true
    }

    /**
     * After the removal an add tile is appended only if the list does not already end with one.
     * For example, with six images, deleting one gives five images plus a tile again.
     */
    override fun delete(position: Int) {
        exampleList.removeAt(position)
        if (!exampleList.last().isAdd){
            exampleList.add(ExampleBean(true))
        }
        exampleAdapter?.replaceData(exampleList)
    }

    companion object {
        /**
         * Request codes for the sub-screens. onActivityResult tells the results apart by these
         * codes.
         */
        const val REQUEST_CODE_COVER = 0x111
        const val REQUEST_CODE_PUBLIC = 0x112
        const val REQUEST_CODE_PRIZE = 0x113
        const val REQUEST_CODE_RULES = 0x115
        const val REQUEST_CODE_TAGS = 0x116

    }
}
