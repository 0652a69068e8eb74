/*
 * Tracks the task ids of new creatives the user has not looked at, for a badge, and keeps them as
 * a JSON list in shared preferences. Every change writes the whole list back.
 * loadCacheNewCreatives adds to the list rather than replacing it, so calling it twice without
 * clearing duplicates the ids.
 */
package com.caldebex.photon.ui.aigenerator.viewmodel

import com.blankj.utilcode.util.StringUtils
import com.caldebex.photon.ui.aigenerator.model.pojo.AiGeneratorMessageInfo
import com.caldebex.photon.utils.SharePreferenceUtils
import com.google.gson.GsonBuilder

object AiGeneratorBadgeManager {

    private val gson = GsonBuilder().create()
    private val newCreatives = ArrayList<String>()
    fun loadCacheNewCreatives() {
        val savedJson = SharePreferenceUtils.aiCreativeNewBadge()
        if (!StringUtils.isEmpty(savedJson)) {
            // Gson fills a raw ArrayList, so the cast holds only if the stored JSON is an array of
            // strings.
            val cacheList = gson.fromJson(savedJson, ArrayList::class.java) as ArrayList<String>
            newCreatives.addAll(cacheList)
        }
    }

    fun receiveNewCreative(messageInfo: AiGeneratorMessageInfo?) {
        val taskId = messageInfo?.taskId
        if (taskId != null) {
            // Ignores ids already present, so the same message counts only once.
            if (!newCreatives.contains(taskId)) {
                newCreatives.add(taskId)
                saveToDisk()
            }
        }
    }

    fun lookNewCreative(taskId: String?) {
        var removeIndex = -1
        // Keeps the last matching index, so only one copy is removed per call.
        newCreatives.forEachIndexed { index, s ->
            if (s == taskId) {
                removeIndex = index
            }
        }
        if (removeIndex > -1) {
            newCreatives.removeAt(removeIndex)
            saveToDisk()
        }
    }

    fun clearNewCreative() {
        newCreatives.clear()
        saveToDisk()
    }

    fun hasNewCreative(): Boolean {
        // The badge is shown while any id is left.
        return newCreatives.size > 0
    }

    fun saveToDisk() {
        SharePreferenceUtils.saveAiCreativeNewBadge(gson.toJson(newCreatives))
    }
}
