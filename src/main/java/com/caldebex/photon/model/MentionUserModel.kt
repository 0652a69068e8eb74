/*
 * Holds the data behind the mention-a-friend picker. Recent contacts are read from and written to
 * a per-account table through RecentContractDao on background threads, converting between
 * ContractBean rows and MentionBean items. Following lists are turned into a sorted list with
 * letter headers, which callers hand to saveCacheData. find then searches that cached list.
 * handleUnFollow removes an unfollowed user from the recent table, and its subscription is
 * registered with RxNetLife.
 */
package com.caldebex.photon.model

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.weldera.ccomponent.RxNetLife
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.db.dao.RecentContractDao
import com.caldebex.photon.db.database.CommonDatabase
import com.caldebex.photon.db.entity.ContractBean
import com.caldebex.photon.model.bean.AccountInfo
import com.caldebex.photon.model.bean.FollowDetail
import com.caldebex.photon.model.bean.MentionBean
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.account.ContactManager
import com.caldebex.photon.ui.adapter.provider.SelectionBean
import com.caldebex.photon.utils.PinYinUtils
import com.caldebex.photon.widget.MyIndexBar
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * 艾特好友的model
 * 负责获取好友缓存
 */
class MentionUserModel {

    /**
     * Upper limit on recent-contact rows per account that updateRecentContracts keeps after an
     * insert.
     */
    private val maxCount = 10

    /**
     * Shared list behind saveCacheData, getCacheData and find. It holds both MentionBean items and
     * letter headers; getUserList filters out everything but MentionBean.
     */
    private val mCacheData = ArrayList<MultiItemEntity>()

