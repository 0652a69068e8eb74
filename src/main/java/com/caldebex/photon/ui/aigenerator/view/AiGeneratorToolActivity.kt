/*
 * Collects a text prompt plus an image type, themes, an aspect ratio, a generation channel and a
 * picture count, then submits an AI image generation request through AiGeneratorToolViewModel.
 * onCreate wires listeners in initView, subscribes to the view model's LiveData in initObserver,
 * and reads intent extras and starts the first load in initData. The first tool bean populates the
 * whole form through updateViewWithData; later beans (reloads after login, resume or coin events)
 * only refresh balances and channels through updateCoinsAndChannel. Pressing submit runs
 * submitToGeneratorCheck, which validates text, quota and coins and may ask for a password before
 * submitToGenerator builds the request. When the view model reports the created tasks, an event is
 * posted and the screen navigates. One bottom sheet, typeSelectView, is reused both as the type
 * picker and as the theme picker.
 */
package com.caldebex.photon.ui.aigenerator.view

import android.animation.AnimatorSet
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.TokenException
import com.caldebex.photon.R
import com.caldebex.photon.databinding.ActivityAiGeneratorToolBinding
import com.caldebex.photon.digitalcollection.view.coin.DigitalCoinActivity
import com.caldebex.photon.event.CoinChangeEvent
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.bean.DigitalCoinBean
import com.caldebex.photon.ui.BaseMVVMActivity
import com.caldebex.photon.ui.account.earning.CommonFaqFragment
import com.caldebex.photon.ui.account.homepage.MyHomePageActivity
import com.caldebex.photon.ui.aigenerator.creativedetail.AiCreativeDetailActivity
import com.caldebex.photon.ui.aigenerator.model.AiGeneratorCallbackEvent
import com.caldebex.photon.ui.aigenerator.model.AiGeneratorSubmitEvent
import com.caldebex.photon.ui.aigenerator.model.pojo.AiCreativeItem
import com.caldebex.photon.ui.aigenerator.model.pojo.AiGeneratorCreativeDetail
import com.caldebex.photon.ui.aigenerator.model.pojo.AiGeneratorCreativeTag
import com.caldebex.photon.ui.aigenerator.model.pojo.AiGeneratorSubmitBean
import com.caldebex.photon.ui.aigenerator.model.pojo.AiGeneratorSubmitResp
import com.caldebex.photon.ui.aigenerator.model.pojo.AiGeneratorSubmitTag
import com.caldebex.photon.ui.aigenerator.model.pojo.AiGeneratorToolBean
import com.caldebex.photon.ui.aigenerator.model.pojo.AiGeneratorToolChannel
import com.caldebex.photon.ui.aigenerator.model.pojo.AiGeneratorToolRatio
import com.caldebex.photon.ui.aigenerator.model.pojo.AiGeneratorToolRecommend
import com.caldebex.photon.ui.aigenerator.model.pojo.AiGeneratorToolTheme
import com.caldebex.photon.ui.aigenerator.model.pojo.AiGeneratorToolType
import com.caldebex.photon.ui.aigenerator.viewmodel.AiGeneratorBadgeManager
import com.caldebex.photon.ui.aigenerator.viewmodel.AiGeneratorToolViewModel
import com.caldebex.photon.ui.aigenerator.viewmodel.SoftKeyBoardListener
import com.caldebex.photon.ui.config.ConfigManager
import com.caldebex.photon.ui.vip.VipManager
import com.caldebex.photon.utils.FastClickUtils
import com.caldebex.photon.utils.FormatUtils
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.PixgramUtils
import com.caldebex.photon.webview.WebViewActivity
import com.caldebex.photon.widget.BasePageAdapter
import com.caldebex.photon.widget.decoration.CommonDecoration1
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import kotlin.jvm.JvmStatic

/**
 * Implements the listener interfaces of the sample/history fragment, the keyboard watcher, the
 * theme chip adapter (delete taps) and the theme picker fragments (selection count changes), so
 * all those callbacks land on this activity.
 */
