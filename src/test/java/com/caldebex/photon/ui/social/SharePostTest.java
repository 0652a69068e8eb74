package com.caldebex.photon.ui.social;

import static com.caldebex.photon.ui.social.Screens.await;
import static com.caldebex.photon.ui.social.Screens.next;
import static com.caldebex.photon.ui.social.Screens.sent;
import static com.caldebex.photon.ui.social.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.caldebex.photon.R;
import com.caldebex.photon.app.StandInApplication;
import com.caldebex.photon.app.StartTest;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.stub.server.BackendStandIn;
import com.caldebex.photon.ui.account.share.ImageCardShareFragment;
import com.caldebex.photon.ui.account.share.LinkShareFragment;
import com.caldebex.photon.ui.account.share.ShareActivity;
import com.caldebex.photon.ui.account.share.ShareParamUtils;
import com.caldebex.photon.ui.account.share.ShareParams;
import com.caldebex.photon.ui.activity.LongImagePreviewActivity;
import com.caldebex.photon.ui.groups.ScreenSteps;
import com.caldebex.photon.ui.publish.PublishTest;
import com.caldebex.photon.widget.TestImage;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;

/** Sharing a post as its card's share button does: the image card and its long preview, and the link. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SharePostTest {
    private final BackendStandIn server = StandInApplication.standIn;

    @Before
    public void agreed() {
        Screens.agreed();
    }

    @Test
    public void sharingAPostMakesItsImageCardAndItsLink() throws Exception {
        // Each photo is 360x240 and becomes both the middle and the thumbnail URL, so the card is
        // built from local files with known colours and sizes.
        String first = photo("harbour", Color.BLUE);
        String second = photo("lighthouse", Color.RED);
        // The JSON keys, photoMiddlelUrl included, must match the DiscoverHotspot fields exactly
        // as spelled, or Gson leaves those fields unset.
        DiscoverHotspot post = new Gson().fromJson("{\"author\":\"bob\",\"permlink\":\"p1\",\"nickName\":\"Bob Brown\","
                + "\"description\":\"Harbour at dusk\",\"images\":[{\"photoMiddlelUrl\":\"" + first + "\",\"photoThumbnailUrl\":\""
                + first + "\"},{\"photoMiddlelUrl\":\"" + second + "\",\"photoThumbnailUrl\":\"" + second + "\"}]}", DiscoverHotspot.class);
        // elementPosition is a JSON string that holds JSON, so each quote is escaped twice: \\\"
        // in Java becomes \" in the outer JSON and " in the inner one. Every element gets the same
        // box: x 10, y 10, width 200, height 40, font size 28.
        String place = "{\\\"x\\\":10,\\\"y\\\":10,\\\"width\\\":200,\\\"height\\\":40,\\\"fontSize\\\":28}";
        server.put("/api/home/share-content", JsonParser.parseString("{\"nickName\":\"Bob Brown\",\"templetUrl\":\"\","
                + "\"certificatesCopy\":\"Shot on {Pixbe}\",\"shortLinkUrl\":\"https://s.example/p1\",\"elementPosition\":\"{"
                + "\\\"nickName\\\":" + place + ",\\\"headerUrl\\\":" + place + ",\\\"description\\\":" + place
                + ",\\\"uniqueUri\\\":" + place + ",\\\"bottomCopy\\\":" + place + "}\"}"));
        server.put("/api/home/switch-qr-link", JsonParser.parseString("{\"url\":\"https://s.example/l1\"}"));

        // the share button of a post's card
        Activity feed = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A bare FragmentActivity stands in for the feed; the intent it starts is captured with
        // next and started for real.
        ShareActivity.launchActivity(feed, 1, post, ShareParamUtils.INSTANCE.genShareWorkParam("share_type_unknown", "Bob Brown"), "OtherPost");
        FragmentActivity share = (FragmentActivity) start(next(feed));

        ImageView card = page(share, ImageCardShareFragment.class).findViewById(R.id.img_card_share_img);
        // The card image is produced asynchronously, so the test waits for both visibility and a
        // drawable before measuring.
        await(() -> card.isShown() && card.getDrawable() != null);
        // drawn the screen's width wide, the card shows at that width and its own height
        assertEquals(share.getResources().getDisplayMetrics().widthPixels, card.getWidth());
        // The expected height keeps the drawable's aspect ratio with integer division, hence the
        // tolerance of 1. For example, a 360x600 drawable shown 720 px wide should be 600*720/360
        // = 1200 px tall.
        assertEquals(card.getDrawable().getIntrinsicHeight() * card.getWidth() / card.getDrawable().getIntrinsicWidth(), card.getHeight(), 1);
        // The share content is requested for the post's author, bob, not for the signed-in user.
        assertEquals("bob", sent("/api/home/share-content").get("account"));
        View link = page(share, LinkShareFragment.class).findViewById(R.id.content_layout);
        await(() -> link.getVisibility() == View.VISIBLE);
        // The link sent for QR switching must carry the post's permlink, p1.
        assertTrue(sent("/api/home/switch-qr-link").get("result").contains("p1"));
        StartTest.shot(share, "social-share-post");

        // the WeChat row: the share stops at the WeChat SDK, which finds no WeChat on the phone
        ScreenSteps.tap(share.findViewById(R.id.ll_wechat));
        // PublishTest.toast() reads the last toast shown, which must be the not-installed message
        // once the row's share call finds no client.
        assertEquals(share.getString(R.string.wexin_not_installed), PublishTest.toast());

        card.performClick();
        // Clicking the card starts the preview with the card bitmap's file URI in the
        // "preview_image" extra, which is decoded below.
        Intent preview = next(share);
        assertEquals(LongImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        Activity longImage = start(preview);
        TestImage image = longImage.findViewById(R.id.photo_view);
        await(image::hasImage);
        // under the two photos, the card's band shows the post's name: dark letters on a light ground
        Bitmap made = BitmapFactory.decodeFile(Uri.parse(preview.getStringExtra("preview_image")).getPath());
        // The buffer holds 30 full rows of the card bitmap.
        int[] band = new int[made.getWidth() * 30];
        // Each 360x240 photo scaled to the card width w is w*240/360 tall, so two stacked photos
        // end at 2*w*240/360 and the band starts 2 rows lower. At w = 720 that is 960, so rows 962
        // to 991 are sampled.
        made.getPixels(band, 0, made.getWidth(), 0, 2 * made.getWidth() * 240 / 360 + 2, made.getWidth(), 30);
        // Finding both a bright pixel (luminance > 0.8) and a dark one (< 0.3) in the band means
        // dark text on a light ground; a band of one flat colour fails.
        assertTrue(Arrays.stream(band).anyMatch(p -> Color.luminance(p) > 0.8f) && Arrays.stream(band).anyMatch(p -> Color.luminance(p) < 0.3f));
    }

    @Test
    public void thePersonalCardSheetShowsItsRowsAndSharesTheCard() throws Exception {
        // the card page saves its card and opens the sheet with it
        Activity cardPage = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The card is saved first because genShareWebImage reads the file to make the thumbnail
        // asserted on below.
        File card = new File(cardPage.getExternalCacheDir(), "card.jpg");
        Bitmap bitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (OutputStream out = new FileOutputStream(card)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ShareParams params = ShareParamUtils.INSTANCE.genShareWebImage(cardPage, "https://s.example/user/hank", card.getPath(), "share_type_unknown", "hank");
        UserInfoDetail user = new Gson().fromJson("{\"name\":\"hank\",\"nickname\":\"Hank Hill\"}", UserInfoDetail.class);
        assertTrue(params.getThumbData() != null && params.getThumbData().length > 0);
        ShareActivity.launchActivityByUserCard(cardPage, 8, params, "MyCard", user);
        Activity sheet = start(next(cardPage));
        // Each of the four rows is polled separately until it is shown with a non-zero size, so a
        // row laid out late still passes.
        for (int id : new int[]{R.id.ll_wechat, R.id.ll_timeline, R.id.ll_weibo, R.id.ll_more}) {
            View row = sheet.findViewById(id);
            await(() -> row.isShown() && row.getWidth() > 0 && row.getHeight() > 0);
        }
        // the card page shows through the sheet above its rows
        TypedValue translucent = new TypedValue();
        // resolveAttribute with resolveRefs true yields the theme's boolean, and a non-zero data
        // value means the sheet is translucent.
        assertTrue(sheet.getTheme().resolveAttribute(android.R.attr.windowIsTranslucent, translucent, true) && translucent.data != 0);
        StartTest.shot(sheet, "social-share-card-sheet");

        ScreenSteps.tap(sheet.findViewById(R.id.ll_more));
        // One idle lets the work posted by the tap run, so that the chooser has started before it
        // is read.
        Screens.idle();
        Intent chooser = next(sheet);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent under EXTRA_INTENT, and its stream must
        // point at the saved card.jpg.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(String.valueOf(send.getParcelableExtra(Intent.EXTRA_STREAM)).endsWith("card.jpg"));
    }

    @Test
    public void aDigitalListOfAUserWithoutANicknameIsShared() {
        // An empty list and a null nickname must still give a share URL that ends with the account
        // parameter.
        ShareParams params = ShareParamUtils.INSTANCE.genPersonDigitalListShare(Screens.app(), Collections.emptyList(), null, "bob");
        assertTrue(params.getShareUrl().endsWith("account=bob"));
    }

    /**
     * Returns the view of the first fragment of the given type, which is null if that fragment has
     * not created its view. Fails with an AssertionError when the activity holds no such fragment.
     */
    private static View page(FragmentActivity share, Class<? extends Fragment> type) {
        for (Fragment fragment : share.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A photo of the post, as a local file. */
    private static String photo(String name, int color) throws Exception {
        // Writes a solid 360x240 PNG at full quality to the app cache and returns its file URI
        // string. The 360x240 size is what the band arithmetic in the first test relies on.
        Bitmap bitmap = Bitmap.createBitmap(360, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(Screens.app().getCacheDir(), name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file).toString();
    }
}
