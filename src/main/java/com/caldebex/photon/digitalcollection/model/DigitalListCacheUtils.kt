/*
 * Keeps a cache, keyed by item id, of each item's like count, comment count, transmit count and
 * like status. The cache is an LruCache that is filled from JSON in SharedPreferences when the
 * singleton is first created. It is written back in full after each list is cached. Each incoming
 * counter is merged with the cached one, so the larger value wins and shown counts do not fall
 * below what was cached. Every compare method reads through getItemData, which also marks the
 * entry as recently used.
 */
package com.caldebex.photon.digitalcollection.model

import android.util.LruCache
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.caldebex.photon.digitalcollection.model.pojo.DigitalBean
import com.caldebex.photon.digitalcollection.model.pojo.DigitalCacheData
import com.caldebex.photon.model.bean.DiscoverHotspot
import com.caldebex.photon.model.bean.token.Session
import com.google.gson.reflect.TypeToken

/**
 * The constructor is private, so the only instance is the lazy `instance`.
 */
class DigitalListCacheUtils private constructor() {

    var cacheList: LruCache<String, DigitalCacheData>? = null

    companion object {
        private const val TAG = "DigitalListCacheUtils"

        @JvmStatic
        val instance: DigitalListCacheUtils by lazy {
            DigitalListCacheUtils()
        }

    }

    init {
        if (cacheList == null) {
            // Holds at most 36 entries, and the least recently used one is evicted when a new id
            // is added beyond that.
            cacheList = LruCache(9 * 4)

            // This key is the same one that cacheList writes to, so this reads back the last saved
            // snapshot.
            val digitalStr = SPUtils.getInstance().getString("digital_cache_key")
            // Any failure to read or parse the stored list is caught below and leaves the cache
            // empty.
            try {
                val listType =
                    object : TypeToken<List<DigitalCacheData>>() {}.type
                val list = GsonProvider.getInstance().gson.fromJson<List<DigitalCacheData>>(digitalStr, listType)
                list.reversed().forEach {
                    cacheList!!.put(it.itemId, it)
                }
                LogUtils.d("本地读取的数据",digitalStr,cacheList?.snapshot())
            } catch (e: Exception) {
                LogUtils.d("本地读取的数据->error",digitalStr,cacheList,e.localizedMessage)
            }
        }
    }

    fun cacheList(list: MutableList<DigitalBean>?) {
        list?.forEach {
            val dataCache = DigitalCacheData()
            // An item with no respPosts still gets a default DigitalCacheData cached under its id,
            // which replaces any earlier counters for that id.
            it.respPosts?.let { postbean ->
                dataCache.likeNum = compareLikeNum(it.itemId,postbean.likeNum)
                dataCache.isLike = compareLikeStatus(it.itemId,postbean.isLike)
                dataCache.transmitNum = compareTransmitNum(it.itemId,postbean.transmitNum)

                // The comment total is commentNum plus the larger of the loaded replies count and
                // repliesNum. For example, 5 comments with 2 loaded replies and repliesNum 3 gives
                // 5 + 3 = 8, before the merge with the cache.
                var total = postbean.commentNum
                if (postbean.replies != null && !postbean.replies.isNullOrEmpty()) {
                    total += Math.max(postbean.replies?.size ?: 0, postbean.repliesNum)
                }
                dataCache.commentNum =compareCommentNum(it.itemId,total)
                dataCache.itemId = it.itemId ?: ""
            }

            // LruCache rejects null keys, so an item with a null itemId is not cached.
            it.itemId?.let { id -> cacheList?.put(id, dataCache) }
        }

        // Serializes every entry still in the cache, not just this batch, so the stored JSON
        // mirrors the whole LruCache.
        val cacheString =
            GsonProvider.getInstance().gson.toJson(cacheList?.snapshot()?.values?.toList())

        SPUtils.getInstance().put("digital_cache_key", cacheString)
        LogUtils.d("缓存到本地数据",cacheString,cacheList)
    }

    /**
     * Returns the larger of the cached count and the given one, and a missing entry counts as 0.
     * For example, cached 12 and given 10 returns 12.
     */
    fun compareLikeNum(itemId: String?,likeNum:Int):Int{
        LogUtils.d(TAG,"compareLikeNum() called with: itemId = $itemId, likeNum = $likeNum")
        val cacheNum = getItemData(itemId)?.likeNum ?: 0
        if (cacheNum > likeNum) {
            LogUtils.e(TAG,"compareLikeNum() called with: itemId = $itemId, likeNum = $likeNum, cacheNum = $cacheNum")
            return cacheNum
        }
        return likeNum
    }

    /**
     * Uses the same larger-wins rule as compareLikeNum, here applied to comment totals.
     */
    fun compareCommentNum(itemId: String?,commentNum:Int):Int{
        LogUtils.d(TAG,"compareCommentNum() called with: itemId = $itemId, commentNum = $commentNum")
        val cacheNum = getItemData(itemId)?.commentNum ?: 0
        if (cacheNum > commentNum) {
            LogUtils.e(TAG,"compareCommentNum() called with: itemId = $itemId, commentNum = $commentNum, cacheNum = $cacheNum")
            return cacheNum
        }
        return commentNum
    }

    fun compareTransmitNum(itemId: String?,transmitNum:Int):Int{
        val cacheNum = getItemData(itemId)?.transmitNum ?: 0
        LogUtils.d(TAG,"compareTransmitNum() called with: itemId = $itemId, transmitNum = $transmitNum")
        if (cacheNum > transmitNum) {
            LogUtils.e(TAG,"compareTransmitNum() called with: itemId = $itemId, transmitNum = $transmitNum, cacheNum = $cacheNum")
            return cacheNum
        }
        return transmitNum
    }

    /**
     * A cached "liked" wins only while a session is open. With no session, or with a cached false,
     * the given isLike is returned.
     */
    fun compareLikeStatus(itemId: String?,isLike:Boolean):Boolean{
        val cacheStatus = getItemData(itemId)?.isLike ?: false
        LogUtils.d(TAG,"compareLikeStatus() called with: itemId = $itemId, isLike = $isLike")
        if (cacheStatus && Session.isSessionOpend()) {
            LogUtils.e(TAG,"compareLikeStatus() called with: itemId = $itemId, isLike = $isLike, cacheStatus = $cacheStatus")
            return cacheStatus
        }
        return isLike
    }

    /**
     * A null id returns null without touching the cache.
     */
    fun getItemData(itemId: String?): DigitalCacheData? {
        if (itemId == null) return null
        try {
            return cacheList?.get(itemId)
        }catch (e:Exception){
            LogUtils.e("getItemData->error",e.localizedMessage)
        }
        return null

    }

}
