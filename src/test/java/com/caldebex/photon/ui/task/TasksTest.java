/*
 * Drives the task centre and the medal wall through deep links, against a backend that each test
 * primes with JSON replies by request path. Each test then taps views and checks which requests
 * went out and with what fields. The @Before and @After methods wrap every test in signIn and
 * signOut, so each screen opens for a signed-in user. The private row helpers find the list child
 * that shows a given text, retrying between settles because rows appear only after the list has
 * been filled. The share test also draws the medal card natively and reads its saved pixels back
 * twice: once for contrast in the name band and once for the QR code.
 */
package com.caldebex.photon.ui.task;

import static com.caldebex.photon.app.StartTest.shows;
import static com.caldebex.photon.ui.wallet.SignedInScreens.await;
import static com.caldebex.photon.ui.wallet.SignedInScreens.link;
import static com.caldebex.photon.ui.wallet.SignedInScreens.next;
import static com.caldebex.photon.ui.wallet.SignedInScreens.sent;
import static com.caldebex.photon.ui.wallet.SignedInScreens.settle;
import static com.caldebex.photon.ui.wallet.SignedInScreens.signIn;
import static com.caldebex.photon.ui.wallet.SignedInScreens.signOut;
import static com.caldebex.photon.ui.wallet.SignedInScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.caldebex.photon.R;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.stub.server.BackendStandIn;
import com.caldebex.photon.ui.account.share.ShareParams;
import com.caldebex.photon.ui.activity.ProductBrightActivity;
import com.caldebex.photon.ui.account.AccountScreens;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.utils.TrackUtil;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The task centre (daily sign-in, doing and cashing in tasks) and the medal wall (lighting and wearing medals). */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w360dp-h2400dp") // tall enough for every row of a list
public class TasksTest {
    /**
     * Shared through StandInApplication, so the replies put here must be registered before the
     * deep link that fetches them is opened.
     */
    private final BackendStandIn server = StandInApplication.standIn;

    @Before
    public void signedIn() {
        signIn("");
    }

    @After
    public void signedOut() {
        signOut();
    }

    @Test
    public void taskCentreSignsInDoesATaskAndCashesInAnother() {
        // Two daily tasks are served: t1 with status 1, whose button the test expects to cash in,
        // and t2 with status 0, whose button the test expects to follow its targetUrl.
        server.put("/api/task/task-center-data", JsonParser.parseString("{\"attendanceVo\":{\"cumulativeDays\":3,\"currentStatus\":0,"
                + "\"notice\":\"Sign in every day\"},\"taskInfo\":{\"everyDayTask\":[{\"taskId\":\"t1\",\"title\":\"Like a work\","
                + "\"money\":5,\"status\":1,\"targetUrl\":\"pixbe://strategy.main\",\"buttonTitle\":\"Go\"},{\"taskId\":\"t2\","
                + "\"title\":\"Read the strategy\",\"money\":10,\"status\":0,\"targetUrl\":\"pixbe://strategy.main\",\"buttonTitle\":\"Go\"}]}}"));
        // The notice text of this reply is what the test waits for, so the header must have been
        // redrawn from the sign-in reply and not from the centre data.
        server.put("/api/task/sign-in", JsonParser.parseString("{\"cumulativeDays\":4,\"currentStatus\":1,\"notice\":\"Signed in\"}"));
        server.put("/api/task/receive-money", JsonParser.parseString("\"ok\""));
        // Both titles are awaited so that both task rows exist before row() is asked to tap their
        // buttons.
        Activity centre = await(link("pixbe://novice.center"), "Like a work");
        await(centre, "Read the strategy");

        tap(centre.findViewById(R.id.sign_btn));
        await(centre, "Signed in");
        sent("/api/task/sign-in");

        tap(row(centre, "Read the strategy").findViewById(R.id.item_task_button));
        assertEquals(ProductBrightActivity.class.getName(), next(centre).getComponent().getClassName());

        // t1's button posts receive-money with taskId t1, and its row must then show the
        // completed-status string.
        tap(row(centre, "Like a work").findViewById(R.id.item_task_button));
        assertEquals("t1", sent("/api/task/receive-money").get("taskId"));
        await(centre, centre.getString(R.string.task_center_completed_status));
    }

