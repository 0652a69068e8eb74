/*
 * Builds a ShareParams from the values a web page or its host activity passes in and opens
 * ShareActivity with them. share does nothing when url is empty or when the activity is null or
 * finishing.
 */
package com.caldebex.photon.webview;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.caldebex.photon.ui.account.share.ShareActivity;
import com.caldebex.photon.ui.account.share.ShareParams;

/**
 * Carries out what a web page asks the app to do; sharing opens the share screen with the page's
 * link, title, text and picture.
 */
public class JsHandlerHelper {
    private final FragmentActivity mActivity;

    public JsHandlerHelper(FragmentActivity activity) {
        this.mActivity = activity;
    }

    /**
     * @param bannerId the banner the page was opened from, logged with the share; may be null
     */
    public void share(int shareType, String url, String title, String des, String imgUrl,
                      String miniProgramImgUrl, String bannerId) {
        if (mActivity == null || mActivity.isFinishing() || TextUtils.isEmpty(url)) {
            return;
        }
        ShareParams params = new ShareParams();
        params.setShareUrl(url);
        params.setTitle(title);
        params.setDescription(des);
        // The mini program image is used when present, with imgUrl as the fallback, so a page that
        // gives only imgUrl still gets a card picture.
        String cardImg = TextUtils.isEmpty(miniProgramImgUrl) ? imgUrl : miniProgramImgUrl;
        // An empty or null bannerId is passed on as web.
        ShareActivity.launchActivityByEventLink(mActivity, shareType, params,
                TextUtils.isEmpty(bannerId) ? "web" : bannerId, cardImg);
    }
}
