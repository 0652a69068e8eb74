/*
 * Hosts the screen where the user starts a follow-on image generation from an existing work,
 * either by picking a preset variation degree (auto) or by typing a new description (custom). The
 * activity reads the parent work's data from intent extras and a nested bundle. It asks the view
 * model for tool data and draws the whole screen on the first result, then only refreshes coins
 * and channels on later results. On submit it checks the chosen channel's free times, VIP times
 * and coin balance, may ask for a payment password, and sends a submit bean. Submit results are
 * posted on the event bus and open either the work list or the single work's detail page.
 */
package com.caldebex.photon.ui.aigenerator.view

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.TokenException
import com.caldebex.photon.R
import com.caldebex.photon.databinding.ActivityAiSolitaireGeneratorToolBinding
import com.caldebex.photon.digitalcollection.view.coin.DigitalCoinActivity
import com.caldebex.photon.event.CoinChangeEvent
import com.caldebex.photon.imagepreview.GPreviewBuilder
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.bean.DigitalCoinBean
import com.caldebex.photon.model.bean.PreViewInfo
import com.caldebex.photon.ui.BaseMVVMActivity
import com.caldebex.photon.ui.account.earning.CommonFaqFragment
import com.caldebex.photon.ui.account.homepage.MyHomePageActivity
import com.caldebex.photon.ui.aigenerator.creativedetail.AiCreativeDetailActivity
import com.caldebex.photon.ui.aigenerator.model.AiGeneratorSubmitEvent
import com.caldebex.photon.ui.aigenerator.model.pojo.AiCreativeItem
import com.caldebex.photon.ui.aigenerator.model.pojo.AiGeneratorCreativeDetail
import com.caldebex.photon.ui.aigenerator.model.pojo.AiGeneratorCreativeTag
import com.caldebex.photon.ui.aigenerator.model.pojo.AiGeneratorSubmitBean
import com.caldebex.photon.ui.aigenerator.model.pojo.AiGeneratorToolBean
import com.caldebex.photon.ui.aigenerator.model.pojo.AiGeneratorToolChannel
import com.caldebex.photon.ui.aigenerator.model.pojo.AiGeneratorToolRatio
import com.caldebex.photon.ui.aigenerator.model.pojo.AiGeneratorToolType
import com.caldebex.photon.ui.aigenerator.model.pojo.AiSolitaireChangeDegree
import com.caldebex.photon.ui.aigenerator.view.AiGeneratorToolActivity.Companion.EXTRA_BUNDLE
import com.caldebex.photon.ui.aigenerator.view.AiGeneratorToolActivity.Companion.EXTRA_CHANGE_TYPE
import com.caldebex.photon.ui.aigenerator.view.AiGeneratorToolActivity.Companion.EXTRA_CHANNEL
import com.caldebex.photon.ui.aigenerator.view.AiGeneratorToolActivity.Companion.EXTRA_CONTENT
import com.caldebex.photon.ui.aigenerator.view.AiGeneratorToolActivity.Companion.EXTRA_IMAGE_URL
import com.caldebex.photon.ui.aigenerator.view.AiGeneratorToolActivity.Companion.EXTRA_IS_ONCE_MORE
import com.caldebex.photon.ui.aigenerator.view.AiGeneratorToolActivity.Companion.EXTRA_PARENT_ID
import com.caldebex.photon.ui.aigenerator.view.AiGeneratorToolActivity.Companion.EXTRA_PARENT_WORK_TYPE
import com.caldebex.photon.ui.aigenerator.view.AiGeneratorToolActivity.Companion.EXTRA_RATIO
import com.caldebex.photon.ui.aigenerator.view.AiGeneratorToolActivity.Companion.EXTRA_THEME_LIST
import com.caldebex.photon.ui.aigenerator.view.AiGeneratorToolActivity.Companion.EXTRA_THUMB_URL
import com.caldebex.photon.ui.aigenerator.view.AiGeneratorToolActivity.Companion.EXTRA_TYPE
import com.caldebex.photon.ui.aigenerator.view.AiGeneratorToolActivity.Companion.EXTRA_VARIATION_ID
import com.caldebex.photon.ui.aigenerator.viewmodel.AiGeneratorToolViewModel
import com.caldebex.photon.ui.aigenerator.viewmodel.SoftKeyBoardListener
import com.caldebex.photon.ui.config.ConfigManager
import com.caldebex.photon.ui.vip.VipManager
import com.caldebex.photon.utils.FastClickUtils
import com.caldebex.photon.utils.FormatUtils
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.PixgramUtils
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * Keeps shared UI state in plain fields: the auto/custom mode, the selected variation index, the
 * selected channel and the loaded tool bean. Click handlers, view-model observers and the coin
 * event all change this state, and each path repaints the affected views itself. It also listens
 * for soft-keyboard show/hide so the bottom function bar can be hidden while typing.
 */
