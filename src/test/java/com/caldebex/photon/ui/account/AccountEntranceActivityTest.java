/*
 * Checks the account entrance screen. The sign-in entry from LoginHelper opens it for a result,
 * and its phone login is refused until the protocol box is ticked; after that it leads to the
 * login screen with the phone input shown. A second test checks that the WeChat and Weibo entries
 * end in toasts and start no screen. Taps are followed by sleeps of more than the app's 500 ms
 * click filter, so the next tap is not dropped as a fast click.
 */
package com.caldebex.photon.ui.account;

import static com.caldebex.photon.app.StartTest.shot;
import static com.caldebex.photon.ui.account.AccountScreens.toastOf;
import static com.caldebex.photon.ui.groups.ScreenSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.caldebex.photon.R;
import com.caldebex.photon.helper.ActivityHelper;
import com.caldebex.photon.helper.LoginHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountEntranceActivityTest {

    @Test
    public void signInEntryLeadsToPhoneLogin() throws Exception {
        // A plain FragmentActivity serves as the caller, so the intent it starts for a result can
        // be read from its shadow.
        FragmentActivity opener = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LoginHelper.launchSignIn(opener);
        ShadowActivity.IntentForResult forResult = shadowOf(opener).getNextStartedActivityForResult();
        assertEquals(AccountEntranceActivity.class.getName(), forResult.intent.getComponent().getClassName());
        assertEquals(ActivityHelper.REQUEST_CODE_LAUNCH_SIGNIN, forResult.requestCode);

        AccountEntranceActivity entrance = Robolectric.buildActivity(AccountEntranceActivity.class, forResult.intent).setup().get();
        // Phone sign-in waits for the user protocol to be accepted, ticked by its box.
        assertEquals(entrance.getString(R.string.protocol_toast_read_all), toastOf(() -> tap(entrance.findViewById(R.id.phoneLoginButton))));
        // The refused tap must start nothing.
        assertNull(shadowOf(entrance).getNextStartedActivityForResult());
        // Waits out the click filter after the refused tap; without this pause, the tick on the
        // box below would be dropped.
        Thread.sleep(600);
        View box = entrance.findViewById(R.id.protocolCheck);
        // The drawable shown while unticked is kept, so the test can prove the tap changes what is
        // drawn and not only the selected flag.
        Drawable unticked = ((ImageView) box).getDrawable().getCurrent();
        settledTap(box);
        assertTrue(box.isSelected());
        assertNotSame(unticked, ((ImageView) box).getDrawable().getCurrent());
        settledTap(entrance.findViewById(R.id.phoneLoginButton));
        Intent login = shadowOf(entrance).getNextStartedActivityForResult().intent;
        assertEquals(LoginRegisterActivity.class.getName(), login.getComponent().getClassName());

        ActivityController<LoginRegisterActivity> controller = Robolectric.buildActivity(LoginRegisterActivity.class, login).setup();
        // The login screen is built from the intent the entrance started, and its container must
        // hold LoginAccountFragment with the phone field visible.
        Fragment shown = controller.get().getSupportFragmentManager().findFragmentById(R.id.login_or_register_container);
        assertTrue(shown instanceof LoginAccountFragment);
        assertTrue(shown.getView().findViewById(R.id.phone_input_view).isShown());
    }

    @Test
    public void weChatAndWeiboEntriesEndWhereTheirSdksStop() throws Exception {
        AccountEntranceActivity entrance = Robolectric.buildActivity(AccountEntranceActivity.class).setup().get();
        shot(entrance, "account-entrance");
        // The box is ticked first, so the toasts below come from the WeChat and Weibo checks and
        // not from the protocol refusal.
        settledTap(entrance.findViewById(R.id.protocolCheck));
        assertTrue(entrance.findViewById(R.id.protocolCheck).isSelected());
        // no WeChat client on the device; the Weibo stand-in never grants
        assertEquals(entrance.getString(R.string.wexin_not_installed), toastOf(() -> tap(entrance.findViewById(R.id.wechatImage))));
        assertEquals(entrance.getString(R.string.weibo_auth_cancle), toastOf(() -> tap(entrance.findViewById(R.id.weiboLabel))));
        // Neither entry may start a screen.
        assertNull(shadowOf(entrance).getNextStartedActivity());
    }

    /** A finger's tap, the click it posts run, and a pause past the app's 500 ms click filter. */
    private static void settledTap(View view) throws InterruptedException {
        tap(view);
        // The tap posts its click to the main looper, and idle runs it before the pause.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(600);
    }
}
