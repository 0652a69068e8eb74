/*
 * Shows a publish guide screen whose publish button follows the checked state of a terms checkbox.
 * initData registers the activity with ActivityManagerUtils, makes the toolbar close icon finish
 * the screen, and copies the optional group, tag and source extras from the launching intent into
 * fields. It then calls textLink, which makes the links in the checkbox text open WebViewActivity
 * and registers this activity as the checkbox listener. cbProtocol and btnPublishWork are assigned
 * by PublishGuideActivity_ViewBinding, and cbProtocol must be non-null by the time initData runs.
 * onDestroy removes the activity from the manager again.
 */
package com.caldebex.photon.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.appcompat.widget.Toolbar;

import com.caldebex.photon.utils.ActivityManagerUtils;
import com.caldebex.photon.utils.LinkClickableUtils;
import com.caldebex.photon.utils.MatisseUtils;
import com.caldebex.photon.webview.WebViewActivity;
import com.caldebex.photon.widget.LinkCheckBox;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.valvarel.pixbe.R;
import com.zhihu.matisse.internal.entity.Item;

import java.util.ArrayList;

public class PublishGuideActivity extends BaseActivity
        implements CompoundButton.OnCheckedChangeListener, MatisseUtils.OnMatisseCallback {

    private static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * Assigned by the binding class, which also routes this button's debounced clicks to onClick;
     * onCheckedChanged sets its enabled and clickable state.
     */
    Button btnPublishWork;
    LinkCheckBox cbProtocol;
    /**
     * Each of these four stays null when the launching intent lacks the matching extra, because
     * initData assigns only after hasExtra returns true.
     */
    private String mUploadFrom;
    private String mGroupName;
    private String mGroupNickName;
    private String mTagName;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The layout id comes from com.caldebex.photon.R, while the toolbar id in initData comes
        // from com.valvarel.pixbe.R.
        return com.caldebex.photon.R.layout.activity_publish_guide;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Paired with removeActivity in onDestroy, so the manager tracks this activity only for
        // its lifetime.
        ActivityManagerUtils.getInstance().addActivity(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(com.caldebex.photon.R.drawable.icon_white_close);
        toolbar.setNavigationOnClickListener(v -> finish());
        Intent intent = getIntent();
        if (intent.hasExtra("group_name")) {
            mGroupName = intent.getStringExtra("group_name");
        }
        if (intent.hasExtra("group_nick_name")) {
            mGroupNickName = intent.getStringExtra("group_nick_name");
        }
        if (intent.hasExtra("tag_name")) {
            mTagName = intent.getStringExtra("tag_name");
        }
        if (intent.hasExtra("EXTRA_FROM")) {
            mUploadFrom = intent.getStringExtra("EXTRA_FROM");
        }
        // Runs last in initData; it dereferences cbProtocol, so it throws if the binding has not
        // set the field yet.
        textLink();
    }

    @Override
    protected void onDestroy() {
        ActivityManagerUtils.getInstance().removeActivity(this);
        super.onDestroy();
    }

    void onClick(View view) {
        view.getId();
    }

    @Override
    public void onNextStep(ArrayList<Item> items, String publishFrom, String groupName, String
            tagName, String groupNickName)
    {
        // Guards against both a null list and an empty list before index 0 is read.
        if (items != null && items.size() > 0) {
            Item item = items.get(0);
        }
    }

    private void textLink() {
        // Without LinkMovementMethod, the clickable spans in the checkbox text would not receive
        // taps.
        cbProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        // Each link tapped in the terms text starts WebViewActivity with that link's URL under the
        // "extra_link_url" key.
        LinkClickableUtils.setTextViewHTML(cbProtocol, getString(com.caldebex.photon.R.string.string_term_service), url -> {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("extra_link_url", url);
            startActivity(intent);
        });
        // Registered after the text is set up; the button's state changes only on a later check
        // change, not at registration.
        cbProtocol.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both flags are set from the same value, so an unchecked box leaves the button neither
        // enabled nor clickable.
        btnPublishWork.setClickable(isChecked);
        btnPublishWork.setEnabled(isChecked);
    }
}
