/*
 * Walks the settings screens with a signed-in account: the hub, the screens its rows open, and the
 * profile editor's own screens, plus the wallpaper screens reached by a jump link. Every test
 * signs in first and ends the session afterwards. Replies come from the shared BackendStandIn, and
 * assertions read back what each screen sent. Screens are opened by tapping a row by its text and
 * building the activity the tap started, because Robolectric records started intents without
 * launching them.
 */
package com.caldebex.photon.ui.setting;

import static com.caldebex.photon.app.StartTest.shot;
import static com.caldebex.photon.app.StartTest.shows;
import static com.caldebex.photon.ui.account.AccountScreens.allowSharing;
import static com.caldebex.photon.ui.account.AccountScreens.await;
import static com.caldebex.photon.ui.account.AccountScreens.awaitNext;
import static com.caldebex.photon.ui.account.AccountScreens.lastSent;
import static com.caldebex.photon.ui.account.AccountScreens.next;
import static com.caldebex.photon.ui.account.AccountScreens.pause;
import static com.caldebex.photon.ui.account.AccountScreens.sent;
import static com.caldebex.photon.ui.account.AccountScreens.signIn;
import static com.caldebex.photon.ui.account.AccountScreens.start;
import static com.caldebex.photon.ui.account.AccountScreens.tapItem;
import static com.caldebex.photon.ui.account.AccountScreens.tapRow;
import static com.caldebex.photon.ui.account.AccountScreens.toastOf;
import static com.caldebex.photon.ui.account.AccountScreens.until;
import static com.caldebex.photon.ui.groups.ScreenSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.caldebex.photon.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.jump.JumperFactory;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.stub.server.BackendStandIn;
import com.caldebex.photon.ui.account.share.ShareActivity;
import com.caldebex.photon.ui.activity.HomeActivity;
import com.caldebex.photon.ui.activity.SettingActivity;
import com.caldebex.photon.ui.activity.UserSettingActivity;
import com.caldebex.photon.ui.FeedsTest;
import com.caldebex.photon.ui.groups.ScreenSteps;
import com.caldebex.photon.ui.publish.PhoneMedia;
import com.caldebex.photon.ui.vip.VipHomeactivity;
import com.caldebex.photon.utils.AesEncryptionUtils;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.caldebex.photon.webview.WebViewActivity;
import com.google.gson.JsonParser;
import com.kennyc.view.MultiStateView;
import com.zhihu.matisse.ui.ImageCropActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The settings hub and the screens its rows open, signed in through the app's sign-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {
    /**
     * BackendStandIn serves canned replies per path and records request parameters, which sent,
     * lastSent and received read back.
     */
    private final BackendStandIn server = StandInApplication.standIn;
    private final PhotonApplication app = ApplicationProvider.getApplicationContext();

    /**
     * Signs in through the app's own sign-in with fixed credentials before each test; the protocol
     * flag and initSDK come first.
     */
    @Before
    public void signedIn() throws Exception {
        SharePreferenceUtils.putProtocolRead(true);
        app.initSDK();
        signIn("13700000001", "hubpass12", "hank", "token-hank-0123456789abcdef");
    }

    /**
     * Removing the session and its cache after each test keeps one test's sign-in or log-out from
     * carrying into the next.
     */
    @After
    public void signedOut() {
        Session.removeSessionAndCleanCache();
    }

    /**
     * Starts SettingActivity and idles so its list is filled before rows are looked up by text.
     */
    private Activity hub() throws Exception {
        Activity settings = start(new Intent(app, SettingActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    /**
     * Taps the hub row whose text is the given string resource and starts the activity that tap
     * recorded, returning the live screen. pause runs before the tap.
     */
    private Activity open(Activity settings, int title) throws Exception {
        pause();
        tapRow(settings.findViewById(R.id.activity_setting_list), app.getString(title));
        return start(next(settings));
    }

    @Test
    public void hubShowsItsRowsUnderTheTitleBar() throws Exception {
        Activity settings = hub();
        shot(settings, "settings-hub");
        View root = settings.getWindow().getDecorView();
        // Each of these five row titles must be found on screen.
        for (int title : new int[]{R.string.user_setting_title, R.string.user_setting_password, R.string.setting_about_pixbe,
                R.string.privacy_setting, R.string.feedback}) {
            assertTrue(app.getString(title), shows(root, app.getString(title)));
        }
        View bar = settings.findViewById(R.id.appbarLayout);
        View list = settings.findViewById(R.id.activity_setting_list);
        // The bar sits at the top of the window and the list starts at or below its bottom, so no
        // row hides under the title bar.
        assertTrue(bar.getBottom() <= list.getTop());
        assertEquals(0, bar.getTop());
    }

    @Test
    public void meTabCogOpensTheSettings() throws Exception {
        HomeActivity home = org.robolectric.Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Tag 3 on the bottom navigation picks the me tab. Waiting for the profile name shows it
        // loaded before the cog is looked up.
        home.findViewById(R.id.home_nav_layout).findViewWithTag(3).performClick();
        await(home, "Ann Lee");
        // Only a shown view with this id is tapped, and it must start SettingActivity.
        View cog = ScreenSteps.find(home.getWindow().getDecorView(), view -> view.getId() == R.id.user_center_icon && view.isShown());
        tap(cog);
        assertEquals(SettingActivity.class.getName(), awaitNext(home).getComponent().getClassName());
    }

    @Test
    public void aboutShowsTheVersionAndTheCompany() throws Exception {
        Activity about = open(hub(), R.string.setting_about_pixbe);
        // The version line is about_version_name with V1.0 filled in; the first and last entries
        // of about_name_array must show too.
        await(about, app.getString(R.string.about_version_name, "V1.0"));
        String[] names = app.getResources().getStringArray(R.array.about_name_array);
        await(about, names[0]);
        await(about, names[names.length - 1]);
    }

    @Test
    public void aboutAgreementWordsOpenTheUserAgreement() throws Exception {
        Activity about = open(hub(), R.string.setting_about_pixbe);
        String[] names = app.getResources().getStringArray(R.array.about_name_array);
        await(about, names[names.length - 1]);
        TextView words = about.findViewById(R.id.tv_about_protocol);
        Spanned text = (Spanned) words.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertTrue("the agreement words hold links", links.length > 0);
        // a finger down and up on the middle of the first link, the user agreement, where the text lays it out
        int middle = (text.getSpanStart(links[0]) + text.getSpanEnd(links[0])) / 2;
        // The middle offset of the span is mapped to a point in the window. x is the view's window
        // position plus its total left padding plus the offset's horizontal position in the
        // layout. y uses the top padding plus the middle of the offset's line. For example, a span
        // over characters 10 to 20 gives middle 15.
        Layout layout = words.getLayout();
        int line = layout.getLineForOffset(middle);
        int[] at = new int[2];
        words.getLocationInWindow(at);
        float x = at[0] + words.getTotalPaddingLeft() + layout.getPrimaryHorizontal(middle);
        float y = at[1] + words.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        long now = SystemClock.uptimeMillis();
        // DOWN then UP at one point and time, dispatched through the decor view so the touch
        // reaches the text view as a finger's would. Each event is recycled after use.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            about.getWindow().getDecorView().dispatchTouchEvent(event);
            event.recycle();
        }
        Intent page = next(about);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The link must start WebViewActivity with the user agreement page in extra_link_url.
        assertEquals("https://www.app-site.example/user-protocol.html", page.getStringExtra("extra_link_url"));
    }

    @Test
    public void privacyTellsWhichPermissionsAreOn() throws Exception {
        // Only the camera permission is granted, so the camera row reads as on while the contacts
        // row still offers to go to settings.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Activity privacy = open(hub(), R.string.privacy_setting);
        assertEquals("已开启", ((TextView) privacy.findViewById(R.id.go_setting)).getText().toString());
        assertEquals("去设置", ((TextView) privacy.findViewById(R.id.contact_go_setting)).getText().toString());
        // The data row opens the second privacy screen, which is checked by class name as a
        // string.
        tap(privacy.findViewById(R.id.rela_data));
        assertEquals("com.caldebex.photon.ui.activity.PrivacySettingSecondAct", awaitNext(privacy).getComponent().getClassName());
    }

    @Test
    public void messageSettingsSendASwitch() throws Exception {
        // With a switch reply of 15, the new fans and follow switches read on and the recept
        // switch reads off.
        server.put("/api/message/ob-message-switch", JsonParser.parseString("{\"pxgramMsgSwitch\":15}"));
        Activity messages = open(hub(), R.string.setting_push_message);
        androidx.appcompat.widget.SwitchCompat newFans = messages.findViewById(R.id.switch_new_fans);
        until(newFans::isChecked);
        assertTrue(((androidx.appcompat.widget.SwitchCompat) messages.findViewById(R.id.switch_follow)).isChecked());
        assertFalse(((androidx.appcompat.widget.SwitchCompat) messages.findViewById(R.id.switch_recept)).isChecked());
        // setPressed before performClick marks the change as coming from a press, as a finger's
        // tap would.
        newFans.setPressed(true);
        newFans.performClick();
        // Turning new fans off from 15 must send a request whose type is 13.
        until(() -> server.received("/api/message/ob-message-switch").stream().anyMatch(sent -> "13".equals(sent.get("type"))));
        assertTrue(server.received("/api/message/ob-message-switch").stream().anyMatch(sent -> "13".equals(sent.get("type"))));
    }

    @Test
    public void messageSettingsTurnedAllOffStayOff() throws Exception {
        String path = "/api/message/ob-message-switch";
        // With a reply of 2, the new fans switch reads on.
        server.put(path, JsonParser.parseString("{\"pxgramMsgSwitch\":2}"));
        Activity messages = open(hub(), R.string.setting_push_message);
        androidx.appcompat.widget.SwitchCompat newFans = messages.findViewById(R.id.switch_new_fans);
        until(newFans::isChecked);
        // From here the server answers 0, so any reload after the toggle reports every switch off.
        server.put(path, JsonParser.parseString("{\"pxgramMsgSwitch\":0}"));
        int before = server.received(path).size();
        newFans.setPressed(true);
        newFans.performClick();
        // The toggle counts as done once at least two more requests are recorded.
        until(() -> server.received(path).size() >= before + 2);
        pause();
        androidx.appcompat.widget.SwitchCompat follow = messages.findViewById(R.id.switch_follow);
        int sentBefore = server.received(path).size();
        follow.setPressed(true);
        follow.performClick();
        // Reads the type of the first request after the follow click that carries one, skipping
        // requests without a type. It stays null until such a request arrives.
        java.util.function.Supplier<String> type = () -> server.received(path).stream().skip(sentBefore)
                .map(sent -> sent.get("type")).filter(java.util.Objects::nonNull).findFirst().orElse(null);
        until(() -> type.get() != null);
        // With every switch off beforehand, turning follow on must send type 1.
        assertEquals("only the follow switch is on", "1", type.get());
    }

    @Test
    public void feedbackOpensTheSignedInForm() throws Exception {
        Activity feedback = open(hub(), R.string.feedback);
        // The feedback screen's WebView must have loaded the feedback page.
        String url = shadowOf((WebView) feedback.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.contains("/mobile/feedback"));
        // The cookie store must hold the PixbeInnerBrowser flag for that page's address.
        String cookies = CookieManager.getInstance().getCookie(url);
        assertTrue(cookies, cookies.contains("PixbeInnerBrowser=true"));
    }

    @Test
    public void interestTagsSaveTheChoice() throws Exception {
        // Three interests, only the first marked selected. Tapping the second and going back must
        // save both chosen ids and not the third.
        server.put("/api/account/interest", JsonParser.parseString(
                "[{\"id\":1,\"name\":\"Cats\",\"selected\":1},{\"id\":2,\"name\":\"Cities\",\"selected\":0},{\"id\":3,\"name\":\"Coasts\",\"selected\":0}]"));
        Activity tags = open(hub(), R.string.string_user_tag);
        await(tags, "Cities");
        await(tags, "Coasts");
        tapRow(tags.findViewById(R.id.recyclerview_theme), "Cities");
        // Leaving with back is what sends the save, so the wait is for that request to be
        // recorded.
        tags.onBackPressed();
        until(() -> !server.received("/api/account/save-interest").isEmpty());
        String ids = sent("/api/account/save-interest").get("ids");
        // ids is checked for containing 1 and 2 and lacking 3, so its separator and order do not
        // matter. This holds because the ids are single digits.
        assertTrue(ids, ids.contains("1") && ids.contains("2") && !ids.contains("3"));
    }

    @Test
    public void logOutEndsTheSession() throws Exception {
        Activity settings = hub();
        // The log out row asks for confirmation first, and pressing the dialog's positive button
        // gives it.
        tapRow(settings.findViewById(R.id.activity_setting_list), app.getString(R.string.user_setting_logout));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Intent home = awaitNext(settings);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The log-out request names the signed-in account, and afterwards no active session
        // remains.
        assertEquals("hank", sent("/api/account/login-out").get("myAccount"));
        assertNull(Session.getActiveSession());
    }

    @Test
    public void changeThePasswordRefusesAMismatch() throws Exception {
        // check-password answers with the private key encrypted under the old password through
        // AesEncryptionUtils.
        server.put("/api/account/check-password", JsonParser.parseString("{\"private_key\":\""
                + AesEncryptionUtils.encrypePrivateKeyByAes("5KprivateWif", "hubpass12") + "\"}"));
        Activity change = open(hub(), R.string.user_setting_password);
        ((TextView) change.findViewById(R.id.old_password_view)).setText("hubpass12");
        ((TextView) change.findViewById(R.id.new_password_view)).setText("newpass12");
        ((TextView) change.findViewById(R.id.confirm_password_view)).setText("newpass13");
        // A confirmation that differs from the new password must stop at the
        // setting_username_password_not_equal toast.
        assertEquals(app.getString(R.string.setting_username_password_not_equal),
                toastOf(() -> change.findViewById(R.id.modify_password_btn).performClick()));
        ((TextView) change.findViewById(R.id.confirm_password_view)).setText("newpass12");
        change.findViewById(R.id.modify_password_btn).performClick();
        // With matching fields, the screen checks the old password, updates, and finishes.
        until(change::isFinishing);
        assertEquals("hank", sent("/api/account/check-password").get("name"));
        java.util.Map<String, String> update = sent("/api/account/update-password");
        // The new password goes out as the MD5 of itself written twice, e.g. newpass12newpass12.
        // The private key goes out re-encrypted under the new password, so decrypting it with
        // newpass12 gives back the key check-password returned.
        assertEquals(com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString("newpass12newpass12"), update.get("newPassword"));
        assertEquals("5KprivateWif", AesEncryptionUtils.decryptPrivateKeyByAes(update.get("privateKey"), "newpass12"));
    }

    @Test
    public void aRefusedPasswordChangeKeepsTheKeyOnThePhoneUnderTheOldPassword() throws Exception {
        // A keystore saved on the phone, encrypted under the old password.
        com.blankj.utilcode.util.SPUtils.getInstance().put("privateKeystore",
                AesEncryptionUtils.encrypePrivateKeyByAes("5KprivateWif", "hubpass12"));
        // The empty check reply carries no private key, and the update request fails with status
        // 500.
        server.put("/api/account/check-password", JsonParser.parseString("{}"));
        server.fail("/api/account/update-password", "500", "down");
        Activity change = open(hub(), R.string.user_setting_password);
        ((TextView) change.findViewById(R.id.old_password_view)).setText("hubpass12");
        ((TextView) change.findViewById(R.id.new_password_view)).setText("newpass12");
        ((TextView) change.findViewById(R.id.confirm_password_view)).setText("newpass12");
        toastOf(() -> change.findViewById(R.id.modify_password_btn).performClick());
        // With no key from the check, the update sends an empty privateKey. After the failure the
        // screen stays open, and the saved keystore still opens with the old password.
        assertEquals("", sent("/api/account/update-password").get("privateKey"));
        assertFalse(change.isFinishing());
        assertEquals("5KprivateWif", AesEncryptionUtils.decryptPrivateKeyByAes(
                com.blankj.utilcode.util.SPUtils.getInstance().getString("privateKeystore"), "hubpass12"));
    }

    /**
     * Opens the profile row of the hub.
     */
    private Activity profile() throws Exception {
        return open(hub(), R.string.user_setting_title);
    }

    /**
     * Taps a profile row by its text and starts the screen it launched, the same way open does for
     * the hub.
     */
    private Activity edit(Activity profile, int row) throws Exception {
        pause();
        tapRow(profile.findViewById(R.id.activity_user_setting_list), app.getString(row));
        return start(next(profile));
    }

    @Test
    public void profileShowsItsRowsUnderTheTitleBar() throws Exception {
        Activity profile = profile();
        shot(profile, "settings-profile");
        View bar = profile.findViewById(R.id.appbarLayout);
        View list = profile.findViewById(R.id.activity_user_setting_list);
        assertEquals(0, bar.getTop());
        assertTrue(bar.getBottom() <= list.getTop());
        assertTrue(shows(list, app.getString(R.string.user_setting_nickname)));
    }

    @Test
    public void avatarFromTheAlbumsCameraGoesToTheCrop() throws Exception {
        // PhoneMedia.camera sets up camera media for the app. forgetRoots in finally undoes it
        // even when an assertion fails.
        PhoneMedia.camera(app);
        try {
            Activity album = edit(profile(), R.string.user_setting_avatar);
            until(() -> FeedsTest.find(album.getWindow().getDecorView(), "Camera", true) != null);
            tap(FeedsTest.find(album.getWindow().getDecorView(), "Camera", true));
            shadowOf(Looper.getMainLooper()).idle();
            // The tap must start the camera. shoot acts on that intent, then RESULT_OK is
            // delivered to the album, which must start the crop screen.
            Intent shoot = next(album);
            PhoneMedia.shoot(app, shoot);
            shadowOf(album).receiveResult(shoot, Activity.RESULT_OK, new Intent());
            Activity crop = start(next(album));
            assertTrue(crop instanceof ImageCropActivity);
            // The crop screen must be ImageCropActivity and must not be finishing.
            assertFalse("the crop shows the photo", crop.isFinishing());
        } finally {
            PhoneMedia.forgetRoots();
        }
    }

    @Test
    public void myCardLoadsItsPageAndSharesIt() throws Exception {
        allowSharing();
        Activity card = edit(profile(), R.string.setting_qrcode);
        WebView page = card.findViewById(R.id.web_view);
        String url = shadowOf(page).getLastLoadedUrl();
        // The card page's address must contain share-card-personal followed by the signed-in
        // account name.
        assertTrue(url, url.contains("share-card-personal/hank"));
        // the page engine reports the page loaded, as the WebView does once the card's page is in
        WebViewClient client = shadowOf(page).getWebViewClient();
        client.onPageStarted(page, url, null);
        client.onPageFinished(page, url);
        until(page::isShown);
        assertTrue(page.isShown());
        // Robolectric's WebView provider drops the frame its parent lays out; the page takes it, as on a device
        View frame = (View) page.getParent();
        ReflectionHelpers.setField(page, "mRight", frame.getWidth());
        ReflectionHelpers.setField(page, "mBottom", frame.getHeight());
        shot(card, "settings-my-card");
        // the page shows the card, its loading view gone, the save and share row under it, no retry
        assertEquals(MultiStateView.VIEW_STATE_CONTENT, ((MultiStateView) card.findViewById(R.id.card_share_state_view)).getViewState());
        assertFalse(card.findViewById(R.id.group_share_loading).isShown());
        assertFalse(card.findViewById(R.id.no_follow_discover).isShown());
        View save = card.findViewById(R.id.group_share_save_button);
        // The save row must be shown with a real size and sit at or below the page's bottom edge
        // in window coordinates.
        assertTrue(save.isShown() && save.getWidth() > 0 && save.getHeight() > 0);
        int[] pageAt = new int[2];
        int[] saveAt = new int[2];
        page.getLocationInWindow(pageAt);
        save.getLocationInWindow(saveAt);
        assertTrue(page.getHeight() > 0 && saveAt[1] >= pageAt[1] + page.getHeight());
        tap(card.findViewById(R.id.group_share_share_button));
        // Tapping share must start ShareActivity.
        assertEquals(ShareActivity.class.getName(), awaitNext(card).getComponent().getClassName());
    }

    @Test
    public void editTheBioRefusesAnEmptyOne() throws Exception {
        server.put("/api/account/modify-user-info", JsonParser.parseString("{\"name\":\"hank\",\"brief\":\"I shoot coasts\"}"));
        Activity bio = edit(profile(), R.string.user_setting_intro);
        EditText brief = bio.findViewById(R.id.et_brief);
        // Spaces only count as empty: the done action must answer with required_field_text and
        // keep the screen open.
        brief.setText("   ");
        assertEquals(app.getString(R.string.required_field_text), toastOf(() -> brief.onEditorAction(EditorInfo.IME_ACTION_DONE)));
        assertFalse(bio.isFinishing());
        brief.setText("I shoot coasts");
        bio.findViewById(R.id.btn_next_step).performClick();
        until(bio::isFinishing);
        // The brief is sent, and the session's stored user info takes it too.
        assertEquals("I shoot coasts", sent("/api/account/modify-user-info").get("brief"));
        assertEquals("I shoot coasts", Session.tryToGetUserInfo().getBrief());
    }

    @Test
    public void editTheNicknameOffersVip() throws Exception {
        // The modify-times reply is a JSON string, shown through can_modify_nick_times.
        server.put("/api/account/user-nick-name-modify-times", JsonParser.parseString("\"2\""));
        server.put("/api/account/modify-user-info", JsonParser.parseString("{\"name\":\"hank\",\"nickname\":\"HankHill\"}"));
        Activity nick = edit(profile(), R.string.user_setting_nickname);
        await(nick, app.getString(R.string.can_modify_nick_times, "2"));
        TextView offer = nick.findViewById(R.id.tv_vip_tips);
        await(nick, app.getString(R.string.vip_subscibe_now_nickname));
        Spanned text = (Spanned) offer.getText();
        // Invoking the first clickable span of the offer text must start VipHomeactivity.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(offer);
        assertEquals(VipHomeactivity.class.getName(), next(nick).getComponent().getClassName());

        ((TextView) nick.findViewById(R.id.et_nickname)).setText("HankHill");
        nick.findViewById(R.id.btn_next_step).performClick();
        until(nick::isFinishing);
        // The request key is nickName, unlike the nickname field of the reply.
        assertEquals("HankHill", sent("/api/account/modify-user-info").get("nickName"));
    }

    @Test
    public void editTheGender() throws Exception {
        server.put("/api/account/modify-user-info", JsonParser.parseString("{\"name\":\"hank\",\"gender\":2}"));
        Activity gender = edit(profile(), R.string.user_setting_gender);
        RecyclerView list = gender.findViewById(R.id.set_gender_recycler);
        // The adapter's two options are counted before layout. The wait is for both rows to exist
        // before the second is clicked, which must send gender 2.
        assertEquals(2, list.getAdapter().getItemCount());
        until(() -> list.getChildCount() == 2);
        list.getChildAt(1).performClick();
        gender.findViewById(R.id.btn_next_step).performClick();
        until(gender::isFinishing);
        assertEquals("2", sent("/api/account/modify-user-info").get("gender"));
    }

    @Test
    public void editTheEmailRefusesAMalformedOne() throws Exception {
        server.put("/api/account/modify-user-info", JsonParser.parseString("{\"name\":\"hank\",\"email\":\"hank@mail.example\"}"));
        Activity email = edit(profile(), R.string.user_setting_email);
        ((TextView) email.findViewById(R.id.et_email)).setText("hank-at-mail");
        // Any non-empty toast counts as refusal here; its text is not checked.
        assertEquals(false, toastOf(() -> email.findViewById(R.id.btn_next_step).performClick()).isEmpty());
        assertFalse(email.isFinishing());
        ((TextView) email.findViewById(R.id.et_email)).setText("hank@mail.example");
        email.findViewById(R.id.btn_next_step).performClick();
        until(email::isFinishing);
        assertEquals("hank@mail.example", sent("/api/account/modify-user-info").get("email"));
    }

    @Test
    public void editTheRegion() throws Exception {
        server.put("/api/common/modify-account-location", JsonParser.parseString("{\"name\":\"hank\",\"location\":\"France\"}"));
        Activity region = edit(profile(), R.string.user_setting_location);
        // Waiting for Germany shows the region list has loaded before France is tapped. The choice
        // goes out as citycode.
        await(region, "Germany");
        tapRow(region.findViewById(R.id.recyclerview), "France");
        region.findViewById(R.id.btn_next_step).performClick();
        until(region::isFinishing);
        assertEquals("France", sent("/api/common/modify-account-location").get("citycode"));
    }

    @Test
    public void wallpaperSettingsAndPreview() throws Exception {
        server.put("/api/wallpaper/wallpaper-list", JsonParser.parseString("{\"list\":["
                + "{\"author\":\"ivy\",\"permlink\":\"p1\",\"nickName\":\"Ivy Stone\",\"images\":[{\"photoBiglUrl\":\"http://127.0.0.1/1.jpg\"},{\"photoBiglUrl\":\"http://127.0.0.1/2.jpg\"}]},"
                + "{\"author\":\"jon\",\"permlink\":\"p2\",\"nickName\":\"Jon Sand\",\"images\":[{\"photoBiglUrl\":\"http://127.0.0.1/3.jpg\"}]}],\"pageFlag\":1,\"totalPage\":1}"));
        // The wallpaper screen is reached through the jump link's intent, not through a settings
        // row.
        Activity wallpapers = start(new JumperFactory().createJumper("pixbe://wallpaper.switch").generateIntent(app));
        RecyclerView grid = ScreenSteps.find(wallpapers.getWindow().getDecorView(), RecyclerView.class);
        until(() -> grid.getAdapter() != null && ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size() == 2);
        assertEquals(2, ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size());

        CompoundButton onOff = wallpapers.findViewById(R.id.wallpaper_switch_switch);
        // The wanted status is the opposite of the switch's current state: 0 when it is on, 1 when
        // it is off.
        String wanted = onOff.isChecked() ? "0" : "1";
        onOff.setPressed(true);
        onOff.performClick();
        // Waits until the newest switch request carries that status.
        until(() -> wanted.equals(lastSent("/api/wallpaper/switch-wallpaper").get("status")));
        assertEquals(wanted, sent("/api/wallpaper/switch-wallpaper").get("status"));

        tapItem(grid, 0);
        Activity preview = start(next(wallpapers));
        await(preview, "Ivy Stone");
        // The first work has two images, so its preview reads 1/2.
        await(preview, "1/2");

        // the picture is open to download as wallpaper; a download that meets a network error takes its spinner away
        server.put("/api/wallpaper/wallpaper-state", JsonParser.parseString("{\"status\":3,\"vipWallpaper\":0}"));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(preview.findViewById(R.id.wallpaper_preview_download));
        FragmentManager fragments = ((AppCompatActivity) preview).getSupportFragmentManager();
        // The tip dialog is a DialogFragment under this tag. The wait also needs its Dialog
        // created, since the button is looked up inside it.
        until(() -> fragments.findFragmentByTag("WallpaperTipDialog_1") != null
                && ((DialogFragment) fragments.findFragmentByTag("WallpaperTipDialog_1")).getDialog() != null);
        DialogFragment tip = (DialogFragment) fragments.findFragmentByTag("WallpaperTipDialog_1");
        String said = toastOf(() -> tap(tip.getDialog().findViewById(R.id.dialog_wallpaper_btn)));
        assertEquals(app.getString(R.string.video_download_fail), said);
        // After the failure toast, the WallpaperLoading fragment must be removed.
        until(() -> fragments.findFragmentByTag("WallpaperLoading") == null);
        assertNull("the download's spinner is gone", fragments.findFragmentByTag("WallpaperLoading"));
    }
}