class AiGeneratorToolActivity : BaseMVVMActivity<AiGeneratorToolViewModel>(),
        AiSampleAndHistoryFragment.AiSampleHistoryListener,
        SoftKeyBoardListener.OnSoftKeyBoardChangeListener,
        AiGeneratorToolThemeAdapter.AiGeneratorToolThemeAdapterListener,
        AiSelectThemeFragment.AiSelectThemeListener {
    /**
     * Intent keys and launchers. initData only reads EXTRA_CONTENT and the nested EXTRA_BUNDLE
     * with its type, theme list, ratio and channel entries.
     */
    companion object {

        val EXTRA_CONTENT = "content"

        val EXTRA_BUNDLE = "bundle"

        val EXTRA_TYPE = "type"

        val EXTRA_THEME_LIST = "theme_list"

        val EXTRA_RATIO = "ratio"

        val EXTRA_CHANNEL = "channel"

        val EXTRA_PARENT_ID = "parent_id"

        val EXTRA_IMAGE_URL = "image_url"

        val EXTRA_THUMB_URL = "thumb_url"

        val EXTRA_IS_ONCE_MORE = "is_once_more"

        val EXTRA_CHANGE_TYPE = "change_type"

        val EXTRA_VARIATION_ID = "variation_id"

        val EXTRA_PARENT_WORK_TYPE = "parent_work_type"

        /**
         * Opens an empty form. No extras are set, so isOnceMore stays false and the picture count
         * starts at 2.
         */
        @JvmStatic
        fun launch(context: Context?) {
            val intent = Intent(context, AiGeneratorToolActivity::class.java)
            context?.startActivity(intent)
        }

        /**
         * Rebuilds the form from an existing creative detail. A missing type, or one with an empty
         * title, becomes a bare type with id "0". A type flagged random becomes id "random".
         * Either way, updateViewWithData matches it by id against the entries the view model
         * prepends to the server type list. A titled, non-random type is passed through unchanged
         * and matched by its own id.
         */
        @JvmStatic
        fun launchWithData(context: Context?, creativeDetail: AiGeneratorCreativeDetail?) {
            var type = creativeDetail?.pictureTypeInfo
            if (type == null || type.title.isNullOrEmpty()) {
                type = AiGeneratorToolType()
                type.id = "0"
            } else if (type.random) {
                type = AiGeneratorToolType()
                type.id = "random"
            }
            launchWithData(context, creativeDetail?.content,
                    type,
                    creativeDetail?.tagInfos,
                    creativeDetail?.pictureRatioInfo,
                    creativeDetail?.aiChannelInfo)
        }

        /**
         * The content travels as a plain string extra and everything else as parcelables inside
         * one Bundle under EXTRA_BUNDLE. Any non-empty content puts the new screen into "once
         * more" mode. With a null context the intent is built but never started.
         */
        @JvmStatic
        fun launchWithData(context: Context?,
                           content: String?,
                           type: AiGeneratorToolType?,
                           themeList: ArrayList<AiGeneratorCreativeTag>?,
                           ratio: AiGeneratorToolRatio?,
                           channel: AiGeneratorToolChannel?) {
            val intent = Intent(context, AiGeneratorToolActivity::class.java)
            intent.putExtra(EXTRA_CONTENT, content)
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_TYPE, type)
            bundle.putParcelableArrayList(EXTRA_THEME_LIST, themeList)
            bundle.putParcelable(EXTRA_RATIO, ratio)
            bundle.putParcelable(EXTRA_CHANNEL, channel)
            intent.putExtra(EXTRA_BUNDLE, bundle)
            context?.startActivity(intent)
        }
    }


    val TAG = "AiGeneratorToolActivity"

    /**
     * Soft limit on the prompt. The counter turns red above it, and submitToGeneratorCheck rejects
     * text longer than this after trimming and removing newlines. Typing beyond it is not blocked.
     */
    private val DESC_MAX_LENGTH = 500

    lateinit var mBinding: ActivityAiGeneratorToolBinding

    /**
     * Recent prompts loaded from disk by the view model. submitToGenerator replaces it with the
     * list returned by addAiHistory.
     */
    var historyList: List<AiGeneratorToolRecommend>? = null

    /**
     * Holds the first tool bean received. Later beans only overwrite its accountInfo and
     * aiChannels, so types, tags, ratios and demos stay as first loaded.
     */
    var generatorToolBean: AiGeneratorToolBean? = null

    var mTypeAdapter: AiGeneratorToolTypeAdapter? = null

    var mThemeAdapter: AiGeneratorToolThemeAdapter? = null

    var mRatioAdapter: AiGeneratorToolRatioAdapter? = null

    var selectTypeAdapter: AiSelectTypeAdapter? = null

    /**
     * Currently chosen image type. Its isSelected flag is kept in step with this reference
     * whenever the selection moves, so adapters can render from the flag alone.
     */
    var selectedType: AiGeneratorToolType? = null

    /**
     * Chosen themes, shared by reference with the theme chip adapter and every open
     * AiSelectThemeFragment. checkAndDealSelectThemeList keeps it non-empty, using a placeholder
     * entry with id "0" when nothing is chosen.
     */
    var selectedThemeList: ArrayList<AiGeneratorToolTheme>? = null

    var selectedRatio: AiGeneratorToolRatio? = null

    /**
     * Channel used for submission. updateCoinsAndChannel fills it only while it is null, so a
     * user's choice survives later reloads.
     */
    var selectedChannel: AiGeneratorToolChannel? = null

    /**
     * freeChannel and proChannel are the two entries of aiChannels, ordered so that freeChannel is
     * the one whose isNormalChannel() is true whenever the first entry is not.
     */
    var freeChannel: AiGeneratorToolChannel? = null

    var proChannel: AiGeneratorToolChannel? = null

    var softKeyBoardListener: SoftKeyBoardListener? = null

    var insufficientDialog: AiToolDialogFragment? = null

    /**
     * The samples tab fragment. The text watcher pushes every edit into it, and hiddenSampleView
     * detaches its listener.
     */
    var sampleFragment: AiSampleAndHistoryFragment? = null

    var animating: Boolean = false

    /**
     * True when the screen was opened with non-empty content. It sets the starting count to 1
     * instead of 2 and makes the initial channel follow extraChannel.
     */
    var isOnceMore: Boolean = false

    var extraContent: String? = null

    var extraType: AiGeneratorToolType? = null

    var extraThemeList: ArrayList<AiGeneratorCreativeTag>? = null

    var extraRatio: AiGeneratorToolRatio? = null

    var extraChannel: AiGeneratorToolChannel? = null

    var mAnimatorSet: AnimatorSet? = null

    /**
     * Latest coin balance from the view model or a CoinChangeEvent. updateCoinsAndChannel copies
     * its androidBalance into lastAiCreatorIntegral.
     */
    var digitalCoinBean: DigitalCoinBean? = null

    /**
     * selectNumList and mThemeFragments run parallel to recommendTags while the theme picker is
     * open. Index i holds the fragment for tag group i and how many of its children are selected,
     * which drives the tab badges.
     */
    val selectNumList = arrayListOf<Int>()

    val mThemeFragments = arrayListOf<AiSelectThemeFragment>()

    /**
     * True until the first tool bean arrives. It decides between a full populate and a
     * refresh-only update, and it gates the reloads in onResume and loginOk.
     */
    var isFirstLoadSuccess = true;

    override fun createViewModel(): AiGeneratorToolViewModel {
        return ViewModelProviders.of(this).get(AiGeneratorToolViewModel::class.java)
    }

    /**
     * The order matters. initView must run before initData, because updateSubmitNum parses
     * numTextView and the theme adapter needs its list. Observers must be registered before
     * loadToolData so the first result is not missed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityAiGeneratorToolBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initView()
        initObserver()
        initData()
    }

    /**
     * Reloads only after the first bean has arrived, so balances and queue times refresh when
     * returning from other screens such as the coin purchase page.
     */
    override fun onResume() {
        super.onResume()
        if (!isFirstLoadSuccess) {
            mViewModel?.loadToolData(false)
        }
        checkAndShowNewBadge()
    }

    fun initView() {
        mBinding.appbarLayout.backButton.setOnClickListener {
            if (FastClickUtils.safeClick()) {
                KeyboardUtils.hideSoftInput(this)
                finish()
            }
        }

        mBinding.appbarLayout.btnNftCoin?.setOnClickListener {
            gotoCoins()
        }

        mBinding.appbarLayout.btnGuide.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("extra_link_url", "https://www.app-guide.example/ai-creative-guide")
            startActivity(intent)
        }

        mBinding.appbarLayout.btnCreative.setOnClickListener {
            if (FastClickUtils.safeClick()) {
                gotoCreativeList()
            }
        }

        // Lets the single input field wrap over any number of lines instead of scrolling sideways.
        mBinding.inputDesc.setHorizontallyScrolling(false)
        mBinding.inputDesc.maxLines = Int.MAX_VALUE
        mBinding.inputDesc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Each edit updates the length counter, forwards the text to the samples tab, and
            // tints the clear button grey when empty or black otherwise.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val str = s.toString()
                updateTextLength(str.length)
                sampleFragment?.inputText = str
                if (str.isEmpty()) {
                    mBinding.inputClearBtn.setColorFilter(resources.getColor(R.color.color_a0a0a0))
                } else {
                    mBinding.inputClearBtn.setColorFilter(resources.getColor(R.color.black))
                }
            }

            // Any edit hides and clears a visible error tip. This includes a filter error set by
            // handleApiExp, so the user can retry after changing the text.
            override fun afterTextChanged(s: Editable) {
                hideErrorTipsView(true)
            }

        })
        // Returning false lets the editor's default handling of the action still run after the
        // keyboard is hidden.
        mBinding.inputDesc.setOnEditorActionListener { v, actionId, event ->
            LogUtils.e("setOnEditorActionListener actionId ===== ", actionId)
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideSoftInput()
            }
            false
        }
        // While a finger is down on the text field, the parent is told not to intercept touches,
        // so long text scrolls inside the field instead of moving the outer scroll view.
        // Interception is allowed again on ACTION_UP. Returning false leaves normal editing
        // untouched.
        mBinding.inputDesc.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when(v?.id){
                    R.id.input_desc -> {
                        v.parent.requestDisallowInterceptTouchEvent(true)
                        when (event?.action?.and(MotionEvent.ACTION_MASK)) {
                            MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
                return false
            }

        })


        // Setting the text to null also fires the watcher. The explicit updateTextLength(0) resets
        // the counter directly as well.
        mBinding.inputClearBtn.setOnClickListener {
            mBinding.inputDesc.text = null
            updateTextLength(0)
        }

        mBinding.imageTypeFaq.setOnClickListener {
            val title = getString(R.string.ai_image_type_faq_title)
            val content = getString(R.string.ai_image_type_faq_content)
            showTips(title, content)
        }


        /**
         * category & ratio init
         */
        mBinding.imageTypeFaq.setVisibility(View.GONE)
        // Horizontal row of image types. Tapping an item moves the selection flag through
        // updateSelectType.
        mBinding.imageTypeRecycleView.layoutManager = LinearLayoutManager(this)
        (mBinding.imageTypeRecycleView.layoutManager as LinearLayoutManager).orientation = LinearLayoutManager.HORIZONTAL
        mTypeAdapter = AiGeneratorToolTypeAdapter()
        mBinding.imageTypeRecycleView.adapter = mTypeAdapter
        mBinding.imageTypeRecycleView.addItemDecoration(CommonDecoration1(SizeUtils.dp2px(16f), SizeUtils.dp2px(10f)))
        mTypeAdapter?.setOnItemClickListener { adapter, view, position ->
            val replaceType = mTypeAdapter?.data?.get(position)
            updateSelectType(replaceType)
        }
        mBinding.imageTypeMore.setOnClickListener {
            showSelectTypeView()
        }

        mBinding.themeDetailFaq.setOnClickListener {
            val title = getString(R.string.ai_image_theme_faq_title)
            val content = getString(R.string.ai_image_theme_faq_content)
            showTips(title, content)
        }
        mBinding.themeDetailFaq.setVisibility(View.GONE)
        mBinding.themeDetailRecycleView.layoutManager = LinearLayoutManager(this)
        (mBinding.themeDetailRecycleView.layoutManager as LinearLayoutManager).orientation = LinearLayoutManager.HORIZONTAL
        // checkAndDealSelectThemeList must run before setNewData, so the adapter receives a
        // non-null list holding at least the placeholder.
        mThemeAdapter = AiGeneratorToolThemeAdapter()
        mThemeAdapter?.deleteListener = this
        checkAndDealSelectThemeList()
        mThemeAdapter?.setNewData(selectedThemeList)
        mBinding.themeDetailRecycleView.adapter = mThemeAdapter
        mBinding.themeDetailRecycleView.addItemDecoration(CommonDecoration1(SizeUtils.dp2px(6f), SizeUtils.dp2px(0f)))
        // Only the placeholder chip (id "0") opens the picker. Real chips report removals through
        // onDeleteViewClick instead.
        mThemeAdapter?.setOnItemClickListener { adapter, view, position ->
            val dataTheme = mThemeAdapter?.data?.get(position)
            if (dataTheme?.id.equals("0")) {
                showSelectThemeView()
            }
        }
        mBinding.themeDetailAdd.setOnClickListener {
            showSelectThemeView()
        }

        mBinding.imageRatioFaq.setOnClickListener {
            val title = getString(R.string.ai_image_ratio_faq_title)
            val content = getString(R.string.ai_image_ratio_faq_content)
            showTips(title, content)
        }
        mBinding.imageRatioFaq.setVisibility(View.GONE)
        mBinding.imageRatioRecycleView.layoutManager = LinearLayoutManager(this)
        (mBinding.imageRatioRecycleView.layoutManager as LinearLayoutManager).orientation = LinearLayoutManager.HORIZONTAL
        mRatioAdapter = AiGeneratorToolRatioAdapter()
        mBinding.imageRatioRecycleView.adapter = mRatioAdapter
        mBinding.imageRatioRecycleView.addItemDecoration(CommonDecoration1(SizeUtils.dp2px(16f), SizeUtils.dp2px(10f)))
        mRatioAdapter?.setOnItemClickListener { adapter, view, position ->
            selectedRatio?.isSelected = false
            // Single-choice ratio selection: the old item's flag is cleared and the tapped item's
            // flag is set before the whole list is redrawn.
            selectedRatio = mRatioAdapter?.data?.get(position)
            selectedRatio?.isSelected = true
            mRatioAdapter?.notifyDataSetChanged()
        }

        /**
         * category select dialog
         */
        mBinding.aiSelectTypeRecycleView.layoutManager = GridLayoutManager(this, 3)
        // Grid of three columns used inside the bottom sheet for picking a type.
        selectTypeAdapter = AiSelectTypeAdapter()
        mBinding.aiSelectTypeRecycleView.adapter = selectTypeAdapter
        mBinding.aiSelectTypeRecycleView.addItemDecoration(AiSelectSpaceItemDecoration(
                SizeUtils.dp2px(16f),
                SizeUtils.dp2px(12f),
                3, SizeUtils.dp2px(10f)))

        /**
         * channel tips
         */
        mBinding.imageChannelFaq.setOnClickListener {
            // The tip text is filled with the free gift count, the pro channel's per-picture cost
            // and the VIP gift count, all read from the latest bean and channel.
            val content = String.format(getString(R.string.ai_image_channel_faq_content),
                    generatorToolBean?.numberOfFreeGifts.toString(),
                    proChannel?.consumptionConfig?.numStr(),
                    generatorToolBean?.numberOfVipGifts)
            val title = getString(R.string.ai_image_channel_faq_title)
            showTips(title, content)
        }

        /**
         * channel
         */
        mBinding.channelFree.setOnClickListener {
            // Manual channel switch. Both container views and checkboxes are set from one source
            // so they never disagree, then the submit label is recomputed for the new channel.
            mBinding.channelPro.isSelected = false
            mBinding.channelFree.isSelected = true
            mBinding.freeCheckbox.isChecked = mBinding.channelFree.isSelected
            mBinding.proCheckbox.isChecked = mBinding.channelPro.isSelected
            selectedChannel = freeChannel
            updateSubmitBtnStr()
        }

        mBinding.channelPro.setOnClickListener {
            mBinding.channelFree.isSelected = false
            mBinding.channelPro.isSelected = true
            mBinding.freeCheckbox.isChecked = mBinding.channelFree.isSelected
            mBinding.proCheckbox.isChecked = mBinding.channelPro.isSelected
            selectedChannel = proChannel
            updateSubmitBtnStr()
        }

        // Free is shown as selected until updateCoinsAndChannel applies the real choice.
        mBinding.channelFree.isSelected = true
        mBinding.freeCheckbox.isChecked = mBinding.channelFree.isSelected
        mBinding.proCheckbox.isChecked = mBinding.channelPro.isSelected

        /**
         * buy nft coin
         */
        mBinding.btnBuyCoins.setOnClickListener {
            gotoCoins()
        }

        /**
         * submit
         */
        mBinding.btnSubmit.setOnClickListener {
            // Submits only when FastClickUtils.safeClick() returns true.
            if(FastClickUtils.safeClick()){
                submitToGeneratorCheck()
            }
        }

        // Count steppers. updateSubmitNum keeps the value between 1 and 4 by disabling the buttons
        // at the ends.
        mBinding.reduceNum.setOnClickListener {
            updateSubmitNum(-1)
        }
        mBinding.addNum.setOnClickListener {
            updateSubmitNum(1)
        }
    }

    fun initObserver() {
        // The keyboard watcher calls keyBoardShow and keyBoardHide, which swap the bottom panel
        // for the samples view.
        softKeyBoardListener = SoftKeyBoardListener(this)
        softKeyBoardListener?.onSoftKeyBoardChangeListener = this

        // The first emission builds the whole form. Later emissions only refresh account info and
        // channels, so the user's type, theme and ratio choices are kept.
        mViewModel?.generatorToolObserver?.observe(this, Observer<AiGeneratorToolBean> {
            if (isFirstLoadSuccess) {
                isFirstLoadSuccess = false
                updateViewWithData(it)
            } else {
                updateCoinsAndChannel(it)
            }
        })
        mViewModel?.coinInfoObserver?.observe(this, Observer<DigitalCoinBean> {
            digitalCoinBean = it
        })
        mViewModel?.loadHistoryObserver?.observe(this, Observer<List<AiGeneratorToolRecommend>> {
            historyList = it
        })
        // Load failures of the tool data itself: token problems go to the shared handler, and
        // anything else shows a dialog that cannot be cancelled and closes the screen on confirm,
        // since the form cannot work without this data.
        mViewModel?.toolDataThrowableObserver?.observe(this, Observer<Throwable> {
            if (it is TokenException || (it is ApiException && ResponseCode.isInValidToken(it.code))) {
                handleError(it)
            } else {
                AlertDialog.Builder(this).setMessage(R.string.general_no_network)
                        .setPositiveButton(R.string.user_banned_sure) { dialog, which ->
                            dialog.dismiss()
                            finish()
                        }
                        .setCancelable(false)
                        .show()
            }
        })
        mViewModel?.throwableObserver?.observe(this, Observer<Throwable?> {
            handleError(it!!)
        })

        mViewModel?.showLoadingDialog?.observe(this, Observer<Boolean> {
            if (it) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        })

        // Turns each created task into an AiCreativeItem and broadcasts the list. An item is
        // configured only when both the response entry and selectedRatio are non-null, otherwise a
        // blank item is still added. Several tasks open the creative list, exactly one opens its
        // detail page, and an empty list only posts the event.
        mViewModel?.submitObserver?.observe(this, Observer<List<AiGeneratorSubmitResp>> { it ->
            it?.let {
                val list = arrayListOf<AiCreativeItem>()
                it.forEach { item ->
                    var aiCreativeItem = AiCreativeItem()
                    item?.let {
                        selectedRatio?.let {
                            aiCreativeItem.configWithSubmitResp(item, selectedRatio!!, mBinding.inputDesc.text.toString())
                        }
                    }
                    list.add(aiCreativeItem)
                }
                EventBus.getDefault().post(AiGeneratorSubmitEvent(list))
                if (it.size > 1) {
                    gotoCreativeList()
                } else if (it.size == 1) {
                    AiCreativeDetailActivity.launch(this@AiGeneratorToolActivity, it[0]?.taskId!!, false);
                }
            }
        })
    }

    /**
     * 当登录成功之后回调（由子类进行实现）
     */
    override fun loginOk() {
        // Loads only when no bean has arrived yet, so a login after the data is shown does not
        // rebuild the form.
        if (isFirstLoadSuccess) {
            mViewModel?.loadToolData(true)
        }
    }

    /**
     * Reads the launch extras, then sets the starting count. updateSubmitNum(0) only refreshes the
     * stepper states: for "2" both buttons stay enabled, for "1" reduce is disabled. It skips the
     * submit label, which needs channel data that is not loaded yet.
     */
    fun initData() {
        extraContent = intent.getStringExtra(EXTRA_CONTENT)
        isOnceMore = !StringUtils.isEmpty(extraContent)
        val bundle = intent.getBundleExtra(EXTRA_BUNDLE)
        if (bundle != null) {
            extraType = bundle.getParcelable(EXTRA_TYPE)
            extraThemeList = bundle.getParcelableArrayList(EXTRA_THEME_LIST)
            extraRatio = bundle.getParcelable(EXTRA_RATIO)
            extraChannel = bundle.getParcelable(EXTRA_CHANNEL)
        }
        if (isOnceMore) {
            mBinding.numTextView.text = "1"
        } else {
            mBinding.numTextView.text = "2"
        }
        updateSubmitNum(0)
        mViewModel?.loadToolData(true)
        mViewModel?.loadHistoryFromDisk()
    }


    /**
     * Fills the form from the first bean. The bean is kept as generatorToolBean, the launch text
     * is applied, then types, themes and ratios are selected, preferring the launch extras and
     * falling back to defaults. Coins and channels are handled last.
     */
    fun updateViewWithData(toolBean: AiGeneratorToolBean?) {
        if (toolBean != null) {
            generatorToolBean = toolBean

            setInputText(extraContent)

            if (toolBean.recommendPictureTypes != null) {
                // When the server list is non-empty and does not already start with id "0", a
                // default type and a random type are prepended, and the random type becomes the
                // selection. Example: server [A, B] becomes [default, random, A, B] with random
                // selected.
                if (toolBean.recommendPictureTypes?.size!! > 0 && toolBean.recommendPictureTypes?.get(0)?.id != "0") {
                    selectedType = mViewModel?.randomType(true)!!
                    var defaultType = mViewModel?.defaultType(false)
                    toolBean.recommendPictureTypes = mutableListOf(defaultType!!, selectedType!!).also {
                        it.addAll(toolBean.recommendPictureTypes!!)
                    }.toList()
                }
                // A launch type with a matching id takes over the selection. This is how "0" and
                // "random" from launchWithData find the prepended entries.
                extraType?.let {
                    loop@ for (recommend in toolBean.recommendPictureTypes!!) {
                        if (it.id == recommend.id) {
                            selectedType?.isSelected = false
                            recommend.isSelected = true
                            selectedType = recommend
                            break@loop
                        }
                    }
                }
                mTypeAdapter?.setNewData(toolBean.recommendPictureTypes)
            }
            // Each launch theme is matched by both its group id (typeId against the group's id)
            // and its tag id against the child's id. Matching server children are appended to the
            // selected list, and the placeholder is then dropped if anything was added.
            if (toolBean.recommendTags != null && extraThemeList != null) {
                extraThemeList?.let {
                    toolBean.recommendTags?.forEach { tagsBean ->
                        tagsBean.children?.forEach { childrenBean ->
                            extraThemeList?.forEach { theme ->
                                if (theme.typeId.equals(tagsBean.id) && theme.tagId.equals(childrenBean.id)) {
                                    selectedThemeList?.add(childrenBean)
                                }
                            }
                        }
                    }
                }
                checkAndDealSelectThemeList()
                mThemeAdapter?.notifyDataSetChanged()
            }
            // Uses the launch ratio when its id matches one of the server ratios, otherwise the
            // first ratio. An empty ratio list leaves selectedRatio null.
            if (toolBean.pictureRatios != null) {
                if (toolBean.pictureRatios!!.size > 0) {
                    extraRatio?.let {
                        toolBean.pictureRatios!!.forEach { recommend ->
                            if (it.id == recommend.id) {
                                selectedRatio = recommend
                                selectedRatio?.setSelected(true)
                            }
                        }
                    }
                    if (selectedRatio == null) {
                        selectedRatio = toolBean.pictureRatios!![0]
                        selectedRatio?.setSelected(true)
                    }
                }
                mRatioAdapter?.setNewData(toolBean.pictureRatios)
            }

            updateCoinsAndChannel(toolBean)

            checkAndShowNewBadge()
        }
    }

    /**
     * Copies account info and channels from the incoming bean into the kept bean, overwrites the
     * coin balance with the latest digitalCoinBean value, and refreshes the coin title. Channel
     * views are only updated when there are exactly two channels and account info is present.
     */
    fun updateCoinsAndChannel(toolBean: AiGeneratorToolBean?) {
        toolBean?.let {
            generatorToolBean?.accountInfo = it.accountInfo
            generatorToolBean?.aiChannels = it.aiChannels

            generatorToolBean?.accountInfo?.lastAiCreatorIntegral = digitalCoinBean?.androidBalance!!

            setCoinText()

            if (generatorToolBean?.aiChannels != null &&
                    generatorToolBean?.aiChannels?.size == 2 &&
                    generatorToolBean?.accountInfo != null) {
                freeChannel = generatorToolBean?.aiChannels?.get(0)
                proChannel = generatorToolBean?.aiChannels?.get(1)

                // Swaps the pair when the first channel is not the normal one, so freeChannel
                // always ends up being the normal channel if either is.
                if (!freeChannel!!.isNormalChannel()) {
                    freeChannel = proChannel
                    proChannel = generatorToolBean?.aiChannels?.get(0)
                }

                // Green "none" label shown for the pro queue when its backlog number is zero.
                val styleSpan = SpannableStringBuilder(getString(R.string.ai_time_none))
                styleSpan.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_2dc458)),
                        0,
                        getString(R.string.ai_time_none).length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )

                // VIP users see an unlimited label for the free channel. Everyone else sees their
                // remaining free uses.
                if (VipManager.getInstance(this).checkVipstatus()) {
                    mBinding.channelFreeCount?.text = getString(R.string.ai_generator_free_channel_unlimited)
                } else {
                    mBinding.channelFreeCount?.run {
                        text = String.format(
                                getString(R.string.ai_channel_free_num_desc),
                                generatorToolBean?.accountInfo?.lastFreeTimes.toString()
                        )
                    }
                }

                // Forces the free channel's backlog to be strictly longer than the pro channel's.
                // Example: free 30000 and pro 90000 become free 150000 (pro plus 1000 * 60). This
                // changes the channel object itself.
                if (freeChannel?.timeInBacklog!! <= proChannel?.timeInBacklog!!) {
                    freeChannel?.timeInBacklog = proChannel?.timeInBacklog!! + 1000 * 60
                }
                // Color for the free queue time: code 0 from timeInBackTextColor is green, 1 is
                // orange, and any other value keeps red.
                var textColor = resources.getColor(R.color.color_ff4343)
                if (freeChannel!!.timeInBackTextColor() == 0) {
                    textColor = resources.getColor(R.color.color_2dc458)
                } else if (freeChannel!!.timeInBackTextColor() == 1) {
                    textColor = resources.getColor(R.color.color_ff9c30)
                }
                // Past the queue TTL, the TTL number is shown with a trailing "+" instead of the
                // backlog estimate.
                if (freeChannel!!.isOverRequestQueueTtl()) {
                    mBinding.channelFreeTime?.run {
                        text = updateCountAndTime("预计排队 ", freeChannel!!.requestQueueTtlNum().toString() + getString(R.string.ai_time) + "+", textColor)
                    }
                } else {
                    mBinding.channelFreeTime?.run {
                        text = updateCountAndTime("预计排队 ", freeChannel!!.timeInBacklogNum().toString() + getString(R.string.ai_time), textColor)
                    }
                }

                // The pro label shows remaining VIP uses when there are any, otherwise the coin
                // cost per picture.
                if (generatorToolBean?.accountInfo != null && (generatorToolBean?.accountInfo?.hasVipTimes()!!)) {
                    mBinding.channelProCount?.run {
                        text = String.format(
                                getString(R.string.ai_channel_pro_num_desc),
                                generatorToolBean?.accountInfo?.lastVipTimes.toString()
                        )
                    }
                } else {
                    mBinding.channelProCount?.text = String.format(getString(R.string.ai_channel_pro_coin_desc), proChannel!!.consumptionConfig!!.numStr())
                }

                // The pro queue is never red: any positive color code shows orange and zero shows
                // green.
                val textColorPro = if (proChannel!!.timeInBackTextColor() > 0) {
                    resources.getColor(R.color.color_ff9c30)
                } else {
                    resources.getColor(R.color.color_2dc458)
                }
                if (proChannel!!.timeInBacklogNum() > 0) {
                    if (proChannel!!.isOverRequestQueueTtl()) {
                        mBinding.channelProTime?.run {
                            text = updateCountAndTime("预计排队 ", proChannel!!.requestQueueTtlNum().toString() + getString(R.string.ai_time) + "+", textColorPro)
                        }
                    } else {
                        mBinding.channelProTime?.run {
                            text = updateCountAndTime("预计排队 ", proChannel!!.timeInBacklogNum().toString() + getString(R.string.ai_time), textColorPro)
                        }
                    }
                } else {
                    mBinding.channelProTime?.run {
                        text = styleSpan
                    }
                }

                // Picks the channel only once. In once-more mode it follows the kind of the launch
                // channel and defaults to free. Otherwise pro is chosen when VIP uses remain or
                // the balance covers one pro picture. Example: 0 VIP uses, balance 500, cost 1000,
                // so free is chosen.
                if (selectedChannel == null) {
                    if (isOnceMore) {
                        selectedChannel = if (extraChannel != null) {
                            if (extraChannel == null || extraChannel!!.isNormalChannel()) {
                                freeChannel
                            } else {
                                proChannel
                            }
                        } else {
                            freeChannel
                        }
                    } else {
                        selectedChannel = if (((generatorToolBean?.accountInfo?.lastVipTimes) ?: 0) <= 0) {
                            if (((generatorToolBean?.accountInfo?.lastAiCreatorIntegral) ?: 0) <
                                    proChannel?.consumptionConfig?.num ?: 0) {
                                freeChannel
                            } else {
                                proChannel
                            }
                        } else {
                            proChannel
                        }
                    }
                }

                // Views are derived from selectedChannel, so the checkboxes match whatever was
                // kept or chosen above.
                mBinding.channelFree.isSelected = selectedChannel != null && selectedChannel!!.isNormalChannel()
                mBinding.channelPro.isSelected = selectedChannel != null && !selectedChannel!!.isNormalChannel()
                mBinding.freeCheckbox.isChecked = mBinding.channelFree.isSelected
                mBinding.proCheckbox.isChecked = mBinding.channelPro.isSelected
                updateSubmitBtnStr()
            }
        }
    }

    /**
     * Shows the raw character count. It turns red only above DESC_MAX_LENGTH, so exactly 500 stays
     * grey.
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
     * Colors only the trailing desc part. Example: a 5-character countStr and "12m" give a
     * 8-character string, with the color spanning indices 5 to 8.
     */
    fun updateCountAndTime(countStr: String, desc: String, color: Int): SpannableStringBuilder {
        var str = countStr + desc
        val styleSpan = SpannableStringBuilder(str)
        styleSpan.setSpan(ForegroundColorSpan(color),
                str.length - desc.length,
                str.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return styleSpan
    }


    /**
     * Builds the second line of the submit button from the channel, the count and the remaining
     * VIP uses. Example: a pro channel, count 3 and 1 VIP use remaining give the mixed label with
     * "1" and the coin text for 2 pictures. With 0 VIP uses the coin text covers all 3. The free
     * channel always uses the free label.
     */
    fun updateSubmitBtnStr() {
        val str = mBinding.numTextView.text.toString()
        val intStr = str.toInt()
        var btnStr = ""
        if (selectedChannel != null && selectedChannel!!.isNormalChannel()) {
            btnStr = String.format(getString(R.string.ai_generator_tool_free_num_pay), str)
        } else if (generatorToolBean?.accountInfo?.lastVipTimes!! >= intStr) {
            btnStr = String.format(getString(R.string.ai_generator_tool_pro_num_pay), str)
        } else if (generatorToolBean?.accountInfo?.lastVipTimes!! > 0) {
            val count = intStr - generatorToolBean?.accountInfo?.lastVipTimes!!
            btnStr = String.format(
                    getString(R.string.ai_generator_tool_pro_num_coins_pay),
                    generatorToolBean?.accountInfo?.lastVipTimes.toString(),
                    selectedChannel?.consumptionConfig?.numStr(count)
            )
        } else {
            btnStr = String.format(
                    getString(R.string.ai_generator_tool_coin_pay),
                    selectedChannel?.consumptionConfig?.numStr(intStr)
            )
        }
        // The cost line goes on a new line, and only that part is styled smaller (12sp),
        // semi-transparent dark and non-bold, so the main submit label keeps the button's own
        // style.
        val tagStr = "\n$btnStr"
        val payStr = getString(R.string.ai_generator_submit_btn) + tagStr
        val styleSpan = SpannableStringBuilder(payStr)
        styleSpan.setSpan(AbsoluteSizeSpan(SizeUtils.sp2px(12f)),
                payStr.length - btnStr.length,
                payStr.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        styleSpan.setSpan(ForegroundColorSpan(Color.parseColor("#991E1E1E")),
                payStr.length - btnStr.length,
                payStr.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        val styleSpanNormal = StyleSpan(Typeface.NORMAL)
        styleSpan.setSpan(styleSpanNormal,
                payStr.length - btnStr.length,
                payStr.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        mBinding.btnSubmit.text = styleSpan
    }

    /**
     * The row adapter and the picker grid share the same data list, so moving the flag once is
     * enough. Only the visible adapter is redrawn here, and the picker's confirm or cancel button
     * redraws the row afterwards.
     */
    fun updateSelectType(replaceType: AiGeneratorToolType?) {
        replaceType?.let {
            selectedType?.isSelected = false
            selectedType = replaceType
            selectedType?.isSelected = true
            if (mBinding.typeSelectView.visibility == View.VISIBLE) {
                selectTypeAdapter?.notifyDataSetChanged()
            } else {
                mTypeAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Parses the displayed count and adds the step. The reduce button is enabled above 1 and the
     * add button below 4, so taps keep the count between 1 and 4. Example: 3 + 1 = 4 disables add.
     * A step of 0 only refreshes the buttons and skips the label.
     */
    fun updateSubmitNum(add: Int) {
        var num: Int = mBinding.numTextView.text.toString().toInt()
        num += add
        mBinding.numTextView.text = num.toString()
        mBinding.reduceNum.isEnabled = num > 1
        mBinding.addNum.isEnabled = num < 4
        mBinding.reduceNum.background = resources.getDrawable(if (mBinding.reduceNum.isEnabled) R.drawable.ai_tool_reduce_normal else R.drawable.ai_tool_reduce_disable)
        mBinding.addNum.background = resources.getDrawable(if (mBinding.addNum.isEnabled) R.drawable.ai_tool_add_normal else R.drawable.ai_tool_add_disable)
        if (add != 0) {
            updateSubmitBtnStr()
        }
    }


    /**
     * Shows the badge on the creative button while the badge manager reports new creations.
     */
    fun checkAndShowNewBadge() {
        mBinding.appbarLayout.btnCreativeBadge.visibility = if (AiGeneratorBadgeManager.hasNewCreative()) View.VISIBLE else View.GONE
    }

    /**
     * Built again every time the keyboard opens. Nothing is shown when there is neither history
     * nor demo data. History, when present, is the first tab and the samples are the last tab. The
     * sample description and change button are hidden when history exists, because the history tab
     * is shown first.
     */
    fun showSampleView() {
        if (historyList.isNullOrEmpty() && (generatorToolBean?.recommendDemos.isNullOrEmpty())) {
            return
        }
        scrollToTop()
        mBinding.aiSampleView.visibility = View.VISIBLE
        var fragments = arrayListOf<Fragment>()
        var titles = arrayListOf<String>()
        if (!historyList.isNullOrEmpty()) {
            titles.add(getString(R.string.ai_image_history_title))
            val fragment = AiSampleAndHistoryFragment()
            fragment.textList = historyList
            fragment.inputText = mBinding.inputDesc.text.toString()
            fragment.listener = this
            fragments.add(fragment)

            mBinding.sampleViewContainer.sampleDescContainerIcon.visibility = View.GONE
            mBinding.sampleViewContainer.sampleDescContainerDesc.visibility = View.GONE
            mBinding.sampleViewContainer.sampleChangeBtn.visibility = View.GONE
        }

        if (generatorToolBean?.recommendDemos != null && !generatorToolBean?.recommendDemos!!.isEmpty()) {
            titles.add(getString(R.string.ai_image_sample_title))
            sampleFragment = AiSampleAndHistoryFragment()
            // The first batch comes from changeSampleData with the extra true argument. The change
            // button later asks for another batch without it and swaps it into the samples tab.
            sampleFragment!!.textList = mViewModel?.changeSampleData(generatorToolBean?.recommendDemos!!, true)
            sampleFragment!!.inputText = mBinding.inputDesc.text.toString()
            sampleFragment!!.listener = this
            fragments.add(sampleFragment!!)
        }

        // Keeps every tab alive so switching tabs does not recreate the fragments.
        mBinding.sampleViewContainer.aiSampleViewPager.offscreenPageLimit = titles.size
        val adapter = BasePageAdapter(supportFragmentManager, fragments, titles)
        mBinding.sampleViewContainer.aiSampleViewPager.adapter = adapter
        mBinding.sampleViewContainer.aiSampleTabLayout.setBaseTextSize(16f)
        mBinding.sampleViewContainer.aiSampleTabLayout.setViewPager(mBinding.sampleViewContainer.aiSampleViewPager)
        // With a single tab the indicator is hidden by giving it zero height.
        if (titles.size == 1){
            mBinding.sampleViewContainer.aiSampleTabLayout.setIndicatorHeight(0f)
        }
        mBinding.sampleViewContainer.aiSampleTabLayout.currentTab = 0

        mBinding.sampleViewContainer.sampleChangeBtn.setOnClickListener {
            sampleFragment?.updateTextList(mViewModel?.changeSampleData(generatorToolBean?.recommendDemos!!))
        }

        mBinding.sampleViewContainer.aiSampleViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // The change button is shown only on the last tab, which is the samples tab whenever
            // demos exist.
            override fun onPageSelected(position: Int) {
                mBinding.sampleViewContainer.sampleChangeBtn.visibility =
                        if (position == titles.size - 1) View.VISIBLE else View.GONE
            }
        })
    }

    /**
     * Clearing the listener stops sample taps from replacing the text after the panel is closed.
     * The tab is reset to the first one for the next opening.
     */
    fun hiddenSampleView() {
        mBinding.aiSampleView.visibility = View.GONE
        mBinding.sampleViewContainer.aiSampleTabLayout.currentTab = 0
        sampleFragment?.listener = null
    }

    /**
     * Slides the sheet up from one full height below its position, or down by one height, over 200
     * ms. Opening also scrolls the form to the top. Visibility is switched before the animation
     * starts.
     */
    fun showOrHiddenSelectView(show: Boolean) {
        val animation = if (show) {
            val showAnimation = TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
            scrollToTop()
            showAnimation
        } else {
            TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        }
        animation.duration = 200;
        mBinding.typeSelectView.visibility = if (show) View.VISIBLE else View.GONE
        mBinding.typeSelectView.startAnimation(animation)
    }


    /**
     * Asks for a password of 8 to 32 characters with masked input. On input, the MD5 digest of the
     * text joined to itself is passed to submitToGenerator. The keyboard request is posted so it
     * runs after the dialog's field is attached.
     */
    private fun showPasswordDialog(inputDesc: String) {
        val dialog: MaterialDialog = MaterialDialog.Builder(this@AiGeneratorToolActivity)
                .title(R.string.digital_order_validate_password_title)
                .content(getString(R.string.digital_order_validate_password_content))
                .titleGravity(GravityEnum.CENTER)
                .inputRange(8, 32)
                .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .input(R.string.logout_input_password_hint, 0, false, MaterialDialog.InputCallback { dialog, input ->
                    dialog.cancel()
                    // The digest is taken over the typed text concatenated with itself, and this
                    // digest is the value sent as the password.
                    val pwdMd5 = EncryptUtils.encryptMD5ToString(input.toString() + input)
                    submitToGenerator(inputDesc, pwdMd5)
                })
                .canceledOnTouchOutside(false)
                .positiveText(R.string.general_confirm)
                .negativeText(R.string.general_cancel)
                .onNegative(object : MaterialDialog.SingleButtonCallback {
                    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                        dialog.cancel()
                    }
                })
                .build()
        PixgramUtils.setDialogAllCaps(dialog)
        dialog.show()
        dialog.inputEditText?.post { KeyboardUtils.showSoftInput(dialog.inputEditText!!) }
    }


    /**
     * One dialog fragment is created lazily and reused. Type 0 means free uses are exhausted for a
     * non-VIP user, 1 means coins are short for a non-VIP user, and 2 means coins are short for a
     * VIP user.
     */
    fun showInsufficientDialog(type: Int) {
        if (insufficientDialog == null) {
            insufficientDialog = AiToolDialogFragment()
        }
        insufficientDialog?.show(supportFragmentManager, type)
    }

    /**
     * Runs the checks in order: text, then free quota, then pro coins, then the optional password.
     * It stops at the first failure. The text is trimmed and stripped of newlines, and this
     * cleaned text is what gets submitted.
     */
    fun submitToGeneratorCheck() {
        hideSoftInput()
        var inputDesc = mBinding.inputDesc.text?.toString()?.trim()?.replace("\n", "")
        if (inputDesc.isNullOrEmpty()) {
            showErrorTipsView(getString(R.string.ai_text_tips_empty))
        } else if (inputDesc.length > DESC_MAX_LENGTH) {
            showErrorTipsView(getString(R.string.ai_text_tips_limit))
        }
        // This also stops on an error tip already showing from the server filter (code 603), which
        // stays until the text is edited.
        if (isShowingErrTipsView()) {
            PixbeToastUtils.showShort(mBinding.tvErrTips.text.toString())
            mBinding.scrollView.scrollTo(0, 0)
            return
        }
        // Free channel: a non-VIP user with fewer free uses than the requested count is stopped.
        // VIP users pass this check regardless.
        val curNum = mBinding.numTextView.text.toString().toInt()
        if (selectedChannel != null && selectedChannel!!.isNormalChannel() && generatorToolBean?.accountInfo!!.lastFreeTimes < curNum) {
            if (!VipManager.getInstance(this).checkVipstatus()) {
                showInsufficientDialog(0)
                return
            }
        }
        if (selectedChannel != null && !selectedChannel!!.isNormalChannel()) {
            // Pro channel: only pictures not covered by VIP uses cost coins. Example: count 3, 1
            // VIP use and cost 100 need 200, and a balance of 150 opens the insufficient dialog.
            if (generatorToolBean?.accountInfo!!.lastVipTimes < curNum) {
                val coinsNum = generatorToolBean?.accountInfo?.lastAiCreatorIntegral
                val needNum = (curNum - generatorToolBean?.accountInfo!!.lastVipTimes) * selectedChannel!!.consumptionConfig?.num!!
                if (coinsNum!! < needNum) {
                    if (!VipManager.getInstance(this).checkVipstatus()) {
                        showInsufficientDialog(1)
                    } else {
                        showInsufficientDialog(2)
                    }
                    return
                }
            }
        }
        // A password is asked only when coins will actually be spent (pro channel beyond VIP uses)
        // and the view model says the balance requires one.
        if (selectedChannel != null && !selectedChannel!!.isNormalChannel() && generatorToolBean?.accountInfo!!.lastVipTimes < curNum) {
            if (mViewModel != null && mViewModel!!.checkShowInputPassword(digitalCoinBean)) {
                showPasswordDialog(inputDesc!!)
                return
            }
            submitToGenerator(inputDesc!!)
        } else {
            submitToGenerator(inputDesc!!)
        }
    }

    /**
     * Adds the prompt to history first, then builds the request. A type id of "0" sends no type.
     * The "random" type is resolved to a real type id at this moment.
     */
    fun submitToGenerator(inputDesc: String, pwd: String? = null) {
        historyList = mViewModel?.addAiHistory(historyList!!, inputDesc)
        val submitBean = AiGeneratorSubmitBean()
        submitBean.content = inputDesc
        if (selectedType?.id != "0") {
            submitBean.pictureTypeId = if (selectedType?.id == "random") {
                mViewModel?.randomImageType(generatorToolBean?.recommendPictureTypes!!)
            } else {
                selectedType?.id
            }
        }
        // Tags are sent as (superId, id) pairs, and only when the list does not start with the
        // placeholder.
        if (selectedThemeList != null && selectedThemeList!!.size > 0 && !selectedThemeList!![0]?.id.equals("0")) {
            val tags = arrayListOf<AiGeneratorSubmitTag>()
            selectedThemeList?.forEach {
                tags.add(AiGeneratorSubmitTag(it.superId, it.id))
            }
            submitBean.tags = tags
        }
        submitBean.pictureRatioId = selectedRatio?.id
        submitBean.aiChannelType = selectedChannel?.type
        // An empty or null password leaves the field unset.
        if (pwd != null && pwd.length > 0) {
            submitBean.password = pwd
        }
        submitBean.num = mBinding.numTextView.text.toString().toInt()
        mViewModel?.submitAiGenerator(submitBean)
    }

    /**
     * Handles the AI generator specific error codes, other codes go to the default handling.
     */
    override fun handleApiExp(apiException: ApiException) {
        // Code 603 carries the blocked wording in its message. The part before the first comma is
        // put into the filter tip, shown inline above the form and as a toast. This tip then also
        // blocks the next submit attempt until the text is edited.
        when (apiException.code) {
            "607" -> {
                PixbeToastUtils.showShort(getString(R.string.string_ai_solitaire_block_in_current_queue))
            }
            "605" -> {
                // Fixed literal toast text for code 605.
                PixbeToastUtils.showShort("剩余免费创作次数不足")
            }
            "603" -> {
                val errTips = apiException.msg?.split(",")
                val finalStr = String.format(
                        getString(R.string.ai_text_tips_filter),
                        errTips?.get(0))
                showErrorTipsView(finalStr)
                scrollToTop()
                PixbeToastUtils.showShort(finalStr)
            }
            else -> super.handleApiExp(apiException)
        }
    }

    /**
     * While typing, the bottom panel makes room for the sample and history suggestions.
     */
    override fun keyBoardShow(height: Int) {
        mBinding.aiBottomFunctionContainer.visibility = View.GONE
        showSampleView()
    }

    /**
     * The bottom panel comes back 50 ms after the keyboard closes, not at once.
     */
    override fun keyBoardHide(height: Int) {
        hiddenSampleView()
        mBinding.aiBottomFunctionContainer.postDelayed(
                Runnable { mBinding.aiBottomFunctionContainer.visibility = View.VISIBLE }, 50)
    }

    fun showTips(title: String, content: String) {
        CommonFaqFragment.show(supportFragmentManager,
                title,
                content,
                resources.getDrawable(R.drawable.ai_tool_tip_icon)
        )
    }

    /**
     * Returns only when the row adapter holds an empty list. The grid is given the same list the
     * row uses, so selection flags are shared. The type selected before opening is remembered for
     * cancel.
     */
    fun showSelectTypeView() {
        if (mTypeAdapter?.data != null && mTypeAdapter?.data?.size == 0) {
            return
        }
        val selectTypeTitle = getString(R.string.ai_image_type_title)
        val selectTypeDesc = getString(R.string.ai_image_type_desc)
        mBinding.aiSelectTypeRecycleView.visibility = View.VISIBLE
        mBinding.aiSelectThemeContainer.visibility = View.GONE
        showOrHiddenSelectView(true)
        mBinding.selectTitleView.selectTitle.text = selectTypeTitle
        mBinding.selectTitleView.selectDesc.text = selectTypeDesc
        selectTypeAdapter?.setNewData(mTypeAdapter?.data)

        val beforeIdStr = selectedType?.id

        selectTypeAdapter?.setOnItemClickListener { adapter, view, position ->
            val replaceType = selectTypeAdapter?.data?.get(position)
            updateSelectType(replaceType)
        }
        // An empty click listener makes the sheet clickable, so taps on its blank areas are
        // consumed instead of reaching the form behind it.
        mBinding.typeSelectView.setOnClickListener {/*空方法*/ }
        // Confirm keeps the new selection and only redraws the row.
        mBinding.selectConfirmBtn.setOnClickListener {
            mTypeAdapter?.notifyDataSetChanged()
            showOrHiddenSelectView(false)
        }
        // Cancel restores the flags by matching the remembered id, so the selection is back to
        // what it was when the sheet opened.
        mBinding.selectCancelBtn.setOnClickListener {
            selectTypeAdapter?.data?.forEach {
                if (it.id == beforeIdStr) {
                    it.isSelected = true
                    selectedType = it
                } else {
                    it.isSelected = false
                }
            }
            mTypeAdapter?.notifyDataSetChanged()
            showOrHiddenSelectView(false)
        }
    }

    /**
     * After a chip is removed the list is normalized. When it became empty,
     * checkAndDealSelectThemeList replaces it with a new list holding the placeholder, so the
     * adapter must be given that new list rather than just notified.
     */
    override fun onDeleteViewClick(item: AiGeneratorToolTheme?) {
        selectedThemeList?.remove(item)
        if (selectedThemeList != null && selectedThemeList!!.size == 0) {
            checkAndDealSelectThemeList()
            mThemeAdapter?.setNewData(selectedThemeList)
        } else {
            checkAndDealSelectThemeList()
            mThemeAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Does nothing before data has loaded, when there are no tag groups, or when the selected list
     * is null.
     */
    fun showSelectThemeView() {
        if (generatorToolBean == null ||
                (generatorToolBean?.recommendTags != null && generatorToolBean?.recommendTags!!.size == 0) ||
                selectedThemeList == null) {
            return
        }
        mBinding.aiSelectThemeContainer.visibility = View.VISIBLE
        mBinding.aiSelectTypeRecycleView.visibility = View.GONE
        showOrHiddenSelectView(true)
        mBinding.selectTitleView.selectTitle.text = getString(R.string.ai_image_theme_title)
        mBinding.selectTitleView.selectDesc.text = getString(R.string.ai_image_theme_desc)

        // Snapshot of the ids selected on opening. Cancel rebuilds the selection from it.
        val startSelectIdList = arrayListOf<String>()
        selectedThemeList?.forEach { startSelectIdList.add(it.id!!) }
        val titlesList = arrayListOf<String>()


        // Builds one picker page per tag group, each editing the shared selectedThemeList
        // directly. The starting count of selected children per group seeds the tab badges.
        mThemeFragments.clear()
        selectNumList.clear()
        generatorToolBean?.recommendTags?.forEach {
            it.title?.let {
                titlesList.add(it)
            }
            val fragment = AiSelectThemeFragment()
            fragment.childrenList = it.children
            fragment.selectList = selectedThemeList
            fragment.themeListener = this
            mThemeFragments.add(fragment)
            var selectNum: Int = 0
            it.children?.forEach { childrenBean ->
                if (startSelectIdList.contains(childrenBean.id)) {
                    selectNum++
                }
            }
            selectNumList.add(selectNum)
        }
        generatorToolBean?.recommendTags?.let {
            mBinding.aiSelectThemeViewPager.offscreenPageLimit = it.size
            val adapter = BasePageAdapter(supportFragmentManager, mThemeFragments, titlesList)
            mBinding.aiSelectThemeViewPager.adapter = adapter
            mBinding.selectThemeTopTab.setBaseTextSize(16f)
            mBinding.selectThemeTopTab.setViewPager(mBinding.aiSelectThemeViewPager)
            mBinding.selectThemeTopTab.setCurrentTab(0)
        }
        selectNumList.forEachIndexed { index, it ->
            if (it > 0) {
                mBinding.selectThemeTopTab.showMsg(index, it!!, 1)
            }
        }

        mBinding.typeSelectView.setOnClickListener {/*空方法*/ }
        // Confirm keeps what the pages changed in the shared list, removes the placeholder if
        // needed, resets the tab after 200 ms, and detaches and drops the pages so late callbacks
        // find no index.
        mBinding.selectConfirmBtn.setOnClickListener {
            checkAndDealSelectThemeList()
            mThemeAdapter?.setNewData(selectedThemeList)
            mThemeAdapter?.notifyDataSetChanged()
            mBinding.selectThemeTopTab.postDelayed(Runnable { mBinding.selectThemeTopTab.setCurrentTab(0) }, 200)
            showOrHiddenSelectView(false)
            mThemeFragments.forEach {
                it.themeListener = null
            }
            mThemeFragments.clear()
        }

        // Created once per opening. Cancel fills it with every child whose id was in the snapshot,
        // clears the flag on all others, and makes it the new selected list.
        val resartSelectList = arrayListOf<AiGeneratorToolTheme>()
        mBinding.selectCancelBtn.setOnClickListener {
            generatorToolBean?.recommendTags?.forEach {
                it.children?.forEach { childrenBean ->
                    if (startSelectIdList.contains(childrenBean.id)) {
                        childrenBean.isSelected = true
                        resartSelectList.add(childrenBean)
                    } else {
                        childrenBean.isSelected = false
                    }
                }
            }
            selectedThemeList = resartSelectList
            checkAndDealSelectThemeList()
            mThemeAdapter?.setNewData(selectedThemeList)
            mThemeAdapter?.notifyDataSetChanged()
            mBinding.selectThemeTopTab.postDelayed(Runnable { mBinding.selectThemeTopTab.setCurrentTab(0) }, 200)
            showOrHiddenSelectView(false)
            mThemeFragments.forEach {
                it.themeListener = null
            }
            mThemeFragments.clear()
        }
    }

    /**
     * Applies a +1 or -1 change to the page's badge count. Pages no longer in the list, such as
     * after confirm or cancel, are ignored. Example: count 1 with change -1 gives 0 and hides the
     * badge.
     */
    override fun themeSelectedChange(change: Int, fragment: AiSelectThemeFragment?) {
        val i: Int = mThemeFragments.indexOf(fragment)
        if (i >= 0) {
            selectNumList[i] = selectNumList[i] + change
            if (selectNumList[i] > 0) {
                mBinding.selectThemeTopTab.showMsg(i, selectNumList[i]!!, 1)
            } else {
                mBinding.selectThemeTopTab.hideMsg(i)
            }
        }
    }

    /**
     * Clearing focus before hiding the keyboard keeps the field from reopening it.
     */
    fun hideSoftInput() {
        mBinding.inputDesc.clearFocus()
        KeyboardUtils.hideSoftInput(this)
    }

    /**
     * Keeps the list non-empty. An empty or null list gets the view model's placeholder theme (id
     * "0"), and the placeholder is dropped once a real theme sits after it. Example: [placeholder,
     * A] becomes [A]. The add button is hidden while the placeholder shows, since the placeholder
     * chip itself opens the picker.
     */
    fun checkAndDealSelectThemeList() {
        if (selectedThemeList == null || selectedThemeList?.size == 0) {
            selectedThemeList = arrayListOf(mViewModel?.defaultTheme()!!)
        } else {
            if (selectedThemeList!!.size > 1 && selectedThemeList!!.get(0)?.id.equals("0")) {
                selectedThemeList?.removeAt(0)
            }
        }
        mBinding.themeDetailAdd.visibility = if (selectedThemeList!![0]?.id.equals("0")) View.GONE else View.VISIBLE
    }


    /**
     * A sample or history tap replaces the whole prompt.
     */
    override fun replaceBySample(sample: AiGeneratorToolRecommend?) {
        setInputText(sample?.content)
    }

    /**
     * The balance is in hundredths. Example: 12345 is shown as 123.45, with at most two decimals.
     */
    fun setCoinText() {
        mBinding.appbarLayout.btnNftCoin?.run {
            text = getString(R.string.ai_coins_title) + "：" + FormatUtils.formatMax2Digits(
                    generatorToolBean?.accountInfo?.lastAiCreatorIntegral?.toFloat()!! / 100)
        }
    }

    /**
     * Moves the cursor to the end of the new text. Null clears the field.
     */
    fun setInputText(content: String?) {
        mBinding.inputDesc.setText(content)
        if (content != null) {
            mBinding.inputDesc.setSelection(content.length)
        }
    }

    fun scrollToTop() {
        mBinding.scrollView.smoothScrollTo(0, 0)
    }

    /**
     * Refreshes balance and channels only after the first bean has arrived and only when coins are
     * enabled in the config.
     */
    @Subscriber
    fun coinChangeEvent(event: CoinChangeEvent) {
        if (generatorToolBean != null && ConfigManager.getInstance(this).showNftCoin()) {
            digitalCoinBean = event.coinBean
            updateCoinsAndChannel(generatorToolBean)
        }
    }

    /**
     * Creation status changes refresh the badge 200 ms later.
     */
    @Subscriber
    fun updateAiCreatorStatus(aiGeneratorCallbackEvent: AiGeneratorCallbackEvent) {
        mBinding.appbarLayout.btnCreativeBadge.postDelayed(Runnable { checkAndShowNewBadge() }, 200)
    }

    fun gotoCoins() {
        DigitalCoinActivity.launch(this)
    }

    fun gotoCreativeList() {
        startActivity(MyHomePageActivity.genIntent(this, 2, 1))
    }

    /**
     * INVISIBLE keeps the tip's layout space, so the form does not jump when it appears or
     * disappears.
     */
    fun hideErrorTipsView(isClear: Boolean) {
        mBinding.tvErrTips.visibility = View.INVISIBLE
        if (isClear) {
            mBinding.tvErrTips.text = ""
        }
    }

    fun showErrorTipsView(content: String) {
        mBinding.tvErrTips.visibility = View.VISIBLE
        mBinding.tvErrTips.text = content
    }

    /**
     * A tip counts as showing only when it is both visible and has text. This lets handleApiExp's
     * filter tip block the next submit.
     */
    fun isShowingErrTipsView(): Boolean {
        return mBinding.tvErrTips.visibility == View.VISIBLE && mBinding.tvErrTips.text?.isNotEmpty()!!
    }
}