    @Test
    public void medalWallLightsAMedalAndWearsAnother() {
        // Medal 1 arrives with status 1 and is lit by tapping it; medal 2 arrives with status 2
        // and is later chosen for wearing.
        server.put("/api/account/badges", JsonParser.parseString("{\"account\":\"ann\",\"nickname\":\"Ann\",\"headerUrl\":\"\","
                + "\"badges\":[],\"pageFlag\":1,\"totalPage\":1,\"totalRecord\":2,\"list\":[{\"id\":1,\"title\":\"First post\","
                + "\"status\":1,\"brief\":\"Post once\"},{\"id\":2,\"title\":\"Top liker\",\"status\":2,\"brief\":\"Like a lot\"}]}"));
        server.put("/api/account/light-badges", JsonParser.parseString("{\"id\":1,\"title\":\"First post\",\"status\":2}"));
        server.put("/api/account/light-up-badges", JsonParser.parseString("[{\"id\":1,\"title\":\"First post\",\"status\":2},"
                + "{\"id\":2,\"title\":\"Top liker\",\"status\":2}]"));
        server.put("/api/account/wear-badges", JsonParser.parseString("\"ok\""));
        Activity wall = await(link("pixbe://badges.detail?account=ann"), "First post");
        await(wall, "Top liker");
        // The account query parameter of the link is sent as the account field of the badges
        // request.
        assertEquals("ann", sent("/api/account/badges").get("account"));

        // The expected id is compared as the text "1", because sent hands back the request fields
        // as strings.
        tap(row(wall, "First post"));
        assertEquals("1", sent("/api/account/light-badges").get("id"));

        // Wearing takes three taps: set_wear switches the wall into choosing (the choose_display
        // text appears), a row tap picks medal 2, and wear_confirm posts wear-badges with ids "2".
        tap(wall.findViewById(R.id.set_wear));
        await(wall, wall.getString(R.string.choose_display));
        tap(row(wall, "Top liker"));
        tap(wall.findViewById(R.id.wear_confirm));
        assertEquals("2", sent("/api/account/wear-badges").get("ids"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the card is drawn as on a phone
    public void aLitMedalSharesACardThatShowsItsName() throws Exception {
        // A solid yellow 120x120 PNG in the cache directory is the medal icon, and the badges
        // reply points to it through a file Uri in badgesUri.
        Bitmap icon = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        icon.eraseColor(Color.YELLOW);
        File iconFile = new File(RuntimeEnvironment.getApplication().getCacheDir(), "owl.png");
        try (OutputStream out = new FileOutputStream(iconFile)) {
            icon.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AccountScreens.allowSharing();
        server.put("/api/account/badges", JsonParser.parseString("{\"account\":\"ann\",\"nickname\":\"Ann\",\"headerUrl\":\"\","
                + "\"badges\":[],\"pageFlag\":1,\"totalPage\":1,\"totalRecord\":1,\"list\":[{\"id\":3,\"title\":\"Night owl\","
                + "\"status\":2,\"brief\":\"Post after midnight\",\"badgesUri\":\"" + Uri.fromFile(iconFile) + "\"}]}"));
        Activity wall = await(link("pixbe://badges.detail?account=ann"), "Night owl");
        // Tapping a lit medal opens a PopupWindow, so its share button is found through the
        // application shadow's latest popup and not among the activity's views.
        tap(row(wall, "Night owl"));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.share));
        // The share screen's intent carries ShareParams under the _extra_param key, and its share
        // path names the saved card image decoded below.
        ShareParams params = next(wall).getParcelableExtra("_extra_param");

        // the name's row of the saved card: dark letters on a light ground
        Bitmap card = BitmapFactory.decodeFile(params.getSharePath());
        // The last child of root_view is taken as the share card, and the top and height of its
        // medal_name view give the band to sample; this only lines up if the saved bitmap has the
        // same pixel size as the laid-out card.
        ViewGroup shareViews = wall.findViewById(R.id.root_view);
        View name = shareViews.getChildAt(shareViews.getChildCount() - 1).findViewById(R.id.medal_name);
        int[] band = new int[card.getWidth() * name.getHeight()];
        card.getPixels(band, 0, card.getWidth(), 0, name.getTop(), card.getWidth(), name.getHeight());
        // The band must contain at least one pixel with luminance above 0.8 and one below 0.3,
        // which a blank or one-tone band never does.
        assertTrue(Arrays.stream(band).anyMatch(p -> Color.luminance(p) > 0.8f) && Arrays.stream(band).anyMatch(p -> Color.luminance(p) < 0.3f));

        // the card's QR code reads back as the medal share's link
        int[] pixels = new int[card.getWidth() * card.getHeight()];
        card.getPixels(pixels, 0, card.getWidth(), 0, 0, card.getWidth(), card.getHeight());
        // The whole card goes to ZXing as ARGB ints, and TRY_HARDER makes the reader search harder
        // because the code fills only part of the image; decode throws if no code is found, which
        // fails the test.
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(card.getWidth(), card.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.TRY_HARDER, true)).getText();
        // The expected text passes the share URL through the same track-code and localising
        // helpers the app calls, so the comparison holds whatever those helpers add.
        assertEquals(PixgramUtils.urlLocalizable(TrackUtil.getInstance().getAppendTrackCodeUrl("https://www.medal-share.example/download")), link);
    }

    /** The list row that shows the text. */
    private static View row(Activity activity, String text) {
        View found = null;
        // Polls up to 500 times and settles between tries, because list rows are bound some time
        // after the data arrives.
        for (int i = 0; i < 500 && found == null; i++) {
            found = row(activity.getWindow().getDecorView(), text);
            settle();
        }
        // Fails with the missing text in the message instead of returning null to the caller.
        assertNotNull("a row shows " + text, found);
        return found;
    }

    /**
     * Depth-first search in which only the direct children of a RecyclerView count as rows, each
     * checked with shows.
     */
    private static View row(View view, String text) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), text)) {
                    return list.getChildAt(i);
                }
            }
        }
        // This also runs for a RecyclerView whose direct children did not match, so the search
        // goes on into them and can return a row of a nested list.
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = row(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Leaf views, and subtrees with no matching row, give null.
        return null;
    }
}
