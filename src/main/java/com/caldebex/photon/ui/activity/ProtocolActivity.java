/*
 * Opens a screen that shows the user protocol in a WebView: it sets the layout, a back button that
 * finishes the activity and the title, then changes the WebView's user agent and loads a fixed
 * help page through PixgramUtils.loadHeaderWeb.
 */
package com.caldebex.photon.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.LogUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.utils.PixgramUtils;

public class ProtocolActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);

        // The toolbar views are looked up through a different R class than the one used for the
        // layout and the WebView.
        Toolbar toolbar = findViewById(com.valvarel.pixbe.R.id.toolbar);
        TextView titleView = findViewById(com.valvarel.pixbe.R.id.toolbar_title);
        WebView webView = findViewById(R.id.wb_protocol);

        toolbar.setNavigationIcon(R.drawable.back_icon);
        toolbar.setNavigationOnClickListener(v -> finish());


        titleView.setText(getString(R.string.string_user_protocol));

        // The user agent is changed before the page load, so the request is made with it; the
        // returned string is only logged.
        String ua = PixgramUtils.addAndroidWebUA(webView);
        LogUtils.e("ProtocolActivity  new UA  = " + ua);
        PixgramUtils.loadHeaderWeb(webView, "http://test-server.example:50080/help/faq");
    }
}