    /**
     * 获取最近联系人
     */
    fun recentContractsList(context: Context?): Observable<List<MentionBean>> {
        // With no context there is no database, so an empty list is emitted at once.
        if (context == null) return Observable.just(ArrayList())
        // The DAO query runs on a new thread and the result is delivered on the main thread. Rows
        // are read for the current Session account only.
        return Observable.create<List<MentionBean>> { emitter: ObservableEmitter<List<MentionBean>> ->
            val recentContractDao = CommonDatabase.getDatabase(context.applicationContext).recentContractDao()
            val dbData = recentContractDao.getRecentContract(Session.tryToGetAccount())
            LogUtils.e("获取最近联系人 dbData = ${dbData.size}")
            val mentions = contractsToMentions(dbData)
            emitter.onNext(mentions)
            emitter.onComplete()
        }.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取后台好友关注列表
     */
    fun obtainUserFollowing(
        follower: String,
        start: String,
        limit: Int
    ): Observable<List<FollowDetail>> {
        return ContactManager.getInstance().userFollow
    }

    /**
     * 更新本地数据库
     */
    @SuppressLint("CheckResult")
    fun updateRecentContracts(
        context: Context,
        newData: List<MentionBean>
    ) {
        // Fire-and-forget: the subscription is not kept, and failures only reach the log in the
        // error callback.
        Observable.create<Int> { emitter: ObservableEmitter<Int> ->
            val recentContractDao: RecentContractDao = CommonDatabase.getDatabase(context.applicationContext).recentContractDao()
            LogUtils.e("更新最近联系人，newData = ${newData.size}")
            if (newData.isNotEmpty()) {
                // Any existing row with the same nickname is deleted first, so a contact mentioned
                // again is stored once, by the insert below.
                newData.forEach { item ->
                    val stored = recentContractDao.queryContractByName(Session.tryToGetAccount(), item.nickName)
                    stored?.apply {
                        recentContractDao.deleteContractById(Session.tryToGetAccount(), id)
                    }
                }
                // 说明需要考虑删除数据问题
                val tableSize = recentContractDao.getTableSize(Session.tryToGetAccount())
                // Example: 8 rows left after removing duplicates and 4 new items give 12 > 10, so
                // deleteSize = 8 - (10 - 4) = 2. That leaves 6 rows, and 6 + 4 new rows = 10.
                val insertSize = tableSize + newData.size
                if (insertSize > maxCount) {
                    val deleteSize = tableSize - (maxCount - newData.size)
                    recentContractDao.deleteTop(deleteSize, Session.tryToGetAccount())
                }
                recentContractDao.insertRecentContract(mentionsToContracts(newData))
            }
            // Emits the number of items passed in, even when the list was empty and nothing was
            // written.
            emitter.onNext(newData.size)
            emitter.onComplete()
        }.subscribeOn(Schedulers.newThread())
                .subscribe({ integer ->
                    LogUtils.e("最近联系人插入成功 插入 $integer 条数据")
                }) { throwable ->
                    LogUtils.e("最近联系人插入数据库异常")
                    throwable.printStackTrace()
                }
    }

    /**
     * 根据数据填充列表
     */
    @Suppress("UNCHECKED_CAST")
    fun filledData(dates: List<FollowDetail>): List<MultiItemEntity> {
        val mSortList = ArrayList<MultiItemEntity>()
        for (item in dates) {
            val mentionBean = MentionBean()
            mentionBean.followingRemake = item.followingRemark
            mentionBean.nickName = item.nickName
            mentionBean.following = item.following
            mentionBean.headerUrl = item.headerUrl
            // A nickname with no pinyin gets "#". Otherwise its first character, uppercased,
            // becomes the index letter if it is A–Z. Anything else, such as a digit, also gets
            // "#".
            var pingyin = PinYinUtils.getPingYin(item.nickName)
            if (TextUtils.isEmpty(
                    pingyin
                )
            ) {
                pingyin = "#"
            }
            var firstLetter = pingyin.substring(0, 1).uppercase()
            if (firstLetter.matches(Regex("[A-Z]"))) {//正则表达式
                firstLetter = firstLetter.uppercase()
                mentionBean.letters = firstLetter
            } else {
                mentionBean.letters = "#"
            }
            mSortList.add(mentionBean)
        }
        (mSortList as MutableList<MentionBean>).sort()
        return addSelection(mSortList)
    }

    /**
     * Returns null input as a new empty list; otherwise edits and returns the same list.
     */
    private fun addSelection(temp: ArrayList<MultiItemEntity>?): List<MultiItemEntity> {
        if (temp == null) return ArrayList()
        if (temp.isEmpty()) return temp
        // Walks the letters in MyIndexBar.indexs order. For each one, a SelectionBean header goes
        // in front of the first MentionBean whose letter matches, ignoring case. Example: [Amy(A),
        // Bob(B)] becomes [A, Amy, B, Bob]. Letters with no match get no header.
        val indexLetters = MyIndexBar.indexs
        for (j in indexLetters.indices) {
            //遍历索引字母
            var index = -1//用来记录遍历索引字母返回的角标
            index =
                temp.indexOfFirst { item: MultiItemEntity -> (item is MentionBean) && !TextUtils.isEmpty(item.letters) && indexLetters[j].lowercase() == item.letters.lowercase() }
            if (index > -1) {
                if (index <= 0) index = 0
                temp.add(index, SelectionBean(indexLetters[j].uppercase()))
            }
        }
        return temp
    }

    /**
     * 根据用户输入内容查找匹配数据
     */
    fun find(key: String): ArrayList<MultiItemEntity> {
        // An empty key, or a cache without MentionBean items, gives an empty result without
        // searching.
        if (TextUtils.isEmpty(key) || getUserList().isEmpty()) return ArrayList()
        val matchList = ArrayList<MultiItemEntity>()
        // Each user is added at most once: the first check that passes ends that user's turn. The
        // nickname is checked first, then the remark. A check passes if the text contains the key,
        // or if its first-spell string starts with the key. That string is tried as returned, then
        // lowercased, then uppercased, because the key itself is never case-folded.
        getUserList().forEach { item ->
            val nickName = item.nickName
            val followingRemake = item.followingRemake
            nickName?.apply {
                if (!TextUtils.isEmpty(nickName)) {
                    if (nickName.contains(key)) {
                        matchList.add(item)
                        return@forEach
                    }
                    if (PinYinUtils.getFirstSpell(nickName.toString()).startsWith(key)) {
                        matchList.add(item)
                        return@forEach
                    }
                    if (PinYinUtils.getFirstSpell(nickName.toString()).lowercase()
                            .startsWith(key)
                    ) {
                        matchList.add(item)
                        return@forEach
                    }
                    if (PinYinUtils.getFirstSpell(nickName.toString()).uppercase()
                            .startsWith(key)
                    ) {
                        matchList.add(item)
                        return@forEach
                    }
                }
            }
            if (!TextUtils.isEmpty(followingRemake)) {
                if (followingRemake.contains(key)) {
                    matchList.add(item)
                    return@forEach
                }
                if (PinYinUtils.getFirstSpell(followingRemake).startsWith(key)) {
                    matchList.add(item)
                    return@forEach
                }
                if (PinYinUtils.getFirstSpell(followingRemake).lowercase().startsWith(key)) {
                    matchList.add(item)
                    return@forEach
                }
                if (PinYinUtils.getFirstSpell(followingRemake).uppercase().startsWith(key)) {
                    matchList.add(item)
                    return@forEach
                }
            }
        }
        return matchList
    }

    fun saveCacheData(cache: List<MultiItemEntity>) {
        mCacheData.apply {
            clear()
            addAll(cache)
        }
    }

    fun getCacheData(): List<MultiItemEntity> {
        // Returns the live list, not a copy, so later save or clear calls change what the caller
        // holds.
        return mCacheData
    }

    fun clearCacheData() {
        mCacheData.clear()
    }

    private fun contractsToMentions(clist: List<ContractBean>): List<MentionBean> {
        val mlist = ArrayList<MentionBean>()
        for (con in clist) {
            val mb = MentionBean()
            mb.following = con.following
            mb.followingRemake = con.followingRemake
            mb.headerUrl = con.headerUrl
            mb.letters = con.letters
            mb.nickName = con.nickName
            // Items loaded from the database always start unselected.
            mb.isSelect = false
            mlist.add(mb)
        }
        return mlist
    }

    private fun mentionsToContracts(mlist: List<MentionBean>): List<ContractBean> {
        val clist = ArrayList<ContractBean>()
        for (m in mlist) {
            val cb = ContractBean()
            cb.following = m.following
            cb.followingRemake = m.followingRemake
            cb.headerUrl = m.headerUrl
            cb.letters = m.letters
            cb.nickName = m.nickName
            // Every row is stamped with the current Session account, which the DAO queries filter
            // on.
            cb.account = Session.tryToGetAccount()
            clist.add(cb)
        }
        return clist
    }

    private fun getUserList(): List<MentionBean> {
        val matchList = ArrayList<MentionBean>()
        getCacheData().forEach { item ->
            if (item is MentionBean)
                matchList.add(item)
        }
        return matchList
    }

    @SuppressLint("CheckResult")
    fun handleUnFollow(info: AccountInfo) {
        // Reads the "nickname" from the "account" object in the user's JSON metadata and deletes
        // the matching recent-contact row. It emits 1 when a row was deleted and 0 otherwise,
        // including when the metadata or nickname is empty.
        val disposable = Observable.create<Int> { emitter ->
            val recentContractDao = CommonDatabase.getDatabase(PhotonApplication.mInstance.applicationContext).recentContractDao()
            var result = 0
            val jsonMetadata = info.jsonMetadata
            if (!TextUtils.isEmpty(jsonMetadata)) {
                val json = JSONObject(jsonMetadata)
                val account = json.optJSONObject("account")
                val nickName = account.optString("nickname", "")
                nickName.let { handleNickName ->
                    if (!TextUtils.isEmpty(nickName)) {
                        val findDb = recentContractDao.queryContractByName(Session.tryToGetAccount(), handleNickName)
                        findDb?.apply {
                            recentContractDao.deleteContractById(Session.tryToGetAccount(), findDb.id)
                            result = 1
                        }
                    }
                }
            }
            emitter.onNext(result)
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ integer ->
                    if (integer == null || integer != 1) {
                        LogUtils.e("更新取消关注，数据库没有此人")
                    } else {
                        LogUtils.e("更新取消关注，删除联系人成功")
                    }
                }) { ex ->
                    LogUtils.e("更新关注时，本地数据库出错")
                    ex.printStackTrace()
                }
        // Registers the subscription with RxNetLife under this class's tag.
        RxNetLife.add("MentionUserModel", disposable)
    }

}
