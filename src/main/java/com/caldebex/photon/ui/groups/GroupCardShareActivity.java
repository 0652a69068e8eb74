/*
 * Turns a group card screen into a share or save action and logs each choice to analytics.
 * startGroupCardShare packs the card URL, QR URL, image name, master flag and group into the
 * launching intent. When the user shares, analyticsShare reads the QR URL, master flag and group
 * back from that intent, writes the card bitmap to a JPEG in the external cache and hands both to
 * ShareActivity. The inherited imageName labels the analytics events.
 */
package com.caldebex.photon.ui.groups;

import android.content.Context;
import android.content.Intent;

import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.model.bean.InterestGroups;
import com.caldebex.photon.ui.account.CardShareActivity;
import com.caldebex.photon.ui.account.share.ShareActivity;
import com.caldebex.photon.ui.account.share.ShareConstant;
import com.caldebex.photon.ui.account.share.ShareParamUtils;
import com.caldebex.photon.ui.account.share.ShareParams;
import com.caldebex.photon.utils.Utils;

import java.io.File;

public class GroupCardShareActivity extends CardShareActivity {
    /**
     * Intent extra key for whether the sharer is the group's master; it picks the share type in
     * analyticsShare.
     */
    public static final String IS_MASTERE = "ismaster";
    protected static final String PARAMS_QR_URL = "qrurl";

    /**
     * Only the "qrurl", "ismaster" and "group" extras are read back in this class; analyticsShare
     * needs "group" to be present.
     */
    public static void startGroupCardShare(Context context, String uri, String qrUrl, String imageName, boolean ismaster, InterestGroups group) {
        Intent intent = new Intent(context, GroupCardShareActivity.class);
        intent.putExtra("url", uri);
        intent.putExtra(PARAMS_QR_URL, qrUrl);
        intent.putExtra("saveImageName", imageName);
        intent.putExtra(IS_MASTERE, ismaster);
        intent.putExtra("group", group);
        context.startActivity(intent);
    }

    @Override
    protected void analyticsShare() {
        // A freshly generated file name in the external cache receives the card image at JPEG
        // quality 90, and its path is passed on to the share screen.
        File shareFile = new File(getExternalCacheDir(), Utils.generateFileName("jpg"));
        InterestGroups group = getIntent().getParcelableExtra("group");
        Utils.saveBitmap2Path(shareFile.getPath(), getCardBitmap(), 90);
        String qrUrl = getIntent().getStringExtra(PARAMS_QR_URL);
        boolean ismaster = getIntent().getBooleanExtra(IS_MASTERE, false);
        // The share type string switches between master and member variants based on the intent
        // flag, which defaults to member when the flag is absent.
        final ShareParams shareParams = ShareParamUtils.INSTANCE.genShareWebImage(this,
                qrUrl,
                shareFile.getPath(),
                ismaster ? "share_type_groupcard_master" : "share_type_groupcard_member");
        // The title wraps the group nickname in corner brackets followed by the localized group
        // label.
        shareParams.setTitle(String.format("「%s」" + getString(R.string.home_tab_nav_group), group.getGroupNickname()));
        shareParams.setAuthor(group.getGroupName());
        ShareActivity.launchActivityByGroupCard(this, ShareConstant.TYPE_GROUP_CARD, shareParams, "CircleCard", group);
        AnalyticsUtils.getInstance().logEvent("ShareCircleCode","Share", imageName);
    }
    @Override
    protected void analyticsSave() {
        AnalyticsUtils.getInstance().logEvent("ShareCircleCode","Save", imageName);
    }
}
