package com.caldebex.photon.ui.account;

import static com.caldebex.photon.app.StartTest.shows;
import static com.caldebex.photon.ui.account.AccountScreens.await;
import static com.caldebex.photon.ui.account.AccountScreens.awaitNext;
import static com.caldebex.photon.ui.account.AccountScreens.lastSent;
import static com.caldebex.photon.ui.account.AccountScreens.next;
import static com.caldebex.photon.ui.account.AccountScreens.pause;
import static com.caldebex.photon.ui.account.AccountScreens.sent;
import static com.caldebex.photon.ui.account.AccountScreens.signIn;
import static com.caldebex.photon.ui.account.AccountScreens.start;
import static com.caldebex.photon.ui.account.AccountScreens.tapRow;
import static com.caldebex.photon.ui.account.AccountScreens.toastOf;
import static com.caldebex.photon.ui.account.AccountScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.caldebex.photon.R;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.helper.LoginHelper;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.stub.server.BackendStandIn;
import com.caldebex.photon.ui.account.identity.IdentityResultActivity;
import com.caldebex.photon.ui.account.recommend.RegistRecommendActivity;
import com.caldebex.photon.ui.activity.HomeActivity;
import com.caldebex.photon.ui.activity.UserSettingActivity;
import com.caldebex.photon.ui.groups.ScreenSteps;
import com.caldebex.photon.ui.settings.ChangePasswordActivity;
import com.caldebex.photon.utils.AesEncryptionUtils;
import com.caldebex.photon.utils.Constant;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.caldebex.photon.widget.dialog.ForceUpdateDialog;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Signing in, registering, resetting and rebinding, as a user does from the entrance and the account screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class SignInFlowsTest {
    private static final String KEYS = "{\"mnemonic\":\"mango river\",\"privateWif\":\"5KprivateWif\",\"publicWif\":\"PIXpublic\","
            + "\"keys\":{\"owner\":\"5Kowner\",\"ownerPubkey\":\"PIXowner\",\"active\":\"5Kactive\",\"activePubkey\":\"PIXactive\","
            + "\"posting\":\"5Kposting\",\"postingPubkey\":\"PIXposting\",\"memo\":\"5Kmemo\",\"memoPubkey\":\"PIXmemo\"}}";
    private final BackendStandIn server = StandInApplication.standIn;
    private final PhotonApplication app = ApplicationProvider.getApplicationContext();

    @Before
    public void agreed() {
        SharePreferenceUtils.putProtocolRead(true);
    }

    @After
    public void answersAsBefore() {
        Session.removeSessionAndCleanCache();
        server.put("/api/account/verify-phone", JsonNull.INSTANCE);
        server.put("/api/common/force-update", JsonNull.INSTANCE);
    }

    @Test
    public void startShowsTheForcedUpdate() throws Exception {
        server.put("/api/common/force-update", JsonParser.parseString("{\"update\":true,\"force\":1,"
                + "\"url\":\"https://www.app-site.example/download\",\"updateContent\":\"Version 2.0: faster feeds\"}"));
        app.initSDK();
        until(() -> app.mUpdate != null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ForceUpdateDialog dialog = (ForceUpdateDialog) home.getSupportFragmentManager().findFragmentByTag("ForceUpdateDialog");
        assertNotNull(dialog);
        assertFalse(dialog.isCancelable());
        assertTrue(shows(dialog.getDialog().getWindow().getDecorView(), "Version 2.0: faster feeds"));
        dialog.getDialog().findViewById(R.id.dialog_update_btn).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("https://www.app-site.example/download", store.getDataString());
    }

    @Test
    public void phoneAndPasswordSignInRefusesAWrongPassword() throws Exception {
        app.initSDK();
        server.putAccount("86:13900000001", "rightpass1", JsonParser.parseString("{\"personalInfo\":{\"name\":\"dan\"},"
                + "\"tokenInfo\":{\"access_token\":\"token-dan\",\"expires_in\":7200}}"));
        server.put("/api/account/verify-phone", JsonParser.parseString("{\"isTrusteeship\":true}"));
        FragmentActivity opener = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LoginHelper.launchSignIn(opener);
        Intent toEntrance = next(opener);
        Activity entrance = start(toEntrance);
        entrance.findViewById(R.id.protocolCheck).performClick();
        entrance.findViewById(R.id.phoneLoginButton).performClick();
        Intent toLogin = next(entrance);
        Activity login = start(toLogin);
        ((TextView) login.findViewById(R.id.phone_input_view)).setText("13900000001");
        login.findViewById(R.id.next_btn).performClick();
        Intent toPassword = awaitNext(login);
        Activity password = start(toPassword);

        ((TextView) password.findViewById(R.id.password_input)).setText("wrongpass1");
        assertEquals(app.getString(R.string.response_error_code_999),
                toastOf(() -> password.findViewById(R.id.password_confirm_btn).performClick()));
        assertFalse(password.isFinishing());

        ((TextView) password.findViewById(R.id.password_input)).setText("rightpass1");
        password.findViewById(R.id.password_confirm_btn).performClick();
        until(password::isFinishing);
        shadowOf(login).receiveResult(toPassword, shadowOf(password).getResultCode(), shadowOf(password).getResultIntent());
        shadowOf(entrance).receiveResult(toLogin, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(entrance).getResultCode());
        assertEquals("token-dan", Session.getActiveSession().getAccessToken().accessToken);
        assertEquals("86:13900000001", sent("/api/account/login").get("phone"));
    }

    @Test
    public void registerWithInviteCodePasswordsAndProfile() throws Exception {
        app.initSDK();
        server.fail("/api/account/verify-phone", "161", "not registered");
        server.put("/api/account/verify-invite-code", JsonParser.parseString("{\"code\":\"PIX123\"}"));
        server.put("/api/account/register-account", JsonParser.parseString("{\"personalInfo\":{\"name\":\"newbie\","
                + "\"nickname\":\"Newbie\"},\"tokenInfo\":{\"access_token\":\"token-new\",\"expires_in\":7200}}"));
        FragmentActivity opener = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LoginHelper.launchSignIn(opener);
        Activity entrance = start(next(opener));
        entrance.findViewById(R.id.protocolCheck).performClick();
        entrance.findViewById(R.id.registerButton).performClick();
        LoginRegisterActivity register = (LoginRegisterActivity) start(next(entrance));
        ((TextView) register.findViewById(R.id.phone_input_view)).setText("13900000002");
        register.findViewById(R.id.next_btn).performClick();
        until(() -> register.getSupportFragmentManager().findFragmentByTag("inviteCode") != null);
        InvitationCodeDialogFragment invite = (InvitationCodeDialogFragment) register.getSupportFragmentManager().findFragmentByTag("inviteCode");
        ((EditText) invite.getDialog().findViewById(R.id.et_invitation_code)).setText("PIX123");
        invite.getDialog().findViewById(R.id.btn_go_immediately).performClick();
        until(() -> register.getSupportFragmentManager().findFragmentByTag("inviteCode") == null);
        // the key page answers through its bridge
        register.generateKeystore(KEYS);
        Intent toController = awaitNext(register);
        assertEquals("binding", sent("/api/account/send-sms-code").get("type"));
        ActivityController<RegisterControllerActivity> built = Robolectric.buildActivity(RegisterControllerActivity.class, toController).setup();
        Activity controller = built.get();

        ((TextView) controller.findViewById(R.id.set_password_input)).setText("abcd1234");
        ((TextView) controller.findViewById(R.id.confirm_password_input)).setText("abcd1235");
        assertEquals(app.getString(R.string.setting_username_password_not_equal),
                toastOf(() -> controller.findViewById(R.id.password_next_btn).performClick()));
        ((TextView) controller.findViewById(R.id.confirm_password_input)).setText("abcd1234");
        controller.findViewById(R.id.password_next_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Activity account = built.recreate().get(); // turning the phone keeps the account page
        ((TextView) account.findViewById(R.id.set_account_input)).setText("Newbie");
        account.findViewById(R.id.ll_male).performClick();
        account.findViewById(R.id.account_down_btn).performClick();
        until(account::isFinishing);
        String body = sent("/api/account/register-account").get("body");
        assertTrue(body, body.contains("\"nickname\":\"Newbie\"") && body.contains("\"invitationCode\":\"PIX123\"")
                && body.contains("86:13900000002"));
        assertEquals("token-new", ((Session) shadowOf(account).getResultIntent().getSerializableExtra("session")).getAccessToken().accessToken);
    }

    @Test
    public void recommendationsBackButtonLeadsFromTheGroupsToTheUsers() throws Exception {
        app.initSDK();
        RegistRecommendActivity recommend = (RegistRecommendActivity) start(new Intent(app, RegistRecommendActivity.class));
        View back = recommend.findViewById(R.id.btn_back);
        assertFalse(back.isShown());
        recommend.findViewById(R.id.btn_recommend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(recommend.getSupportFragmentManager().findFragmentByTag("recommend_fragment2"));
        assertTrue(back.isShown());
        back.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(recommend.getSupportFragmentManager().findFragmentByTag("recommend_fragment2"));
        assertFalse(back.isShown());
        assertFalse(recommend.isFinishing());
    }

    @Test
    public void resetThePasswordWithThePrivateKey() throws Exception {
        app.initSDK();
        signIn("13900000003", "oldpass12", "erin", "token-erin-0123456789abcdef");
        Activity change = start(new Intent(app, ChangePasswordActivity.class));
        change.findViewById(R.id.reset_password_btn).performClick();
        ResetPasswordByKeyActivity reset = (ResetPasswordByKeyActivity) start(next(change));
        ((TextView) reset.findViewById(R.id.import_private_key_input)).setText("5KprivateWif");
        reset.findViewById(R.id.import_private_key_next_btn).performClick();
        // the key page answers through its bridge
        ((ImportPrivateKeyFragment) reset.getSupportFragmentManager().findFragmentByTag("tag_reset_password_controller_0")).generateKeystore(KEYS);
        String ownerKey = sent("/api/account/verify-owner-key").get("ownerKey");
        until(() -> reset.findViewById(R.id.set_password_input) != null);
        server.putAccount(ownerKey, "newpass12", JsonParser.parseString("{\"personalInfo\":{\"name\":\"erin\"},"
                + "\"tokenInfo\":{\"access_token\":\"token-erin-2\",\"expires_in\":7200}}"));

        ((TextView) reset.findViewById(R.id.set_password_input)).setText("newpass12");
        ((TextView) reset.findViewById(R.id.confirm_password_input)).setText("newpass12");
        reset.findViewById(R.id.password_next_btn).performClick();
        until(reset::isFinishing);
        assertEquals(ownerKey, sent("/api/account/reset-password").get("ownerKey"));
        assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());
        assertEquals("token-erin-2", Session.getActiveSession().getAccessToken().accessToken);
    }

    @Test
    public void pickACountryCode() throws Exception {
        app.initSDK();
        FragmentActivity opener = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LoginHelper.launchSignIn(opener);
        Activity entrance = start(next(opener));
        entrance.findViewById(R.id.protocolCheck).performClick();
        entrance.findViewById(R.id.phoneLoginButton).performClick();
        Activity login = start(next(entrance));
        login.findViewById(R.id.phone_country_selector).performClick();
        Intent toCountries = next(login);
        Activity countries = start(toCountries);
        await(countries, "France");
        await(countries, "Germany");
        ((EditText) countries.findViewById(R.id.search_input)).setText("Germ");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shows(countries.getWindow().getDecorView(), "France"));
        tapRow(countries.findViewById(R.id.rv_country), "Germany");
        assertTrue(countries.isFinishing());
        shadowOf(login).receiveResult(toCountries, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        assertEquals("+49", ((TextView) login.findViewById(R.id.phone_country_selector)).getText().toString());
    }

    @Test
    public void rebindThePhone() throws Exception {
        app.initSDK();
        signIn("13900000004", "phonepass1", "fay", "token-fay-0123456789abcdef");
        server.putSmsCode("86:13900000004", "1234");
        server.putSmsCode("86:13900000005", "5678");
        Activity profile = start(new Intent(app, UserSettingActivity.class));
        tapRow(profile.findViewById(R.id.activity_user_setting_list), app.getString(R.string.account_manage));
        Activity account = start(next(profile));
        ScreenSteps.tap(account.findViewById(R.id.rela_phone));
        shadowOf(Looper.getMainLooper()).idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Activity verify = start(next(account));

        verify.findViewById(R.id.tv_code).performClick();
        assertEquals("86:13900000004", sent("/api/account/send-sms-code").get("phone"));
        ((TextView) verify.findViewById(R.id.input_code)).setText("1234");
        pause();
        verify.findViewById(R.id.next_btn).performClick();
        until(() -> shows(verify.getWindow().getDecorView(), app.getString(R.string.content_hint_new_phone)));
        assertEquals("1234", sent("/api/account/verify-sms-code").get("code"));
        // the new-phone step asks for the number in its field, with no placeholder for the old one
        assertTrue(verify.findViewById(R.id.phone_input_view).isShown() && !shows(verify.getWindow().getDecorView(), "Tv phonenum"));

        ((TextView) verify.findViewById(R.id.phone_input_view)).setText("12345");
        pause();
        assertEquals(app.getString(R.string.invalid_phone_number), toastOf(() -> verify.findViewById(R.id.tv_code).performClick()));
        ((TextView) verify.findViewById(R.id.phone_input_view)).setText("13900000005");
        verify.findViewById(R.id.tv_code).performClick();
        until(() -> "binding".equals(lastSent("/api/account/send-sms-code").get("type")));
        ((TextView) verify.findViewById(R.id.input_code)).setText("5678");
        pause();
        verify.findViewById(R.id.next_btn).performClick();
        until(verify::isFinishing);
        assertEquals("86:13900000005", sent("/api/account/bind-phone").get("phone"));
        assertEquals("5678", sent("/api/account/bind-phone").get("code"));
    }

    @Test
    public void realNameVerificationReachesItsGate() throws Exception {
        app.initSDK();
        String accessToken = "token-gus-0123456789abcdef";
        signIn("13900000006", "gusspass1", "gus", accessToken);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        server.put("/api/account/identity-verify-status", JsonParser.parseString("{\"statusCode\":-1}"));
        server.put("/api/account/identity-verify-count", JsonParser.parseString("{\"verifyCount\":3}"));
        server.put("/api/account/submit-identity-info", JsonParser.parseString("{\"verifyToken\":\""
                + AesEncryptionUtils.encrypt("rp-token-1", accessToken, Constant.AES_VECTOR) + "\"}"));
        Activity account = start(new Intent(app, UserSettingActivity.class));
        until(() -> !server.received("/api/account/identity-verify-status").isEmpty());
        pause();
        tapRow(account.findViewById(R.id.activity_user_setting_list), app.getString(R.string.setting_real_authentication));
        Activity identity = start(next(account));
        await(identity, app.getString(R.string.identity_verify_notice));

        ((TextView) identity.findViewById(R.id.et_identity_name)).setText("Wang Fang");
        ((TextView) identity.findViewById(R.id.et_identity_number)).setText("110105194912310021");
        assertEquals(app.getString(R.string.identity_verify_input), toastOf(() -> identity.findViewById(R.id.btn_submit).performClick()));
        ((TextView) identity.findViewById(R.id.et_identity_number)).setText("11010519491231002X");
        pause();
        identity.findViewById(R.id.btn_submit).performClick();
        Intent result = awaitNext(identity);
        assertEquals("11010519491231002X", sent("/api/account/submit-identity-info").get("idNumber"));
        assertEquals("Wang Fang", sent("/api/account/submit-identity-info").get("idName"));
        // the identity stand-in never passes anyone: the result screen tells of the failure
        assertEquals(IdentityResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(2, result.getIntExtra("code_result", -1));
    }

    @Test
    public void weChatAndWeiboReachTheirStandIns() throws Exception {
        app.initSDK();
        FragmentActivity opener = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LoginHelper.launchSignIn(opener);
        Activity entrance = start(next(opener));
        entrance.findViewById(R.id.protocolCheck).performClick();
        assertEquals(app.getString(R.string.wexin_not_installed), toastOf(() -> entrance.findViewById(R.id.wechatLoginButton).performClick()));
        assertEquals(app.getString(R.string.weibo_auth_cancle), toastOf(() -> entrance.findViewById(R.id.weiboLoginButton).performClick()));
        assertFalse(entrance.isFinishing());
        assertEquals(null, Session.getActiveSession());
    }
}
