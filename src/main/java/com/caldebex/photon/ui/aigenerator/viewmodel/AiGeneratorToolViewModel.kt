/*
 * Backs an AI image-generation screen. It fetches coin info and then the tool data, submits
 * generation jobs, pages through and deletes past creations, publishes a creation and follows its
 * author. It also keeps local prompt history and rotates which sample prompts are shown. Each
 * network call is subscribed here, and its disposable is handed to addToLifecycle. Results and
 * errors reach the UI only through the MutableLiveData fields, posted with postValue. Shared state
 * between calls is creativePage, sampleLastId and the base class's isFirstInit, which the status
 * codes posted to statusObserver depend on.
 */
package com.caldebex.photon.ui.aigenerator.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.LogUtils
import com.weldera.ccomponent.ApiException
import com.caldebex.photon.R
import com.caldebex.photon.digitalcollection.model.DigitalRepository
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.bean.DigitalCoinBean
import com.caldebex.photon.model.bean.PostBean
import com.caldebex.photon.ui.aigenerator.model.AiGeneratorRepository
import com.caldebex.photon.ui.aigenerator.model.pojo.AiCreativeItem
import com.caldebex.photon.ui.aigenerator.model.pojo.AiCreativeListResp
import com.caldebex.photon.ui.aigenerator.model.pojo.AiGeneratorSubmitBean
import com.caldebex.photon.ui.aigenerator.model.pojo.AiGeneratorSubmitResp
import com.caldebex.photon.ui.aigenerator.model.pojo.AiGeneratorToolBean
import com.caldebex.photon.ui.aigenerator.model.pojo.AiGeneratorToolRecommend
import com.caldebex.photon.ui.aigenerator.model.pojo.AiGeneratorToolTheme
import com.caldebex.photon.ui.aigenerator.model.pojo.AiGeneratorToolType
import com.caldebex.photon.ui.aigenerator.model.pojo.AiSolitaireListPageBean
import com.caldebex.photon.ui.nft.base.BaseViewModel
import com.caldebex.photon.upload.entity.UploadWorkInfo
import com.caldebex.photon.utils.SharePreferenceUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

import java.util.Random

class AiGeneratorToolViewModel(application: Application) : BaseViewModel(application) {
    val TAG = AiGeneratorToolViewModel::class.java.simpleName
    val mModel = AiGeneratorRepository()
    val mCoinModel = DigitalRepository()
    private val gson: Gson = GsonBuilder().create()

    //历史纪录的最大容量
    val HISTORY_SIZE_MAX = 10

    //示例默认展示的条数
    val SAMPLE_SHOW_MAX = 5
    /**
     * Id of the last sample item returned by changeSampleData, so the next call continues after
     * it; null or empty makes the next call start from index 0.
     */
    var sampleLastId: String? = null

    /**
     * 工具数据获取失败
     */
    val toolDataThrowableObserver = MutableLiveData<Throwable>()

    /**
     * 工具数据获取成功
     */
    val generatorToolObserver = MutableLiveData<AiGeneratorToolBean>()

    /**
     * 积分信息获取成功
     */
    val coinInfoObserver = MutableLiveData<DigitalCoinBean>()

    /**
     * 从文件拉取历史纪录数据成功
     */
    val loadHistoryObserver = MutableLiveData<List<AiGeneratorToolRecommend>>()

    /**
     * 提交成功
     */
    val submitObserver = MutableLiveData<List<AiGeneratorSubmitResp>>()

    /**
     * Ai创作详情
     */
    val creativeDetailObserver = MutableLiveData<AiCreativeItem>()

    /**
     * 活动跟踪列表
     */
    val traceListObserver = MutableLiveData<AiSolitaireListPageBean>()

    /**
     * Ai创作列表
     */
    var creativePage = 1
    val creativeListObserver = MutableLiveData<AiCreativeListResp<AiCreativeItem>>()

    /**
     * 发布作品
     */
    val publishObserver = MutableLiveData<PostBean>()

    /**
     * 删除ai创作图片
     */
    val deleteCreativeObserver = MutableLiveData<Boolean>()
    /**
     * Delete failures get their own channel instead of throwableObserver, so the screen can react
     * to them apart from load errors.
     */
    val deleteCreativeThrowableObserver = MutableLiveData<Throwable>()

