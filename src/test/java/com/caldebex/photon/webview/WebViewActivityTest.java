package com.caldebex.photon.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.caldebex.photon.R;
import com.caldebex.photon.jump.JumpUtils;
import com.caldebex.photon.jump.JumperFactory;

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
    }
}
