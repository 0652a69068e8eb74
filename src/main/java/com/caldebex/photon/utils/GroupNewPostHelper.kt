/*
 * Keeps the set of group names that have new posts and pushes it onto the group list currently
 * shown. parseJson may run on any thread; it builds the new set there and posts the swap and the
 * refresh to the main looper. initGroupList stores the list and a weak adapter reference and marks
 * at once, so either order of parse and init ends with the dots applied.
 */
package com.caldebex.photon.utils

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.caldebex.photon.model.bean.InterestGroups
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * Marks the active groups that have new posts. The new-post message (messageType 7) carries a
 * "messageInfo" object mapping group names to counts; a non-zero count puts a dot on that group.
 */
object GroupNewPostHelper {
    private val mNewPostGroups = HashSet<String>()
    private var mGroups: List<InterestGroups>? = null
    /**
     * Held weakly so this app-wide object does not keep a finished screen's adapter alive.
     */
    private var mAdapter: WeakReference<RecyclerView.Adapter<*>>? = null
    private val mHandler = Handler(Looper.getMainLooper())

    fun parseJson(json: String) {
        try {
            val info = JSONObject(json).optJSONObject("messageInfo")
            val groups = HashSet<String>()
            // Example: {"messageInfo":{"a":3,"b":0}} keeps only "a"; a missing messageInfo gives
            // an empty set, which clears every earlier name.
            info?.keys()?.forEach { name ->
                if (info.optInt(name) != 0) {
                    groups.add(name)
                }
            }
            mHandler.post {
                mNewPostGroups.clear()
                mNewPostGroups.addAll(groups)
                applyDots()
            }
        } catch (e: Exception) {
            // Malformed JSON is logged and the previous set stays as it was.
            LogUtils.e("Json解析失败，圈子新作品红点无法处理")
        }
    }

    /**
     * Keeps the active groups shown in the list and marks those with new posts.
     */
    fun initGroupList(groups: List<InterestGroups>?, adapter: RecyclerView.Adapter<*>?) {
        mGroups = groups
        mAdapter = if (adapter == null) null else WeakReference(adapter)
        applyDots()
    }

    fun removeDot(groupName: String?) {
        // Only forgets the name for later marking; a group already flagged keeps isHasNewPost.
        mNewPostGroups.remove(groupName)
    }

    private fun applyDots() {
        val groups = mGroups ?: return
        var changed = false
        for (group in groups) {
            // Only flags that turn on count as a change, so the adapter is refreshed just when a
            // dot appears; flags are never cleared here.
            if (mNewPostGroups.contains(group.groupName) && !group.isHasNewPost) {
                group.isHasNewPost = true
                changed = true
            }
        }
        if (changed) {
            mAdapter?.get()?.notifyDataSetChanged()
        }
    }
}