    /**
     * 关注作者
     */
    val followObserver = MutableLiveData<Boolean>()
    /**
     * Follow failures, including a non-success response code, are posted here rather than to
     * throwableObserver.
     */
    val followThrowableObserver = MutableLiveData<Throwable>()

    /**
     * 加载AI生成图的工具数据
     * isFirst 是否是第一次数据获取
     */
    fun loadToolData(isFirst: Boolean) {
        // A call made while isRequesting is set returns without doing anything.
        if (isRequesting) return
        if (isFirst) _showLoadingDialog.postValue(true)
        // Coin info is posted before the tool data is requested, so the tool request runs only
        // after the coin request succeeds. A coin failure skips the tool request and goes to the
        // error branch.
        mCoinModel.getCoinInfo()?.flatMap {
            coinInfoObserver.postValue(it)
            mModel.getAiGeneratorToolData()
        }?.subscribe({
            // Parent ids are filled in before posting, so observers already see superId set on
            // every child theme.
            dealRecommendTags(it?.recommendTags)
            generatorToolObserver.postValue(it)
            _showLoadingDialog.postValue(false)
        }, {
            toolDataThrowableObserver.postValue(it)
            _showLoadingDialog.postValue(false)
        })?.run {
            addToLifecycle(this)
        }
    }

    /**
     * 提交Ai生图
     */
    fun submitAiGenerator(submitBean: AiGeneratorSubmitBean?) {
        _showLoadingDialog.postValue(true)
        mModel.submitAiGeneratorData(submitBean!!)?.subscribe({
            LogUtils.e(TAG, "请求成功", it)
            // A response with a non-success code is thrown as ApiException, so the error branch
            // below handles it the same way as a transport failure, closing the dialog and posting
            // to throwableObserver.
            if (!ResponseCode.isRequestSuccess(it.code)) {
                throw ApiException(it.code, it.msg)
            }
            // The TypeToken keeps the element type of the list, which Gson needs to build
            // AiGeneratorSubmitResp objects instead of generic maps.
            val type = object : TypeToken<List<AiGeneratorSubmitResp>>() {}.type
            val list: List<AiGeneratorSubmitResp> = gson.fromJson(it.data as JsonElement, type)
            submitObserver.postValue(list)
            _showLoadingDialog.postValue(false)
        }, {
            _showLoadingDialog.postValue(false)
            throwableObserver.postValue(it)
            LogUtils.e(TAG, "请求异常", it)
        })?.run {
            addToLifecycle(this)
        }
    }

    /**
     * 加载成功的Ai创作详情
     */
    fun loadAiCreativeDetail(taskId: String, isRefresh: Boolean) {
        // Status codes posted here: 1 for the first load (isFirstInit still true) and 2 for a
        // later refresh; 4 is posted on failure.
        if (isRefresh) {
            statusObserver.postValue(
                if (isFirstInit) {
                    1
                } else if (isRefresh) {
                    2
                } else {
                    0
                }
            )
        }
        mModel.getAiCreativeDetail(taskId)?.subscribe({
            LogUtils.e(TAG, "请求成功", it)
            creativeDetailObserver.postValue(it)
            // isFirstInit is cleared only on success, so if the first load fails, the next refresh
            // posts 1 again.
            isFirstInit = false
        }, {
            statusObserver.postValue(4)
            throwableObserver.postValue(it)
            LogUtils.e(TAG, "请求异常", it)
        })?.run {
            addToLifecycle(this)
        }
    }

    /**
     * 加载成功的Ai创作列表
     */
    fun loadAiCreativeList(
        isRefresh: Boolean,
        postStatus: Int = -1,
        needResetFirst: Boolean = false,
        isFilterFail: Int
    ) {
        // A refresh restarts at page 1, and a load-more moves to the next page before the request
        // is made.
        if (isRefresh) {
            creativePage = 1
            if (needResetFirst) {
                //需要重新置首次加载标志为true
                isFirstInit = true
            }
            statusObserver.postValue(
                if (isFirstInit) {
                    1
                } else if (isRefresh) {
                    2
                } else {
                    0
                }
            )
        } else {
            creativePage++
        }
        // Pages are requested 12 items at a time.
        mModel.getAiCreativeList(postStatus, isFilterFail, creativePage, 12)
            ?.subscribe({
                creativeListObserver.postValue(it)
                isFirstInit = false
            }, {
                // The page increment is rolled back on failure so the next load-more asks for the
                // same page again; the page never drops below 1.
                if (creativePage > 1) {
                    creativePage--
                }
                statusObserver.postValue(4)
                throwableObserver.postValue(it)
            })?.run {
                addToLifecycle(this)
            }
    }

