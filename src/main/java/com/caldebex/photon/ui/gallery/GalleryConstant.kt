/*
 * Holds the Intent extra keys and the status codes used by the gallery screens, plus Context
 * extension functions that turn those codes into localized text through getString. Most mappers
 * match a status against the constants with when and return an empty string for codes they do not
 * list, so the result can go straight into a TextView. jumpToPortraitDetail works with
 * PARAMS_PROTOCOL: it puts a PortraitProtocol under that key and starts PortraitRightDetailAct.
 */
package com.caldebex.photon.ui.gallery

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.caldebex.photon.R
import com.caldebex.photon.model.bean.PortraitProtocol

/**
 * Extra keys must match the string the receiving screen reads with, so changing a value breaks any
 * reader of the old key.
 */
const val PARAMS_PROTOCOL = "protocol"
const val PARAMS_IDS = "protocol_ids"
const val PARAMS_PROTOCOL_OLD_ID = "params_protocol_old_id"

const val PARAMS_WORK = "galleryWork"
const val PARAMS_WORK_ID = "galleryWorkId"

/**
 * Sell status codes checked by getSellStateString, where three of them share one label.
 */
const val SELL_ONLINE_REVIEW = 0
const val SELL_OFFLINE = 1
const val SELL_ONLINE_REFUSED = 2
const val SELL_ONLINE = 3
const val SELL_OFFLINE_REVIEW = 4

/**
 * Portrait states: 0..2 follow review progress, and -1 is outside that range with its own
 * wait-to-add text.
 */
const val PORTRAIT_STATE_INREVIEW = 0
const val PORTRAIT_STATE_FAILED = 1
const val PORTRAIT_STATE_SUCCESS = 2
const val PORTRAIT_STATE_WAIT_ADD = -1

/**
 * Supply status codes 0..3; no mapper in this file reads them.
 */
const val USER_SUPPLY_NOT = 0
const val USER_SUPPLY_ING = 1
const val USER_SUPPLY_OK = 2
const val USER_SUPPLY_FAIL = 3

/**
 * Protocol check states used by both getProtocolStateString and getChooseProtocolStateString.
 */
const val PORTRAIT_PROTOCOL_STATE_NOT_CHECK = 0
const val PORTRAIT_PROTOCOL_STATE_CHECK = 1
const val PORTRAIT_PROTOCOL_STATE_OK = 2
const val PORTRAIT_PROTOCOL_STATE_CHECK_FAIL = 3

/**
 * 肖像权审核状态
 * 0：审核中，1：审核未通过，2：审核通过
 */
const val PICTURE_PORTRAIT_STATE_CHECK = 0
const val PICTURE_PORTRAIT_STATE_CHECK_FAIL = 1
const val PICTURE_PORTRAIT_STATE_CHECK_SUCCESS = 2

/**
 * 千人肖像模板类型
 * 0：男性模板; 1: 儿童模板
 */
const val PORTRAIT_TEMPLATE_MAN = 0
const val PORTRAIT_TEMPLATE_CHILD = 1

/**
 * 肖像拒绝原因
 * 1: 摄影师授权问题; 2：模特授权问题
 */
const val PORTRAIT_FAIL_TYPE_PHOTOGRAPHER = 1
const val PORTRAIT_FAIL_TYPE_MODEL = 2

/**
 * 常见问题的页面链接
 */
const val FAQ_URL = "https://www.photo-site.example/events/contributor-faq"

/**
 * Watermark status
 *  0可添加，
 *  1处理中，
 *  2通过，
 *  3失败,
 */
const val WATER_MARK_STATUS_ADD = "0"
/**
 * Watermark codes are Strings, not Ints, so getWaterMarkTextString compares them as text and an
 * Int 0 would never match.
 */
const val WATER_MARK_STATUS_PROCESS = "1"
const val WATER_MARK_STATUS_PROCESS_SUCCESS = "2"
const val WATER_MARK_STATUS_PROCESS_FAILED = "3"

