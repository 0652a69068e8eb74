package com.caldebex.photon.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.caldebex.photon.jump.jumpers.WebViewJumper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void webLinkOpensThePageWithItsTitle() {
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new WebViewJumper("pixbe://webview?url=https%3A%2F%2Fwww.app-host.example%2Fhelp&canShare=1")
                .generateIntent(context);
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        intent.putExtra("extra_title", "Help");

        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebViewFragment fragment = (WebViewFragment) activity.getSupportFragmentManager().findFragmentByTag("web_view_fragment");
        WebView webView = fragment.getWebView();
        assertEquals("https://www.app-host.example/help", shadowOf(webView).getLastLoadedUrl());
        activity.onWebTitleUpdate("Other title", false);
        assertEquals("Help", activity.mTitle);
    }
}
