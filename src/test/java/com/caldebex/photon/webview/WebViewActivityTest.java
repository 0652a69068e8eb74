package com.caldebex.photon.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.caldebex.photon.R;
import com.caldebex.photon.jump.JumpUtils;
import com.caldebex.photon.jump.JumperFactory;
import com.kennyc.view.MultiStateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A pixbe://webview link opens the web page screen, which loads the linked page and offers sharing. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void webLinkOpensThePage() {
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        JumpUtils.setFactory(new JumperFactory()); // as PhotonApplication.initSDK does
        JumpUtils.jumpToTarget(caller, "pixbe://webview?url=https%3A%2F%2Fwww.app-host.example%2Fhelp&canShare=1");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebViewFragment fragment = (WebViewFragment) page.getSupportFragmentManager().findFragmentById(R.id.web_view_content);
        assertEquals("https://www.app-host.example/help", shadowOf(fragment.getWebView()).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.findViewById(R.id.share_btn).getVisibility());

        // While the page loads a loading view shows; the loaded page fills the area under the title; a failed load
        // shows the error view in its place.
        assertTrue(((MultiStateView) page.findViewById(R.id.status_view)).getView(MultiStateView.VIEW_STATE_LOADING).isShown());
        WebView web = fragment.getWebView();
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://www.app-host.example/help");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.findViewById(R.id.web_view_content).getHeight(), web.getMeasuredHeight()); // a WebView here gets no frame
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "offline", "https://www.app-host.example/help");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, web.getVisibility());
        assertTrue(page.findViewById(R.id.text_err).isShown());
    }
}