    /**
     * 发布Ai创作作品
     */
    fun publishAiCreative(workInfo: UploadWorkInfo?) {
        mModel.publishAiCreative(workInfo!!)?.subscribe({
            publishObserver.postValue(it)
            LogUtils.e(TAG, "请求成功", it)
        }, {
            throwableObserver.postValue(it)
            LogUtils.e(TAG, "请求异常", it)
        })?.run {
            addToLifecycle(this)
        }
    }

    /**
     * 删除Ai创作
     */
    fun deleteAiCreative(taskId: String) {
        mModel.deleteAiCreative(taskId)?.subscribe({
            if (!ResponseCode.isRequestSuccess(it.code)) {
                throw ApiException(it.code, it.msg)
            }
            deleteCreativeObserver.postValue(true)
        }, {
            deleteCreativeThrowableObserver.postValue(it)
        })?.run {
            addToLifecycle(this)
        }
    }

    /**
     * 加载Ai创作的跟踪数据
     */
    fun loadTraceList(taskId: String) {
        mModel.loadTraceList(taskId)?.subscribe({
            LogUtils.e(TAG, "请求成功", it)
            traceListObserver.postValue(it)
        }, {
            throwableObserver.postValue(it)
            LogUtils.e(TAG, "请求异常", it)
        })?.run {
            addToLifecycle(this)
        }
    }

    /**
     * 关注作者
     */
    fun followUser(account: String) {
        mCoinModel.followUser(account)?.subscribe({
            if (!ResponseCode.isRequestSuccess(it.code)) {
                throw ApiException(it.code, it.msg)
            }
            followObserver.postValue(true)
        }, {
            followThrowableObserver.postValue(it)
        })?.run {
            addToLifecycle(this)
        }
    }

    /**
     * 给子主题记录其父主题的id
     */
    fun dealRecommendTags(recommendTags: List<AiGeneratorToolTheme>?) {
        // Children get their parent's id. For example, a theme with id "7" and two children leaves
        // both children with superId "7".
        recommendTags?.forEach { theme ->
            theme.children?.forEach { child ->
                child.superId = theme.id
            }
        }
    }

    /**
     * 添加一个随机的图片类型
     */
    fun randomType(isSelect: Boolean): AiGeneratorToolType {
        // The id "random" marks this entry; the fourth argument is true here, while defaultType
        // passes false.
        return AiGeneratorToolType(
            "random", getString(R.string.ai_type_random_title), "", true, isSelect
        )
    }

    /**
     * 添加一个默认的图片类型
     */
    fun defaultType(isSelect: Boolean): AiGeneratorToolType {
        return AiGeneratorToolType("0", getString(R.string.ai_type_default_title), "", false, isSelect)
    }

    /**
     * 添加一个默认的图片主题
     */
    fun defaultTheme(): AiGeneratorToolTheme {
        return AiGeneratorToolTheme("0", getString(R.string.ai_theme_default_title), false)
    }

    /**
     * 从本地获取历史纪录
     */
    fun loadHistoryFromDisk() {
        // Each stored string becomes a recommend item, in stored order, and the result is posted
        // to loadHistoryObserver.
        val historyList = SharePreferenceUtils.getAiHistory()
        val result: MutableList<AiGeneratorToolRecommend> = arrayListOf()
        historyList.forEach {
            result.add(AiGeneratorToolRecommend(it))
        }
        loadHistoryObserver.postValue(result)
    }

    /**
     * 保存本地历史
     */
    fun saveAiHistory(historyList: List<AiGeneratorToolRecommend>) {
        val result: MutableList<String> = ArrayList()
        historyList.forEach {
            // Every item must have a non-null content, or this throws.
            result.add(it.content!!)
        }
        SharePreferenceUtils.saveAiHistory(result)
    }