fun jumpToPortraitDetail(context: Context?, protocol: PortraitProtocol) {
    val intent = Intent(context, PortraitRightDetailAct::class.java)
    // The cast makes Kotlin pick the Parcelable overload of putExtra.
    intent.putExtra(PARAMS_PROTOCOL, protocol as Parcelable)
    context?.startActivity(intent)
}

fun Context.getApplyTextString(state: Int, notsell: Int): String {
    return getString(R.string.allow_sell)
}

fun Context.getPorTraitStateString(state: Int): String {
    return when (state) {
        PORTRAIT_STATE_INREVIEW -> getString(R.string.product_portrait_review)
        PORTRAIT_STATE_FAILED -> getString(R.string.product_portrait_rejected)
        PORTRAIT_STATE_SUCCESS -> getString(R.string.product_portrait_completed)
        PORTRAIT_STATE_WAIT_ADD -> getString(R.string.product_portrait_wait_add)
        else -> ""
    }
}

fun Context.getProtocolStateString(state: Int): String {
    return when (state) {
        PORTRAIT_PROTOCOL_STATE_NOT_CHECK -> getString(R.string.string_protocol_state_not_check)
        PORTRAIT_PROTOCOL_STATE_CHECK -> getString(R.string.string_protocol_state_check)
        PORTRAIT_PROTOCOL_STATE_OK -> getString(R.string.string_protocol_state_ok)
        PORTRAIT_PROTOCOL_STATE_CHECK_FAIL -> getString(R.string.string_protocol_state_check_fail)
        else -> ""
    }
}

/**
 * Same labels as getProtocolStateString, but every listed state except OK gets the can-not-add
 * suffix: state 1 gives the check text followed by the can-not-add text, while unknown states
 * still give an empty string.
 */
fun Context.getChooseProtocolStateString(state: Int): String {
    val notAddText = getString(R.string.string_can_not_add)
    return when (state) {
        PORTRAIT_PROTOCOL_STATE_NOT_CHECK -> getString(R.string.string_protocol_state_not_check) + notAddText
        PORTRAIT_PROTOCOL_STATE_CHECK -> getString(R.string.string_protocol_state_check) + notAddText
        PORTRAIT_PROTOCOL_STATE_OK -> getString(R.string.string_protocol_state_ok)
        PORTRAIT_PROTOCOL_STATE_CHECK_FAIL -> getString(R.string.string_protocol_state_check_fail) + notAddText
        else -> ""
    }
}

/**
 * 售卖状态
 *  0在线审核中， 1下线， 2在线审核未通过， 3在线， 4 下线审核中
 */
fun Context.getSellStateString(sellStatus: Int, notsell: Int): String {
    var text = ""
    // notsell == 1 overrides sellStatus completely, so notsell 1 with sellStatus 3 gives the
    // not-for-sale text, not the on-sale text.
    if (notsell == 1) {
        text = getString(R.string.apply_for_not_sale)
    } else {
        when (sellStatus) {
            // Online review, offline and refused share the not-for-sale label, and a status
            // outside 0..4 leaves text empty.
            SELL_ONLINE_REVIEW, SELL_OFFLINE, SELL_ONLINE_REFUSED -> text =
                getString(R.string.apply_for_not_sale)
            SELL_ONLINE -> text = getString(R.string.apply_on_sale)
            SELL_OFFLINE_REVIEW -> text = getString(R.string.offline_review)
        }
    }
    return text
}

/**
 * Get the watermark addition status string
 * 可添加、处理中、通过、失败，其他状态返回空字符串
 */
fun Context.getWaterMarkTextString(state: String?): String {
    var text = ""
    // A null state matches no branch, so null and unknown codes both return an empty string.
    when (state) {
        WATER_MARK_STATUS_ADD -> text =
            getString(R.string.watermark_status_can_add)
        WATER_MARK_STATUS_PROCESS -> text = getString(R.string.watermark_status_process)
        WATER_MARK_STATUS_PROCESS_SUCCESS -> text = getString(R.string.watermark_status_pass)
        WATER_MARK_STATUS_PROCESS_FAILED -> text = getString(R.string.watermark_status_failed)
    }

    return text
}