@Suppress("UNUSED_VARIABLE", "UNUSED_VARIABLE")
class AiSolitaireGeneratorToolActivity : BaseMVVMActivity<AiGeneratorToolViewModel>() ,
    SoftKeyBoardListener.OnSoftKeyBoardChangeListener{
    /**
     * Length limit for the custom description; the counter turns red above it and
     * checkBeforeSubmit rejects longer text.
     */
    private val DESC_MAX_LENGTH = 100
    lateinit var mBinding: ActivityAiSolitaireGeneratorToolBinding
    /**
     * Created in initListener; this activity is set as its change listener, so keyBoardShow and
     * keyBoardHide receive the callbacks.
     */
    var softKeyBoardListener: SoftKeyBoardListener? = null
    /**
     * True shows the variation-degree options; false shows the text input. Only the click handlers
     * and initialWholeView change it, and switchUIOfAutoCustom must run after each change.
     */
    var isAuto = true
    var mVariationIndex = 0 // solitaire变化类型的index
    /**
     * Channel sent with the submit, set from freeChannelBean or proChannelBean. Once it is
     * non-null, refreshes in updatePartialViewCoinsAndChannel keep it instead of choosing again.
     */
    var selectedChannel: AiGeneratorToolChannel? = null
    /**
     * Channel of the parent work, read from the bundle. Used only for the default channel choice
     * when isOnceMore is set.
     */
    var parentChannelFromBundle: AiGeneratorToolChannel? = null
    /**
     * First loaded tool data. Later loads copy only accountInfo and aiChannels into it, so
     * aiVariations stays as first loaded.
     */
    var generatorToolBean: AiGeneratorToolBean? = null
    /**
     * Ratio of the parent work. It sizes the image container and is passed into each
     * AiCreativeItem built from a submit response.
     */
    var extraRatio: AiGeneratorToolRatio? = null
    /**
     * Latest coin info, from coinInfoObserver or CoinChangeEvent. Its androidBalance overwrites
     * the account's lastAiCreatorIntegral on every partial refresh.
     */
    var digitalCoinBean: DigitalCoinBean? = null
    /**
     * Id of the parent work, sent as parentTaskId on submit and copied into each resulting
     * AiCreativeItem.
     */
    var parentTaskId: String? = null
    var imageUrl: String? = null
    var thumbUrl: String?  = null
    /**
     * After each refresh, freeChannelBean holds whichever of the two channels isNormalChannel()
     * reports as normal, and proChannelBean holds the other.
     */
    var freeChannelBean: AiGeneratorToolChannel? = null
    var proChannelBean: AiGeneratorToolChannel? = null
    /**
     * True until the first tool-data result arrives. It decides between a full and a partial
     * redraw, whether onResume reloads, and whether loginOk reloads.
     */
    var isFirstLoadSuccess = true
    var extraContent: String? = null // 解析intent中解析的content
    /**
     * Set when the screen was opened to repeat a parent's settings. Enables the change_type,
     * variation_id and work_type extras and the preselection logic.
     */
    var isOnceMore = false
    var changeType: String? = null // 原始change_type
    var variationId: String? = null // 原始 variation_id
    var parentWorkType:String? = null // 原始 work_type
    val TAG = "AiSolitaireGeneratorToolActivity"

    /**
     * Entry points. launch unpacks a creative detail; launchWithData puts plain values in intent
     * extras and parcelables in a nested bundle under EXTRA_BUNDLE.
     */
    companion object {
        @JvmStatic
        fun launch(context: Context?, creativeDetail: AiGeneratorCreativeDetail?, isOnceMore: Boolean) {
            // The type is replaced by a fresh object with id "0" when missing or untitled, and by
            // one with id "random" when the detail's type is random; otherwise the detail's own
            // type is passed through.
            var type = creativeDetail?.pictureTypeInfo
            if (type == null || type.title.isNullOrEmpty()) {
                type = AiGeneratorToolType()
                type.id = "0"
            } else if (type.random) {
                type = AiGeneratorToolType()
                type.id = "random"
            }

            // The detail's id becomes the parent id, and its solitaireChangeType, variationId and
            // workType are forwarded for once-more restoration.
            launchWithData(
                context,
                creativeDetail?.content,
                type,
                creativeDetail?.tagInfos,
                creativeDetail?.pictureRatioInfo,
                creativeDetail?.aiChannelInfo,
                creativeDetail?.id,
                creativeDetail?.imageUrl,
                creativeDetail?.thumbUrl,
                isOnceMore,
                creativeDetail?.solitaireChangeType,
                creativeDetail?.variationId,
                creativeDetail?.workType
            )
        }

        /**
         * context may be null; then the intent is built but no activity is started.
         */
        @JvmStatic
        fun launchWithData(
            context: Context?,
            content: String?,
            type: AiGeneratorToolType?,
            themeList: ArrayList<AiGeneratorCreativeTag>?,
            ratio: AiGeneratorToolRatio?,
            channel: AiGeneratorToolChannel?,
            parentId: String?,
            imageUrl: String?,
            thumbUrl: String?,
            isOnceMore: Boolean,
            changeType: String?,
            variationId: String?,
            workType: String?
        ) {
            val intent = Intent(context, AiSolitaireGeneratorToolActivity::class.java)
            intent.putExtra(EXTRA_CONTENT, content)
            intent.putExtra(EXTRA_PARENT_ID, parentId)
            intent.putExtra(EXTRA_IMAGE_URL, imageUrl)
            intent.putExtra(EXTRA_THUMB_URL, thumbUrl)
            intent.putExtra(EXTRA_IS_ONCE_MORE, isOnceMore)
            // The three parent-setting extras are written only for once-more launches, and
            // initData reads them only in the same case.
            if (isOnceMore) {
                intent.putExtra(EXTRA_CHANGE_TYPE, changeType)
                intent.putExtra(EXTRA_VARIATION_ID, variationId)
                intent.putExtra(EXTRA_PARENT_WORK_TYPE, workType)
            }

            // Parcelable values travel in a separate bundle. initData reads only EXTRA_RATIO and
            // EXTRA_CHANNEL from it; type and theme list are written but not read here.
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_TYPE, type)
            bundle.putParcelableArrayList(EXTRA_THEME_LIST, themeList)

            bundle.putParcelable(EXTRA_RATIO, ratio)
            bundle.putParcelable(EXTRA_CHANNEL, channel)
            intent.putExtra(EXTRA_BUNDLE, bundle)

            context?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityAiSolitaireGeneratorToolBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // Order matters: initData writes to mBinding views and starts the load, so it needs the
        // binding inflated above. The observers are attached last, after the views are prepared.
        initData()
        initView()
        initEditText()
        initListener()
        initObserver()
    }

    /**
     * Makes the description box wrap and grow, tracks its length and clear-button tint, and
     * handles the keyboard done action, nested scrolling and the clear and FAQ buttons.
     */
    private fun initEditText() {
        mBinding.inputDesc.setHorizontallyScrolling(false)
        mBinding.inputDesc.maxLines = Integer.MAX_VALUE
        mBinding.inputDesc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Each edit updates the counter through updateTextLength. The clear button is tinted
            // grey when the box is empty and black otherwise.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val content = s.toString()
                updateTextLength(content.length)
                if (content.isEmpty()) {
                    mBinding.inputClearBtn.setColorFilter(resources.getColor(R.color.color_a0a0a0))
                } else {
                    mBinding.inputClearBtn.setColorFilter(resources.getColor(R.color.black))
                }
            }

            // Any edit hides the error tip and empties its text, so isShowingErrTipsView returns
            // false until a new check sets an error.
            override fun afterTextChanged(s: Editable) {
                hideErrorTipsView(true)
            }

        })
        // On IME_ACTION_DONE the box loses focus and the keyboard closes. Returning false leaves
        // the default editor-action handling in place.
        mBinding.inputDesc.setOnEditorActionListener { v, actionId, event ->
            LogUtils.e("setOnEditorActionListener actionId ===== ", actionId)
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideSoftInput()
            }
            return@setOnEditorActionListener false
        }
        // While a finger is on the box, the parent is told not to intercept touches, so the
        // multi-line box scrolls its own text instead of the page. ACTION_UP gives interception
        // back. Returning false keeps normal text-view touch handling.
        mBinding.inputDesc.setOnTouchListener { v, event ->
            if (v.id == R.id.input_desc) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action.and(MotionEvent.ACTION_MASK)) {
                    MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            false
        }
        // Setting null text also fires onTextChanged; the explicit updateTextLength(0) resets the
        // counter directly as well.
        mBinding.inputClearBtn.setOnClickListener {
            mBinding.inputDesc.setText(null)
            updateTextLength(0)
        }

        // The FAQ text is formatted with the free gift count and the pro channel's cost string.
        // Before tool data loads these format as "null".
        mBinding.ivSolitaireVariationDesc.setOnClickListener {
            val tips = getString(R.string.ai_solitaire_variation_faq_content)
            val descContent = String.format(tips, generatorToolBean?.numberOfFreeGifts.toString(), proChannelBean?.consumptionConfig?.numStr())
            showTips("接龙变化类型", descContent)
        }


        // Same FAQ scheme for channels, with the VIP gift count as a third format argument.
        mBinding.imageChannelFaq.setOnClickListener {
            val tips = getString(R.string.ai_image_channel_faq_content)
            val faqContent = String.format(tips, generatorToolBean?.numberOfFreeGifts.toString(), proChannelBean?.consumptionConfig?.numStr(), generatorToolBean?.numberOfVipGifts)
            val title = getString(R.string.ai_image_channel_faq_title)
            showTips(title, faqContent)
        }

    }

    fun gotoCoinPage() {
        DigitalCoinActivity.launch(this)
    }

    fun gotoCreativeListPage() {
        startActivity(MyHomePageActivity.genIntent(this@AiSolitaireGeneratorToolActivity, 2, 1))
    }

    /**
     * Copies intent extras into fields, sets the starting generation count, and requests the tool
     * data with the first-load flag set.
     */
    fun initData() {
        extraContent = intent.getStringExtra(EXTRA_CONTENT)
        parentTaskId = intent.getStringExtra(EXTRA_PARENT_ID)
        imageUrl = intent.getStringExtra(EXTRA_IMAGE_URL)
        thumbUrl = intent.getStringExtra(EXTRA_THUMB_URL)
        isOnceMore = intent.getBooleanExtra(EXTRA_IS_ONCE_MORE, false)
        if (isOnceMore) {
            changeType = intent.getStringExtra(EXTRA_CHANGE_TYPE)
            variationId = intent.getStringExtra(EXTRA_VARIATION_ID)
            parentWorkType = intent.getStringExtra(EXTRA_PARENT_WORK_TYPE)
        }
        // The bundle can be absent; then extraRatio and parentChannelFromBundle stay null.
        val bundle: Bundle? = intent.getBundleExtra(EXTRA_BUNDLE)
        if (bundle != null) {
            extraRatio = bundle.getParcelable(EXTRA_RATIO)
            parentChannelFromBundle = bundle.getParcelable(EXTRA_CHANNEL)
        }
        // Starting count is 1 for once-more and 2 otherwise. updateSubmitNum then reads it back
        // from the text view.
        if (isOnceMore) {
            mBinding.numTextView.text = "1"
        } else {
            mBinding.numTextView.text = "2"
        }
        // Delta 0 only refreshes the +/- button state. updateSubmitBtnStr is skipped for 0, and
        // that matters here because it reads generatorToolBean, which has not loaded yet.
        updateSubmitNum(0)

        mViewModel?.loadToolData(true)
    }

    /**
     * Wires view-model LiveData to the UI, bound to this activity's lifecycle.
     */
    private fun initObserver() {
        // First result draws everything through initialWholeView. Later results, from onResume
        // reloads, only refresh account, coins and channels.
        mViewModel?.generatorToolObserver?.observe(this,
            Observer { t ->
                if (isFirstLoadSuccess) {
                    isFirstLoadSuccess = false
                    initialWholeView(t)
                } else {
                    updatePartialViewCoinsAndChannel(t)
                }
            })
        mViewModel?.coinInfoObserver?.observe(this,
            Observer { t -> digitalCoinBean = t })
        // Token failures, invalid-token API codes and code "608" go to handleError, which reaches
        // handleApiExp for API errors. Any other load failure shows a non-cancelable dialog that
        // closes the screen.
        mViewModel?.toolDataThrowableObserver?.observe(this,
            Observer { t ->
                if (t is TokenException || (t is ApiException && ResponseCode.isInValidToken(t.code)) || (t is ApiException && "608" == t.code)) {
                    handleError(t)
                } else {
                    AlertDialog.Builder(this@AiSolitaireGeneratorToolActivity)
                        .setMessage(R.string.general_no_network)
                        .setPositiveButton(R.string.user_banned_sure,
                            DialogInterface.OnClickListener { di, _ ->
                                di.dismiss()
                                finish()
                            })
                        .setCancelable(false)
                        .show()
                }
            })
        // General request errors, such as submit failures, go to the shared handler; the value is
        // assumed non-null.
        mViewModel?.throwableObserver?.observe(this,
            Observer { t -> handleError(t!!) })
        mViewModel?.showLoadingDialog?.observe(this, Observer { show ->
            if (show) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        })
        // Each response becomes an AiCreativeItem marked "solitaire" with the parent id. A null
        // response, or a missing ratio, still adds an empty item so the list matches respList in
        // size.
        mViewModel?.submitObserver?.observe(this, Observer { respList ->
            if (respList != null) {
                val creativeItems = ArrayList<AiCreativeItem>()
                for (resp in respList) {
                    val creativeItem = AiCreativeItem()
                    if (resp != null && extraRatio != null) {
                        // The item's prompt text is the parent's content in auto mode and the
                        // typed description in custom mode.
                        val inputText = if (isAuto) {
                            extraContent
                        } else {
                            mBinding.inputDesc.text.toString()
                        }
                        creativeItem.configWithSubmitResp(resp, extraRatio!!, inputText!!)
                        creativeItem.workType = "solitaire"
                        creativeItem.parentTaskId = parentTaskId
                    }

                    creativeItems.add(creativeItem)
                }

                // Posts the new items to any event-bus subscribers before leaving the screen.
                EventBus.getDefault()
                    .post(AiGeneratorSubmitEvent(creativeItems))

                // Several results open the creative list page; exactly one opens that task's
                // detail page. An empty list only posts the event.
                if (respList.size > 1) {
                    gotoCreativeListPage()
                } else if (respList.size == 1) {
                    AiCreativeDetailActivity.launch(this@AiSolitaireGeneratorToolActivity, respList[0]?.taskId!!, false)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Reloads after returning to the screen, without the first-load flag, so coin and channel
        // data stay current. Before the first success, the initial request is still pending or is
        // retried through loginOk.
        if (!isFirstLoadSuccess) {
            mViewModel?.loadToolData(false)
        }

    }

    /**
     * Registers the keyboard listener and every click handler; most handlers change a state field
     * and then repaint the views that depend on it.
     */
    private fun initListener() {
        softKeyBoardListener = SoftKeyBoardListener(this)
        softKeyBoardListener?.onSoftKeyBoardChangeListener = this

        // Switching to auto hides the error tip but keeps its text, and closes the keyboard after
        // a short delay.
        mBinding.tvAuto.setOnClickListener {
            isAuto = true
            switchUIOfAutoCustom()
            hideErrorTipsView(false)
            hideKeyboard(mBinding.tvAuto)
        }
        // Switching to custom makes the tip visible again without changing its text. An earlier
        // error text therefore reappears, while an empty text still does not block submit.
        mBinding.tvCustom.setOnClickListener {
            isAuto = false
            switchUIOfAutoCustom()
            showErrorTipsView("")
        }

        // The three option frames map to variation indexes 0, 1 and 2; submitToGenerator later
        // turns the index into an aiVariations id.
        mBinding.flAutoOptionSlight.setOnClickListener {
            mVariationIndex = 0
            switchAutoOptionBg(mVariationIndex)
        }

        mBinding.flAutoOptionMedium.setOnClickListener {
            mVariationIndex = 1
            switchAutoOptionBg(mVariationIndex)
        }

        mBinding.flAutoOptionObvious.setOnClickListener {
            mVariationIndex = 2
            switchAutoOptionBg(mVariationIndex)
        }

        // Selecting a channel also checks its checkbox, unchecks the other and stores the bean,
        // then rebuilds the submit button text for the new pricing.
        mBinding.channelFree.setOnClickListener {
            mBinding.channelPro.isSelected = false
            mBinding.channelFree.isSelected = true
            mBinding.freeCheckbox.isChecked = mBinding.channelFree.isSelected
            mBinding.proCheckbox.isChecked = mBinding.channelPro.isSelected

            selectedChannel = freeChannelBean
            updateSubmitBtnStr()
        }

        mBinding.channelPro.setOnClickListener {
            mBinding.channelFree.isSelected = false
            mBinding.channelPro.isSelected = true
            mBinding.freeCheckbox.isChecked = mBinding.channelFree.isSelected
            mBinding.proCheckbox.isChecked = mBinding.channelPro.isSelected

            selectedChannel = proChannelBean
            updateSubmitBtnStr()
        }

        // FastClickUtils.safeClick guards against repeated taps on back, the creative page and
        // submit.
        mBinding.appbarLayout.backButton.setOnClickListener {
            if (FastClickUtils.safeClick()) {
                KeyboardUtils.hideSoftInput(this)
                finish()
            }
        }

        mBinding.btnBuyCoins.setOnClickListener {
            gotoCoinPage()
        }

        mBinding.appbarLayout.btnNftCoin.setOnClickListener {
            gotoCoinPage()
        }

        mBinding.appbarLayout.btnCreative.setOnClickListener {
            if (FastClickUtils.safeClick()) {
                gotoCreativeListPage()
            }
        }

        mBinding.btnSubmit.setOnClickListener {
            if (FastClickUtils.safeClick()) {
                checkBeforeSubmit()
            }
        }

        // Count changes go through updateSubmitNum, which disables the buttons at the 1 and 4
        // limits.
        mBinding.reduceNum.setOnClickListener {
            updateSubmitNum(-1)
        }
        mBinding.addNum.setOnClickListener {
            updateSubmitNum(1)
        }

        // The image's on-screen rectangle is passed as the preview bounds. The thumbnail is the
        // small image and imageUrl the large one.
        mBinding.imageView.setOnClickListener {
            val rect = Rect()
            mBinding.imageView.getGlobalVisibleRect(rect)
            val preViewInfo = PreViewInfo(thumbUrl)
            preViewInfo.photoBigUrl = imageUrl
            preViewInfo.bounds = rect
            onPhotoClick(arrayListOf(preViewInfo), 0)
        }
    }

    /**
     * Opens the image previewer at the given index with dot indicators; a null list is not
     * accepted.
     */
    fun onPhotoClick(mPreViewInfos: List<PreViewInfo?>?, index: Int) {
        GPreviewBuilder.from(this)
            .setData(mPreViewInfos!!)
            .setCurrentIndex(index)
            .setType(GPreviewBuilder.IndicatorType.Dot)
            .setSingleShowType(false)
            .setSingleFling(true)
            .start()
    }

    /**
     * Sets the first-load UI state: guide button hidden, first variation option highlighted, free
     * channel selected, and the auto/custom panels matching isAuto.
     */
    private fun initView() {
        val btnGuide: TextView = mBinding.appbarLayout.btnGuide
        btnGuide.visibility = View.GONE
        mBinding.flAutoOptionSlight.setBackgroundResource(R.drawable.shape_ai_solitaire_auto_bg_checked)
        mBinding.channelFree.isSelected = true
        mBinding.freeCheckbox.isChecked = mBinding.channelFree.isSelected
        mBinding.proCheckbox.isChecked = mBinding.channelPro.isSelected
        switchUIOfAutoCustom()
    }

    override fun createViewModel(): AiGeneratorToolViewModel {
        val mViewModel: AiGeneratorToolViewModel
        mViewModel = ViewModelProviders.of(this).get(AiGeneratorToolViewModel::class.java)
        return mViewModel
    }

    /**
     * Shows exactly one of the auto and custom containers and swaps the dark and light backgrounds
     * of the two tabs.
     */
    fun switchUIOfAutoCustom() {
        mBinding.tvAuto.setBackgroundResource(if (isAuto) R.drawable.shape_ai_solitaire_switch_dark else R.drawable.shape_ai_solitaire_switch_light)
        mBinding.tvCustom.setBackgroundResource(if (isAuto) R.drawable.shape_ai_solitaire_switch_light else R.drawable.shape_ai_solitaire_switch_dark)

        mBinding.llAutoContainer.visibility = if (isAuto) View.VISIBLE else View.GONE
        mBinding.llCustomContainer.visibility = if (isAuto) View.GONE else View.VISIBLE
    }

    /**
     * Resets all three option backgrounds, then highlights one. Any type other than 0 or 1
     * highlights the third.
     */
    fun switchAutoOptionBg(type: Int) {
        mBinding.flAutoOptionSlight.setBackgroundResource(R.drawable.shape_ai_solitaire_auto_bg_normal)
        mBinding.flAutoOptionMedium.setBackgroundResource(R.drawable.shape_ai_solitaire_auto_bg_normal)
        mBinding.flAutoOptionObvious.setBackgroundResource(R.drawable.shape_ai_solitaire_auto_bg_normal)
        when (type) {
            0 -> mBinding.flAutoOptionSlight.setBackgroundResource(R.drawable.shape_ai_solitaire_auto_bg_checked)
            1 -> mBinding.flAutoOptionMedium.setBackgroundResource(R.drawable.shape_ai_solitaire_auto_bg_checked)
            else -> mBinding.flAutoOptionObvious.setBackgroundResource(R.drawable.shape_ai_solitaire_auto_bg_checked)
        }
    }

    /**
     * Fills up to three option frames with titles and images, in list order. A null list is not
     * accepted; an empty list leaves the options unchanged.
     */
    fun updateAutoOptionView(aiVariations: List<AiSolitaireChangeDegree>?) {
        if (aiVariations!!.size <= 0) return

        when (aiVariations.size) {
            // With one variation, the second and third frames are disabled, so their click
            // listeners do not fire and mVariationIndex cannot point past the list.
            1 -> {
                mBinding.tvVariationFirst.text = aiVariations[0].title
                Glide.with(this).asBitmap().load(aiVariations[0].imageUrl).into(mBinding.ivVariationFirst)
                mBinding.flAutoOptionSlight.visibility = View.VISIBLE
                mBinding.flAutoOptionMedium.isEnabled = false
                mBinding.flAutoOptionObvious.isEnabled = false
            }
            // With two variations, only the third frame is disabled. Sizes of three or more fill
            // all three frames and ignore any further entries.
            2 -> {
                mBinding.tvVariationFirst.text = aiVariations[0].title
                mBinding.tvVariationSecond.text = aiVariations[1].title
                Glide.with(this).asBitmap().load(aiVariations[0].imageUrl).into(mBinding.ivVariationFirst)
                Glide.with(this).asBitmap().load(aiVariations[1].imageUrl).into(mBinding.ivVariationSecond)
                mBinding.flAutoOptionSlight.visibility = View.VISIBLE
                mBinding.flAutoOptionMedium.visibility = View.VISIBLE
                mBinding.flAutoOptionObvious.isEnabled = false
            }
            else /* 3 */ -> {
                mBinding.tvVariationFirst.text = aiVariations[0].title
                mBinding.tvVariationSecond.text = aiVariations[1].title
                mBinding.tvVariationThird.text = aiVariations[2].title
                Glide.with(this).asBitmap().load(aiVariations[0].imageUrl).into(mBinding.ivVariationFirst)
                Glide.with(this).asBitmap().load(aiVariations[1].imageUrl).into(mBinding.ivVariationSecond)
                Glide.with(this).asBitmap().load(aiVariations[2].imageUrl).into(mBinding.ivVariationThird)
                mBinding.flAutoOptionSlight.visibility = View.VISIBLE
                mBinding.flAutoOptionMedium.visibility = View.VISIBLE
                mBinding.flAutoOptionObvious.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Builds the two-line submit label: a fixed title, then a price line chosen from channel type,
     * remaining VIP times and count.
     */
    @SuppressLint("SetTextI18n")
    fun updateSubmitBtnStr() {
        val numStr = mBinding.numTextView.text.toString()
        val num = numStr.toInt()
        var payStr: String
        // Normal channel: the price line shows only the count. Otherwise VIP times are used first,
        // then coins.
        if (selectedChannel != null && selectedChannel!!.isNormalChannel()) {
            val payStrPrefix: String = getString(R.string.ai_generator_tool_free_num_pay)
            payStr = String.format(payStrPrefix, numStr)
        } else {
            // Example: lastVipTimes 1, count 3. Here 1 < 3 fails; in the next branch 1 > 0, so 1
            // VIP time is shown plus the coin cost for 3 - 1 = 2 generations. With lastVipTimes 0,
            // the cost for all 3 is in coins.
            if (generatorToolBean?.accountInfo?.lastVipTimes!! >= num!!) {
                val payStrPrefix: String = getString(R.string.ai_generator_tool_pro_num_pay)
                payStr = String.format(payStrPrefix, numStr)
            } else if (generatorToolBean?.accountInfo?.lastVipTimes!! > 0) {
                val coinsStrPrefix: String =
                    getString(R.string.ai_generator_tool_pro_num_coins_pay)
                val coinsAmountStr =
                    num - generatorToolBean?.accountInfo?.lastVipTimes!!
                payStr = String.format(
                    coinsStrPrefix,
                    "" + generatorToolBean?.accountInfo?.lastVipTimes!!,
                    selectedChannel?.consumptionConfig?.numStr(coinsAmountStr)
                )
            } else {
                val coinsStrPrefix: String = getString(R.string.ai_generator_tool_coin_pay)
                payStr =
                    String.format(coinsStrPrefix, selectedChannel?.consumptionConfig?.numStr(num))
            }
        }
        // The title and the price line are joined by a newline.
        payStr = getString(R.string.ai_generator_submit_btn) + "\n" + payStr
        val ssb = SpannableStringBuilder(payStr)
        val strSize: AbsoluteSizeSpan = AbsoluteSizeSpan(SizeUtils.sp2px(12f))
        // Start index = payStr.length - (length of text after title and newline) = title length +
        // 1, the first character of the price line. All three spans cover only that second line:
        // 12sp size, translucent dark color and normal style.
        ssb.setSpan(
            strSize,
            payStr.length - payStr.substring(
                getString(R.string.ai_generator_submit_btn).length + 1
            ).length,
            payStr.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        ssb.setSpan(
            ForegroundColorSpan(Color.parseColor("#991E1E1E")),
            payStr.length - payStr.substring(
                getString(R.string.ai_generator_submit_btn).length + 1
            ).length,
            payStr.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        ssb.setSpan(
            StyleSpan(Typeface.NORMAL),
            payStr.length - payStr.substring(
                getString(R.string.ai_generator_submit_btn).length + 1
            ).length,
            payStr.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        mBinding.btnSubmit.text = ssb
    }

    /**
     * Applies a delta to the count shown in numTextView, the only store of the count. Minus is
     * enabled above 1 and plus below 4, so taps keep the count within 1..4.
     */
    fun updateSubmitNum(addOrReduce: Int) {
        var num = Integer.valueOf(mBinding.numTextView.text.toString())
        num += addOrReduce
        mBinding.numTextView.text = "" + num
        mBinding.reduceNum.isEnabled = num > 1
        mBinding.addNum.isEnabled = num < 4
        mBinding.reduceNum.background =
            resources.getDrawable(if (mBinding.reduceNum.isEnabled) R.drawable.ai_tool_reduce_normal else R.drawable.ai_tool_reduce_disable)
        mBinding.addNum.background =
            resources.getDrawable(if (mBinding.addNum.isEnabled) R.drawable.ai_tool_add_normal else R.drawable.ai_tool_add_disable)
        // A delta of 0 refreshes only the buttons; non-zero deltas also rebuild the price text.
        if (addOrReduce != 0) {
            updateSubmitBtnStr()
        }
    }

    /**
     * Runs once on the first tool-data result. It stores the bean, restores once-more settings,
     * fills the variation options, sizes the preview area, loads the thumbnail, then performs the
     * partial refresh.
     */
    fun initialWholeView(toolBean: AiGeneratorToolBean?) {
        if (toolBean == null) {
            return
        }

        generatorToolBean = toolBean
        if (isOnceMore) {
            // For once-more, a parent of work type "original" goes to auto mode with the default
            // index.
            if ("original" == parentWorkType) {
                isAuto = true
            } else if ("auto" == changeType) {
                isAuto = true
                val variationSize = generatorToolBean?.aiVariations!!.size
                if (variationSize > 0) {
                    for (i in 0 until variationSize) {
                        if (generatorToolBean?.aiVariations!![i].id == variationId) {
                            mVariationIndex = i
                        }
                    }
                }
            } else {
                // Any other change type restores custom mode with the parent content pre-filled in
                // the box.
                isAuto = false

                setInputText(extraContent)
            }

            switchUIOfAutoCustom()
        }

        // Options are filled and highlighted for the index chosen above, whether it is the default
        // or a restored one.
        updateAutoOptionView(generatorToolBean!!.aiVariations)
        switchAutoOptionBg(mVariationIndex)


        // A "w:h" ratio becomes w/h clamped to [0.75, 1.33]. Example: "3:4" gives 0.75, and "16:9"
        // gives 1.78, clamped to 1.33. A missing ratio, or one without exactly two parts, uses
        // 1.0.
        val ratioStr = extraRatio?.ratio?.split(":")
        var ratio = if (ratioStr == null || ratioStr.size != 2) {
            1.0f
        } else {
            (ratioStr[0].toFloat() / ratioStr[1].toFloat()).coerceAtLeast(0.75f)
                .coerceAtMost(1.33f) // max [3:4, 4:3]
        }

        var lp: ViewGroup.LayoutParams = mBinding.imageContainer.layoutParams
        // Height = screen width / ratio. Example: a 1080px screen with 0.75 gives 1440px, and with
        // 1.33 gives 812px.
        lp.height = (ScreenUtils.getScreenWidth() / ratio).toInt()
        mBinding.imageContainer.layoutParams = lp

        Glide.with(this).asBitmap().load(thumbUrl).into(mBinding.imageView)

        updatePartialViewCoinsAndChannel(generatorToolBean)
    }

    /**
     * Merges fresh account and channel data into the stored bean and sets the balance from
     * digitalCoinBean. It then redraws the coin label, channel counts and queue times, picks a
     * default channel if none is set, and rebuilds the submit label.
     */
    fun updatePartialViewCoinsAndChannel(toolBean: AiGeneratorToolBean?) {
        if (toolBean == null) return
        // On the first call toolBean is the same object as generatorToolBean. Later calls copy
        // only these two parts and keep the first-loaded variations.
        generatorToolBean?.accountInfo = toolBean.accountInfo
        generatorToolBean?.aiChannels = toolBean.aiChannels
        generatorToolBean?.accountInfo?.lastAiCreatorIntegral = digitalCoinBean?.androidBalance!!
        setCoinText()
        // Channel views update only when exactly two channels and account info are present;
        // otherwise only the coin label changes.
        if (generatorToolBean?.aiChannels != null
            && generatorToolBean?.aiChannels?.size == 2
            && generatorToolBean?.accountInfo != null) {

                // Takes the list order first, then swaps if the first channel is not normal, so
                // freeChannelBean always ends up as the normal channel of the pair.
                freeChannelBean = generatorToolBean?.aiChannels!!.get(0)
            proChannelBean = generatorToolBean?.aiChannels!!.get(1)
            if (!freeChannelBean!!.isNormalChannel()) {
                freeChannelBean = proChannelBean
                proChannelBean = generatorToolBean?.aiChannels!!.get(0)
            }

            // Text shown in green as the pro queue time when its backlog number is 0.
            val errorNoneStr = SpannableStringBuilder(getString(R.string.ai_time_none))
            errorNoneStr.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.color_2dc458)),
                0,
                getString(R.string.ai_time_none).length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            // VIP users see an unlimited label for the free channel; others see their remaining
            // free times.
            if (VipManager.getInstance(this@AiSolitaireGeneratorToolActivity).checkVipstatus()) {
                mBinding.channelFreeCount?.text = getString(R.string.ai_generator_free_channel_unlimited)
            } else {
                mBinding.channelFreeCount?.let {
                    val channelFreeCountDesc: String =
                        getString(R.string.ai_channel_free_num_desc)
                    val channelFreeCountStr = String.format(
                        channelFreeCountDesc,
                        "" + generatorToolBean?.accountInfo?.lastFreeTimes
                    )

                    it.text = channelFreeCountStr
                }
            }


            var timeColor = resources.getColor(R.color.color_ff4343)
            // When the free backlog is not above the pro backlog, it is set to pro + 60000 (60s
            // per the code's comment). This changes the channel object itself. Example: free 30000
            // and pro 45000 give free 105000.
            if (freeChannelBean!!.timeInBacklog!! <= proChannelBean!!.timeInBacklog!!) { // free channel must wait longer than pro channel
                freeChannelBean?.timeInBacklog = proChannelBean!!.timeInBacklog!! + 60 * 1000 // add 60s
            }
            // Free-channel color codes: 0 is green, 1 is yellow, and any other value keeps the red
            // default.
            if (freeChannelBean!!.timeInBackTextColor() == 0) {
                timeColor = resources.getColor(R.color.color_2dc458) //green
            } else if (freeChannelBean!!.timeInBackTextColor() == 1) {
                timeColor = resources.getColor(R.color.color_ff9c30) //yellow
            }

            // Once over the request-queue TTL, the TTL number is shown with a trailing "+";
            // otherwise the backlog number is shown.
            if (freeChannelBean!!.isOverRequestQueueTtl()) {
                mBinding.channelFreeTime?.let {
                    it.text = updateCountAndTime(
                        "预计排队 ",
                        freeChannelBean!!.requestQueueTtlNum().toString() + getString(R.string.ai_time) + "+",
                        timeColor
                    )
                }
            } else {
                mBinding.channelFreeTime?.let {
                    it.text = updateCountAndTime(
                        "预计排队 ",
                        freeChannelBean!!.timeInBacklogNum().toString() + getString(R.string.ai_time),
                        timeColor
                    )
                }
            }
            // Pro count line: remaining VIP times when hasVipTimes() is true, otherwise the pro
            // channel's coin cost per generation.
            if (generatorToolBean?.accountInfo != null && generatorToolBean?.accountInfo?.hasVipTimes()!!) {
                mBinding.channelProCount?.let {
                    val channelProCountDesc: String =
                        getString(R.string.ai_channel_pro_num_desc)
                    val channelProCountStr = String.format(
                        channelProCountDesc,
                        "" + generatorToolBean?.accountInfo?.lastVipTimes
                    )

                    it.text = channelProCountStr
                }
            } else {
                mBinding.channelProCount?.let {
                    val channelProCountDesc: String =
                        getString(R.string.ai_channel_pro_coin_desc)
                    val channelProCountStr =
                        String.format(
                            channelProCountDesc,
                            proChannelBean!!.consumptionConfig!!.numStr()
                        )

                    it.text = channelProCountStr
                }
            }

            // The pro channel uses only two colors: yellow when the color code is above 0, green
            // otherwise.
            timeColor = if (proChannelBean!!.timeInBackTextColor() > 0) {
                resources.getColor(R.color.color_ff9c30) //yellow
            } else {
                resources.getColor(R.color.color_2dc458) //green
            }
            if (proChannelBean!!.timeInBacklogNum() > 0) {
                if (proChannelBean!!.isOverRequestQueueTtl()) {
                    mBinding.channelProTime?.let {
                        it.text = updateCountAndTime(
                            "预计排队 ",
                            proChannelBean!!.requestQueueTtlNum().toString() + getString(R.string.ai_time) + "+",
                            timeColor
                        )
                    }
                } else {
                    mBinding.channelProTime?.let {
                        it.text = updateCountAndTime(
                            "预计排队 ",
                            proChannelBean!!.timeInBacklogNum().toString() + getString(R.string.ai_time),
                            timeColor
                        )
                    }
                }
            } else {
                mBinding.channelProTime?.text = errorNoneStr
            }


            // The channel is chosen only while none is set, so a user's pick survives later
            // refreshes.
            if (selectedChannel == null) {
                // Once-more with a parent channel selects the same kind of channel, normal or not,
                // as the parent.
                selectedChannel = if(isOnceMore && parentChannelFromBundle != null) {
                    if (parentChannelFromBundle!!.isNormalChannel()) {
                        freeChannelBean
                    } else {
                        proChannelBean
                    }
                } else {
                    // Otherwise the free channel is the default only when there are no VIP times
                    // left and the balance is below one pro generation's cost. Example: 0 VIP
                    // times, balance 40 and cost 50 give free; balance 60 gives pro.
                    if (generatorToolBean?.accountInfo?.lastVipTimes!! <= 0 && generatorToolBean?.accountInfo?.lastAiCreatorIntegral!! < proChannelBean?.consumptionConfig?.num!!) {
                        freeChannelBean
                    } else {
                        proChannelBean
                    }
                }
            }

            // Views and checkboxes follow selectedChannel, which overrides the default selection
            // made in initView.
            mBinding.channelFree.setSelected(selectedChannel != null && selectedChannel!!.isNormalChannel())
            mBinding.channelPro.setSelected(selectedChannel != null && !selectedChannel!!.isNormalChannel())
            mBinding.freeCheckbox.isChecked = mBinding.channelFree.isSelected
            mBinding.proCheckbox.isChecked = mBinding.channelPro.isSelected
            updateSubmitBtnStr()

        }
    }

    /**
     * Joins the prefix and desc and colors only the desc part. Example: a 5-character prefix and
     * desc "3min" give a span from 5 to 9.
     */
    fun updateCountAndTime(
        countStr: String,
        desc: String,
        color: Int
    ): SpannableStringBuilder {
        val str = countStr + desc
        val ssb = SpannableStringBuilder(str)
        ssb.setSpan(
            ForegroundColorSpan(color),
            str.length - desc.length,
            str.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return ssb
    }

    /**
     * The app-bar label shows lastAiCreatorIntegral divided by 100, formatted to at most two
     * decimals. Example: 1234 gives 12.34.
     */
    fun setCoinText() {
        mBinding.appbarLayout.btnNftCoin?.let {
            it.text = getString(R.string.ai_coins_title) + "：" + FormatUtils.formatMax2Digits(
                generatorToolBean?.accountInfo?.lastAiCreatorIntegral!! / 100f
            )
        }
    }

    /**
     * Event-bus handler for balance changes. It is applied only after tool data has loaded and
     * when the config enables the coin display; it then re-runs the partial refresh with the new
     * balance.
     */
    @Subscriber
    fun coinChangeEvent(event: CoinChangeEvent) {
        if (generatorToolBean != null && ConfigManager.getInstance(this).showNftCoin()) {
            digitalCoinBean = event.coinBean

            updatePartialViewCoinsAndChannel(generatorToolBean)
        }
    }

    /**
     * Validates input and balances in order, and returns at the first failure. It ends at the
     * password dialog or at a direct submit.
     */
    fun checkBeforeSubmit() {
        hideSoftInput()
        // Newlines are removed after trimming, so the length check and the submitted text both
        // count the text without line breaks.
        var inputDesc: String? = mBinding.inputDesc.text?.toString()?.trim()?.replace("\n", "")

        // Only custom mode checks the text: empty or over 100 characters sets an error tip.
        if (!isAuto) {
            if (inputDesc.isNullOrEmpty()) {
                showErrorTipsView(getString(R.string.ai_text_tips_empty))
            } else if (inputDesc.length > DESC_MAX_LENGTH) {
                showErrorTipsView(getString(R.string.ai_text_tips_limit_solitaire))
            }
        }

        // Any visible non-empty tip blocks the submit, including a filter error left by code
        // "603", until the text is edited or auto mode hides it.
        if (isShowingErrTipsView()) {
            PixbeToastUtils.showShort(mBinding.tvErrTips.text.toString())
            return
        }

        var num = Integer.parseInt(mBinding.numTextView.text.toString())
        // Free channel: without VIP status, remaining free times must cover the count, or dialog
        // type 0 is shown.
        if (selectedChannel != null && selectedChannel!!.isNormalChannel()) {
            if (generatorToolBean?.accountInfo!!.lastFreeTimes < num && !VipManager.getInstance(
                    this@AiSolitaireGeneratorToolActivity
                ).checkVipstatus()
            ) {
                showInsufficientDialog(0)
                return
            }
        }

        // Pro channel: count beyond the VIP times is charged in coins.
        if (selectedChannel != null && !selectedChannel!!.isNormalChannel()) {
            if (generatorToolBean?.accountInfo!!.lastVipTimes < num) {
                var coinsAmountStr =
                    num - generatorToolBean?.accountInfo!!.lastVipTimes
                // Needed coins = (count - VIP times) × per-generation cost. Example: count 3, 1
                // VIP time and cost 50 need 100. A smaller balance shows dialog type 1 without VIP
                // and type 2 with VIP.
                if (generatorToolBean?.accountInfo!!.lastAiCreatorIntegral < coinsAmountStr * selectedChannel!!.consumptionConfig!!.num) {
                    if (!VipManager.getInstance(this@AiSolitaireGeneratorToolActivity)
                            .checkVipstatus()
                    ) {
                        showInsufficientDialog(1)
                    } else {
                        showInsufficientDialog(2)
                    }

                    return
                }
            }
        }

        // A submit that spends coins may need the payment password, as decided by the view model
        // from digitalCoinBean. A submit covered by VIP times or the free channel goes straight
        // through.
        if (selectedChannel != null && !selectedChannel!!.isNormalChannel()) {
            if (generatorToolBean?.accountInfo!!.lastVipTimes < num) {
                if (mViewModel?.checkShowInputPassword(digitalCoinBean) ?: false) {
                    showPasswordDialog(inputDesc!!)
                } else {
                    submitToGenerator(inputDesc!!)
                }
                return
            }
        }

        submitToGenerator(inputDesc!!)
    }

    /**
     * Builds the submit bean from the selected channel, count, parent id and mode. Auto sends a
     * variation id; custom sends the description.
     */
    fun submitToGenerator(inputDesc: String, pwd: String? = null) {
        val bean = AiGeneratorSubmitBean()

        bean.aiChannelType = selectedChannel?.type
        // The password is attached only when it is non-empty, which happens only when it comes
        // from showPasswordDialog.
        if (pwd != null && pwd.isNotEmpty()) {
            bean.password = pwd
        }
        bean.num = Integer.parseInt(mBinding.numTextView.text.toString())
        bean.parentTaskId = parentTaskId

        if (isAuto) {
            bean.solitaireChangeType = "auto"
            // The variation id is set only when the index is within the loaded list; otherwise the
            // auto submit carries no variation id.
            if (generatorToolBean?.aiVariations != null && mVariationIndex < (generatorToolBean?.aiVariations?.size ?: 0)) {
                bean.variationId = generatorToolBean?.aiVariations!![mVariationIndex].id
            }
        } else {
            bean.solitaireChangeType = "custom"
            bean.content = inputDesc
        }

        mViewModel?.submitAiGenerator(bean)
    }

    /**
     * Shows the shared insufficient-balance dialog; the type value chooses its variant, as used in
     * checkBeforeSubmit.
     */
    fun showInsufficientDialog(type: Int) {
        val dialog = AiToolDialogFragment()
        dialog.show(supportFragmentManager, type)
    }

    /**
     *  获取支付密码
     */
    private fun showPasswordDialog(inputDesc: String) {
        // Password dialog accepting 8 to 32 characters, masked, and not dismissed by outside
        // touches. Confirm closes it and submits with the derived password.
        val dialog = MaterialDialog.Builder(this)
            .title(R.string.digital_order_validate_password_title)
            .content(getString(R.string.digital_order_validate_password_content))
            .titleGravity(GravityEnum.CENTER)
            .inputRange(8, 32)
            .inputType(InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT)
            .input(R.string.logout_input_password_hint, 0, false) { dialog, input ->
                dialog.cancel()
                // The typed text is concatenated with itself and hashed with MD5 to a hex string,
                // which is what submitToGenerator sends.
                val pwd = EncryptUtils.encryptMD5ToString("" + input + input)
                submitToGenerator(inputDesc, pwd)
            }
            .canceledOnTouchOutside(false)
            .positiveText(R.string.general_confirm)
            .negativeText(R.string.general_cancel)
            .onNegative { dialog, which -> dialog.cancel() }
            .build()
        PixgramUtils.setDialogAllCaps(dialog)
        dialog.show()

        // Posting to the input field runs after the dialog is shown, so the keyboard request
        // reaches an attached view.
        dialog.inputEditText?.post {
            KeyboardUtils.showSoftInput(dialog.inputEditText!!)
        }
    }

    /**
     * Shows the shared FAQ sheet with the tool tip icon.
     */
    fun showTips(title: String, content: String) {
        CommonFaqFragment.show(
            supportFragmentManager,
            title,
            content,
            resources.getDrawable(R.drawable.ai_tool_tip_icon)
        )
    }

    /**
     * Screen-specific handling of API error codes; unlisted codes fall back to the base class.
     */
    override fun handleApiExp(apiException: ApiException) {
        when (apiException.code) {
            "603" -> {
                // The message is split on commas and the first part is put into the filter tip,
                // both inline and as a toast. Example: "abc,def" shows "abc".
                val errArray = apiException.msg?.split(",")
                val tipsDesc: String = getString(R.string.ai_text_tips_filter)
                val errText = String.format(tipsDesc, errArray?.get(0))

                showErrorTipsView(errText)
                PixbeToastUtils.showShort(errText)
            }
            "605" -> {
                PixbeToastUtils.showShort("剩余免费创作次数不足")
            }
            "607" -> {
                PixbeToastUtils.showShort(getString(R.string.string_ai_solitaire_block_in_current_queue))
            }
            "608" -> {
                // Code "608" shows a blocking dialog whose button closes the screen. The same code
                // also reaches here from the tool-data error observer.
                AlertDialog.Builder(this@AiSolitaireGeneratorToolActivity)
                    .setMessage("当前参考作品已被删除，无法继续接龙")
                    .setPositiveButton(R.string.got_it,
                        DialogInterface.OnClickListener { di, _ ->
                            di.dismiss()
                            finish()
                        })
                    .setCancelable(false)
                    .show()
            }
            else -> {
                super.handleApiExp(apiException)
            }
        }
    }

    /**
     * After login, the initial load is retried only if it has not succeeded yet.
     */
    override fun loginOk() {
        if (isFirstLoadSuccess) {
            mViewModel?.loadToolData(true)
        }
    }

    /**
     * Shows the current character count; above DESC_MAX_LENGTH it turns red, and at or below it
     * returns to grey.
     */
    fun updateTextLength(length: Int) {
        mBinding.currentNumber.text = "" + length
        if (length > DESC_MAX_LENGTH) {
            mBinding.currentNumber.setTextColor(resources.getColor(R.color.color_ff4343))
        } else {
            mBinding.currentNumber.setTextColor(resources.getColor(R.color.color_c8c8c8))
        }
    }

    /**
     * Sets the box text and moves the cursor to its end; with null content the cursor is left
     * alone.
     */
    fun setInputText(content: String?) {
        mBinding.inputDesc.setText(content)
        if (content != null) {
            mBinding.inputDesc.setSelection(content.length)
        }
    }

    /**
     * Focus is cleared before the keyboard is hidden, so the box stops holding input focus.
     */
    fun hideSoftInput() {
        mBinding.inputDesc.clearFocus()
        KeyboardUtils.hideSoftInput(this)
    }

    /**
     * The bottom function bar is hidden while the keyboard is up so it does not cover the input.
     */
    override fun keyBoardShow(height: Int) {
        mBinding.aiBottomFunctionContainer.visibility = View.GONE
    }

    /**
     * The bar reappears after 50ms instead of at once.
     */
    override fun keyBoardHide(height: Int) {
        mBinding.aiBottomFunctionContainer.postDelayed({
            mBinding.aiBottomFunctionContainer.visibility = View.VISIBLE
        }, 50)
    }

    /**
     * Hides the tip while keeping its space; only with isClear is the text also emptied, which
     * then lets submit pass.
     */
    fun hideErrorTipsView(isClear: Boolean) {
        mBinding.tvErrTips.visibility = View.INVISIBLE
        if (isClear) {
            mBinding.tvErrTips.text = ""
        }
    }

    /**
     * An empty content shows the view with its previous text, so the tabs can restore an old error
     * tip.
     */
    fun showErrorTipsView(content: String) {
        mBinding.tvErrTips.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(content)) {
            mBinding.tvErrTips.text = content
        }
    }

    /**
     * Counts as an error only when the tip is visible and has text, so an empty visible tip does
     * not block submit.
     */
    fun isShowingErrTipsView(): Boolean {
        return mBinding.tvErrTips.visibility == View.VISIBLE && mBinding.tvErrTips.text.isNotEmpty()
    }

    /**
     * Hides the keyboard from the decor view's window after 100ms, whichever view is passed.
     */
    fun hideKeyboard(view: View) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        view.postDelayed({ imm?.hideSoftInputFromWindow(window.decorView.windowToken, 0) }, 100)
    }
}
