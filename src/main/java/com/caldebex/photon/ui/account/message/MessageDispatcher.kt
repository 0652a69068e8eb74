/*
 * Routes each incoming socket message to a handler chosen by its JSON shape and its messageType.
 * The raw text is tokenized once to tell an array from an object. An array goes to both
 * MsgInfoManager and the discover dot helper. An object is parsed again and switched on its
 * messageType. Most handlers receive the raw string, but types 9 and 10 get the parsed JSONObject.
 */
package com.caldebex.photon.ui.account.message

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.caldebex.photon.ui.aigenerator.viewmodel.AiGeneratorMessageHelper
import com.caldebex.photon.ui.fragment.event.DiscoverMessageHelper
import com.caldebex.photon.ui.nft.mint.manager.NftMintManager
import com.caldebex.photon.ui.novicetask.TaskCenterDotHelper
import com.caldebex.photon.ui.settings.PartialityMsgHelper
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

/**
 *  消息分发
 */
object MessageDispatcher {

    fun dispatchMessage(context: Context, json: String) {
        try {
            LogUtils.e("收到一个socket消息 = $json")
            // A top-level value that is neither an array nor an object, such as a bare string or
            // number, matches neither branch and is dropped without any handling.
            val any = JSONTokener(json).nextValue()
            if (any is JSONArray) {
                val array: JSONArray = any
                MsgInfoManager.getInstance(context).parseMsgInfo(json)
                //门户发现模块
                DiscoverMessageHelper.handDiscoverDotArray(array)
            } else if (any is JSONObject){
                val jsonObject = JSONObject(json)
                // optInt yields 0 when messageType is missing or cannot be read as a number, so
                // such objects land in the empty 0, 1, 5 branch.
                val type = jsonObject.optInt("messageType")
                when (type) {
                    0, 1, 5 -> {
                        // these types are not dispatched here
                    }
                    8 -> {
                        MessageHelper.parseMessage(json)
                    }
                    11 -> {
                        TaskCenterDotHelper.handleTaskDot(json)
                    }
                    12 -> {
                        PartialityMsgHelper.handPartialityMsg(json)
                    }
                    9 -> {
                        CommonMessageHelper.handleJumpBlock(context, jsonObject)
                    }
                    10 -> {
                        //门户发现模块
                        DiscoverMessageHelper.handDiscoverDot(jsonObject)
                    }
                    20 -> {
                        //AI生成消息
                        AiGeneratorMessageHelper.handleAiGeneratorMessage(json)
                    }
                    13 -> {
                        NftMintManager.handleNftMintMessage(json)
                    }
                    else -> {
                        // Any type not listed, for example 3, falls back to MsgInfoManager, the
                        // same parser that array messages use.
                        MsgInfoManager.getInstance(context).parseMsgInfo(json)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception from parsing or from a handler is logged and swallowed here, so a
            // malformed message does not propagate to the caller of dispatchMessage.
            LogUtils.e("消息分发失败，解析错误");
            e.printStackTrace()
        }

    }

}
