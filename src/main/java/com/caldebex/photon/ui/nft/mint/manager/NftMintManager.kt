/*
 * Runs NFT mint jobs on one background thread and passes their progress on to registered listeners
 * on the main thread. mint submits an NftMintTask that reports back through this object, which
 * posts each callback to every listener through the main-looper handler. Completion arrives
 * separately, as a JSON message given to handleNftMintMessage.
 */
package com.caldebex.photon.ui.nft.mint.manager

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.LogUtils
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.nft.mint.model.NftMintModel
import com.caldebex.photon.ui.nft.mint.model.NftPostCount
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.simple.eventbus.EventBus
import java.util.concurrent.Executors

object NftMintManager : NftMintListener {
    /**
     * Listeners are called in registration order; one added twice gets every callback twice.
     */
    private val nftMintListeners = mutableListOf<NftMintListener>()

    private val gson: Gson = GsonBuilder().create()

    private val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * A single thread means queued mints run one at a time, in submission order.
     */
    private val executorService by lazy {
        Executors.newSingleThreadExecutor()
    }

    fun registerMintListener(listener: NftMintListener) {
        LogUtils.e(listener)
        nftMintListeners.add(listener)
    }

    fun unregisterMintListener(listener: NftMintListener) {
        LogUtils.e(listener)
        nftMintListeners.remove(listener)
    }

    @Synchronized
    fun mint(model: NftMintModel): Boolean {
        // With no open session nothing is queued and no listener is told; only the false return
        // signals it.
        return if (Session.isSessionOpend()) {
            val task = NftMintTask(model, this)
            executorService.submit(task)
            true
        } else {
            false
        }
    }

    /**
     * Reports success for the message's permlink, then posts NftPostCount on the EventBus.
     */
    fun handleNftMintMessage(json: String) {
        val message = gson.fromJson<MintMessage>(json, MintMessage::class.java)
        onSuccess(message.info.permalink)
        EventBus.getDefault().post(NftPostCount())
    }

    override fun onProcessing(permalink: String, name: String, brief: String, tags: String) {
        LogUtils.e(permalink, name, brief, tags)
        nftMintListeners.forEach { listener ->
            mainHandler.post {
                listener.onProcessing(permalink, name, brief, tags)
            }
        }
    }

    override fun onSuccess(permalink: String) {
        LogUtils.e(permalink)
        nftMintListeners.forEach { listener ->
            mainHandler.post {
                listener.onSuccess(permalink)
            }
        }
    }

    override fun onFailed(permalink: String) {
        LogUtils.e(permalink)
        nftMintListeners.forEach { listener ->
            mainHandler.post {
                listener.onFailed(permalink)
            }
        }
    }
}
