/*
 * Turns the shared VIP purchase screen into a flow for giving VIP to another user. The recipient
 * is picked in RelationShipActivity and comes back through onActivityResult, which stores the id,
 * avatar and nickname and copies the nickname into each VipGiveFAQ list item. openVipClick stops
 * when no recipient is set. Otherwise it builds a message with the price and nickname highlighted
 * and shows it in OpenDialog, and confirming calls the presenter's openVip for that recipient. API
 * errors other than an invalid token show a generic failure toast.
 */
package com.caldebex.photon.ui.vip

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.Button
import android.widget.TextView

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.TokenException
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.account.relationship.RelationShipActivity
import com.caldebex.photon.ui.vip.bean.VipGiveFAQ
import com.caldebex.photon.utils.PixbeToastUtils
import com.kennyc.view.MultiStateView

class PresentVipActivity:VipBaseAvtivity() {
    /**
     * Recipient's user id. It stays empty until a friend is picked, and openVipClick stops while
     * it is null or empty.
     */
    var username:String?=""
    var userAvatar:String?=""
    var usernickName:String?=""

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.title_view).setText(getString(R.string.vip_send_friends))
    }

    override fun loadDataSuccess(genData: List<MultiItemEntity>) {
        mAdapter?.setNewData(genData)
        // Sets the state view to state 0; loginOk later compares against this same value to decide
        // whether its reload counts as a refresh.
        findViewById<MultiStateView>(R.id.stateview).setViewState(0)
        findViewById<Button>(R.id.openvip).setText(getString(R.string.open_for_friends))
    }

    override fun openVipClick() {


        // The click is logged before the recipient check, so it is counted even when no friend is
        // selected.
        AnalyticsUtils.getInstance().logEvent("Vip_Center_Purchase","Click","[$price]")

        if(username.isNullOrEmpty()){
            PixbeToastUtils.showShort(getString(R.string.toast_select_friends))
            return
        }
        val dialog = OpenDialog()


        var msg=""
        // Only the pixt message includes the whole-number pixt price; the cash message takes just
        // the nickname and the package title.
        if(payType==PAY_TYPE_PIXT){
            AnalyticsUtils.getInstance().logEvent("Vip_Center_Purchase","Give","Pixt_Alert")
             msg = getString(R.string.send_vip_des_dialog_pixt,pixtPrice.toInt().toString(), usernickName, packageTitle)
        }else{
            AnalyticsUtils.getInstance().logEvent("Vip_Center_Purchase","Give","Cash_Alert")
             msg = getString(R.string.send_vip_des_dialog, usernickName, packageTitle)
        }


        val spannableString = SpannableString(msg)


        // Colors and bolds the first occurrence of the whole-number pixt price; for example, a
        // pixtPrice of 30.0 gives "30". The search also runs on the cash message, where it styles
        // those digits only if they appear in the text.
        var index = msg.indexOf(pixtPrice.toInt().toString())
        if (index > -1) {
            spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_ff9c30)), index, index + pixtPrice.toInt().toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(StyleSpan(Typeface.BOLD), index, index + pixtPrice.toInt().toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Applies the same orange bold styling to the first occurrence of the recipient's nickname
        // in the message.
        index = msg.indexOf(usernickName.toString());
        if (index > -1) {
            spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_ff9c30)), index, index + usernickName.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(StyleSpan(Typeface.BOLD), index, index + usernickName.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        dialog.show(supportFragmentManager, "",
                userAvatar,
                usernickName,
                spannableString,
                getString(R.string.confirm_send), object : OpenDialog.Listener {
            override fun done() {
                // openVip runs only after the user confirms in the dialog, and it receives the pay
                // type, the price id, 1 and the stored recipient id.
                mPresenter?.openVip(payType, payPriceId, 1, username)
            }
        })
    }

    override fun loadInfo(isrefresh: Boolean) {
        mPresenter?.loadGiveVipInfo(isrefresh)
    }

    override fun loginOk() {
        // Reloads the give-VIP info and treats the reload as a refresh only when the state view is
        // already in state 0, the state set in loadDataSuccess.
        mPresenter?.loadGiveVipInfo(findViewById<MultiStateView>(R.id.stateview).viewState==0)
    }

    override fun selectFriends() {
        RelationShipActivity.startRelationShipGiveActivity(this,2,Session.tryToGetAccount(),username,usernickName)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 342 updates the recipient; any missing extra leaves
        // its field null.
        if(resultCode==Activity.RESULT_OK&&requestCode==342){
            username=data?.getStringExtra("userid")
            userAvatar=data?.getStringExtra("useravatar")
            usernickName=data?.getStringExtra("usernickname")
            mAdapter?.data?.forEach {
                if(it is VipGiveFAQ){
                    it.userNickName = usernickName
                    // notifyDataSetChanged is called once for each matching item, so the whole
                    // list is redrawn after every update.
                    mAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun getSelectNickName(): String? {
        return usernickName
    }

    override fun paySuccess(payType: Int, data: String?,orderType:Int) {
        super.paySuccess(payType, data,orderType)
        PixbeToastUtils.showShort(getString(R.string.send_success))

    }

    override fun handleApiExp(apiException: ApiException) {
        // An invalid-token code goes to token handling instead of the failure toast.
        if (ResponseCode.isInValidToken(apiException.code)) {
            handleTokenExp(TokenException(apiException.code))

        } else {
            PixbeToastUtils.showShort(R.string.send_vip_failed)

        }
    }
}