    /**
     * 添加一条历史纪录
     */
    fun addAiHistory(
        historyList: List<AiGeneratorToolRecommend>, text: String?
    ): List<AiGeneratorToolRecommend> {
        val result = arrayListOf<AiGeneratorToolRecommend>()
        // The new text goes first, and any older entry with the same text is dropped, so reusing a
        // prompt moves it to the front without duplicating it.
        result.add(AiGeneratorToolRecommend(text))
        historyList.forEach {
            if (it.content != text) {
                result.add(it)
            }
        }
        // Once the list has HISTORY_SIZE_MAX or more entries, only the first HISTORY_SIZE_MAX - 1
        // are kept. For example, 12 entries become the first 9. The trimmed list is both saved and
        // returned.
        var saveData = if (result.size >= HISTORY_SIZE_MAX) {
            result.subList(0, HISTORY_SIZE_MAX - 1)
        } else {
            result
        }
        saveAiHistory(saveData)
        return saveData
    }

    /**
     * 更改示例数据
     */
    fun changeSampleData(
        recommendDemos: List<AiGeneratorToolRecommend>,
        needResetLastId: Boolean = false
    ): List<AiGeneratorToolRecommend> {
        //如果传进来的数据小于等于设置的显示条数，则返回所有数据
        if (recommendDemos.size <= SAMPLE_SHOW_MAX) return recommendDemos
        //needResetLastId 是否需要重置lastId
        if (needResetLastId) sampleLastId = null
        //如果当前lastId为空，则直接取默认的sample_show_max条数据
        if (sampleLastId.isNullOrEmpty()) {
            // First page: items 0..4 are returned and the id of item 4 is remembered.
            sampleLastId = recommendDemos[SAMPLE_SHOW_MAX - 1].id
            return recommendDemos.subList(0, SAMPLE_SHOW_MAX)
        }

        //存在lastId值，就从该值开始取数据
        var position = 0
        // The last index whose id matches is used. If no id matches, position stays 0 and the next
        // window starts at the beginning.
        recommendDemos.forEachIndexed { index, aiGeneratorToolRecommend ->
            if (aiGeneratorToolRecommend.id == sampleLastId) {
                position = index + 1
            }
        }
        //lastId为最后一个数据的情况，此时要重置列表
        val dataSize = recommendDemos.size - position
        //数据足够时直接取指定的条数即可
        if (dataSize >= SAMPLE_SHOW_MAX) {
            // Example with 12 items and position 5: the window is items 5..9, and the id of item 9
            // is remembered.
            sampleLastId = recommendDemos[SAMPLE_SHOW_MAX + position - 1].id
            return recommendDemos.subList(position, SAMPLE_SHOW_MAX + position)
        } else {
            //数据不够时，就循环取数据
            val diff = SAMPLE_SHOW_MAX + position - recommendDemos.size
            val data1 = recommendDemos.subList(position, recommendDemos.size)
            val data2 = recommendDemos.subList(0, diff)
            sampleLastId = recommendDemos[diff - 1].id
            return data1 + data2
        }
    }

    /**
     * 是否需要显示验证密码框
     */
    fun checkShowInputPassword(digitalCoinBean: DigitalCoinBean?): Boolean {
        // A null bean always asks for the password.
        digitalCoinBean ?: return true
        //不需要验证：disable 15分钟免输密码：enable_15m 其他情况每次都要弹出
        if (digitalCoinBean.paymentVerify == "enable_15m") {
            // With "enable_15m" the prompt appears only when more than 900,000 ms (15 minutes)
            // have passed since lastVerifyPwdTime. A null time counts as 0, so it prompts.
            val current = System.currentTimeMillis()
            //当前时间距离上次获取时间已经超过15分钟了，那么就需要弹出验证密码框
            if (current - (digitalCoinBean.lastVerifyPwdTime
                    ?: 0) > 15 * 60 * 1000L
            ) {
                return true
            }
            return false
        } else if (digitalCoinBean.paymentVerify == "disable") { //不需要验证密码
            return false
        }
        // Any other paymentVerify value, including null, asks every time.
        return true
    }

    fun randomImageType(types: List<AiGeneratorToolType>): String {
        // Picks a random index from 2 to size - 1, never the first two entries. For example, size
        // 6 gives nextInt(4) + 2, which is 2..5. The list needs more than 2 entries, or nextInt
        // throws IllegalArgumentException.
        val index = Random().nextInt(types.size - 2) + 2
        return "RANDOM:${types[index].id}"
    }
}
