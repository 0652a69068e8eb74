/*
 * Drives the app's link routing under Robolectric. Each test builds a VIEW intent, a push message
 * or a WeChat SDK request, lets NavigatorActivity, HomeActivity or WXEntryActivity handle it, and
 * reads the next activity that screen starts through AccountScreens.next. Warm paths first set up
 * home and expect the navigator to finish and forward the link straight to its target. Cold paths
 * empty AppManager's activity list, so the link goes to HomeActivity first and home then starts
 * the target. carries compares extras by value, so the tests need not know the extra keys.
 */
package com.caldebex.photon.jump;

import static com.caldebex.photon.ui.account.AccountScreens.await;
import static com.caldebex.photon.ui.account.AccountScreens.next;
import static com.caldebex.photon.ui.account.AccountScreens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.push.MiPushMessageReceiver;
import com.caldebex.photon.ui.about.AboutPixbeActivity;
import com.caldebex.photon.ui.activity.HomeActivity;
import com.caldebex.photon.ui.activity.NavigatorActivity;
import com.caldebex.photon.ui.tags.TagGalleryActivity;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.jess.arms.integration.AppManager;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.valvarel.pixbe.wxapi.WXEntryActivity;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** pixbe:// links from a browser or another app, links in the notification form, and a push notification's click. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class LinksTest {
    /**
     * Prefix of the notification form: the target link is appended after action=, and the wrapped
     * link must open the same screen as the bare one.
     */
    private static final String NOTIFICATION = "pixbe://com.valvarel.pixbe/notifation?action=";
    private final PhotonApplication app = ApplicationProvider.getApplicationContext();

    @Before
    public void agreed() {
        // Runs before every test, so each test starts with the protocol marked as read and initSDK
        // done, whatever an earlier test in the same process left behind.
        SharePreferenceUtils.putProtocolRead(true);
        app.initSDK();
    }

    /** The screen a link opens while the app is already showing home. */
    private Intent follow(String link) {
        // The BROWSABLE category matches what a browser sends. Resolving through the package
        // manager checks that the manifest's intent filter, and not only the class, routes the
        // link to NavigatorActivity; the link itself is the failure message.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo resolved = app.getPackageManager().resolveActivity(view, 0);
        assertEquals(link, NavigatorActivity.class.getName(), resolved.activityInfo.name);
        // setup runs create, start and resume. The navigator must already be finishing by then: it
        // only forwards the link and shows nothing itself.
        NavigatorActivity navigator = Robolectric.buildActivity(NavigatorActivity.class, view).setup().get();
        assertTrue(navigator.isFinishing());
        // Returns only the intent the navigator started; that activity is not launched here.
        return next(navigator);
    }

    @Test
    public void linksOfEveryHostAndInTheNotificationFormReachTheirScreens() throws Exception {
        // Answer for the recommended-users list with two entries; the users screen opened below
        // must show the first one's nickname.
        StandInApplication.standIn.put("/api/account/preference-users-info", JsonParser.parseString(
                "{\"list\":[{\"name\":\"kim\",\"userInfoDetail\":{\"account\":{\"nickname\":\"Kim Park\"}}},"
                        + "{\"name\":\"lee\",\"userInfoDetail\":{\"account\":{\"nickname\":\"Lee Moss\"}}}]}"));
        // Home is set up first so the app is already showing home; without it the links would take
        // the cold path through home.
        Robolectric.buildActivity(HomeActivity.class).setup();

        assertEquals(AboutPixbeActivity.class.getName(), follow("pixbe://aboutPxbee.detail").getComponent().getClassName());
        Intent tag = follow("pixbe://tag.detail?tag=cats");
        assertEquals(TagGalleryActivity.class.getName(), tag.getComponent().getClassName());
        // This target is actually started from its intent, so the list's answer must reach the
        // screen, not only the routing.
        Activity users = start(follow("pixbe://operate.user.recommend.list"));
        await(users, "Kim Park");

        // The same two links in notification form must reach the same activities as the bare links
        // above.
        assertEquals(AboutPixbeActivity.class.getName(), follow(NOTIFICATION + "pixbe://aboutPxbee.detail").getComponent().getClassName());
        Intent tagFromNotification = follow(NOTIFICATION + "pixbe://tag.detail?tag=dogs");
        assertEquals(TagGalleryActivity.class.getName(), tagFromNotification.getComponent().getClassName());
        // The tag value must travel in some extra of each intent, whatever its key.
        assertTrue(carries(tag, "cats"));
        assertTrue(carries(tagFromNotification, "dogs"));
    }

    @Test
    public void aNotificationLinkOnAColdStartGoesThroughHome() throws Exception {
        // With the activity list emptied the navigator routes to HomeActivity carrying the link,
        // not to the target itself.
        coldStart();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(NOTIFICATION + "pixbe://aboutPxbee.detail"));
        NavigatorActivity navigator = Robolectric.buildActivity(NavigatorActivity.class, view).setup().get();
        Intent toHome = next(navigator);
        assertEquals(HomeActivity.class.getName(), toHome.getComponent().getClassName());
        // Home is built from the navigator's intent, so it holds the link and must start the
        // target itself.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();
        assertEquals(AboutPixbeActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void aPushNotificationsClickOpensItsTarget() throws Exception {
        // Gson fills the push message as the push SDK would deliver it: a content text and an
        // intent_uri extra holding the tag link.
        MiPushMessage message = new Gson().fromJson("{\"content\":\"New likes\",\"extra\":{\"intent_uri\":\"pixbe://tag.detail?tag=birds\"}}",
                MiPushMessage.class);
        coldStart();
        // The click handler starts an activity; Robolectric records that start instead of
        // launching it, and getNextStartedActivity reads it.
        new MiPushMessageReceiver().onNotificationMessageClicked(app, message);
        Intent click = shadowOf(app).getNextStartedActivity();
        assertEquals(NavigatorActivity.class.getName(), click.getComponent().getClassName());
        // The started intent's data marks a push click with the value message in this query
        // parameter.
        assertEquals("message", click.getData().getQueryParameter("_APP_Open_DATA_KEY"));

        // From here the click follows the same cold path as a notification link: navigator to
        // home, then home to the tag gallery with birds in its extras.
        NavigatorActivity navigator = Robolectric.buildActivity(NavigatorActivity.class, click).setup().get();
        Intent toHome = next(navigator);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();
        Intent target = next(home);
        assertEquals(TagGalleryActivity.class.getName(), target.getComponent().getClassName());
        assertTrue(carries(target, "birds"));
    }

    @Test
    public void aWeChatMessageOpensHomeWithItsLinkOrWithoutOne() throws Exception {
        // The entry activity gets the intent built by the WeChat SDK's channel; it must pass the
        // messageExt link on as home's data and finish.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat("pixbe://tag.detail?tag=cats")).setup().get();
        Intent toHome = next(entry);
        assertEquals(HomeActivity.class.getName(), toHome.getComponent().getClassName());
        assertEquals("pixbe://tag.detail?tag=cats", toHome.getDataString());
        assertTrue(entry.isFinishing());

        // With a null messageExt, home still opens and the entry activity still finishes.
        WXEntryActivity noLink = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(null)).setup().get();
        assertEquals(HomeActivity.class.getName(), next(noLink).getComponent().getClassName());
        assertTrue(noLink.isFinishing());
    }

    /** What WeChat sends when the user opens the app's message there, sent through the WeChat SDK's own channel. */
    private Intent fromWeChat(String link) {
        // Builds the request WeChat sends for an opened app message: an app-extend media message
        // whose messageExt carries the link, or null.
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage(new WXAppExtendObject());
        req.message.messageExt = link;
        // The args address the app's own WXEntryActivity; toBundle writes the request into the
        // bundle that send puts into the started intent.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.launchMode = 1;
        args.bundle = new Bundle();
        req.toBundle(args.bundle);
        // send must report that it started the activity; Robolectric keeps that intent, which the
        // next line picks up.
        assertTrue(MMessageActV2.send(app, args));
        // The token extra is added to the recorded intent before the entry activity is built from
        // it.
        return shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
    }

    /** A new process: no activity of earlier tests is alive. */
    private static void coldStart() {
        // Empties only AppManager's record of live activities; the activities themselves are not
        // finished or destroyed.
        AppManager.getInstance().getActivityList().clear();
    }

    /**
     * Each extra is turned into text with String.valueOf and compared with the value. A String
     * extra and any object whose toString matches both count; for example, a tag intent holding
     * cats under any key returns true. getExtras must not be null, so an intent without extras
     * throws NullPointerException.
     */
    private static boolean carries(Intent intent, String value) {
        for (String key : intent.getExtras().keySet()) {
            if (value.equals(String.valueOf(intent.getExtras().get(key)))) {
                return true;
            }
        }
        return false;
    }
}
