/*
 * Keeps ShareCardInfo values in two layers: an in-memory LruCache and one small JSON text file per
 * key in the app's external cache directory. put fills memory at once and writes the file on an io
 * thread, while get checks memory first and only then reads and parses the file. The file name is
 * the key plus ".txt", so keys must be valid file names. init must run before put or get,
 * otherwise the nullable cache is skipped and only disk is used.
 */
package com.caldebex.photon.widget.share

import android.content.Context
import android.net.Uri
import android.util.LruCache
import com.blankj.utilcode.util.CloseUtils
import com.blankj.utilcode.util.LogUtils
import com.weldera.ccomponent.RxNetLife
import com.caldebex.photon.model.bean.share.ShareCardInfo
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import org.json.JSONObject

/**
 * @description 作品分享卡片缓存
 */
object ShareCardCache {

    private const val TAG = "BaseTemplateTask"

    private var mCache: LruCache<String, ShareCardInfo>? = null

    fun init() {
        // The default sizeOf counts each entry as 1, so this limit is a count of entries rather
        // than ten megabytes.
        mCache = LruCache(1024 * 1024 * 10)
    }

    fun put(context: Context, key: String, info: ShareCardInfo) {
        mCache?.put(key, info)
        // The write runs as a fire-and-forget Observable whose result is ignored and whose errors
        // are only printed.
        RxNetLife.add("javaClass",
                Observable.create<Int> {
                    val file = File(context.externalCacheDir, "$key.txt")
                    if (!file.exists()) {
                        file.createNewFile()
                    }

                    val stream = FileOutputStream(file)
                    val writer = OutputStreamWriter(stream)
                    // clipUrl is left out when null, and get detects that because optString then
                    // returns an empty string.
                    writer.write(JSONObject().apply {
                        put("cardUri", info.cardUrl.toString())
                        if (info.clipUrl != null) {
                            put("clipUrl", info.clipUrl.toString())
                        }
                        put("cardWidth", info.cardWidth)
                        put("cardHeight", info.cardHeight)
                    }.toString())
                    // Flush pushes the encoder's buffered bytes into the file stream before the
                    // streams are closed.
                    writer.flush()
                    CloseUtils.closeIO(stream)
                    CloseUtils.closeIO(writer)

                    it.onNext(1)
                    it.onComplete()
                }.subscribeOn(Schedulers.io())
                        .subscribe({

                        }, {
                            it.printStackTrace()
                        }))
    }

    /**
     * A memory hit is returned on the caller's thread, and a disk hit is not put back into memory.
     * A missing or empty file yields a placeholder with Uri.EMPTY and zero size instead of an
     * error. Malformed JSON or a missing required key throws inside create and reaches subscribers
     * as onError.
     */
    fun get(context: Context, key: String): Observable<ShareCardInfo> {
        val memoryCache: ShareCardInfo? = mCache?.get(key)
        if (memoryCache != null) {
            LogUtils.dTag(TAG, "从内从中获取")
            return Observable.just(memoryCache)
        }
        return Observable.create<ShareCardInfo> {
            val file = File(context.externalCacheDir, "$key.txt")
            if (!file.exists()) {
                LogUtils.dTag(TAG, "从磁盘文件中获取失败，文件不存在")
                it.onNext(ShareCardInfo(Uri.EMPTY, 0, 0))
                it.onComplete()
            } else {
                val stream = FileInputStream(file)
                val reader = InputStreamReader(stream)
                val string = reader.readText()
                LogUtils.dTag(TAG, "读取出来的string = ${string}")
                if (string.isEmpty()) {
                    LogUtils.dTag(TAG, "从磁盘文件中获取失败，文件读取失败")
                    it.onNext(ShareCardInfo(Uri.EMPTY, 0, 0))
                    it.onComplete()
                } else {
                    JSONObject(string).let { json ->
                        val cardUri = json.getString("cardUri")
                        val clipUrl = json.optString("clipUrl")
                        val cardWidth = json.getInt("cardWidth")
                        val cardHeight = json.getInt("cardHeight")
                        val info = ShareCardInfo(Uri.parse(cardUri), cardWidth, cardHeight)
                        if (clipUrl.isNotEmpty()) {
                            info.clipUrl = Uri.parse(clipUrl)
                        }

                        LogUtils.dTag(TAG, "从磁盘文件中获取")
                        it.onNext(info)
                        it.onComplete()
                    }
                }

                CloseUtils.closeIO(stream)
                CloseUtils.closeIO(reader)
            }
        }.subscribeOn(Schedulers.io())
    }
}
