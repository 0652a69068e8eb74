/*
 * Holds the integer codes for earning status, withdrawal status, withdrawal account type and
 * license record type, and turns them into localized display strings through Context extensions.
 * Each mapper returns an empty string for a code it does not handle, so callers can bind the
 * result directly. doubleParse formats money amounts by truncation, and the plain functions at the
 * end give Java callers static entry points.
 */
package com.caldebex.photon.model

import android.content.Context
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import java.math.BigDecimal

const val EARNING_STATUS_PROCESS = 0
//进行中
const val EARNING_STATUS_DONE = 1
//已完成

const val WITHDRAW_DEAL_STATUS_PROCESS = 0
//进行中
const val WITHDRAW_DEAL_STATUS_DONE = 1
//已完成
const val WITHDRAW_DEAL_STATUS_FIALED = 2
//审核失败
const val WITHDRAW_ACCOUNT_TYPE_CARD = 1
//银行卡
const val WITHDRAW_ACCOUNT_TYPE_ALIPAY = 2
//支付宝
const val WITHDRAW_ACCOUNT_TYPE_WECHAT = 3
//微信
const val WITHDRAW_ACCOUNT_TYPE_PAYPAL = 4
//paypal

const val RECORD_TYPE_STANDARD = 1
//标准媒体版

const val RECORD_TYPE_EXTEND = 0
//扩展媒体版

const val RECORD_TYPE_PACKEG = 2
//套餐媒体版
const val RECORD_TYPE_MEDIA = 3
//新媒体版
const val RECORD_TYPE_WALLPAPER = 4
//壁纸收益

const val RECORD_TYPE_THIRD_PARTY = 5
//第三方收益

fun Context.getWithDrawStatusStr(status: Int): String {
    var statusDes = ""
    when (status) {
        WITHDRAW_DEAL_STATUS_PROCESS -> statusDes = getString(R.string.photon_withdraw_result_state_launch)
        WITHDRAW_DEAL_STATUS_DONE -> statusDes = getString(R.string.photon_withdraw_result_state_complete)
        WITHDRAW_DEAL_STATUS_FIALED -> statusDes = getString(R.string.photon_withdraw_result_state_fail)
    }
    return statusDes
}

/**
 * Only WeChat and Alipay get a label; card, PayPal and any other type return an empty string.
 */
fun Context.getWithTypeStatusStr(type: Int): String {
    var typeDes = ""
    when(type) {
        WITHDRAW_ACCOUNT_TYPE_WECHAT -> typeDes = getString(R.string.user_setting_weixin)
        WITHDRAW_ACCOUNT_TYPE_ALIPAY -> typeDes = getString(R.string.photon_withdraw_result_alipay)
    }
    return typeDes
}

/**
 * Third-party records use their own pair of status strings, while every other record type shares
 * the general ones. For example, status 2 with recordType 5 returns an empty string.
 */
fun Context.getIncomeStatusStr(status: Int, recordType: Int): String {
    var statusDes = ""
    when (recordType) {
        RECORD_TYPE_THIRD_PARTY -> {
            statusDes = when (status) {
                EARNING_STATUS_PROCESS -> getString(R.string.third_party_process)
                EARNING_STATUS_DONE -> getString(R.string.third_party_status_done)
                else -> ""
            }
        }
        else -> {
            statusDes = when (status) {
                EARNING_STATUS_PROCESS -> getString(R.string.income_status_process)
                EARNING_STATUS_DONE -> getString(R.string.icome_status_done)
                else -> ""
            }
        }
    }
    return statusDes
}

fun Context.getIncomeTypeStr(type: Int, subType: String?): String {
    var typeDes = ""
    when (type) {
        RECORD_TYPE_EXTEND -> typeDes = getString(R.string.extend_license)
        RECORD_TYPE_STANDARD -> typeDes = getString(R.string.standard)
        // Package records take their label from subType rather than from a fixed string.
        RECORD_TYPE_PACKEG -> typeDes = getPackageTypeStr(subType)
        RECORD_TYPE_MEDIA -> typeDes = getString(R.string.new_media_license)
        RECORD_TYPE_WALLPAPER -> typeDes = getString(R.string.licesen_wallpaper)
        RECORD_TYPE_THIRD_PARTY -> typeDes = getString(R.string.licesen_third_party)
    }
    return typeDes
}

fun Context.getPackageTypeStr(subType: String?): String {

    // The returns inside apply leave getPackageTypeStr itself, because apply is inline. A null or
    // unrecognised subType falls through to the empty string at the end, while ST wraps the
    // standard license name in the package_type format.
    subType?.apply {
        when (this) {
            "E" -> {
                return getString(R.string.package_type, getString(R.string.extend_license))
            }
            "ST" -> {
                return getString(R.string.package_type, getString(R.string.standard))
            }
            "NM" -> {
                return getString(R.string.package_type, getString(R.string.new_media_license))
            }
        }
    }

    return ""
}

fun Context.doubleParse(value: Double, scale: Int = 2, round: Int = BigDecimal.ROUND_DOWN) : String {
    // Builds the BigDecimal from the double's decimal text, not its binary value, then cuts it to
    // scale digits. With the defaults, 1.239 gives 1.23, -1.239 gives -1.23 and 5.0 gives 5.00.
    return BigDecimal(value.toString()).setScale(scale, round).toString()
}

/**
 * Same formatting, for adapter code that only has a BaseViewHolder.
 */
fun BaseViewHolder.doubleParse(value: Double, scale: Int = 2, round: Int = BigDecimal.ROUND_DOWN) : String {
    return BigDecimal(value.toString()).setScale(scale, round).toString()
}

/**
 * Each JvmName is needed because a top-level function that takes the receiver as its first
 * parameter would otherwise compile to the same static signature as the extension it wraps.
 */
@JvmName("getWithDrawStatusStrOf")
fun getWithDrawStatusStr(context: Context, status: Int): String = context.getWithDrawStatusStr(status)

@JvmName("getWithTypeStatusStrOf")
fun getWithTypeStatusStr(context: Context, type: Int): String = context.getWithTypeStatusStr(type)

@JvmName("getIncomeStatusStrOf")
fun getIncomeStatusStr(context: Context, status: Int, recordType: Int): String = context.getIncomeStatusStr(status, recordType)

@JvmName("getIncomeTypeStrOf")
fun getIncomeTypeStr(context: Context, type: Int, subType: String?): String = context.getIncomeTypeStr(type, subType)

@JvmName("doubleParseOf")
fun doubleParse(context: Context? = null, record: Double, scale: Int = 2, round: Int = BigDecimal.ROUND_DOWN): String {
    return BigDecimal(record.toString()).setScale(scale, round).toString()
}

@JvmName("doubleParseOfHolder")
fun doubleParse(helper: BaseViewHolder, record: Double, scale: Int = 2, round: Int = BigDecimal.ROUND_DOWN): String = helper.doubleParse(record, scale, round)
