/*
 * Receives the results that the WeChat client sends back to the app. onCreate and onNewIntent hand
 * the intent to the IWXAPI held by WXManager, which calls back onReq or onResp on this activity.
 * onResp sends login results to WXManager's auth listener notifications and share results to its
 * task updates and share-type reset, then closes the activity. onReq opens HomeActivity for
 * show-message requests.
 */
package com.valvarel.pixbe.wxapi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.LogUtils;
import com.caldebex.photon.event.CloseInputMethodEvent;
import com.caldebex.photon.ui.activity.HomeActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.simple.eventbus.EventBus;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API stays null until some caller of WXManager has registered the app, so in that
        // case the intent is ignored and the activity closes.
        IWXAPI wxAPI = WXManager.getInstance(this).getWxApi();
        if (wxAPI != null) {
            // handleIntent parses the SDK payload and calls onReq or onResp on this activity, and
            // the activity is closed from inside those callbacks.
            wxAPI.handleIntent(getIntent(), this);
        } else {
            finish();
            // Zero for both animation resources turns off the exit transition, so the activity
            // vanishes without an animation.
            overridePendingTransition(0, 0);
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent() calls return this intent rather than the one from
        // creation.
        setIntent(intent);

        IWXAPI wxAPI = WXManager.getInstance(this).getWxApi();
        // Unlike onCreate, a null API here does not finish the activity.
        if (wxAPI != null) {
            wxAPI.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // 4: 微信发来的展示消息请求（ShowMessageFromWX）
        if (baseReq.getType() == 4) {
            // Requests of any other type are ignored, and the activity is not finished from here.
            ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req) baseReq;
            WXMediaMessage wxMsg = showReq.message;

            LogUtils.e("ShowMessageFromWX", " message.messageExt = " + wxMsg.messageExt);

            // The ext string sent with the message becomes the data URI of the ACTION_VIEW intent;
            // when it is null, the intent carries no data.
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setAction(Intent.ACTION_VIEW);
            if (wxMsg.messageExt != null) {
                intent.setData(Uri.parse(wxMsg.messageExt));
            }
            startActivity(intent);
            this.finish();
            this.overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // This event is posted for every response, before the error code is examined.
        EventBus.getDefault().post(new CloseInputMethodEvent());
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // Login and share responses arrive through this one callback and are told apart by
                // their class. A denied or cancelled login reaches the listener for the source
                // last passed to reqAuth.
                if (baseResp instanceof SendAuth.Resp) {
                    WXManager.getInstance(this).notifyWxAuthCanceled(baseResp.errCode);
                }

                if (baseResp instanceof SendMessageToWX.Resp) {
                    WXManager.getInstance(this).resetShareType();
                }
                break;
            case BaseResp.ErrCode.ERR_OK:
                if (baseResp instanceof SendAuth.Resp) {
                    SendAuth.Resp wxResponse = (SendAuth.Resp) baseResp;
                    String wxAuthCode = wxResponse.code;

                    // The code goes to WXManager, which hands it to the listener registered for
                    // the source recorded by reqAuth.
                    WXManager.getInstance(this).notifyWXAuthCompleted(wxAuthCode);
                }

                if (baseResp instanceof SendMessageToWX.Resp) {
                    // Both update calls read SHARE_TYPE, so they must run before resetShareType;
                    // in the reverse order neither would submit anything.
                    WXManager.getInstance(this).updateShareWorkState();
                    WXManager.getInstance(this).updateShareContestId();
                    WXManager.getInstance(this).resetShareType();
                }

                break;
            // Send failures, unsupported requests, common errors and any unlisted code notify no
            // one and only close the activity.
            case BaseResp.ErrCode.ERR_SENT_FAILED:
            case BaseResp.ErrCode.ERR_UNSUPPORT:
            case BaseResp.ErrCode.ERR_COMM:
            default:
                break;
        }

        // The activity is closed after every response, whatever its code.
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
